/*
 * Keeps the conversation list store in step with IM SDK conversation events: new or changed
 * conversations are merged by ID, deleted ones are filtered out, and the total unread count is
 * copied over.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener

class ConversationListener(private val store: ConversationListStoreImpl) : V2TIMConversationListener() {
    override fun onNewConversation(conversationList: MutableList<V2TIMConversation>) {
        handleConversations(conversationList)
    }

    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
        handleConversations(conversationList)
    }

    override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
        store.totalUnreadCount.value = totalUnreadCount
    }

    private fun handleConversations(conversationList: MutableList<V2TIMConversation>) {
        for (conversation in conversationList) {
            // Each conversation is matched by conversationID; a match is replaced in a copy of the
            // list, otherwise the converted info is appended.
            val index: Int = store.conversations.value.indexOfFirst { it.conversationID == conversation.conversationID }
            if (index != -1) {
                val list = store.conversations.value.toMutableList()
                list[index] = ConversationListStoreImpl.toConversationInfo(conversation)
                store.conversations.value = list
            } else {
                store.conversations.value = store.conversations.value + (ConversationListStoreImpl.toConversationInfo(conversation))
            }
        }
        // Sorting runs once after the whole batch, so the final published list is in comparator
        // order even though each merge step above publishes an unsorted intermediate list.
        store.conversations.value = store.conversations.value.sortedWith(ConversationOrderComparator())
    }

    override fun onConversationDeleted(conversationIDList: MutableList<String>) {
        val list = store.conversations.value.filter { !conversationIDList.contains(it.conversationID) }
        store.conversations.value = list
    }
}
