/*
 * Backs a search screen. It runs a keyword search for accompanies and a paged room search through
 * ApiService, and keeps a per-user search history in MMKV as a JSON array. Network calls run in
 * viewModelScope and set their LiveData directly, while history work runs on Dispatchers.IO and
 * uses postValue. search and searchRoom store their keyword in currentKeyword, which
 * loadMoreSearchRoom reuses when it gets null. searchRoom resets the page counter to 1, so it
 * should come before loadMoreSearchRoom.
 */
package pw.z.evnoren.vm.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

import loadstate.LoadState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.SearchHistory
import pw.z.evnoren.bean.request.SearchRequest
import pw.z.evnoren.bean.request.SearchRoomRequest
import pw.z.evnoren.bean.response.SearchResponse
import pw.z.evnoren.bean.response.SearchRoomRecord
import pw.z.evnoren.bean.response.SearchRoomResponse
import pw.z.imchat.util.AccountHelper

import app.network.ApiProvider
import app.network.ApiService

class SearchViewModel : ViewModel() {
    internal val api: ApiService = ApiProvider.getApiService()

    private val _searchResultList = MutableLiveData<NetResult<List<SearchResponse>?>>()
    val searchResultList: LiveData<NetResult<List<SearchResponse>?>> = _searchResultList

    private val _searchRoomResultList = MutableLiveData<NetResult<List<SearchRoomRecord>?>>()
    val searchRoomResultList: LiveData<NetResult<List<SearchRoomRecord>?>> = _searchRoomResultList

    private val _loadState = MutableLiveData<LoadState>(LoadState.Idle)
    val loadState: LiveData<LoadState> = _loadState

    private val _historyList = MutableLiveData<List<SearchHistory>?>()
    val historyList: LiveData<List<SearchHistory>?> = _historyList

    /**
     * Built once at construction from the user id, so each account reads and writes its own
     * history entry.
     */
    val historyKey = "${AccountHelper.getUserId()}_search_history"

    /** search bar 当前关键词，loadMore / refresh 没传入新关键词时复用 */
    private var currentKeyword: String = ""

    /** searchRoom 分页页码 */
    private var searchRoomCurrentPageNo = 1

    private fun addHistory(keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The "[]" default makes a missing key parse to an empty list.
            val json = MMKV.defaultMMKV().getString(historyKey, "[]")
            val type = object : TypeToken<List<SearchHistory>>() {}.type
            val list = GsonUtils.fromJson<MutableList<SearchHistory>>(json, type)!!
            // Dropping any earlier entry with the same keyword keeps keywords unique, so searching
            // "tea" twice leaves one "tea" entry carrying the newer time.
            list.removeAll { it.keyword == keyword }
            val item = SearchHistory().apply {
                this.keyword = keyword
                time = System.currentTimeMillis()
            }
            list.add(item)
            val newJson = GsonUtils.toJson(list)
            MMKV.defaultMMKV().putString(historyKey, newJson)
            // The fresh JSON is handed over directly, so getHistoryList does not read MMKV again.
            getHistoryList(newJson)
        }
    }

    fun clearHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            MMKV.defaultMMKV().putString(historyKey, "[]")
            // Publishes an empty list to match the emptied store.
            getHistoryList("[]")
        }
    }

    /**
     * 加载更多房间（下一页）
     * @param keyword 为null则复用上一次的关键词
     */
    fun loadMoreSearchRoom(keyword: String? = null) {
        _loadState.postValue(LoadState.Loading)
        viewModelScope.launch {
            // safeApiCall turns the call's outcome into a NetResult, which the two checks below
            // branch on.
            val response = safeApiCall {
                api.searchHomeRooms(
                    SearchRoomRequest(
                        pageNo = searchRoomCurrentPageNo,
                        pageSize = 20,
                        fuzzymatch = keyword ?: currentKeyword
                    )
                )
            }
            if (response is NetResult.Success) {
                val page: SearchRoomResponse = response.data
                // With pages = 3, a response with pageNo = 2 gives hasMore true and one with
                // pageNo = 3 gives false.
                val hasMore = page.pages > page.pageNo
                val records = page.records
                // The counter moves on only after a non-empty page, so after an empty page the
                // next call asks for the same page number again.
                if (!records.isNullOrEmpty()) {
                    searchRoomCurrentPageNo++
                }
                _loadState.postValue(LoadState.Loaded(isRefresh = false, hasMore = hasMore))
                // Null records become an empty list, so observers always get a success carrying a
                // list.
                _searchRoomResultList.value = NetResult.success(page.records ?: emptyList())
            }
            if (response is NetResult.Failure) {
                _loadState.postValue(LoadState.Error(response.exception, isRefresh = false))
                _searchRoomResultList.value = NetResult.failure(response.exception)
            }
        }
    }

    fun search(keyword: String) {
        // Stored so a later loadMoreSearchRoom(null) pages rooms for this keyword.
        currentKeyword = keyword
        // Every accompany search is added to history. Room searches are not.
        addHistory(keyword)
        viewModelScope.launch {
            // Observers see the loading state before the request starts.
            _searchResultList.value = NetResult.loading()
            val response = safeApiCall { api.searchAccompanies(SearchRequest(keyword)) }
            if (response is NetResult.Success) {
                _searchResultList.value = NetResult.success(response.data)
            }
            if (response is NetResult.Failure) {
                _searchResultList.value = NetResult.failure(response.exception)
            }
        }
    }

    /**
     * 搜索房间（第一页）
     * @param keyword 关键词，为null则复用上一次的关键词
     * @param isRefresh 是否下拉刷新
     */
    fun searchRoom(keyword: String? = null, isRefresh: Boolean = false) {
        if (keyword != null) {
            // A null keyword keeps the previous currentKeyword, which the request below then uses.
            currentKeyword = keyword
        }
        // The reset happens before the request. After a non-empty first page the counter is 2, so
        // loadMoreSearchRoom then fetches page 2.
        searchRoomCurrentPageNo = 1
        _loadState.postValue(if (isRefresh) LoadState.Refreshing else LoadState.LoadingMore)
        viewModelScope.launch {
            _searchRoomResultList.value = NetResult.loading()
            val response = safeApiCall {
                api.searchHomeRooms(
                    SearchRoomRequest(
                        pageNo = searchRoomCurrentPageNo,
                        pageSize = 20,
                        fuzzymatch = keyword ?: currentKeyword
                    )
                )
            }
            if (response is NetResult.Success) {
                val page: SearchRoomResponse = response.data
                val hasMore = page.pages > page.pageNo
                val records = page.records
                if (!records.isNullOrEmpty()) {
                    searchRoomCurrentPageNo++
                }
                _loadState.postValue(LoadState.Loaded(isRefresh, hasMore))
                _searchRoomResultList.value = NetResult.success(page.records ?: emptyList())
            }
            if (response is NetResult.Failure) {
                _loadState.postValue(LoadState.Error(response.exception, isRefresh))
                _searchRoomResultList.value = NetResult.failure(response.exception)
            }
        }
    }

    /**
     * Parses the given json when there is one, otherwise the stored history. A null parse result
     * becomes an empty list.
     */
    fun getHistoryList(json: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val type = object : TypeToken<List<SearchHistory>>() {}.type
            val list: MutableList<SearchHistory> = GsonUtils.fromJson<MutableList<SearchHistory>>(
                json ?: MMKV.defaultMMKV().getString(historyKey, "[]"), type
            ) ?: ArrayList()
            // Sorts newest first by time. Lists of zero or one entry are left as they are.
            if (list.size > 1) list.sortWith(compareByDescending { it.time })
            // postValue is used because this runs on the IO dispatcher.
            _historyList.postValue(list)
        }
    }
}
