/*
 * Group management screen: it shows or hides the owner-only controls according to the isOwner flag
 * passed in the launch extras, and sends switch changes to a GroupManageViewModel whose LiveData
 * then sets the switch states. main runs initData, initView and initViewModel in that order. The
 * listeners set up in initView read viewModel only when they fire, after initViewModel has
 * assigned it. Ownership transfer goes through a group member picker whose result starts the IM
 * SDK transfer call. Dissolving goes through a bottom popup that calls GroupProfilePresenter, and
 * both success paths close this screen and GroupInfoActivity.
 */
package com.tencent.qcloud.tuikit.tuichat.dt

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.GroupInfoActivity
import com.tencent.qcloud.tuikit.tuichat.databinding.DtActivityGroupManagerBinding
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupProfilePresenter
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.GroupMemberActivity
import com.lxj.xpopup.XPopup
import pw.crash.baselibrary.util.startActivityFromContext
import pw.imchat.Resources2
import pw.z.baselibrary.ui.BaseActivity
import pw.z.imchat.ui.GroupAdminActivity
import pw.z.imchat.ui.GroupInviteApplyActivity
import pw.z.imchat.vm.GroupManageViewModel

class GroupManagerActivity : BaseActivity<DtActivityGroupManagerBinding>() {

    private val groupProfilePresenter = GroupProfilePresenter()
    /**
     * Set once in initData from the launch extras and used by every group call on this screen.
     */
    private lateinit var groupID: String
    private var isOwner = false
    private lateinit var viewModel: GroupManageViewModel

    companion object {

        /**
         * The "groupID" and "isOwner" keys must match the ones initData reads, or the screen sees
         * an empty ID and a non-owner.
         */
        fun launch(context: Context, groupID: String, isOwner: Boolean) {
            val intent = Bundle().apply {
                putString("groupID", groupID)
                putBoolean("isOwner", isOwner)
            }
            context.startActivityFromContext(GroupManagerActivity::class.java, intent)
        }
    }

    override fun initViewBinding(): DtActivityGroupManagerBinding {
        return DtActivityGroupManagerBinding.inflate(layoutInflater)
    }

    override fun getTopView(): View? {
        return binding.topView
    }

    override fun main(savedInstanceState: Bundle?) {
        initData()
        initView()
        initViewModel()
    }

    private fun initData() {
        // A missing extra becomes an empty string, which the check below catches.
        groupID = intent.extras?.getString("groupID", "") ?: ""
        isOwner = intent.extras?.getBoolean("isOwner", false) ?: false

        // finish() does not return from this method, so main still goes on to run initView and
        // initViewModel after the toast.
        if (TextUtils.isEmpty(groupID)) {
            ToastUtils.showShort("群ID不能为空")
            finish()
        }
    }

    private fun initView(){
        // Non-owners never see dissolve, invite confirmation, name-permission, transfer or admin
        // controls. Only the invite-apply bar stays reachable for them.
        binding.dissolveGroupButton.isVisible = isOwner
        binding.inviteConfirmSwitch.isVisible = isOwner
        binding.inviteConfirmDesc.isVisible = isOwner
        binding.groupNameModifyLayout.isVisible = isOwner
        binding.ownerTransferBar.isVisible = isOwner
        binding.groupManagerBar.isVisible = isOwner

        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        // The comparison with the LiveData value skips a change equal to the state the ViewModel
        // already holds, such as one just pushed by the observer in initViewModel. Only a real
        // user toggle reaches setInviteConfirm.
        binding.inviteConfirmSwitch.setCheckListener { _, isChecked ->
            if (viewModel.inviteConfirmSwitch.value == isChecked) return@setCheckListener
            viewModel.setInviteConfirm(isChecked, groupID)
        }

        // Same guard as the invite switch, checked against isAuthorityGroupName.
        binding.groupNameModifySwitch.setCheckListener { _, isChecked ->
            if (viewModel.isAuthorityGroupName.value == isChecked) return@setCheckListener

            viewModel.setGroupNameModify(isChecked, groupID)
        }

        binding.inviteApplyBar.setOnClickListener {
            GroupInviteApplyActivity.launch(this, groupID)
        }

        binding.ownerTransferBar.setOnClickListener {
            // The activity itself is passed as the ActivityResultCaller that receives the member
            // picker result.
            transferGroupOwner(this)
        }

        binding.groupManagerBar.setOnClickListener {
            GroupAdminActivity.start(this, groupID)
        }

        binding.dissolveGroupButton.setOnClickListener {
            showDismissGroupDialog()
        }
    }

    private fun initViewModel() {
        viewModel = getViewModel(GroupManageViewModel::class.java)

        // Both switches are driven only from LiveData, so what they show follows the ViewModel
        // rather than the last tap.
        viewModel.inviteConfirmSwitch.observe(this) { isEnable ->
            binding.inviteConfirmSwitch.setChecked(isEnable)
        }

        viewModel.isAuthorityGroupName.observe(this) {
            binding.groupNameModifySwitch.setChecked(it)
        }

        // Loads the current settings that fill both observers above.
        viewModel.getGroupInfo(groupID)
    }

    private fun showDismissGroupDialog() {
        val dialog = DismissGroupDialog(this)

        // Shows the dialog as a popup sliding in from the bottom
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .asCustom(dialog)
            .show()
    }

    /**
     * Opens the member picker in single-select mode and, when it returns a member, hands ownership
     * of groupID to that member.
     */
    fun transferGroupOwner(caller: ActivityResultCaller) {
        val startActivityForResult: ActivityResultCallback<ActivityResult> =
            ActivityResultCallback<ActivityResult> { result ->
                val data = result.data ?: return@ActivityResultCallback
                // No result data or no "list" extra means the picker was left without a choice,
                // and nothing happens.
                val selectedID = data.getStringArrayListExtra("list") ?: return@ActivityResultCallback

                if (selectedID.isNotEmpty()) {
                    val iMManager = V2TIMManager.getGroupManager()
                    // The picker is limited to 1, so only the first selected ID is used.
                    iMManager.transferGroupOwner(
                        groupID,
                        selectedID[0],
                        object : V2TIMCallback {
                            override fun onSuccess() {
                                // After a transfer the current user is no longer owner, so both
                                // the manager and info screens close.
                                ActivityUtils.finishActivity(this@GroupManagerActivity)
                                ActivityUtils.finishActivity(GroupInfoActivity::class.java)

                                ToastUtils.showShort("转让成功")
                            }

                            override fun onError(code: Int, desc: String?) {
                                ToastUtils.showShort("转让失败")
                            }
                        })
                }
            }

        val selected = ArrayList<String>()
        // The logged-in user goes into excludeList so the current owner cannot pick themselves.
        selected.add(TUILogin.getLoginUser())

        val intent = Bundle().apply {
            putBoolean("isSelectMode", true)
            putString("groupId", groupID)
            putInt("limit", 1)
            putStringArrayList("excludeList", selected)
            putString(
                "title",
                TUIContactService.getAppContext().resources.getString(Resources2.String.dt_group_transfer_group_owner))
        }
        TUICore.startActivityForResult(
            caller,
            GroupMemberActivity::class.java,
            intent,
            startActivityForResult)
    }

    /**
     * An inner class, so the confirm button can reach the outer groupProfilePresenter and groupID.
     */
    inner class DismissGroupDialog(context: Context) : BottomPopupView(context) {

        override fun getImplLayoutId(): Int {
            return Resources2.Layout.dt_dialog_dismiss_group
        }

        override fun onCreate() {
            super.onCreate()

            findViewById<TextView>(Resources2.Id.tv_confirm).setOnClickListener {

                groupProfilePresenter.dismissGroup(groupID, object : TUICallback() {
                    override fun onSuccess() {
                        ActivityUtils.finishActivity(this@GroupManagerActivity)
                        ActivityUtils.finishActivity(GroupInfoActivity::class.java)
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        // Code and message are joined with no separator, so code 10 with message
                        // "abc" shows "10abc".
                        ToastUtils.showShort("$errorCode$errorMessage")
                    }
                })

                // The popup closes right after the request is sent, without waiting for its
                // callback.
                dismiss()
            }

            findViewById<TextView>(Resources2.Id.tv_cancel).setOnClickListener {
                dismiss()
            }
        }
    }

}
