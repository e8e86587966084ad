/*
 * Listens to room engine events and copies the local user's part of them into the device store's
 * observable values. Each callback reads the self user ID from TUIRoomEngine.getSelfInfo() at the
 * moment it runs and ignores entries for other users. Network quality is converted into the
 * store's own NetworkInfo, screen-stream video state becomes ON or OFF, and the self volume entry
 * is written to sharingCount.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.NetworkInfo
import io.trtc.tuikit.atomicxcore.api.NetworkQuality

/**
 * Internal adapter that bridges [TUIRoomObserver] callbacks to the DeviceStore ViewModel:
 * - onUserNetworkQualityChanged → updates viewModel.networkInfo (self only)
 * - onUserVideoStateChanged → updates viewModel.screenShareStatus (self only)
 * - onUserVoiceVolumeChanged → updates viewModel.sharingCount (self only)
 */
internal class RoomObserverAdapter(
    private val viewModel: DeviceStoreImpl
) : TUIRoomObserver() {

    override fun onUserNetworkQualityChanged(networkMap: Map<String, com.tencent.cloud.tuikit.engine.common.TUICommonDefine.NetworkInfo>?) {
        val selfId = TUIRoomEngine.getSelfInfo().userId
        // If the map is null or has no entry for self, the method returns early and the last
        // networkInfo stays in place.
        val networkInfo = networkMap?.get(selfId) ?: return
        // A null engine userId becomes an empty string, while loss and delay values are copied
        // unchanged.
        viewModel.networkInfo.value = NetworkInfo(
            userId = networkInfo.userId ?: "",
            quality = when (networkInfo.quality) {
                // This when is an expression over the engine enum, so it must name every engine
                // quality. A value added to that enum would stop compilation until it is mapped
                // here.
                com.tencent.cloud.tuikit.engine.common.TUICommonDefine.NetworkQuality.UNKNOWN -> NetworkQuality.UNKNOWN
                com.tencent.cloud.tuikit.engine.common.TUICommonDefine.NetworkQuality.EXCELLENT -> NetworkQuality.EXCELLENT
                com.tencent.cloud.tuikit.engine.common.TUICommonDefine.NetworkQuality.GOOD -> NetworkQuality.GOOD
                com.tencent.cloud.tuikit.engine.common.TUICommonDefine.NetworkQuality.POOR -> NetworkQuality.POOR
                com.tencent.cloud.tuikit.engine.common.TUICommonDefine.NetworkQuality.BAD -> NetworkQuality.BAD
                com.tencent.cloud.tuikit.engine.common.TUICommonDefine.NetworkQuality.VERY_BAD -> NetworkQuality.VERY_BAD
                com.tencent.cloud.tuikit.engine.common.TUICommonDefine.NetworkQuality.DOWN -> NetworkQuality.DOWN
            },
            upLoss = networkInfo.upLoss,
            downLoss = networkInfo.downLoss,
            delay = networkInfo.delay
        )
    }

    override fun onUserVideoStateChanged(userId: String, streamType: TUIRoomDefine.VideoStreamType, hasVideo: Boolean, reason: TUIRoomDefine.ChangeReason) {
        val selfId = TUIRoomEngine.getSelfInfo().userId
        // Only the self screen stream counts, so camera changes and other users' changes leave
        // screenShareStatus alone. For example, hasVideo false on the self SCREEN_STREAM gives
        // OFF.
        if (userId == selfId && streamType == TUIRoomDefine.VideoStreamType.SCREEN_STREAM) {
            viewModel.screenShareStatus.value = if (hasVideo) DeviceStatus.ON else DeviceStatus.OFF
        }
    }

    override fun onUserVoiceVolumeChanged(volumeMap: MutableMap<String, Int>) {
        val selfId = TUIRoomEngine.getSelfInfo().userId
        // With no self entry in the map nothing is written, so sharingCount keeps its previous
        // value.
        volumeMap[selfId]?.let { viewModel.sharingCount.value = it }
    }
}
