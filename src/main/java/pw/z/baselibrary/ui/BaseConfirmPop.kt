/*
 * Centered confirmation popup with a title and cancel and confirm buttons. onCreate fills in the
 * title and wires each button to run its action, the cancel one only if given, and then dismiss;
 * clicks go through a throttled listener.
 */
package pw.z.baselibrary.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import pw.crash.baselibrary.util.setThrottledClickListener
import app.config.ResourceIds

class BaseConfirmPop(
    val ctx: Context,
    val title: String,
    val confirmAction: () -> Unit,
    val cancelAction: (() -> Unit)? = null,
) : CenterPopupView(ctx) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(ResourceIds.Id.title_tv).text = title
        findViewById<View>(ResourceIds.Id.cancel_btn).setThrottledClickListener {
            cancelAction?.invoke()
            dismiss()
        }
        findViewById<View>(ResourceIds.Id.confirm_btn).setThrottledClickListener {
            confirmAction()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return ResourceIds.Layout.base_confirm_pop
    }

    /**
     * Lets the popup grow to the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }
}
