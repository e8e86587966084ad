/*
 * Shows the posts of one topic in a refreshable, pageable list and handles the actions a reader
 * can take on a post row. The companion's start passes the topic id and name as extras. main
 * builds the views, attaches LiveData observers to TopicDetailViewMode, requests the first page
 * and registers for EventBus events. Row taps go through the HighlightAdapter listener, which
 * opens dialogs or calls view-model methods; each result comes back through an observer that
 * patches the adapter in place and toasts, while paging state lives in the view model's load-more
 * flag.
 */
package pw.z.evnoren.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.web.H5Urls
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.onFailure as failure
import pw.z.baselibrary.bean.onSuccess as success
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.R
import pw.z.evnoren.adapter.HighlightAdapter
import pw.z.evnoren.bean.response.PostListResponse
import pw.z.evnoren.bean.response.SubjectItem
import pw.z.evnoren.databinding.ActivityTopicDetailBinding
import pw.z.evnoren.ui.dialog.CirclePostMenuDialog
import pw.z.evnoren.ui.dialog.CircleSharePostDialog
import pw.z.evnoren.ui.dialog.MyPostSettingDialog
import pw.z.evnoren.ui.dialog.PostCommentSettingDialog
import pw.z.evnoren.ui.dialog.PostVisibleScopeSettingDialog
import pw.evnoren.util.openChat as sayHi
import pw.evnoren.util.ShareHelper
import pw.z.evnoren.vm.post.TopicDetailViewMode
import pw.z.imchat.util.AccountHelper

class TopicDetailActivity : BaseActivity<ActivityTopicDetailBinding>() {

    companion object {

        /**
         * Used only by the log lines, each of which runs only when isDebugMode() is true.
         */
        private const val TAG = "TopicDetailActivity"

        /**
         * Extra keys written by start and read back by the lazy topicId and topicName.
         */
        private const val ARGS_TOPIC_ID = "args_topic_id"

        private const val ARGS_TOPIC_NAME = "args_topic_name"

        /**
         * onSubjectClick also calls this, so tapping a subject tag on a row stacks another
         * instance of this screen for that subject.
         */
        fun start(context: Context, topicId: String, topicName: String) {
            val bundle = Bundle()
            bundle.putString(ARGS_TOPIC_ID, topicId)
            bundle.putString(ARGS_TOPIC_NAME, topicName)
            context.startActivityFromContext(TopicDetailActivity::class.java, bundle)
        }
    }

    /**
     * viewModels() scopes the view model to this activity, so its LiveData and its load-more flag
     * survive configuration changes while the screen stays alive.
     */
    private val viewModel: TopicDetailViewMode by viewModels()

    /**
     * Read once on first use. onMoreClick compares each post's userId with it to choose between
     * the owner menu and the reader menu; a null value matches no non-null userId.
     */
    private val myUserId: String? by lazy {
        AccountHelper.getUserId()
    }

    /**
     * Shared by every share action on this screen. Its listener is replaced on each onCommentClick
     * and cleared after a completed share and in onDestroy.
     */
    internal val shareHelper: ShareHelper by lazy {
        ShareHelper()
    }

    /**
     * Lazily read from the extras set by start. When it is absent, refreshData and loadMoreData
     * make no request and the join button passes an empty id.
     */
    private val topicId: String? by lazy {
        intent.getStringExtra(ARGS_TOPIC_ID)
    }

    private val topicName: String? by lazy {
        intent.getStringExtra(ARGS_TOPIC_NAME)
    }

    override fun initViewBinding(): ActivityTopicDetailBinding {
        return ActivityTopicDetailBinding.inflate(layoutInflater)
    }

    /**
     * EventBus registration comes last, so onEvent only runs once the adapter is attached and the
     * first page has been requested.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
        EventBus.getDefault().register(this)
    }

    /**
     * Clearing the share listener drops the anonymous IUiListener, which holds the tapped post and
     * this activity; unregistering matches the register call in main.
     */
    override fun onDestroy() {
        super.onDestroy()
        shareHelper.listener = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Built when the activity object is constructed, before any view exists. The listener
     * callbacks only run once rows are shown, and by then binding and viewModel are usable.
     */
    private val highlightAdapter: HighlightAdapter = HighlightAdapter(object : HighlightAdapter.HighlightClickListener {

            override fun onAvatarClick(record: PostListResponse.PostRecord) {
                // Calls only the interface's default body, so avatar taps get whatever
                // HighlightClickListener does by default.
                super.onAvatarClick(record)
            }

            // Opens the post detail for this row's id with fromPage = 1, the same value the reader
            // menu receives.
            override fun onContentClick(postRecord: PostListResponse.PostRecord) {
                PostDetailActivity.start(
                    context = this@TopicDetailActivity,
                    postId = postRecord.id,
                    fromPage = 1
                )
            }

            override fun onSubjectClick(subject: PostListResponse.Subject) {
                start(
                    context = this@TopicDetailActivity,
                    topicId = subject.id,
                    topicName = subject.name,
                )
            }

            // Owner check: a row whose userId equals myUserId gets MyPostSettingDialog with
            // visibility, delete, pin and comment-scope actions, and any other row gets
            // CirclePostMenuDialog with hide and report. position is captured in the callbacks, so
            // the later view-model results address the row at that index.
            override fun onMoreClick(position: Int, postRecord: PostListResponse.PostRecord) {
                if (postRecord.userId == myUserId) {
                    val dialog = MyPostSettingDialog.newInstance(
                        isTop = postRecord.isTop
                    )
                    dialog.onPermissionClick = {
                        showVisibleScopeDialog(postRecord, dialog, this@TopicDetailActivity, position)
                    }
                    dialog.onDeleteClick = {
                        deletePost(this@TopicDetailActivity, position, postRecord)
                    }
                    dialog.onTopClick = {
                        toggleTopPost(postRecord, this@TopicDetailActivity, position)
                    }
                    dialog.onCommentClick = {
                        showCommentSettingDialog(postRecord, dialog, this@TopicDetailActivity, position)
                    }
                    dialog.show(supportFragmentManager, "MyPostSettingDialog")
                } else {
                    val dialog = CirclePostMenuDialog.newInstance(
                        fromPage = 1
                    )
                    dialog.onNotSeeClick = {
                        hidePost(this@TopicDetailActivity, postRecord)
                    }
                    dialog.onReportClick = {
                        reportPost(dialog, postRecord)
                    }
                    dialog.show(supportFragmentManager, "CirclePostMenuDialog")
                }
            }

            // Runs the share flow for the row. The listener is installed before the share dialog
            // appears, so the result of whichever channel is chosen reaches it.
            override fun onCommentClick(position: Int, postRecord: PostListResponse.PostRecord) {

                // 1.设置分享回调
                shareHelper.listener = object : IUiListener {
                    override fun onCancel() {
                        ToastUtils.showShort(getString(R.string.share_cancel))
                    }

                    override fun onComplete(p0: Any?) {
                        // A completed share clears the listener first, then asks the view model to
                        // count the share for this post and position. Cancel, error and warning
                        // keep the listener until the next share replaces it.
                        shareHelper.listener = null
                        ToastUtils.showShort(getString(R.string.share_success))
                        viewModel.addShare(postRecord.id, position)
                    }

                    override fun onError(p0: UiError?) {
                        ToastUtils.showShort(getString(R.string.share_failed))
                    }

                    override fun onWarning(p0: Int) {
                        ToastUtils.showShort(getString(R.string.share_failed))
                    }
                }

                // 2.设置分享内容
                val shareTitle = postRecord.content
                // Falls back to an empty nickname when the post has no userInfo, so the formatted
                // summary is still produced.
                val shareSummary = Utils.getApp().getString(R.string.post_belong_x, postRecord.userInfo?.nickName ?: "")

                // 3.展示分享弹窗
                val dialog = CircleSharePostDialog.newInstance()
                dialog.onWechatClick = {
                    shareToWechat(this@TopicDetailActivity, shareTitle, shareSummary)
                }
                dialog.onWechatCircleClick = {
                    shareToWechatCircle(this@TopicDetailActivity, shareTitle, shareSummary)
                }
                dialog.onQqClick = {
                    shareToQq(this@TopicDetailActivity, shareTitle, shareSummary)
                }
                // Copies the link returned by H5Urls.downloadUrl and toasts with a string taken
                // from the share dialog's resources.
                dialog.onCopyClick = {
                    copyContent(dialog)
                }
                dialog.show(supportFragmentManager, "CircleSharePostDialog")
            }

            override fun onHiClick(postRecord: PostListResponse.PostRecord) {
                // sayHi is an import alias of pw.evnoren.util.openChat, which is a different
                // function from the openChat used by onUserInfoClick. The false flag is passed
                // through as is.
                sayHi(this@TopicDetailActivity, postRecord.userId, false)
            }

            // The row's current isLiked picks the call. The adapter's flag only changes in the
            // liveLikePost or liveCancelLikePost observer after the result arrives.
            override fun onLikeClick(position: Int, postRecord: PostListResponse.PostRecord) {
                if (postRecord.isLiked) {
                    viewModel.cancelLikePost(postRecord.id, position)
                } else {
                    viewModel.likePost(postRecord.id, position)
                }
            }

            override fun onUserInfoClick(postRecord: PostListResponse.PostRecord) {
                openChat(this@TopicDetailActivity, postRecord.userId)
            }

            private fun showVisibleScopeDialog(
                postRecord: PostListResponse.PostRecord,
                dialog: MyPostSettingDialog,
                activity: TopicDetailActivity,
                position: Int
            ) {
                // The row's current visibleScope is passed in. The picked value goes to
                // visibleScopeSetting with the row position, and the result returns through
                // liveVisibleScopeSetting.
                val frag = PostVisibleScopeSettingDialog.newInstance(postRecord.visibleScope)
                frag.onSelectedCallback = {
                    setVisibleScope(activity, position, postRecord, it)
                }
                // Shown from the settings dialog's host activity. requireActivity throws
                // IllegalStateException if that dialog is no longer attached when this runs.
                frag.show(dialog.requireActivity().supportFragmentManager, "PostVisibleScopeSettingDialog")
            }

            private fun showCommentSettingDialog(
                postRecord: PostListResponse.PostRecord,
                dialog: MyPostSettingDialog,
                activity: TopicDetailActivity,
                position: Int
            ) {
                // Same pattern for commentScope, with the result returning through
                // liveCommentScopeSetting.
                val frag = PostCommentSettingDialog.newInstance(postRecord.commentScope)
                frag.onSelectedCallback = {
                    setCommentScope(activity, position, postRecord, it)
                }
                frag.show(dialog.requireActivity().supportFragmentManager, "PostCommentSettingDialog")
            }

            private fun setCommentScope(
                activity: TopicDetailActivity,
                position: Int,
                postRecord: PostListResponse.PostRecord,
                scope: Int
            ) {
                activity.viewModel.commentScopeSetting(position, postRecord.id, scope)
            }

            private fun setVisibleScope(
                activity: TopicDetailActivity,
                position: Int,
                postRecord: PostListResponse.PostRecord,
                scope: Int
            ) {
                activity.viewModel.visibleScopeSetting(position, postRecord.id, scope)
            }

            private fun deletePost(
                activity: TopicDetailActivity,
                position: Int,
                postRecord: PostListResponse.PostRecord
            ) {
                // Only the request is sent here. The row is removed in the liveRemovePost observer
                // once the result is "true".
                activity.viewModel.removePost(position, postRecord.id)
            }

            private fun toggleTopPost(
                postRecord: PostListResponse.PostRecord,
                activity: TopicDetailActivity,
                position: Int
            ) {
                // The toggle direction comes from isTop as it was when the menu was tapped. The
                // top observers then set topFlag to 1 or 0.
                if (postRecord.isTop) {
                    activity.viewModel.cancelTopPost(position, postRecord.id)
                } else {
                    activity.viewModel.topPost(position, postRecord.id)
                }
            }

            private fun hidePost(activity: TopicDetailActivity, postRecord: PostListResponse.PostRecord) {
                // Hides by author, not by post: notSeePost gets the userId, and its observer hands
                // the returned id to the adapter.
                activity.viewModel.notSeePost(postRecord.userId)
            }

            private fun reportPost(dialog: CirclePostMenuDialog, postRecord: PostListResponse.PostRecord) {
                // Reports the author rather than the post and starts from the menu dialog's
                // activity. A missing userInfo sends an empty nickname.
                ReportCenterActivity.start(
                    context = dialog.requireActivity(),
                    targetUserId = postRecord.userId,
                    targetUserNick = postRecord.userInfo?.nickName ?: "",
                )
            }

            private fun copyContent(dialog: CircleSharePostDialog) {
                ClipboardUtils.copyText(H5Urls.downloadUrl())
                val toastStr = dialog.getString(R.string.copied)
                ToastUtils.showShort(toastStr)
            }

            // 分享到微信好友
            private fun shareToWechat(activity: TopicDetailActivity, shareTitle: String, shareSummary: String) {
                activity.shareHelper.shareToWeChat(activity, false, shareTitle, shareSummary)
            }

            // 分享到微信朋友圈
            private fun shareToWechatCircle(activity: TopicDetailActivity, shareTitle: String, shareSummary: String) {
                activity.shareHelper.shareToWeChat(activity, true, shareTitle, shareSummary)
            }

            private fun shareToQq(activity: TopicDetailActivity, shareTitle: String, shareSummary: String) {
                activity.shareHelper.shareToQq(activity, shareTitle, shareSummary)
            }

        }, 3)

    private fun initView() {
        binding.titleBar.setOnBackClickAction {
            finish()
        }
        // Shows the name from the extras; a null name leaves the text empty.
        binding.tvTopicName.text = topicName
        // Registered during setup because the Activity Result API rejects registration once the
        // activity is started; the launcher is then handed to PostCreateActivity. Only an OK
        // result that carries a key_post_create_result post triggers a full refresh. The returned
        // post is not inserted itself.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.run {
                    getParcelableExtra<PostListResponse.PostRecord>("key_post_create_result")
                        ?.run {
                            if (isDebugMode()) {
                                LogUtils.d(TAG, "发布成功")
                            }
                            // refresh
                            refreshData()
                        }
                }
            }
        }
        // Opens the post composer with this topic already selected (isSelected = true); a missing
        // id or name is passed as an empty string.
        binding.tvTopicJoin.setThrottledClickListener {
            PostCreateActivity.start(
                context = this,
                subjectItem = SubjectItem(
                    id = topicId ?: "",
                    name = topicName ?: "",
                    isSelected = true
                ),
                launcher = launcher
            )
        }
        val recyclerView = binding.recyclerView
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Computed once for the decoration. Each row gets 10dp above and below, so two
            // neighbouring rows sit 20dp apart and the first row starts 10dp from the top.
            private val outSpace = SizeUtils.dp2px(10f)
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = outSpace
                outRect.bottom = outSpace
            }
        })
        recyclerView.setAdapter(highlightAdapter)
        // 设置下拉刷新回调
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        // 设置上拉加载更多回调
        binding.refreshLayout.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    private fun initData() {
        // Handles a first page or a refresh, so the adapter content is replaced, never appended.
        // An empty list or a failure both show the single row from createPlaceholderPost.
        // updateRefreshState still gets the real list, so the placeholder never counts toward the
        // page size: 0 posts turns load-more off, and 10 posts keeps it on.
        viewModel.liveSubjectPostList.observe(this) {
            // Runs on every emission, including a null one, before the result is inspected.
            hideLoading()
            it?.let {
                it.success { list ->
                    val newDataList = mutableListOf<PostListResponse.PostRecord>()
                    if (list.isEmpty()) {
                        newDataList.add(HighlightAdapter.createPlaceholderPost())
                    } else {
                        newDataList.addAll(list)
                    }
                    // 数据有变更，刷新列表
                    highlightAdapter.setData(0, newDataList)
                    // 刷新状态
                    updateRefreshState(true, list)
                }
                it.failure {
                    // 显示网络加载失败
                    val newDataList = mutableListOf<PostListResponse.PostRecord>()
                    newDataList.add(HighlightAdapter.createPlaceholderPost())
                    // 数据有变更，刷新列表
                    highlightAdapter.setData(0, newDataList)
                    // 刷新状态
                    updateRefreshState(isRefresh = true, emptyList())
                }
            }
        }
        // Appends the next page. updateRefreshState sees only the new page, so after pages of 10
        // and 10 rows a third page of 4 turns load-more off.
        viewModel.liveLoadMoreSubjectPostList.observe(this) {
            it?.let {
                it.success { list ->
                    // 追加列表数据
                    highlightAdapter.addData(list)
                    // 刷新状态
                    updateRefreshState(false, list)
                }
                // A failed load-more keeps the rows already shown and only closes the load-more
                // footer.
                it.failure { exception ->
                    binding.refreshLayout.finishLoadMore()
                    val msg = exception.message
                    if (msg != null) {
                        ToastUtils.showShort(msg)
                    }
                }
            }
        }
        // Here the pair is (result, position). Only a result whose text is "true" sets the row's
        // like flag; any other value, such as false, only toasts that the operation failed.
        viewModel.liveLikePost.observe(this, NetResultObserver {
            it.success {
                val likeBoolean = it.first
                val likePosition = it.second
                if (likeBoolean.toString() == "true") {
                    highlightAdapter.setItemLikeFlag(likePosition, true)
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            it.failure {
                val msg = it.message
                if (msg != null) {
                    ToastUtils.showShort(msg)
                }
            }
        })
        // Mirror of the like observer, setting the flag to false at the returned position.
        viewModel.liveCancelLikePost.observe(this, NetResultObserver {
            it.success {
                val likeBoolean = it.first
                val likePosition = it.second
                if (likeBoolean.toString() == "true") {
                    highlightAdapter.setItemLikeFlag(likePosition, false)
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            it.failure {
                val msg = it.message
                if (msg != null) {
                    ToastUtils.showShort(msg)
                }
            }
        })
        // The pair carries the result and the author id that was hidden. The adapter receives that
        // id rather than a row position.
        viewModel.liveNotSeePost.observe(this, NetResultObserver {
            it.success {
                val notSeeBoolean = it.first
                val notSeeUserId = it.second
                if (notSeeBoolean.toString() == "true") {
                    highlightAdapter.notSeePost(notSeeUserId)
                } else {
                    ToastUtils.showShort(
                        getString(R.string.operate_failed_please_wait)
                    )
                }
            }
            it.failure {
                val msg = it.message
                if (msg != null) {
                    ToastUtils.showShort(msg)
                }
            }
        })
        // Unlike the like observers, the pair here is (index, result).
        viewModel.liveRemovePost.observe(this, NetResultObserver {
            it.success { pair ->
                val removeIndex = pair.first
                val delBoolean = pair.second
                if (delBoolean.toString() == "true") {
                    // 删除本地数据
                    highlightAdapter.removeItem(removeIndex)
                    // Removing the last row puts the placeholder back, so the list is never left
                    // with no rows after a delete.
                    if (highlightAdapter.getDataList().isEmpty()) {
                        val newDataList = mutableListOf<PostListResponse.PostRecord>()
                        newDataList.add(HighlightAdapter.createPlaceholderPost())
                        // 数据有变更，刷新列表
                        highlightAdapter.setData(0, newDataList)
                    }
                    // 恢复刷新状态
                    val enableLoadMore = viewModel.getEnableLoadMore()
                    // The flag is saved just above because this call would set it from the whole
                    // adapter list (for example, 1 placeholder row turns it off). It is restored
                    // right after, so a delete only closes the indicators and leaves paging as it
                    // was.
                    updateRefreshState(false, highlightAdapter.getDataList())
                    viewModel.setEnableLoadMore(enableLoadMore)
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            it.failure {
                val msg = it.message
                if (msg != null) {
                    ToastUtils.showShort(msg)
                }
            }
        })
        // The pair is (position, result). The success toast shows even when no row exists at that
        // position any more. topFlag is set to 1 here and to 0 by the cancel observer below.
        viewModel.liveTopPost.observe(this, NetResultObserver {
            it.success { pair ->
                val likePosition = pair.first
                val likeBoolean = pair.second
                if (likeBoolean.toString() == "true") {
                    val topItem = highlightAdapter.getItemOrNull(likePosition)
                    if (topItem != null) {
                        topItem.topFlag = 1
                        highlightAdapter.setItemPayload(likePosition, topItem)
                    }
                    ToastUtils.showShort(R.string.operate_success)
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            it.failure {
                val msg = it.message
                if (msg != null) {
                    ToastUtils.showShort(msg)
                }
            }
        })
        viewModel.liveCancelTopPost.observe(this, NetResultObserver {
            it.success { pair ->
                val likePosition = pair.first
                val likeBoolean = pair.second
                if (likeBoolean.toString() == "true") {
                    val topItem = highlightAdapter.getItemOrNull(likePosition)
                    if (topItem != null) {
                        topItem.topFlag = 0
                        highlightAdapter.setItemPayload(likePosition, topItem)
                    }
                    ToastUtils.showShort(R.string.operate_success)
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            it.failure {
                val msg = it.message
                if (msg != null) {
                    ToastUtils.showShort(msg)
                }
            }
        })
        // The result nests the position and new scope in the first element, with the server result
        // second. The scope is written into the row before the result is checked, so the row shows
        // the new value whichever toast follows. A position without a row skips both the update
        // and the toast.
        viewModel.liveCommentScopeSetting.observe(this, NetResultObserver {
            it.success { (resPair, resBoolean) ->
                val (position, value) = resPair
                val item = highlightAdapter.getItemOrNull(position)
                if (item != null) {
                    item.commentScope = value
                    highlightAdapter.setItem(position, item)
                    if (resBoolean.toString() == "true") {
                        ToastUtils.showShort(R.string.operate_success)
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
            }
            it.failure {
                val msg = it.message
                if (msg != null) {
                    ToastUtils.showShort(msg)
                }
            }
        })
        // Same flow as the comment-scope observer, applied to visibleScope.
        viewModel.liveVisibleScopeSetting.observe(this, NetResultObserver {
            it.success { (resPair, resBoolean) ->
                val (position, value) = resPair
                val item = highlightAdapter.getItemOrNull(position)
                if (item != null) {
                    item.visibleScope = value
                    highlightAdapter.setItem(position, item)
                    if (resBoolean.toString() == "true") {
                        ToastUtils.showShort(R.string.operate_success)
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
            }
            it.failure {
                val msg = it.message
                if (msg != null) {
                    ToastUtils.showShort(msg)
                }
            }
        })
        // Requested once every observer above is attached. Pull-to-refresh and a successful post
        // creation call the same method.
        refreshData()
    }

    private fun loadMoreData() {
        // The flag comes from the last updateRefreshState call. When it is off, the footer closes
        // in the no-more-data state, which stays until refreshData resets it; without a topic id
        // nothing is requested.
        if (viewModel.getEnableLoadMore()) {
            topicId?.run {
                viewModel.loadMoreData(this)
            }
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun refreshData() {
        // 重置更多数据状态(可以继续上拉加载更多)
        binding.refreshLayout.resetNoMoreData()
        // Resetting first lets load-more work again after an earlier finishLoadMoreWithNoMoreData.
        // The view model receives only the topic id.
        topicId?.run {
            viewModel.refreshData(this)
        }
    }

    /**
     * runCatching puts any exception from these calls into the returned Result instead of throwing
     * it. Both indicators are finished on every call, whichever one was running, so the same
     * method serves refresh, load-more and local deletes.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun updateRefreshState(
        isRefresh: Boolean,
        list: List<PostListResponse.PostRecord>
    ): Result<Unit> = runCatching {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Assumes a page size of 10. A page of exactly 10 allows another load-more, and a page of
        // 7 stops it. After a local delete, the whole adapter list is passed here and the caller
        // then restores the load-more state it had before.
        viewModel.setEnableLoadMore(list.size == 10)
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so the adapter can be changed
     * directly. Events of other types fall through to the empty else branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            // Replaces the row whose id matches the posted record with that record. No match
            // leaves the list as is, the safe cast ignores data of another type, and runCatching
            // keeps any exception from the adapter inside this handler.
            BusEventType.EVENT_REFRESH_POST -> {
                val eventData = event.data
                (eventData as? PostListResponse.PostRecord)?.run {
                    if (isDebugMode()) {
                        LogUtils.d(TAG, "onEvent EVENT_REFRESH_POST postRecord = $this")
                    }
                    runCatching {
                        val findIndex = highlightAdapter.getDataList().indexOfFirst {
                            it.id == this.id
                        }
                        if (findIndex != -1) {
                            if (isDebugMode()) {
                                LogUtils.d(TAG, "onEvent EVENT_REFRESH_POST findIndex = $findIndex")
                            }
                            highlightAdapter.setItem(findIndex, this)
                        }
                    }
                }
            }

            // The event data is the deleted post id. The same remove, placeholder and load-more
            // steps as in the liveRemovePost observer apply, but only when a row with that id is
            // present.
            BusEventType.EVENT_DELETE_POST -> {
                val eventData = event.data
                (eventData as? String)?.run {
                    if (isDebugMode()) {
                        LogUtils.d(TAG, "onEvent EVENT_DELETE_POST postId = $this")
                    }
                    runCatching {
                        val findIndex = highlightAdapter.getDataList().indexOfFirst {
                            it.id == this
                        }
                        if (isDebugMode()) {
                            LogUtils.d(TAG, "onEvent EVENT_DELETE_POST postId = $this findIndex = $findIndex")
                        }
                        if (findIndex != -1) {
                            highlightAdapter.removeItem(findIndex)
                            if (highlightAdapter.getDataList().isEmpty()) {
                                val newDataList = mutableListOf<PostListResponse.PostRecord>()
                                newDataList.add(HighlightAdapter.createPlaceholderPost())
                                // 数据有变更，刷新列表
                                highlightAdapter.setData(0, newDataList)
                            }
                            // 取消下拉刷新\上拉加载
                            val enableLoadMore = viewModel.getEnableLoadMore()
                            // The flag is saved and restored around this call just as in the
                            // liveRemovePost observer, so only the indicators change.
                            updateRefreshState(false, highlightAdapter.getDataList())
                            viewModel.setEnableLoadMore(enableLoadMore)
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
