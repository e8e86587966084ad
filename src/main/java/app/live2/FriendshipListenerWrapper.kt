/*
 * Wraps a friendship listener behind a WeakReference so the SDK registration does not keep the
 * target alive. Each event is forwarded to the target while it still exists. Once the target has
 * been collected, get() returns null, and the wrapper removes itself from the friendship manager
 * on the first event after that. The owner must keep a strong reference to the target for as long
 * as events should arrive.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import com.tencent.imsdk.v2.V2TIMManager
import java.lang.ref.WeakReference

/**
 * 使用弱引用包装的好友关系监听器
 */
internal class FriendshipListenerWrapper(target: V2TIMFriendshipListener) : V2TIMFriendshipListener() {
    /**
     * Only this weak reference points at the target, so the wrapper never extends the target's
     * lifetime.
     */
    private val listenerRef = WeakReference(target)

    override fun onFriendListAdded(friendList: MutableList<V2TIMFriendInfo?>?) {
        // The forwarded call returns Unit, which is non-null, so the right side of ?: runs only
        // when the target is gone, never because of the target's own result.
        listenerRef.get()?.onFriendListAdded(friendList)
            ?: V2TIMManager.getFriendshipManager().removeFriendListener(this)
    }

    override fun onFriendListDeleted(userIDList: MutableList<String?>?) {
        listenerRef.get()?.onFriendListDeleted(userIDList)
            ?: V2TIMManager.getFriendshipManager().removeFriendListener(this)
    }

    override fun onBlackListAdd(infoList: MutableList<V2TIMFriendInfo?>?) {
        listenerRef.get()?.onBlackListAdd(infoList)
            ?: V2TIMManager.getFriendshipManager().removeFriendListener(this)
    }

    override fun onBlackListDeleted(userIDList: MutableList<String?>?) {
        listenerRef.get()?.onBlackListDeleted(userIDList)
            ?: V2TIMManager.getFriendshipManager().removeFriendListener(this)
    }

    override fun onFriendInfoChanged(infoList: MutableList<V2TIMFriendInfo?>?) {
        listenerRef.get()?.onFriendInfoChanged(infoList)
            ?: V2TIMManager.getFriendshipManager().removeFriendListener(this)
    }

    override fun onFriendApplicationListAdded(applicationList: MutableList<V2TIMFriendApplication?>?) {
        listenerRef.get()?.onFriendApplicationListAdded(applicationList)
            ?: V2TIMManager.getFriendshipManager().removeFriendListener(this)
    }

    override fun onFriendApplicationListDeleted(userIDList: MutableList<String?>?) {
        listenerRef.get()?.onFriendApplicationListDeleted(userIDList)
            ?: V2TIMManager.getFriendshipManager().removeFriendListener(this)
    }

    override fun onFriendApplicationListRead() {
        // Events with no payload follow the same rule: the first one after collection unregisters
        // the wrapper, and that event is lost.
        listenerRef.get()?.onFriendApplicationListRead()
            ?: V2TIMManager.getFriendshipManager().removeFriendListener(this)
    }
}
