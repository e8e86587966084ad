/*
 * Shows one user's profile tab, with a gift-wall summary and a paged list of that user's posts.
 * lazyLoad builds the views first; initData then attaches observers to the two view models and
 * ends with onRefresh, which requests the first post page and both gift queries. Results come back
 * through LiveData and fill ProfileInfoGiftWallAdapter and HighlightAdapter. Paging state lives in
 * highlightViewModel.enableLoadMore: updateRefreshState writes it and onLoadMore reads it, while a
 * host activity that implements RefreshStateListener gets the finish calls. Row clicks and menu
 * dialogs send post actions to the view model, whose results patch single rows, and EventBus
 * events replace or remove rows by post id.
 */
package pw.z.evnoren.ui.fragment.accompany_detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.view.recycler.ChildRecyclerView
import pw.z.common.web.WebActivity
import pw.z.evnoren.R
import pw.z.evnoren.adapter.HighlightAdapter
import pw.z.evnoren.adapter.ProfileInfoGiftWallAdapter
import pw.z.evnoren.bean.response.PostListResponse
import pw.z.evnoren.databinding.FragmentProfileInfoBinding
import pw.z.evnoren.ui.PostDetailActivity
import pw.z.evnoren.ui.ProfileActivity
import pw.z.evnoren.ui.ReportCenterActivity
import pw.z.evnoren.ui.TopicDetailActivity
import pw.z.evnoren.ui.dialog.CirclePostMenuDialog
import pw.z.evnoren.ui.dialog.MyPostSettingDialog
import pw.z.evnoren.ui.dialog.PostCommentSettingDialog
import pw.z.evnoren.ui.dialog.PostVisibleScopeSettingDialog
import pw.evnoren.util.openChat as openUserProfile
import pw.z.evnoren.vm.accompanydetail.ProfileInfoViewModel
import pw.z.evnoren.vm.post.HighlightFragmentViewModel
import pw.z.imchat.util.AccountHelper
import refresh.RefreshProvider
import refresh.RefreshStateListener
import app.web.H5Urls

/**
 * Serves as a RefreshProvider, so the host drives onRefresh and onLoadMore and can find the nested
 * list through getCurrentChildRecyclerView.
 */
class ProfileInfoFragment : ProfileFragment<FragmentProfileInfoBinding>(), RefreshProvider {
    private val viewModel: ProfileInfoViewModel by viewModels()
    private val highlightViewModel: HighlightFragmentViewModel by viewModels()

    /**
     * Set in onAttach only when the host context implements RefreshStateListener. While it is
     * null, every finishRefresh, finishLoadMore and resetNoMoreData call below does nothing.
     */
    private var onRefreshStateListener: RefreshStateListener? = null

    private val profileInfoGiftWallAdapter by lazy {
        ProfileInfoGiftWallAdapter()
    }

    /**
     * Must run after initView, because several observers write to binding views and adapters that
     * initView has already attached. The final onRefresh call starts the first load, so the
     * observers are in place before any result arrives.
     */
    private fun initData() {
        viewModel.liveGiftUserGiftWallLight.observe(this) { result ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    hideLoading()
                    val data = result.data
                    // Shows the lit count over the total count, so 3 lit out of 20 reads "3/20".
                    binding.tvLightStatus.text = "${data.litCount}/${data.totalCount}"
                }

                is NetResult.Failure -> {
                    hideLoading()

                    // 错误信息提示
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        }

        viewModel.liveGiftPageList.observe(this) { result ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    hideLoading()
                    val dataList = result.data
                    profileInfoGiftWallAdapter.setData(dataList)
                    // An empty page shows the empty-gift layout and hides the recycler, and a
                    // non-empty page does the reverse, so exactly one of the two is visible.
                    binding.layoutEmptyGift.visibility =
                        if (dataList.isEmpty()) View.VISIBLE else View.GONE
                    binding.rvGift.visibility =
                        if (dataList.isEmpty()) View.GONE else View.VISIBLE
                }

                is NetResult.Failure -> {
                    hideLoading()

                    // Clears the adapter so rows from an earlier successful load are not left
                    // beside the empty-state layout.
                    profileInfoGiftWallAdapter.setData(emptyList())
                    binding.layoutEmptyGift.visibility = View.VISIBLE
                    binding.rvGift.visibility = View.GONE
                    // 错误信息提示
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        }

        // 他人动态列表
        highlightViewModel.livePersonPostRecordList.observe(this@ProfileInfoFragment.viewLifecycleOwner) {
            // Hides the loading indicator for every state, including Loading, before the branches
            // run.
            hideLoading()
            when (it) {
                is NetResult.Success -> {
                    val result = it.data
                    val dataList = arrayListOf<PostListResponse.PostRecord>()
                    // An empty page is replaced by the single placeholder from
                    // HighlightAdapter.createPlaceholderPost(), so the list shows an empty-state row instead of
                    // nothing.
                    if (result.isEmpty()) {
                        dataList.add(HighlightAdapter.createPlaceholderPost())
                    } else {
                        dataList.addAll(result)
                    }
                    highlightAdapter.setData(0, dataList)
                    // Receives the raw page and not dataList with the placeholder, so an empty
                    // page counts as size 0 and switches load-more off.
                    updateRefreshState(true, result)
                }

                is NetResult.Loading -> {}

                is NetResult.Failure -> {
                    val throwable = it.exception
                    val dataList = arrayListOf<PostListResponse.PostRecord>()
                    dataList.add(HighlightAdapter.createPlaceholderPost())
                    highlightAdapter.setData(0, dataList)
                    // An empty list gives size 0, so load-more is switched off after a failed
                    // first load.
                    updateRefreshState(true, listOf())
                }
            }
        }

        // 他人动态列表
        highlightViewModel.liveLoadPersonMorePostRecordList.observe(this@ProfileInfoFragment.viewLifecycleOwner) {
            when (it) {
                is NetResult.Success -> {
                    val result = it.data
                    // Appends the next page after the rows already shown. updateRefreshState then
                    // sets load-more from this page's size only.
                    highlightAdapter.addData(result)
                    updateRefreshState(false, result)
                }

                is NetResult.Loading -> {}

                is NetResult.Failure -> {
                    val throwable = it.exception
                    throwable.message?.let { it1 -> ToastUtils.showShort(it1) }
                    // Stops the load-more spinner but leaves enableLoadMore as it was, so a later
                    // pull tries the same next page again.
                    onRefreshStateListener?.finishLoadMore()
                }
            }
        }

        highlightViewModel.liveLikePost.observe(
            this@ProfileInfoFragment.viewLifecycleOwner,
            NetResultObserver { result ->
                // 通知索引刷新状态
                if (result is NetResult.Success) {
                    // The payload is a Pair of a success flag and the row position. The row's like
                    // state changes only when the flag is true. A false flag shows a toast and
                    // leaves the row as it is.
                    val pair =
                        result.data as Pair<Boolean, Int>

                    val localIsLiked = pair.first.toString()
                    val remotePosition = pair.second

                    if (localIsLiked == "true") {
                        highlightAdapter.setItemLikeFlag(remotePosition, true)
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                if (result is NetResult.Failure) {
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            })

        // Mirrors the like observer, but sets the row's like flag to false on success.
        highlightViewModel.liveCancelLikePost.observe(
            this@ProfileInfoFragment.viewLifecycleOwner,
            NetResultObserver { result ->
                // 通知索引刷新状态
                if (result is NetResult.Success) {
                    val pair =
                        result.data as Pair<Boolean, Int>

                    val localIsLiked = pair.first.toString()
                    val remotePosition = pair.second

                    if (localIsLiked == "true") {
                        highlightAdapter.setItemLikeFlag(remotePosition, false)
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                if (result is NetResult.Failure) {
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            })

        highlightViewModel.liveNotSeePost.observe(this@ProfileInfoFragment.viewLifecycleOwner,
            NetResultObserver { result ->
                if (result is NetResult.Success) {
                    // Destructures the result into a success flag and a second value. The second
                    // value is passed unchanged to highlightAdapter.notSeePost, which updates the
                    // list for the hidden author.
                    val (localIsLiked, localHasHiddenContentByAuthor) = result.data

                    if (localIsLiked.toString() == "true") {
                        // 通知索引刷新状态
                        highlightAdapter.notSeePost(localHasHiddenContentByAuthor)
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                if (result is NetResult.Failure) {
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            })

        highlightViewModel.liveRemovePost.observe(this@ProfileInfoFragment.viewLifecycleOwner,
            NetResultObserver { result ->
                if (result is NetResult.Success) {
                    // Unlike the like results, this payload has the index first and the success
                    // flag second.
                    val pair = result.data as Pair<Int, Boolean>
                    val index = pair.first
                    val localIsLiked = pair.second

                    if (localIsLiked.toString() == "true") {
                        // When the last real row is removed, the list is refilled with the single
                        // placeholder so the empty-state row appears again.
                        highlightAdapter.removeItem(index)
                        if (highlightAdapter.getDataList().isEmpty()) {
                            val dataList = arrayListOf<PostListResponse.PostRecord>()
                            dataList.add(HighlightAdapter.createPlaceholderPost())
                            highlightAdapter.setData(0, dataList)
                        }
                        // Removing a row does not change whether more pages exist, so the
                        // load-more flag from the last page check is kept.
                        val enableLoadMore = highlightViewModel.enableLoadMore
                        updateRefreshState(false, highlightAdapter.getDataList())
                        highlightViewModel.enableLoadMore = enableLoadMore
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                if (result is NetResult.Failure) {
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            })

        highlightViewModel.liveTopPost.observe(this@ProfileInfoFragment.viewLifecycleOwner,
            NetResultObserver { result ->
                if (result is NetResult.Success) {
                    val pair = result.data as Pair<Int, Boolean>
                    val index = pair.first
                    val localIsLiked = pair.second

                    if (localIsLiked.toString() == "true") {
                        // The removed row is cast back to a PostRecord, marked with topFlag = 1,
                        // and reinserted at index 0. For example, pinning the post at index 4
                        // shifts rows 0 to 3 down by one. The list then scrolls to the top so the
                        // pinned post is visible.
                        val pair = highlightAdapter.removeItem(index) as PostListResponse.PostRecord

                        pair.topFlag = 1

                        highlightAdapter.addItem(0, pair)

                        binding.rvPost.scrollToPosition(0)
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                if (result is NetResult.Failure) {
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            })

        highlightViewModel.liveCancelTopPost.observe(this@ProfileInfoFragment.viewLifecycleOwner,
            NetResultObserver { result ->
                if (result is NetResult.Success) {
                    val pair = result.data as Pair<Int, Boolean>
                    val localIsLiked = pair.second

                    if (localIsLiked.toString() == "true") {
                        // Unpinning does not move the row locally. It reloads everything through
                        // onRefresh, which also resets no-more-data and reloads the gift data.
                        onRefresh()
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                if (result is NetResult.Failure) {
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            })

        highlightViewModel.liveCommentScopeSetting.observe(this@ProfileInfoFragment.viewLifecycleOwner,
            NetResultObserver { result ->
                if (result is NetResult.Success) {
                    // The payload is ((position, scope), flag). getItemOrNull returns nothing for
                    // a position that is no longer in the list, and then no row changes and no
                    // toast appears. The row's scope is written before the flag is checked, and
                    // the flag only decides which toast is shown.
                    val (positionCommentScope, permissionResult) = result.data
                    val position = positionCommentScope.first
                    val scopeIndex =
                        positionCommentScope.second
                    highlightAdapter.getItemOrNull(position)?.let { postRecord ->
                        postRecord.commentScope = scopeIndex
                        highlightAdapter.setItem(position, postRecord)
                        if (permissionResult.toString() == "true") {
                            ToastUtils.showShort(R.string.operate_success)
                        } else {
                            ToastUtils.showShort(R.string.operate_failed_please_wait)
                        }
                    }
                }
                if (result is NetResult.Failure) {
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            })

        highlightViewModel.liveVisibleScopeSetting.observe(this@ProfileInfoFragment.viewLifecycleOwner,
            NetResultObserver { result ->
                if (result is NetResult.Success) {
                    // Same flow as the comment-scope observer, but it writes visibleScope instead
                    // of commentScope.
                    val (positionCommentScope, permissionResult) = result.data
                    val position = positionCommentScope.first
                    val scopeIndex =
                        positionCommentScope.second
                    highlightAdapter.getItemOrNull(position)?.let { postRecord ->
                        postRecord.visibleScope = scopeIndex
                        highlightAdapter.setItem(position, postRecord)

                        if (permissionResult.toString() == "true") {
                            ToastUtils.showShort(R.string.operate_success)
                        } else {
                            ToastUtils.showShort(R.string.operate_failed_please_wait)
                        }
                    }
                }
                if (result is NetResult.Failure) {
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            })

        onRefresh()
    }

    /**
     * Built when the fragment object is constructed, before any view exists. The listener only
     * calls requireActivity() when a row is clicked, and by then the fragment is attached.
     */
    private val highlightAdapter = HighlightAdapter(object : HighlightAdapter.HighlightClickListener {
        override fun onSubjectClick(subject: PostListResponse.Subject) {
            TopicDetailActivity.start(
                context = requireActivity(),
                topicId = subject.id,
                topicName = subject.name
            )
        }

        override fun onUserInfoClick(postRecord: PostListResponse.PostRecord) {
            // Calls the openChat helper from pw.evnoren.util, imported here under the name
            // openUserProfile. The base-library openChat used in onHiClick is a different
            // function.
            openUserProfile(requireActivity(), postRecord.userId, false)
        }

        override fun onContentClick(
            postRecord: PostListResponse.PostRecord
        ) {
            PostDetailActivity.start(context = requireActivity(), postId = postRecord.id, fromPage = 1)
        }

        override fun onHiClick(postRecord: PostListResponse.PostRecord) {
            openChat(
                requireActivity(),
                chatID = postRecord.userId,
            )

        }

        override fun onCommentClick(
            position: Int,
            postRecord: PostListResponse.PostRecord
        ) {
        }

        /**
         * 点击了点赞
         */
        override fun onLikeClick(position: Int, postRecord: PostListResponse.PostRecord) {
            // Picks cancel or like from the row's current isLiked value. The row itself changes
            // only later, when the matching LiveData observer in initData receives the result.
            if (postRecord.isLiked) {
                highlightViewModel.cancelLikePost(postRecord.id, position)
            } else {
                highlightViewModel.likePost(postRecord.id, position)
            }
        }

        /**
         * 点击了 ...
         */
        override fun onMoreClick(position: Int, postRecord: PostListResponse.PostRecord) {

            // 是否是自己的帖子？那就有删除发布等权限
            if (postRecord.userId == myUserId) {
                val myPostSettingDialog =
                    MyPostSettingDialog.newInstance(isTop = postRecord.isTop).apply {
                        onPermissionClick = {
                            // 权限设置
                            val postVisibleScopeSettingDialog =
                                PostVisibleScopeSettingDialog.newInstance(postRecord.visibleScope)
                                    .apply {
                                        // Fires once the user picks a visibility scope. The result
                                        // comes back through liveVisibleScopeSetting, keyed by the
                                        // same adapter position.
                                        onSelectedCallback = {
                                            highlightViewModel.visibleScopeSetting(
                                                position,
                                                postRecord.id,
                                                it
                                            )
                                        }
                                    }
                            postVisibleScopeSettingDialog.show(
                                requireActivity().supportFragmentManager,
                                "PostVisibleScopeSettingDialog"
                            )
                        }

                        onDeleteClick = {
                            // 删除帖子
                            highlightViewModel.removePost(
                                position,
                                postRecord.id
                            )
                        }

                        onTopClick = {
                            // 是否置顶的帖子
                            if (postRecord.isTop) {
                                highlightViewModel.cancelTopPost(position, postRecord.id)
                            } else {
                                highlightViewModel.topPost(position, postRecord.id)
                            }
                        }

                        onCommentClick = {
                            // 评论权限设置
                            val postCommentSettingDialog =
                                PostCommentSettingDialog.newInstance(postRecord.commentScope)
                                    .apply {
                                        onSelectedCallback = {
                                            highlightViewModel.commentScopeSetting(
                                                position,
                                                postRecord.id,
                                                it
                                            )
                                        }
                                    }
                            postCommentSettingDialog.show(
                                requireActivity().supportFragmentManager,
                                "PostCommentSettingDialog"
                            )
                        }
                    }
                myPostSettingDialog.show(
                    requireActivity().supportFragmentManager,
                    "MyPostSettingDialog"
                )
            } else {
                // 隐藏 TA 动态 或 举报 TA
                val circlePostMenuDialog =
                    CirclePostMenuDialog.newInstance(1).apply {
                        onNotSeeClick = {
                            // 隐藏 TA 动态
                            highlightViewModel.notSeePost(postRecord.userId)
                        }
                        onReportClick = {
                            ReportCenterActivity.start(
                                context = requireActivity(),
                                targetUserId = postRecord.userId,
                                targetUserNick = postRecord.userInfo?.nickName ?: ""
                            )
                        }
                    }
                circlePostMenuDialog.show(
                    requireActivity().supportFragmentManager,
                    "CirclePostMenuDialog"
                )
            }
        }
    }, 1)

    /**
     * Resolved on first use, from the account helper, and then kept for the fragment's lifetime.
     */
    private val myUserId by lazy {
        AccountHelper.getUserId()
    }

    private val userId by lazy {
        // Resolved on first use from the arguments set by newInstance. It becomes an empty string
        // if the argument is missing, and that value is still sent to every request.
        arguments?.getString(ARGS_USER_ID) ?: ""
    }

    private fun initView() {
        binding.clGift.setThrottledClickListener {
            // Opens the gift wall web page. Avatar and nickname come from the host only when it is
            // a ProfileActivity; otherwise both are empty strings in the URL.
            WebActivity.start(
                requireActivity(),
                requireActivity().getString(pw.z.evnoren.R.string.gift_wall),
                H5Urls.giftUrl(
                    userId,
                    (activity as? ProfileActivity)?.getUserAvatar() ?: "",
                    (activity as? ProfileActivity)?.getUserNickName() ?: ""
                )
            )
        }

        binding.rvGift.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Both spacings are converted to pixels once, when the decoration is created, and
            // reused for every item.
            private val horHorOutSpace = ConvertUtils.dp2px(13f)
            private val horInnerOutSpace = ConvertUtils.dp2px(4f)

            /**
             *
             * @param outRect Rect  设置留白的实体类
             * @param view View  表示当前的Item View
             * @param parent RecyclerView
             * @param state RecyclerView.State
             */
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val childAdapterPosition =
                    parent.getChildAdapterPosition(view)   // 当前的Item View的索引
                val itemCount = parent.adapter?.itemCount ?: 0
                // Only the first item gets the wide left offset. With 3 items the offsets are (13,
                // 4), (0, 4) and (0, 4), using the values from ConvertUtils.dp2px. A single item takes this
                // branch too.
                if (childAdapterPosition == 0) {
                    outRect.left = horHorOutSpace           // 第一个左边预留13dp的距离
                    outRect.right = horInnerOutSpace        // 第一个 Item 会多出来一个右 Space 哦
                } else if (childAdapterPosition == itemCount - 1) {
                    outRect.left = 0          // 最后一个在左边就不要预留距离了
                    outRect.right = horInnerOutSpace
                } else {
                    outRect.left = 0           // 其他 Item 在左边不留白
                    outRect.right = horInnerOutSpace         // 其他 Item 在右边保留4dp
                }
            }
        })
        binding.rvGift.adapter = profileInfoGiftWallAdapter

        binding.rvPost.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val outSpace = ConvertUtils.dp2px(10f)
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every post row gets 10dp above and below, so two adjacent rows end up 20dp
                // apart.
                outRect.top = outSpace
                outRect.bottom = outSpace
            }
        })
        binding.rvPost.adapter = highlightAdapter
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updateRefreshState(render: Boolean, result: List<PostListResponse.PostRecord>) =
        kotlin.runCatching {
            onRefreshStateListener?.finishRefresh()
            onRefreshStateListener?.finishLoadMore()

            // 如果当前获取的记录是一页满的，那么证明可能还有余粮，开启加载更多
            // 如果已经是最后一页，那么关闭加载更多
            highlightViewModel.enableLoadMore = result.size == 10
        }

    override fun getCurrentChildRecyclerView(): ChildRecyclerView? {
        // Returns null if reading binding throws, for example when the host asks before the view
        // exists or after it is gone.
        return try {
            binding.rvPost
        } catch (e: Exception) {
            null
        }
    }

    override fun lazyLoad() {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "lazyLoad() called")
        }

        // initView must come first, because initData's observers and its final onRefresh depend on
        // the decorations and adapters set here.
        initView()
        initData()
    }

    override fun main(view: View, savedInstanceState: Bundle?) {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "main() called")
        }

        // Registration here is paired with the unregister in onDestroyView, so events are received
        // only while the fragment's view exists.
        EventBus.getDefault().register(this@ProfileInfoFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onRefreshStateListener =
            (context as? RefreshStateListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Must stay paired with the register call in main; otherwise a second main call would
        // register the same subscriber twice.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so the adapter can be changed directly in the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.EVENT_REFRESH_POST -> {
                event.data.let {
                    // Events whose data is not a PostRecord are ignored.
                    val postRecord = if (it is PostListResponse.PostRecord) {
                        it
                    } else {
                        null
                    }
                    if (postRecord == null) {
                        return@let
                    }
                    if (isDebugMode()) {
                        LogUtils.dTag(TAG, "onEvent EVENT_REFRESH_POST postRecord = $postRecord")
                    }
                    kotlin.runCatching {
                        // Finds the row by post id and replaces it in place, so edits made
                        // elsewhere show up without a reload. The casts run inside runCatching, so
                        // a failure leaves the list unchanged.
                        val findIndex = highlightAdapter.getDataList().indexOfFirst { postRecord1 ->
                            (postRecord1 as PostListResponse.PostRecord).id == postRecord.id
                        }

                        if (findIndex != -1) {
                            if (isDebugMode()) {
                                LogUtils.dTag(TAG, "onEvent EVENT_REFRESH_POST findIndex = $findIndex")
                            }
                            highlightAdapter.setItem(findIndex, postRecord)
                        }
                    }
                }
            }

            BusEventType.EVENT_DELETE_POST -> {
                event.data.let {
                    // The event data must be a String post id; any other type is ignored.
                    val postId = if (it is String) {
                        it
                    } else {
                        null
                    }
                    if (postId == null) {
                        return@let
                    }
                    if (isDebugMode()) {
                        LogUtils.dTag(TAG, "onEvent EVENT_DELETE_POST postId = $postId")
                    }
                    kotlin.runCatching {
                        val findIndex = highlightAdapter.getDataList().indexOfFirst { postRecord ->
                            (postRecord as PostListResponse.PostRecord).id == postId
                        }

                        if (isDebugMode()) {
                            LogUtils.dTag(
                                TAG,
                                "onEvent EVENT_DELETE_POST postId = $postId findIndex = $findIndex"
                            )
                        }

                        if (findIndex != -1) {
                            // 如果删除了，就删除吧
                            highlightAdapter.removeItem(findIndex)
                            // 删除后，如果 dataList 是空的，那么就再弄张空图出来
                            if (highlightAdapter.getDataList().isEmpty()) {
                                val dataList = arrayListOf<PostListResponse.PostRecord>()
                                dataList.add(HighlightAdapter.createPlaceholderPost())
                                highlightAdapter.setData(0, dataList)
                            }
                            // The size check in updateRefreshState would now see the size of the
                            // whole list, not a page size, so the previous load-more flag is saved
                            // and restored around the call.
                            val enableLoadMore = highlightViewModel.enableLoadMore
                            updateRefreshState(false, highlightAdapter.getDataList())
                            highlightViewModel.enableLoadMore = enableLoadMore
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun onLoadMore() {
        // Uses the flag from the last page-size check. When it is false, the host is told there is
        // no more data and no request is sent.
        if (highlightViewModel.enableLoadMore) {
            highlightViewModel.loadMoreData(userId)
        } else {
            onRefreshStateListener?.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onRefresh() {
        // Clears any earlier no-more-data state before reloading the first page of posts, the lit
        // count and the gift page for the same userId.
        onRefreshStateListener?.resetNoMoreData()
        highlightViewModel.refreshData(userId)
        viewModel.giftUserGiftWallLight(userId)
        viewModel.refreshGiftPage(userId)
    }

    /**
     * Only logs in debug builds; resume and visibility changes trigger no reload here.
     */
    override fun refreshData(fromResume: Boolean, fromHiddenChanged: Boolean) {
        if (isDebugMode()) {
            LogUtils.dTag(
                TAG,
                "refreshData() called fromResume = $fromResume fromHiddenChanged = $fromHiddenChanged"
            )
        }
    }

    override fun initViewBinding(): FragmentProfileInfoBinding =
        FragmentProfileInfoBinding.inflate(layoutInflater)

    companion object {
        private const val TAG = "ProfileActivity.Info"

        private const val ARGS_USER_ID = "args_user_id"

        // The only place that supplies ARGS_USER_ID. A fragment created any other way loads data
        // for an empty user id.
        fun newInstance(userId: String) =
            ProfileInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_USER_ID, userId)
                }
            }
    }
}
