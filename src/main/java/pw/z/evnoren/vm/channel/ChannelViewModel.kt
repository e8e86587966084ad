/*
 * Exposes channel network operations to the UI as LiveData streams: create, delete, rename, avatar
 * change, search, hot list and detail. Each request method launches a coroutine in viewModelScope,
 * posts Loading to its own private MutableLiveData, runs the API call through safeApiCall, and
 * then posts Success or Failure. Observers only see the read-only LiveData views. Each operation
 * has its own stream, so results of different operations never overwrite each other. Repeated
 * calls to one method share that method's stream.
 */
package pw.z.evnoren.vm.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.ChannelAvatarModifyRequest
import pw.z.evnoren.bean.request.ChannelNameModifyRequest
import pw.z.evnoren.bean.request.CreateChannelRequest
import pw.z.evnoren.bean.request.SearchChannelRequest
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.imchat.bean.UpLoadResult
import pw.z.imchat.util.AccountHelper
import app.network.ApiProvider

/**
 * Owns every private stream, so only this class can push values and observers are limited to
 * reading.
 */
class ChannelViewModel : ViewModel() {
    /**
     * The service is fetched once per ViewModel instance and reused by every request method.
     */
    private val api = ApiProvider.getApiService()


    private val _hotChannels: MutableLiveData<NetResult<List<ChannelItem>>> =
        MutableLiveData()
    val liveHotChannels: LiveData<NetResult<List<ChannelItem>>> =
        _hotChannels

    private val _searchedChannels: MutableLiveData<NetResult<List<ChannelItem>>> =
        MutableLiveData()
    val liveSearchedChannels: LiveData<NetResult<List<ChannelItem>>> =
        _searchedChannels

    private val _channelDetail: MutableLiveData<NetResult<ChannelItem>> =
        MutableLiveData()
    val liveChannelDetail: LiveData<NetResult<ChannelItem>> =
        _channelDetail


    /**
     * Holds a bare ChannelItem without a NetResult wrapper, because only
     * notifyChannelDetailChanged fills it and no request or Loading state is involved.
     */
    private val _changedChannelDetail: MutableLiveData<ChannelItem> =
        MutableLiveData()
    val liveChangedChannelDetail: LiveData<ChannelItem> =
        _changedChannelDetail

    private val _createChannel: MutableLiveData<NetResult<ChannelItem>> =
        MutableLiveData()
    val liveCreateChannel: LiveData<NetResult<ChannelItem>> =
        _createChannel

    private val _deleteChannel: MutableLiveData<NetResult<Any>> =
        MutableLiveData()
    val liveDeleteChannel: LiveData<NetResult<Any>> =
        _deleteChannel

    /**
     * The Pair keeps the server response together with the UpLoadResult the caller passed in, so
     * an observer knows which upload was applied.
     */
    private val _modifyChannelAvatar: MutableLiveData<NetResult<Pair<Any, UpLoadResult>>> =
        MutableLiveData()
    val liveModifyChannelAvatar: LiveData<NetResult<Pair<Any, UpLoadResult>>> =
        _modifyChannelAvatar

    private val _modifyChannelName: MutableLiveData<NetResult<Any>> =
        MutableLiveData()
    val liveModifyChannelName: LiveData<NetResult<Any>> =
        _modifyChannelName

    fun channelAvatarModify(channelId: String, uploadResult: UpLoadResult) {
        viewModelScope.launch {
            _modifyChannelAvatar.postValue(NetResult.Loading())
            // Only the upload's cosPath is sent to the server; the rest of uploadResult is only
            // echoed back on success.
            val result = safeApiCall { api.modifyChannelAvatar(ChannelAvatarModifyRequest(channelId, uploadResult.cosPath)) }


            // Any NetResult variant other than Success or Failure posts nothing, so the stream
            // keeps its Loading value in that case.
            when (result) {
                is NetResult.Success -> _modifyChannelAvatar.postValue(NetResult.Success(Pair(result.data, uploadResult)))
                is NetResult.Failure -> _modifyChannelAvatar.postValue(NetResult.Failure(result.exception))
                else -> {}
            }

        }
    }

    fun channelCreate(channelName: String, channelAvatar: String) {
        viewModelScope.launch {
            _createChannel.postValue(NetResult.Loading())
            // The creator id is read from AccountHelper at call time, not when the ViewModel was
            // built.
            val result = safeApiCall { api.createChannel(CreateChannelRequest(channelName, channelAvatar, AccountHelper.getUserId())) }


            // The result is rewrapped in a fresh NetResult matching the stream's declared type
            // instead of being posted as is.
            when (result) {
                is NetResult.Success -> _createChannel.postValue(NetResult.Success(result.data))
                is NetResult.Failure -> _createChannel.postValue(NetResult.Failure(result.exception))
                else -> {}
            }
        }
    }

    fun channelDelete(channelId: String) {
        viewModelScope.launch {
            _deleteChannel.postValue(NetResult.Loading())
            val result = safeApiCall { api.deleteChannel(channelId) }
            when (result) {
                is NetResult.Success -> _deleteChannel.postValue(NetResult.Success(result.data))
                is NetResult.Failure -> _deleteChannel.postValue(NetResult.Failure(result.exception))
                else -> {}
            }
        }
    }

    fun channelNameModify(channelId: String, channelName: String) {
        viewModelScope.launch {
            _modifyChannelName.postValue(NetResult.Loading())
            val result = safeApiCall { api.modifyChannelName(ChannelNameModifyRequest(channelId, channelName)) }
            when (result) {
                is NetResult.Success -> _modifyChannelName.postValue(NetResult.Success(result.data))
                is NetResult.Failure -> _modifyChannelName.postValue(NetResult.Failure(result.exception))
                else -> {}
            }
        }
    }

    fun findByChannelNameOrChannelNo(query: String) {
        viewModelScope.launch {
            _searchedChannels.postValue(NetResult.Loading())

            // Parsing happens inside safeApiCall. For example, "12345" parses to 12345 and sends
            // channelNo "12345" with channelName null. "abc" fails to parse and sends channelNo
            // null with channelName "abc". "007" becomes channelNo "7" because Long formatting
            // drops leading zeros.
            val result = safeApiCall {
                // A numeric query searches by channel number, anything else by channel name
                val isDigit = query.toLongOrNull()
                // Exactly one of the two request fields is non-null for any query.
                api.searchChannels(
                    SearchChannelRequest(
                        channelNo = isDigit?.toString(),
                        channelName = if (isDigit == null) query else null
                    )
                )
            }

            when (result) {
                is NetResult.Success -> _searchedChannels.postValue(NetResult.Success(result.data))
                is NetResult.Failure -> _searchedChannels.postValue(NetResult.Failure(result.exception))
                else -> {}
            }
        }
    }

    /**
     * Takes no input; each call refetches the whole hot list and replaces the previous value on
     * liveHotChannels.
     */
    fun findByHotness() {
        viewModelScope.launch {
            _hotChannels.postValue(NetResult.Loading())

            val result = safeApiCall {
                api.getHotChannels()
            }

            when (result) {
                is NetResult.Success -> _hotChannels.postValue(NetResult.Success(result.data))
                is NetResult.Failure -> _hotChannels.postValue(NetResult.Failure(result.exception))
                else -> {}
            }
        }
    }

    /**
     * Results for different ids share one stream, so an observer cannot tell which id a posted
     * value belongs to.
     */
    fun getChannelDetail(id: String) {
        viewModelScope.launch {
            _channelDetail.postValue(NetResult.Loading())

            val result = safeApiCall {
                api.getChannel(id)
            }

            when (result) {
                is NetResult.Success -> _channelDetail.postValue(NetResult.Success(result.data))
                is NetResult.Failure -> _channelDetail.postValue(NetResult.Failure(result.exception))
                else -> {}
            }
        }
    }

    /**
     * No network call is made. postValue delivers on the main thread later, so it may be called
     * from any thread, and rapid calls can coalesce so only the latest item reaches observers.
     */
    fun notifyChannelDetailChanged(channelItem: ChannelItem) {
        _changedChannelDetail.postValue(channelItem)
    }
}
