/*
 * Implements a like store for one live room: likes are sent through the engine's live-gift
 * extension, the count is a StateFlow wrapped in LikeState, and listeners sit in a weak registry.
 * Its LiveListener callbacks attach a LikeMessageObserver to the gift manager on activation and
 * detach it when the live ends.
 */
package app.live2

import app.util.WeakListenerRegistry
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LikeListener
import io.trtc.tuikit.atomicxcore.api.LikeState
import io.trtc.tuikit.atomicxcore.api.LikeStore
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import kotlinx.coroutines.flow.MutableStateFlow

class LikeStoreImpl(private val liveId: String) : LikeStore(), LiveListener {

    private val engine = TUIRoomEngine.sharedInstance()
    val likeCountFlow = MutableStateFlow(0L)
    val listeners = WeakListenerRegistry<LikeListener>()

    override val likeState: LikeState = LikeState(likeCountFlow)

    /**
     * The count goes to the gift manager unchanged, always tagged with this store's own liveId.
     */
    override fun sendLike(count: Int, completion: CompletionHandler?) {
        giftManager.sendLike(
            liveId,
            count,
            ActionCallbackAdapter3(completion)
        )
    }

    override fun addLikeListener(listener: LikeListener?) {
        listeners.register(listener)
    }

    override fun removeLikeListener(listener: LikeListener?) {
        listeners.unregister(listener)
    }


    /**
     * The cast throws at construction if the engine returns an extension of another type.
     */
    private val giftManager = engine.getExtension(TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER) as TUILiveGiftManager
    /**
     * Wraps this store. It is attached to giftManager in onLiveActivated and detached in
     * onLiveEnded.
     */
    private val observer = LikeMessageObserver(this)


    override fun onLiveInfoChanged(liveInfo: LiveInfo) {

    }

    override fun onLiveEnded(liveId: String) {
        // Dead weak entries are purged before the observer is detached, so cleanup happens once
        // per ended live.
        listeners.cleanupDeadListeners()

        giftManager.removeObserver(observer)
    }

    override fun onLiveActivated(liveId: String) {
        giftManager.addObserver(observer)
    }

}
