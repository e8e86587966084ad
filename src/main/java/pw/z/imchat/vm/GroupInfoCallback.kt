/*
 * Turns a group-info query result into the view model's invite-confirm switch, using only the
 * entry whose group ID matches the requested one.
 */
package pw.z.imchat.vm

import android.text.TextUtils
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback

class GroupInfoCallback(
    val groupID: String,
    val model: GroupManageViewModel
) :
    V2TIMValueCallback<MutableList<V2TIMGroupInfoResult>> {

    override fun onSuccess(p0: MutableList<V2TIMGroupInfoResult>?) {
        // A null result leaves the switch untouched, and any approval option other than add-any,
        // such as auth, counts as needing confirmation.
        p0?.forEachIndexed { index, result ->
            if (TextUtils.equals(groupID, result.groupInfo.groupID)) {
                if (result.groupInfo.groupApproveOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY) {
                    model._inviteConfirmSwitch.value = false
                } else {
                    model._inviteConfirmSwitch.value = true
                }
            }
        }
    }

    override fun onError(p0: Int, p1: String?) {
    }

}
