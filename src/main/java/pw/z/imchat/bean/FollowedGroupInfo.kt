/*
 * Pairs an IM SDK group with its member list; isChecked is mutable and defaults to false.
 */
package pw.z.imchat.bean

import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo

data class FollowedGroupInfo(
    var groupInfo: V2TIMGroupInfo,
    var memberInfoList: List<V2TIMGroupMemberFullInfo>,
    var isChecked: Boolean = false
)
