/*
 * Watches conversation changes; when the group conversation of state.groupID is among them, its
 * pinned flag goes to inviteEnabled and muted is set only when recvOpt is 2, while other changes
 * are ignored.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener

class GroupConversationListener(private val state: GroupSettingStoreImpl) : V2TIMConversationListener() {
    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
        conversationList.firstOrNull {
            it.conversationID == "group_${state.groupID}"
        }?.let {
            state.inviteEnabled.value = it.isPinned
            state.muted.value = it.recvOpt == 2
        }
    }
}
