/*
 * Declares the HTTP routes the app calls, grouped into regions by feature. A caller gets an
 * implementation from ApiProvider and awaits a method inside a coroutine. Retrofit fills {…}
 * placeholders from @Path arguments, appends @Query arguments to the URL, and serializes each
 * @Body object through the client's converter. With Retrofit's suspend support, a non-2xx status
 * is thrown as HttpException and a transport failure as an IOException. Only replies that arrive
 * with a success status are decoded into BaseResponse.
 */
package app.network

import pw.z.baselibrary.bean.BaseResponse
import pw.z.common.feature.promotion.bean.BannerItem
import pw.z.evnoren.bean.request.AccompanyPageRequest
import pw.z.evnoren.bean.request.AccompanyPriceListModifyRequest
import pw.z.evnoren.bean.request.AttentionPostListRequest
import pw.z.evnoren.bean.request.AutoThankModifyRequest
import pw.z.evnoren.bean.request.CancelAdminRequest
import pw.z.evnoren.bean.request.CategoryReceiveStatusSettingRequest
import pw.z.evnoren.bean.request.ChangeBindPhoneRequest
import pw.z.evnoren.bean.request.ChangeUserRequest
import pw.z.evnoren.bean.request.ChannelAvatarModifyRequest
import pw.z.evnoren.bean.request.ChannelGroupNameModifyRequest
import pw.z.evnoren.bean.request.ChannelNameModifyRequest
import pw.z.evnoren.bean.request.ChildModeChangeRequest
import pw.z.evnoren.bean.request.CommentAddRequest
import pw.z.evnoren.bean.request.CommentPageRequest
import pw.z.evnoren.bean.request.CommentRemainReplyPageRequest
import pw.z.evnoren.bean.request.CommentScopeSettingRequest
import pw.z.evnoren.bean.request.ConfirmCompletionRequest
import pw.z.evnoren.bean.request.ConsumePendingRequest
import pw.z.evnoren.bean.request.CreateChannelGroupRequest
import pw.z.evnoren.bean.request.CreateChannelRequest
import pw.z.evnoren.bean.request.CreatePostRequest
import pw.z.evnoren.bean.request.DeleteAccountVcRequest
import pw.z.evnoren.bean.request.DispatchOrderCancelRequest
import pw.z.evnoren.bean.request.DistributePageRequest
import pw.z.evnoren.bean.request.EvaluationListRequest
import pw.z.evnoren.bean.request.FansAndFollowRequest
import pw.z.evnoren.bean.request.FindByChannelIdsRequest
import pw.z.evnoren.bean.request.FindPageByChannelIdRequest
import pw.z.evnoren.bean.request.FormDataUploadRequest
import pw.z.evnoren.bean.request.GlobalReceiveStatusSettingRequest
import pw.z.evnoren.bean.request.HotPostListRequest
import pw.z.evnoren.bean.request.InteractiveMessageQueryRequest
import pw.z.evnoren.bean.request.JoinChannelRequest
import pw.z.evnoren.bean.request.KickChannelRequest
import pw.z.evnoren.bean.request.LoginRequest
import pw.z.evnoren.bean.request.NewPostListRequest
import pw.z.evnoren.bean.request.OlBindPhoneRequest
import pw.z.evnoren.bean.request.PersonPostListRequest
import pw.z.evnoren.bean.request.PlayRoomByFollowRequest
import pw.z.evnoren.bean.request.PlayRoomByHotRequest
import pw.z.evnoren.bean.request.PlayRoomByModuleRequest
import pw.z.evnoren.bean.request.QQLoginRequest
import pw.z.evnoren.bean.request.QuickLoginRequest
import pw.z.evnoren.bean.request.QuitChannelRequest
import pw.z.evnoren.bean.request.RecommendRequest
import pw.z.evnoren.bean.request.ResetPwdRequest
import pw.z.evnoren.bean.request.SearchChannelRequest
import pw.z.evnoren.bean.request.SearchRequest
import pw.z.evnoren.bean.request.SearchRoomRequest
import pw.z.evnoren.bean.request.SelectLabelsRequest
import pw.z.evnoren.bean.request.SetAdminRequest
import pw.z.evnoren.bean.request.SettledApplyRequest
import pw.z.evnoren.bean.request.SnatchingDispatchOrderRequest
import pw.z.evnoren.bean.request.SubjectPostListRequest
import pw.z.evnoren.bean.request.SystemMessageQueryRequest
import pw.z.evnoren.bean.request.SystemMessageSetReadRequest
import pw.z.evnoren.bean.request.UserModifyRequest
import pw.z.evnoren.bean.request.UserReportCreateRequest
import pw.z.common.feature.wallet.bean.request.ValiCodeRequest
import pw.z.evnoren.bean.request.VisibleScopeSettingRequest
import pw.z.evnoren.bean.request.VoiceIntroducedSettingRequest
import pw.z.evnoren.bean.request.WxLoginRequest
import pw.z.evnoren.bean.response.AccompanyPriceItem
import pw.z.evnoren.bean.response.AccompanySkillInfo
import pw.z.evnoren.bean.response.AccompanyUserRights
import pw.z.evnoren.bean.response.AutoThankItem
import pw.z.evnoren.bean.response.BindQueryResponse
import pw.z.evnoren.bean.response.BulletinItem
import pw.z.evnoren.bean.response.CategoryFilterItem
import pw.z.evnoren.bean.response.CategoryItem
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.bean.response.CheckSettleInStatusResponse
import pw.z.common.feature.wallet.bean.response.CheckVcodeResponse
import pw.z.evnoren.bean.response.CommentPageResponse
import pw.z.evnoren.bean.response.DistributePageResponse
import pw.z.evnoren.bean.response.EvaluationListResponse
import pw.z.evnoren.bean.response.FansAndFollowResponse
import pw.z.evnoren.bean.response.FindPageByChannelIdResponse
import pw.z.evnoren.bean.response.FormDataUploadResponse
import pw.z.evnoren.bean.response.HomeRecommend
import pw.z.evnoren.bean.response.InteractiveMessageQueryResponse
import pw.z.evnoren.bean.response.LabelListItem
import pw.z.evnoren.bean.response.LoginResponse
import pw.z.evnoren.bean.response.PlayRoomResponse
import pw.z.evnoren.bean.response.PlayRoomTabItem
import pw.z.evnoren.bean.response.PostListResponse
import pw.z.evnoren.bean.response.PriceListQueryMapResponse
import pw.z.evnoren.bean.response.SearchResponse
import pw.z.evnoren.bean.response.SearchRoomResponse
import pw.z.evnoren.bean.response.SettledApplyResponse
import pw.z.evnoren.bean.response.SettlementStatusBean
import pw.z.evnoren.bean.response.SubjectItem
import pw.z.evnoren.bean.response.SystemMessageQueryResponse
import pw.z.evnoren.bean.response.SystemMessageUnreadResponse
import pw.z.evnoren.bean.response.UserDefault
import pw.z.evnoren.bean.response.UserDetailResponse
import pw.z.evnoren.bean.response.UserReportDetailResponse
import pw.z.evnoren.bean.response.UserReportItem
import pw.z.evnoren.bean.response.VersionData
import pw.z.imchat.bean.AccompanyDetailInfo
import pw.z.imchat.bean.CouponMatchResponse
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.bean.request.CouponDiscountAmountRequest
import pw.z.imchat.bean.request.CouponMatchListRequest
import pw.z.imchat.bean.response.ChannelRoomGroup
import pw.z.imchat.bean.response.CoinsResponse
import pw.z.imchat.bean.response.CouponDiscountAmountResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit-style declaration of the app's HTTP routes. Each method is a suspend function that
 * returns BaseResponse<T>. Route strings are
 * relative to the client's base URL. The verb annotation has to match the server's route, so a
 * bodiless POST cannot be swapped for a GET.
 */
interface ApiService {

    // region Auth
    @POST("login/password")
    suspend fun loginWithPassword(@Body request: LoginRequest): BaseResponse<LoginResponse>

    /**
     * Uses the same LoginRequest type as password login. The route alone decides whether the
     * server checks a password or a verification code.
     */
    @POST("login/code")
    suspend fun loginWithCode(@Body request: LoginRequest): BaseResponse<LoginResponse>

    /**
     * The QQ and WeChat login routes each take their own request type. Both return the same
     * LoginResponse as the other logins, so callers can handle every login the same way.
     */
    @POST("login/qq/app")
    suspend fun loginWithQq(@Body request: QQLoginRequest): BaseResponse<LoginResponse>

    /**
     * WxLoginRequest is also the body of bindWechat, so a change to that type alters both the
     * login and the bind request.
     */
    @POST("login/wechat/app")
    suspend fun loginWithWechat(@Body request: WxLoginRequest): BaseResponse<LoginResponse>

    /**
     * The payload is typed as Any, so callers should only read the BaseResponse wrapper fields.
     */
    @POST("login/logout")
    suspend fun logout(): BaseResponse<Any>

    /**
     * The bind routes reuse the login request types but only return a Boolean. No new
     * LoginResponse comes back.
     */
    @POST("user/bind/qq")
    suspend fun bindQq(@Body request: QQLoginRequest): BaseResponse<Boolean>

    /**
     * Binding lives under user/bind/ while login lives under login/. The current bindings are read
     * back through getUserBindInfo.
     */
    @POST("user/bind/wechat")
    suspend fun bindWechat(@Body request: WxLoginRequest): BaseResponse<Boolean>

    /**
     * This is a query sent as a POST with no body.
     */
    @POST("user/userBindQuery")
    suspend fun getUserBindInfo(): BaseResponse<BindQueryResponse>

    /**
     * Quick login takes a QuickLoginRequest and yields the same LoginResponse as the other login
     * routes.
     */
    @POST("login/umeng/login")
    suspend fun loginWithUmeng(@Body request: QuickLoginRequest): BaseResponse<LoginResponse>

    /**
     * Completing a QQ login by binding a phone returns a full LoginResponse, so the result is
     * handled like a login.
     */
    @POST("login/qq/app/bind/telephone")
    suspend fun bindQqTelephone(@Body request: OlBindPhoneRequest): BaseResponse<LoginResponse>

    /**
     * This is the WeChat counterpart of bindQqTelephone, with the same request and response types.
     */
    @POST("login/wechat/app/bind/telephone")
    suspend fun bindWechatTelephone(@Body request: OlBindPhoneRequest): BaseResponse<LoginResponse>
    // endregion

    // region Config
    @GET("sys/notice/getCurrentTime")
    suspend fun getServerTime(): BaseResponse<String>

    /**
     * A GET with no parameters, so Retrofit sends no body and decodes the reply into VersionData.
     * getServerTime above returns its value as a String in the same way.
     */
    @GET("appUpdates/queryLatest")
    suspend fun getLatestVersion(): BaseResponse<VersionData>

    /**
     * Returns the BulletinItem entries as one unpaged List, under the same sys/notice/ prefix as
     * getServerTime.
     */
    @GET("sys/notice/enableList")
    suspend fun getEnabledBulletins(): BaseResponse<List<BulletinItem>>
    // endregion

    // region User
    @GET("user/detail")
    suspend fun getUserDetail(): BaseResponse<UserDetailResponse>

    /**
     * The nickname, sex, birthday, hometown, interest-label, constellation, avatar, cover-image
     * and introduction edits all send the same ChangeUserRequest. Only the route tells them apart,
     * so a field added to that type goes out on every one of these calls.
     */
    @POST("user/nicknameModify")
    suspend fun modifyNickname(@Body request: ChangeUserRequest): BaseResponse<Any>

    /**
     * Sends the full ChangeUserRequest object as the body. The caller sets the sex field, and the
     * route is the only thing that marks which field changed.
     */
    @POST("user/sexModify")
    suspend fun modifySex(@Body request: ChangeUserRequest): BaseResponse<Any>

    /**
     * The birthday value is sent in whatever form ChangeUserRequest holds it. This declaration
     * adds no converter or annotation of its own.
     */
    @POST("user/birthdayModify")
    suspend fun modifyBirthday(@Body request: ChangeUserRequest): BaseResponse<Any>

    /**
     * The hometown edit is one of the nine single-field routes under user/ that share
     * ChangeUserRequest and an untyped reply.
     */
    @POST("user/hometownModify")
    suspend fun modifyHometown(@Body request: ChangeUserRequest): BaseResponse<Any>

    /**
     * Interest labels travel in ChangeUserRequest here. selectUserLabels is a separate route that
     * posts a SelectLabelsRequest instead.
     */
    @POST("user/interestLabelModify")
    suspend fun modifyInterestLabels(@Body request: ChangeUserRequest): BaseResponse<Any>

    /**
     * The constellation edit uses the same body type and untyped reply as the hometown and
     * birthday edits.
     */
    @POST("user/constellationModify")
    suspend fun modifyConstellation(@Body request: ChangeUserRequest): BaseResponse<Any>

    /**
     * The avatar route takes a ChangeUserRequest body, not a multipart part. The only upload route
     * declared here is uploadFormData.
     */
    @POST("user/avatarModify")
    suspend fun modifyAvatar(@Body request: ChangeUserRequest): BaseResponse<Any>

    /**
     * Same contract as modifyAvatar: a ChangeUserRequest body and no multipart part.
     */
    @POST("user/coverImageModify")
    suspend fun modifyCoverImage(@Body request: ChangeUserRequest): BaseResponse<Any>

    /**
     * This is the text introduction edit. The voice introduction has its own route,
     * setVoiceIntroduction, with a different request type.
     */
    @POST("user/introducedModify")
    suspend fun modifyIntroduction(@Body request: ChangeUserRequest): BaseResponse<Any>

    /**
     * Unlike the single-field edits above, this route takes a UserModifyRequest.
     */
    @POST("user/modify")
    suspend fun modifyUser(@Body request: UserModifyRequest): BaseResponse<Any>

    /**
     * Takes a SelectLabelsRequest and returns an untyped payload. getLabelList, a GET on
     * label/list, is the route that returns LabelListItem entries.
     */
    @POST("user/selectLabels")
    suspend fun selectUserLabels(@Body request: SelectLabelsRequest): BaseResponse<Any>

    /**
     * The child-mode change takes a ChildModeChangeRequest and, like the profile edits, returns an
     * untyped payload.
     */
    @POST("user/childModeChange")
    suspend fun changeChildMode(@Body request: ChildModeChangeRequest): BaseResponse<Any>

    /**
     * Answers with a Boolean, not the untyped payload the profile edits return.
     */
    @POST("user/destroyApply")
    suspend fun applyAccountDestroy(@Body request: DeleteAccountVcRequest): BaseResponse<Boolean>

    /**
     * Returns a Boolean, like applyAccountDestroy. sendTelephoneCode and validateTelephoneCode are
     * the other telephone routes declared here.
     */
    @POST("user/telephone/modify")
    suspend fun changeBoundTelephone(@Body request: ChangeBindPhoneRequest): BaseResponse<Boolean>

    /**
     * Posts a ResetPwdRequest and answers with a Boolean. No LoginResponse comes back, unlike the
     * login routes.
     */
    @POST("user/password/reset")
    suspend fun resetPassword(@Body request: ResetPwdRequest): BaseResponse<Boolean>
    // endregion

    // region Channel / Group
    @POST("channel/create")
    suspend fun createChannel(@Body request: CreateChannelRequest): BaseResponse<ChannelItem>

    @GET("channel/get/{id}")
    suspend fun getChannel(@Path("id") channelId: String): BaseResponse<ChannelItem>

    /**
     * Takes no parameters and no paging arguments, so the whole list comes back in one
     * BaseResponse.
     */
    @GET("channel/findByHotness")
    suspend fun getHotChannels(): BaseResponse<List<ChannelItem>>

    /**
     * Channel edits use one request type per field, unlike the user profile edits that all share
     * ChangeUserRequest.
     */
    @POST("channel/channelNameModify")
    suspend fun modifyChannelName(@Body request: ChannelNameModifyRequest): BaseResponse<Any>

    /**
     * Takes a ChannelAvatarModifyRequest body rather than a file part, in the same way as the user
     * avatar edit.
     */
    @POST("channel/avatarModify")
    suspend fun modifyChannelAvatar(@Body request: ChannelAvatarModifyRequest): BaseResponse<Any>

    /**
     * This placeholder is named userId, not id. The annotation value has to follow the template,
     * not the parameter name.
     */
    @GET("channelUser/findByUserId/{userId}")
    suspend fun getUserChannels(@Path("userId") userId: String): BaseResponse<List<ChannelItem>>

    /**
     * Searching by name or number posts a SearchChannelRequest and returns a bare List with no
     * paging wrapper.
     */
    @POST("channel/findByChannelNameOrChannelNo")
    suspend fun searchChannels(@Body request: SearchChannelRequest): BaseResponse<List<ChannelItem>>

    /**
     * Sends the ids in a request body rather than the path. It returns a list in the same
     * ChannelItem shape as getChannel.
     */
    @POST("channel/findByChannelIds")
    suspend fun findChannelsByIds(@Body request: FindByChannelIdsRequest): BaseResponse<List<ChannelItem>>

    /**
     * Deletion is a POST with the id in the path, not a DELETE.
     */
    @POST("channel/delete/{id}")
    suspend fun deleteChannel(@Path("id") channelId: String): BaseResponse<Any>

    /**
     * The membership routes under channelUser/ each take their own request type and return an
     * untyped payload.
     */
    @POST("channelUser/joinChannel")
    suspend fun joinChannel(@Body request: JoinChannelRequest): BaseResponse<Any>

    /**
     * QuitChannelRequest is a different type from KickChannelRequest, so leaving a channel and
     * removing another member go through different routes.
     */
    @POST("channelUser/quitChannel")
    suspend fun quitChannel(@Body request: QuitChannelRequest): BaseResponse<Any>

    /**
     * Removes a member through channelUser/kickChannel with a KickChannelRequest body.
     */
    @POST("channelUser/kickChannel")
    suspend fun kickChannelMember(@Body request: KickChannelRequest): BaseResponse<Any>

    /**
     * Granting admin uses SetAdminRequest, and revoking it is a separate route. The caller chooses
     * the route rather than sending a flag.
     */
    @POST("channelUser/setAdmin")
    suspend fun setChannelAdmin(@Body request: SetAdminRequest): BaseResponse<Any>

    /**
     * The reverse of setChannelAdmin, with its own CancelAdminRequest type and an untyped reply.
     */
    @POST("channelUser/cancelAdmin")
    suspend fun cancelChannelAdmin(@Body request: CancelAdminRequest): BaseResponse<Any>

    /**
     * The member list is paged through a request body. The result arrives wrapped in
     * FindPageByChannelIdResponse, not as a bare list.
     */
    @POST("channelUser/findPageByChannelId")
    suspend fun findChannelMembersPage(@Body request: FindPageByChannelIdRequest): BaseResponse<FindPageByChannelIdResponse>

    /**
     * Group lists are typed with ChannelRoomGroup from the imchat bean package, not the evnoren
     * response beans.
     */
    @GET("channelGroup/findByChannelId/{channelId}")
    suspend fun getChannelGroups(@Path("channelId") channelId: String): BaseResponse<List<ChannelRoomGroup>>

    /**
     * Unlike createChannel, which returns the new ChannelItem, group creation gives no typed group
     * back. getChannelGroups is the route that returns ChannelRoomGroup entries.
     */
    @POST("channelGroup/create")
    suspend fun createChannelGroup(@Body request: CreateChannelGroupRequest): BaseResponse<Any>

    /**
     * The group id fills the {id} placeholder, even though the parameter is named channelGroupId.
     */
    @POST("channelGroup/delete/{id}")
    suspend fun deleteChannelGroup(@Path("id") channelGroupId: String): BaseResponse<Any>

    /**
     * Renames a group through a ChannelGroupNameModifyRequest body rather than a path id.
     */
    @POST("channelGroup/channelGroupNameModify")
    suspend fun modifyChannelGroupName(@Body request: ChannelGroupNameModifyRequest): BaseResponse<Any>
    // endregion

    // region Comment
    @POST("comment/getPage")
    suspend fun getCommentPage(@Body request: CommentPageRequest): BaseResponse<CommentPageResponse>

    /**
     * Returns the same CommentPageResponse type as getCommentPage, so one parser serves top-level
     * comments and the rest of a reply thread.
     */
    @POST("comment/getRemainReplyPage")
    suspend fun getRemainReplyPage(@Body request: CommentRemainReplyPageRequest): BaseResponse<CommentPageResponse>

    /**
     * Returns a single nested CommentPageResponse.Comment, not a page.
     */
    @POST("comment/add")
    suspend fun addComment(@Body request: CommentAddRequest): BaseResponse<CommentPageResponse.Comment>

    /**
     * The like and cancel-like routes for comments each take only the comment id in the path.
     * Neither returns a typed result.
     */
    @POST("comment/cancelLike/{id}")
    suspend fun cancelCommentLike(@Path("id") commentId: String): BaseResponse<Any>

    /**
     * Like and cancelLike are separate routes, so nothing in this interface toggles the like
     * state.
     */
    @POST("comment/like/{id}")
    suspend fun likeComment(@Path("id") commentId: String): BaseResponse<Any>

    /**
     * Uses the same id-in-path POST form as likeComment, and the reply is untyped.
     */
    @POST("comment/delete/{id}")
    suspend fun deleteComment(@Path("id") commentId: String): BaseResponse<Any>
    // endregion

    // region Im Chat
    @POST("im/getActiveAttentionPage")
    suspend fun getActiveAttentionPage(@Body request: FansAndFollowRequest): BaseResponse<FansAndFollowResponse>

    /**
     * The two follower counts are bodiless POSTs that return a bare Integer.
     */
    @POST("im/getActiveAttentionCount")
    suspend fun getActiveAttentionCount(): BaseResponse<Int>

    /**
     * Uses the same FansAndFollowRequest and FansAndFollowResponse as getActiveAttentionPage. Only
     * the route differs.
     */
    @POST("im/getPassiveAttentionPage")
    suspend fun getPassiveAttentionPage(@Body request: FansAndFollowRequest): BaseResponse<FansAndFollowResponse>

    /**
     * Paired with getActiveAttentionCount. Both send no body and decode the count directly into
     * Int.
     */
    @POST("im/getPassiveAttentionCount")
    suspend fun getPassiveAttentionCount(): BaseResponse<Int>
    // endregion

    // region Post
    @POST("post/attentionPostList")
    suspend fun getAttentionPosts(@Body request: AttentionPostListRequest): BaseResponse<List<PostListResponse.PostRecord>>

    /**
     * The hot and per-person post lists come wrapped in PostListResponse. The attention, new and
     * subject lists return a bare List of PostRecord, so the two groups need different unwrapping.
     */
    @POST("post/hotPostList")
    suspend fun getHotPosts(@Body request: HotPostListRequest): BaseResponse<PostListResponse>

    /**
     * Takes its own NewPostListRequest type. None of the five post-list routes share a request
     * type.
     */
    @POST("post/newPostList")
    suspend fun getNewPosts(@Body request: NewPostListRequest): BaseResponse<List<PostListResponse.PostRecord>>

    /**
     * The per-person list takes a PersonPostListRequest and arrives in the PostListResponse
     * wrapper, like the hot list.
     */
    @POST("post/personPostList")
    suspend fun getPersonPostList(@Body request: PersonPostListRequest): BaseResponse<PostListResponse>

    /**
     * Subject posts take a SubjectPostListRequest. The subjects themselves come from getSubjects,
     * a bodiless POST declared further down.
     */
    @POST("post/subjectPostList")
    suspend fun getSubjectPosts(@Body request: SubjectPostListRequest): BaseResponse<List<PostListResponse.PostRecord>>

    /**
     * Returns the same PostRecord type as the list entries.
     */
    @GET("post/detail/{id}")
    suspend fun getPostDetail(@Path("id") postId: String): BaseResponse<PostListResponse.PostRecord>

    /**
     * Returns the created PostRecord, in the same shape as the list entries.
     */
    @POST("post/create")
    suspend fun createPost(@Body request: CreatePostRequest): BaseResponse<PostListResponse.PostRecord>

    /**
     * Removal posts to post/remove/{id} with the post id in the path and returns an untyped reply.
     */
    @POST("post/remove/{id}")
    suspend fun removePost(@Path("id") postId: String): BaseResponse<Any>

    /**
     * Post likes mirror comment likes: separate like and cancelLike routes with the id in the
     * path.
     */
    @POST("post/like/{id}")
    suspend fun likePost(@Path("id") postId: String): BaseResponse<Any>

    /**
     * The counterpart of likePost. The caller picks between the two from the like state it holds.
     */
    @POST("post/cancelLike/{id}")
    suspend fun cancelPostLike(@Path("id") postId: String): BaseResponse<Any>

    /**
     * The top-setting and cancel-top routes take only the post id.
     */
    @POST("post/topSetting/{id}")
    suspend fun setPostTop(@Path("id") postId: String): BaseResponse<Any>

    /**
     * Reverses setPostTop through its own route, again taking only the post id.
     */
    @POST("post/cancelTop/{id}")
    suspend fun cancelPostTop(@Path("id") postId: String): BaseResponse<Any>

    /**
     * Takes only the post id in the path and returns an untyped payload.
     */
    @POST("post/addShare/{id}")
    suspend fun addPostShare(@Path("id") postId: String): BaseResponse<Any>

    /**
     * Visibility scope and comment scope are set by two routes with separate request types. This
     * one posts a VisibleScopeSettingRequest.
     */
    @POST("post/visibleScopeSetting")
    suspend fun setPostVisibleScope(@Body request: VisibleScopeSettingRequest): BaseResponse<Any>

    /**
     * The placeholder here is {userId}. The id is of a user, not a post.
     */
    @POST("post/notSee/{userId}")
    suspend fun hidePostsFromUser(@Path("userId") userId: String): BaseResponse<Any>

    /**
     * Interactive messages are paged through an InteractiveMessageQueryRequest body. They are
     * separate from the station messages returned by getSystemMessages.
     */
    @POST("post/getMessage")
    suspend fun getInteractiveMessages(@Body request: InteractiveMessageQueryRequest): BaseResponse<InteractiveMessageQueryResponse>

    /**
     * The unread payload is untyped, so callers must convert it themselves.
     */
    @GET("post/unreadMsg")
    suspend fun getUnreadPostMessages(): BaseResponse<Any>

    /**
     * A bodiless POST that returns an untyped payload.
     */
    @POST("post/clearMsg")
    suspend fun clearPostMessages(): BaseResponse<Any>

    /**
     * Posts a CommentScopeSettingRequest to post/commentScopeSetting and returns an untyped
     * payload.
     */
    @POST("post/commentScopeSetting")
    suspend fun setCommentScope(@Body request: CommentScopeSettingRequest): BaseResponse<Any>
    // endregion

    // region Play Room / Accompany
    @POST("roomInfo/findPageByModule")
    suspend fun getModuleRooms(@Body request: PlayRoomByModuleRequest): BaseResponse<PlayRoomResponse>

    /**
     * The module, followed and hot room lists all return PlayRoomResponse, and each takes its own
     * request type.
     */
    @POST("roomInfo/findPageMyFollow")
    suspend fun getFollowedRooms(@Body request: PlayRoomByFollowRequest): BaseResponse<PlayRoomResponse>

    /**
     * Posts a PlayRoomByHotRequest, and the reply decodes into the same PlayRoomResponse as the
     * other room lists.
     */
    @POST("roomInfo/findPageHot")
    suspend fun getHotRooms(@Body request: PlayRoomByHotRequest): BaseResponse<PlayRoomResponse>

    /**
     * Returns the PlayRoomTabItem list from a GET with no parameters.
     */
    @GET("roomModule/list")
    suspend fun getRoomModules(): BaseResponse<List<PlayRoomTabItem>>

    /**
     * Banners use BannerItem from the common promotion package, not a evnoren response bean.
     */
    @GET("homePage/getBannerList")
    suspend fun getBannerList(): BaseResponse<List<BannerItem>>

    /**
     * A parameterless GET under homePage/, like getBannerList, that returns CategoryItem entries.
     */
    @GET("homePage/getCategoryList")
    suspend fun getCategoryList(): BaseResponse<List<CategoryItem>>

    /**
     * Keyword search returns a plain list, while room search below returns a SearchRoomResponse
     * wrapper.
     */
    @POST("accompany/keywordSearch")
    suspend fun searchAccompanies(@Body request: SearchRequest): BaseResponse<List<SearchResponse>>

    /**
     * The route sits under roomInfo/ like the room lists, but it takes a SearchRoomRequest and
     * decodes into SearchRoomResponse instead of PlayRoomResponse.
     */
    @POST("roomInfo/findPageHome")
    suspend fun searchHomeRooms(@Body request: SearchRoomRequest): BaseResponse<SearchRoomResponse>

    /**
     * Posts to accompany/accompanyPageList, the same route as getAccompanyPage, but with a
     * RecommendRequest body. A change to either request type affects what that one route receives.
     */
    @POST("accompany/accompanyPageList")
    suspend fun recommendAccompanies(@Body request: RecommendRequest): BaseResponse<HomeRecommend>

    /**
     * Takes the same RecommendRequest as recommendAccompanies but posts to
     * homePage/accompanyRecommendList. Both return HomeRecommend.
     */
    @POST("homePage/accompanyRecommendList")
    suspend fun getAccompanyPageByRecommend(@Body request: RecommendRequest): BaseResponse<HomeRecommend>

    /**
     * Shares its route and HomeRecommend result with recommendAccompanies. Only the body type,
     * AccompanyPageRequest, differs.
     */
    @POST("accompany/accompanyPageList")
    suspend fun getAccompanyPage(@Body request: AccompanyPageRequest): BaseResponse<HomeRecommend>
    // endregion

    // region Accompany Order / Settlement
    @GET("accompany/personApplyDetail/{applyId}")
    suspend fun getPersonApplyDetail(@Path("applyId") applyId: String): BaseResponse<SettledApplyRequest>

    /**
     * userId goes in the query string as ?userId=..., not in the path.
     */
    @GET("accompany/detailInfo")
    suspend fun getAccompanyDetail(@Query("userId") userId: String): BaseResponse<AccompanyDetailInfo>

    /**
     * A bodiless POST that returns the skill info as AccompanySkillInfo.
     */
    @POST("accompany/getAccompanySkillInfo")
    suspend fun getAccompanySkillInfo(): BaseResponse<AccompanySkillInfo>

    /**
     * Submission returns a SettledApplyResponse, while modifySettledApply returns an untyped
     * payload. Both send a SettledApplyRequest. getPersonApplyDetail also decodes into
     * SettledApplyRequest, so a field change there affects both sending and parsing.
     */
    @POST("accompany/settledApply")
    suspend fun submitSettledApply(@Body request: SettledApplyRequest): BaseResponse<SettledApplyResponse>

    /** The same route with an untyped payload, for callers that share a branch with modifySettledApply. */
    @POST("accompany/settledApply")
    suspend fun applySettled(@Body request: SettledApplyRequest): BaseResponse<Any>

    /**
     * Posts the same SettledApplyRequest as submitSettledApply, but to its own settledApplyModify
     * route.
     */
    @POST("accompany/settledApplyModify")
    suspend fun modifySettledApply(@Body request: SettledApplyRequest): BaseResponse<Any>

    /**
     * A parameterless GET that returns AccompanyUserRights.
     */
    @GET("accompany/getAccompanyUserRights")
    suspend fun getAccompanyUserRights(): BaseResponse<AccompanyUserRights>

    /**
     * Prices are written through an AccompanyPriceListModifyRequest. They are read through
     * getAccompanyPriceList and getPriceListByCategory, which return other types.
     */
    @POST("accompany/accompanyPriceListModify")
    suspend fun modifyAccompanyPriceList(@Body request: AccompanyPriceListModifyRequest): BaseResponse<Any>

    /**
     * Global receive status has its own request type, separate from the per-category
     * CategoryReceiveStatusSettingRequest. getGlobalReceiveSettings is the query route at the end
     * of this interface.
     */
    @POST("accompany/globalReceiveStatusSetting")
    suspend fun setGlobalReceiveStatus(@Body request: GlobalReceiveStatusSettingRequest): BaseResponse<Any>

    /**
     * Shares CategoryReceiveStatusSettingRequest with setStandardReceiveStatus. This route's
     * payload is untyped, while that one returns a Boolean.
     */
    @POST("accompany/categoryReceiveStatusSetting")
    suspend fun setCategoryReceiveStatus(@Body request: CategoryReceiveStatusSettingRequest): BaseResponse<Any>

    /**
     * Posts to accompanyStandardReceiveStatusSetting. The Boolean payload gives callers a result
     * to check beyond the wrapper fields.
     */
    @POST("accompany/accompanyStandardReceiveStatusSetting")
    suspend fun setStandardReceiveStatus(@Body request: CategoryReceiveStatusSettingRequest): BaseResponse<Boolean>

    /**
     * Takes a VoiceIntroducedSettingRequest body. No multipart part is declared here, and
     * uploadFormData is the only upload route.
     */
    @POST("accompany/voiceIntroducedSetting")
    suspend fun setVoiceIntroduction(@Body request: VoiceIntroducedSettingRequest): BaseResponse<Any>

    /**
     * The category id is sent as a query parameter. The price routes below put categoryId in the
     * path instead.
     */
    @GET("accompany/settledCondition")
    suspend fun getSettledCondition(@Query("categoryId") categoryId: String): BaseResponse<CheckSettleInStatusResponse>

    /**
     * The confirm-completion and pending routes each take their own request type and return an
     * untyped payload.
     */
    @POST("order/consume/confirmCompletion")
    suspend fun confirmCompletion(@Body request: ConfirmCompletionRequest): BaseResponse<Any>

    /**
     * Posts a ConsumePendingRequest to order/consume/pending, and the reply carries no typed order
     * state.
     */
    @POST("order/consume/pending")
    suspend fun consumePending(@Body request: ConsumePendingRequest): BaseResponse<Any>

    /**
     * Evaluations are paged through an EvaluationListRequest body and arrive in an
     * EvaluationListResponse wrapper.
     */
    @POST("order/consume/getEvaluatePage")
    suspend fun getEvaluations(@Body request: EvaluationListRequest): BaseResponse<EvaluationListResponse>

    /**
     * Dispatch orders are listed through a DistributePageRequest body and decode into
     * DistributePageResponse.
     */
    @POST("order/distribute/page")
    suspend fun getDistributePage(@Body request: DistributePageRequest): BaseResponse<DistributePageResponse>

    /**
     * Cancelling and snatching a dispatch order use separate request types and separate routes.
     */
    @POST("order/distribute/cancelSnatchingDispatchOrder")
    suspend fun cancelSnatchingOrder(@Body request: DispatchOrderCancelRequest): BaseResponse<Any>

    /**
     * Posts a SnatchingDispatchOrderRequest. The reply is untyped, so the outcome can be judged
     * only from the wrapper fields.
     */
    @POST("order/distribute/snatchingDispatchOrder")
    suspend fun snatchDispatchOrder(@Body request: SnatchingDispatchOrderRequest): BaseResponse<Any>

    /**
     * The discount amount comes back in CouponDiscountAmountResponse. The request and response
     * types live in the imchat package.
     */
    @POST("coupon/discountAmountCalc")
    suspend fun calculateCouponDiscount(@Body request: CouponDiscountAmountRequest): BaseResponse<CouponDiscountAmountResponse>

    /**
     * Returns a List of CouponMatchResponse, a type from the imchat bean package.
     */
    @POST("coupon/matchList")
    suspend fun getCouponMatchList(@Body request: CouponMatchListRequest): BaseResponse<List<CouponMatchResponse>>

    /**
     * A parameterless GET that decodes into CoinsResponse from the imchat response package.
     */
    @GET("purse/coinPurseQuery")
    suspend fun getCoinPurse(): BaseResponse<CoinsResponse>
    // endregion

    // region Accompany Settings / Verification
    @POST("file/formDataUpload")
    suspend fun uploadFormData(@Body request: FormDataUploadRequest): BaseResponse<FormDataUploadResponse>

    /**
     * The phone number travels in the query string, so it becomes part of the request URL.
     */
    @GET("code/send/telephone")
    suspend fun sendTelephoneCode(@Query("telephone") telephone: String): BaseResponse<Boolean>

    /**
     * Returns a CheckVcodeResponse rather than the Boolean the send route gives.
     */
    @POST("code/validate/telephone")
    suspend fun validateTelephoneCode(@Body request: ValiCodeRequest): BaseResponse<CheckVcodeResponse>

    /**
     * Returns PersonCategoryItem, the same element type as getGlobalReceiveSettings.
     */
    @GET("accompany/personCategoryList")
    suspend fun getPersonCategories(@Query("userId") userId: String): BaseResponse<List<PersonCategoryItem>>

    /**
     * The list elements are typed as SettlementStatusBean.
     */
    @GET("accompany/queryAccompanyType/{categoryId}")
    suspend fun getAccompanyTypes(@Path("categoryId") categoryId: String): BaseResponse<List<SettlementStatusBean>>

    /**
     * Takes the same categoryId placeholder as getPriceListByCategory. This one returns a List of
     * AccompanyPriceItem, while that one returns a single PriceListQueryMapResponse.
     */
    @GET("accompany/accompanyPriceListQuery/{categoryId}")
    suspend fun getAccompanyPriceList(@Path("categoryId") categoryId: String): BaseResponse<List<AccompanyPriceItem>>

    @GET("accompany/priceListQueryMap/{categoryId}")
    suspend fun getPriceListByCategory(@Path("categoryId") categoryId: String): BaseResponse<PriceListQueryMapResponse>

    /**
     * Returns the same CategoryFilterItem list type as getCategoryFieldsForApply, from a different
     * route.
     */
    @GET("accompany/categoryFieldQuery")
    suspend fun getCategoryFields(@Query("categoryId") categoryId: String): BaseResponse<List<CategoryFilterItem>>

    /**
     * Sends categoryId as a query parameter on a GET. Retrofit URL-encodes the value and appends
     * it as ?categoryId=… to the route.
     */
    @GET("accompany/categoryFieldQueryForApply")
    suspend fun getCategoryFieldsForApply(@Query("categoryId") categoryId: String): BaseResponse<List<CategoryFilterItem>>
    // endregion

    // region Message / Footprint / Reports
    @POST("stationMessage/getPage")
    suspend fun getSystemMessages(@Body request: SystemMessageQueryRequest): BaseResponse<SystemMessageQueryResponse>

    /**
     * Marks messages read in a batch through the request body.
     */
    @POST("stationMessage/batch/read")
    suspend fun markMessagesRead(@Body request: SystemMessageSetReadRequest): BaseResponse<Any>

    /**
     * userId is passed as a query parameter and the count comes back in a
     * SystemMessageUnreadResponse.
     */
    @GET("stationMessage/unread/count")
    suspend fun getUnreadMessageCount(@Query("userId") userId: String): BaseResponse<SystemMessageUnreadResponse>

    /**
     * Returns a bare Integer count.
     */
    @GET("userViewRecord/footprints")
    suspend fun getFootprintCount(): BaseResponse<Int>

    /**
     * A parameterless GET that lists UserReportItem entries. The details for one entry come from
     * getUserReportDetail.
     */
    @GET("userReports/list")
    suspend fun getUserReports(): BaseResponse<List<UserReportItem>>

    /**
     * The report id fills the {id} placeholder.
     */
    @GET("userReports/detail/{id}")
    suspend fun getUserReportDetail(@Path("id") reportId: String): BaseResponse<UserReportDetailResponse>

    /**
     * Report creation answers with a Boolean.
     */
    @POST("userReports/create")
    suspend fun createUserReport(@Body request: UserReportCreateRequest): BaseResponse<Boolean>

    /**
     * A parameterless GET that returns UserDefault entries.
     */
    @GET("userDefault/avatars")
    suspend fun getDefaultAvatars(): BaseResponse<List<UserDefault>>

    /**
     * Shares the UserDefault element type with getDefaultAvatars.
     */
    @GET("userDefault/nicknames")
    suspend fun getDefaultNicknames(): BaseResponse<List<UserDefault>>
    // endregion

    // region Auto Thank
    @GET("auto/thank/getAutoThankList")
    suspend fun getAutoThankList(): BaseResponse<List<AutoThankItem>>

    /**
     * Takes an AutoThankModifyRequest. The AutoThankItem list is read back through
     * getAutoThankList.
     */
    @POST("auto/thank/autoThankModify")
    suspend fun modifyAutoThank(@Body request: AutoThankModifyRequest): BaseResponse<Any>
    // endregion

    // region Labels / Subjects
    @GET("label/list")
    suspend fun getLabelList(): BaseResponse<List<LabelListItem>>

    /**
     * Subjects are fetched with a bodiless POST, while label/list above uses GET.
     */
    @POST("subject/list")
    suspend fun getSubjects(): BaseResponse<List<SubjectItem>>
    // endregion

    // region Global Receive Settings
    @POST("accompany/globalReceiveSettingQuery")
    suspend fun getGlobalReceiveSettings(): BaseResponse<List<PersonCategoryItem>>
    // endregion

}
