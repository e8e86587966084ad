/*
 * Shows a bottom-sheet menu of channel-group actions and passes each tap to a callback supplied by
 * the caller. The caller gets an instance from newInstance, assigns the callback fields it needs,
 * then shows it. initView wires every row so that its callback runs first and the dialog is
 * dismissed afterwards.
 */
package pw.z.evnoren.ui.dialog

import android.view.LayoutInflater
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.evnoren.databinding.DialogChannelGroupEditBinding

class ChannelGroupEditDialog : BaseBottomDialogFragment<DialogChannelGroupEditBinding>() {

    /**
     * Callbacks are plain fields, so a recreated fragment starts with them null. A null callback
     * makes its row a plain dismiss.
     */
    var onCreateGroupClick: (() -> Unit)? = null
    var onChangeGroupNameClick: (() -> Unit)? = null
    var onCreateRoomClick: (() -> Unit)? = null
    var onDeleteGroupClick: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater) = DialogChannelGroupEditBinding.inflate(inflater)

    override fun initView(binding: DialogChannelGroupEditBinding) {
        setRootClickDismiss(binding.parentDialog)

        binding.tvChangeGroupName.setThrottledClickListener {
            onChangeGroupNameClick?.invoke()
            // dismissAllowingStateLoss lets the dismiss go ahead even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }

        binding.tvCreateGroup.setThrottledClickListener {
            onCreateGroupClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvCreateRoom.setThrottledClickListener {
            onCreateRoomClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvDeleteGroup.setThrottledClickListener {
            onDeleteGroupClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvCancel.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): ChannelGroupEditDialog {
            return ChannelGroupEditDialog()
        }
    }
}
