package api

import pw.z.baselibrary.bean.BaseResponse
import pw.z.imchat.bean.DoRoomInfo
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.bean.request.BossQueueUpRequest
import pw.z.imchat.bean.request.InAndOutRoomRequest
import pw.z.imchat.bean.request.MicApplyOrderRequest
import pw.z.imchat.bean.request.MicBanListRequest
import pw.z.imchat.bean.request.MicUnbanRequest
import pw.z.imchat.bean.request.MicUnmuteRequest
import pw.z.imchat.bean.request.ProhibitDetailRequest
import pw.z.imchat.bean.request.ProhibitRequest
import pw.z.imchat.bean.request.RoomAnnouncementModifyRequest
import pw.z.imchat.bean.request.RoomAvatarModifyRequest
import pw.z.imchat.bean.request.RoomCreateRequest
import pw.z.imchat.bean.request.RoomMicApplyRequest
import pw.z.imchat.bean.request.RoomMicBanRequest
import pw.z.imchat.bean.request.RoomModifyRequest
import pw.z.imchat.bean.request.RoomNameModifyRequest
import pw.z.imchat.bean.request.RoomWelcomeMsgModifyRequest
import pw.z.imchat.bean.response.BossMicQueueUser
import pw.z.imchat.bean.response.ChannelRole
import pw.z.imchat.bean.response.ChannelRoomItem
import pw.z.imchat.bean.response.DoRoomRoleResponse
import pw.z.imchat.bean.response.MicBanListResponse
import pw.z.imchat.bean.response.MicDownGameItem
import pw.z.imchat.bean.response.MicMuteUser
import pw.z.imchat.bean.response.ProhibitDetailResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 陪伴房API
 */
interface ChannelRoomApi {

    /**
     * 加入陪伴房间
     */
    @POST("channelRoom/enterRoom")
    suspend fun enterRoom(@Body request: InAndOutRoomRequest): BaseResponse<Boolean>

    /**
     * 退出陪伴房间
     */
    @POST("channelRoom/exitRoom")
    suspend fun exitRoom(@Body request: InAndOutRoomRequest): BaseResponse<Boolean>

    /**
     * 陪伴房欢迎语修改
     */
    @POST("channelRoom/welcomeMsgModify")
    suspend fun modifyWelcomeMsg(@Body request: RoomWelcomeMsgModifyRequest): BaseResponse<Any>

    /**
     * 创建陪伴房
     */
    @POST("channelRoom/create")
    suspend fun createRoom(@Body request: RoomCreateRequest): BaseResponse<ChannelRoomItem>

    /**
     * 解除麦位禁用
     */
    @POST("roomLive/micUnban")
    suspend fun unbanRoomMic(@Body request: RoomMicBanRequest): BaseResponse<Boolean>

    /**
     * 禁用麦位
     */
    @POST("roomLive/micBan")
    suspend fun banRoomMic(@Body request: RoomMicBanRequest): BaseResponse<Boolean>

    /**
     * 获取房间用户设置
     */
    @POST("roomLive/getRoomUserSetting")
    suspend fun getRoomUserSetting(@Body request: ProhibitDetailRequest): BaseResponse<ProhibitDetailResponse>

    /**
     * 陪伴房公告修改
     */
    @POST("channelRoom/announcementModify")
    suspend fun modifyAnnouncement(@Body request: RoomAnnouncementModifyRequest): BaseResponse<Any>

    /**
     * 删除陪伴房
     */
    @POST("channelRoom/delete/{id}")
    suspend fun deleteRoom(@Path("id") id: String): BaseResponse<Any>

    /**
     * 陪伴房头像修改
     */
    @POST("channelRoom/roomAvatarModify")
    suspend fun modifyRoomAvatar(@Body request: RoomAvatarModifyRequest): BaseResponse<Any>

    /**
     * 修改陪伴房信息
     */
    @POST("channelRoom/modify")
    suspend fun modifyRoom(@Body request: RoomModifyRequest): BaseResponse<Any>

    /**
     * 退出房间麦位
     */
    @POST("roomLive/micLeave")
    suspend fun leaveRoomMic(@Body request: RoomMicApplyRequest): BaseResponse<Boolean>

    /**
     * 解除麦位静音
     */
    @POST("channelRoomLive/micUnmute")
    suspend fun unmuteMic(@Body request: ProhibitRequest): BaseResponse<Boolean>

    /**
     * 判断是否在陪玩房间里面
     */
    @GET("channelRoomLive/isInRoom/{roomId}")
    suspend fun isInRoom(@Path("roomId") roomId: String): BaseResponse<Boolean>

    /**
     * 解禁麦位成员
     */
    @POST("channelRoomLive/micUnban")
    suspend fun unbanMicMember(@Body request: ProhibitRequest): BaseResponse<Boolean>

    /**
     * 查询麦下游戏列表
     */
    @GET("channelRoomLive/queryMicDownGameList/{roomId}")
    suspend fun queryMicDownGameList(@Path("roomId") roomId: String): BaseResponse<List<MicDownGameItem>>

    /**
     * 查询老板排麦队列
     */
    @GET("channelRoomLive/queryBossMicQueue/{channelRoomId}")
    suspend fun queryBossMicQueue(@Path("channelRoomId") channelRoomId: String): BaseResponse<List<BossMicQueueUser>>

    /**
     * 检查陪伴认证
     */
    @GET("user/checkAccompany")
    suspend fun checkAccompany(): BaseResponse<Boolean>

    /**
     * 麦位禁言禁麦列表
     */
    @POST("channelRoomLive/queryMicBanList")
    suspend fun queryMicBanList(@Body request: MicBanListRequest): BaseResponse<MicBanListResponse>

    /**
     * 离开麦位
     */
    @GET("channelRoomLive/micLeave/{channelRoomId}")
    suspend fun queryMicLeave(@Path("channelRoomId") channelRoomId: String): BaseResponse<Boolean>

    /**
     * 根据陪伴房id查询陪伴房
     */
    @GET("channelRoom/get/{id}")
    suspend fun getChannelRoom(@Path("id") id: String): BaseResponse<ChannelRoomItem>

    /**
     * 获取房间用户设置
     */
    @POST("channelRoomLive/getRoomUserSetting")
    suspend fun getChannelRoomUserSetting(@Body request: ProhibitDetailRequest): BaseResponse<ProhibitDetailResponse>

    /**
     * 查询麦位禁麦列表
     */
    @GET("channelRoomLive/queryMicMuteList/{roomId}")
    suspend fun queryMicMuteList(@Path("roomId") roomId: String): BaseResponse<List<MicMuteUser>>

    /**
     * 获取用户在频道中的角色
     */
    @GET("channelUser/getRole/{channelId}")
    suspend fun getChannelRole(@Path("channelId") channelId: String): BaseResponse<ChannelRole>

    /**
     * 解禁麦位成员
     */
    @POST("channelRoomLive/micUnban")
    suspend fun unbanMicUser(@Body request: MicUnbanRequest): BaseResponse<Any>

    /**
     * 结束服务
     */
    @GET("channelRoomLive/endService/{channelRoomId}")
    suspend fun endService(@Path("channelRoomId") channelRoomId: String): BaseResponse<Boolean>

    /**
     * 取消排队
     */
    @GET("channelRoomLive/cancelQueue/{channelRoomId}")
    suspend fun cancelQueue(@Path("channelRoomId") channelRoomId: String): BaseResponse<Any>

    /**
     * 禁用麦位
     */
    @POST("channelRoomLive/micBan")
    suspend fun banMic(@Body request: ProhibitRequest): BaseResponse<Boolean>

    /**
     * 麦上接单
     */
    @POST("channelRoomLive/micApplyOrder")
    suspend fun applyMicOrder(@Body request: MicApplyOrderRequest): BaseResponse<Boolean>

    /**
     * 麦位主持
     */
    @GET("channelRoomLive/micPreside/{channelRoomId}")
    suspend fun getMicPreside(@Path("channelRoomId") channelRoomId: String): BaseResponse<Boolean>

    /**
     * 获取陪伴房角色
     */
    @GET("channelUser/getRole/{channelId}")
    suspend fun getDoRoomRole(@Path("channelId") channelId: String): BaseResponse<DoRoomRoleResponse>

    /**
     * 开始试听
     */
    @GET("channelRoomLive/startAudition/{channelRoomId}")
    suspend fun startAudition(@Path("channelRoomId") channelRoomId: String): BaseResponse<Boolean>

    /**
     * 查询麦下玩伴列表
     */
    @GET("channelRoomLive/queryMicDownPlaymateList")
    suspend fun queryMicDownPlaymateList(@Query("roomId") roomId: String, @Query("categoryId") categoryId: String): BaseResponse<List<PersonCategoryItem>>

    /**
     * 解除麦位成员静音
     */
    @POST("channelRoomLive/micUnmute")
    suspend fun unmuteMicUser(@Body request: MicUnmuteRequest): BaseResponse<Any>

    /**
     * 预定/插队
     */
    @POST("channelRoomLive/bossQueueUp")
    suspend fun bossQueueUp(@Body request: BossQueueUpRequest): BaseResponse<Boolean>

    /**
     * 麦位静音
     */
    @POST("channelRoomLive/micMute")
    suspend fun muteMic(@Body request: ProhibitRequest): BaseResponse<Boolean>

    /**
     * 获取陪伴房详情
     */
    @GET("channelRoom/get/{id}")
    suspend fun getRoomInfo(@Path("id") id: String): BaseResponse<DoRoomInfo>

    /**
     * 陪伴房名称修改
     */
    @POST("channelRoom/roomNameModify")
    suspend fun modifyRoomName(@Body request: RoomNameModifyRequest): BaseResponse<Any>
}
