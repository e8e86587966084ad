/*
 * Gathers the state of a live voice room from the room engine SDK and a REST room API, and exposes
 * it as LiveData for the screen to observe. Engine calls report through callbacks: their onSuccess
 * writes a LiveData value, and onError does nothing, so the last value stays. REST calls run in
 * viewModelScope inside safeApiCall and branch on the NetResult type they get back.
 * getRTCRoomMetadata passes its metadata map to formateApplyMicListData, which sets the mic-apply
 * count and whether the logged-in user is waiting in the apply list. The mic, follow and role
 * requests update _loadState, the follower flag or the role flags, while the two week-rank
 * requests post a loading value first and then a success or a failure.
 */
package pw.z.imchat.feature.baseroom.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.imsdk.v2.V2TIMManager
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.LevelResources
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.MetaDataApplyMicListData
import pw.z.imchat.bean.request.AgreeMicApplyRequest
import pw.z.imchat.bean.request.RoomMicApplyRequest
import pw.z.imchat.bean.response.RoomInfoResponse
import pw.z.imchat.bean.response.RoomWeekRankResponse
import pw.z.imchat.util.ensureRecordAudioPermission
import api.RoomApiProvider

class BaseRoomViewModel : ViewModel() {

    private val TAG = "dt.BaseRoomViewModel"

    /**
     * REST client used by every safeApiCall request in this class.
     */
    internal val mRoomApi = RoomApiProvider.getRoomApi()

    private val _rtcRoomInfo = MutableLiveData<TUIRoomDefine.RoomInfo>()
    val rtcRoomInfo: LiveData<TUIRoomDefine.RoomInfo> = _rtcRoomInfo

    /**
     * Holds at most three users, robots removed, as chosen by getTopUserList.
     */
    internal val _topUsers = MutableLiveData<List<TUIRoomDefine.UserInfo>>()
    val topUsers: LiveData<List<TUIRoomDefine.UserInfo>> = _topUsers

    private val _seatsInfo = MutableLiveData<List<TUIRoomDefine.SeatInfo>>()
    val seatsInfo: LiveData<List<TUIRoomDefine.SeatInfo>> = _seatsInfo

    /**
     * Set to true while a mic apply or mic leave request runs, and set back to false on both
     * success and failure.
     */
    internal val _loadState = MutableLiveData<Boolean>()
    val loadState: LiveData<Boolean> = _loadState

    private val _isProhibitChat = MutableLiveData<Boolean>()
    val liveIsProhibitChat: LiveData<Boolean> = _isProhibitChat

    private val _contributeWeekRank = MutableLiveData<NetResult<RoomWeekRankResponse?>>()
    val contributeWeekRank: LiveData<NetResult<RoomWeekRankResponse?>> = _contributeWeekRank


    private val _glamourWeekRank = MutableLiveData<NetResult<RoomWeekRankResponse?>>()
    val glamourWeekRank: LiveData<NetResult<RoomWeekRankResponse?>> = _glamourWeekRank

    private val _isHomeOwner = MutableLiveData<Boolean>()
    val isHomeOwner: LiveData<Boolean> = _isHomeOwner


    private val _isHomeAdmin = MutableLiveData<Boolean>()
    val isHomeAdmin: LiveData<Boolean> = _isHomeAdmin


    private val _mMetaDataApplyMicListData = MutableLiveData<MetaDataApplyMicListData>()

    val mMetaDataApplyMicListData: LiveData<MetaDataApplyMicListData> = _mMetaDataApplyMicListData


    /**
     * Filled from the "applyMicCount" metadata key by formateApplyMicListData.
     */
    private val _mMetaDataApplyMicCount = MutableLiveData<Int>()

    val mMetaDataApplyMicCount: LiveData<Int> = _mMetaDataApplyMicCount

    /**
     * True only when a user is logged in and that user's id is in the "applyMicList" metadata
     * array.
     */
    private val _isUnderReview = MutableLiveData<Boolean>()
    val isUnderReview: LiveData<Boolean> = _isUnderReview

    /**
     * Set by changeFollowRoom after a follow or unfollow request succeeds.
     */
    internal val _isRoomFollower = MutableLiveData<Boolean>()
    val roomFollowerState: LiveData<Boolean> = _isRoomFollower


    /**
     *  房间信息
     */
    private val _roomInfo = MutableLiveData<RoomInfoResponse>()
    val roomInfo: LiveData<RoomInfoResponse> = _roomInfo


    /**
     * Each key is read only when it is present, so a key missing from the map leaves its LiveData
     * unchanged. The count is parsed as an Int: "3" gives 3 and a null value gives 0. "abc" throws
     * NumberFormatException, which the catch below swallows before "applyMicList" is read.
     */
    fun formateApplyMicListData(roomMetadata: HashMap<String, String>?) {
        LogUtils.dTag(TAG, "formateApplyMicListData: ${GsonUtils.toJson(roomMetadata)}")

        try {
            if (roomMetadata?.containsKey("applyMicCount") == true) {
                _mMetaDataApplyMicCount.value = roomMetadata["applyMicCount"]?.toInt() ?: 0
            }
            if (roomMetadata?.containsKey("applyMicList") == true) {
                val list = roomMetadata["applyMicList"]
                if (list != null) {
                    LogUtils.dTag(TAG, "formateApplyMicListData: $list")

                    // The value is a JSON array of user id strings. For example, ["a","b"] with
                    // logged-in user "b" makes _isUnderReview true, and with logged-in user "c"
                    // makes it false.
                    val userIdList =
                        GsonUtils.fromJson<List<String>>(
                            list,
                            object : TypeToken<List<String>>() {}.type
                        )

                    LogUtils.dTag(TAG, "formateApplyMicListData: ${userIdList.size}")
                    // An empty login user id forces false, so a logged-out state never counts as
                    // being in the list.
                    _isUnderReview.value = !TextUtils.isEmpty(
                        V2TIMManager.getInstance().loginUser
                    ) && userIdList.contains(V2TIMManager.getInstance().loginUser)
                }
            }
        } catch (e: Throwable) {
            // malformed metadata is ignored
        }

    }

    /**
     * Looks up the logged-in user in the room engine. A null userInfo counts as not muted (false),
     * and an error leaves the previous value.
     */
    fun checkIsProhibitChat() {
        TUIRoomEngine.sharedInstance().getUserInfo(
            V2TIMManager.getInstance().loginUser,
            object : TUIRoomDefine.GetUserInfoCallback {
                override fun onSuccess(userInfo: TUIRoomDefine.UserInfo?) {
                    _isProhibitChat.value = userInfo?.isMessageDisabled ?: false
                }

                override fun onError(error: TUICommonDefine.Error, message: String) {

                }
            })
    }

    /**
     * Fetches the room as the LIVE room type. A null result is ignored, so observers keep the last
     * room info they saw.
     */
    fun getRTCRoomInfo(roomId: String) {
        TUIRoomEngine.sharedInstance()
            .fetchRoomInfo(roomId, TUIRoomDefine.RoomType.LIVE, object :
                TUIRoomDefine.GetRoomInfoCallback {
                override fun onSuccess(roomInfo: TUIRoomDefine.RoomInfo?) {
                    roomInfo?.let { _rtcRoomInfo.value = it }
                }

                override fun onError(error: TUICommonDefine.Error, message: String) {

                }

            })
    }

    /**
     * Asks the engine for these four metadata keys. The whole map returned goes to
     * formateApplyMicListData, which uses only the two apply-mic keys.
     */
    fun getRTCRoomMetadata() {
        val keys = ArrayList<String>()
        with(keys)
        {
            keys.add("roomStatus")
            keys.add("orderData")
            keys.add("applyMicCount")
            keys.add("applyMicList")
        }
        TUIRoomEngine.sharedInstance().getRoomMetadata(keys, object :
            TUIRoomDefine.GetRoomMetadataCallback {
            override fun onSuccess(roomMetadata: HashMap<String, String>?) {
                if (roomMetadata != null) {
                    if (roomMetadata.containsKey("roomStatus")) {
                        val value = roomMetadata["roomStatus"]
                    }
                    if (roomMetadata.containsKey("orderData")) {
                        val value = roomMetadata["orderData"]
                    }

                    formateApplyMicListData(roomMetadata)
                }

            }

            override fun onError(error: TUICommonDefine.Error, message: String) {

            }
        })
    }

    fun getSeatList() {
        TUIRoomEngine.sharedInstance().getSeatList(object : TUIRoomDefine.GetSeatListCallback {
            override fun onSuccess(seatList: MutableList<TUIRoomDefine.SeatInfo>?) {
                // A null list from the engine is stored as null, so observers of seatsInfo must
                // handle null.
                _seatsInfo.value = seatList
            }

            override fun onError(error: TUICommonDefine.Error, message: String) {

            }

        })
    }


    /**
     * Time of the last fetch that got past the throttle. It starts at zero, so the first call
     * always goes through.
     */
    private var lastGetTopUserListTime = 0L
    fun getTopUserList(compulsory: Boolean = false) {
        viewModelScope.launch {
            // Waits 500 ms, then fetches only if more than 30,000 ms have passed since the last
            // accepted fetch, or if compulsory is true. For example, with the last fetch at t=0, a
            // call at t=10 s is skipped and a call at t=31 s goes through. The timestamp is set
            // before the request, so a request that fails still blocks the next 30 s.
            delay(500)
            if (System.currentTimeMillis() - lastGetTopUserListTime > 1000 * 30 || compulsory) {
                lastGetTopUserListTime = System.currentTimeMillis()
                // 获取房间排行榜
                TUIRoomEngine.sharedInstance().getUserList(
                    0,
                    object : TUIRoomDefine.GetUserListCallback {
                        override fun onSuccess(result: TUIRoomDefine.UserListResult?) {
                            // Copies the engine's user list, removes robots, and keeps the first
                            // three in engine order. Five users with one robot give four, of which
                            // the first three are published. Fewer than three give all of them,
                            // and a null result gives an empty list.
                            val sort = result?.userInfoList?.toMutableList() ?: listOf()
                            val sortData = ArrayList<TUIRoomDefine.UserInfo>().apply { addAll(sort) }
                            val target = arrayListOf<TUIRoomDefine.UserInfo>()
                            for (userInfo in sortData) {
                                if (!LevelResources.isRobot(userInfo.userId)) {
                                    target.add(userInfo)
                                }
                            }

                            target.subList(0, min(3, target.size)).run {
                                // subList returns a view of target, so its items are copied into a
                                // new ArrayList before being published.
                                _topUsers.value = ArrayList<TUIRoomDefine.UserInfo>().apply { addAll(this@run) }
                            }
                        }

                        override fun onError(error: TUICommonDefine.Error, message: String) {

                        }
                    })
            }
        }
    }


    // 获取当前用户的角色信息
    fun getUserRoleInfo(roomId: String) {
        // Nothing is requested when ActivityUtils.getTopActivity() returns null, so both role flags keep their previous
        // values.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
            // Runs only when there is a top activity. A failure leaves both role flags unchanged.
            viewModelScope.launch {
                when (val result =
                    safeApiCall { mRoomApi.getUserRoleInfo(RoomMicApplyRequest(roomId)) }) {
                    is NetResult.Failure -> {

                    }
                    is NetResult.Success -> {
                        val data = result.data
                        // Lower role numbers carry more rights. Role 1 makes the user both admin
                        // and owner, role 2 admin only, and role 3 neither.
                        _isHomeAdmin.value = data.role <= 2
                        _isHomeOwner.value = data.role == 1


                    }
                    else -> {}
                }
            }
        }
    }

    fun micApply(roomId: String) {
        // Nothing happens when ActivityUtils.getTopActivity() returns null.
        com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.run {

            // The request is launched only when ensureRecordAudioPermission calls this block, and
            // it is sent with micPlace 8.
            ensureRecordAudioPermission(this) {
                viewModelScope.launch {
                    _loadState.value = true
                    when (val result = safeApiCall {
                        mRoomApi.micApply(
                            RoomMicApplyRequest(
                                roomId,
                                micPlace = 8
                            )
                        )
                    }) {
                        is NetResult.Failure -> {
                            _loadState.value = false
                            // A toast appears only when the exception has a message, while the
                            // loading flag is cleared in either case.
                            result.exception.message?.let { msg -> ToastUtils.showShort(msg) }
                        }
                        is NetResult.Success -> {
                            val data = result.data
                            data::class.java
                            _loadState.value = false
                        }
                        else -> {}
                    }
                }
            }
        }

    }

    /**
     * Sends the logged-in user's id along with the room id. The loading flag and toast are handled
     * as in micApply.
     */
    fun micLeave(roomId: String) {
        viewModelScope.launch {
            _loadState.value = true
            when (val result = safeApiCall {
                mRoomApi.micLeave(
                    RoomMicApplyRequest(
                        roomId,
                        userId = V2TIMManager.getInstance().loginUser
                    )
                )
            }) {
                is NetResult.Failure -> {
                    _loadState.value = false
                    result.exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }
                is NetResult.Success -> {
                    val data = result.data
                    data::class.java
                    _loadState.value = false
                }
                else -> {}
            }
        }
    }

    /**
     * Sends a reject request for the logged-in user. The result is not examined, so no LiveData
     * changes and no toast appears.
     */
    fun rejectApply(roomID: String) {
        viewModelScope.launch {

            safeApiCall {
                mRoomApi.rejectMicApply(
                    AgreeMicApplyRequest(
                        roomID,
                        V2TIMManager.getInstance().loginUser
                    )
                )
            }
        }
    }


    // 贡献榜
    fun getContributeWeekRank(roomId: String) {
        // Loading is posted before the coroutine starts, so observers see loading before a success
        // or failure value. A failure both shows a toast and posts the exception.
        _contributeWeekRank.postValue(NetResult.loading())
        viewModelScope.launch {
            when (val result = safeApiCall { mRoomApi.getContributeWeekRank(roomId) }) {
                is NetResult.Failure -> {
                    result.exception.message?.let { msg -> ToastUtils.showShort(msg) }
                    _contributeWeekRank.postValue(NetResult.failure(result.exception))
                }
                is NetResult.Success -> {
                    val data = result.data
                    _contributeWeekRank.postValue(NetResult.success(data))
                }
                else -> {}
            }
        }
    }


    fun getGlamourWeekRank(roomId: String) {
        // Works like getContributeWeekRank, but for the glamour ranking.
        _glamourWeekRank.postValue(NetResult.loading())
        viewModelScope.launch {
            when (val result = safeApiCall { mRoomApi.getGlamourWeekRank(roomId) }) {
                is NetResult.Failure -> {
                    result.exception.message?.let { msg -> ToastUtils.showShort(msg) }

                    _glamourWeekRank.postValue(NetResult.failure(result.exception))
                }
                is NetResult.Success -> {

                    val data = result.data
                    _glamourWeekRank.postValue(NetResult.success(data))

                }
                else -> {}
            }
        }
    }

    /**
     * 房间信息
     */
    fun getRoomInfo(id: String) {
        // A failure leaves the previous roomInfo in place, and a success replaces it with the
        // server response.
        viewModelScope.launch {
            when (val result = safeApiCall { mRoomApi.getRoomInfo(id) }) {
                is NetResult.Failure -> {

                }
                is NetResult.Success -> {

                    val data = result.data
                    _roomInfo.value = data

                }
                else -> {}
            }
        }
    }


    // 关注 & 取消关注
    fun changeFollowRoom(roomId: String, isFollowedRoom: Boolean) {
        // isFollowedRoom is the current state: true sends unfollow and false sends follow. On
        // success the flag is set to the opposite, so true becomes false. On failure a toast shows
        // and the flag stays as it was.
        viewModelScope.launch {
            when (val result = safeApiCall {
                if (isFollowedRoom) {
                    mRoomApi.unfollowRoom(RoomMicApplyRequest(roomId))
                } else {
                    mRoomApi.followRoom(RoomMicApplyRequest(roomId))
                }
            }) {
                is NetResult.Failure -> {
                    result.exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }
                is NetResult.Success -> {
                    val data = result.data
                    data::class.java
                    _isRoomFollower.value = !isFollowedRoom
                }
                else -> {}
            }
        }
    }

}
