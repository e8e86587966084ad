/*
 * Offers a choice between picture and video in a bottom sheet. Each row calls the matching
 * optional callback and then dismisses, while cancel only dismisses. The caller sets
 * onPictureClick and onVideoClick on the instance from newInstance, and both are read only when
 * their row is tapped.
 */
package pw.z.evnoren.ui.dialog

import android.view.LayoutInflater
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.evnoren.databinding.DialogCircleMediaMenuBinding

class CircleMediaMenuDialog : BaseBottomDialogFragment<DialogCircleMediaMenuBinding>() {

    var onPictureClick: (() -> Unit)? = null

    var onVideoClick: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater) = DialogCircleMediaMenuBinding.inflate(inflater)

    override fun initView(binding: DialogCircleMediaMenuBinding) {
        setRootClickDismiss(binding.parentDialog)
        binding.tvPicture.setThrottledClickListener {
            onPictureClick?.invoke()
            // Because the dismiss follows the callback, the callback runs while the dialog is
            // still attached.
            dismissAllowingStateLoss()
        }

        binding.tvVideo.setThrottledClickListener {
            onVideoClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvCancel.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): CircleMediaMenuDialog {
            return CircleMediaMenuDialog()
        }
    }
}
