/*
 * Bottom menu of comment actions whose content depends on whether the comment is the viewer's own.
 * newInstance stores that flag in the arguments Bundle, and initView reads it back, shows either
 * delete or report, and wires each action to run its optional callback before dismissing. Cancel
 * only dismisses.
 */
package pw.z.evnoren.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.databinding.DialogCommentMenuBinding

class CommentMenuDialog : BaseBottomDialogFragment<DialogCommentMenuBinding>() {

    companion object {
        private const val ARG_IS_SELF = "isSelf"
        fun newInstance(isSelf: Boolean): CommentMenuDialog =
            CommentMenuDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_SELF, isSelf)
                }
            }
    }

    /**
     * Set these after newInstance and before showing. Being plain fields, they are not restored if
     * the fragment is recreated.
     */
    var onReplyClick: (() -> Unit)? = null
    var onCopyClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null
    var onReportClick: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): DialogCommentMenuBinding =
        DialogCommentMenuBinding.inflate(inflater)

    override fun initView(binding: DialogCommentMenuBinding) {
        setRootClickDismiss(binding.parentDialog)
        // Missing arguments count as not self, so the menu then offers report rather than delete.
        val isSelf = arguments?.getBoolean(ARG_IS_SELF) ?: false

        // Delete and report are mutually exclusive, so exactly one of them is shown.
        binding.tvDelete.visibility = if (isSelf) View.VISIBLE else View.GONE
        binding.tvReport.visibility = if (isSelf) View.GONE else View.VISIBLE

        binding.tvReply.setThrottledClickListener {
            onReplyClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvCopy.setThrottledClickListener {
            onCopyClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvDelete.setThrottledClickListener {
            onDeleteClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvReport.setThrottledClickListener {
            onReportClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }
}
