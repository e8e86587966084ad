/*
 * Bottom dialog with four share actions. Each tapped option runs its matching optional callback,
 * if the caller has set one, and then dismisses the dialog with state loss allowed. Callers create
 * it through newInstance and assign the callbacks before showing it.
 */
package pw.z.evnoren.ui.dialog

import android.view.LayoutInflater
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.databinding.DialogCircleSharePostBinding

class CircleSharePostDialog : BaseBottomDialogFragment<DialogCircleSharePostBinding>() {

    companion object {
        fun newInstance(): CircleSharePostDialog = CircleSharePostDialog()
    }

    /**
     * These callbacks are plain fields rather than arguments, so if the system recreates the
     * fragment they are null again and a tap only dismisses.
     */
    var onWechatClick: (() -> Unit)? = null
    var onWechatCircleClick: (() -> Unit)? = null
    var onCopyClick: (() -> Unit)? = null
    var onQqClick: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): DialogCircleSharePostBinding =
        DialogCircleSharePostBinding.inflate(inflater)

    override fun initView(binding: DialogCircleSharePostBinding) {
        setRootClickDismiss(binding.parentDialog)
        binding.tvWechat.setThrottledClickListener {
            onWechatClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvWechatCircle.setThrottledClickListener {
            onWechatCircleClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvQq.setThrottledClickListener {
            onQqClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvCopy.setThrottledClickListener {
            onCopyClick?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
