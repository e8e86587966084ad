package app.network;

import annotations.NotNull;
import annotations.Nullable;

import java.util.List;

import kotlin.coroutines.Continuation;

import pw.z.baselibrary.bean.BaseResponse;
import pw.z.common.feature.promotion.bean.BannerItem;
import pw.z.evnoren.bean.request.AccompanyPageRequest;
import pw.z.evnoren.bean.request.AccompanyPriceListModifyRequest;
import pw.z.evnoren.bean.request.AttentionPostListRequest;
import pw.z.evnoren.bean.request.AutoThankModifyRequest;
import pw.z.evnoren.bean.request.CancelAdminRequest;
import pw.z.evnoren.bean.request.CategoryReceiveStatusSettingRequest;
import pw.z.evnoren.bean.request.ChangeBindPhoneRequest;
import pw.z.evnoren.bean.request.ChangeUserRequest;
import pw.z.evnoren.bean.request.ChannelAvatarModifyRequest;
import pw.z.evnoren.bean.request.ChannelGroupNameModifyRequest;
import pw.z.evnoren.bean.request.ChannelNameModifyRequest;
import pw.z.evnoren.bean.request.ChildModeChangeRequest;
import pw.z.evnoren.bean.request.CommentAddRequest;
import pw.z.evnoren.bean.request.CommentPageRequest;
import pw.z.evnoren.bean.request.CommentRemainReplyPageRequest;
import pw.z.evnoren.bean.request.CommentScopeSettingRequest;
import pw.z.evnoren.bean.request.ConfirmCompletionRequest;
import pw.z.evnoren.bean.request.ConsumePendingRequest;
import pw.z.evnoren.bean.request.CreateChannelGroupRequest;
import pw.z.evnoren.bean.request.CreateChannelRequest;
import pw.z.evnoren.bean.request.CreatePostRequest;
import pw.z.evnoren.bean.request.DeleteAccountVcRequest;
import pw.z.evnoren.bean.request.DispatchOrderCancelRequest;
import pw.z.evnoren.bean.request.DistributePageRequest;
import pw.z.evnoren.bean.request.EvaluationListRequest;
import pw.z.evnoren.bean.request.FansAndFollowRequest;
import pw.z.evnoren.bean.request.FindByChannelIdsRequest;
import pw.z.evnoren.bean.request.FindPageByChannelIdRequest;
import pw.z.evnoren.bean.request.FormDataUploadRequest;
import pw.z.evnoren.bean.request.GlobalReceiveStatusSettingRequest;
import pw.z.evnoren.bean.request.HotPostListRequest;
import pw.z.evnoren.bean.request.InteractiveMessageQueryRequest;
import pw.z.evnoren.bean.request.JoinChannelRequest;
import pw.z.evnoren.bean.request.KickChannelRequest;
import pw.z.evnoren.bean.request.LoginRequest;
import pw.z.evnoren.bean.request.NewPostListRequest;
import pw.z.evnoren.bean.request.OlBindPhoneRequest;
import pw.z.evnoren.bean.request.PersonPostListRequest;
import pw.z.evnoren.bean.request.PlayRoomByFollowRequest;
import pw.z.evnoren.bean.request.PlayRoomByHotRequest;
import pw.z.evnoren.bean.request.PlayRoomByModuleRequest;
import pw.z.evnoren.bean.request.QQLoginRequest;
import pw.z.evnoren.bean.request.QuickLoginRequest;
import pw.z.evnoren.bean.request.QuitChannelRequest;
import pw.z.evnoren.bean.request.RecommendRequest;
import pw.z.evnoren.bean.request.ResetPwdRequest;
import pw.z.evnoren.bean.request.SearchChannelRequest;
import pw.z.evnoren.bean.request.SearchRequest;
import pw.z.evnoren.bean.request.SearchRoomRequest;
import pw.z.evnoren.bean.request.SelectLabelsRequest;
import pw.z.evnoren.bean.request.SetAdminRequest;
import pw.z.evnoren.bean.request.SettledApplyRequest;
import pw.z.evnoren.bean.request.SnatchingDispatchOrderRequest;
import pw.z.evnoren.bean.request.SubjectPostListRequest;
import pw.z.evnoren.bean.request.SystemMessageQueryRequest;
import pw.z.evnoren.bean.request.SystemMessageSetReadRequest;
import pw.z.evnoren.bean.request.UserModifyRequest;
import pw.z.evnoren.bean.request.UserReportCreateRequest;
import pw.z.evnoren.bean.request.ValiCodeRequest;
import pw.z.evnoren.bean.request.VisibleScopeSettingRequest;
import pw.z.evnoren.bean.request.VoiceIntroducedSettingRequest;
import pw.z.evnoren.bean.request.WxLoginRequest;
import pw.z.evnoren.bean.response.AccompanyPriceItem;
import pw.z.evnoren.bean.response.AccompanySkillInfo;
import pw.z.evnoren.bean.response.AccompanyUserRights;
import pw.z.evnoren.bean.response.AutoThankItem;
import pw.z.evnoren.bean.response.BindQueryResponse;
import pw.z.evnoren.bean.response.BulletinItem;
import pw.z.evnoren.bean.response.CategoryFilterItem;
import pw.z.evnoren.bean.response.CategoryItem;
import pw.z.evnoren.bean.response.ChannelItem;
import pw.z.evnoren.bean.response.CheckSettleInStatusResponse;
import pw.z.evnoren.bean.response.CheckVcodeResponse;
import pw.z.evnoren.bean.response.CommentPageResponse;
import pw.z.evnoren.bean.response.DistributePageResponse;
import pw.z.evnoren.bean.response.EvaluationListResponse;
import pw.z.evnoren.bean.response.FansAndFollowResponse;
import pw.z.evnoren.bean.response.FindPageByChannelIdResponse;
import pw.z.evnoren.bean.response.FormDataUploadResponse;
import pw.z.evnoren.bean.response.HomeRecommend;
import pw.z.evnoren.bean.response.InteractiveMessageQueryResponse;
import pw.z.evnoren.bean.response.LabelListItem;
import pw.z.evnoren.bean.response.LoginResponse;
import pw.z.evnoren.bean.response.PlayRoomResponse;
import pw.z.evnoren.bean.response.PlayRoomTabItem;
import pw.z.evnoren.bean.response.PostListResponse;
import pw.z.evnoren.bean.response.PriceListQueryMapResponse;
import pw.z.evnoren.bean.response.SearchResponse;
import pw.z.evnoren.bean.response.SearchRoomResponse;
import pw.z.evnoren.bean.response.SettledApplyResponse;
import pw.z.evnoren.bean.response.SettlementStatusBean;
import pw.z.evnoren.bean.response.SubjectItem;
import pw.z.evnoren.bean.response.SystemMessageQueryResponse;
import pw.z.evnoren.bean.response.SystemMessageUnreadResponse;
import pw.z.evnoren.bean.response.UserDefault;
import pw.z.evnoren.bean.response.UserDetailResponse;
import pw.z.evnoren.bean.response.UserReportDetailResponse;
import pw.z.evnoren.bean.response.UserReportItem;
import pw.z.evnoren.bean.response.VersionData;
import pw.z.imchat.bean.AccompanyDetailInfo;
import pw.z.imchat.bean.CouponMatchResponse;
import pw.z.imchat.bean.PersonCategoryItem;
import pw.z.imchat.bean.request.CouponDiscountAmountRequest;
import pw.z.imchat.bean.request.CouponMatchListRequest;
import pw.z.imchat.bean.response.ChannelRoomGroup;
import pw.z.imchat.bean.response.CoinsResponse;
import pw.z.imchat.bean.response.CouponDiscountAmountResponse;

import http.Body;
import http.GET;
import http.POST;
import http.Path;
import http.Query;

/**
 * Retrofit-style declaration of the app's HTTP routes. Each method ends in a Continuation
 * parameter, so Kotlin callers see it as a suspend function that returns BaseResponse<T>. The
 * Object return type is either that response or the coroutine suspension marker. Route strings are
 * relative to the client's base URL. The verb annotation has to match the server's route, so a
 * bodiless POST cannot be swapped for a GET.
 */
public interface ApiService {

    // region Auth
    @POST("login/password")
    @Nullable
    Object loginWithPassword(@Body @NotNull final LoginRequest request, @NotNull final Continuation<? super BaseResponse<LoginResponse>> continuation);

    /**
     * Uses the same LoginRequest type as password login. The route alone decides whether the
     * server checks a password or a verification code.
     */
    @POST("login/code")
    @Nullable
    Object loginWithCode(@Body @NotNull final LoginRequest request, @NotNull final Continuation<? super BaseResponse<LoginResponse>> continuation);

    /**
     * The QQ and WeChat login routes each take their own request type. Both return the same
     * LoginResponse as the other logins, so callers can handle every login the same way.
     */
    @POST("login/qq/app")
    @Nullable
    Object loginWithQq(@Body @NotNull final QQLoginRequest request, @NotNull final Continuation<? super BaseResponse<LoginResponse>> continuation);

    @POST("login/wechat/app")
    @Nullable
    Object loginWithWechat(@Body @NotNull final WxLoginRequest request, @NotNull final Continuation<? super BaseResponse<LoginResponse>> continuation);

    /**
     * The payload is typed as Object, so callers should only read the BaseResponse wrapper fields.
     */
    @POST("login/logout")
    @Nullable
    Object logout(@NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The bind routes reuse the login request types but only return a Boolean. No new
     * LoginResponse comes back.
     */
    @POST("user/bind/qq")
    @Nullable
    Object bindQq(@Body @NotNull final QQLoginRequest request, @NotNull final Continuation<? super BaseResponse<Boolean>> continuation);

    @POST("user/bind/wechat")
    @Nullable
    Object bindWechat(@Body @NotNull final WxLoginRequest request, @NotNull final Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * This is a query sent as a POST with no body.
     */
    @POST("user/userBindQuery")
    @Nullable
    Object getUserBindInfo(@NotNull final Continuation<? super BaseResponse<BindQueryResponse>> continuation);

    /**
     * Quick login takes a QuickLoginRequest and yields the same LoginResponse as the other login
     * routes.
     */
    @POST("login/umeng/login")
    @Nullable
    Object loginWithUmeng(@Body @NotNull final QuickLoginRequest request, @NotNull final Continuation<? super BaseResponse<LoginResponse>> continuation);

    /**
     * Completing a QQ login by binding a phone returns a full LoginResponse, so the result is
     * handled like a login.
     */
    @POST("login/qq/app/bind/telephone")
    @Nullable
    Object bindQqTelephone(@Body @NotNull final OlBindPhoneRequest request, @NotNull final Continuation<? super BaseResponse<LoginResponse>> continuation);

    /**
     * This is the WeChat counterpart of bindQqTelephone, with the same request and response types.
     */
    @POST("login/wechat/app/bind/telephone")
    @Nullable
    Object bindWechatTelephone(@Body @NotNull final OlBindPhoneRequest request, @NotNull final Continuation<? super BaseResponse<LoginResponse>> continuation);
    // endregion

    // region Config
    @GET("sys/notice/getCurrentTime")
    @Nullable
    Object getServerTime(@NotNull final Continuation<? super BaseResponse<String>> continuation);

    @GET("appUpdates/queryLatest")
    @Nullable
    Object getLatestVersion(@NotNull final Continuation<? super BaseResponse<VersionData>> continuation);

    @GET("sys/notice/enableList")
    @Nullable
    Object getEnabledBulletins(@NotNull final Continuation<? super BaseResponse<List<BulletinItem>>> continuation);
    // endregion

    // region User
    @GET("user/detail")
    @Nullable
    Object getUserDetail(@NotNull final Continuation<? super BaseResponse<UserDetailResponse>> continuation);

    /**
     * The nickname, sex, birthday, hometown, interest-label, constellation, avatar, cover-image
     * and introduction edits all send the same ChangeUserRequest. Only the route tells them apart,
     * so a field added to that type goes out on every one of these calls.
     */
    @POST("user/nicknameModify")
    @Nullable
    Object modifyNickname(@Body @NotNull final ChangeUserRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("user/sexModify")
    @Nullable
    Object modifySex(@Body @NotNull final ChangeUserRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("user/birthdayModify")
    @Nullable
    Object modifyBirthday(@Body @NotNull final ChangeUserRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("user/hometownModify")
    @Nullable
    Object modifyHometown(@Body @NotNull final ChangeUserRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("user/interestLabelModify")
    @Nullable
    Object modifyInterestLabels(@Body @NotNull final ChangeUserRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("user/constellationModify")
    @Nullable
    Object modifyConstellation(@Body @NotNull final ChangeUserRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("user/avatarModify")
    @Nullable
    Object modifyAvatar(@Body @NotNull final ChangeUserRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("user/coverImageModify")
    @Nullable
    Object modifyCoverImage(@Body @NotNull final ChangeUserRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("user/introducedModify")
    @Nullable
    Object modifyIntroduction(@Body @NotNull final ChangeUserRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Unlike the single-field edits above, this route takes a UserModifyRequest.
     */
    @POST("user/modify")
    @Nullable
    Object modifyUser(@Body @NotNull final UserModifyRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("user/selectLabels")
    @Nullable
    Object selectUserLabels(@Body @NotNull final SelectLabelsRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("user/childModeChange")
    @Nullable
    Object changeChildMode(@Body @NotNull final ChildModeChangeRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Answers with a Boolean, not the untyped payload the profile edits return.
     */
    @POST("user/destroyApply")
    @Nullable
    Object applyAccountDestroy(@Body @NotNull final DeleteAccountVcRequest request, @NotNull final Continuation<? super BaseResponse<Boolean>> continuation);

    @POST("user/telephone/modify")
    @Nullable
    Object changeBoundTelephone(@Body @NotNull final ChangeBindPhoneRequest request, @NotNull final Continuation<? super BaseResponse<Boolean>> continuation);

    @POST("user/password/reset")
    @Nullable
    Object resetPassword(@Body @NotNull final ResetPwdRequest request, @NotNull final Continuation<? super BaseResponse<Boolean>> continuation);
    // endregion

    // region Channel / Group
    @POST("channel/create")
    @Nullable
    Object createChannel(@Body @NotNull final CreateChannelRequest request, @NotNull final Continuation<? super BaseResponse<ChannelItem>> continuation);

    @GET("channel/get/{id}")
    @Nullable
    Object getChannel(@Path("id") @NotNull final String channelId, @NotNull final Continuation<? super BaseResponse<ChannelItem>> continuation);

    @GET("channel/findByHotness")
    @Nullable
    Object getHotChannels(@NotNull final Continuation<? super BaseResponse<List<ChannelItem>>> continuation);

    @POST("channel/channelNameModify")
    @Nullable
    Object modifyChannelName(@Body @NotNull final ChannelNameModifyRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("channel/avatarModify")
    @Nullable
    Object modifyChannelAvatar(@Body @NotNull final ChannelAvatarModifyRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * This placeholder is named userId, not id. The annotation value has to follow the template,
     * not the parameter name.
     */
    @GET("channelUser/findByUserId/{userId}")
    @Nullable
    Object getUserChannels(@Path("userId") @NotNull final String userId, @NotNull final Continuation<? super BaseResponse<List<ChannelItem>>> continuation);

    @POST("channel/findByChannelNameOrChannelNo")
    @Nullable
    Object searchChannels(@Body @NotNull final SearchChannelRequest request, @NotNull final Continuation<? super BaseResponse<List<ChannelItem>>> continuation);

    /**
     * Sends the ids in a request body rather than the path. It returns a list in the same
     * ChannelItem shape as getChannel.
     */
    @POST("channel/findByChannelIds")
    @Nullable
    Object findChannelsByIds(@Body @NotNull final FindByChannelIdsRequest request, @NotNull final Continuation<? super BaseResponse<List<ChannelItem>>> continuation);

    /**
     * Deletion is a POST with the id in the path, not a DELETE.
     */
    @POST("channel/delete/{id}")
    @Nullable
    Object deleteChannel(@Path("id") @NotNull final String channelId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("channelUser/joinChannel")
    @Nullable
    Object joinChannel(@Body @NotNull final JoinChannelRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("channelUser/quitChannel")
    @Nullable
    Object quitChannel(@Body @NotNull final QuitChannelRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("channelUser/kickChannel")
    @Nullable
    Object kickChannelMember(@Body @NotNull final KickChannelRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("channelUser/setAdmin")
    @Nullable
    Object setChannelAdmin(@Body @NotNull final SetAdminRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("channelUser/cancelAdmin")
    @Nullable
    Object cancelChannelAdmin(@Body @NotNull final CancelAdminRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The member list is paged through a request body. The result arrives wrapped in
     * FindPageByChannelIdResponse, not as a bare list.
     */
    @POST("channelUser/findPageByChannelId")
    @Nullable
    Object findChannelMembersPage(@Body @NotNull final FindPageByChannelIdRequest request, @NotNull final Continuation<? super BaseResponse<FindPageByChannelIdResponse>> continuation);

    /**
     * Group lists are typed with ChannelRoomGroup from the imchat bean package, not the evnoren
     * response beans.
     */
    @GET("channelGroup/findByChannelId/{channelId}")
    @Nullable
    Object getChannelGroups(@Path("channelId") @NotNull final String channelId, @NotNull final Continuation<? super BaseResponse<List<ChannelRoomGroup>>> continuation);

    @POST("channelGroup/create")
    @Nullable
    Object createChannelGroup(@Body @NotNull final CreateChannelGroupRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The group id fills the {id} placeholder, even though the parameter is named channelGroupId.
     */
    @POST("channelGroup/delete/{id}")
    @Nullable
    Object deleteChannelGroup(@Path("id") @NotNull final String channelGroupId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("channelGroup/channelGroupNameModify")
    @Nullable
    Object modifyChannelGroupName(@Body @NotNull final ChannelGroupNameModifyRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);
    // endregion

    // region Comment
    @POST("comment/getPage")
    @Nullable
    Object getCommentPage(@Body @NotNull final CommentPageRequest request, @NotNull final Continuation<? super BaseResponse<CommentPageResponse>> continuation);

    /**
     * Returns the same CommentPageResponse type as getCommentPage, so one parser serves top-level
     * comments and the rest of a reply thread.
     */
    @POST("comment/getRemainReplyPage")
    @Nullable
    Object getRemainReplyPage(@Body @NotNull final CommentRemainReplyPageRequest request, @NotNull final Continuation<? super BaseResponse<CommentPageResponse>> continuation);

    /**
     * Returns a single nested CommentPageResponse.Comment, not a page.
     */
    @POST("comment/add")
    @Nullable
    Object addComment(@Body @NotNull final CommentAddRequest request, @NotNull final Continuation<? super BaseResponse<CommentPageResponse.Comment>> continuation);

    /**
     * The like and cancel-like routes for comments each take only the comment id in the path.
     * Neither returns a typed result.
     */
    @POST("comment/cancelLike/{id}")
    @Nullable
    Object cancelCommentLike(@Path("id") @NotNull final String commentId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("comment/like/{id}")
    @Nullable
    Object likeComment(@Path("id") @NotNull final String commentId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("comment/delete/{id}")
    @Nullable
    Object deleteComment(@Path("id") @NotNull final String commentId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);
    // endregion

    // region Im Chat
    @POST("im/getActiveAttentionPage")
    @Nullable
    Object getActiveAttentionPage(@Body @NotNull final FansAndFollowRequest request, @NotNull final Continuation<? super BaseResponse<FansAndFollowResponse>> continuation);

    /**
     * The two follower counts are bodiless POSTs that return a bare Integer.
     */
    @POST("im/getActiveAttentionCount")
    @Nullable
    Object getActiveAttentionCount(@NotNull final Continuation<? super BaseResponse<Integer>> continuation);

    @POST("im/getPassiveAttentionPage")
    @Nullable
    Object getPassiveAttentionPage(@Body @NotNull final FansAndFollowRequest request, @NotNull final Continuation<? super BaseResponse<FansAndFollowResponse>> continuation);

    @POST("im/getPassiveAttentionCount")
    @Nullable
    Object getPassiveAttentionCount(@NotNull final Continuation<? super BaseResponse<Integer>> continuation);
    // endregion

    // region Post
    @POST("post/attentionPostList")
    @Nullable
    Object getAttentionPosts(@Body @NotNull final AttentionPostListRequest request, @NotNull final Continuation<? super BaseResponse<List<PostListResponse.PostRecord>>> continuation);

    /**
     * The hot and per-person post lists come wrapped in PostListResponse. The attention, new and
     * subject lists return a bare List of PostRecord, so the two groups need different unwrapping.
     */
    @POST("post/hotPostList")
    @Nullable
    Object getHotPosts(@Body @NotNull final HotPostListRequest request, @NotNull final Continuation<? super BaseResponse<PostListResponse>> continuation);

    @POST("post/newPostList")
    @Nullable
    Object getNewPosts(@Body @NotNull final NewPostListRequest request, @NotNull final Continuation<? super BaseResponse<List<PostListResponse.PostRecord>>> continuation);

    @POST("post/personPostList")
    @Nullable
    Object getPersonPostList(@Body @NotNull final PersonPostListRequest request, @NotNull final Continuation<? super BaseResponse<PostListResponse>> continuation);

    @POST("post/subjectPostList")
    @Nullable
    Object getSubjectPosts(@Body @NotNull final SubjectPostListRequest request, @NotNull final Continuation<? super BaseResponse<List<PostListResponse.PostRecord>>> continuation);

    /**
     * Returns the same PostRecord type as the list entries.
     */
    @GET("post/detail/{id}")
    @Nullable
    Object getPostDetail(@Path("id") @NotNull final String postId, @NotNull final Continuation<? super BaseResponse<PostListResponse.PostRecord>> continuation);

    /**
     * Returns the created PostRecord, in the same shape as the list entries.
     */
    @POST("post/create")
    @Nullable
    Object createPost(@Body @NotNull final CreatePostRequest request, @NotNull final Continuation<? super BaseResponse<PostListResponse.PostRecord>> continuation);

    @POST("post/remove/{id}")
    @Nullable
    Object removePost(@Path("id") @NotNull final String postId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("post/like/{id}")
    @Nullable
    Object likePost(@Path("id") @NotNull final String postId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("post/cancelLike/{id}")
    @Nullable
    Object cancelPostLike(@Path("id") @NotNull final String postId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The top-setting and cancel-top routes take only the post id.
     */
    @POST("post/topSetting/{id}")
    @Nullable
    Object setPostTop(@Path("id") @NotNull final String postId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("post/cancelTop/{id}")
    @Nullable
    Object cancelPostTop(@Path("id") @NotNull final String postId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("post/addShare/{id}")
    @Nullable
    Object addPostShare(@Path("id") @NotNull final String postId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("post/visibleScopeSetting")
    @Nullable
    Object setPostVisibleScope(@Body @NotNull final VisibleScopeSettingRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The placeholder here is {userId}. The id is of a user, not a post.
     */
    @POST("post/notSee/{userId}")
    @Nullable
    Object hidePostsFromUser(@Path("userId") @NotNull final String userId, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("post/getMessage")
    @Nullable
    Object getInteractiveMessages(@Body @NotNull final InteractiveMessageQueryRequest request, @NotNull final Continuation<? super BaseResponse<InteractiveMessageQueryResponse>> continuation);

    /**
     * The unread payload is untyped, so callers must convert it themselves.
     */
    @GET("post/unreadMsg")
    @Nullable
    Object getUnreadPostMessages(@NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * A bodiless POST that returns an untyped payload.
     */
    @POST("post/clearMsg")
    @Nullable
    Object clearPostMessages(@NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("post/commentScopeSetting")
    @Nullable
    Object setCommentScope(@Body @NotNull final CommentScopeSettingRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);
    // endregion

    // region Play Room / Accompany
    @POST("roomInfo/findPageByModule")
    @Nullable
    Object getModuleRooms(@Body @NotNull final PlayRoomByModuleRequest request, @NotNull final Continuation<? super BaseResponse<PlayRoomResponse>> continuation);

    @POST("roomInfo/findPageMyFollow")
    @Nullable
    Object getFollowedRooms(@Body @NotNull final PlayRoomByFollowRequest request, @NotNull final Continuation<? super BaseResponse<PlayRoomResponse>> continuation);

    @POST("roomInfo/findPageHot")
    @Nullable
    Object getHotRooms(@Body @NotNull final PlayRoomByHotRequest request, @NotNull final Continuation<? super BaseResponse<PlayRoomResponse>> continuation);

    @GET("roomModule/list")
    @Nullable
    Object getRoomModules(@NotNull final Continuation<? super BaseResponse<List<PlayRoomTabItem>>> continuation);

    /**
     * Banners use BannerItem from the common promotion package, not a evnoren response bean.
     */
    @GET("homePage/getBannerList")
    @Nullable
    Object getBannerList(@NotNull final Continuation<? super BaseResponse<List<BannerItem>>> continuation);

    @GET("homePage/getCategoryList")
    @Nullable
    Object getCategoryList(@NotNull final Continuation<? super BaseResponse<List<CategoryItem>>> continuation);

    /**
     * Keyword search returns a plain list, while room search below returns a SearchRoomResponse
     * wrapper.
     */
    @POST("accompany/keywordSearch")
    @Nullable
    Object searchAccompanies(@Body @NotNull final SearchRequest request, @NotNull final Continuation<? super BaseResponse<List<SearchResponse>>> continuation);

    @POST("roomInfo/findPageHome")
    @Nullable
    Object searchHomeRooms(@Body @NotNull final SearchRoomRequest request, @NotNull final Continuation<? super BaseResponse<SearchRoomResponse>> continuation);

    /**
     * Posts to accompany/accompanyPageList, the same route as getAccompanyPage, but with a
     * RecommendRequest body. A change to either request type affects what that one route receives.
     */
    @POST("accompany/accompanyPageList")
    @Nullable
    Object recommendAccompanies(@Body @NotNull final RecommendRequest request, @NotNull final Continuation<? super BaseResponse<HomeRecommend>> continuation);

    /**
     * Takes the same RecommendRequest as recommendAccompanies but posts to
     * homePage/accompanyRecommendList. Both return HomeRecommend.
     */
    @POST("homePage/accompanyRecommendList")
    @Nullable
    Object getAccompanyPageByRecommend(@Body @NotNull final RecommendRequest request, @NotNull final Continuation<? super BaseResponse<HomeRecommend>> continuation);

    /**
     * Shares its route and HomeRecommend result with recommendAccompanies. Only the body type,
     * AccompanyPageRequest, differs.
     */
    @POST("accompany/accompanyPageList")
    @Nullable
    Object getAccompanyPage(@Body @NotNull final AccompanyPageRequest request, @NotNull final Continuation<? super BaseResponse<HomeRecommend>> continuation);
    // endregion

    // region Accompany Order / Settlement
    @GET("accompany/personApplyDetail/{applyId}")
    @Nullable
    Object getPersonApplyDetail(@Path("applyId") @NotNull final String applyId, @NotNull final Continuation<? super BaseResponse<SettledApplyRequest>> continuation);

    /**
     * userId goes in the query string as ?userId=..., not in the path.
     */
    @GET("accompany/detailInfo")
    @Nullable
    Object getAccompanyDetail(@Query("userId") @NotNull final String userId, @NotNull final Continuation<? super BaseResponse<AccompanyDetailInfo>> continuation);

    /**
     * A bodiless POST that returns the skill info as AccompanySkillInfo.
     */
    @POST("accompany/getAccompanySkillInfo")
    @Nullable
    Object getAccompanySkillInfo(@NotNull final Continuation<? super BaseResponse<AccompanySkillInfo>> continuation);

    /**
     * Submission returns a SettledApplyResponse, while modifySettledApply returns an untyped
     * payload. Both send a SettledApplyRequest. getPersonApplyDetail also decodes into
     * SettledApplyRequest, so a field change there affects both sending and parsing.
     */
    @POST("accompany/settledApply")
    @Nullable
    Object submitSettledApply(@Body @NotNull final SettledApplyRequest request, @NotNull final Continuation<? super BaseResponse<SettledApplyResponse>> continuation);

    @POST("accompany/settledApplyModify")
    @Nullable
    Object modifySettledApply(@Body @NotNull final SettledApplyRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @GET("accompany/getAccompanyUserRights")
    @Nullable
    Object getAccompanyUserRights(@NotNull final Continuation<? super BaseResponse<AccompanyUserRights>> continuation);

    @POST("accompany/accompanyPriceListModify")
    @Nullable
    Object modifyAccompanyPriceList(@Body @NotNull final AccompanyPriceListModifyRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("accompany/globalReceiveStatusSetting")
    @Nullable
    Object setGlobalReceiveStatus(@Body @NotNull final GlobalReceiveStatusSettingRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Shares CategoryReceiveStatusSettingRequest with setStandardReceiveStatus. This route's
     * payload is untyped, while that one returns a Boolean.
     */
    @POST("accompany/categoryReceiveStatusSetting")
    @Nullable
    Object setCategoryReceiveStatus(@Body @NotNull final CategoryReceiveStatusSettingRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("accompany/accompanyStandardReceiveStatusSetting")
    @Nullable
    Object setStandardReceiveStatus(@Body @NotNull final CategoryReceiveStatusSettingRequest request, @NotNull final Continuation<? super BaseResponse<Boolean>> continuation);

    @POST("accompany/voiceIntroducedSetting")
    @Nullable
    Object setVoiceIntroduction(@Body @NotNull final VoiceIntroducedSettingRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The category id is sent as a query parameter. The price routes below put categoryId in the
     * path instead.
     */
    @GET("accompany/settledCondition")
    @Nullable
    Object getSettledCondition(@Query("categoryId") @NotNull final String categoryId, @NotNull final Continuation<? super BaseResponse<CheckSettleInStatusResponse>> continuation);

    /**
     * The confirm-completion and pending routes each take their own request type and return an
     * untyped payload.
     */
    @POST("order/consume/confirmCompletion")
    @Nullable
    Object confirmCompletion(@Body @NotNull final ConfirmCompletionRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("order/consume/pending")
    @Nullable
    Object consumePending(@Body @NotNull final ConsumePendingRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("order/consume/getEvaluatePage")
    @Nullable
    Object getEvaluations(@Body @NotNull final EvaluationListRequest request, @NotNull final Continuation<? super BaseResponse<EvaluationListResponse>> continuation);

    @POST("order/distribute/page")
    @Nullable
    Object getDistributePage(@Body @NotNull final DistributePageRequest request, @NotNull final Continuation<? super BaseResponse<DistributePageResponse>> continuation);

    /**
     * Cancelling and snatching a dispatch order use separate request types and separate routes.
     */
    @POST("order/distribute/cancelSnatchingDispatchOrder")
    @Nullable
    Object cancelSnatchingOrder(@Body @NotNull final DispatchOrderCancelRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    @POST("order/distribute/snatchingDispatchOrder")
    @Nullable
    Object snatchDispatchOrder(@Body @NotNull final SnatchingDispatchOrderRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The discount amount comes back in CouponDiscountAmountResponse. The request and response
     * types live in the imchat package.
     */
    @POST("coupon/discountAmountCalc")
    @Nullable
    Object calculateCouponDiscount(@Body @NotNull final CouponDiscountAmountRequest request, @NotNull final Continuation<? super BaseResponse<CouponDiscountAmountResponse>> continuation);

    /**
     * Returns a List of CouponMatchResponse, a type from the imchat bean package.
     */
    @POST("coupon/matchList")
    @Nullable
    Object getCouponMatchList(@Body @NotNull final CouponMatchListRequest request, @NotNull final Continuation<? super BaseResponse<List<CouponMatchResponse>>> continuation);

    @GET("purse/coinPurseQuery")
    @Nullable
    Object getCoinPurse(@NotNull final Continuation<? super BaseResponse<CoinsResponse>> continuation);
    // endregion

    // region Accompany Settings / Verification
    @POST("file/formDataUpload")
    @Nullable
    Object uploadFormData(@Body @NotNull final FormDataUploadRequest request, @NotNull final Continuation<? super BaseResponse<FormDataUploadResponse>> continuation);

    /**
     * The phone number travels in the query string, so it becomes part of the request URL.
     */
    @GET("code/send/telephone")
    @Nullable
    Object sendTelephoneCode(@Query("telephone") @NotNull final String telephone, @NotNull final Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * Returns a CheckVcodeResponse rather than the Boolean the send route gives.
     */
    @POST("code/validate/telephone")
    @Nullable
    Object validateTelephoneCode(@Body @NotNull final ValiCodeRequest request, @NotNull final Continuation<? super BaseResponse<CheckVcodeResponse>> continuation);

    /**
     * Returns PersonCategoryItem, the same element type as getGlobalReceiveSettings.
     */
    @GET("accompany/personCategoryList")
    @Nullable
    Object getPersonCategories(@Query("userId") @NotNull final String userId, @NotNull final Continuation<? super BaseResponse<List<PersonCategoryItem>>> continuation);

    /**
     * The list elements are typed as SettlementStatusBean.
     */
    @GET("accompany/queryAccompanyType/{categoryId}")
    @Nullable
    Object getAccompanyTypes(@Path("categoryId") @NotNull final String categoryId, @NotNull final Continuation<? super BaseResponse<List<SettlementStatusBean>>> continuation);

    /**
     * Takes the same categoryId placeholder as getPriceListByCategory. This one returns a List of
     * AccompanyPriceItem, while that one returns a single PriceListQueryMapResponse.
     */
    @GET("accompany/accompanyPriceListQuery/{categoryId}")
    @Nullable
    Object getAccompanyPriceList(@Path("categoryId") @NotNull final String categoryId, @NotNull final Continuation<? super BaseResponse<List<AccompanyPriceItem>>> continuation);

    @GET("accompany/priceListQueryMap/{categoryId}")
    @Nullable
    Object getPriceListByCategory(@Path("categoryId") @NotNull final String categoryId, @NotNull final Continuation<? super BaseResponse<PriceListQueryMapResponse>> continuation);

    /**
     * Returns the same CategoryFilterItem list type as getCategoryFieldsForApply, from a different
     * route.
     */
    @GET("accompany/categoryFieldQuery")
    @Nullable
    Object getCategoryFields(@Query("categoryId") @NotNull final String categoryId, @NotNull final Continuation<? super BaseResponse<List<CategoryFilterItem>>> continuation);

    @GET("accompany/categoryFieldQueryForApply")
    @Nullable
    Object getCategoryFieldsForApply(@Query("categoryId") @NotNull final String categoryId, @NotNull final Continuation<? super BaseResponse<List<CategoryFilterItem>>> continuation);
    // endregion

    // region Message / Footprint / Reports
    @POST("stationMessage/getPage")
    @Nullable
    Object getSystemMessages(@Body @NotNull final SystemMessageQueryRequest request, @NotNull final Continuation<? super BaseResponse<SystemMessageQueryResponse>> continuation);

    /**
     * Marks messages read in a batch through the request body.
     */
    @POST("stationMessage/batch/read")
    @Nullable
    Object markMessagesRead(@Body @NotNull final SystemMessageSetReadRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);

    /**
     * userId is passed as a query parameter and the count comes back in a
     * SystemMessageUnreadResponse.
     */
    @GET("stationMessage/unread/count")
    @Nullable
    Object getUnreadMessageCount(@Query("userId") @NotNull final String userId, @NotNull final Continuation<? super BaseResponse<SystemMessageUnreadResponse>> continuation);

    /**
     * Returns a bare Integer count.
     */
    @GET("userViewRecord/footprints")
    @Nullable
    Object getFootprintCount(@NotNull final Continuation<? super BaseResponse<Integer>> continuation);

    @GET("userReports/list")
    @Nullable
    Object getUserReports(@NotNull final Continuation<? super BaseResponse<List<UserReportItem>>> continuation);

    /**
     * The report id fills the {id} placeholder.
     */
    @GET("userReports/detail/{id}")
    @Nullable
    Object getUserReportDetail(@Path("id") @NotNull final String reportId, @NotNull final Continuation<? super BaseResponse<UserReportDetailResponse>> continuation);

    /**
     * Report creation answers with a Boolean.
     */
    @POST("userReports/create")
    @Nullable
    Object createUserReport(@Body @NotNull final UserReportCreateRequest request, @NotNull final Continuation<? super BaseResponse<Boolean>> continuation);

    @GET("userDefault/avatars")
    @Nullable
    Object getDefaultAvatars(@NotNull final Continuation<? super BaseResponse<List<UserDefault>>> continuation);

    /**
     * Shares the UserDefault element type with getDefaultAvatars.
     */
    @GET("userDefault/nicknames")
    @Nullable
    Object getDefaultNicknames(@NotNull final Continuation<? super BaseResponse<List<UserDefault>>> continuation);
    // endregion

    // region Auto Thank
    @GET("auto/thank/getAutoThankList")
    @Nullable
    Object getAutoThankList(@NotNull final Continuation<? super BaseResponse<List<AutoThankItem>>> continuation);

    /**
     * Takes an AutoThankModifyRequest. The AutoThankItem list is read back through
     * getAutoThankList.
     */
    @POST("auto/thank/autoThankModify")
    @Nullable
    Object modifyAutoThank(@Body @NotNull final AutoThankModifyRequest request, @NotNull final Continuation<? super BaseResponse<Object>> continuation);
    // endregion

    // region Labels / Subjects
    @GET("label/list")
    @Nullable
    Object getLabelList(@NotNull final Continuation<? super BaseResponse<List<LabelListItem>>> continuation);

    /**
     * Subjects are fetched with a bodiless POST, while label/list above uses GET.
     */
    @POST("subject/list")
    @Nullable
    Object getSubjects(@NotNull final Continuation<? super BaseResponse<List<SubjectItem>>> continuation);
    // endregion

    // region Global Receive Settings
    @POST("accompany/globalReceiveSettingQuery")
    @Nullable
    Object getGlobalReceiveSettings(@NotNull final Continuation<? super BaseResponse<List<PersonCategoryItem>>> continuation);
    // endregion

}
