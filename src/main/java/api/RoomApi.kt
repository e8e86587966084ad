/*
 * Retrofit endpoints for voice rooms under roomLive and roomInfo: presence and role checks, room
 * info, mic applications and approvals, follows, weekly ranks and user-to-room lookups. Most POST
 * calls reuse RoomMicApplyRequest as the body, while the agree and reject calls share
 * AgreeMicApplyRequest.
 */
package api

import pw.z.baselibrary.bean.BaseResponse
import pw.z.imchat.bean.request.AgreeMicApplyRequest
import pw.z.imchat.bean.request.RoomByUserIdsRequest
import pw.z.imchat.bean.request.RoomMicApplyRequest
import pw.z.imchat.bean.response.DoRoomRoleResponse
import pw.z.imchat.bean.response.QueryApplyMicListResponse
import pw.z.imchat.bean.response.RoomInfoByUser
import pw.z.imchat.bean.response.RoomInfoOnUser
import pw.z.imchat.bean.response.RoomInfoResponse
import pw.z.imchat.bean.response.RoomWeekRankResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 语音房API
 */
interface RoomApi {

    /**
     * Path-based check under roomLive; ChannelRoomApi has the channelRoomLive counterpart.
     */
    @GET("roomLive/isInRoom/{roomId}")
    suspend fun isInRoom(@Path("roomId") roomId: String): BaseResponse<Boolean>

    /**
     * The URL placeholder is id, bound from the roomId argument.
     */
    @GET("roomInfo/get/{id}")
    suspend fun getRoomInfo(@Path("id") roomId: String): BaseResponse<RoomInfoResponse>

    /** role 1 房主, 2 管理员, 3 及以上 普通成员 */
    @POST("roomLive/getUserRole")
    suspend fun getUserRoleInfo(@Body request: RoomMicApplyRequest): BaseResponse<DoRoomRoleResponse>

    @POST("roomLive/micApply")
    suspend fun micApply(@Body request: RoomMicApplyRequest): BaseResponse<Any>

    /**
     * ChannelRoomApi.leaveRoomMic posts the same path and body type but decodes a Boolean; here
     * the payload is untyped.
     */
    @POST("roomLive/micLeave")
    suspend fun micLeave(@Body request: RoomMicApplyRequest): BaseResponse<Any>

    /**
     * Host and streamer mic requests send the same body and differ only by path.
     */
    @POST("roomLive/applyHostMic")
    suspend fun applyHostMic(@Body request: RoomMicApplyRequest): BaseResponse<Any>

    @POST("roomLive/applyStreamerMic")
    suspend fun applyStreamerMic(@Body request: RoomMicApplyRequest): BaseResponse<Any>

    /**
     * Returns the mic application list for the posted request.
     */
    @POST("roomLive/queryApplyMicList")
    suspend fun queryApplyMicList(@Body request: RoomMicApplyRequest): BaseResponse<List<QueryApplyMicListResponse>>

    @POST("roomLive/agreeMicApply")
    suspend fun agreeMicApply(@Body request: AgreeMicApplyRequest): BaseResponse<Any>

    /** 房间类型 2 的上麦申请 */
    @POST("roomLive/agreeMicApplyType2")
    suspend fun agreeMicApplyType2(@Body request: AgreeMicApplyRequest): BaseResponse<Any>

    /**
     * Rejection posts the same AgreeMicApplyRequest as the two agree calls.
     */
    @POST("roomLive/rejectMicApply")
    suspend fun rejectMicApply(@Body request: AgreeMicApplyRequest): BaseResponse<Any>

    /**
     * Follow and unfollow reuse RoomMicApplyRequest and return untyped payloads.
     */
    @POST("roomInfo/follow")
    suspend fun followRoom(@Body request: RoomMicApplyRequest): BaseResponse<Any>

    @POST("roomInfo/cancelFollow")
    suspend fun unfollowRoom(@Body request: RoomMicApplyRequest): BaseResponse<Any>

    /**
     * Both weekly ranks take the room id in the path and decode the same RoomWeekRankResponse.
     */
    @GET("roomInfo/contributeWeekRank/{roomId}")
    suspend fun getContributeWeekRank(@Path("roomId") roomId: String): BaseResponse<RoomWeekRankResponse>

    @GET("roomInfo/glamourWeekRank/{roomId}")
    suspend fun getGlamourWeekRank(@Path("roomId") roomId: String): BaseResponse<RoomWeekRankResponse>

    /** 查询单个用户所在的房间 */
    @GET("roomInfo/findOnRoomByUser")
    suspend fun getRoomInfoOnUser(@Query("userId") userId: String): BaseResponse<RoomInfoOnUser>

    /** 根据用户id批量获取房间 */
    @POST("roomInfo/findByUserIds")
    suspend fun getRoomInfoFindByUserIds(@Body request: RoomByUserIdsRequest): BaseResponse<List<RoomInfoByUser>>
}
