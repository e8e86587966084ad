/*
 * Top-level helpers around the Tencent IM SDK: process-wide hooks for message filtering and
 * payment-order events, display-name and number formatting, and fire-and-forget conversation
 * operations whose callbacks discard the result. The record-audio flow checks the permission
 * first, then requests it through the current top activity, and falls back to a confirm dialog
 * that opens app settings. Group creation runs in two async steps: generateGroupName looks up
 * member profiles to build a name, and only then does createGroupWithName create a public group.
 * If the lookup fails, no group is created.
 */
package pw.z.imchat.util

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.PermissionLists
import pw.crash.baselibrary.util.dispatchGroup
import pw.crash.baselibrary.util.showConfirmDialog
import pw.crash.baselibrary.util.showPermissionDescription
import pw.z.imchat.bean.PaymentOrderInfo
import pw.z.imchat.bean.UserSelector
import pw.z.imchat.view.CombinedAvatarRecyclerView
import pw.imchat.R

/**
 * Holds one global listener; each set call replaces the last one, and null turns notification off.
 */
private var paymentOrderListener: ((PaymentOrderInfo) -> Unit)?=null



private var messageFilter:((V2TIMMessage)->Boolean)?=null
fun setMessageFilter(filter: ((V2TIMMessage) -> Boolean)?) {
    messageFilter=filter

}

/**
 * Returns false when no filter is set, otherwise whatever the filter returns.
 */
fun filterMessage(msg: V2TIMMessage) :Boolean{
    return messageFilter?.invoke(msg)?:false



}
fun setPaymentOrderListener(listener: ((PaymentOrderInfo) -> Unit)?) {
    paymentOrderListener = listener

}

/**
 * Does nothing when no listener is registered.
 */
fun notifyPaymentOrder(paymentOrderInfo:PaymentOrderInfo) {
    paymentOrderListener?.invoke(paymentOrderInfo)
}

/**
 * Counts below 10000 print as-is; otherwise the count is shown in units of ten thousand with two
 * decimals, e.g. 123456 → 12.3456 → "12.35w". Counts of 10^12 or more return an empty string, and
 * negative counts take the first branch. String.format uses the default locale, so the decimal
 * separator can vary.
 */
fun formatCount(count:Long):String{
    if(count<10000){
        return count.toString()
    }
    if(count<1000000000000){
        return String.format("%.2f",count/10000.0)+"w"
    }
    return ""


}
/**
 * Uses the nickname, falling back to the userID when it is null or empty.
 */
fun getUserDisplayName(info: V2TIMUserFullInfo): String {
    var name = info.nickName
    if (name.isNullOrEmpty()) {
        name = info.userID
    }
    return name
}
fun getMemberDisplayName(info: V2TIMGroupMemberFullInfo): String {
    var name = info.nickName
    if (name.isNullOrEmpty()) {
        name = info.userID
    }
    return name
}
/**
 * Tries the friend remark, then the profile nickname, then the userID, and returns "" only if all
 * three are empty or null.
 */
fun getFriendDisplayName(info: V2TIMFriendInfo): String {
    var name = info.friendRemark
    if (name.isNullOrEmpty()) {
        name = info.userProfile.nickName
    }
    if(name.isNullOrEmpty()){
        name = info.userProfile.userID

    }

    return name ?: ""
}
fun formatMessageTime(message: V2TIMMessage): String {
    // The message timestamp is in seconds, so it is scaled to milliseconds for TimeUtils.
    val date = message.timestamp * 1000L
    return if (TimeUtils.isToday(date)) {
        TimeUtils.millis2String(date, "HH:mm")
    } else {
        TimeUtils.millis2String(date, "yyyy-MM-dd")
    }
}


/**
 * The outer and inner runCatching blocks swallow any exception from the request or from updating
 * the view, so avatar loading never crashes the caller.
 */
fun loadGroupAvatars(groupID: String,iconView: CombinedAvatarRecyclerView) {
    runCatching {
        V2TIMManager.getGroupManager().getGroupMemberList(groupID,0,0,object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
            override fun onSuccess(groupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
                runCatching {
                    if (groupMemberInfoResult != null) {
                        val avatarList =
                            mutableListOf<String>()
                        // Takes at most the first nine members' face URLs, in list order.
                        for (i in 0 until kotlin.math.min(
                            groupMemberInfoResult.memberInfoList.size,
                            9
                        )) {
                            avatarList.add(groupMemberInfoResult.memberInfoList[i].faceUrl)
                        }
                        iconView.setAvatarUrls(avatarList)
                    }
                }
            }

            // On failure the view is cleared rather than left showing old avatars.
            override fun onError(code: Int, desc: String?) {
                runCatching {
                    iconView.setAvatarUrls(emptyList())
                }
            }
        })
    }
}
/**
 * This and the other conversation helpers below start the SDK call and ignore both success and
 * error, so callers get no result.
 */
fun setConversationPinned( conversation: V2TIMConversation, pinned: Boolean) {
    V2TIMManager.getConversationManager().pinConversation(
        conversation.conversationID,
        pinned,
        object :V2TIMCallback{
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
            }

        })
    }
 fun setConversationPinnedById(conversationId:String, pinned: Boolean) {
    V2TIMManager.getConversationManager().pinConversation(
        conversationId,
        pinned,
        object :V2TIMCallback{
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
            }

        })
    }
 fun deleteConversation2( conversation: V2TIMConversation){
    V2TIMManager.getConversationManager()
        .deleteConversation(conversation.conversationID, object : V2TIMCallback {
            override fun onSuccess() {

            }

            override fun onError(code: Int, desc: String?) {

            }
        })
}
 fun removeConversationById( conversationId: String){
        V2TIMManager.getConversationManager().deleteConversationList(
            listOf(conversationId), false,
            object : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
                override fun onSuccess(results: List<V2TIMConversationOperationResult>?) {
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
}
 fun removeConversation( conversation: V2TIMConversation ){
    val conversationList = java.util.ArrayList<String>()
    conversationList.add(conversation.conversationID)
    V2TIMManager.getConversationManager().deleteConversationList(
        conversationList,
        false,
        object :
            V2TIMValueCallback<List<V2TIMConversationOperationResult>?> {
            override fun onSuccess(v2TIMConversationResult: List<V2TIMConversationOperationResult>?) {
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
}
 fun deleteConversation(conversationId:String){
    V2TIMManager.getConversationManager().deleteConversation(
        conversationId,
        object :
            V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
}
 /**
  * Clears the hide mark that hideConversation sets on the same conversation ID.
  */
 fun unhideConversation(conversation:V2TIMConversation){

    val ids=java.util.ArrayList<String>().apply { add(conversation.conversationID) }

    V2TIMManager.getConversationManager().markConversation(
        ids,
        V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE,
        false, object :V2TIMValueCallback<List<V2TIMConversationOperationResult>>{
            override fun onSuccess(results: List<V2TIMConversationOperationResult>?) {
            }

            override fun onError(code: Int, desc: String?) {
            }

        }
    )
}
fun hideConversation(conversation: V2TIMConversation) {


    val ids = java.util.ArrayList<String>()
    ids.add(conversation.conversationID)
    V2TIMManager.getConversationManager()
        .markConversation(
            ids,
            V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE, true,
            object :
                V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
                override fun onSuccess(v2TIMConversationResult: List<V2TIMConversationOperationResult>?) {
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
}

/**
 * If the permission is already granted, the action runs at once. Otherwise a description is shown
 * and the permission is requested; if there is no top activity, nothing is requested and the
 * action never runs.
 */
fun ensureRecordAudioPermission(context: Context, hasPermissionAction: () -> Unit) {

    val granted = XXPermissions.isGrantedPermission(context, PermissionLists.getRecordAudioPermission() )
    if (granted) {
        hasPermissionAction()
        return
    }

    // The function this returns is called once the request result arrives.
    val rationaleAction = showPermissionDescription(
        StringUtils.getString(R.string.record_audio_permissions_tip_title),
        StringUtils.getString(R.string.record_audio_permissions_tip_content),
    )

    ActivityUtils.getTopActivity()?.let { activity ->
            XXPermissions.with(activity).permission(
                PermissionLists.getRecordAudioPermission()
            ).request { granted, denied ->
                rationaleAction()
                // The action runs only when nothing was denied; otherwise a confirm dialog offers
                // to open the settings page for the denied permissions.
                if (denied.isEmpty()) {
                    hasPermissionAction()
                } else {
                    val tip = StringUtils.getString(R.string.reject_permission_open_setting_tip)
                    showConfirmDialog(tip) {
                        openAppSettings(context, denied)
                    }

                }

            }
    }
}

private fun openAppSettings(context: Context, denied: List<IPermission>) {
    XXPermissions.startPermissionActivity(context, denied)
}
/**
 * The group is created only after the name lookup succeeds, so successAction is not called if the
 * name step fails or bails out.
 */
fun createGroupChat(userSelectorList: List<UserSelector>, successAction: (String?) -> Unit) {
    generateGroupName(userSelectorList = userSelectorList){
        createGroupWithName(userSelectorList=userSelectorList,successAction=successAction,name=it)
    }

}

private fun createGroupWithName(
    userSelectorList: List<UserSelector>,
    successAction: (String?) -> Unit,
    name: String
){
    val info = V2TIMGroupInfo()
    info.groupName = name
    info.groupType = V2TIMManager.GROUP_TYPE_PUBLIC
    info.groupApproveOpt = 2

    val members = java.util.ArrayList<V2TIMCreateGroupMemberInfo>()

    // Each selector becomes a member by its user ID; the current user is not added to this list.
    userSelectorList.forEach { selector ->
        val member = V2TIMCreateGroupMemberInfo()
        member.userID = selector.data.userid
        members.add(member)
    }

    V2TIMManager.getGroupManager()
        .createGroup(
            info,
            members,
            object : V2TIMValueCallback<String?> {
                // successAction gets the new group ID, which may be null, before dispatchGroup
                // runs, and dispatchGroup runs only for a non-null ID.
                override fun onSuccess(s: String?) {
                    successAction(s)
                    s?.let {
                        dispatchGroup(it,V2TIMManager.GROUP_TYPE_PUBLIC)
                    }
                }

                // A creation failure only shows the error text; successAction is not called.
                override fun onError(code: Int, desc: String?) {
                    desc?.let{
                        ToastUtils.showShort(it)
                    }

                }
            })

}

/**
 * Only the first five selectors are looked at, and empty IDs among them are skipped. If none
 * remain, a toast is shown and callback is never called.
 */
private fun generateGroupName(userSelectorList: List<UserSelector>, callback: (String) -> Unit) {
    val min = kotlin.math.min(userSelectorList.size, 5)
    val ids = java.util.ArrayList<String>()
    for ( i in 0  until min){
        val userID = userSelectorList.get(i).data.userid
        if (!TextUtils.isEmpty(userID)) {
            ids.add(userID)
        }
    }
    if(ids.isNullOrEmpty()){
        ToastUtils.showShort("请选择需要添加的群成员")
        return
    }
    val nameBuilder = StringBuilder("")
    V2TIMManager.getInstance().getUsersInfo(ids, object :
        V2TIMValueCallback<List<V2TIMUserFullInfo?>?> {
        override fun onSuccess(infoList: List<V2TIMUserFullInfo?>?) {
            // The name starts with the current user's nickname, followed by each fetched member's
            // display name, each one preceded by a comma.
            nameBuilder.append(AccountHelper.getNickname())

            infoList?.forEach { info->
        nameBuilder.append(",").append(
                    getUserDisplayName(info!!)
                )

            }
            // The joined names are cut to 10 characters before the fixed suffix is added, e.g.
            // "Amy,Bob,Carol" (13 characters) becomes "Amy,Bob,Ca" plus the suffix.
            val i = kotlin.math.min(nameBuilder.length, 10)
            val tempName = nameBuilder.substring(0, i) + "的群聊"
            callback(tempName)
        }

        // On failure only a toast is shown; callback is not invoked, so no group is created.
        override fun onError(code: Int, desc: String?) {
            ToastUtils.showShort("创建群聊失败")
        }
    })
}
