/*
 * Keeps the store's pinned and muted flows in step with SDK conversation changes, but only for the
 * single C2C conversation whose ID matches the store's userId.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener

internal class ConversationChangeListener(
    private val manager: C2CSettingStoreImpl
) : V2TIMConversationListener() {

    override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
        // If no changed conversation has this ID, neither flow is touched.
        val conversation = conversationList.find { it.conversationID == "c2c_${manager.userId}" }
        conversation?.let {
            manager.pinnedFlow.value = it.isPinned
            // Muted becomes true only when recvOpt equals 2; any other value sets it false.
            manager.mutedFlow.value = it.recvOpt == 2
        }
    }
}
