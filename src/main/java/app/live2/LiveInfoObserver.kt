/*
 * Reacts to live room changes from the live list manager. It converts the engine LiveInfo and
 * merges only the flagged fields, both into the store's current live and into the matching entry
 * of its live list.
 */
package app.live2

import app.util.toLiveInfo
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import kotlinx.coroutines.flow.update

class LiveInfoObserver(private val viewModel: LiveListStoreImpl) : TUILiveListManager.Observer() {
    override fun onLiveInfoChanged(liveInfo: TUILiveListManager.LiveInfo, modifyFlagList: MutableList<TUILiveListManager.LiveModifyFlag>) {
        viewModel.logger.info("onLiveInfoChanged: $liveInfo, $modifyFlagList")
        val newLiveInfo = liveInfo.toLiveInfo()
        
        // Update liveInfoFlow if it's the current live
        val currentLiveInfo = viewModel.liveInfoFlow.value
        if (newLiveInfo.liveId == currentLiveInfo.liveId) {
            viewModel.liveInfoFlow.update { LiveListStoreImpl.mergeLiveInfo(it, newLiveInfo, modifyFlagList) }
        }
        
        // Update liveListFlow
        val currentLiveList = viewModel.liveListFlow.value
        val index = currentLiveList.indexOfFirst { it.liveId == newLiveInfo.liveId }
        // Rooms that are absent from the list are ignored rather than appended.
        if (index == -1) return
        val newList = currentLiveList.toMutableList()
        newList[index] = LiveListStoreImpl.mergeLiveInfo(currentLiveList[index], newLiveInfo, modifyFlagList)
        // A fresh list is assigned so the flow receives a new value rather than an in-place change
        // to the old one.
        viewModel.liveListFlow.value = newList
    }
}
