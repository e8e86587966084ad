/*
 * Backs the channel screens: it loads and arranges the user's channel list, joins and quits
 * channels, pages through one channel's members, and promotes, demotes or removes members. Each
 * operation starts a coroutine in viewModelScope, wraps the api call in safeApiCall and posts a
 * NetResult to its own private MutableLiveData, which is exposed read-only. mTempChannel feeds the
 * debug channel layout and is cleared once the server list contains it. findPageNo,
 * enableFindLoadMore and the query fields carry member paging state, so the first-page query must
 * run before any load-more. The notify methods rewrite the current lists locally, with no network
 * call.
 */
package pw.z.evnoren.vm.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network.ApiProvider
import app.network.ApiService
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.adapter.ChannelFragmentAdapter
import pw.z.evnoren.bean.request.CancelAdminRequest
import pw.z.evnoren.bean.request.FindPageByChannelIdRequest
import pw.z.evnoren.bean.request.JoinChannelRequest
import pw.z.evnoren.bean.request.KickChannelRequest
import pw.z.evnoren.bean.request.QuitChannelRequest
import pw.z.evnoren.bean.request.SetAdminRequest
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.bean.response.ChannelUserItem
import pw.z.imchat.util.AccountHelper

class ChannelUserViewModel : ViewModel() {

    companion object {
        /**
         * Page size sent with every member query. A page that returns exactly this many records is
         * taken to mean more may follow.
         */
        const val FIND_PAGE_SIZE = 10
    }

    private val api: ApiService = ApiProvider.getApiService()
    /**
     * Channel shown in the debug layout below the add item, marked as temporary. getChannelList
     * clears it once the fetched list has an item with the same id. The release layout ignores it.
     */
    var mTempChannel: ChannelItem? = null
    /**
     * After each successful member page, this holds the id of the last member in the posted list,
     * and queryFuzzymatch holds the search text. The load-more method does not read these fields;
     * it uses its own parameters, so callers pass these values back in.
     */
    var queryEndId: String? = null
    var queryFuzzymatch: String? = null

    //region --渠道列表--
    private val _channelList = MutableLiveData<NetResult<Pair<String?, List<ChannelItem>>>>()
    /**
     * The first value of the pair is an update id. getChannelList always posts null, and
     * notifyChannelListChange posts whatever it is given.
     */
    val liveChannelList:LiveData<NetResult<Pair<String?, List<ChannelItem>>>>
        get() = _channelList

    /**
     * On this stream a failed request is posted as a success with an empty list, so observers
     * never see a failure or loading state here.
     */
    fun getChannelList() {
        viewModelScope.launch(getExceptionHandler()) {
            val result = safeApiCall {
                api.getUserChannels(AccountHelper.getUserId())
            }
            when (result) {
                is NetResult.Success -> {
                    val channelList = result.data
                    //有临时的渠道,进行比对，如果存在，为正确数据，如果不存在，为 错误数据
                    mTempChannel?.let { channelItem ->
                        val exist = channelList.any { it.id == channelItem.id }
                        // The temp channel is cleared only when the server now returns it.
                        // Otherwise it stays and keeps appearing in the debug layout.
                        if (exist) {
                            mTempChannel = null
                        }
                    }
                    val allList = sortChannelList(channelList)
                    _channelList.postValue(NetResult.success(Pair(null, allList)))
                }
                is NetResult.Failure -> {
                    //请求失败，返回空
                    val err = result.exception
                    _channelList.postValue(NetResult.success(Pair(null, emptyList())))
                }
                else -> {}
            }
        }
    }


    /**
     * 对获取到的频道列表进行数据排序
     */
    private fun sortChannelList(channelList: List<ChannelItem>): List<ChannelItem> {
        // Debug builds get the full layout with its fixed entries. Release builds get at most the
        // single official channel.
        return if (isDebugMode()) {
            sortChannelListTest(channelList)
        } else {
            sortChannelListRelease(channelList)
        }
    }

    /**
     * 获取显示的数据，只保留官方频道
     */
    private fun sortChannelListRelease(records: List<ChannelItem>): List<ChannelItem> {
        // Returns the first record with isOfficial set, or an empty list if there is none. Any
        // later official records are dropped.
        val allList = ArrayList<ChannelItem>()
        val channelItem = records.firstOrNull {
            it.isOfficial
        }
        channelItem?.let {
            allList.add(it)
        }
        return allList
    }

    /**
     * Builds this order: a home item (found or created), the first official channel if any, an add
     * item (found or created), then a line and the marked temp channel if one exists, then a line,
     * then every non-official normal-type record in server order. Example: records [official O,
     * normal A, normal B] with no home, add or temp give [newHome, O, newAdd, line, A, B]. With
     * temp T they give [newHome, O, newAdd, line, T, line, A, B].
     */
    private fun sortChannelListTest(records: List<ChannelItem>): List<ChannelItem> {
        val allList = ArrayList<ChannelItem>()
        var channelItem = records.firstOrNull {
            ChannelFragmentAdapter.isHomeType(it.type)
        }
        if (channelItem == null) {
            channelItem = ChannelFragmentAdapter.createHomeItem()
        }
        channelItem.let {
            allList.add(it)
        }
        channelItem = records.firstOrNull {
            it.isOfficial
        }
        channelItem?.let {
            allList.add(it)
        }
        channelItem = records.firstOrNull {
            ChannelFragmentAdapter.isAddType(it.type)
        }
        if (channelItem == null) {
            channelItem = ChannelFragmentAdapter.createAddItem()
        }
        channelItem.let {
            allList.add(it)
        }
        mTempChannel?.let {
            val item = ChannelFragmentAdapter.createLineItem()
            allList.add(item)

            //有临时渠道，放在添加 item 的下面
            allList.add(ChannelFragmentAdapter.markAsTemp(it))
        }
        val item = ChannelFragmentAdapter.createLineItem()
        allList.add(item)

        // Official records are excluded here so the official channel added above does not appear
        // twice.
        val normalList = records.filter {
            !it.isOfficial &&
                    ChannelFragmentAdapter.isNormalType(it.type)
        }
        allList.addAll(normalList)
        return allList
    }


    /**
     * Re-sorts a list supplied by the caller and posts it with updateId, so observers can tell
     * which entry changed. postValue lets this run from any thread.
     */
    fun notifyChannelListChange(updateId: String? = null, channelList: List<ChannelItem>) {
        val allList = sortChannelList(channelList)
        _channelList.postValue(NetResult.success(updateId to allList))
    }
    //endregion

    //region --加入渠道--
    private val _joinChannelResult = MutableLiveData<NetResult<Pair<Any, ChannelItem>>>()
    val liveJoinChannelResult: LiveData<NetResult<Pair<Any, ChannelItem>>>
        get() = _joinChannelResult


    /**
     * Posts loading first. On success it pairs the server data with the channelItem passed in, so
     * the observer knows which channel was joined. The id is sent as a string.
     */
    fun joinChannel(channelItem: ChannelItem) {
        viewModelScope.launch {
            _joinChannelResult.postValue(NetResult.loading())
            val result = safeApiCall {
                api.joinChannel(
                    JoinChannelRequest(
                        channelItem.id.toString(),
                        AccountHelper.getUserId()
                    )
                )
            }
            when (result) {
                is NetResult.Success -> {
                    val ret = result.data
                    _joinChannelResult.postValue(NetResult.success(Pair(ret, channelItem)))
                }
                is NetResult.Failure -> {
                    _joinChannelResult.postValue(NetResult.failure(result.exception))
                }
                else -> {}
            }
        }
    }
    //endregion

    //region --退出渠道--
    private val _exitChannelResult = MutableLiveData<NetResult<Any>>()
    val liveExitChannelResult: LiveData<NetResult<Any>>
        get() = _exitChannelResult

    /**
     * Posts loading, then the raw server data or the failure exception.
     */
    fun exitChannel(channelId: String) {
        viewModelScope.launch {
            _exitChannelResult.postValue(NetResult.loading())
            val result = safeApiCall {
                api.quitChannel(
                    QuitChannelRequest(
                        channelId,
                        AccountHelper.getUserId()
                    )
                )
            }
            when (result) {
                is NetResult.Success -> {
                    _exitChannelResult.postValue(NetResult.success(result.data))
                }
                is NetResult.Failure -> {
                    _exitChannelResult.postValue(NetResult.failure(result.exception))
                }
                else -> {}
            }
        }
    }
    //endregion

    //region --分页查询渠道用户列表--
    private val _channelUserList = MutableLiveData<NetResult<List<ChannelUserItem>>>()
    val liveChannelUserList: LiveData<NetResult<List<ChannelUserItem>>>
        get() = _channelUserList
    /**
     * 1-based page number. It is reset by the first-page query and incremented by load-more. It is
     * rolled back when a load-more page fails or comes back empty, so the next attempt asks for
     * the same page again.
     */
    private var findPageNo = 1
    /**
     * True only while the last page came back full. Any failure sets it to false.
     */
    var enableFindLoadMore = true

    /**
     * The arguments are stored in the fields at once. The request itself always starts at page 1
     * and sends null as its end id, so the queryEndId argument only reaches the field, and a
     * success then overwrites it.
     */
    fun channelUserFindPageByChannelId(
        channelId: String,
        queryEndId: String? = null,
        queryFuzzymatch: String? = null,
    ) {
        this.queryEndId = queryEndId
        this.queryFuzzymatch = queryFuzzymatch
        viewModelScope.launch(getExceptionHandler()) {
            findPageNo = 1
            _channelUserList.postValue(NetResult.loading())
            val result = safeApiCall {
                api.findChannelMembersPage(
                    FindPageByChannelIdRequest(
                        findPageNo, FIND_PAGE_SIZE, channelId, null,
                        queryFuzzymatch
                    )
                )
            }
            when (result) {
                is NetResult.Success -> {
                    val records = result.data.records
                    val resultList = ArrayList(records ?: emptyList())
                    // Example: 10 records give true, and 7 records give false.
                    enableFindLoadMore = resultList.size == FIND_PAGE_SIZE
                    _channelUserList.postValue(NetResult.success(resultList))

                    // Records the cursor for the next load-more call. It becomes null when the
                    // page is empty.
                    this@ChannelUserViewModel.queryEndId = resultList.lastOrNull()?.id
                    this@ChannelUserViewModel.queryFuzzymatch = queryFuzzymatch
                }
                is NetResult.Failure -> {
                    _channelUserList.postValue(NetResult.failure(result.exception))
                    enableFindLoadMore = false
                }
                else -> {}
            }
        }
    }

    /**
     * The page number is bumped before the request. On success, the new records are appended after
     * previousData, so the posted list is the whole list gathered so far. Between the old list and
     * the merged one, observers briefly receive loading.
     */
    fun loadMoreFindPageChannelUserList(
        channelId: String,
        queryEndId: String? = null,
        queryFuzzymatch: String? = null,
        previousData: List<ChannelUserItem>,
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            findPageNo++
            _channelUserList.postValue(NetResult.loading())
            val result = safeApiCall {
                api.findChannelMembersPage(
                    FindPageByChannelIdRequest(
                        findPageNo, FIND_PAGE_SIZE, channelId,
                        queryEndId, queryFuzzymatch
                    )
                )
            }
            when (result) {
                is NetResult.Success -> {
                    val resultData = result.data
                    val dataList = ArrayList<ChannelUserItem>()
                    resultData.records?.let { list ->
                        if (list.isEmpty()) {
                            // An empty page undoes the increment so a retry asks for the same
                            // page.
                            findPageNo--
                        }
                        dataList.addAll(list)
                    }
                    // This is measured before previousData is prepended, so it reflects only the
                    // new page. Example: 10 earlier items plus 10 new ones give true; plus 3 new
                    // ones give false.
                    enableFindLoadMore = dataList.size == FIND_PAGE_SIZE
                    dataList.addAll(0, previousData)
                    _channelUserList.postValue(NetResult.success(dataList))
                    // This is the last new record, or the last earlier one when the page was
                    // empty.
                    this@ChannelUserViewModel.queryEndId = dataList.lastOrNull()?.id
                    this@ChannelUserViewModel.queryFuzzymatch = queryFuzzymatch
                }
                is NetResult.Failure -> {
                    findPageNo--
                    _channelUserList.postValue(NetResult.failure(result.exception))
                    enableFindLoadMore = false
                }
                else -> {}
            }
        }
    }

    /**
     * Acts only when the current value is a Success. It changes the first user with a matching
     * userId to role "2" in place, then reposts the same list instance. With no match, the list is
     * reposted unchanged.
     */
    fun notifyChannelUserListSetAdmin(userId: String?) {
        liveChannelUserList.value?.let {
            if (it is NetResult.Success) {
                val list = it.data
                list.firstOrNull { user ->
                    user.userId == userId
                }?.let { user ->
                    user.role = "2"
                }
                _channelUserList.postValue(NetResult.success(list))
            }
        }
    }

    /**
     * Same in-place update as the set-admin version, but it sets role "3" on the first matching
     * user.
     */
    fun notifyChannelUserListCancelAdmin(userId: String?) {
        liveChannelUserList.value?.let {
            if (it is NetResult.Success) {
                val list = it.data
                list.firstOrNull { user ->
                    user.userId == userId
                }?.let { user ->
                    user.role = "3"
                }
                _channelUserList.postValue(NetResult.success(list))
            }
        }
    }

    /**
     * Builds a new list without every user whose userId matches, then posts it. A null userId
     * removes the users whose userId is null.
     */
    fun notifyChannelUserListKickChannel(userId: String?) {
        liveChannelUserList.value?.let {
            if (it is NetResult.Success) {
                val list = it.data
                val value = list.filter { user ->
                    user.userId != userId
                }
                _channelUserList.postValue(NetResult.success(value))
            }
        }
    }
    //endregion

    //region --设置管理员--
    private val _setAdminResult = MutableLiveData<NetResult<Pair<Any, Int>>>()
    val liveSetAdminResult: LiveData<NetResult<Pair<Any, Int>>>
        get() = _setAdminResult

    /**
     * Pairs the server data with the caller's position, so the observer can tell which row the
     * result belongs to.
     */
    fun setAdmin(channelId: String, userId: String, position: Int) {
        viewModelScope.launch {
            _setAdminResult.postValue(NetResult.loading())
            val result = safeApiCall {
                api.setChannelAdmin(
                    SetAdminRequest(channelId, userId)
                )
            }
            when (result) {
                is NetResult.Success -> {
                    _setAdminResult.postValue(NetResult.success(Pair(result.data, position)))
                }
                is NetResult.Failure -> {
                    _setAdminResult.postValue(NetResult.failure(result.exception))
                }
                else -> {}
            }
        }
    }
    //endregion

    //region --取消管理员--
    private val _cancelAdminResult = MutableLiveData<NetResult<Pair<Any, Int>>>()
    val liveCancelAdminResult: LiveData<NetResult<Pair<Any,Int>>>
        get() = _cancelAdminResult

    /**
     * Same flow as setAdmin, but it calls the cancel-admin endpoint and posts to its own stream.
     */
    fun cancelAdmin(channelId: String, userId: String, position: Int) {
        viewModelScope.launch {
            _cancelAdminResult.postValue(NetResult.loading())
            val result = safeApiCall {
                api.cancelChannelAdmin(
                    CancelAdminRequest(
                        channelId,
                        userId,
                    ))
            }
            when (result) {
                is NetResult.Success -> {
                    _cancelAdminResult.postValue(NetResult.success(Pair(result.data,position)))
                }
                is NetResult.Failure -> {
                    _cancelAdminResult.postValue(NetResult.failure(result.exception))
                }
                else -> {}
            }
        }
    }
    //endregion

    //region --踢出频道--
    private val _kickChannelResult = MutableLiveData<NetResult<Pair<Any,Int>>>()
    val liveKickChannelResult: LiveData<NetResult<Pair<Any,Int>>>
        get() = _kickChannelResult

    /**
     * Same flow as setAdmin. On success it pairs the kick result with position; the member list is
     * not changed here.
     */
    fun channelUserKickChannel(channelId: String, userId: String, position: Int) {
        viewModelScope.launch {
            _kickChannelResult.postValue(NetResult.loading())
            val result = safeApiCall {
                api.kickChannelMember(
                    KickChannelRequest(channelId, userId)
                )
            }
            when (result) {
                is NetResult.Success -> {
                    _kickChannelResult.postValue(NetResult.success(Pair(result.data, position)))
                }
                is NetResult.Failure -> {
                    _kickChannelResult.postValue(NetResult.failure(result.exception))
                }
                else -> {}
            }
        }
    }
    //endregion
}
