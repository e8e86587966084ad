package api;

import el.NotNull;
import el.Nullable2;

import java.util.List;

import kotlin.coroutines.Continuation;

import pw.z.baselibrary.bean.BaseResponse;
import pw.z.imchat.bean.DoRoomInfo;
import pw.z.imchat.bean.PersonCategoryItem;
import pw.z.imchat.bean.request.BossQueueUpRequest;
import pw.z.imchat.bean.request.InAndOutRoomRequest;
import pw.z.imchat.bean.request.MicApplyOrderRequest;
import pw.z.imchat.bean.request.MicBanListRequest;
import pw.z.imchat.bean.request.MicUnbanRequest;
import pw.z.imchat.bean.request.MicUnmuteRequest;
import pw.z.imchat.bean.request.ProhibitDetailRequest;
import pw.z.imchat.bean.request.ProhibitRequest;
import pw.z.imchat.bean.request.RoomAnnouncementModifyRequest;
import pw.z.imchat.bean.request.RoomAvatarModifyRequest;
import pw.z.imchat.bean.request.RoomCreateRequest;
import pw.z.imchat.bean.request.RoomMicApplyRequest;
import pw.z.imchat.bean.request.RoomMicBanRequest;
import pw.z.imchat.bean.request.RoomModifyRequest;
import pw.z.imchat.bean.request.RoomNameModifyRequest;
import pw.z.imchat.bean.request.RoomWelcomeMsgModifyRequest;
import pw.z.imchat.bean.response.BossMicQueueUser;
import pw.z.imchat.bean.response.ChannelRole;
import pw.z.imchat.bean.response.ChannelRoomItem;
import pw.z.imchat.bean.response.DoRoomRoleResponse;
import pw.z.imchat.bean.response.MicBanListResponse;
import pw.z.imchat.bean.response.MicDownGameItem;
import pw.z.imchat.bean.response.MicMuteUser;
import pw.z.imchat.bean.response.ProhibitDetailResponse;

import zm.Body;
import zm.GET;
import zm.POST;
import zm.Path;
import zm.Query;

/**
 * 陪伴房API
 */
public interface ChannelRoomApi {

    /**
     * 加入陪伴房间
     */
    @POST("channelRoom/enterRoom")
    @Nullable2
    Object enterRoom(@Body @NotNull InAndOutRoomRequest request,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 退出陪伴房间
     */
    @POST("channelRoom/exitRoom")
    @Nullable2
    Object exitRoom(@Body @NotNull InAndOutRoomRequest request,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 陪伴房欢迎语修改
     */
    @POST("channelRoom/welcomeMsgModify")
    @Nullable2
    Object modifyWelcomeMsg(@Body @NotNull RoomWelcomeMsgModifyRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 创建陪伴房
     */
    @POST("channelRoom/create")
    @Nullable2
    Object createRoom(@Body @NotNull RoomCreateRequest request,
            @NotNull Continuation<? super BaseResponse<ChannelRoomItem>> continuation);

    /**
     * 解除麦位禁用
     */
    @POST("roomLive/micUnban")
    @Nullable2
    Object unbanRoomMic(@Body @NotNull RoomMicBanRequest request,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 禁用麦位
     */
    @POST("roomLive/micBan")
    @Nullable2
    Object banRoomMic(@Body @NotNull RoomMicBanRequest request,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 获取房间用户设置
     */
    @POST("roomLive/getRoomUserSetting")
    @Nullable2
    Object getRoomUserSetting(@Body @NotNull ProhibitDetailRequest request,
            @NotNull Continuation<? super BaseResponse<ProhibitDetailResponse>> continuation);

    /**
     * 陪伴房公告修改
     */
    @POST("channelRoom/announcementModify")
    @Nullable2
    Object modifyAnnouncement(@Body @NotNull RoomAnnouncementModifyRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 删除陪伴房
     */
    @POST("channelRoom/delete/{id}")
    @Nullable2
    Object deleteRoom(@Path("id") @NotNull String id,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 陪伴房头像修改
     */
    @POST("channelRoom/roomAvatarModify")
    @Nullable2
    Object modifyRoomAvatar(@Body @NotNull RoomAvatarModifyRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 修改陪伴房信息
     */
    @POST("channelRoom/modify")
    @Nullable2
    Object modifyRoom(@Body @NotNull RoomModifyRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 退出房间麦位
     */
    @POST("roomLive/micLeave")
    @Nullable2
    Object leaveRoomMic(@Body @NotNull RoomMicApplyRequest request,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 解除麦位静音
     */
    @POST("channelRoomLive/micUnmute")
    @Nullable2
    Object unmuteMic(@Body @NotNull ProhibitRequest request,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 判断是否在陪玩房间里面
     */
    @GET("channelRoomLive/isInRoom/{roomId}")
    @Nullable2
    Object isInRoom(@Path("roomId") @NotNull String roomId,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 解禁麦位成员
     */
    @POST("channelRoomLive/micUnban")
    @Nullable2
    Object unbanMicMember(@Body @NotNull ProhibitRequest request,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 查询麦下游戏列表
     */
    @GET("channelRoomLive/queryMicDownGameList/{roomId}")
    @Nullable2
    Object queryMicDownGameList(@Path("roomId") @NotNull String roomId,
            @NotNull Continuation<? super BaseResponse<List<MicDownGameItem>>> continuation);

    /**
     * 查询老板排麦队列
     */
    @GET("channelRoomLive/queryBossMicQueue/{channelRoomId}")
    @Nullable2
    Object queryBossMicQueue(@Path("channelRoomId") @NotNull String channelRoomId,
            @NotNull Continuation<? super BaseResponse<List<BossMicQueueUser>>> continuation);

    /**
     * 检查陪伴认证
     */
    @GET("user/checkAccompany")
    @Nullable2
    Object checkAccompany(@NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 麦位禁言禁麦列表
     */
    @POST("channelRoomLive/queryMicBanList")
    @Nullable2
    Object queryMicBanList(@Body @NotNull MicBanListRequest request,
            @NotNull Continuation<? super BaseResponse<MicBanListResponse>> continuation);

    /**
     * 离开麦位
     */
    @GET("channelRoomLive/micLeave/{channelRoomId}")
    @Nullable2
    Object queryMicLeave(@Path("channelRoomId") @NotNull String channelRoomId,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 根据陪伴房id查询陪伴房
     */
    @GET("channelRoom/get/{id}")
    @Nullable2
    Object getChannelRoom(@Path("id") @NotNull String id,
            @NotNull Continuation<? super BaseResponse<ChannelRoomItem>> continuation);

    /**
     * 获取房间用户设置
     */
    @POST("channelRoomLive/getRoomUserSetting")
    @Nullable2
    Object getChannelRoomUserSetting(@Body @NotNull ProhibitDetailRequest request,
            @NotNull Continuation<? super BaseResponse<ProhibitDetailResponse>> continuation);

    /**
     * 查询麦位禁麦列表
     */
    @GET("channelRoomLive/queryMicMuteList/{roomId}")
    @Nullable2
    Object queryMicMuteList(@Path("roomId") @NotNull String roomId,
            @NotNull Continuation<? super BaseResponse<List<MicMuteUser>>> continuation);

    /**
     * 获取用户在频道中的角色
     */
    @GET("channelUser/getRole/{channelId}")
    @Nullable2
    Object getChannelRole(@Path("channelId") @NotNull String channelId,
            @NotNull Continuation<? super BaseResponse<ChannelRole>> continuation);

    /**
     * 解禁麦位成员
     */
    @POST("channelRoomLive/micUnban")
    @Nullable2
    Object unbanMicUser(@Body @NotNull MicUnbanRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 结束服务
     */
    @GET("channelRoomLive/endService/{channelRoomId}")
    @Nullable2
    Object endService(@Path("channelRoomId") @NotNull String channelRoomId,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 取消排队
     */
    @GET("channelRoomLive/cancelQueue/{channelRoomId}")
    @Nullable2
    Object cancelQueue(@Path("channelRoomId") @NotNull String channelRoomId,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 禁用麦位
     */
    @POST("channelRoomLive/micBan")
    @Nullable2
    Object banMic(@Body @NotNull ProhibitRequest request,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 麦上接单
     */
    @POST("channelRoomLive/micApplyOrder")
    @Nullable2
    Object applyMicOrder(@Body @NotNull MicApplyOrderRequest request,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 麦位主持
     */
    @GET("channelRoomLive/micPreside/{channelRoomId}")
    @Nullable2
    Object getMicPreside(@Path("channelRoomId") @NotNull String channelRoomId,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 获取陪伴房角色
     */
    @GET("channelUser/getRole/{channelId}")
    @Nullable2
    Object getDoRoomRole(@Path("channelId") @NotNull String channelId,
            @NotNull Continuation<? super BaseResponse<DoRoomRoleResponse>> continuation);

    /**
     * 开始试听
     */
    @GET("channelRoomLive/startAudition/{channelRoomId}")
    @Nullable2
    Object startAudition(@Path("channelRoomId") @NotNull String channelRoomId,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 查询麦下玩伴列表
     */
    @GET("channelRoomLive/queryMicDownPlaymateList")
    @Nullable2
    Object queryMicDownPlaymateList(
            @Query("roomId") @NotNull String roomId,
            @Query("categoryId") @NotNull String categoryId,
            @NotNull Continuation<? super BaseResponse<List<PersonCategoryItem>>> continuation);

    /**
     * 解除麦位成员静音
     */
    @POST("channelRoomLive/micUnmute")
    @Nullable2
    Object unmuteMicUser(@Body @NotNull MicUnmuteRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 预定/插队
     */
    @POST("channelRoomLive/bossQueueUp")
    @Nullable2
    Object bossQueueUp(@Body @NotNull BossQueueUpRequest request,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 麦位静音
     */
    @POST("channelRoomLive/micMute")
    @Nullable2
    Object muteMic(@Body @NotNull ProhibitRequest request,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 获取陪伴房详情
     */
    @GET("channelRoom/get/{id}")
    @Nullable2
    Object getRoomInfo(@Path("id") @NotNull String id,
            @NotNull Continuation<? super BaseResponse<DoRoomInfo>> continuation);

    /**
     * 陪伴房名称修改
     */
    @POST("channelRoom/roomNameModify")
    @Nullable2
    Object modifyRoomName(@Body @NotNull RoomNameModifyRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);
}
