/*
 * Wraps a conversation listener behind a weak reference, so registering it with the IM
 * conversation manager does not keep the target alive. Every callback first resolves the
 * reference. If the target has been collected, this wrapper unregisters itself from the
 * conversation manager and drops the event. Otherwise it forwards the event unchanged.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import java.lang.ref.WeakReference

class WeakConversationListener(target: V2TIMConversationListener) : V2TIMConversationListener() {
    private val listenerRef = WeakReference(target)

    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
        val listener = listenerRef.get()
        // Cleanup happens lazily, on the first event after the target is collected; until then the
        // wrapper stays registered.
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this)
        } else {
            listener.onConversationChanged(conversationList)
        }
    }

    override fun onNewConversation(conversationList: MutableList<V2TIMConversation>) {
        val listener = listenerRef.get()
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this)
        } else {
            listener.onNewConversation(conversationList)
        }
    }

    override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
        val listener = listenerRef.get()
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this)
        } else {
            listener.onTotalUnreadMessageCountChanged(totalUnreadCount)
        }
    }

    override fun onConversationDeleted(conversationIDList: MutableList<String>) {
        val listener = listenerRef.get()
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this)
        } else {
            listener.onConversationDeleted(conversationIDList)
        }
    }
}
