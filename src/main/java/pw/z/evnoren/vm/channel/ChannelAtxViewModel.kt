/*
 * Keeps a most-recent-first list of visited channel ids in MMKV, stored as JSON of a
 * FindByChannelIdsRequest, and loads the matching channels into LiveData.
 * addRecentlyVisitedChannel rewrites the stored list on the IO dispatcher and then passes the
 * merged list to getRecentlyVisitedChannels. That method reads the stored list instead when it is
 * called without ids. The fetched channels are reordered to follow the id list before they are
 * posted.
 */
package pw.z.evnoren.vm.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import app.network.ApiService
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.bean.request.FindByChannelIdsRequest
import pw.z.evnoren.bean.response.ChannelItem

class ChannelAtxViewModel : ViewModel() {
    private val api: ApiService = ApiProvider.getApiService()

    private var _recentlyVisitedChannels: MutableLiveData<NetResult<List<ChannelItem>>> =
        MutableLiveData()
    val liveRecentlyVisitedChannels: LiveData<NetResult<List<ChannelItem>>> =
        _recentlyVisitedChannels

    /**
     * 添加最近访问的频道
     * @param channelItem 频道
     */
    fun addRecentlyVisitedChannel(channelItem: ChannelItem) {
        // A channel without an id is ignored: nothing is stored or loaded.
        val channelId = channelItem.id ?: return
        viewModelScope.launch(Dispatchers.IO + getExceptionHandler()) {
            val ids: MutableList<String> = ArrayList()
            // The new id goes first and the stored ids follow with any copy of it removed. For
            // example, stored [b, a, c] becomes [a, b, c] when a is visited, so revisiting moves a
            // channel to the front.
            ids.add(0, channelId)

            // 更新频道ID列表
            val findByChannelIdsRequestJson =
                MMKV.defaultMMKV().getString("key_recently_channel_ids", null)
            if (findByChannelIdsRequestJson != null) {
                ids.addAll(
                    GsonUtils.fromJson(
                        findByChannelIdsRequestJson,
                        FindByChannelIdsRequest::class.java
                    ).channelIds
                        .filter { it != channelId }  // 去掉已经保存的相同频道ID
                )
            }

            // Only the first MAX_ID_COUNT ids are saved. The list passed on below is untrimmed and
            // can hold one more id than that.
            MMKV.defaultMMKV().putString(
                "key_recently_channel_ids",
                GsonUtils.toJson(FindByChannelIdsRequest(ids.take(MAX_ID_COUNT)))
            )

            getRecentlyVisitedChannels(ids)
        }
    }

    fun getRecentlyVisitedChannels(channelIds: List<String>? = null) {
        viewModelScope.launch(getExceptionHandler()) {
            _recentlyVisitedChannels.postValue(NetResult.loading())
            // This list is filled inside the API block and read after it to restore visit order.
            val sortedChannelIds = ArrayList<String>()
            val result = safeApiCall {
                val ids = channelIds?.let {
                    FindByChannelIdsRequest(channelIds)
                } ?: GsonUtils.fromJson(
                    MMKV.defaultMMKV().getString("key_recently_channel_ids", null),
                    FindByChannelIdsRequest::class.java
                )
                sortedChannelIds.addAll(ids.channelIds)
                api.findChannelsByIds(ids!!)
            }

            if (result is NetResult.Success) {
                // indexOf gives each channel its position in the id list. A channel whose id is
                // absent gets -1 and sorts to the front. take then caps the result at MAX_ID_COUNT
                // entries.
                _recentlyVisitedChannels.postValue(
                    NetResult.success(
                        // 按最近访问的顺序排序
                        result.data.sortedBy { sortedChannelIds.indexOf(it.id) }.take(MAX_ID_COUNT)
                    )
                )
            }

            if (result is NetResult.Failure) {
                _recentlyVisitedChannels.postValue(NetResult.failure(result.exception))
            }
        }
    }

    companion object {
        /**
         * This caps both the number of ids saved and the number of channels posted.
         */
        private const val MAX_ID_COUNT = 10
    }
}
