/*
 * Keeps two group settings as LiveData for the UI: whether the group name is under authority
 * control, held in a custom group attribute, and whether joining needs approval, held in the
 * group's approve option. getGroupInfo loads both through two separate SDK calls whose results may
 * arrive in either order. Each setter changes its LiveData only after the SDK reports success.
 * Every error callback is empty, so a failed call leaves the last value in place.
 */
package pw.z.imchat.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class GroupManageViewModel : ViewModel() {

    private val _isAuthorityGroupName = MutableLiveData<Boolean>()
    val isAuthorityGroupName: LiveData<Boolean> = _isAuthorityGroupName

    /**
     * Internal rather than private so that GroupInfoCallback can write it.
     */
    internal val _inviteConfirmSwitch = MutableLiveData<Boolean>()
    val inviteConfirmSwitch: LiveData<Boolean> = _inviteConfirmSwitch


    /**
     * 获取群信息
     */
    fun getGroupInfo(groupID: String) {
        V2TIMManager.getGroupManager().getGroupsInfo(
            listOf(groupID),
            GroupInfoCallback(groupID, this@GroupManageViewModel)
        )
        V2TIMManager.getGroupManager().getGroupAttributes(groupID,
            listOf("isAuthorityGroupName"),
            object : V2TIMValueCallback<MutableMap<String, String>> {
                override fun onSuccess(p0: MutableMap<String, String>?) {
                    p0?.run {
                        // A missing attribute defaults to true. A present one is true only if it
                        // reads "true" ignoring case, so "TRUE" gives true and "yes" or a null
                        // value gives false.
                        if (containsKey("isAuthorityGroupName")) {
                            _isAuthorityGroupName.value =
                                TextUtils.equals("true", p0["isAuthorityGroupName"]?.lowercase())
                        } else {
                            _isAuthorityGroupName.value = true
                        }
                    }
                }

                override fun onError(p0: Int, p1: String?) {
                }

            })

    }

    /**
     * 设置群名称属性
     */
    fun setGroupNameModify(isAuthority: Boolean, groupID: String) {
        // The Boolean is stored as the text "true" or "false", which getGroupInfo parses back.
        val groupAttributes = hashMapOf(
            Pair("isAuthorityGroupName", "$isAuthority")
        )

        V2TIMManager.getGroupManager().setGroupAttributes(
            groupID,
            groupAttributes,
            object : V2TIMCallback {
                override fun onSuccess() {
                    _isAuthorityGroupName.value = isAuthority
                }

                override fun onError(p0: Int, p1: String?) {
                }

            })
    }

    /**
     * 设置入群确认
     */
    fun setInviteConfirm(isNeed: Boolean, groupID: String) {
        val groupInfo = V2TIMGroupInfo()
        groupInfo.groupID = groupID
        // true maps to auth and false to add-any, the same mapping GroupInfoCallback reads back
        // into the switch.
        groupInfo.groupApproveOpt =
            if (isNeed) V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH else V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY
        V2TIMManager.getGroupManager().setGroupInfo(
            groupInfo,
            object : V2TIMCallback {
                override fun onSuccess() {
                    _inviteConfirmSwitch.value = isNeed

                }

                override fun onError(p0: Int, p1: String?) {

                }

            })
    }
}
