/*
 * Bottom sheet of actions on another user's profile: follow or unfollow, add to or remove from the
 * block list, report, and cancel. newInstance puts the user id and nickname into the arguments,
 * and initView reads them back. initView then has FollowHelper refresh the follow label and
 * BlackStateHelper check the block state, whose result BlackStateCallback writes into the block
 * row. Every action dismisses the sheet right after starting its call.
 */
package pw.z.evnoren.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.Utils
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.evnoren.R
import pw.z.evnoren.databinding.DialogProfileMoreBinding
import pw.z.evnoren.ui.ReportCenterActivity
import pw.z.imchat.util.BlackStateHelper
import pw.z.imchat.util.FollowHelper
import callback.RequestCallback

class ProfileMoreDialog : BaseBottomDialogFragment<DialogProfileMoreBinding>() {

    companion object {
        private const val ARGS_USER_ID = "args_user_id"
        private const val ARGS_NICK_NAME = "args_nick_name"

        fun newInstance(userId: String, nickName: String): ProfileMoreDialog {
            val dialog = ProfileMoreDialog()
            val args = Bundle()
            args.putString(ARGS_USER_ID, userId)
            args.putString(ARGS_NICK_NAME, nickName)
            dialog.arguments = args
            return dialog
        }
    }


    /**
     * Built lazily with its labels; the followed and each-other states both get the cancel-follow
     * string.
     */
    private val followStateHelper by lazy {
        FollowHelper().apply {
            setFlowText(Utils.getApp().getString(R.string.profile_follow))
            setFollowedText(Utils.getApp().getString(R.string.profile_cancel_follow))
            setEachOtherText(Utils.getApp().getString(R.string.profile_cancel_follow))
        }
    }

    private val blackStateHelper by lazy {
        BlackStateHelper()
    }

    /**
     * Called right after follow or unfollow is started and before the sheet closes; it carries no
     * value.
     */
    var onFollowStateChangedCallBack: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater) = DialogProfileMoreBinding.inflate(inflater)

    override fun initView(binding: DialogProfileMoreBinding) {
        setRootClickDismiss(binding.parentDialog)
        // A missing id or nickname becomes an empty string rather than null and is passed to the
        // helpers unchanged.
        val userId = arguments?.getString(ARGS_USER_ID) ?: ""
        val nickName = arguments?.getString(ARGS_NICK_NAME)?: ""
        followStateHelper.refreshFollowState(binding.tvFollowState, userId)
        binding.tvFollowState.setThrottledClickListener {
            // Which call runs depends on the state the helper holds at tap time, which
            // refreshFollowState set earlier.
            if (followStateHelper.isFollowing()) {
                followStateHelper.unfollow(binding.tvFollowState, userId)
            } else {
                followStateHelper.follow(binding.tvFollowState, userId)
            }
            onFollowStateChangedCallBack?.invoke()
            dismissAllowingStateLoss()
        }

        // The block row's text and visibility are set only when this check reports back through
        // BlackStateCallback.
        blackStateHelper.checkBlackList(userId, BlackStateCallback(binding))

        binding.tvBlackState.setThrottledClickListener {
            if (blackStateHelper.isBlack()) {
                blackStateHelper.removeFromBlackList(userId)
            } else {
                blackStateHelper.addToBlackList(userId)
            }
            dismissAllowingStateLoss()
        }

        binding.tvReport.setThrottledClickListener {
            ReportCenterActivity.start(requireContext(), userId, nickName)
            dismissAllowingStateLoss()
        }

        binding.tvCancel.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Writes straight to the binding it holds. Each view update is wrapped in runCatching, so an
     * exception while writing to the views is swallowed rather than thrown.
     */
    class BlackStateCallback(private val binding: DialogProfileMoreBinding): RequestCallback<Boolean> {

        private fun updateBlackStateText(isBlack: Boolean){
            runCatching {
                binding.tvBlackState.text = if (isBlack){
                    Utils.getApp().getString(R.string.profile_delete_from_black)
                } else {
                    Utils.getApp().getString(R.string.profile_add_in_black)
                }
                binding.tvBlackState.visibility = View.VISIBLE
            }
        }

        /**
         * true shows the remove-from-block text and false shows the add text; in both cases the
         * row becomes visible.
         */
        override fun onSuccess(param: Boolean) {
            updateBlackStateText(param)
        }

        /**
         * On failure the row is hidden, so no block action is offered while the state is unknown.
         */
        override fun onFailed(code: Int, errorMessage: String) {
            runCatching {
                binding.tvBlackState.visibility = View.GONE
            }
        }
    }
}
