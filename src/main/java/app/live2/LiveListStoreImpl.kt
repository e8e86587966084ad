/*
 * Implements LiveListStore on top of the room engine and its live-list extension. Live list,
 * current live ID and current live info sit in three state flows wrapped by one LiveListState.
 * Observers registered at construction and per-call callback objects receive this instance so they
 * can update those flows and notify listeners. Entering a live activates app stores and turns QoS
 * on before the engine call. Leaving or ending a live turns QoS off for non-standard layouts and
 * releases stores before the engine call.
 */
package app.live2

import android.util.Log
import app.live.LiveListStoreSupplier
import app.util.Logger
import app.util.WeakListenerRegistry
import app.util.toTuiLiveListInfo
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.LiveListListener
import io.trtc.tuikit.atomicxcore.api.LiveListState
import io.trtc.tuikit.atomicxcore.api.LiveListStore
import io.trtc.tuikit.atomicxcore.api.MetaDataCompletionHandler
import io.trtc.tuikit.atomicxcore.api.StopLiveCompletionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject

/**
 * One instance registers two observers on the shared engine when it is constructed, so each extra
 * instance adds another pair.
 */
class LiveListStoreImpl : LiveListStore() {
    val listeners = WeakListenerRegistry<LiveListListener>()
    val logger = Logger("LiveListStoreImpl")
    /**
     * Starts empty; reset returns all three flows to these same initial values.
     */
    val liveListFlow = MutableStateFlow(listOf<LiveInfo>())
    val liveIdFlow = MutableStateFlow("")
    val liveInfoFlow = MutableStateFlow(LiveInfo())
    val roomEngine = TUIRoomEngine.sharedInstance()
    /**
     * The cast throws if the extension returned is not a TUILiveListManager.
     */
    val liveListManager = roomEngine.getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
    val liveListState: LiveListState

    companion object {
        @JvmStatic
        val shared by lazy(LiveListStoreSupplier.INSTANCE)

        /**
         * Builds the result from old and takes a field from new only when its flag is in keys;
         * liveId and any field without a flag always come from old. For example, keys = [NAME,
         * COVER_URL] gives old's values except liveName and coverURL; an empty keys list yields a
         * plain copy of old.
         */
        fun mergeLiveInfo(old: LiveInfo, new: LiveInfo, keys: List<TUILiveListManager.LiveModifyFlag>): LiveInfo {
            return old.copy(
                liveName = if (keys.contains(TUILiveListManager.LiveModifyFlag.NAME)) new.liveName else old.liveName,
                notice = if (keys.contains(TUILiveListManager.LiveModifyFlag.NOTICE)) new.notice else old.notice,
                isMessageDisable = if (keys.contains(TUILiveListManager.LiveModifyFlag.DISABLE_MESSAGE)) new.isMessageDisable else old.isMessageDisable,
                isPublicVisible = if (keys.contains(TUILiveListManager.LiveModifyFlag.PUBLISH)) new.isPublicVisible else old.isPublicVisible,
                seatMode = if (keys.contains(TUILiveListManager.LiveModifyFlag.TAKE_SEAT_MODE)) new.seatMode else old.seatMode,
                seatLayoutTemplateId = if (keys.contains(TUILiveListManager.LiveModifyFlag.SEAT_LAYOUT_TEMPLATE_ID)) new.seatLayoutTemplateId else old.seatLayoutTemplateId,
                coverURL = if (keys.contains(TUILiveListManager.LiveModifyFlag.COVER_URL)) new.coverURL else old.coverURL,
                backgroundURL = if (keys.contains(TUILiveListManager.LiveModifyFlag.BACKGROUND_URL)) new.backgroundURL else old.backgroundURL,
                categoryList = if (keys.contains(TUILiveListManager.LiveModifyFlag.CATEGORY)) new.categoryList else old.categoryList,
                activityStatus = if (keys.contains(TUILiveListManager.LiveModifyFlag.ACTIVITY_STATUS)) new.activityStatus else old.activityStatus
            )
        }

        /**
         * The range is inclusive. Template 1 or 199 is standard, while 0, 200 or a negative ID is
         * not. A non-standard ID enables the unlimited-room API on create and turns QoS off on end
         * or leave.
         */
        fun isStandardSeatLayout(templateId: Int): Boolean {
            return templateId in 1..199
        }
    }

    /**
     * The state is assigned before either observer is registered, so engine callbacks can never
     * reach an instance whose liveListState is unset.
     */
    init {
        val roomObserver = LiveRoomObserver(this)
        val infoObserver = LiveInfoObserver(this)
        liveListState = LiveListState(liveListFlow, liveIdFlow, liveInfoFlow)
        roomEngine.addObserver(roomObserver)
        liveListManager.addObserver(infoObserver)
    }

    override fun addLiveListListener(listener: LiveListListener) {
        listeners.register(listener)
    }

    /**
     * Sends {"api":"enableLiveQos","params":{"enable":enabled}} as an experimental engine call
     * without a result callback. A JSON error is only logged at level 2, and the method returns
     * normally.
     */
    fun setLiveQosEnabled(enabled: Boolean) {
        val jsonObject = JSONObject()
        val paramsObject = JSONObject()
        try {
            jsonObject.put("api", "enableLiveQos")
            paramsObject.put("enable", enabled)
            jsonObject.put("params", paramsObject)
            val jsonObjectStr = jsonObject.toString()
            roomEngine.callExperimentalAPI(jsonObjectStr, null)
        } catch (e: JSONException) {
            logger.log(2, "enableLiveQos:" + Log.getStackTraceString(e))
        }
    }

    override fun createLive(liveInfo: LiveInfo, completionHandler: LiveInfoCompletionHandler?) {
        logger.log(0, "createLive: $liveInfo")
        // Stores are activated for the new liveId before the engine starts the live, so they exist
        // when the callback runs.
        AppScopes.instance.activateStores(liveInfo.liveId)
        if (!isStandardSeatLayout(liveInfo.seatLayoutTemplateId)) {
            val jsonObject = JSONObject()
            val paramsObject = JSONObject()
            try {
                jsonObject.put("api", "enableUnlimitedRoom")
                paramsObject.put("enable", true)
                jsonObject.put("params", paramsObject)
                val jsonObjectStr = jsonObject.toString()
                roomEngine.callExperimentalAPI(jsonObjectStr, null)
            } catch (e: JSONException) {
                logger.log(2, "enableUnlimitedRoom:" + Log.getStackTraceString(e))
            }
        }
        // QoS is switched on for every layout here, but only non-standard layouts switch it off in
        // endLive and leaveLive.
        setLiveQosEnabled(true)
        liveListManager.startLive(liveInfo.toTuiLiveListInfo(), CreateLiveCallback(this, completionHandler))
    }

    override fun endLive(completionHandler: StopLiveCompletionHandler?) {
        // Both the ID and the layout come from liveInfoFlow as it stands at call time, not from
        // the stop result.
        logger.log(0, "endLive: ${liveInfoFlow.value.liveId}")

        if (!isStandardSeatLayout(liveInfoFlow.value.seatLayoutTemplateId)) {
            setLiveQosEnabled(false)
        }
        AppScopes.instance.releaseStores(liveInfoFlow.value.liveId)
        liveListManager.stopLive(StopLiveCallbackAdapter(this, completionHandler))
    }

    override fun fetchLiveList(cursor: String?, count: Int, completionHandler: CompletionHandler?) {
        logger.log(0, "fetchLiveList: $cursor, $count")
        // The callback also gets the requested cursor along with this store.
        liveListManager.fetchLiveList(cursor, count, LiveListCallback(this, cursor, completionHandler))
    }

    override val liveState: LiveListState get() = liveListState

    override fun joinLive(liveID: String?, completionHandler: LiveInfoCompletionHandler?) {
        logger.log(0, "joinLive: $liveID")
        // A null liveID activates stores under an empty string, while the engine still receives
        // null.
        AppScopes.instance.activateStores(liveID ?: "")
        setLiveQosEnabled(true)
        liveListManager.joinLive(liveID, LiveJoinCallback(this, completionHandler))
    }

    /**
     * Follows the same order as endLive: QoS off for non-standard layouts, release stores, then
     * the engine call.
     */
    override fun leaveLive(completionHandler: CompletionHandler?) {
        logger.log(0, "leaveLive: ${liveInfoFlow.value.liveId}")
        if (!isStandardSeatLayout(liveInfoFlow.value.seatLayoutTemplateId)) {
            setLiveQosEnabled(false)
        }
        AppScopes.instance.releaseStores(liveInfoFlow.value.liveId)
        liveListManager.leaveLive(LeaveLiveCallback(this, completionHandler))
    }

    override fun queryMetaData(keys: List<String>, completionHandler: MetaDataCompletionHandler?) {
        logger.log(0, "queryMetaData: $keys")
        // Reads only the given keys; the callback gets this store as well as the handler.
        roomEngine.getRoomMetadata(keys, RoomMetadataCallback(this, completionHandler))
    }

    override fun removeLiveListListener(listener: LiveListListener) {
        listeners.unregister(listener)
    }

    /**
     * Clears only the three state flows. Listeners, engine observers and activated stores stay as
     * they are.
     */
    override fun reset() {
        logger.log(0, "reset")
        liveListFlow.value = listOf()
        liveIdFlow.value = ""
        liveInfoFlow.value = LiveInfo()
    }

    /**
     * Only the flags listed are mapped, in the order of the checks below.
     * The callback still receives the caller's original list.
     */
    override fun updateLiveInfo(liveInfo: LiveInfo, modifyFlagList: List<LiveInfo.ModifyFlag>, completionHandler: CompletionHandler?) {
        logger.log(0, "updateLiveInfo: $liveInfo")
        val tuiLiveInfo = liveInfo.toTuiLiveListInfo()
        // Each supported flag is checked once, so duplicates in the input collapse to one entry.
        // For example, [COVER_URL, LIVE_NAME, COVER_URL] becomes [NAME, COVER_URL].
        val flagList = mutableListOf<TUILiveListManager.LiveModifyFlag>()
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.LIVE_NAME)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.NAME)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.NOTICE)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.NOTICE)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.IS_MESSAGE_DISABLE)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.DISABLE_MESSAGE)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.IS_PUBLIC_VISIBLE)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.PUBLISH)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.SEAT_MODE)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.TAKE_SEAT_MODE)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.COVER_URL)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.COVER_URL)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.BACKGROUND_URL)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.BACKGROUND_URL)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.CATEGORY_LIST)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.CATEGORY)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.ACTIVITY_STATUS)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.ACTIVITY_STATUS)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.SEAT_LAYOUT_TEMPLATE_ID)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.SEAT_LAYOUT_TEMPLATE_ID)
        }
        liveListManager.setLiveInfo(tuiLiveInfo, flagList, UpdateLiveInfoCallback(this, modifyFlagList, completionHandler))
    }

    override fun updateLiveMetaData(metaData: HashMap<String, String>, completionHandler: CompletionHandler?) {
        logger.log(0, "updateLiveMetaData: $metaData")
        // Writes the whole map through the admin metadata call, and the callback gets this store.
        roomEngine.setRoomMetadataByAdmin(metaData, LiveMetaDataCallback(this, completionHandler))
    }
}
