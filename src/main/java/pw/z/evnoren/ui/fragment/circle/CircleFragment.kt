package pw.z.evnoren.ui.fragment.circle

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import app.web.H5Urls
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseLazyFragment
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.dispatchRoom
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.adapter.HighlightAdapter
import pw.z.evnoren.bean.GetOnRoomByUserError
import pw.z.evnoren.bean.response.PostListResponse
import pw.z.evnoren.databinding.FragmentCircleBinding
import pw.z.evnoren.ui.InteractiveMessageActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.evnoren.ui.PostCreateActivity
import pw.z.evnoren.ui.PostDetailActivity
import pw.z.evnoren.ui.ReportCenterActivity
import pw.z.evnoren.ui.TopicDetailActivity
import pw.z.evnoren.ui.dialog.CirclePostMenuDialog
import pw.z.evnoren.ui.dialog.CircleSharePostDialog
import pw.z.evnoren.ui.dialog.MyPostSettingDialog
import pw.z.evnoren.ui.dialog.PostCommentSettingDialog
import pw.z.evnoren.ui.dialog.PostVisibleScopeSettingDialog
import pw.evnoren.util.ShareHelper
import pw.evnoren.util.openChat as sayHi
import pw.z.evnoren.vm.post.CirclePostViewModel
import pw.z.imchat.util.AccountHelper

class CircleFragment : BaseLazyFragment<FragmentCircleBinding>() {

    companion object {
        private const val TAG = "CircleFragment"
    }

    override fun initViewBinding() = FragmentCircleBinding.inflate(layoutInflater)

    override fun canRegisterNetwork() = true

    private val viewModel: CirclePostViewModel by viewModels()
    private val myUserId: String by lazy {
        AccountHelper.getUserId()
    }
    private fun isInRoom(userId: String): Boolean {
        return highlightAdapter.isInRoom(userId)
    }

    private fun ifEmptyReload() {
        runCatching {
            if (isLoading()) return
            if (isDebugMode()) LogUtils.dTag(TAG, "ifEmptyReload() called")
            val dataList = highlightAdapter.getDataList()
            // Reload only when the list holds nothing but placeholder records
            if (dataList.all { HighlightAdapter.isPlaceholderPost(it) }) {
                lazyLoad()
            }
        }
    }

    private val highlightAdapter = HighlightAdapter(object : HighlightAdapter.HighlightClickListener {

        override fun onAvatarClick(postRecord: PostListResponse.PostRecord) {
            if (isInRoom(postRecord.userId)) {
                viewModel.getOnRoomByUser(postRecord.userId)
            } else {
                openChat(requireActivity(), postRecord.userId)
            }
        }

        override fun onLikeClick(
            position: Int,
            postRecord: PostListResponse.PostRecord
        ) {
            if (postRecord.isLiked) {
                viewModel.cancelLikePost(postRecord.id, position)
            } else {
                viewModel.likePost(postRecord.id, position)
            }
        }

        override fun onMoreClick(
            position: Int,
            postRecord: PostListResponse.PostRecord
        ) {
            if (postRecord.userId == myUserId) {
                MyPostSettingDialog.newInstance(postRecord.isTop).apply {
                    onPermissionClick = {
                        val scopeDialog = PostVisibleScopeSettingDialog.newInstance(postRecord.visibleScope)
                        scopeDialog.onSelectedCallback = { scope ->
                            this@CircleFragment.viewModel.visibleScopeSetting(position, postRecord.id, scope)
                        }
                        scopeDialog.show(
                            requireActivity().supportFragmentManager,
                            "PostVisibleScopeSettingDialog"
                        )
                    }

                    onCommentClick = {
                        val scopeDialog = PostCommentSettingDialog.newInstance(postRecord.commentScope)
                        scopeDialog.onSelectedCallback = { scope ->
                            this@CircleFragment.viewModel.commentScopeSetting(position, postRecord.id, scope)
                        }
                        scopeDialog.show(
                            requireActivity().supportFragmentManager,
                            "PostCommentSettingDialog"
                        )
                    }

                    onDeleteClick = {
                        this@CircleFragment.viewModel.removePost(position, postRecord.id)
                    }

                    onTopClick = {
                        if (postRecord.isTop) {
                            this@CircleFragment.viewModel.cancelTopPost(position, postRecord.id)
                        } else {
                            this@CircleFragment.viewModel.topPost(position, postRecord.id)
                        }
                    }

                    show(
                        this@CircleFragment.requireActivity().supportFragmentManager,
                        "MyPostSettingDialog"
                    )
                }
            } else {
                CirclePostMenuDialog.newInstance(1).apply {
                    onNotSeeClick = {
                        this@CircleFragment.viewModel.notSeePost(postRecord.userId)
                    }

                    onReportClick = {
                        ReportCenterActivity.start(
                            requireActivity(),
                            postRecord.userId,
                            postRecord.userInfo?.nickName ?: ""
                        )
                    }
                    show(
                        this@CircleFragment.requireActivity().supportFragmentManager,
                        "CirclePostMenuDialog"
                    )
                }
            }
        }

        override fun onContentClick(postRecord: PostListResponse.PostRecord) {
            PostDetailActivity.start(requireActivity(), postRecord.id, 2)
        }

        override fun onSubjectClick(subject: PostListResponse.Subject) {
            TopicDetailActivity.start(requireActivity(), subject.id, subject.name)
        }

        override fun onCommentClick(
            position: Int,
            postRecord: PostListResponse.PostRecord
        ) {
            shareHelper.listener = object : IUiListener {
                override fun onComplete(response: Any?) {
                    shareHelper.listener = null
                    ToastUtils.showShort(getString(R.string.share_success))
                    viewModel.addShare(postRecord.id, position)
                }

                override fun onError(error: UiError?) {
                    ToastUtils.showShort(getString(R.string.share_failed))
                }

                override fun onCancel() {
                    ToastUtils.showShort(getString(R.string.share_cancel))
                }

                override fun onWarning(code: Int) {
                    ToastUtils.showShort(getString(R.string.share_failed))
                }
            }
            val content = postRecord.content
            val title = Utils.getApp().getString(R.string.post_belong_x, postRecord.userInfo?.nickName ?: "")
            CircleSharePostDialog.newInstance().apply {
                onWechatClick = {
                    this@CircleFragment.shareHelper.shareToWeChat(requireActivity(), false, content, title)
                }
                onWechatCircleClick = {
                    this@CircleFragment.shareHelper.shareToWeChat(requireActivity(), true, content, title)
                }
                onQqClick = {
                    this@CircleFragment.shareHelper.shareToQq(requireActivity(), content, title)
                }
                onCopyClick = {
                    ClipboardUtils.copyText(H5Urls.downloadUrl())
                    ToastUtils.showShort(getString(R.string.copied))
                }
                show(
                    this@CircleFragment.requireActivity().supportFragmentManager,
                    "CircleSharePostDialog"
                )
            }
        }

        override fun onHiClick(postRecord: PostListResponse.PostRecord) {
            sayHi(requireActivity(), postRecord.userId, false)
        }

        override fun onUserInfoClick(postRecord: PostListResponse.PostRecord) {
            openChat(requireActivity(), postRecord.userId)
        }

    }, 2)

    private fun initData() {
        viewModel.liveGetRoomInfoFindByUserIds.observe(this) {
            if (it is NetResult.Success) {
                val userInfoList = it.data
                highlightAdapter.updateRoomInfoFindByUserIds(
                    userInfoList
                )
            }
        }
        viewModel.liveGetOnRoomByUser.observe(this, NetResultObserver {
            if (it is NetResult.Success) {
                dispatchRoom(it.data.id)
            }
            if (it is NetResult.Failure) {
                val exception = it.exception
                when (exception) {
                    is GetOnRoomByUserError -> {
                        openChat(requireActivity(), exception.userId)
                    }
                }
            }
        })

        viewModel.livePostRecordList.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            when (it) {
                is NetResult.Failure -> {
                    val exception = it.exception
                    //加载失败，展示提示UI界面
                    highlightAdapter.setData(viewModel.tabPosition, ArrayList<PostListResponse.PostRecord>().apply {
                        add(HighlightAdapter.createPlaceholderPost())
                    })
                    updateRefreshState(true, emptyList())
                }
                is NetResult.Success -> {
                    val pair = it.data
                    val position = pair.first
                    val dataList = pair.second
                    highlightAdapter.setData(position, ArrayList<PostListResponse.PostRecord>().apply {
                        if (dataList.isEmpty()) {
                            add(HighlightAdapter.createPlaceholderPost())
                        } else {
                            addAll(dataList)
                        }
                    })
                    updateRefreshState(true, dataList)
                    if (dataList.isNotEmpty()) {
                        val userIds = dataList.indices.fold(ArrayList<String>(dataList.size)) { acc, index ->
                            acc.apply {
                                add(dataList[index].userId)
                            }
                        }
                        viewModel.getRoomInfoFindByUserIds(userIds)
                    }
                }
                else -> {}
            }
        })
        viewModel.liveLoadMorePostRecordList.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            when (it) {
                is NetResult.Failure -> {
                    binding.refreshLayout.finishLoadMore()
                    val exception = it.exception
                    val message = exception.message
                    if (message != null) {
                        ToastUtils.showShort(message)
                    }
                }
                is NetResult.Success -> {
                    val dataList = it.data
                    highlightAdapter.addData(dataList)
                    updateRefreshState(false, dataList)

                    if (dataList.isNotEmpty()) {
                        //刷新在房间信息
                        val userIds = dataList.indices.fold(ArrayList<String>(dataList.size)) { acc, index ->
                            acc.apply {
                                add(dataList[index].userId)
                            }
                        }
                        viewModel.getRoomInfoFindByUserIds(userIds)
                    }
                }
                else -> {}
            }
        })
        viewModel.liveLikePost.observe(viewLifecycleOwner, NetResultObserver {
            when (it) {
                is NetResult.Success -> {
                    val successLiveLike = it.data
                    val success = successLiveLike.first
                    val position = successLiveLike.second
                    if ("true" == success.toString()) {
                        highlightAdapter.setItemLikeFlag(position, true)
                    } else {
                        ToastUtils.showShort(getString(R.string.operate_failed_please_wait))
                    }
                }
                is NetResult.Failure -> {
                    val exception = it.exception
                    val message = exception.message
                    if (message != null) {
                        ToastUtils.showShort(message)
                    }
                }
                else -> {}
            }
        })
        viewModel.liveCancelLikePost.observe(viewLifecycleOwner, NetResultObserver {
            when (it) {
                is NetResult.Success -> {
                    val successCancelLike = it.data
                    val success = successCancelLike.first
                    val position = successCancelLike.second
                    if ("true" == success.toString()) {
                        highlightAdapter.setItemLikeFlag(position, false)
                    } else {
                        ToastUtils.showShort(getString(R.string.operate_failed_please_wait))
                    }
                }
                is NetResult.Failure -> {
                    val exception = it.exception
                    val message = exception.message
                    if (message != null) {
                        ToastUtils.showShort(message)
                    }
                }
                else -> {}
            }
        })
        viewModel.liveNotSeePost.observe(viewLifecycleOwner, NetResultObserver {
            when (it) {
                is NetResult.Success -> {
                    val successNotSeePost = it.data
                    val success = successNotSeePost.first
                    val userId = successNotSeePost.second
                    if ("true" == success.toString()) {
                        highlightAdapter.notSeePost(userId)
                    } else {
                        ToastUtils.showShort(getString(R.string.operate_failed_please_wait))
                    }
                }
                is NetResult.Failure -> {
                    val exception = it.exception
                    val message = exception.message
                    if (message != null) {
                        ToastUtils.showShort(message)
                    }
                }
                else -> {}
            }
        })
        viewModel.liveRemovePost.observe(viewLifecycleOwner, NetResultObserver {
            when (it) {
                is NetResult.Success -> {
                    val successRemove = it.data
                    val position = successRemove.first
                    val success = successRemove.second
                    if ("true" == success.toString()) {
                        highlightAdapter.removeItem(position)
                        val dataList = highlightAdapter.getDataList()
                        if (dataList.isEmpty()) {
                            highlightAdapter.setData(viewModel.tabPosition, ArrayList<PostListResponse.PostRecord>().apply {
                                add(HighlightAdapter.createPlaceholderPost())
                            })
                        }
                        val enableLoadMore = viewModel.enableLoadMore
                        updateRefreshState(false, highlightAdapter.getDataList())
                        viewModel.enableLoadMore = enableLoadMore
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                is NetResult.Failure -> {
                    val exception = it.exception
                    val message = exception.message
                    if (message != null) {
                        ToastUtils.showShort(message)
                    }
                }
                else -> {}
            }
        })
        viewModel.liveTopPost.observe(viewLifecycleOwner, NetResultObserver {
            when (it) {
                is NetResult.Success -> {
                    val successRemove = it.data
                    val position = successRemove.first
                    val success = successRemove.second
                    if ("true" == success.toString()) {
                        val itemOrNull = highlightAdapter.getItemOrNull(position) as? PostListResponse.PostRecord
                        itemOrNull?.apply {
                            this.topFlag = 1
                            highlightAdapter.setItemPayload(position, this)
                        }
                        ToastUtils.showShort(R.string.operate_success)
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                is NetResult.Failure -> {
                    val exception = it.exception
                    val message = exception.message
                    if (message != null) {
                        ToastUtils.showShort(message)
                    }
                }
                else -> {}
            }
        })
        viewModel.liveCancelTopPost.observe(viewLifecycleOwner, NetResultObserver {
            when (it) {
                is NetResult.Success -> {
                    val successRemove = it.data
                    val position = successRemove.first
                    val success = successRemove.second
                    if ("true" == success.toString()) {
                        val itemOrNull = highlightAdapter.getItemOrNull(position) as? PostListResponse.PostRecord
                        itemOrNull?.apply {
                            this.topFlag = 0
                            highlightAdapter.setItemPayload(position, this)
                        }
                        ToastUtils.showShort(R.string.operate_success)
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                is NetResult.Failure -> {
                    val exception = it.exception
                    val message = exception.message
                    if (message != null) {
                        ToastUtils.showShort(message)
                    }
                }
                else -> {}
            }
        })
        viewModel.liveCommentScopeSetting.observe(viewLifecycleOwner, NetResultObserver {
            when (it) {
                is NetResult.Success -> {
                    val successData = it.data
                    val first = successData.first
                    val position = first.first
                    val commentScope = first.second
                    val success = successData.second
                    val itemOrNull = highlightAdapter.getItemOrNull(position) as? PostListResponse.PostRecord
                    itemOrNull?.apply {
                        this.commentScope = commentScope
                        highlightAdapter.setItem(position, this)
                        if ("true" == success.toString()) {
                            ToastUtils.showShort(R.string.operate_success)
                        } else {
                            ToastUtils.showShort(R.string.operate_failed_please_wait)
                        }
                    }
                }
                is NetResult.Failure -> {
                    val exception = it.exception
                    val message = exception.message
                    if (message != null) {
                        ToastUtils.showShort(message)
                    }
                }
                else -> {}
            }
        })
        viewModel.liveVisibleScopeSetting.observe(viewLifecycleOwner, NetResultObserver {
            when (it) {
                is NetResult.Success -> {
                    val successData = it.data
                    val first = successData.first
                    val position = first.first
                    val visibleScope = first.second
                    val success = successData.second
                    val itemOrNull = highlightAdapter.getItemOrNull(position) as? PostListResponse.PostRecord
                    itemOrNull?.apply {
                        this.visibleScope = visibleScope
                        highlightAdapter.setItem(position, this)
                        if ("true" == success.toString()) {
                            ToastUtils.showShort(R.string.operate_success)
                        } else {
                            ToastUtils.showShort(R.string.operate_failed_please_wait)
                        }
                    }
                }
                is NetResult.Failure -> {
                    val exception = it.exception
                    val message = exception.message
                    if (message != null) {
                        ToastUtils.showShort(message)
                    }
                }
                else -> {}
            }
        })

        viewModel.interactiveMsgUnreadCount.observe(this) {
            updateMsgUnread(it)
        }
    }

    private fun initView() {
        binding.tabView.apply {
            setOnFollowClickListener {
                viewModel.tabPosition = 0
                refreshData(0)
            }
            setOnLatestClickListener {
                viewModel.tabPosition = 1
                refreshData(1)
            }
            setOnHotClickListener {
                viewModel.tabPosition = 2
                refreshData(2)
            }
        }
        binding.recyclerView.apply {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val outSpace = ConvertUtils.dp2px(10f)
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
            adapter = highlightAdapter
        }
        binding.refreshLayout.apply {
            setOnRefreshListener {
                refreshData(viewModel.tabPosition)
            }
            setOnLoadMoreListener {
                loadMoreData()
            }
        }

        binding.messageBtn.setThrottledClickListener {
            updateMsgUnread(0)
            InteractiveMessageActivity.start(requireActivity())
        }

        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val postRecord = result.data?.getParcelableExtra<PostListResponse.PostRecord>("key_post_create_result")
                if (postRecord != null) {
                    if (isDebugMode()) LogUtils.dTag(TAG, "发布成功")
                    if (viewModel.tabPosition == 1) {
                        if (isDebugMode()) LogUtils.dTag(TAG, "发布成功 TAB_POSITION_NEW")
                        refreshData(1)
                    }
                }
            }
        }
        FxScopeHelper.builder()
            .setLayout(R.layout.view_floating_highthight)
            .setX(ScreenUtils.getScreenWidth())
            .setY(ScreenUtils.getScreenHeight().toFloat() - ConvertUtils.dp2px(200f))
            .setOnClickListener {
                PostCreateActivity.start(requireActivity(), launcher = launcher)
            }
            .build()
            .toControl(binding.root)
            .show()
    }

    private fun loadMoreData() {
        if (viewModel.enableLoadMore) {
            when(viewModel.tabPosition) {
                0 -> {
                    //关注
                    val lastPostRecord = highlightAdapter.lastPostRecord
                    viewModel.loadMoreDataAttentionPostList(lastPostRecord?.createTime, lastPostRecord?.id)
                }
                2 -> {
                    //热门
                    viewModel.loadMoreDataHotPostList()
                }
                else -> {
                    //最新
                    val lastPostRecord = highlightAdapter.lastPostRecord
                    viewModel.loadMoreDataNewPostList(lastPostRecord?.createTime, lastPostRecord?.id)
                }
            }
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun lazyLoad() {
        refreshData(viewModel.tabPosition)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updateRefreshState(isRefresh: Boolean, dataList: List<PostListResponse.PostRecord>) {
        runCatching {
            if (isDebugMode()) LogUtils.dTag(TAG, "updateRefreshState() called with: dataList.size = ${dataList.size}")
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            viewModel.enableLoadMore = if (dataList.size == 10) {
                true
            } else {
                false
            }
        }
    }

    private fun refreshData(tabPosition: Int) {
        binding.refreshLayout.resetNoMoreData()
        when (tabPosition) {
            0 -> {
                //关注
                viewModel.refreshDataAttentionPostList()
            }
            2 -> {
                //热门
                viewModel.refreshDataHotPostList()
            }
            else -> {
                //最新
                viewModel.refreshDataNewPostList()
            }
        }
    }

    private val shareHelper: ShareHelper by lazy { ShareHelper() }
    val shareListener: IUiListener?
        get() = shareHelper.listener

    override fun getTopView() = binding.topView

    override fun main(view: View, savedInstanceState: Bundle?) {
        initImmersionBar()
        initView()
        initData()
        EventBus.getDefault().register(this)
    }

    override fun onConnected(info: NetworkUtils.NetworkType?) {
        super.onConnected(info)
        ifEmptyReload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shareHelper.listener = null

        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.updateInteractiveMsgUnreadCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {

            BusEventType.EVENT_REFRESH_POST -> {
                val postRecord = event.data as? PostListResponse.PostRecord
                if (postRecord != null) {
                    if (isDebugMode()) LogUtils.dTag(TAG, "onEvent EVENT_REFRESH_POST postRecord = $postRecord")
                    runCatching {
                        val findIndex = highlightAdapter.getDataList().indices
                            .filter { highlightAdapter.getDataList()[it] is PostListResponse.PostRecord }
                            .indexOfFirst { (highlightAdapter.getDataList()[it] as PostListResponse.PostRecord).id == postRecord.id }
                        if (findIndex != -1) {
                            if (isDebugMode()) LogUtils.dTag(TAG, "onEvent EVENT_REFRESH_POST findIndex = $findIndex")
                            highlightAdapter.setItem(findIndex, postRecord)
                        }
                    }
                }
            }

            BusEventType.EVENT_DELETE_POST -> {
                val postId = event.data as? String
                if (postId != null) {
                    if (isDebugMode()) LogUtils.dTag(TAG, "onEvent EVENT_DELETE_POST postId = $postId")
                    runCatching {
                        var findIndex = -1
                        for (i in highlightAdapter.getDataList().indices) {
                            val itemOrNull = highlightAdapter.getDataList()[i]
                            if ((itemOrNull as? PostListResponse.PostRecord)?.id == postId) {
                                findIndex = i
                                break
                            }
                        }
                        if (isDebugMode()) LogUtils.dTag(TAG, "onEvent EVENT_DELETE_POST postId = $postId findIndex = $findIndex")
                        if (findIndex != -1) {
                            highlightAdapter.removeItem(findIndex)
                            val dataList = highlightAdapter.getDataList()
                            if (dataList.isEmpty()) {
                                highlightAdapter.setData(viewModel.tabPosition, ArrayList<PostListResponse.PostRecord>().apply {
                                    add(HighlightAdapter.createPlaceholderPost())
                                })
                            }
                            val enableLoadMore = viewModel.enableLoadMore
                            updateRefreshState(false, highlightAdapter.getDataList())
                            viewModel.enableLoadMore = enableLoadMore
                        }
                    }
                }
            }

            BusEventType.EVENT_CIRCLE_INTERACTIVE_MESSAGE -> {
                val unreadCount = if (event.data is Long) event.data as Long else 0L
                updateMsgUnread(unreadCount)
            }

            else -> {}
        }
    }

    override fun refreshData(isForce: Boolean, isShowLoading: Boolean) {
    }

    fun updateMsgUnread(unreadCount: Long) {
        if (unreadCount > 0) {
            if (unreadCount > 99) {
                binding.circleUnreadCount.text = "99+"
            } else {
                binding.circleUnreadCount.text = unreadCount.toString()
            }
            binding.circleUnreadCount.visibility = View.VISIBLE
        } else {
            binding.circleUnreadCount.text = "0"
            binding.circleUnreadCount.visibility = View.INVISIBLE
        }
        (activity as MainActivity).updateUnreadCount("circle", unreadCount)
    }

}
