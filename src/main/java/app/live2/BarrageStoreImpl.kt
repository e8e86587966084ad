/*
 * Holds the chat messages of one live room as a capped deque inside a state flow, and sends text
 * and custom messages through the shared room engine. A RoomMessageObserver built with this store
 * is attached to the engine in onLiveActivated and detached in onLiveEnded, so the two calls
 * belong together. Local tips go through addBarrage, which swaps in a new deque on each change
 * instead of editing the old one.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.Barrage
import io.trtc.tuikit.atomicxcore.api.BarrageState
import io.trtc.tuikit.atomicxcore.api.BarrageStore
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BarrageStoreImpl(val liveId: String) : BarrageStore(), LiveListener {
    private val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    private val maxSize = 1000
    /**
     * Starts empty; maxSize here is only the initial capacity, and the cap itself is applied in
     * addBarrage.
     */
    private val messagesState = MutableStateFlow(ArrayDeque<Barrage>(maxSize))
    val enabledState = MutableStateFlow(true)
    private val roomObserver = RoomMessageObserver(this)

    override val barrageState: BarrageState = BarrageState(messagesState, enabledState)

    override fun onLiveActivated(liveId: String) {
        roomEngine.addObserver(roomObserver)
    }

    override fun onLiveInfoChanged(liveInfo: LiveInfo) {
    }

    override fun onLiveEnded(liveId: String) {
        roomEngine.removeObserver(roomObserver)
    }

    override fun appendLocalTip(message: Barrage) {
        addBarrage(message)
    }

    // Keeps at most maxSize messages, dropping the oldest one first.
    fun addBarrage(barrage: Barrage) {
        messagesState.update { current ->
            ArrayDeque(current).apply {
                // With 1000 messages held, adding one removes the first and the size stays at
                // 1000.
                if (size >= maxSize) {
                    removeFirst()
                }
                add(barrage)
            }
        }
    }

    override fun sendCustomMessage(
        businessId: String?,
        data: String?,
        completion: CompletionHandler?
    ) {
        val message = TUIRoomDefine.RoomCustomMessage()
        message.businessId = businessId
        message.data = data
        roomEngine.sendCustomMessage(message, SendMessageCallbackAdapter(completion))
    }

    override fun sendTextMessage(
        text: String?,
        extensionInfo: Map<String, String>?,
        callback: CompletionHandler?
    ) {
        val message = TUIRoomDefine.RoomTextMessage()
        message.textContent = text
        message.extensionInfo = extensionInfo
        roomEngine.sendTextMessage(message, SendTextMessageCallbackAdapter(callback))
    }
}
