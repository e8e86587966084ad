/*
 * Shows a bottom-sheet menu for one room. The edit and delete rows invoke the caller's callbacks
 * and then dismiss, and the cancel row only dismisses. Each lambda reads its callback field only
 * when its row is tapped, so the caller can assign the fields at any point before the user taps.
 */
package pw.z.evnoren.ui.dialog

import android.view.LayoutInflater
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.evnoren.databinding.DialogChannelRoomEditBinding

class ChannelRoomEditDialog : BaseBottomDialogFragment<DialogChannelRoomEditBinding>() {

    /**
     * Stays null unless the caller assigns it, and an unset callback turns the row into a plain
     * dismiss.
     */
    var onEditRoomClick: (() -> Unit)? = null
    var onDeleteRoomClick: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater) = DialogChannelRoomEditBinding.inflate(inflater)

    override fun initView(binding: DialogChannelRoomEditBinding) {
        setRootClickDismiss(binding.parentDialog)

        binding.tvEditRoom.setThrottledClickListener {
            onEditRoomClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvDeleteRoom.setThrottledClickListener {
            onDeleteRoomClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): ChannelRoomEditDialog {
            return ChannelRoomEditDialog()
        }
    }
}
