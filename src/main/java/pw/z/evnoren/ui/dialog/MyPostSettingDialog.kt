/*
 * Shows a bottom menu of four post actions. Its only argument, isTop, chooses the label of the top
 * item. Each item calls its nullable callback property and then closes the sheet with
 * dismissAllowingStateLoss.
 */
package pw.z.evnoren.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.DialogMyPostSettingBinding

class MyPostSettingDialog : pw.z.baselibrary.ui.BaseBottomDialogFragment<DialogMyPostSettingBinding>() {
    companion object {
        private const val ARGS_IS_TOP = "isTop"

        /**
         * The flag lives only in the arguments Bundle; initView reads it back and falls back to
         * false when arguments are missing.
         */
        fun newInstance(isTop: Boolean) = MyPostSettingDialog().apply {
            arguments = Bundle().apply {
                putBoolean(ARGS_IS_TOP, isTop)
            }
        }
    }

    var onCommentClick: (() -> Unit)? = null
    var onPermissionClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null
    var onTopClick: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): DialogMyPostSettingBinding =
        DialogMyPostSettingBinding.inflate(inflater)

    override fun initView(binding: DialogMyPostSettingBinding) {
        setRootClickDismiss(binding.parentDialog)
        val isTop = arguments?.getBoolean(ARGS_IS_TOP, false) ?: false
        // Only the label changes; a tap always calls onTopClick, whichever state is shown.
        binding.tvTop.text = getString(if (isTop) R.string.cancel_top else R.string.setting_top)
        // Every item follows the same order, callback first and dismissal second, and a null
        // callback leaves only the dismissal.
        binding.llPermission.setThrottledClickListener {
            onPermissionClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.llDelete.setThrottledClickListener {
            onDeleteClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.llTop.setThrottledClickListener {
            onTopClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.llComment.setThrottledClickListener {
            onCommentClick?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
