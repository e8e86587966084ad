/*
 * Builds a bottom-sheet menu from two role strings passed in the arguments Bundle, and reports the
 * tapped action through nullable callback properties that the caller assigns. The admin item
 * appears only when role is "1". Whether memberRole is "2" decides that item's label and which of
 * the two admin callbacks runs. Every item, including cancel, ends by calling
 * dismissAllowingStateLoss.
 */
package pw.z.evnoren.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.DialogMemberPermissionMenuBinding

class MemberPermissionDialog(
) : pw.z.baselibrary.ui.BaseBottomDialogFragment<DialogMemberPermissionMenuBinding>() {
    companion object {
        private const val ARGS_ROLE = "role"
        private const val ARGS_MEMBER_ROLE = "memberRole"

        /**
         * Both roles go into the arguments Bundle so initView can read them back; a missing value
         * becomes an empty string there, which matches neither "1" nor "2".
         */
        fun newInstance(role: String, memberRole: String): MemberPermissionDialog = MemberPermissionDialog().apply {
            arguments = Bundle().apply {
                putString(ARGS_ROLE, role)
                putString(ARGS_MEMBER_ROLE, memberRole)
            }
        }
    }

    /**
     * Each callback runs before the dismissal; if one is left null, the matching item only closes
     * the menu.
     */
    var onCancelAdminManageClick: (() -> Unit)? = null
    var onSetAdminManageClick: (() -> Unit)? = null
    var onChannelOutClick: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): DialogMemberPermissionMenuBinding =
        DialogMemberPermissionMenuBinding.inflate(inflater)

    override fun initView(binding: DialogMemberPermissionMenuBinding) {
        setRootClickDismiss(binding.parentDialog)
        val role = arguments?.getString(ARGS_ROLE) ?: ""
        val memberRole = arguments?.getString(ARGS_MEMBER_ROLE) ?: ""
        // The item shows only when role is exactly "1"; an empty or other role hides it, and its
        // listener is still attached.
        binding.tvAdminManage.isVisible = "1" == role
        // The flag is read once here and captured by the click listener, so the label and the
        // callback chosen on click always agree.
        val isAdmin = "2" == memberRole
        binding.tvAdminManage.text = if (isAdmin) getString(R.string.cancel_admin) else getString(R.string.set_admin)
        binding.tvAdminManage.setThrottledClickListener {
            if (isAdmin) {
                onCancelAdminManageClick?.invoke()
            } else {
                onSetAdminManageClick?.invoke()
            }
            dismissAllowingStateLoss()
        }
        binding.tvChannelOut.setThrottledClickListener {
            onChannelOutClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }
}
