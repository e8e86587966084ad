/*
 * Keeps group members' nickname and avatar in line with friend profile changes. When friends
 * change, it replaces only the members whose userID matches a changed friend. Members with no
 * match are kept as they are. The replacement runs as a single atomic update of the shared member
 * list.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import kotlinx.coroutines.flow.update

/**
 * 群成员信息同步监听器
 *
 * 监听好友信息变化，同步更新群成员列表中的用户名称和头像
 */
class FriendProfileSyncListener(val groupMemberStore: GroupSettingStoreImpl) : V2TIMFriendshipListener() {

    /**
     * 好友信息变化回调
     *
     * 当好友修改昵称、头像等信息时，自动更新 GroupSetting 中对应群成员的名称和头像
     *
     * @param infoList 发生变化的好友信息列表
     */
    override fun onFriendInfoChanged(infoList: List<V2TIMFriendInfo?>?) {
        // A null list means nothing changed, so the member list stays untouched.
        if (infoList == null) return

        // update may run the lambda more than once under contention, so the lambda only builds a
        // new list and has no side effects.
        groupMemberStore.memberList.update { currentMembers ->
            currentMembers.map { member ->
                val friendInfo = infoList.associateBy { it?.userID }[member.userID]
                if (friendInfo != null) {
                    member.copy(
                        nickname = friendInfo.userProfile.nickName,
                        avatarURL = friendInfo.userProfile.faceUrl
                    )
                } else {
                    member
                }
            }
        }
    }
}
