/*
 * Runs four channel-group network operations (list, create, rename, delete) in the ViewModel's
 * coroutine scope and reports each one through its own LiveData stream. Every public method
 * follows the same path: post a loading state, run the API call inside safeApiCall, then post a
 * Success carrying the returned data or a Failure carrying the exception. Because the streams are
 * separate, observers of one operation never see another's states. Repeated calls launch
 * independent coroutines, so their results can arrive in any order.
 */
package pw.z.evnoren.vm.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.imchat.bean.response.ChannelRoomGroup
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.bean.request.ChannelGroupNameModifyRequest
import pw.z.evnoren.bean.request.CreateChannelGroupRequest

class ChannelGroupViewModel : ViewModel() {
    /**
     * The service is fetched once per ViewModel instance and shared by all four operations.
     */
    private val api = ApiProvider.getApiService()

    /**
     * Only this class writes to the mutable holders; the public getters expose them read-only.
     */
    private val _channelGroup = MutableLiveData<NetResult<List<ChannelRoomGroup>>>()
    val liveChannelGroup: LiveData<NetResult<List<ChannelRoomGroup>>>
        get() = _channelGroup

    private val _createChannelGroup = MutableLiveData<NetResult<Any>>()
    val liveCreateChannelGroup: LiveData<NetResult<Any>>
        get() = _createChannelGroup

    private val _deleteChannelGroup = MutableLiveData<NetResult<Any>>()
    val liveDeleteChannelGroup: LiveData<NetResult<Any>>
        get() = _deleteChannelGroup

    private val _channelGroupNameModify = MutableLiveData<NetResult<Any>>()
    val liveChannelGroupNameModify: LiveData<NetResult<Any>>
        get() = _channelGroupNameModify

    fun channelGroupDelete(
        groupId: String
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            // postValue works from any thread, but values are handed to the main thread later, so
            // a fast result posted before dispatch can replace the loading value and observers see
            // only the result.
            _deleteChannelGroup.postValue(NetResult.loading())
            val result = safeApiCall {
                api.deleteChannelGroup(groupId)
            }
            // A result that is neither Success nor Failure posts nothing, leaving the stream at
            // its loading value.
            if(result is NetResult.Success){
                _deleteChannelGroup.postValue(NetResult.Success(result.data))
            }
            if(result is NetResult.Failure){
                _deleteChannelGroup.postValue(NetResult.Failure(result.exception))
            }
        }
    }

    fun channelGroupNameModify(
        groupId: String,
        groupName: String
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            // The request object bundles the id and new name; an empty name is passed through
            // unchanged.
            _channelGroupNameModify.postValue(NetResult.loading())
            val result = safeApiCall {
                api.modifyChannelGroupName(ChannelGroupNameModifyRequest(groupId, groupName))
            }
            if(result is NetResult.Success){
                _channelGroupNameModify.postValue(NetResult.Success(result.data))
            }
            if(result is NetResult.Failure){
                _channelGroupNameModify.postValue(NetResult.Failure(result.exception))
            }
        }
    }

    fun createChannelGroup(
        channelId: String,
        name: String
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            _createChannelGroup.postValue(NetResult.loading())
            val result = safeApiCall {
                api.createChannelGroup(CreateChannelGroupRequest(channelId, name))
            }
            if(result is NetResult.Success){
                _createChannelGroup.postValue(NetResult.Success(result.data))
            }
            if(result is NetResult.Failure){
                _createChannelGroup.postValue(NetResult.Failure(result.exception))
            }
        }
    }

    /**
     * The id is sent as-is to getChannelGroups, and the resulting list replaces the previous value
     * in liveChannelGroup.
     */
    fun getChannelGroup(
        id: String
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            _channelGroup.postValue(NetResult.loading())
            val result = safeApiCall {
                api.getChannelGroups(id)
            }
            if(result is NetResult.Success){
                _channelGroup.postValue(NetResult.Success(result.data))
            }
            if(result is NetResult.Failure){
                _channelGroup.postValue(NetResult.Failure(result.exception))
            }
        }
    }
}
