/*
 * Builds a group name from fetched user info: the current user's nickname, then a comma and each
 * user's display name, cut to ten characters and followed by "的群聊", then passed to the callback.
 * On failure it shows a toast and never calls back.
 */
package pw.z.imchat.vm.launchgroup

import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.getUserDisplayName

class UsersInfoCallback(private val builder: StringBuilder, private val callback: (String) -> Unit) : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    override fun onSuccess(data: List<V2TIMUserFullInfo>?) {
        builder.append(AccountHelper.getNickname())
        data?.forEach {
            builder.append(",").append(getUserDisplayName(it))
        }
        // "Tom,Alice,Bob" has 13 characters and is cut to "Tom,Alice," before the suffix.
        var limitSub = Math.min(builder.length, 10)
        var limitUsersName = builder.substring(0, limitSub) + "的群聊"
        callback.invoke(limitUsersName)
    }

    override fun onError(code: Int, desc: String?) {
        ToastUtils.showShort("创建群聊失败")
    }

}
