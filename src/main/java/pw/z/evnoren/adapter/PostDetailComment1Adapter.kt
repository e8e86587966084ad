/*
 * Feeds a RecyclerView whose list mixes one post header, level-1 comments and sentinel Comment
 * objects, and getItemViewType turns the sentinels' ids into a header row, an empty-state row, or
 * a comment row that can show a no-more footer. The header holder is created once, cached in
 * headerPostViewHolder, and bound only at creation or through updateHeaderPost, while the
 * adapter's bind, recycle and detach hooks skip it. Comment rows build a PostDetailComment2Adapter
 * for their replies and send clicks to the listener fields after looking up the current position.
 * Mutators such as addReplayItem, setItemLikeFlag and deleteCommentLevel2 edit a stored Comment in
 * place, tag it with a payloadsType and call setItemPayload. The payload overload of
 * onBindViewHolder then redraws only the part that type names. The host calls onDestroy during
 * teardown to release the header's photo pager.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexboxLayout
import pw.z.baselibrary.ui.BaseRecyclerAdapter
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.MediaTypeHelper
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.view.PagerRecyclerView
import pw.z.evnoren.bean.DeleteCommentLevel2
import pw.z.evnoren.bean.LikeComment
import pw.z.evnoren.bean.LikeCommentLevel1
import pw.z.evnoren.bean.LikeCommentLevel2
import pw.z.evnoren.bean.ViewAllComment
import pw.z.evnoren.bean.response.CommentPageResponse
import pw.z.evnoren.bean.response.CommentPageResponse.Comment
import pw.z.evnoren.bean.response.PostListResponse
import pw.z.evnoren.bean.response.PostListResponse.PostRecord
import pw.z.evnoren.databinding.ItemCommentEmptyBinding
import pw.z.evnoren.databinding.ItemCommentHeaderPostBinding
import pw.z.evnoren.databinding.ItemPostDetailComment1Binding
import pw.z.evnoren.databinding.ItemTopicSelectedBinding
import pw.z.evnoren.ui.TopicDetailActivity
import pw.z.evnoren.ui.VideoPreviewActivity
import pw.evnoren.util.formatCount

/**
 * 一级评论适配器
 */
class PostDetailComment1Adapter(private val lifecycle: Lifecycle) :
    BaseRecyclerAdapter<CommentPageResponse.Comment>() {

    /**
     * Callbacks from a level-1 comment row; each one receives the holder's bindingAdapterPosition
     * at click time and the item read from the adapter at that position, not the comment captured
     * when the row was bound.
     */
    interface Comment1Listener {
        /** 点击查看全部评论时回调 */
        fun onViewAllClick(position: Int, comment: CommentPageResponse.Comment)

        /** 赞点击时回调 */
        fun onZanClick(position: Int, comment: CommentPageResponse.Comment)

        /** 头像点击时回调 */
        fun onAvatarClick(position: Int, comment: CommentPageResponse.Comment)
    }

    /**
     * Read on every click, so it can be set or replaced at any time; while it is null, view-all,
     * like and avatar taps do nothing.
     */
    var onComment1Listener: Comment1Listener? = null

    /** 二级评论监听器 */
    var onComment2Listener: PostDetailComment2Adapter.OnComment2Listener? = null

    /** 二级评论被点击时回调监听器 */
    var onComment2ClickListener: ((Int, CommentPageResponse.Comment) -> Unit)? = null

    /**
     * Like the other two level-2 callbacks, this is copied into each nested
     * PostDetailComment2Adapter when a row is bound or its replies are refreshed, so a value
     * assigned later reaches existing rows only after they are bound again.
     */
    var onComment2LongClickListener: ((Int, Int, CommentPageResponse.Comment) -> Unit)? = null

    /** 评论被点击时回调 */
    var onItemClick: ((Int, CommentPageResponse.Comment) -> Unit)? = null

    /** 评论被长按时回调 */
    var onItemLongClick: ((Int, CommentPageResponse.Comment) -> Unit)? = null

    // 当前帖子发布者 ID，用于判断是否显示“作者”标识
    private var postRecordUserId: String = ""

    // 顶部帖子视图 ViewHolder 实例引用，用于生命周期管理
    private var headerPostViewHolder: HeaderPostViewHolder? = null

    // 头部帖子数据
    private var headerPostRecord: PostRecord? = null

    /**
     * 头部帖子视图 ViewHolder
     */
    inner class HeaderPostViewHolder(val binding: ItemCommentHeaderPostBinding) :
        ViewHolder(binding.root) {

        /**
         * 绑定数据
         */
        fun bindData(postRecord: PostRecord) {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "HeaderPostViewHolder bindData")
            }
            // Each region sits in its own runCatching inside the outer one, so an exception while
            // filling the text, topics or media is swallowed and the following regions still run;
            // the failure itself is discarded.
            runCatching {
                // region 文本内容
                runCatching {
                    binding.tvContent.text = postRecord.content
                }
                // endregion

                // region 话题
                runCatching {
                    // Old chips are removed first because this holder is reused and bound again by
                    // every updateHeaderPost call; without this step each call would append
                    // another copy of the topics.
                    binding.flexboxTopics.removeAllViews()
                    // One LayoutParams instance is shared by every chip, giving each a top and
                    // right margin of 10 and no left or bottom margin, converted by ConvertUtils.dp2px.
                    val layoutParams =
                        FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.setMargins(
                        ConvertUtils.dp2px(0f),
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(0f)
                    )
                    // A null subjects list gives no chips. The loop's own binding shadows the
                    // holder's, so this.binding is used wherever the holder's layout is meant.
                    for (subject in postRecord.subjects.orEmpty()) {
                        val binding = ItemTopicSelectedBinding.inflate(
                            LayoutInflater.from(this.binding.root.context)
                        )
                        binding.tvTopicId.visibility = View.GONE
                        binding.tvTopicName.text = subject.name
                        binding.ivClose.visibility = View.GONE
                        // Each chip captures its own subject, so a tap opens the topic screen from
                        // the application context with that chip's id and name.
                        binding.root.setThrottledClickListener {
                            TopicDetailActivity.start(
                                Utils.getApp(), subject.id,
                                subject.name
                            )
                        }
                        this.binding.flexboxTopics.addView(binding.root, layoutParams)
                    }
                }
                // endregion

                // region 图片/视频
                runCatching {
                    // A null fileDetails is treated as empty, which hides both the counter and the
                    // media frame. Otherwise the counter starts at the first file, e.g. three
                    // files read 1/3.
                    val fileDetails = postRecord.fileDetails.orEmpty()
                    binding.tvIndex.visibility =
                        if (fileDetails.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.tvIndex.text = "1/" + fileDetails.size

                    if (fileDetails.isNotEmpty()) {
                        binding.flImagesVideo.visibility = View.VISIBLE
                        val fileUrl = fileDetails.firstOrNull()?.fileUrl ?: ""
                        // Only the first file's URL picks the branch, so a list whose first entry
                        // is a video is shown as that single video even when later entries are
                        // images; an unrecognised type hides the whole media frame.
                        when (MediaTypeHelper.getMediaType(fileUrl)) {
                            // region 图片
                            MediaTypeHelper.MediaType.IMAGE -> {
                                binding.clVideo.visibility = View.GONE // 隐藏视频控件
                                binding.rvPhotos.visibility = View.VISIBLE

                                // The pager reports a zero-based snap position, which is shifted
                                // by one for display: landing on position 1 of three images sets
                                // the counter to 2/3.
                                binding.rvPhotos.setOnTargetSnapPositionChangeListener(object :
                                    PagerRecyclerView.OnSnapPositionChangeListener {
                                    override fun onSnapPositionChanged(position: Int) {
                                        binding.tvIndex.text =
                                            (position + 1).toString() + "/" + fileDetails.size
                                    }
                                })

                                // Every file URL goes to the image pager, not only the first, with
                                // null URLs turned into empty strings by orEmpty.
                                binding.rvPhotos.adapter = PostDetailImageAdapter().apply {
                                    setData(fileDetails.map { it.fileUrl.orEmpty() }.toList())
                                }
                            }
                            // endregion

                            // region 视频
                            MediaTypeHelper.MediaType.VIDEO -> {
                                binding.clVideo.visibility = View.VISIBLE
                                binding.rvPhotos.visibility = View.GONE
                                binding.videoPlayView.apply {
                                    // The video view is registered with the adapter's Lifecycle so
                                    // it receives the host's lifecycle events.
                                    this@PostDetailComment1Adapter.lifecycle.addObserver(this)
                                    // 添加自定义全屏按钮点击监听器
                                    setCustomFullscreenButtonClickListener {
                                        // 跳转到视频预览页面
                                        val videoUrl = fileDetails.firstOrNull()?.fileUrl.orEmpty()
                                        // The full-screen button opens the preview screen from the
                                        // application context with the first file's URL, read when
                                        // the button is tapped.
                                        VideoPreviewActivity.start(Utils.getApp(), videoUrl)
                                    }

                                    // A new ExoPlayer is built on each bind of a video post and
                                    // handed to the view through playerPlayWhenReady, together
                                    // with the first file's URL and false.
                                    val player = ExoPlayer.Builder(Utils.getApp()).build()

                                    // 添加 ExoPlayer 播放状态监听器，播放器就绪时触发点击
                                    player.addListener(object : Player.Listener {
                                        override fun onPlaybackStateChanged(playbackState: Int) {
                                            // Only STATE_READY acts: the video view then gets a
                                            // programmatic click, and runCatching keeps an
                                            // exception from that click out of the player
                                            // callback. Other playback states are ignored.
                                            if (playbackState == Player.STATE_READY) {
                                                runCatching {
                                                    this@HeaderPostViewHolder.binding.videoPlayView.performClick()
                                                }
                                            }
                                        }
                                    })

                                    val fileUrl = fileDetails.firstOrNull()?.fileUrl
                                    playerPlayWhenReady(
                                        player,
                                        fileUrl.orEmpty(),
                                        false
                                    )
                                }
                            }
                            // endregion

                            // region 其他类型
                            else -> {
                                // An unknown media type hides the frame, the same result as having
                                // no files.
                                binding.flImagesVideo.visibility = View.GONE
                            }
                            // endregion
                        }
                    } else {
                        binding.flImagesVideo.visibility = View.GONE
                    }
                }
                // endregion
            }
        }

        /**
         * 页面销毁时触发
         */
        fun onDestroy() {
            // Teardown reaches only the photo pager; runCatching keeps a failure there from
            // propagating into the caller's destroy path.
            runCatching {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "HeaderPostViewHolder onDestroy")
                }
                // 图片轮播销毁
                binding.rvPhotos.onDestroy()
            }
        }
    }

    /**
     * Classifies rows by the sentinel id of the stored item, e.g. an item whose id matches the
     * header sentinel becomes ITEM_TYPE_HEADER_POST. Real comments, the no-more sentinel and a
     * position with no item all fall to ITEM_TYPE_COMMENT, because both placeholder checks return
     * false for null.
     */
    override fun getItemViewType(position: Int): Int {
        val comment = getItemOrNull(position)

        return if (isHeaderPlaceholder(comment)) {
            ITEM_TYPE_HEADER_POST
        } else if (isEmptyPlaceholder(comment)) {
            ITEM_TYPE_EMPTY
        } else {
            ITEM_TYPE_COMMENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // 头部帖子视图
            ITEM_TYPE_HEADER_POST -> {
                // The header holder is created once and then returned for every later header
                // request, so its views and media state are kept. The return inside let leaves
                // onCreateViewHolder directly. On first creation, a post already passed to
                // updateHeaderPost is bound at once, which covers data that arrived before the
                // view existed.
                headerPostViewHolder ?: let {
                    val binding = ItemCommentHeaderPostBinding.inflate(
                        LayoutInflater.from(parent.context), parent,
                        false
                    )
                    return HeaderPostViewHolder(binding).also {
                        this.headerPostViewHolder = it
                        headerPostRecord?.let { post -> it.bindData(post) }
                    }
                }
            }

            ITEM_TYPE_EMPTY -> {
                val binding = ItemCommentEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                EmptyViewHolder(binding)
            }

            else -> {
                // Comment rows and the no-more footer share this one layout; CommentViewHolder
                // switches between them.
                val binding =
                    ItemPostDetailComment1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                CommentViewHolder(binding)
            }
        }
    }

    /**
     * The header is never bound here, because its content comes only from bindData calls at
     * creation and in updateHeaderPost, so a rebind from RecyclerView leaves it untouched. A
     * comment row whose position has no item keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is HeaderPostViewHolder -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onBindViewHolder() HeaderPostViewHolder return")
                }
                return
            }

            is EmptyViewHolder -> {
                // The empty-state layout is static, so this bind does nothing.
                holder.bindData()
            }

            is CommentViewHolder -> {
                val comment = getItemOrNull(position)
                if (comment != null) {
                    holder.bindData(comment)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            // 顶部帖子视图不处理 payloads
            is HeaderPostViewHolder -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onBindViewHolder(payloads) HeaderPostViewHolder return")
                }
                return
            }

            else -> {}
        }

        if (isDebugMode()) {
            LogUtils.dTag(TAG, "bindDataPayloads: payloads = $payloads")
        }

        // An empty payload list is a request for a full bind and is handed to the superclass.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val comment = getItemOrNull(position)
            if (comment != null) {
                when (holder) {
                    // region CommentViewHolder
                    is CommentViewHolder -> {
                        // Only the first payload is read, and it must be a Comment; anything else
                        // ends the bind and leaves the row unchanged. Its payloadsType was set by
                        // the mutator that posted it and selects which views are redrawn. An
                        // unrecognised type redraws nothing.
                        val payload = payloads[0] as? Comment ?: return
                        val binding = holder.binding
                        when (payload.payloadsType) {
                            // 赞
                            PAYLOADS_TYPE_ZAN -> {
                                // Only the like icon and label change; a count of zero shows the
                                // plain like text instead of a number.
                                binding.ivZan.setImageResource(
                                    if (payload.isLiked) {
                                        pw.z.evnoren.R.drawable.ic_post_zan_red
                                    } else {
                                        pw.z.evnoren.R.drawable.ic_post_zan_gray
                                    }
                                )
                                if (payload.likesCount > 0) {
                                    binding.tvZan.text = formatCount(comment.likesCount)
                                } else {
                                    binding.tvZan.text = binding.tvZan.context.getString(
                                        pw.z.evnoren.R.string.zan
                                    )
                                }
                            }

                            // 二级评论
                            PAYLOADS_TYPE_CHILD_COMMENTS -> {
                                // A fresh nested adapter replaces the old one so the reply list
                                // shows the updated subList; the three level-2 callbacks are
                                // copied as they are at this moment.
                                binding.rvComment2.removeAllViews()
                                val adapter = PostDetailComment2Adapter(holder).apply {
                                    this.onComment2Listener = this@PostDetailComment1Adapter.onComment2Listener
                                    this.onComment2ClickListener = this@PostDetailComment1Adapter.onComment2ClickListener
                                    this.onComment2LongClickListener = this@PostDetailComment1Adapter.onComment2LongClickListener
                                }
                                binding.rvComment2.adapter = adapter
                                adapter.setData(comment.subList.orEmpty())

                                // 如果当前评论的子评论数量大于已显示的子评论数量，则显示“查看全部X条评论”
                                val level2CommentCount = comment.subList?.size ?: 0
                                // The link appears only when subList is non-null and commentCount
                                // exceeds the number of loaded replies. With commentCount 12 and
                                // three replies loaded, it shows the total 12. With all 12 loaded,
                                // or with subList null, it is hidden.
                                if (comment.subList != null && comment.commentCount - level2CommentCount > 0) {
                                    binding.tvViewAllComment.text =
                                        binding.tvViewAllComment.context.getString(
                                            pw.z.evnoren.R.string.view_all_comment_x,
                                            formatCount(comment.commentCount)
                                        )
                                    binding.tvViewAllComment.visibility = View.VISIBLE
                                } else {
                                    binding.tvViewAllComment.visibility = View.GONE
                                }
                            }

                            // The existing nested adapter is neither replaced nor given the new
                            // list, so its rows are redrawn from the data it already holds. If no
                            // adapter was ever set, nothing happens.
                            PAYLOADS_TYPE_CHILD_ZAN -> {
                                // 二级评论点赞只需要刷新二级评论列表
                                val adapter = binding.rvComment2.adapter
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    // endregion

                    else -> {}
                }
            }
        }
    }

    /**
     * Skipping the superclass keeps the header holder, with its video and photo pager, out of
     * whatever cleanup the superclass applies on recycle; every other holder goes through it.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        when (holder) {
            is HeaderPostViewHolder -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onViewRecycled HeaderPostViewHolder return")
                }
                return
            }

            else -> {}
        }
        super.onViewRecycled(holder)
    }

    /**
     * Detach follows the same rule: the header bypasses the superclass handling and all other
     * holders use it.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        when (holder) {
            is HeaderPostViewHolder -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onViewDetachedFromWindow HeaderPostViewHolder return")
                }
                return
            }

            else -> {}
        }

        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Returning false for the header tells RecyclerView not to recycle it when transient state
     * blocked recycling; other holders defer to the superclass.
     */
    override fun onFailedToRecycleView(holder: ViewHolder): Boolean {
        return when (holder) {
            is HeaderPostViewHolder -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onFailedToRecycleView HeaderPostViewHolder return false")
                }
                false
            }

            else -> {
                super.onFailedToRecycleView(holder)
            }
        }
    }

    /**
     * 更新头部帖子: 记下发布者 ID(作者标识), 头部视图已创建时立即绑定, 否则在创建时绑定
     */
    fun updateHeaderPost(postRecord: PostRecord) {
        // The stored user id drives each comment row's author badge, and the stored record lets
        // onCreateViewHolder bind a header that is created later. Rows from FIRST_COMMENT_POSITION
        // onward are then rebound so badges match the new author: with five items the range covers
        // positions 1 to 4, and with one item or none nothing is notified. The header row itself
        // is not notified.
        postRecordUserId = postRecord.userId
        headerPostRecord = postRecord
        headerPostViewHolder?.bindData(postRecord)
        if (itemCount > FIRST_COMMENT_POSITION) {
            notifyItemRangeChanged(FIRST_COMMENT_POSITION, itemCount - FIRST_COMMENT_POSITION)
        }
    }

    /**
     * Forwards to the cached header holder and does nothing if the header was never created.
     */
    fun onDestroy() {
        headerPostViewHolder?.onDestroy()
    }

    /** 一级评论 ViewHolder */
    inner class CommentViewHolder(val binding: ItemPostDetailComment1Binding) :
        ViewHolder(binding.root) {

        /**
         * 绑定数据
         */
        fun bindData(comment: Comment) {
            // The whole bind sits in one runCatching. An exception at any step ends it silently,
            // and the later views keep what they showed for the holder's previous item.
            runCatching {
                // For the no-more sentinel, the comment body is hidden and only the footer shows.
                // The remaining steps still run with the sentinel's fields, including attaching
                // the click handlers.
                binding.clComment.visibility =
                    if (isNoMorePlaceholder(comment)) View.GONE else View.VISIBLE

                // 展示“没有更多了”时，隐藏其他内容
                binding.tvNoMore.visibility =
                    if (isNoMorePlaceholder(comment)) View.VISIBLE else View.GONE

                ImageLoader.showUrl(
                    binding.ivAvatar.context,
                    comment.userInfo.avatar.toString(),
                    binding.ivAvatar
                )
                binding.tvNickName.text = comment.userInfo.nickName.toString()
                // 若作者ID 与当前评论的用户ID 相同，显示 “作者” 标识
                binding.tvAuthor.visibility =
                    if (comment.userId == postRecordUserId) View.VISIBLE else View.GONE
                binding.tvComment.text = comment.content
                // createTime is converted with toLong, treated as epoch milliseconds and shown as
                // a calendar date with no time of day.
                binding.tvTime.text =
                    TimeUtils.millis2String(comment.createTime.toLong(), "yyyy-MM-dd")
                binding.ivZan.setImageResource(
                    if (comment.isLiked) {
                        pw.z.evnoren.R.drawable.ic_post_zan_red
                    } else {
                        pw.z.evnoren.R.drawable.ic_post_zan_gray
                    }
                )
                // Same rule as the payload path: zero likes shows the like label, and any positive
                // count is formatted by formatCount.
                if (comment.likesCount > 0) {
                    binding.tvZan.text = formatCount(comment.likesCount)
                } else {
                    binding.tvZan.text = binding.tvZan.context.getString(pw.z.evnoren.R.string.zan)
                }
                // 清除所有视图后重新设置二级评论适配器
                binding.rvComment2.removeAllViews()
                // Each full bind builds a fresh nested adapter that receives this holder, the
                // current author id and the three level-2 callbacks as they stand now, so later
                // listener changes need a rebind to reach this row.
                val adapter = PostDetailComment2Adapter(this).apply {
                    setPostRecordUserId(this@PostDetailComment1Adapter.postRecordUserId)
                    this.onComment2Listener = this@PostDetailComment1Adapter.onComment2Listener
                    this.onComment2ClickListener = this@PostDetailComment1Adapter.onComment2ClickListener
                    this.onComment2LongClickListener = this@PostDetailComment1Adapter.onComment2LongClickListener
                }
                binding.rvComment2.adapter = adapter
                adapter.setData(comment.subList.orEmpty())
                // 如果当前评论的子评论数量大于已显示的子评论数量，则显示“查看全部X条评论”
                val level2CommentCount = comment.subList?.size ?: 0
                // The view-all link uses the same show or hide rule as the child-comments payload,
                // so both paths agree for the same data.
                if (comment.subList != null && comment.commentCount - level2CommentCount > 0) {
                    binding.tvViewAllComment.text = binding.tvViewAllComment.context.getString(
                        pw.z.evnoren.R.string.view_all_comment_x,
                        formatCount(comment.commentCount)
                    )
                    binding.tvViewAllComment.visibility = View.VISIBLE
                } else {
                    binding.tvViewAllComment.visibility = View.GONE
                }

                // region 查看全部评论按钮点击
                binding.tvViewAllComment.setThrottledClickListener {
                    // Every handler resolves the item from bindingAdapterPosition at tap time, so
                    // a row that has moved since binding reports its current item; a lookup that
                    // returns null drops the tap.
                    val getComment =
                        this@PostDetailComment1Adapter.getItemOrNull(bindingAdapterPosition)
                            ?: return@setThrottledClickListener
                    this@PostDetailComment1Adapter.onComment1Listener?.onViewAllClick(bindingAdapterPosition, getComment)
                }
                // endregion

                // region 头像点击
                binding.ivAvatar.setThrottledClickListener {
                    val getComment =
                        this@PostDetailComment1Adapter.getItemOrNull(bindingAdapterPosition)
                            ?: return@setThrottledClickListener
                    this@PostDetailComment1Adapter.onComment1Listener?.onAvatarClick(bindingAdapterPosition, getComment)
                }
                // endregion

                // region 赞点击
                binding.ivZan.setThrottledClickListener {
                    val getComment =
                        this@PostDetailComment1Adapter.getItemOrNull(bindingAdapterPosition)
                            ?: return@setThrottledClickListener
                    this@PostDetailComment1Adapter.onComment1Listener?.onZanClick(bindingAdapterPosition, getComment)
                }
                // endregion

                // region 评论点击
                itemView.setThrottledClickListener {
                    val getComment =
                        this@PostDetailComment1Adapter.getItemOrNull(bindingAdapterPosition)
                            ?: return@setThrottledClickListener
                    this@PostDetailComment1Adapter.onItemClick?.invoke(bindingAdapterPosition, getComment)
                }
                // endregion

                // region 评论长按
                itemView.setOnLongClickListener {
                    // The long press consumes the event whenever an item is found, even if
                    // onItemLongClick is null. When no item is found it returns false, leaving the
                    // event unconsumed.
                    val getComment =
                        this@PostDetailComment1Adapter.getItemOrNull(bindingAdapterPosition)
                            ?: return@setOnLongClickListener false
                    this@PostDetailComment1Adapter.onItemLongClick?.invoke(bindingAdapterPosition, getComment)
                    return@setOnLongClickListener true
                }
                // endregion
            }
        }
    }

    /**
     * Holder for the empty-state sentinel.
     */
    inner class EmptyViewHolder(val binding: ItemCommentEmptyBinding) :
        ViewHolder(binding.root) {
        fun bindData() {
        }
    }

    /**
     * 添加剩余回复页数据
     */
    fun addRemainReplyPage(viewAllComment: ViewAllComment) {
        // The stored position must still hold the comment whose id was requested; if the list has
        // changed so that it does not, the page is dropped. This keeps a late response from
        // landing on a different comment.
        val targetLevel1Comment =
            getItemOrNull(viewAllComment.level1Position)
        if (targetLevel1Comment != null && targetLevel1Comment.id == viewAllComment.level1CommentId) {
            // On the first page, replies are replaced rather than appended. A commentCount of zero
            // is replaced by the page size, e.g. five loaded replies give a count of five, which
            // also keeps the view-all link hidden.
            if (viewAllComment.isFirstPage) {
                // 首页直接赋值
                targetLevel1Comment.subList = viewAllComment.commentsList
                // 若二级评论数量为 0，则设为当前加载的二级评论数量
                if (targetLevel1Comment.commentCount == 0L) {
                    targetLevel1Comment.commentCount = viewAllComment.commentsList.size.toLong()
                }
            } else {
                // 非首页追加
                val updatedSubList = ArrayList(targetLevel1Comment.subList.orEmpty())
                // Later pages append after the replies already held: three loaded plus ten fetched
                // gives thirteen. A new list is built and assigned rather than adding to the
                // existing one.
                updatedSubList.addAll(viewAllComment.commentsList)
                targetLevel1Comment.subList = updatedSubList
            }

            // 更新当前一级评论的二级评论列表
            targetLevel1Comment.payloadsType = PAYLOADS_TYPE_CHILD_COMMENTS
            // The item is changed in place, and setItemPayload delivers it with the child-comments
            // type so only the reply section of that row is redrawn.
            setItemPayload(viewAllComment.level1Position, targetLevel1Comment)
        }
    }

    /**
     * 添加回复
     *
     * @param level 评论等级
     * @param replyCommentId 被回复的评论ID
     * @param comment 已添加的评论
     */
    fun addReplayItem(
        level: Int,
        replyCommentId: String,
        comment: CommentPageResponse.Comment
    ) {
        // Scans the items in order for the level-1 comment that owns the new reply, appends the
        // reply to a copy of its subList, raises commentCount by one so the view-all rule sees the
        // new total, and posts a child-comments payload.
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "addReplayItem: level = $level, replyCommentId = $replyCommentId, comment = $comment")
        }

        // 顺序遍历查找目标一级评论
        getDataList().forEachIndexed { index, oldComment ->
            when (level) {
                // Level 1 means replyCommentId names the level-1 comment being replied to
                // directly.
                1 -> {
                    if (oldComment.id == replyCommentId) {
                        // 将新的评论加入旧评论的子评论列表
                        val updatedSubList = ArrayList(oldComment.subList.orEmpty())
                        updatedSubList.add(comment)
                        oldComment.subList = updatedSubList
                        oldComment.commentCount++

                        // 更新当前一级评论的二级评论列表
                        oldComment.payloadsType = PAYLOADS_TYPE_CHILD_COMMENTS
                        setItemPayload(index, oldComment)

                        // Because forEachIndexed is inline, this return leaves addReplayItem
                        // itself, so only the first matching comment is updated. Any level other
                        // than 1 or 2, or no match, changes nothing.
                        return
                    }
                }

                // Level 2 matches on the new reply's own parentCommentId; replyCommentId is not
                // read in this branch.
                2 -> {
                    if (oldComment.id == comment.parentCommentId) {
                        // 将新的评论加入旧评论的子评论列表
                        val updatedSubList = ArrayList(oldComment.subList.orEmpty())
                        updatedSubList.add(comment)
                        oldComment.subList = updatedSubList
                        oldComment.commentCount++

                        // 更新当前一级评论的二级评论列表
                        oldComment.payloadsType = PAYLOADS_TYPE_CHILD_COMMENTS
                        setItemPayload(index, oldComment)

                        return
                    }
                }
            }
        }
    }

    /**
     * 删除二级评论
     */
    fun deleteCommentLevel2(
        deleteComment: DeleteCommentLevel2
    ) {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "deleteCommentLevel2: deleteComment = $deleteComment")
        }

        val comment =
            getItemOrNull(deleteComment.level1Position)
        // The level-1 comment is found by position alone, with no id check. Every reply with the
        // given id is filtered out, and commentCount drops by one, e.g. from 4 to 3, before the
        // child-comments payload is posted.
        if (comment != null) {
            val updatedSubList = ArrayList(comment.subList.orEmpty())
            val newList = ArrayList<Comment>()
            updatedSubList.forEach {
                if (it.id != deleteComment.level2CommentId) {
                    newList.add(it)
                }
            }

            // 更新当前一级评论的二级评论列表
            comment.subList = newList
            comment.commentCount--
            comment.payloadsType = PAYLOADS_TYPE_CHILD_COMMENTS
            setItemPayload(deleteComment.level1Position, comment)
        }
    }

    /**
     * Replaces the list but keeps the first existing header sentinel in front. Other sentinels in
     * the old list, such as empty or no-more, are dropped unless data supplies them again: old
     * [header, A, no-more] with data [B, C] becomes [header, B, C]. If the old list had no header,
     * none is added.
     */
    fun setCustomData(data: List<Comment>) {
        val newList = ArrayList<Comment>()
        val existedPlaceholders = ArrayList(getDataList())
        val headPlaceholder =
            existedPlaceholders.firstOrNull { isHeaderPlaceholder(it) }
        if (headPlaceholder != null) {
            newList.add(headPlaceholder)
        }
        newList.addAll(data)
        setData(newList)
    }

    /**
     * 更新赞的数量
     */
    fun setItemLikeFlag(likeType: LikeComment, isLiked: Boolean) {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "setItemLikeFlag: likeComment = $likeType, isLiked = $isLiked")
        }
        when (likeType) {
            is LikeCommentLevel1 -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "setItemLikeFlag: is LikeCommentLevel1")
                }
                // Level 1 takes the comment by position with no id check.
                val comment1 = getItemOrNull(likeType.level1Position)
                if (comment1 != null) {
                    // Liking adds one and unliking subtracts one. A result below zero, such as
                    // unliking at 0, is discarded, so neither the count nor isLiked changes and no
                    // refresh is posted.
                    val newLikesCount = if (isLiked) {
                        comment1.likesCount + 1
                    } else {
                        comment1.likesCount - 1
                    }
                    if (isDebugMode()) {
                        LogUtils.dTag(TAG, "setItemLikeFlag: is LikeCommentLevel1 comment1 newLikesCount = $newLikesCount")
                    }
                    // 数量若大于等于 0，则更新 ui
                    if (newLikesCount >= 0) {
                        comment1.likesCount = newLikesCount
                        comment1.isLiked = isLiked

                        // 更新当前评论的赞数
                        comment1.payloadsType = PAYLOADS_TYPE_ZAN
                        setItemPayload(likeType.level1Position, comment1)
                    }
                }
            }

            is LikeCommentLevel2 -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "setItemLikeFlag: is LikeCommentLevel2")
                }
                val comment1 = getItemOrNull(likeType.level1Position)
                // Level 2 requires the level-1 id to match at the stored position; otherwise
                // nothing changes.
                if (comment1 != null && comment1.id == likeType.level1CommentId) {
                    val subList = ArrayList(comment1.subList.orEmpty())
                    // ArrayList copies references, so comment2 is the same object as in the
                    // original subList and is edited in place. A reply position past the end skips
                    // the edit but still reassigns subList and posts the payload.
                    val comment2 = subList.getOrNull(likeType.level2Position)
                    if (comment2 != null) {
                        // An id mismatch at the stored reply position ends the call with no state
                        // change and no refresh, as the branch below shows.
                        if (comment2.id == likeType.level2CommentId) {
                            val newLikesCount = if (isLiked) {
                                comment2.likesCount + 1
                            } else {
                                comment2.likesCount - 1
                            }
                            if (isDebugMode()) {
                                LogUtils.dTag(TAG, "setItemLikeFlag: is LikeCommentLevel2 comment2 newLikesCount = $newLikesCount")
                            }
                            // 数量若大于等于 0，则更新 ui
                            if (newLikesCount >= 0) {
                                comment2.likesCount = newLikesCount
                                comment2.isLiked = isLiked
                            }
                        } else {
                            // 该位置上的二级评论 ID 不匹配，直接结束
                            return
                        }
                    }
                    // The copied list replaces subList before the child-like payload is sent, and
                    // that payload only redraws the existing nested adapter.
                    comment1.subList = subList

                    // 更新当前二级评论的赞数
                    comment1.payloadsType = PAYLOADS_TYPE_CHILD_ZAN
                    setItemPayload(likeType.level1Position, comment1)
                }
            }

            else -> {}
        }
    }

    /**
     * The payload types are strings compared against payloadsType in the payload bind. The item
     * types are the values returned by getItemViewType. FIRST_COMMENT_POSITION follows from the
     * header always being at position 0.
     */
    companion object {
        private const val TAG = "PostDetailComment1Adapter"

        /**
         * 赞 Payload 类型
         */
        private const val PAYLOADS_TYPE_ZAN = "1"

        /**
         * 二级评论 Payload 类型
         */
        private const val PAYLOADS_TYPE_CHILD_COMMENTS = "2"

        /**
         * 二级评论 赞 Payload 类型
         */
        private const val PAYLOADS_TYPE_CHILD_ZAN = "3"

        // 头部帖子视图，在第一个位置
        const val HEADER_POST_POSITION = 0

        // 评论视图，在头部帖子视图之后
        const val FIRST_COMMENT_POSITION = HEADER_POST_POSITION + 1

        /**
         * 空页面布局类型
         */
        private const val ITEM_TYPE_EMPTY = 1

        /**
         * 评论布局类型
         */
        private const val ITEM_TYPE_COMMENT = 2

        /**
         * 帖子布局类型
         */
        private const val ITEM_TYPE_HEADER_POST = 3

        /**
         * Each call returns a new Comment whose only distinguishing value is its id.
         * isHeaderPlaceholder compares nothing else, so setCustomData keeps whichever stored item
         * carries that id.
         */
        fun createHeaderPlaceholder(): Comment {
            return Comment(
                "-222",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0L,
                0L,
                "",
                "0",
                PostListResponse.UserInfo(
                    "",
                    "",
                    "",
                    "",
                    0,
                    "0",
                    "",
                    0,
                    ""
                ),
                PostListResponse.ReplyInfo(
                    "",
                    "",
                    "",
                    "",
                    0,
                    "0",
                    "",
                    0,
                    ""
                ),
                null
            )
        }

        /**
         * Empty-state sentinel, which getItemViewType maps to ITEM_TYPE_EMPTY.
         */
        fun createEmptyPlaceholder(): Comment {
            return Comment(
                "-000",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0L,
                0L,
                "",
                "0",
                PostListResponse.UserInfo(
                    "",
                    "",
                    "",
                    "",
                    0,
                    "0",
                    "",
                    0,
                    ""
                ),
                PostListResponse.ReplyInfo(
                    "",
                    "",
                    "",
                    "",
                    0,
                    "0",
                    "",
                    0,
                    ""
                ),
                null
            )
        }

        /**
         * No-more sentinel; it stays ITEM_TYPE_COMMENT, and CommentViewHolder replaces its body
         * with the footer.
         */
        fun createNoMorePlaceholder(): Comment {
            return Comment(
                "-111",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0L,
                0L,
                "",
                "0",
                PostListResponse.UserInfo(
                    "",
                    "",
                    "",
                    "",
                    0,
                    "0",
                    "",
                    0,
                    ""
                ),
                PostListResponse.ReplyInfo(
                    "",
                    "",
                    "",
                    "",
                    0,
                    "0",
                    "",
                    0,
                    ""
                ),
                null
            )
        }

        /**
         * 判断是否是头部占位评论
         */
        fun isHeaderPlaceholder(comment: Comment?): Boolean {
            // Null is never a placeholder, and only the id is compared; the same holds for the two
            // checks below.
            return comment != null && comment.id == "-222"
        }

        /**
         * 判断是否是空评论占位评论
         */
        fun isEmptyPlaceholder(comment: Comment?): Boolean {
            return comment != null && comment.id == "-000"
        }

        /**
         * 判断是否是没有更多评论占位评论
         */
        fun isNoMorePlaceholder(comment: Comment?): Boolean {
            return comment != null && comment.id == "-111"
        }
    }
}
