/*
 * Hosts one TUIVideoView that fills the layer. It is created and attached in the constructor, so
 * it is non-null once construction ends, and a caller-set user id is kept next to it.
 */
package app.room.view

import android.content.Context
import android.widget.FrameLayout
import app.util.Logger
import com.tencent.cloud.tuikit.engine.common.TUIVideoView

class MixStreamLayerView(context: Context, roomId: String) : FrameLayout(context) {

    val tUIVideoView: TUIVideoView?
    var mixStreamUserId: String = ""

    init {
        val instanceId = this.hashCode()
        val logger = Logger("MixStreamLayerView")
        logger.log(0, "MixStreamLayerLayout new OID:$instanceId, roomId:$roomId")

        tUIVideoView = TUIVideoView(context)
        addView(tUIVideoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
