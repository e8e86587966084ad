/*
 * Mirrors each emitted seat list into the shared core state. Seats of the current live become
 * room-engine seat objects, and users with the microphone or camera on fill the audio and video
 * stream sets.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.SeatInfo
import kotlinx.coroutines.flow.FlowCollector

class SeatListCollector(private val roomStore: CoreStateProvider) : FlowCollector<List<SeatInfo>> {

	override suspend fun emit(seatList: List<SeatInfo>) {
		val ls = roomStore.coreState.coGuestState.seatList as MutableLiveData<List<TUIRoomDefine.SeatInfo>>
		val currentRoomId = roomStore.liveId

		// Seats whose user's live ID differs from the store's liveId are dropped from the seat
		// list.
		val tuiRoomSeatList = seatList.filter { seatInfo ->
			currentRoomId == seatInfo.userInfo.liveId
		}.map {
			TUIRoomDefine.SeatInfo().apply {
				index = it.index
				userId = it.userInfo.userId
				userName = it.userInfo.name
				nameCard = it.userInfo.name
				avatarUrl = it.userInfo.avatarURL
				roomId = it.userInfo.liveId
				isLocked = it.isLocked
				// The engine's lock flags are the inverse of the permission flags.
				isVideoLocked = !it.userInfo.allowOpenCamera
				isAudioLocked = !it.userInfo.allowOpenMicrophone
			}
		}
		ls.value = tuiRoomSeatList

		val currentRoomAudioList = roomStore.coreState.userState.hasAudioStreamUserList as MutableLiveData<Set<String>>
		val currentRoomVideoList = roomStore.coreState.userState.hasVideoStreamUserList as MutableLiveData<Set<String>>

		// Unlike the seat list, the audio and video sets are built from every emitted seat, not
		// only the current live's.
		val audioSet = seatList.filter { seatInfo ->
			seatInfo.userInfo.microphoneStatus == DeviceStatus.ON
		}.map {
			it.userInfo.userId
		}.toSet()
		currentRoomAudioList.value = audioSet

		val videoSet = seatList.filter { seatInfo ->
			seatInfo.userInfo.cameraStatus == DeviceStatus.ON
		}.map {
			it.userInfo.userId
		}.toSet()
		currentRoomVideoList.value = videoSet
	}
}
