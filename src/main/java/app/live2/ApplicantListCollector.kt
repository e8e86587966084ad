/*
 * Maps each emitted applicant list to room-engine user objects and stores them as a set in the
 * shared co-guest LiveData.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

class ApplicantListCollector(private val roomStore: CoreStateProvider) : FlowCollector<List<LiveUserInfo>> {

	override suspend fun emit(applicantList: List<LiveUserInfo>) {
		val ls = roomStore.coreState.coGuestState.applicantList as MutableLiveData<Set<TUIRoomDefine.UserInfo>>
		val tuiUserList = applicantList.map {
			TUIRoomDefine.UserInfo().apply {
				userId = it.userId
				userName = it.userName
				avatarUrl = it.avatarURL
			}
		}.toSet()
		// setValue must run on the main thread, so this collector has to be collected there.
		ls.value = tuiUserList
	}
}
