/*
 * Wraps an advanced message listener behind a weak reference, so registering this wrapper with the
 * message manager does not by itself keep the real listener alive. Each overridden event reads the
 * reference first. While the listener exists, the event is forwarded with its arguments unchanged.
 * Once the listener has been collected, the wrapper removes itself from the message manager
 * instead.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReactionChangeInfo
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import java.lang.ref.WeakReference

// Forwards to the wrapped listener and unregisters itself once that listener has been collected.
class WeakAdvancedMsgListener(
    listener: V2TIMAdvancedMsgListener
) : V2TIMAdvancedMsgListener() {

    /**
     * Only a weak reference is held, so the caller must keep its own strong reference or events
     * stop reaching the listener.
     */
    private val listenerRef = WeakReference(listener)

    override fun onRecvMessageExtensionsDeleted(msgID: String, extensionKeys: List<String>) {
        val listener = listenerRef.get()
        // The event that finds the listener gone is dropped, and removal happens only when some
        // event arrives, so the wrapper stays registered until then.
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this)
        } else {
            listener.onRecvMessageExtensionsDeleted(msgID, extensionKeys)
        }
    }

    override fun onRecvMessageModified(message: V2TIMMessage) {
        val listener = listenerRef.get()
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this)
        } else {
            listener.onRecvMessageModified(message)
        }
    }

    override fun onRecvMessageReactionsChanged(changeList: List<V2TIMMessageReactionChangeInfo>) {
        val listener = listenerRef.get()
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this)
        } else {
            listener.onRecvMessageReactionsChanged(changeList)
        }
    }

    override fun onRecvMessageReadReceipts(receiptList: List<V2TIMMessageReceipt>) {
        val listener = listenerRef.get()
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this)
        } else {
            listener.onRecvMessageReadReceipts(receiptList)
        }
    }

    /**
     * The nullable revoke arguments are forwarded exactly as received, nulls included.
     */
    override fun onRecvMessageRevoked(msgID: String?, operateUser: V2TIMUserFullInfo?, reason: String?) {
        val listener = listenerRef.get()
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this)
        } else {
            listener.onRecvMessageRevoked(msgID, operateUser, reason)
        }
    }

    /**
     * Only the events overridden here are forwarded; any other listener callback runs the base
     * class implementation and never triggers self-removal.
     */
    override fun onRecvNewMessage(message: V2TIMMessage) {
        val listener = listenerRef.get()
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this)
        } else {
            listener.onRecvNewMessage(message)
        }
    }
}
