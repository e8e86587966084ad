/*
 * Shows one post with its threaded comments and lets the viewer like, comment, reply, delete,
 * report or change the post's settings; when the screen closes, it reports changes through
 * EventBus. main sets up the adapter, observers and listeners, then asks PostDetailViewModel for
 * the post and its first comment page; each result comes back on a LiveData observed in initData.
 * Post-level results change the PostRecord held in livePostDetail in place, set notifyChangeType
 * and call notifyPostDetailChanged, and updateInfo uses that code to redraw only the matching
 * views. Comment results edit PostDetailComment1Adapter directly, and updateRefreshState uses the
 * page size of 10 to decide whether loading more is allowed. mTargetReplyComment decides whether
 * the bottom bar sends a plain comment or a reply.
 */
package pw.z.evnoren.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import pw.z.common.R as CommonR
import org.greenrobot.eventbus.EventBus
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.R
import pw.z.evnoren.adapter.HighlightAdapter
import pw.z.evnoren.adapter.PostDetailComment1Adapter
import pw.z.evnoren.bean.DeleteCommentLevel1
import pw.z.evnoren.bean.DeleteCommentLevel2
import pw.z.evnoren.bean.request.CommentAddRequest
import pw.z.evnoren.bean.response.CommentPageResponse
import pw.z.evnoren.bean.response.PostListResponse
import pw.z.evnoren.databinding.ActivityPostDetailBinding
import pw.z.evnoren.ui.dialog.CirclePostMenuDialog
import pw.z.evnoren.ui.dialog.CommentMenuDialog
import pw.z.evnoren.ui.dialog.MyPostSettingDialog
import pw.z.evnoren.ui.dialog.PostCommentSettingDialog
import pw.z.evnoren.ui.dialog.PostVisibleScopeSettingDialog
import pw.evnoren.util.formatCount
import pw.evnoren.util.openChat as startChat
import pw.z.evnoren.vm.post.PostDetailViewModel
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.PersonInfoHelper

/**
 * 帖子详情
 */
class PostDetailActivity : BaseActivity<ActivityPostDetailBinding>() {

    /**
     * The NOTIFY_CHANGE_TYPE_* values are the codes stored in notifyChangeType; updateInfo
     * switches on them, and any other value means a full rebind.
     */
    companion object {
        private const val TAG = "PostDetailActivity"
        private const val MAX_COMMENT_LENGTH = 200
        private const val NOTIFY_CHANGE_TYPE_LIKE = 1
        private const val NOTIFY_CHANGE_TYPE_TOP = 2
        private const val NOTIFY_CHANGE_TYPE_COMMENTSCOPESETTING = 3
        private const val NOTIFY_CHANGE_TYPE_VISIBLESCOPESETTING = 4
        private const val NOTIFY_CHANGE_TYPE_COMMENT = 5

        /**
         * Extra keys shared by start, which writes them, and the lazy postId and fromPage
         * properties, which read them back from the launching intent.
         */
        private const val ARGS_POST_ID = "args_post_id"
        private const val ARGS_FROM_PAGE = "args_from_page"

        /**
         * 启动帖子详情页
         *
         * @param context 上下文
         * @param postId 帖子ID
         * @param fromPage 来源页面
         */
        fun start(context: Context, postId: String, fromPage: Int) {
            // Packs the post id and source page into extras and launches through
            // startActivityFromContext, so callers never build the intent themselves.
            val bundle = android.os.Bundle()
            bundle.putInt(ARGS_FROM_PAGE, fromPage)
            bundle.putString(ARGS_POST_ID, postId)
            context.startActivityFromContext(PostDetailActivity::class.java, bundle)
        }
    }

    /**
     * 帖子ID
     */
    private val postId: String by lazy {
        // Read once on first access; if the extra is missing, the id falls back to an empty string
        // instead of null.
        intent.getStringExtra(ARGS_POST_ID) ?: ""
    }

    /**
     * 来源页面
     */
    private val fromPage: Int by lazy {
        // Defaults to -1 when the intent or the extra is absent, so finish's push check (value 4)
        // is false for such launches.
        intent?.getIntExtra(ARGS_FROM_PAGE, -1) ?: -1
    }

    /**
     * Cached on first use, so ownership checks for the menus and the greeting button use the
     * account that was active when this screen first asked.
     */
    private val myUserId: String by lazy {
        AccountHelper.getUserId()
    }

    /**
     * viewModels() keeps this instance across configuration changes, so its LiveData may already
     * hold the post and pages when the activity is recreated.
     */
    val viewModel: PostDetailViewModel by viewModels()

    /**
     * 列表刷新状态
     * -1 = 初始值
     * 1 = 点赞取消点赞
     * 2 = 置顶不置顶
     * 3 = 评论设置
     * 4 = 可见权限设置
     * 5 = 评论列表
     */
    private var notifyChangeType = -1

    /**
     * 评论列表adapter
     */
    private val commentAdapter by lazy {
        // Built lazily on first access in initView and bound to the activity lifecycle. Taps on a
        // first- or second-level comment switch the bar to reply mode through setReplayEditState.
        // Long presses open CommentMenuDialog with a flag telling whether the comment is the
        // viewer's own. Delete packs the positions the adapter needs: DeleteCommentLevel1 gets the
        // comment id, its row and its commentCount, and DeleteCommentLevel2 gets the parent id,
        // the parent row, its own id and its child row. The liveDeleteComment observer reads these
        // records back once the server answers.
        PostDetailComment1Adapter(lifecycle).apply {
            // 一级回复操作监听
            onComment1Listener = PostDetailCommentLevel1Listener(this@PostDetailActivity)

            // 一级回复评论
            onItemClick = { position, data ->
                setReplayEditState(data)
            }
            // 一级回复设置
            onItemLongClick = { position, data ->
                val menuDialog = CommentMenuDialog.newInstance(data.userId == myUserId)
                menuDialog.onReplyClick = {
                    setReplayEditState(data)
                }
                menuDialog.onCopyClick = {
                    // 复制
                    ClipboardUtils.copyText(data.content)
                    ToastUtils.showShort(R.string.copied)
                }
                menuDialog.onReportClick = {
                    // 举报
                    val userId = data.userId
                    val nickName = data.userInfo?.nickName ?: ""
                    ReportCenterActivity.start(menuDialog.requireActivity(), userId, nickName)
                }
                menuDialog.onDeleteClick = {
                    // 删除
                    viewModel.deleteComment(DeleteCommentLevel1(data.id, position, data.commentCount))
                }
                menuDialog.show(supportFragmentManager, "CommentMenuDialog")
            }

            // 二级回复操作监听
            onComment2Listener = PostDetailCommentLevel2Listener(this@PostDetailActivity)

            // 二级回复评论
            onComment2ClickListener = { position, data ->
                setReplayEditState(data)
            }
            // 二级回复设置
            onComment2LongClickListener = { level1Pos, level2Pos ,data ->
                val menuDialog = CommentMenuDialog.newInstance(data.userId == myUserId)
                menuDialog.onReplyClick = {
                    setReplayEditState(data)
                }
                menuDialog.onCopyClick = {
                    // 复制
                    ClipboardUtils.copyText(data.content)
                    ToastUtils.showShort(R.string.copied)
                }
                menuDialog.onReportClick = {
                    // 举报
                    val userId = data.userId
                    val nickName = data.userInfo?.nickName ?: ""
                    ReportCenterActivity.start(menuDialog.requireActivity(), userId, nickName)
                }
                menuDialog.onDeleteClick = {
                    // 删除
                    viewModel.deleteComment(DeleteCommentLevel2(data.parentCommentId, level1Pos, data.id, level2Pos))
                }
                menuDialog.show(supportFragmentManager, "CommentMenuDialog")
            }
        }
    }

    /**
     * 评论框改变监听
     */
    private class CommentInputWatcher(private val mBinding: ActivityPostDetailBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Runs after every edit of the main comment field. Whitespace-only text is trimmed to
         * empty and shows the disabled send icon; for example, "  hi " gives "hi" and the enabled
         * icon. Any exception while setting the image is swallowed.
         */
        override fun afterTextChanged(s: Editable?) {
            try {
                s ?: return
                val content = s.toString().trim()
                if (content.isNotEmpty()) {
                    mBinding.ivCommentSend.setImageResource(R.drawable.ic_post_send_enable)
                } else {
                    mBinding.ivCommentSend.setImageResource(R.drawable.ic_post_send_disable)

                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 回复框改变监听
     */
    private class ReplyInputWatcher(private val mBinding: ActivityPostDetailBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Mirrors the comment watcher for the reply field, switching ivCommentSendReplay between
         * the enabled and disabled icons based on the trimmed text.
         */
        override fun afterTextChanged(s: Editable?) {
            try {
                s ?: return
                val content = s.toString().trim()
                if (content.isNotEmpty()) {
                    mBinding.ivCommentSendReplay.setImageResource(R.drawable.ic_post_send_enable)
                } else {
                    mBinding.ivCommentSendReplay.setImageResource(R.drawable.ic_post_send_disable)

                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Sets up the system bars. If a top view exists, the status bar is made transparent over it;
     * if ImmersionBar cannot attach a status bar view to it, or there is no top view, it falls
     * back to a solid colour with fitsSystemWindows so content does not slide under the bar.
     */
    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        val topView = getTopView()
        if (topView != null) {
            immersionBar.transparentStatusBar()
            if (immersionBar.statusBarView(topView) == null) {
                immersionBar.statusBarColor(getImmersionBarColor())
                immersionBar.fitsSystemWindows(true)
            }
        } else {
            immersionBar.statusBarColor(getImmersionBarColor())
            immersionBar.fitsSystemWindows(true)
        }
        // Font darkness and colour come from BaseActivity hooks, while the navigation bar is
        // always white with dark icons here.
        immersionBar.statusBarDarkFont(statusBarIsDarkFont())
        immersionBar.navigationBarColor(CommonR.color.white)
        immersionBar.navigationBarDarkIcon(true)
        // Keyboard handling is enabled so the bottom input bar can stay visible above the soft
        // keyboard while typing a comment or reply.
        immersionBar.keyboardEnable(true, 32)
        immersionBar.init()
    }

    override fun initViewBinding(): ActivityPostDetailBinding {
        return ActivityPostDetailBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: the adapter and its header row must exist before observers can write comments
     * into it, and observers are registered before the first requests go out. refreshCommentData
     * runs before the post has loaded, so it usually falls back to the intent's postId.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
        initListener()
        viewModel.getPostDetail(postId)
        refreshCommentData()
    }

    private fun initView() {
        try {
            // 评论列表
            binding.rvComment.adapter = commentAdapter
            // Row 0 is reserved for the post header; the post-level comment insert in
            // liveAddComment relies on this and puts new comments at index 1, just below it.
            commentAdapter.addItem(0, PostDetailComment1Adapter.createHeaderPlaceholder())
        } catch (e: Throwable) {
        }
    }

    private fun initListener() {
        try {
            // 返回按钮
            binding.ivBack.setThrottledClickListener {
                finish()
            }

            // 监听输入框改变
            binding.editComment.addTextChangedListener(CommentInputWatcher(binding))
            // The fully qualified name refers to the package-level CommentInputWatcher, not the
            // nested class with the same simple name, so the field gets both watchers.
            binding.editComment.addTextChangedListener(pw.z.evnoren.ui.CommentInputWatcher(binding))

            // 回车发送评论
            binding.editComment.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The IME send action submits the main field, and returning true marks the
                    // action as consumed so the keyboard does not run its default behaviour.
                    sendComment()
                    return@setOnEditorActionListener true
                }
                // Other IME actions return false, which leaves them to the default editor
                // handling.
                return@setOnEditorActionListener false
            }

            // 监听输入框改变
            binding.editCommentReplay.addTextChangedListener(ReplyInputWatcher(binding))
            // Like the comment field, the reply field gets both the nested watcher and the
            // package-level one.
            binding.editCommentReplay.addTextChangedListener(pw.z.evnoren.ui.ReplyInputWatcher(binding))

            // 回车发送评论
            binding.editCommentReplay.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Sends a reply to the comment stored in mTargetReplyComment;
                    // sendCommentReplay does nothing when no target is set.
                    sendCommentReplay()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            // 监听键盘显示与隐藏
            KeyboardUtils.registerSoftInputChangedListener(this) {
                try {
                    // While the keyboard is up, the like and comment-count views are hidden to
                    // make room for the input; they come back when it closes.
                    if (KeyboardUtils.isSoftInputVisible(this@PostDetailActivity)) {
                        binding.llZan.visibility = View.GONE
                        binding.tvComment.visibility = View.GONE
                    } else {
                        binding.llZan.visibility = View.VISIBLE
                        binding.tvComment.visibility = View.VISIBLE
                    }
                } catch (e: Throwable) {
                }
            }

            // 下拉刷新监听
            binding.refreshLayout.setOnRefreshListener {
                // Pull-to-refresh reloads the comment list from the first page.
                refreshCommentData()
            }

            // 上拉加载更多监听
            binding.refreshLayout.setOnLoadMoreListener {
                // Whether this actually requests more comments depends on
                // commentPageEnableLoadMore, which updateRefreshState sets after each page.
                loadMoreCommentData()
            }
        } catch (e: Throwable) {
        }
    }

    private fun initData() {
        // 帖子信息
        viewModel.livePostDetail.observe(this) {
            // updateInfo decides how much to redraw from notifyChangeType, so the first load (code
            // -1) binds everything and later updates redraw only their part.
            if (it is NetResult.Success) {
                updateInfo(it.data)
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        }

        // 点赞帖子
        viewModel.liveLikePost.observe(this, NetResultObserver {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "liveLikePost: $it")
            }
            if (it is NetResult.Success) {
                // Only updates the UI when the post itself has loaded successfully; the PostRecord
                // is changed in place and not copied.
                viewModel.livePostDetail.value?.let { result ->
                    if (result is NetResult.Success) {
                        val postRecord = result.data
                        notifyChangeType = NOTIFY_CHANGE_TYPE_LIKE
                        postRecord.setLiked(true)
                        // Example: 4 likes becomes 5. The same record feeds the like handler in
                        // bindContentInfo, so the next tap sees the new liked state and sends a
                        // cancel.
                        postRecord.likesCount = postRecord.likesCount + 1
                        viewModel.notifyPostDetailChanged(postRecord)
                    }
                }
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        })

        // 取消点赞帖子
        viewModel.liveCancelLikePost.observe(this, NetResultObserver {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "liveCancelLikePost: $it")
            }
            if (it is NetResult.Success) {
                viewModel.livePostDetail.value?.let { result ->
                    if (result is NetResult.Success) {
                        val postRecord = result.data
                        notifyChangeType = NOTIFY_CHANGE_TYPE_LIKE
                        postRecord.setLiked(false)
                        // Example: 5 likes becomes 4; with 1 like the count becomes 0, and
                        // bindLike then shows the plain like label instead of a number.
                        postRecord.likesCount = postRecord.likesCount - 1
                        viewModel.notifyPostDetailChanged(postRecord)
                    }
                }
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        })

        // 屏蔽帖子
        viewModel.liveNotSeePost.observe(this, NetResultObserver {
            if (it is NetResult.Success) {
                val currentRes = it.data
                // For this result, the success flag is read from first and compared as the text
                // "true", so a Boolean true or the string "true" both count as success.
                val first = currentRes.first
                val second = currentRes.second
                val result = first.toString()
                if (result == true.toString()) {
                    // 成功
                    ToastUtils.showShort(R.string.operate_success)
                } else {
                    // 失败
                    ToastUtils.showShort(getString(R.string.operate_failed_please_wait))
                }
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        })

        // 删除帖子
        viewModel.liveRemovePost.observe(this, NetResultObserver {
            if (it is NetResult.Success) {
                val currentRes = it.data
                val first = currentRes.first
                val second = currentRes.second
                val result = first.toInt()
                // Unlike notSeePost, this result carries its success flag in second; first is
                // converted with toInt but not used for the decision.
                if (second.toString() == true.toString()) {
                    // 成功
                    ToastUtils.showShort(R.string.operate_success)
                    // Closing here goes through the overridden finish, which sees the Success in
                    // liveRemovePost and posts EVENT_DELETE_POST.
                    finish()
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        })

        // 置顶
        viewModel.liveTopPost.observe(this, NetResultObserver {
            if (it is NetResult.Success) {
                val currentRes = it.data
                val first = currentRes.first
                val second = currentRes.second
                val result = first.toInt()
                if (second.toString() == true.toString()) {
                    // 成功
                    viewModel.livePostDetail.value?.let { liveData ->
                        if (liveData is NetResult.Success) {
                            val postRecord = liveData.data
                            notifyChangeType = NOTIFY_CHANGE_TYPE_TOP
                            // topFlag is set to 1 in the stored record only; updateInfo's top
                            // branch redraws nothing, so the change is only visible on the next
                            // full bind.
                            postRecord.topFlag = 1
                            viewModel.notifyPostDetailChanged(postRecord)
                        }
                    }
                    ToastUtils.showShort(R.string.operate_success)
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        })

        // 取消置顶
        viewModel.liveCancelTopPost.observe(this, NetResultObserver {
            if (it is NetResult.Success) {
                val currentRes = it.data
                val first = currentRes.first
                val second = currentRes.second
                val result = first.toInt()
                if (second.toString() == true.toString()) {
                    // 成功
                    viewModel.livePostDetail.value?.let { liveData ->
                        if (liveData is NetResult.Success) {
                            val postRecord = liveData.data
                            notifyChangeType = NOTIFY_CHANGE_TYPE_TOP
                            // Clears the top flag in the stored record and tags the update so
                            // updateInfo does no redraw for it.
                            postRecord.topFlag = 0
                            viewModel.notifyPostDetailChanged(postRecord)
                        }
                    }
                    ToastUtils.showShort(R.string.operate_success)
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        })

        // 更改评论权限设置
        viewModel.liveCommentScopeSetting.observe(this, NetResultObserver {
            if (it is NetResult.Success) {
                val currentRes = it.data
                // The result is nested: the inner pair holds the post id and the new scope, and
                // the outer second holds the success flag. Both inner values go through toInt, so
                // non-numeric values would throw here.
                val first = currentRes.first.first
                val second = currentRes.first.second
                val result = currentRes.second
                val returnPostId = first.toInt()
                val scope = second.toInt()
                if (result.toString() == true.toString()) {
                    // 成功
                    viewModel.livePostDetail.value?.let { liveData ->
                        if (liveData is NetResult.Success) {
                            val postRecord = liveData.data
                            notifyChangeType = NOTIFY_CHANGE_TYPE_COMMENTSCOPESETTING
                            // Only the stored record's commentScope changes; a later settings
                            // dialog opened from showMoreMenu reads it from this record.
                            postRecord.commentScope = scope
                            viewModel.notifyPostDetailChanged(postRecord)
                        }
                    }

                    ToastUtils.showShort(R.string.operate_success)
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        })

        // 更改可见权限设置
        viewModel.liveVisibleScopeSetting.observe(this, NetResultObserver {
            if (it is NetResult.Success) {
                val currentRes = it.data
                val first = currentRes.first.first
                val second = currentRes.first.second
                val result = currentRes.second
                // Same nested layout as the comment-scope result; the scope is written to
                // visibleScope, and updateInfo's visible-scope branch redraws nothing.
                val returnPostId = first.toInt()
                val scope = second.toInt()
                if (result.toString() == true.toString()) {
                    // 成功
                    viewModel.livePostDetail.value?.let { liveData ->
                        if (liveData is NetResult.Success) {
                            val postRecord = liveData.data
                            notifyChangeType = NOTIFY_CHANGE_TYPE_VISIBLESCOPESETTING
                            postRecord.visibleScope = scope
                            viewModel.notifyPostDetailChanged(postRecord)
                        }
                    }

                    ToastUtils.showShort(R.string.operate_success)
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        })

        // 评论和回复列表
        viewModel.liveCommentPage
            .observe(this) {
                // Returning on null means an unset value clears nothing, leaving whatever the
                // adapter already shows.
                it ?: return@observe
                if (it is NetResult.Success) {
                    val list = it.data
                    val mutableList = list.toMutableList()
                    // A full page is 10 items. Example: 7 comments gets a trailing no-more row, 10
                    // comments gets none, and 0 comments becomes a single empty placeholder.
                    if (list.isNotEmpty()) {
                        // 不足一页时，最底部添加加载更多item
                        if (list.size < 10) {
                            mutableList.add(PostDetailComment1Adapter.createNoMorePlaceholder())
                        }
                    } else {
                        // 当没有评论时，添加占位项
                        mutableList.add(PostDetailComment1Adapter.createEmptyPlaceholder())
                    }
                    // Replaces the adapter's data with this page, placeholders included.
                    commentAdapter.setCustomData(mutableList)
                    // updateRefreshState gets the server list without the placeholders, so only
                    // exactly 10 real comments allow loading more.
                    updateRefreshState(true, list)
                    // 清空剩余评论的请求页码
                    viewModel.clearRemainReplyPageNo()
                }
                if (it is NetResult.Failure) {
                    val exception = it.exception
                    val mutableList = mutableListOf<CommentPageResponse.Comment>()
                    // 请求失败时，添加占位项
                    mutableList.add(PostDetailComment1Adapter.createEmptyPlaceholder())
                    // On failure the list shows only the empty placeholder; no toast is shown for
                    // a failed refresh.
                    commentAdapter.setCustomData(mutableList)
                    // Passing an empty list stops the refresh spinner and disables load-more until
                    // the next refresh.
                    updateRefreshState(true, listOf())
                }
            }

        // 加载更多评论和回复列表
        viewModel.liveCommentPageLoadMore
            .observe(this) {
                it ?: return@observe
                if (it is NetResult.Success) {
                    val result = it.data
                    val list = result.toMutableList()
                    // An empty extra page adds no no-more row; updateRefreshState still disables
                    // load-more because its size is not 10.
                    if (result.isNotEmpty()) {
                        // 不足一页时，最底部添加加载更多item
                        if (result.size < 10) {
                            list.add(PostDetailComment1Adapter.createNoMorePlaceholder())
                        }
                    }
                    // Appends to the existing rows instead of replacing them.
                    commentAdapter.addData(list)
                    updateRefreshState(false, result)
                }
                if (it is NetResult.Failure) {
                    val exception = it.exception
                    exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }
            }

        // 点赞评论
        viewModel.liveLikeComment
            .observe(this, NetResultObserver { liveData ->
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "liveLikeComment: $liveData")
                }
                if (liveData is NetResult.Success) {
                    val currentRes = liveData.data
                    val first = currentRes.first
                    val second = currentRes.second
                    // Success is read from first as the text "true"; second is passed to the
                    // adapter as the identifier of the comment whose like flag changes.
                    val result = first.toString() == true.toString()
                    if (result) {
                        // Only the adapter row changes; no counter in this activity is touched for
                        // comment likes.
                        commentAdapter.setItemLikeFlag(second, true)
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                if (liveData is NetResult.Failure) {
                    val exception = liveData.exception
                    exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }
            })

        // 取消点赞评论
        viewModel.liveCancelLikeComment
            .observe(this, NetResultObserver { liveData ->
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "liveCancelLikeComment: $liveData")
                }
                if (liveData is NetResult.Success) {
                    val currentRes = liveData.data
                    val first = currentRes.first
                    val second = currentRes.second
                    val result = first.toString() == true.toString()
                    if (result) {
                        // Clears the like flag on the row identified by second, but only when
                        // first reads as "true".
                        commentAdapter.setItemLikeFlag(second, false)
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                if (liveData is NetResult.Failure) {
                    val exception = liveData.exception
                    exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }
            })

        // 评论回复
        viewModel.liveAddComment
            .observe(this, NetResultObserver { liveData ->
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "liveDeleteComment: $liveData")
                }
                if (liveData is NetResult.Success) {
                    val currentRes = liveData.data
                    val first = currentRes.first
                    val second = currentRes.second
                    // 删除列表中的占位项
                    fun removePlaceholderItem() {
                        // Removes only the first empty placeholder, so a post whose list showed
                        // "no comments" shows the new comment instead of the placeholder.
                        try {
                            val currentList = commentAdapter.getDataList()
                            val index = currentList.indexOfFirst { item ->
                                PostDetailComment1Adapter.isEmptyPlaceholder(item)
                            }
                            if (index >= 0) {
                                commentAdapter.removeItem(index)
                            }
                        } catch (e: Throwable) {
                        }
                    }

                    // 刷新回复列表
                    fun refreshReplyList() {
                        // With no returned comment, the counter still changes but the list is left
                        // alone.
                        second ?: return
                        // A missing or empty replyCommentId marks a comment on the post itself,
                        // not a reply.
                        if (first.replyCommentId.isNullOrEmpty()) {
                            // 回复帖子
                            try {
                                // Index 1 is just below the header row added in initView, so the
                                // newest post-level comment appears at the top and is scrolled
                                // into view.
                                commentAdapter.addItem(1, second)
                                binding.rvComment.scrollToPosition(1)
                            } catch (e: Throwable) {
                            }
                        } else {
                            // 回复评论
                            commentAdapter.addReplayItem(first.level, first.replyCommentId, second)
                        }
                    }

                    // Clearing the placeholder first keeps it from sitting beside the newly
                    // inserted comment.
                    removePlaceholderItem()
                    // Resets both fields and mTargetReplyComment, so the next send is a plain
                    // comment unless a comment is tapped again.
                    clearAllEditState()

                    // 更改帖子评论数
                    val currentCommentCount = binding.tvComment.text.toString().toLongOrNull()
                    val modifyCommentCount = if (currentCommentCount != null) {
                        currentCommentCount + 1
                    } else {
                        1L
                    }
                    // The type is set to COMMENT before notifying, so updateInfo only redraws the
                    // comment counter through bindComment.
                    viewModel.livePostDetail.value?.let { result ->
                        if (result is NetResult.Success) {
                            val postRecord = result.data
                            notifyChangeType = NOTIFY_CHANGE_TYPE_COMMENT
                            postRecord.commentCount = modifyCommentCount
                            viewModel.notifyPostDetailChanged(postRecord)
                        }
                    }

                    // 更改列表
                    refreshReplyList()
                    // Passes the whole adapter list, header and placeholder rows included, so
                    // load-more stays on only if the adapter holds exactly 10 rows.
                    updateRefreshState(true, commentAdapter.getDataList())
                }
                if (liveData is NetResult.Failure) {
                    val exception = liveData.exception
                    exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }
            })

        // 删除评论
        viewModel.liveDeleteComment
            .observe(this, NetResultObserver { liveData ->
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "liveDeleteComment: $liveData")
                }
                if (liveData is NetResult.Success) {
                    val currentRes = liveData.data
                    val first = currentRes.first
                    val second = currentRes.second
                    // Success is read from first as "true", and second is the delete record built
                    // in the long-press menu, which decides which branch runs.
                    if (first.toString() == true.toString()) {
                        when(second) {
                            // 删除一级回复
                            is DeleteCommentLevel1 -> {
                                // The row index comes from when the menu was opened, so the
                                // adapter must not have shifted rows between the long press and
                                // this result.
                                commentAdapter.removeItem(second.level1Position)
                                // 更改帖子评论数
                                val currentCommentCount = binding.tvComment.text.toString().toLongOrNull()
                                val modifyCommentCount = if (currentCommentCount != null) {
                                    currentCommentCount - second.deleteCommentSize
                                } else {
                                    0L
                                }
                                viewModel.livePostDetail.value?.let { result ->
                                    if (result is NetResult.Success) {
                                        val postRecord = result.data
                                        notifyChangeType = NOTIFY_CHANGE_TYPE_COMMENT
                                        postRecord.commentCount = modifyCommentCount
                                        viewModel.notifyPostDetailChanged(postRecord)
                                    }
                                }

                                // Rebuilds a view of the list without no-more rows to check
                                // whether any real rows are left.
                                val oldList = commentAdapter.getDataList()
                                // 去除加载更多item
                                val newList = oldList.filter {
                                    !PostDetailComment1Adapter.isNoMorePlaceholder(it)
                                }

                                // 如果列表没数据了，显示占位项
                                if (newList.isEmpty()) {
                                    // If nothing is left, the adapter is reset to only the empty
                                    // placeholder, which also removes any leftover no-more row.
                                    val mutableList = mutableListOf<CommentPageResponse.Comment>()
                                    mutableList.add(PostDetailComment1Adapter.createEmptyPlaceholder())
                                    commentAdapter.setCustomData(mutableList)
                                }

                                // 更改列表
                                updateRefreshState(true, newList)
                            }
                            // 删除二级回复
                            is DeleteCommentLevel2 -> {
                                // The adapter uses the parent id and both positions in
                                // DeleteCommentLevel2 to find and remove the child row.
                                commentAdapter.deleteCommentLevel2(second)
                                // 更改评论数
                                val currentCommentCount = binding.tvComment.text.toString().toLongOrNull()
                                val modifyCommentCount = if (currentCommentCount != null) {
                                    currentCommentCount - second.deleteCommentSize
                                } else {
                                    0L
                                }
                                viewModel.livePostDetail.value?.let { result ->
                                    if (result is NetResult.Success) {
                                        val postRecord = result.data
                                        notifyChangeType = NOTIFY_CHANGE_TYPE_COMMENT
                                        postRecord.commentCount = modifyCommentCount
                                        viewModel.notifyPostDetailChanged(postRecord)
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                if (liveData is NetResult.Failure) {
                    val exception = liveData.exception
                    exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }
            })

        // 获取剩余评论
        viewModel.liveRemainReplyPage
            .observe(this, NetResultObserver { liveData ->
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "liveRemainReplyPage: $liveData")
                }
                if (liveData is NetResult.Success) {
                    val triple = liveData.data
                    // The adapter merges the returned batch of remaining replies into its parent
                    // comment.
                    commentAdapter.addRemainReplyPage(triple)
                }
                if (liveData is NetResult.Failure) {
                    val exception = liveData.exception
                    exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }
            })
    }

    private fun loadMoreCommentData() {
        try {
            // The flag comes from the last updateRefreshState call: true only if the last page had
            // exactly 10 items.
            if (viewModel.commentPageEnableLoadMore) {
                // Prefers the loaded post's id. The elvis fallback runs only when livePostDetail
                // has no value at all; if it holds a Failure, let still returns Unit and no
                // request is sent.
                viewModel.livePostDetail.value?.let { result ->
                    if (result is NetResult.Success) {
                        val postDetail = result.data
                        viewModel.loadMoreCommentPage(postDetail.id)
                    }
                } ?: apply {
                    viewModel.loadMoreCommentPage(postId)
                }
            } else {
                // Tells the refresh layout that no more data exists, which stops further load-more
                // gestures until refreshCommentData resets it.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } catch (e: Throwable) {
        }
    }

    private fun refreshCommentData() {
        try {
            // Re-enables load-more that an earlier finishLoadMoreWithNoMoreData turned off, before
            // the first page is requested again.
            binding.refreshLayout.resetNoMoreData()
            // Same id choice as loadMoreCommentData: the loaded post's id if present, the intent's
            // postId only when livePostDetail is still unset.
            viewModel.livePostDetail.value?.let { result ->
                if (result is NetResult.Success) {
                    val postDetail = result.data
                    viewModel.refreshCommentPage(postDetail.id)
                }
            } ?: apply {
                viewModel.refreshCommentPage(postId)
            }
        } catch (e: Throwable) {
        }
    }

    private fun sendComment() {
        try {
            // A null editable returns silently; a trimmed empty string shows the empty-input toast
            // instead.
            val currentContent = binding.editComment.text?.toString()?.trim() ?: return
            if (TextUtils.isEmpty(currentContent)) {
                ToastUtils.showShort(CommonR.string.input_cannot_be_empty)
                return
            }
            // The keyboard is hidden before the request, and the field is only cleared by
            // clearAllEditState once the add succeeds.
            KeyboardUtils.hideSoftInput(binding.editComment)
            // Without a successfully loaded post, nothing is sent and the typed text stays.
            viewModel.livePostDetail.value?.let { result ->
                if (result is NetResult.Success) {
                    val addData = CommentAddRequest(
                        result.data.id,
                        null,
                        currentContent,
                        null,
                        null
                    )
                    // 添加评论
                    viewModel.addComment(addData)
                }
            }
        } catch (e: Throwable) {
        }
    }

    private fun sendCommentReplay() {
        try {
            // Same validation as sendComment, applied to the reply field.
            val currentContent = binding.editCommentReplay.text?.toString()?.trim() ?: return
            if (TextUtils.isEmpty(currentContent)) {
                ToastUtils.showShort(CommonR.string.input_cannot_be_empty)
                return
            }
            KeyboardUtils.hideSoftInput(binding.editCommentReplay)
            viewModel.livePostDetail.value?.let { result ->
                if (result is NetResult.Success) {
                    // Copied to a local value so the null check and the fields read below refer to
                    // one target, even if the property is reassigned.
                    val targetReplyComment = mTargetReplyComment
                    if (targetReplyComment != null) {
                        // A target without parentCommentId is first-level, so the reply gets level
                        // 1; a target that has one gets level 2.
                        val level = if (targetReplyComment.parentCommentId == null) {
                            // 回复一级评论
                            1
                        } else {
                            // 回复二级评论
                            2
                        }
                        // The fourth argument is the target's own id, and the fifth is its
                        // parent's id or, for a first-level target, the target's own id. Example:
                        // replying to child B under A sends B and A; replying to A sends A and A.
                        val addData = CommentAddRequest(
                            result.data.id,
                            null,
                            currentContent,
                            targetReplyComment.id,
                            targetReplyComment.parentCommentId ?: targetReplyComment.id
                        )
                        // level is set after construction; the add-comment observer reads it back
                        // from the request when it calls addReplayItem.
                        addData.level = level
                        // 添加评论
                        viewModel.addComment(addData)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 当前回复的目标评论
     */
    private var mTargetReplyComment: CommentPageResponse.Comment? = null

    /**
     * Called by the adapter's tap and long-press handlers. It stores the target, swaps the main
     * field for the reply field with a hint naming the target's nickname, and opens the keyboard
     * on it.
     */
    fun setReplayEditState(data: CommentPageResponse.Comment) {
        try {
            mTargetReplyComment = data
            binding.editComment.visibility = View.GONE
            binding.editCommentReplay.visibility = View.VISIBLE
            binding.editCommentReplay.hint = getString(R.string.talk_about_your_think_replay, data.userInfo?.nickName ?: "")
            binding.editCommentReplay.requestFocus()
            KeyboardUtils.showSoftInput(binding.editCommentReplay)
        } catch (e: Throwable) {
        }
    }

    /**
     * Undoes setReplayEditState and empties both fields. It runs only after a successful add, so
     * text typed before a failed send is kept.
     */
    private fun clearAllEditState() {
        try {
            binding.editComment.clearFocus()
            binding.editComment.setText("")
            binding.editCommentReplay.clearFocus()
            binding.editCommentReplay.setText("")
            mTargetReplyComment = null
            binding.editComment.visibility = View.VISIBLE
            binding.editCommentReplay.visibility = View.GONE
            binding.editCommentReplay.hint = ""
        } catch (e: Throwable) {
        }
    }

    /**
     * super.finish runs first; the events below still go out because the activity is only marked
     * as finishing and is not yet destroyed.
     */
    override fun finish() {
        super.finish()
        // A stored Success from removePost sends EVENT_DELETE_POST with the intent's postId and
        // skips the refresh event. A non-null value that is not a Success sends nothing.
        if (viewModel.liveRemovePost.value != null) {
            val result = viewModel.liveRemovePost.value
            if (result is NetResult.Success) {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "finish() deleted")
                }
                // 通知帖子被删除
                EventBus.getDefault().post(
                    BusEvent(BusEventType.EVENT_DELETE_POST, postId)
                )
                return
            }
        } else {
            // changed is true if any of six like, comment or delete results holds a Success. Top
            // and scope results are not part of this check.
            val changed = viewModel.liveLikePost.value is NetResult.Success
                    || viewModel.liveCancelLikePost.value is NetResult.Success
                    || viewModel.liveAddComment.value is NetResult.Success
                    || viewModel.liveDeleteComment.value is NetResult.Success
                    || viewModel.liveLikeComment.value is NetResult.Success
                    || viewModel.liveCancelLikeComment.value is NetResult.Success
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "finish() changed = $changed")
            }
            // 4 = 从推送进入
            val fromPush = fromPage == 4
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "finish() fromPush = $fromPush")
            }
            // Either a change or a launch with source page 4 sends the current PostRecord as
            // EVENT_REFRESH_POST, so other lists can update this post.
            if (changed || fromPush) {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "finish() EVENT_REFRESH_POST")
                }
                // 通知其他列表刷新此帖子
                viewModel.livePostDetail.value?.let { result ->
                    if (result is NetResult.Success) {
                        // The event carries the in-place updated record, with the like and comment
                        // counts as last changed on this screen.
                        val post = result.data
                        EventBus.getDefault().post(
                            BusEvent(BusEventType.EVENT_REFRESH_POST, post)
                        )
                    }
                }
            }
        }
    }

    /**
     * Removes the keyboard listener registered in initListener and lets the adapter release its
     * own resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            KeyboardUtils.unregisterSoftInputChangedListener(window)
            commentAdapter.onDestroy()
        } catch (e: Throwable) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updateRefreshState(isRefresh: Boolean, result: List<CommentPageResponse.Comment>) {
        try {
            // Both spinners are stopped whatever action led here, so one method serves refresh,
            // load-more and local list edits.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // 满一页时才允许加载更多
            viewModel.commentPageEnableLoadMore = result.size == 10
        } catch (e: Throwable) {
        }
    }

    /**
     * 修改帖子信息
     */
    private fun updateInfo(data: PostListResponse.PostRecord) {
        try {
            // The switch decides how much to redraw; the top and both scope codes deliberately
            // redraw nothing because none of their values are shown on this screen.
            when (notifyChangeType) {
                NOTIFY_CHANGE_TYPE_LIKE -> {
                    // 点赞 取消点赞
                    bindLike(data)
                }
                NOTIFY_CHANGE_TYPE_COMMENT -> {
                    // 评论 列表
                    bindComment(data)
                }
                NOTIFY_CHANGE_TYPE_TOP -> {
                    // 置顶
                }
                NOTIFY_CHANGE_TYPE_COMMENTSCOPESETTING -> {
                    // 评论权限
                }
                NOTIFY_CHANGE_TYPE_VISIBLESCOPESETTING -> {
                    // 可见权限
                }
                else -> {
                    // Any other code, including the initial -1, does a full bind: header row, user
                    // info and content counters.
                    val isMyPost = data.userId == myUserId
                    // The greeting button is hidden on the viewer's own post.
                    binding.ivHi.isVisible = !isMyPost
                    commentAdapter.updateHeaderPost(data)
                    bindUserInfo(data)
                    bindContentInfo(data)
                }
            }
            // Reset after every emission, so an update sent without a code set first gets a full
            // rebind.
            notifyChangeType = -1
        } catch (e: Throwable) {
        }
    }

    /**
     * 用户信息
     */
    private fun bindUserInfo(data: PostListResponse.PostRecord) {
        try {
            // A missing avatar gives an empty URL to ImageLoader; an onlineFlag other than 1,
            // including null, shows the offline icon.
            ImageLoader.showUrlCircle(binding.ivAvatar.context, data.userInfo?.avatar ?: "", binding.ivAvatar)
            binding.ivOnlineState.setImageResource(
                if (data.userInfo?.onlineFlag == 1) R.drawable.ic_post_online else R.drawable.ic_post_offline
            )
            binding.tvName.text = data.userInfo?.nickName
            // The time label is the post-time prefix joined to HighlightAdapter's relative time of
            // createTime.
            binding.tvTime.text = (Utils.getApp().getString(R.string.post_time_x)).plus(HighlightAdapter.formatRelativeTime(data.createTime))
            binding.ivSex.setImageResource(PersonInfoHelper.getSexIconRes(data.userInfo?.sex))

            // 打开聊天页面
            binding.clUserInfo.setThrottledClickListener {
                openChat(this@PostDetailActivity, data.userId)
            }
            binding.ivHi.setThrottledClickListener {
                startChat(this@PostDetailActivity, data.userId, false)
            }
            // 更多
            binding.ivMore.setThrottledClickListener {
                showMoreMenu()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 帖子内容信息
     */
    private fun bindContentInfo(data: PostListResponse.PostRecord) {
        try {
            // 赞
            binding.ivZan.setImageResource(
                if (data.isLiked) R.drawable.ic_post_zan_red else R.drawable.ic_post_zan_gray
            )
            // Zero or negative counts show the plain like label instead of a number.
            if (data.likesCount > 0) {
                binding.tvZan.text = formatCount(data.likesCount)
            } else {
                binding.tvZan.text = binding.tvZan.context.getString(R.string.zan)
            }
            // 评论
            binding.tvComment.text = if (data.commentCount > 0) {
                formatCount(data.commentCount)
            } else {
                Utils.getApp().getString(R.string.comment)
            }
            // 点赞
            binding.llZan.setThrottledClickListener {
                // The handler reads the record from livePostDetail at tap time and not the data
                // bound here, so the liked state reflects in-place updates made after this bind.
                viewModel.livePostDetail.value?.let { result ->
                    if (result is NetResult.Success) {
                        val data = result.data
                        if (data.isLiked) {
                            // 取消点赞
                            viewModel.cancelLikePost(data.id)
                        } else {
                            // 点赞
                            viewModel.likePost(data.id)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 更多
     */
    private fun showMoreMenu() {
        // Does nothing until the post has loaded successfully, because ownership and current
        // settings come from the stored record.
        viewModel.livePostDetail.value?.let { result ->
            if (result is NetResult.Success) {
                val data = result.data
                // The author gets the settings menu and anyone else gets the view and report menu.
                if (data.userId == myUserId) {
                    // The dialog and every callback below capture data when the menu opens, so
                    // each menu acts on the record's values at that moment.
                    val menuDialog = MyPostSettingDialog.newInstance(data.isTop)
                    // 权限设置
                    menuDialog.onPermissionClick = {
                        val dialog = PostVisibleScopeSettingDialog.newInstance(data.visibleScope)
                        dialog.onSelectedCallback = { scope ->
                            viewModel.visibleScopeSetting(0, data.id, scope)
                        }
                        dialog.show(menuDialog.requireActivity().supportFragmentManager, "PostVisibleScopeSettingDialog")
                    }
                    // 删除
                    menuDialog.onDeleteClick = {
                        viewModel.removePost(0, data.id)
                    }
                    // 置顶
                    menuDialog.onTopClick = {
                        if (data.isTop) {
                            // The choice between canceling and setting the top flag uses isTop as
                            // it was when the menu opened.
                            viewModel.cancelTopPost(0, data.id)
                        } else {
                            viewModel.topPost(0, data.id)
                        }
                    }
                    // 评论设置
                    menuDialog.onCommentClick = {
                        val dialog = PostCommentSettingDialog.newInstance(data.commentScope)
                        dialog.onSelectedCallback = { scope ->
                            viewModel.commentScopeSetting(0, data.id, scope)
                        }
                        dialog.show(menuDialog.requireActivity().supportFragmentManager, "PostCommentSettingDialog")
                    }
                    // Sub-dialogs are shown on the menu's activity's fragment manager, while the
                    // menu itself uses this activity's manager.
                    menuDialog.show(supportFragmentManager, "MyPostSettingDialog")
                } else {
                    // 圈子帖子
                    val menuDialog = CirclePostMenuDialog.newInstance(1)
                    // 不看他的动态
                    menuDialog.onNotSeeClick = {
                        viewModel.notSeePost(data.userId)
                    }
                    // 举报
                    menuDialog.onReportClick = {
                        val userId = data.userId
                        val nickName = data.userInfo?.nickName ?: ""
                        ReportCenterActivity.start(menuDialog.requireActivity(), userId, nickName)
                    }
                    // Its callbacks either send a not-see request for the author or open
                    // ReportCenterActivity with the author's id and nickname.
                    menuDialog.show(supportFragmentManager, "CirclePostMenuDialog")
                }
            }
        }
    }

    /**
     * 绑定评论
     */
    private fun bindComment(data: PostListResponse.PostRecord) {
        try {
            // Partial redraw used after adding or deleting comments, so other header views are
            // left alone.
            binding.tvComment.text = if (data.commentCount > 0) {
                formatCount(data.commentCount)
            } else {
                Utils.getApp().getString(R.string.comment)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 绑定是否喜欢
     */
    private fun bindLike(data: PostListResponse.PostRecord) {
        try {
            // Partial redraw used after liking or canceling a like; it follows the same icon and
            // count rules as bindContentInfo without rebinding the click handler.
            binding.ivZan.setImageResource(
                if (data.isLiked) R.drawable.ic_post_zan_red else R.drawable.ic_post_zan_gray
            )
            if (data.likesCount > 0) {
                binding.tvZan.text = formatCount(data.likesCount)
            } else {
                binding.tvZan.text = binding.tvZan.context.getString(R.string.zan)
            }
        } catch (e: Throwable) {
        }
    }
}
