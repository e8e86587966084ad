/*
 * Shows a feed of posts in a RecyclerView, where each row has the author, relative time, text,
 * image grid or video cover, topic tags, like, comment and share controls, and a marker when the
 * author is in a room. Any record with the placeholder id becomes an empty row, and every other
 * record goes to HighlightViewHolder. That holder binds user info, media, content and room state
 * in that order. Clicks are passed to HighlightClickListener after the record is looked up again
 * at the holder's current position. Like and room changes are applied to the data first and then
 * redrawn through payload-based partial binds. The inRoomMap and the single RoomAnimHelper are
 * state shared by all holders.
 */
package pw.z.evnoren.adapter

import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexboxLayout
import java.util.concurrent.ConcurrentHashMap
import pw.z.baselibrary.ui.BaseRecyclerAdapter
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.MediaTypeHelper
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.PostListResponse
import pw.z.evnoren.databinding.ItemHighlightBinding
import pw.z.evnoren.databinding.ItemHighlightEmptyBinding
import pw.z.evnoren.databinding.ItemTopicSelectedBinding
import pw.z.evnoren.ui.ImagePreviewActivity
import pw.z.evnoren.ui.VideoPreviewActivity
import pw.evnoren.util.formatCount
import pw.z.imchat.bean.response.RoomInfoByUser
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.PersonInfoHelper
import pw.z.imchat.util.RoomAnimHelper

/**
 * 帖子列表适配器
 *
 * 功能：
 * 1. 显示帖子列表，支持图片/视频展示
 * 2. 支持点赞、评论、分享功能
 * 3. 实时显示用户在线/房间状态
 * 4. 支持多种展示模式（伴聊详情页、主题讨论页等）
 *
 */
class HighlightAdapter(
    private val highlightClickListener: HighlightClickListener,
    private val fromPage: Int // 来自页面, 1 伴聊详情；
) : BaseRecyclerAdapter<PostListResponse.PostRecord>() {

    // 数据存储
    private var selectTabPosition: Int = 1 // 当前选中的Tab位置
    /**
     * Keyed by user id and written only by updateRoomInfoFindByUserIds. Entries stay from one call
     * to the next until they are overwritten, and an id that was never written reads as false
     * through isInRoom.
     */
    private val inRoomMap = ConcurrentHashMap<String, Boolean>() // 存储用户在房间状态
    /**
     * Resolved on the first bind and then cached for the adapter's lifetime. Own posts are
     * compared against it to force the online icon and to hide the greeting button.
     */
    private val myUserId: String by lazy { AccountHelper.getUserId() }
    /**
     * One helper is shared by every holder. A holder registers its avatar and stroke views while
     * its author is in a room and unregisters them otherwise or when it is recycled.
     * updateRoomInfoFindByUserIds clears it and starts or stops the animations as a whole.
     */
    private val roomAnimHelper: RoomAnimHelper by lazy { RoomAnimHelper() } // 房间动画辅助类

    // 常量配置
    private val topicVerSpace = ConvertUtils.dp2px(10f) // 主题标签垂直间距
    /**
     * Applied to all four sides of the content block on every page except the companion detail
     * page, where bindContentInfo sets the padding to zero.
     */
    private val contentPadding = ConvertUtils.dp2px(12f) // 内容区域内边距
    /**
     * This is null on an empty list and may be the placeholder record.
     */
    val lastPostRecord: PostListResponse.PostRecord?
        get() = getDataList().lastOrNull()

    /**
     * The page constants are compared against fromPage to pick visibility, background and padding
     * in the holder's bind methods.
     */
    companion object {
        // 视图类型
        private const val TYPE_EMPTY = 0       // 空数据占位类型
        private const val TYPE_HIGHLIGHT = 1   // 高亮内容类型

        // 日志标签
        private const val TAG = "HighlightAdapter"

        // 局部刷新载荷类型
        private const val PAYLOAD_TYPE_LIKE: String = "payload_type_like"       // 点赞状态变更
        private const val PAYLOAD_TYPE_IN_ROOM: String = "payload_type_in_room" // 房间状态变更

        // 页面类型常量
        const val PAGE_ACCOMPANY_DETAIL = 1 // 伴聊详情页
        const val PAGE_CIRCLE_FRAGMENT = 2  // 圈子页
        const val PAGE_TOPIC_DETAIL = 3     // 话题详情页
        const val PAGE_PUSH_NOTIFY = 4      // 推送通知页

        // 创建占位PostRecord
        fun createPlaceholderPost(): PostListResponse.PostRecord {
            // Every field is zero, empty or null except the id. The id is the value
            // isPlaceholderPost tests, so getItemViewType maps this record to TYPE_EMPTY and it
            // binds to the blank EmptyViewHolder.
            return PostListResponse.PostRecord(
                "0",
                0L,
                0,
                "",
                "",
                null,
                "0",
                "-8888",
                "",
                "0",
                0L,
                "",
                "",
                0,
                0L,
                0L,
                0,
                null,
                0,
                "",
                "",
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
                emptyList(),
                0
            )
        }

        // 判断是否为占位数据
        fun isPlaceholderPost(item: PostListResponse.PostRecord?): Boolean {
            // A null item, or any record with another id, gives false.
            return item?.id == "-8888"
        }

        /**
         * 格式化时间戳为相对时间（如：2分钟前、1小时前）
         * 1. 获取时间戳（毫秒）。
         * 2. 计算与当前时间的差值（毫秒）。
         * 3. 转换为秒、分钟、小时、天、周、月、年。
         * 4. 根据差值返回相应的时间描述（粒度从大到小）。
         * 5. 处理异常情况（如格式错误），返回空字符串。
         * @param timestamp 时间戳（毫秒，字符串类型）
         * @return 相对时间字符串（如：2分钟前、1小时前、3天前、1周前、2月前、1年前、刚刚）
         */
        fun formatRelativeTime(timestamp: String): String {
            // A string that is not a number throws NumberFormatException from toLong, and the
            // catch turns that into an empty string.
            return try {
                val time = timestamp.toLong()
                val now = System.currentTimeMillis()
                // A timestamp in the future gives a negative difference, which makes every unit
                // negative, so the result falls through to 刚刚.
                val millis = now - time
                val seconds = millis / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val days = hours / 24
                val weeks = days / 7
                // Months are counted as 30 days and years as 365 days, both from the whole-day
                // count. For example, 400 days gives years = 1.
                val months = days / 30
                val years = days / 365
                // Units are checked from largest to smallest, so the first nonzero one wins. For
                // 45 days, weeks is 6 and months is 1, so the result is "1月前". For 90 minutes,
                // hours is 1, so the result is "1小时前".
                when {
                    years >= 1 -> "${years}年前"
                    months >= 1 -> "${months}月前"
                    weeks >= 1 -> "${weeks}周前"
                    days >= 1 -> "${days}天前"
                    hours >= 1 -> "${hours}小时前"
                    minutes >= 1 -> "${minutes}分钟前"
                    else -> "刚刚"
                }
            } catch (e: Exception) {
                ""
            }
        }
    }

    // 图片网格的间距装饰
    private val imageGridItemDecoration: RecyclerView.ItemDecoration by lazy {
        object : RecyclerView.ItemDecoration() {
            /**
             * Each side of each cell gets half the gap. Two neighbouring cells therefore add up to
             * one full gap, and the outer edges get half a gap.
             */
            private val innerSpace = HighlightImageAdapter.getViewItemGap() / 2
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = innerSpace
                outRect.right = innerSpace
                outRect.bottom = innerSpace
                outRect.top = innerSpace
            }
        }
    }

    // 获取当前项的视图类型
    override fun getItemViewType(position: Int): Int {
        // A position with no record gives null, and null is not a placeholder, so it is reported
        // as TYPE_HIGHLIGHT.
        val item = getItemOrNull(position) as PostListResponse.PostRecord?
        return if (isPlaceholderPost(item)) TYPE_EMPTY else TYPE_HIGHLIGHT
    }

    // 检查用户是否在房间内
    fun isInRoom(userId: String): Boolean {
        // A user the map has never seen is treated as not in a room.
        return inRoomMap[userId] ?: false
    }

    // 移除指定用户的帖子（不感兴趣功能）
    fun notSeePost(userId: String) {
        // Every post by that user is removed, and the list is replaced through setData.
        val newDataList = getDataList().filter { it.userId != userId }
        setData(newDataList)
    }

    // 绑定视图数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows have nothing to fill in.
        if (holder is EmptyViewHolder) {
            holder.bindData(position)
        } else if (holder is HighlightViewHolder) {
            holder.bindData(position)
        }
    }

    // 创建视图持有者
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_EMPTY gets the full post holder.
        return if (viewType == TYPE_EMPTY) {
            EmptyViewHolder(
                ItemHighlightEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            HighlightViewHolder(
                ItemHighlightBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    // 视图回收时清理资源
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is HighlightViewHolder) {
            // This unregisters the holder's views from the shared animation helper, so the helper
            // stops driving views that will next show a different post.
            holder.onRecycled()
        }
    }

    // 批量设置数据
    fun setData(selectTabPosition: Int, dataList: List<PostListResponse.PostRecord>) {
        this.selectTabPosition = selectTabPosition
        setData(dataList)
    }

    /**
     * 设置指定位置项的点赞状态。
     *
     * @param position 项在数据列表中的索引。
     * @param isLike 目标点赞状态（是否已点赞）。
     */
    fun setItemLikeFlag(position: Int, isLike: Boolean) {
        // A position with no record is ignored.
        val item = getItemOrNull(position) as PostListResponse.PostRecord? ?: return
        val likeCountChange = if (isLike) 1 else -1
        val newLikeCount = item.likesCount + likeCountChange
        // A count of 0 with isLike false would give -1, so the method returns and leaves both the
        // flag and the count unchanged. A count of 5 with isLike true becomes 6.
        if (newLikeCount < 0) return
        item.apply {
            likesCount = newLikeCount
            // The record is changed in place and then written back without a full notify. The
            // single payload notify below redraws only the like views.
            setLiked(isLike)
        }
        setItemNoNotify(position, item)
        // The payload sends the bind to the payload overload, which calls updateLike instead of
        // rebinding the whole row.
        notifyItemChanged(position, PAYLOAD_TYPE_LIKE)// 局部刷新某一行
    }

    // 更新用户是否在房间
    fun updateRoomInfoFindByUserIds(data: Pair<List<String>, List<RoomInfoByUser>>) {
        // Every queried user is reset to false before the returned rooms are applied, so a user
        // who has left a room is cleared. Running these steps the other way round would wipe the
        // fresh results. Users absent from the first list keep their earlier values.
        data.first.forEach { userId -> inRoomMap[userId] = false }
        data.second.forEach { room ->
            room.userId?.let { userId ->
                inRoomMap[userId] = !room.roomId.isNullOrEmpty()
            }
        }

        // 处理动画状态
        roomAnimHelper.clearViews()
        // This scans the whole map, including users written by earlier calls. A single true value
        // is enough to start the animations.
        val hasRoomInfo = inRoomMap.values.firstNotNullOfOrNull { if (it) true else null }//不为空说明有房间里面的人
        if (hasRoomInfo != null) {
            roomAnimHelper.startAnimations()
        } else {
            roomAnimHelper.stopAnimations()
        }

        // Every row is redrawn with the room payload. Only HighlightViewHolder rows act on it.
        notifyItemRangeChanged(0, itemCount, PAYLOAD_TYPE_IN_ROOM)
    }

    // 局部更新视图
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // With no payload, the base adapter sends the call to the two-argument
            // onBindViewHolder and the whole row is bound.
            super.onBindViewHolder(holder, position, payloads)
        } else {

            if (holder is HighlightViewHolder) {
                val item = getItemOrNull(position) as PostListResponse.PostRecord? ?: return
                // Only the first payload is read, compared by its string form. Any other value,
                // and any placeholder row, gets no update.
                when (payloads.firstOrNull().toString()) {
                    PAYLOAD_TYPE_LIKE -> {
                        holder.updateLike(item)
                    }

                    PAYLOAD_TYPE_IN_ROOM -> {
                        holder.updateInRoom(item)
                    }
                }
            }


        }
    }


    // 回调接口
    interface HighlightClickListener {
        /**
         * 主题标签点击
         * @param subject 关联的主题对象
         */
        fun onSubjectClick(subject: PostListResponse.Subject) {}

        /**
         * 更多操作点击
         * @param position 列表位置
         * @param postRecord 帖子数据
         */
        fun onMoreClick(position: Int, postRecord: PostListResponse.PostRecord) {}

        /**
         * 头像点击
         * @param postRecord 帖子数据
         */
        fun onAvatarClick(postRecord: PostListResponse.PostRecord) {}

        /**
         * 评论点击
         * @param position 列表位置
         * @param postRecord 帖子数据
         */
        fun onCommentClick(position: Int, postRecord: PostListResponse.PostRecord) {}

        /**
         * 用户信息区域点击
         * @param postRecord 帖子数据
         */
        fun onUserInfoClick(postRecord: PostListResponse.PostRecord) {}

        /**
         * 点赞点击
         * @param position 列表位置
         * @param postRecord 帖子数据
         */
        fun onLikeClick(position: Int, postRecord: PostListResponse.PostRecord) {}

        /**
         * 内容区域点击
         * @param postRecord 帖子数据
         */
        fun onContentClick(postRecord: PostListResponse.PostRecord) {}

        /**
         * 打招呼点击
         * @param postRecord 帖子数据
         */
        fun onHiClick(postRecord: PostListResponse.PostRecord) {}
    }

    /**
     * 空数据占位ViewHolder
     */
    inner class EmptyViewHolder(val binding: ItemHighlightEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Placeholder rows show only their layout, so there is nothing to bind here.
         */
        fun bindData(position: Int) {

        }
    }

    /**
     * 高亮内容ViewHolder
     * 处理正常帖子数据的展示和交互
     */
    inner class HighlightViewHolder(val binding: ItemHighlightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * 数据绑定主方法
         * @param position 列表位置
         */
        fun bindData(position: Int) {
            // Any exception in here is caught and discarded. Binding stops at the step that
            // failed, and the steps before it stay applied to the views.
            binding.runCatching {
                val item = getItemOrNull(position) as PostListResponse.PostRecord? ?: return@runCatching
                bindUserInfo(item) // 绑定用户信息
                bindFilesInfo(item) // 绑定媒体文件信息
                bindContentInfo(item) // 绑定内容信息
                // Room state is applied last, after bindUserInfo has set the online icon, because
                // updateInRoom decides whether that icon is visible.
                updateInRoom(item) // 初始化房间状态
                // 点击整个item项
                binding.root.setThrottledClickListener {
                    // The record is looked up again at click time from the current adapter
                    // position, because rows may have shifted since binding. The click is dropped
                    // when no record is found.
                    val currentItem = getItemOrNull(bindingAdapterPosition) as PostListResponse.PostRecord? ?: return@setThrottledClickListener
                    highlightClickListener.onContentClick(currentItem)
                }

            }
        }

        /**
         * 绑定用户信息区域
         *
         * @param item 帖子数据
         */
        private fun bindUserInfo(item: PostListResponse.PostRecord) {
            binding.runCatching {


                // 加载用户头像
                ImageLoader.showUrl(binding.ivAvatar.context, item.userInfo?.avatar ?: "", binding.ivAvatar)

                // 显示在线状态
                binding.ivOnlineState.setImageResource(
                    if (item.userInfo?.onlineFlag == 1) {
                        R.drawable.ic_post_online
                    } else {
                        R.drawable.ic_post_offline
                    }
                )
                // The author's own post always shows the online icon, whatever the server flag
                // says.
                if (item.userId == myUserId) {
                    binding.ivOnlineState.setImageResource(R.drawable.ic_post_online)
                }
                binding.tvName.text = item.userInfo?.nickName // 设置昵称
                // The prefix string is joined to the relative time. An unparsable createTime
                // leaves only the prefix.
                binding.tvTime.text = Utils.getApp().getString(R.string.post_time_x) + formatRelativeTime(item.createTime)
                binding.ivSex.setImageResource(PersonInfoHelper.getSexIconRes(item.userInfo?.sex)) // 性别图标

                // 绑定点击事件
                binding.ivAvatar.setThrottledClickListener {
                    val currentItem = getItemOrNull(bindingAdapterPosition) as PostListResponse.PostRecord? ?: return@setThrottledClickListener
                    highlightClickListener.onAvatarClick(currentItem)
                }

                binding.clUserInfo.setThrottledClickListener {
                    val currentItem = getItemOrNull(bindingAdapterPosition) as PostListResponse.PostRecord? ?: return@setThrottledClickListener
                    highlightClickListener.onUserInfoClick(currentItem)
                }

                binding.ivHi.setThrottledClickListener {
                    val currentItem = getItemOrNull(bindingAdapterPosition) as PostListResponse.PostRecord? ?: return@setThrottledClickListener
                    highlightClickListener.onHiClick(currentItem)
                }

                binding.ivMore.setThrottledClickListener {
                    // The same position used for the lookup is passed to the callback, together
                    // with the record.
                    val position = bindingAdapterPosition
                    val currentItem = getItemOrNull(position) as PostListResponse.PostRecord? ?: return@setThrottledClickListener
                    highlightClickListener.onMoreClick(position, currentItem)
                }

                // 根据页面类型设置UI可见性
                binding.ivSex.isVisible = fromPage != PAGE_ACCOMPANY_DETAIL // 非伴聊详情页显示性别
                // The pinned marker shows only on the companion detail page, and only for posts
                // marked as top.
                binding.tvTop.isVisible = fromPage == PAGE_ACCOMPANY_DETAIL && item.isTop // 伴聊详情页且置顶显示置顶标识
                binding.clActionShare.isVisible = fromPage != PAGE_ACCOMPANY_DETAIL // 非伴聊详情页显示分享按钮
                binding.clActionShareAccompany.isVisible = fromPage == PAGE_ACCOMPANY_DETAIL // 伴聊详情页显示伴聊分享按钮
            }
        }

        /**
         * 绑定媒体文件（图片/视频）信息
         *
         * @param item 帖子数据
         */
        private fun bindFilesInfo(item: PostListResponse.PostRecord) {
            binding.runCatching {
                // A null file list is treated as empty, which hides the whole media block.
                val files = item.fileDetails ?: emptyList()

                if (files.isNotEmpty()) {
                    binding.flImagesVideo.visibility = View.VISIBLE

                    // The media type is decided from the first file's URL alone. A list that mixes
                    // types follows its first entry.
                    when (MediaTypeHelper.getMediaType(files.firstOrNull()?.fileUrl ?: "")) {
                        // 处理图片展示
                        MediaTypeHelper.MediaType.IMAGE -> {
                            binding.clVideo.visibility = View.GONE
                            when (files.size) {
                                // One image uses the single ImageView. Two or four images use a
                                // 2-column grid, and three, five or more use a 3-column grid.
                                1 -> { // 单张图片
                                    binding.rvPhotos.visibility = View.GONE
                                    binding.ivPhoto.visibility = View.VISIBLE
                                    ImageLoader.showUrl(
                                        binding.ivPhoto.context,
                                        files[0].fileUrl ?: "",
                                        binding.ivPhoto
                                    )
                                    binding.ivPhoto.setThrottledClickListener {
                                        // The preview opens only the single URL at index 0.
                                        ImagePreviewActivity.start(
                                            binding.ivPhoto.context,
                                            arrayListOf(files[0].fileUrl ?: ""),
                                            0
                                        )
                                    }
                                }

                                2, 4 -> { // 2张/4张图片
                                    binding.rvPhotos.visibility = View.VISIBLE
                                    binding.ivPhoto.visibility = View.GONE
                                    // The shared decoration is added on every bind. Removing it
                                    // first stops a recycled holder from stacking it, which would
                                    // add the offsets again each time.
                                    binding.rvPhotos.removeItemDecoration(imageGridItemDecoration)
                                    binding.rvPhotos.removeAllViews()
                                    // A new image adapter and layout manager are built on every
                                    // bind. maxSize matches the column count.
                                    binding.rvPhotos.adapter = HighlightImageAdapter().apply {
                                        maxSize = 2
                                        setData(files.map { it.fileUrl ?: "" })
                                    }
                                    binding.rvPhotos.layoutManager = GridLayoutManager(binding.ivPhoto.context, 2)
                                    binding.rvPhotos.addItemDecoration(imageGridItemDecoration)
                                }

                                else -> { // 多张图片
                                    // This branch covers three images and any count from five up.
                                    binding.rvPhotos.visibility = View.VISIBLE
                                    binding.ivPhoto.visibility = View.GONE
                                    binding.rvPhotos.removeItemDecoration(imageGridItemDecoration)
                                    binding.rvPhotos.removeAllViews()
                                    binding.rvPhotos.adapter = HighlightImageAdapter().apply {
                                        maxSize = 3
                                        setData(files.map { it.fileUrl ?: "" })
                                    }
                                    binding.rvPhotos.layoutManager = GridLayoutManager(binding.ivPhoto.context, 3)
                                    binding.rvPhotos.addItemDecoration(imageGridItemDecoration)
                                }
                            }
                        }

                        // 处理视频展示
                        MediaTypeHelper.MediaType.VIDEO -> {
                            binding.clVideo.visibility = View.VISIBLE
                            binding.rvPhotos.visibility = View.GONE
                            binding.ivPhoto.visibility = View.GONE
                            val file = files.firstOrNull()
                            // The video's snapshot is used as the cover, falling back to the video
                            // URL itself, then to an empty string.
                            ImageLoader.showUrl(
                                binding.videoCover.context,
                                file?.firstSnapshot ?: file?.fileUrl ?: "",
                                binding.videoCover
                            )

                            // 视频预览点击
                            binding.flVideoPreview.setThrottledClickListener {

                                val currentFile = files.firstOrNull()
                                // The preview is started from the application context with the
                                // first file's URL, read when the click happens.
                                VideoPreviewActivity.start(
                                    Utils.getApp(),
                                    currentFile?.fileUrl ?: ""
                                )
                            }
                        }

                        else -> { // 其他类型
                            // If the first file is neither an image nor a video, the media block
                            // is hidden even though files exist.
                            binding.flImagesVideo.visibility = View.GONE
                        }
                    }
                } else {
                    binding.flImagesVideo.visibility = View.GONE
                }
            }
        }

        /**
         * 绑定内容区域信息
         *
         * @param item 帖子数据
         */
        private fun bindContentInfo(item: PostListResponse.PostRecord) {
            binding.runCatching {
                // 根据页面类型设置背景和内边距
                if (fromPage == PAGE_ACCOMPANY_DETAIL) {
                    binding.clContent.setBackgroundColor(Color.TRANSPARENT)
                    binding.clContent.setPadding(0, 0, 0, 0)
                } else {
                    binding.clContent.setBackgroundResource(R.drawable.shape_ffffff_r13)
                    binding.clContent.setPadding(contentPadding, contentPadding, contentPadding, contentPadding)
                }

                // 显示/隐藏文本内容
                if (item.content.isNotEmpty()) {
                    binding.tvContent.text = item.content
                    binding.tvContent.visibility = View.VISIBLE
                } else {
                    binding.tvContent.visibility = View.GONE
                }

                // 设置分享文本
                binding.tvShare.text = binding.tvShare.context.getString(R.string.share)

                updateLike(item) // 初始化点赞状态

                // 设置评论文本
                binding.tvComment.text = if (item.commentCount > 0) {
                    formatCount(item.commentCount)
                } else {
                    Utils.getApp().getString(R.string.comment)
                }

                // 设置伴聊模式下的评论按钮状态
                binding.ivCommentAccompany.setImageResource(
                    if (item.commentCount > 0) R.drawable.ic_post_comments_1 else R.drawable.ic_post_comments_0
                )
                binding.tvCommentAccompany.setTextColor(
                    if (item.commentCount > 0) ContextCompat.getColor(Utils.getApp(), R.color.color_010101)
                    else ContextCompat.getColor(Utils.getApp(), R.color.color_bfbfbf)
                )
                binding.tvCommentAccompany.text = if (item.commentCount > 0) {
                    formatCount(item.commentCount)
                } else {
                    Utils.getApp().getString(R.string.comment)
                }

                // 处理主题标签
                binding.flexboxTopics.removeAllViews() // 清空所有子view
                val itemSubtitleParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
                // One LayoutParams instance is shared by all the tags. Each tag gets top and end
                // margins of topicVerSpace and no start or bottom margin.
                itemSubtitleParams.setMargins(0, topicVerSpace, topicVerSpace, 0)
                item.subjects?.forEach { subject ->
                    val subjectBinding = ItemTopicSelectedBinding.inflate(
                        LayoutInflater.from(binding.root.context),

                        )
                    subjectBinding.tvTopicId.visibility = View.GONE
                    subjectBinding.tvTopicName.text = subject.name
                    subjectBinding.ivClose.visibility = View.GONE

                    // 主题点击事件
                    subjectBinding.root.setThrottledClickListener {
                        // The subject comes from the loop variable captured at bind time, not from
                        // a lookup by position.
                        highlightClickListener.onSubjectClick(subject)
                    }
                    binding.flexboxTopics.addView(subjectBinding.root, itemSubtitleParams)
                }

                // 分享按钮点击事件
                binding.tvShare.setThrottledClickListener {
                    val position = bindingAdapterPosition
                    val currentItem = getItemOrNull(position) as PostListResponse.PostRecord? ?: return@setThrottledClickListener
                    highlightClickListener.onCommentClick(position, currentItem)
                }

                // 赞区域点击事件
                binding.llZan.setThrottledClickListener {
                    val position = bindingAdapterPosition
                    val currentItem = getItemOrNull(position) as PostListResponse.PostRecord?
                    if (currentItem != null) {
                        highlightClickListener.onLikeClick(position, currentItem)
                    }
                }

                // 伴聊模式下的赞区域点击事件
                binding.llZanAccompany.setThrottledClickListener {
                    // Both like areas send the same callback with the current position and record.
                    val position = bindingAdapterPosition
                    val currentItem = getItemOrNull(position) as PostListResponse.PostRecord? ?: return@setThrottledClickListener
                    highlightClickListener.onLikeClick(position, currentItem)
                }

                // 内容区域点击事件
                binding.tvContent.setThrottledClickListener {
                    val currentItem = getItemOrNull(bindingAdapterPosition) as PostListResponse.PostRecord? ?: return@setThrottledClickListener
                    highlightClickListener.onContentClick(currentItem)
                }

                // The greeting button is hidden on the author's own posts and on the companion
                // detail page.
                binding.ivHi.isVisible = item.userId != myUserId && fromPage != PAGE_ACCOMPANY_DETAIL
                // The more button shows on every page except the companion detail page.
                binding.ivMore.isVisible = !(fromPage == PAGE_ACCOMPANY_DETAIL)

            }
        }

        /**
         * 更新点赞状态显示
         *
         * @param postRecord 帖子数据
         */
        fun updateLike(postRecord: PostListResponse.PostRecord) {
            // This is called by bindContentInfo on a full bind and by the like payload, so both
            // paths draw the like state the same way.
            binding.runCatching {

                // 设置点赞图标
                binding.ivZan.setImageResource(
                    if (postRecord.isLiked) {
                        R.drawable.ic_post_zan_red
                    } else {
                        R.drawable.ic_post_zan
                    }
                )

                // The companion icon has three states: liked, not liked with a positive count, and
                // no likes at all.
                binding.ivZanAccompany.setImageResource(
                    if (postRecord.isLiked) {
                        R.drawable.ic_post_zan_1
                    } else if (postRecord.likesCount > 0) {
                        R.drawable.ic_post_zan
                    } else {
                        R.drawable.ic_post_zan_0
                    }
                )

                // 设置点赞文本
                if (postRecord.likesCount > 0) {
                    // A positive count shows the formatted number in both like labels. Zero shows
                    // the like label in both.
                    binding.tvZan.text = formatCount(postRecord.likesCount)
                    binding.tvZanAccompany.text = formatCount(postRecord.likesCount)
                } else {
                    binding.tvZan.text = binding.tvZan.context.getString(R.string.zan)
                    binding.tvZanAccompany.text = binding.tvZan.context.getString(R.string.zan)
                }

                // 伴聊模式下的文本颜色
                binding.tvZanAccompany.setTextColor(
                    if (postRecord.likesCount > 0) ContextCompat.getColor(Utils.getApp(), R.color.color_010101)
                    else ContextCompat.getColor(Utils.getApp(), R.color.color_bfbfbf)
                )
            }
        }

        /**
         * 更新房间状态显示
         *
         * @param data 帖子数据
         */
        fun updateInRoom(data: PostListResponse.PostRecord) {
            binding.runCatching {
                // The state comes from the shared map filled by updateRoomInfoFindByUserIds,
                // looked up by the post's userId.
                val isInRoom = isInRoom(data.userId) // 检查是否在房间内
                // 根据房间状态设置可见性
                binding.ivRoomState.isVisible = isInRoom
                binding.ivRoomStateStroke.isVisible = isInRoom
                binding.tvRoomState.isVisible = isInRoom
                // The online icon is hidden while the author is in a room, and always on the
                // companion detail page.
                binding.ivOnlineState.isVisible = !isInRoom && fromPage != PAGE_ACCOMPANY_DETAIL
                // 更新房间动画
                if (isInRoom) {
                    // Starting the animation registers this row's views with the shared helper,
                    // and cancelling removes them. Without the cancel, a reused holder would keep
                    // animating after its author left the room.
                    startRoomAnim()
                } else {
                    cancelRoomAnim()
                }
            }
        }

        /**
         * 回收时取消动画
         */
        fun onRecycled() {
            // A recycled holder drops its views from the helper before it is bound to another
            // post.
            cancelRoomAnim()
        }

        /**
         * 取消房间动画
         */
        fun cancelRoomAnim() {
            binding.runCatching {
                // This removes both the avatar and the stroke view, the same pair that
                // startRoomAnim adds.
                roomAnimHelper.removeAvatarView(binding.ivAvatar)
                roomAnimHelper.removeStrokeView(binding.ivRoomStateStroke)
            }
        }

        /**
         * 启动房间动画
         */
        fun startRoomAnim() {
            binding.runCatching {
                roomAnimHelper.addAvatarView(binding.ivAvatar)
                roomAnimHelper.addStrokeView(binding.ivRoomStateStroke)
            }
        }
    }
}
