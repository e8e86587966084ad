/*
 * Shows a full-screen-width popup attached to an anchor, with close, fold-up and share buttons.
 * Each button uses a throttled listener that calls the matching TopMoreActions method and then
 * dismisses the popup. If setTopMoreActions was never called, a tap only dismisses the popup.
 */
package pw.z.imchat.ui.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.AttachPopupView
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.imchat.Resources2

class RoomTopMoreDialog(
    context: Context
) : AttachPopupView(context) {

    private var mTopMoreActions: TopMoreActions? = null

    companion object {
        fun newInstance(context: Context): RoomTopMoreDialog {
            return RoomTopMoreDialog(context)
        }
    }

    override fun getImplLayoutId(): Int {
        return Resources2.Layout.dialog_room_top_more
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()

        // The button views come from the layout returned by getImplLayoutId, so these ids must
        // exist there.
        findViewById<View>(Resources2.Id.top_action_close).run {
            setThrottledClickListener {
                mTopMoreActions?.onClose()
                dismiss()
            }
        }
        findViewById<View>(Resources2.Id.top_action_foldup).run {
            setThrottledClickListener {
                mTopMoreActions?.onFoldUp()
                dismiss()
            }
        }
        findViewById<View>(Resources2.Id.top_action_share).run {
            setThrottledClickListener {
                mTopMoreActions?.onShare()
                dismiss()
            }
        }
    }

    /**
     * Keeps only the latest callback; a later call replaces the earlier one.
     */
    fun setTopMoreActions(topMoreActions: TopMoreActions) {
        this.mTopMoreActions = topMoreActions
    }

    interface TopMoreActions {

        fun onClose()

        fun onFoldUp()

        fun onShare()
    }
}
