/*
 * Wraps an IM user's full profile with isChecked, default false, and needClick, default true.
 */
package pw.z.imchat.bean

import com.tencent.imsdk.v2.V2TIMUserFullInfo

data class DtFriendInfo(
    var isChecked: Boolean = false,
    val needClick: Boolean = true,
    val friendInfo: V2TIMUserFullInfo
)
