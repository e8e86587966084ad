/*
 * Runs post actions (like, unlike, hide a user's posts, share, remove, pin, unpin, comment scope
 * and visibility scope) and two room lookups as network calls inside viewModelScope. Each action
 * has its own private MutableLiveData, exposed through a read-only LiveData. Each action first
 * publishes loading, then runs the call through safeApiCall and publishes success or failure. On
 * success, the server data is paired with values the caller passed in, such as a list position, a
 * scope or a user id list, so observers can tell which item to update. The shared api and mRoomApi
 * instances serve every call, and no call order is required.
 */
package pw.z.evnoren.vm.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import app.network.ApiService
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.bean.GetOnRoomByUserError
import pw.z.evnoren.bean.request.CommentScopeSettingRequest
import pw.z.evnoren.bean.request.VisibleScopeSettingRequest
import pw.z.imchat.bean.request.RoomByUserIdsRequest
import pw.z.imchat.bean.response.RoomInfoByUser
import pw.z.imchat.bean.response.RoomInfoOnUser
import api.RoomApi
import api.RoomApiProvider

/**
 * Declared open so screens can subclass it and share these actions and their LiveData streams.
 */
open class BasePostViewMode : ViewModel() {
    /*
        api 实例化
     */
    val api: ApiService = ApiProvider.getApiService()
    /**
     * Only getRoomInfoFindByUserIds and getOnRoomByUser use this room client; every post action
     * goes through api.
     */
    val mRoomApi: RoomApi = RoomApiProvider.getRoomApi()
    /*
        发送动态点赞的结果, Pair<Any?, Int>:  data and position
     */
    private val _likePost: MutableLiveData<NetResult<Pair<Any?, Int>>> = MutableLiveData()
    /**
     * The Int in the pair is the position the caller passed to likePost (default 0), echoed back
     * unchanged, not a value from the server.
     */
    val liveLikePost: LiveData<NetResult<Pair<Any?, Int>>> = _likePost
    /*
        发送取消动态点赞的结果, Pair<Any?, Int>:  data and position
     */
    private val _cancelLikePost: MutableLiveData<NetResult<Pair<Any?, Int>>> = MutableLiveData()
    /**
     * Same shape as liveLikePost: the server data comes first, then the caller's position.
     */
    val liveCancelLikePost: LiveData<NetResult<Pair<Any?, Int>>> = _cancelLikePost
    /*
         屏蔽帖子的结果, Pair<Any?, String>:  data and userId
     */
    private val _notSeePost: MutableLiveData<NetResult<Pair<Any?, String>>> = MutableLiveData()
    /**
     * The second element is the userId passed to notSeePost, not a list position.
     */
    val liveNotSeePost: LiveData<NetResult<Pair<Any?, String>>> = _notSeePost
    /*
         分享的结果, Pair<Any?, Int>:  data and position
     */
    private val _addShare: MutableLiveData<NetResult<Pair<Any?, Int>>> = MutableLiveData()
    /**
     * Data first, position second, like the like and unlike streams.
     */
    val liveAddShare: LiveData<NetResult<Pair<Any?, Int>>> = _addShare
    /*
        移除帖子的结果, Pair<Int, Any?>:  position and data
    */
    private val _removePost: MutableLiveData<NetResult<Pair<Int, Any?>>> = MutableLiveData()
    /**
     * The pair order is reversed here: position first, data second, unlike the like, unlike and
     * share streams.
     */
    val liveRemovePost: LiveData<NetResult<Pair<Int, Any?>>> = _removePost
    /*
        顶帖 Pair<Int, Any?>:  position and data
    */
    private val _topPost: MutableLiveData<NetResult<Pair<Int, Any?>>> = MutableLiveData()
    /**
     * Position first, then server data, the same order as liveRemovePost.
     */
    val liveTopPost: LiveData<NetResult<Pair<Int, Any?>>> = _topPost
    /*
        取消顶帖的结果, Pair<Int, Any?>:  position and data
    */
    private val _cancelTopPost: MutableLiveData<NetResult<Pair<Int, Any?>>> = MutableLiveData()
    /**
     * Uses the same position-then-data order as liveTopPost.
     */
    val liveCancelTopPost: LiveData<NetResult<Pair<Int, Any?>>> = _cancelTopPost
    /*
        帖子评论可见性设置的结果, Pair<Pair<Int, Int>, Any?>:  Pair<position, scope>  and data
    */
    private val _commentScopeSetting: MutableLiveData<NetResult<Pair<Pair<Int, Int>, Any?>>> = MutableLiveData()
    /**
     * first.first is the position and first.second is the commentScope value that was sent, not
     * one read back from the server.
     */
    val liveCommentScopeSetting: LiveData<NetResult<Pair<Pair<Int, Int>, Any?>>> = _commentScopeSetting
    /*
        帖子可见性设置的结果, Pair<Pair<Int, Int>, Any?>:  Pair<position, scope> and data
    */
    private val _visibleScopeSetting: MutableLiveData<NetResult<Pair<Pair<Int, Int>, Any?>>> = MutableLiveData()
    /**
     * Same nesting as liveCommentScopeSetting, but the inner second value is the visibleScope that
     * was sent.
     */
    val liveVisibleScopeSetting: LiveData<NetResult<Pair<Pair<Int, Int>, Any?>>> = _visibleScopeSetting

    /*
      批量查询成员房间的结果, Pair<List<String>, List<RoomInfoByUser>>:  userIdList and List<RoomInfoByUser>
   */
    private val _getRoomInfoFindByUserIds: MutableLiveData<NetResult<Pair<List<String>,List<RoomInfoByUser>>>> = MutableLiveData()
    /**
     * The first list is the caller's original userIdList, so an observer can match the returned
     * room info against the ids it asked about.
     */
    val liveGetRoomInfoFindByUserIds: LiveData<NetResult<Pair<List<String>,List<RoomInfoByUser>>>> = _getRoomInfoFindByUserIds
    /*
     查询单个用户是否在房间的结果
 */
    private val _getOnRoomByUser: MutableLiveData<NetResult<RoomInfoOnUser>> = MutableLiveData()
    /**
     * Success carries only RoomInfoOnUser; a failure wraps the exception together with the userId
     * (see getOnRoomByUser).
     */
    val liveGetOnRoomByUser: LiveData<NetResult<RoomInfoOnUser>> = _getOnRoomByUser
    /*
        对动态点赞
        @param id String: post id
        @param position Int: position
     */
    fun likePost(id: String, position: Int = 0) {
        // Exceptions not caught by safeApiCall reach the handler from getExceptionHandler instead
        // of crashing the scope, and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch(getExceptionHandler()) {
            // postValue hands the value to the main thread, so if the result is posted before that
            // runs, observers may see only the result and never the loading state.
            _likePost.postValue(NetResult.loading())
            // safeApiCall turns the suspend call into a NetResult, so this block handles failures
            // through the Failure branch rather than by catching exceptions.
            val sr = safeApiCall {
                api.likePost(id)
            }
            // Any NetResult that is neither Success nor Failure posts nothing, which leaves the
            // stream showing loading.
            when (sr) {
                is NetResult.Success -> {
                    // For example, likePost("p1", 3) with server data d posts Success(Pair(d, 3)).
                    _likePost.postValue(
                        NetResult.success(
                        Pair(sr.data, position)
                            )
                    )
                }
                is NetResult.Failure -> {
                    // The failure carries only the exception, so an observer cannot tell from the
                    // value which position failed.
                    _likePost.postValue(
                        NetResult.failure(
                            sr.exception,
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /*
        对动态取消点赞
        @param id String: post id
        @param position Int: position
     */
    fun cancelLikePost(id: String, position: Int = 0) {
        // Same flow as likePost, but it calls api.cancelPostLike and posts to _cancelLikePost.
        viewModelScope.launch(getExceptionHandler()) {
            _cancelLikePost.postValue(NetResult.loading())
            val sr = safeApiCall {
                api.cancelPostLike(id)
            }
            when (sr) {
                is NetResult.Success -> {
                    // For example, cancelLikePost("p1", 2) with data d posts Success(Pair(d, 2)).
                    _cancelLikePost.postValue(
                        NetResult.success(
                            Pair(sr.data, position)
                        )
                    )
                }
                is NetResult.Failure -> {
                    _cancelLikePost.postValue(
                        NetResult.failure(
                            sr.exception,
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /*
        对动态屏蔽
        @param userId String: user id
     */
    fun notSeePost(userId: String) {
        // There is no position here; the request is keyed by userId alone.
        viewModelScope.launch(getExceptionHandler()) {
            _notSeePost.postValue(NetResult.loading())
            val sr = safeApiCall {
                api.hidePostsFromUser(userId)
            }
            when (sr) {
                is NetResult.Success -> {
                    // The userId is echoed in place of a position, for example Success(Pair(d,
                    // "u9")).
                    _notSeePost.postValue(
                        NetResult.success(
                            Pair(sr.data, userId)
                        )
                    )
                }
                is NetResult.Failure -> {
                    _notSeePost.postValue(
                        NetResult.failure(sr.exception,)
                    )
                }
                else -> {}
            }
        }
    }

    /*
        分享
        @param id String: post id
        @param position Int: position
     */
    fun addShare(id: String, position: Int = 0) {
        // Same flow as likePost, calling api.addPostShare and posting to _addShare.
        viewModelScope.launch(getExceptionHandler()) {
            _addShare.postValue(NetResult.loading())
            val sr = safeApiCall {
                api.addPostShare(id)
            }
            when (sr) {
                is NetResult.Success -> {
                    _addShare.postValue(
                        NetResult.success(
                            Pair(sr.data, position)
                        )
                    )
                }
                is NetResult.Failure -> {
                    _addShare.postValue(
                        NetResult.failure(sr.exception)
                    )
                }
                else -> {}
            }
        }
    }
    /*
        移除帖子, 结果 Pair<Int, Any?>:  position and data
    */
    fun removePost(position: Int, id: String) {
        // The parameter order is position then id, the reverse of likePost and addShare, so
        // callers must not swap them.
        viewModelScope.launch(getExceptionHandler()) {
            _removePost.postValue(NetResult.loading())
            val sr = safeApiCall {
                api.removePost(id)
            }
            when (sr) {
                is NetResult.Success -> {
                    // For example, removePost(4, "p1") with data d posts Success(Pair(4, d)).
                    _removePost.postValue(
                        NetResult.success(
                            Pair(position, sr.data)
                        )
                    )
                }
                is NetResult.Failure -> {
                    _removePost.postValue(
                        NetResult.failure(sr.exception)
                    )
                }
                else -> {}
            }
        }
    }

    /*
         顶帖 Pair<Int, Any?>:  position and data
     */
    fun topPost(position: Int, id: String) {
        // Same flow as removePost, calling api.setPostTop and posting to _topPost.
        viewModelScope.launch(getExceptionHandler()) {
            _topPost.postValue(NetResult.loading())
            val sr = safeApiCall {
                api.setPostTop(id)
            }
            when (sr) {
                is NetResult.Success -> {
                    _topPost.postValue(
                        NetResult.success(
                            Pair(position, sr.data)
                        )
                    )
                }
                is NetResult.Failure -> {
                    _topPost.postValue(
                        NetResult.failure(sr.exception)
                    )
                }
                else -> {}
            }
        }
    }
    /*
        取消顶贴 Pair<Int, Any?>:  position and data
     */
    fun cancelTopPost(position: Int, id: String) {
        // Same flow as topPost, calling api.cancelPostTop and posting to _cancelTopPost.
        viewModelScope.launch(getExceptionHandler()) {
            _cancelTopPost.postValue(NetResult.loading())
            val sr = safeApiCall {
                api.cancelPostTop(id)
            }
            when (sr) {
                is NetResult.Success -> {
                    _cancelTopPost.postValue(
                        NetResult.success(
                            Pair(position, sr.data)
                        )
                    )
                }
                is NetResult.Failure -> {
                    _cancelTopPost.postValue(
                        NetResult.failure(sr.exception)
                    )
                }
                else -> {}
            }
        }
    }
    /*
        评论可见性设置
     */
    fun commentScopeSetting(
        position: Int,
        id: String,
        commentScope: Int
    ) {
        // The commentScope value is sent in CommentScopeSettingRequest and echoed back on success,
        // so the caller's value is taken as the new state.
        viewModelScope.launch(getExceptionHandler()) {
            _commentScopeSetting.postValue(NetResult.loading())
            val sr = safeApiCall {
                api.setCommentScope(
                    CommentScopeSettingRequest(id, commentScope)
                )
            }
            when (sr) {
                is NetResult.Success -> {
                    // Fully qualified, but this is the same NetResult type as the import. For
                    // example, commentScopeSetting(5, "p1", 2) posts Success(Pair(Pair(5, 2), d)).
                    _commentScopeSetting.postValue(
                        pw.z.baselibrary.bean.NetResult.success(
                            Pair(
                                Pair(position, commentScope),
                                sr.data
                            )
                        )
                    )
                }
                is NetResult.Failure -> {
                    // As with the other actions, the position and scope are dropped on failure.
                    _commentScopeSetting.postValue(
                        pw.z.baselibrary.bean.NetResult.failure(sr.exception)
                    )
                }
                else -> {}
            }
        }
    }
    /*
        帖子可见性设置, Pair<Pair<Int, Int>, Any?>:  Pair<position, scope> and data
    */
    fun visibleScopeSetting(
        position: Int,
        id: String,
        visibleScope: Int
    ) {
        // Mirrors commentScopeSetting, but sends a VisibleScopeSettingRequest to
        // api.setPostVisibleScope.
        viewModelScope.launch(getExceptionHandler()) {
            _visibleScopeSetting.postValue(NetResult.loading())
            val sr = safeApiCall {
                api.setPostVisibleScope(
                    VisibleScopeSettingRequest(id, visibleScope)
                )
            }
            when (sr) {
                is NetResult.Success -> {
                    // For example, visibleScopeSetting(1, "p1", 0) with data d posts
                    // Success(Pair(Pair(1, 0), d)).
                    _visibleScopeSetting.postValue(
                        pw.z.baselibrary.bean.NetResult.success(
                            Pair(
                                Pair(position, visibleScope),
                                sr.data
                            )
                        )
                    )
                }
                is NetResult.Failure -> {
                    _visibleScopeSetting.postValue(
                        pw.z.baselibrary.bean.NetResult.failure(sr.exception)
                    )
                }
                else -> {}
            }
        }
    }

    /*
      批量查询成员房间, 结果 Pair<List<String>, List<RoomInfoByUser>>:  userIdList and List<RoomInfoByUser>
   */
    fun getRoomInfoFindByUserIds(userIdList: List<String>) {
        // This call goes to mRoomApi rather than api. An empty list is still sent as a request.
        viewModelScope.launch(getExceptionHandler()) {
            _getRoomInfoFindByUserIds.postValue(NetResult.loading())
            val sr = safeApiCall {
                // toMutableList builds a new list for the request, so the caller's userIdList is
                // not the object placed in the request.
                mRoomApi.getRoomInfoFindByUserIds(
                    RoomByUserIdsRequest(
                        userIds = userIdList.toMutableList()
                    )
                )
            }
            when (sr) {
                is NetResult.Success -> {
                    // The original userIdList is paired with sr.data, not the copy sent in the
                    // request.
                    _getRoomInfoFindByUserIds.postValue(
                        NetResult.success(
                            Pair(
                                userIdList,
                                sr.data
                            )
                        )
                    )
                }
                is NetResult.Failure -> {
                    _getRoomInfoFindByUserIds.postValue(
                        NetResult.failure(sr.exception)
                    )
                }
                else -> {}
            }
        }
    }
    /*
     查询单个用户是否在房间
 */
    fun getOnRoomByUser(
        userId: String,
    ) {
        // There is no position parameter; the result describes one user's room state.
        viewModelScope.launch(getExceptionHandler()) {
            _getOnRoomByUser.postValue(NetResult.loading())
            val sr = safeApiCall {
                mRoomApi.getRoomInfoOnUser(
                    userId = userId
                )
            }
            when (sr) {
                is NetResult.Success -> {
                    // Unlike the other actions, sr.data is posted directly without pairing it with
                    // any caller value.
                    _getOnRoomByUser.postValue(
                        NetResult.success(
                                sr.data
                        )
                    )
                }
                is NetResult.Failure -> {
                    // The userId is wrapped with the exception in GetOnRoomByUserError, so an
                    // observer can still tell which user's lookup failed.
                    _getOnRoomByUser.postValue(
                        NetResult.failure(GetOnRoomByUserError(sr.exception, userId))
                    )
                }
                else -> {}
            }
        }
    }

}
