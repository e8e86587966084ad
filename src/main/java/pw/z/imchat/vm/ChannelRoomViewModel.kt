/*
 * Runs the channel-room network operations (create, fetch, full modify, name, avatar, announcement
 * and welcome-message edits, delete, and fetching the caller's channel role) on viewModelScope,
 * each reporting through its own private MutableLiveData that is exposed only as read-only
 * LiveData. Every operation first posts a loading state, then calls the shared api inside
 * safeApiCall and re-posts the outcome as a fresh Success or Failure. Operations share only the
 * api instance, so they can run concurrently. The get-room LiveData has a second writer,
 * notifyRoomChange, which pushes a locally supplied item without any request.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ChannelRoomApi
import app.network2.NetworkClient
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.UpLoadResult
import pw.z.imchat.bean.request.RoomAnnouncementModifyRequest
import pw.z.imchat.bean.request.RoomAvatarModifyRequest
import pw.z.imchat.bean.request.RoomCreateRequest
import pw.z.imchat.bean.request.RoomModifyRequest
import pw.z.imchat.bean.request.RoomNameModifyRequest
import pw.z.imchat.bean.request.RoomWelcomeMsgModifyRequest
import pw.z.imchat.bean.response.ChannelRole
import pw.z.imchat.bean.response.ChannelRoomItem

/**
 * 描述：社区相关 VM
 */
class ChannelRoomViewModel constructor() : ViewModel() {

    // 创建 API 来处理请求
    val api: ChannelRoomApi = NetworkClient.createService(ChannelRoomApi::class.java)

    // 防止外部修改 LiveData
    private var _channelRoomWelcomeMsgModify: MutableLiveData<NetResult<Any>> = MutableLiveData()
    val liveChannelRoomWelcomeMsgModify: LiveData<NetResult<Any>> = _channelRoomWelcomeMsgModify

    // 防止外部修改 LiveData
    private var _channelRoomNameModify: MutableLiveData<NetResult<Any>> = MutableLiveData()
    val liveChannelRoomNameModify: LiveData<NetResult<Any>> = _channelRoomNameModify

    // 防止外部修改 LiveData
    private var _channelRoomAvatarModify: MutableLiveData<NetResult<Pair<Any, UpLoadResult>>> =
        MutableLiveData()
    /**
     * Success carries both the server's response data and the UpLoadResult the caller passed in,
     * so observers can use the uploaded file details without keeping them elsewhere.
     */
    val liveChannelRoomAvatarModify: LiveData<NetResult<Pair<Any, UpLoadResult>>> =
        _channelRoomAvatarModify

    // 防止外部修改 LiveData
    private var _modifyChannelRoom: MutableLiveData<NetResult<Any>> = MutableLiveData()
    val liveModifyChannelRoom: LiveData<NetResult<Any>> = _modifyChannelRoom

    // 防止外部修改 LiveData
    private var _deleteChannelRoom: MutableLiveData<NetResult<Any>> = MutableLiveData()
    val liveDeleteChannelRoom: LiveData<NetResult<Any>> = _deleteChannelRoom

    // 防止外部修改 LiveData
    private var _createChannelRoom: MutableLiveData<NetResult<ChannelRoomItem>> = MutableLiveData()
    val liveCreateChannelRoom: LiveData<NetResult<ChannelRoomItem>> = _createChannelRoom

    // 防止外部修改 LiveData
    private var _modifyChannelRoomAnnouncement: MutableLiveData<NetResult<Any>> = MutableLiveData()
    val liveModifyChannelRoomAnnouncement: LiveData<NetResult<Any>> = _modifyChannelRoomAnnouncement

    // 防止外部修改 LiveData
    private var _getChannelRoom: MutableLiveData<NetResult<ChannelRoomItem>> = MutableLiveData()
    /**
     * Written both by channelRoomGet after a fetch and by notifyRoomChange, so observers cannot
     * tell a server response from a local update.
     */
    val liveGetChannelRoom: LiveData<NetResult<ChannelRoomItem>> = _getChannelRoom

    // 通过LiveData观察request的结果
    private val _channelRoleResult: MutableLiveData<NetResult<ChannelRole>> =
        MutableLiveData<NetResult<ChannelRole>>()
    val liveChannelRoleResult: LiveData<NetResult<ChannelRole>> = _channelRoleResult

    /**
     * 频道聊天室公告修改
     */
    fun channelRoomAnnouncementModify(roomId: String, announcement: String) {
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared
        // and no result is posted after that.
        viewModelScope.launch {
            // postValue hands the value to the main thread; if the result is posted before that
            // happens, only the later value is delivered, so observers may never see loading for
            // fast calls.
            _modifyChannelRoomAnnouncement.postValue(NetResult.loading())
            val result =
                safeApiCall { api.modifyAnnouncement(RoomAnnouncementModifyRequest(roomId, announcement)) }
            // Only Success and Failure are re-posted; any other NetResult from safeApiCall leaves
            // the LiveData at the loading state.
            if (result is NetResult.Success) {
                _modifyChannelRoomAnnouncement.postValue(NetResult.Success(result.data))
            }
            if (result is NetResult.Failure) {
                _modifyChannelRoomAnnouncement.postValue(NetResult.Failure(result.exception))
            }
        }
    }

    /**
     * 频道聊天室头像修改
     */
    fun channelRoomAvatarModify(roomId: String, uploadResult: UpLoadResult) {
        viewModelScope.launch {
            _channelRoomAvatarModify.postValue(NetResult.loading())

            // Only cosPath from the upload result is sent to the server; the whole uploadResult is
            // kept for the success value below.
            val result = safeApiCall { api.modifyRoomAvatar(RoomAvatarModifyRequest(roomId, uploadResult.cosPath)) }
            if (result is NetResult.Success) {
                // For example, a server reply d for upload u is posted as Success(Pair(d, u)).
                _channelRoomAvatarModify.postValue(NetResult.Success(Pair(result.data, uploadResult)))
            }
            if (result is NetResult.Failure) {
                _channelRoomAvatarModify.postValue(NetResult.Failure(result.exception))
            }
        }
    }

    fun channelRoomDelete(roomId: String) {
        viewModelScope.launch {
            _deleteChannelRoom.postValue(NetResult.loading())
            // The room id is passed directly rather than in a request object, unlike the modify
            // calls.
            val result = safeApiCall { api.deleteRoom(roomId) }
            if (result is NetResult.Success) {
                _deleteChannelRoom.postValue(NetResult.Success(result.data))
            }
            if (result is NetResult.Failure) {
                _deleteChannelRoom.postValue(NetResult.Failure(result.exception))
            }
        }
    }

    fun channelRoomGet(roomId: String) {
        viewModelScope.launch {
            _getChannelRoom.postValue(NetResult.loading())
            val result = safeApiCall {
                api.getChannelRoom(roomId)
            }
            if (result is NetResult.Success) {
                _getChannelRoom.postValue(NetResult.Success(result.data))
            }
            if (result is NetResult.Failure) {
                _getChannelRoom.postValue(NetResult.Failure(result.exception))
            }
        }
    }

    /**
     * 频道聊天室信息修改
     */
    fun channelRoomModify(
        id: String,
        groupId: String,
        roomName: String,
        roomAvatar: String,
        roomType: Int,
        roomMode: Int,
        announcement: String? = null,
        welcomeMsg: String? = null
    ) {
        // announcement and welcomeMsg default to null, so callers that omit them send null fields
        // in the RoomModifyRequest.
        viewModelScope.launch {
            _modifyChannelRoom.postValue(NetResult.loading())

            val result =
                safeApiCall {
                    api.modifyRoom(
                        RoomModifyRequest(
                            id,
                            groupId,
                            roomName,
                            roomAvatar,
                            roomType,
                            roomMode,
                            announcement,
                            welcomeMsg
                        )
                    )
                }
            if (result is NetResult.Success) {
                _modifyChannelRoom.postValue(NetResult.Success(result.data))
            }
            if (result is NetResult.Failure) {
                _modifyChannelRoom.postValue(NetResult.Failure(result.exception))
            }
        }
    }

    /**
     * 聊天室名称修改(同房间名称)
     */
    fun channelRoomNameModify(roomId: String, roomName: String) {
        viewModelScope.launch {
            _channelRoomNameModify.postValue(NetResult.loading())
            // Unlike channelRoomModify, this sends only the room id and new name, so the other
            // room fields are not part of the request.
            val result = safeApiCall { api.modifyRoomName(RoomNameModifyRequest(roomId, roomName)) }
            if (result is NetResult.Success) {
                _channelRoomNameModify.postValue(NetResult.Success(result.data))
            }
            if (result is NetResult.Failure) {
                _channelRoomNameModify.postValue(NetResult.Failure(result.exception))
            }
        }
    }


    fun channelRoomWelcomeMsgModify(roomId: String, welcomeMsg: String) {
        viewModelScope.launch {
            _channelRoomWelcomeMsgModify.postValue(NetResult.loading())
            // Same loading-then-result pattern as the other single-field edits, reported on
            // liveChannelRoomWelcomeMsgModify.
            val result = safeApiCall { api.modifyWelcomeMsg(RoomWelcomeMsgModifyRequest(roomId, welcomeMsg)) }
            if (result is NetResult.Success) {
                _channelRoomWelcomeMsgModify.postValue(NetResult.Success(result.data))
            }
            if (result is NetResult.Failure) {
                _channelRoomWelcomeMsgModify.postValue(NetResult.Failure(result.exception))
            }
        }
    }

    /**
     * roomType and roomMode default to 1 when the caller omits them; both are forwarded unchanged
     * into RoomCreateRequest.
     */
    fun createChannelRoom(
        channelId: String,
        groupId: String,
        roomName: String,
        roomAvatar: String,
        roomType: Int = 1,
        roomMode: Int = 1
    ) {
        viewModelScope.launch {
            _createChannelRoom.postValue(NetResult.loading())
            val result =
                safeApiCall {
                    api.createRoom(
                        RoomCreateRequest(
                            channelId,
                            groupId,
                            roomName,
                            roomAvatar,
                            roomType,
                            roomMode
                        )
                    )
                }
            if (result is NetResult.Success) {
                _createChannelRoom.postValue(NetResult.Success(result.data))
            }
            if (result is NetResult.Failure) {
                _createChannelRoom.postValue(NetResult.Failure(result.exception))
            }
        }
    }


    /**
     * 获取当前频道聊天室角色信息
     */
    fun getChannelRole(channelId: String, roomId: String = "") {
        // This is the only launch given getExceptionHandler(), so an exception escaping the block
        // here is passed to that handler.
        viewModelScope.launch(getExceptionHandler()) {
            _channelRoleResult.postValue(NetResult.Loading())
            // The role is requested by channelId alone; roomId is never sent to the server.
            val result = safeApiCall { api.getChannelRole(channelId) }
            if (result is NetResult.Success) {
                val data = result.data
                // The returned role object is mutated in place to carry the caller's roomId, so
                // observers can tell which room the request was made for; when omitted, the
                // default argument is stored.
                data.roomId = roomId
                _channelRoleResult.postValue(NetResult.success(data))
            }
            if (result is NetResult.Failure) {
                // Uses the lowercase failure factory, whereas the other methods construct
                // NetResult.Failure directly.
                _channelRoleResult.postValue(NetResult.failure(result.exception))
            }
        }
    }

    /**
     * 重新设置房间item信息
     */
    fun notifyRoomChange(channelRoomItem: ChannelRoomItem) {
        // Posts without a network call or loading state, replacing whatever liveGetChannelRoom
        // last held; a channelRoomGet still in flight may overwrite it when it finishes.
        _getChannelRoom.postValue(NetResult.Success(channelRoomItem))
    }
}
