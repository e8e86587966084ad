/*
 * An otherwise empty FrameLayout that logs its creation and carries two caller-set holders: a
 * nullable battle user and a weak reference of any type.
 */
package app.room.view

import android.content.Context
import android.widget.FrameLayout
import app.util.Logger
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import java.lang.ref.WeakReference

class ForegroundSeatView(context: Context) : FrameLayout(context) {

    var battleUser: TUILiveBattleManager.BattleUser? = null
    var battleUserRef: WeakReference<*>? = null

    private val instanceId = hashCode()
    private val logger = Logger("ForegroundSeatView")

    init {
        logger.log(0, "ForegroundSeatView new OID:$instanceId")
    }
}
