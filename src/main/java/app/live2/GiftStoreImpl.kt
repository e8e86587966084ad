/*
 * Serves gifts for one live room: it sends gifts and requests the gift list through the room
 * engine's live gift manager, and exposes gift categories through giftState, backed by giftFlow.
 * As a LiveListener, it attaches giftObserver when the live is activated and detaches it when the
 * live ends, also dropping every registered gift listener, so observer events arrive only between
 * those two calls.
 */
package app.live2

import app.util.Logger
import app.util.WeakListenerRegistry
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.Gift
import io.trtc.tuikit.atomicxcore.api.GiftCategory
import io.trtc.tuikit.atomicxcore.api.GiftListener
import io.trtc.tuikit.atomicxcore.api.GiftState
import io.trtc.tuikit.atomicxcore.api.GiftStore
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject

class GiftStoreImpl(val liveId: String) : GiftStore(), LiveListener {

    val logger = Logger("GiftStoreImpl")
    val giftManager = TUIRoomEngine.sharedInstance().getExtension(TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER)
            as TUILiveGiftManager
    val giftListeners = WeakListenerRegistry<GiftListener>()

    override fun addGiftListener(listener: GiftListener?) {
        giftListeners.register(listener)
    }

    override fun removeGiftListener(listener: GiftListener?) {
        giftListeners.unregister(listener)
    }


    override fun setLanguage(language: String) {
        logger.log(0, "setCurrentLanguage:$language")
        try {
            // Builds {"api":"setCurrentLanguage","params":{"language":...}}; the experimental call
            // gets a null callback, so its outcome is never reported, and a JSON error is only
            // logged.
            val params = JSONObject().apply { put("language", language) }
            val requestData = JSONObject().apply {
                put("api", "setCurrentLanguage")
                put("params", params)
            }
            TUIRoomEngine.sharedInstance().callExperimentalAPI(requestData.toString(), null)
        } catch (e: JSONException) {
            logger.log(2, "setCurrentLanguage failed:" + e.localizedMessage)
        }
    }

    override fun sendGift(giftId: String, count: Int, completion: CompletionHandler?) {
        giftManager.sendGift(liveId, giftId, count, ActionCallbackWrapper(completion))
    }

    override fun refreshUsableGifts(completion: CompletionHandler?) {
        giftManager.getGiftList(liveId, GiftListCallback(this, completion))
    }

    override fun onLiveActivated(liveId: String) {
        giftManager.addObserver(giftObserver)
    }

    override fun onLiveEnded(liveId: String) {
        // Empties the registry at once, so listeners wanted for a later activation must register
        // again.
        giftListeners.listeners.removeAll { true }
        giftManager.removeObserver(giftObserver)
    }

    val giftFlow = MutableStateFlow<List<GiftCategory>>(emptyList())
    override val giftState = GiftState(giftFlow)
    /**
     * The same instance is passed to addObserver and removeObserver, so removal detaches what
     * activation attached.
     */
    val giftObserver = GiftMessageObserver(this)

    override fun onLiveInfoChanged(liveInfo: LiveInfo) = Unit
}
