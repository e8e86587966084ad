/*
 * Fetches a user's accompany details and room information over the network and exposes each
 * request's progress and outcome as a separate LiveData stream of NetResult. Each fetch method
 * launches a coroutine in viewModelScope, posts a loading value, runs the call through
 * safeApiCall, and then posts either success or failure. The three streams share no state.
 * notifyAccompanyDetailChange writes straight into the detail stream without any call.
 */
package pw.z.evnoren.vm.accompanydetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network.ApiProvider
import app.network.ApiService
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.GetOnRoomByUserError
import pw.z.imchat.bean.AccompanyDetailInfo
import pw.z.imchat.bean.request.RoomByUserIdsRequest
import pw.z.imchat.bean.response.RoomInfoByUser
import pw.z.imchat.bean.response.RoomInfoOnUser
import api.RoomApi
import api.RoomApiProvider

class ProfileViewModel : ViewModel() {

    private val api: ApiService = ApiProvider.getApiService()


    private val mRoomApi: RoomApi = RoomApiProvider.getRoomApi()



    /**
     * Written only through postValue, so it can be updated from any thread. LiveData may merge
     * quick successive posts, so observers can miss the loading value.
     */
    private val _accompanyDetail = MutableLiveData<NetResult<AccompanyDetailInfo>>()

    val liveAccompanyDetail: LiveData<NetResult<AccompanyDetailInfo>> = _accompanyDetail

    private val _getRoomInfoFindByUserIds = MutableLiveData<NetResult<List<RoomInfoByUser>>>()

    val liveGetRoomInfoFindByUserIds: LiveData<NetResult<List<RoomInfoByUser>>> = _getRoomInfoFindByUserIds

    private val _getOnRoomByUser = MutableLiveData<NetResult<RoomInfoOnUser>>()

    val liveGetOnRoomByUser: LiveData<NetResult<RoomInfoOnUser>> = _getOnRoomByUser


    /**
     * 获取陪玩用户详情
     */
    fun getAccompanyDetail(userId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _accompanyDetail.postValue(NetResult.loading())
            // If the result is neither Success nor Failure, nothing more is posted and observers
            // keep seeing loading.
            val result = safeApiCall { api.getAccompanyDetail(userId) }
            if (result is NetResult.Success) {
                _accompanyDetail.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _accompanyDetail.postValue(NetResult.failure(result.exception))
            }
        }
    }

    fun getOnRoomByUser(userId: String, avatar: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _getOnRoomByUser.postValue(NetResult.loading())
            val result = safeApiCall { mRoomApi.getRoomInfoOnUser(userId) }
            if (result is NetResult.Success) {
                _getOnRoomByUser.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                // The failure carries userId and avatar along with the exception, so an observer
                // can tell which user the failed lookup was for.
                _getOnRoomByUser.postValue(
                    NetResult.failure(GetOnRoomByUserError(result.exception, userId, avatar))
                )
            }
        }
    }


    fun getRoomInfoFindByUserIds(userIdList: List<String>) {
        viewModelScope.launch(getExceptionHandler()) {
            _getRoomInfoFindByUserIds.postValue(NetResult.loading())
            // The list is copied into a mutable list for the request body, so the caller's list is
            // not handed over.
            val result = safeApiCall { mRoomApi.getRoomInfoFindByUserIds(RoomByUserIdsRequest(userIdList.toMutableList())) }
            if (result is NetResult.Success) {
                _getRoomInfoFindByUserIds.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _getRoomInfoFindByUserIds.postValue(NetResult.failure(result.exception))
            }
        }
    }



    /**
     * Pushes locally updated details as a success, replacing the last fetched value for observers.
     */
    fun notifyAccompanyDetailChange(data: AccompanyDetailInfo) {
        _accompanyDetail.postValue(NetResult.success(data))
    }

}
