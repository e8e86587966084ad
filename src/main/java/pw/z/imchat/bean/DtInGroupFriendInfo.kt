/*
 * Wraps an IM group member's info with isChecked, default false, and needClick, default true.
 */
package pw.z.imchat.bean

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo

data class DtInGroupFriendInfo(
    var isChecked: Boolean = false,
    val needClick: Boolean = true,
    val friendInfo: V2TIMGroupMemberFullInfo
)
