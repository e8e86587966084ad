/*
 * Keeps one-to-one conversation titles in ConversationListStoreImpl in step with friend data,
 * choosing the remark, else the nickname, else the userID.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import kotlinx.coroutines.flow.update

/**
 * Updates the conversation title (remark/nickname) when friend info changes.
 */
class FriendConversationSync(
    val store: ConversationListStoreImpl,
) : V2TIMFriendshipListener() {

    override fun onFriendInfoChanged(infoList: MutableList<V2TIMFriendInfo?>?) {
        infoList?.forEach { info ->
            if (info == null) return@forEach
            // A friend is matched to its conversation only by this c2c_ prefix plus userID.
            val conversationId = "c2c_${info.userID}"
            val title = if (!info.friendRemark.isNullOrEmpty()) info.friendRemark
                        else if (!info.userProfile.nickName.isNullOrEmpty()) info.userProfile.nickName
                        else info.userID
            // Only the matching entry with a different title is copied; all other entries stay the
            // same objects.
            store.conversations.update { conversations ->
                conversations.map { conversation ->
                    if (conversation.conversationID == conversationId && conversation.title != title) {
                        conversation.copy(title = title)
                    } else {
                        conversation
                    }
                }
            }
        }
    }
}
