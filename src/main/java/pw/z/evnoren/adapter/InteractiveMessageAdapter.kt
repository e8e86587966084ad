/*
 * Shows a list of interaction notices as RecyclerView rows, or a single placeholder row when there
 * is no data. setData replaces the one dataList and addData appends to it, and both refresh the
 * whole list. getItemCount and getItemViewType read that list, so an empty list yields exactly one
 * VIEW_TYPE_EMPTY row. onCreateViewHolder picks the holder class from the view type, and
 * onBindViewHolder hands each message to RoomItemViewHolder.bind, which fills in the avatar,
 * nickname, time and post preview and builds the coloured action text through
 * spliceDynamicMessage. Tapping a message row opens the post's detail screen when the message
 * carries a post id.
 */
package pw.z.evnoren.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil
import java.util.Date
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.InteractiveMessageBean
import pw.z.evnoren.databinding.ItemCommonEmptyBinding
import pw.z.evnoren.databinding.ItemInteractiveMessageBinding
import pw.z.evnoren.ui.PostDetailActivity

class InteractiveMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        // log tag
        private const val TAG: String = "InteractiveMessageAdapter"

        /**
         * View type for the single placeholder row shown while dataList is empty.
         */
        private const val VIEW_TYPE_EMPTY = 1

        /**
         * View type shared by every message row; there is only one message layout.
         */
        private const val VIEW_TYPE_MSG = 2
    }

    /**
     * Backing rows for the adapter, changed only through setData and addData, each of which is
     * followed by a full refresh.
     */
    private val dataList: MutableList<InteractiveMessageBean> = mutableListOf()

    /**
     * 设置数据
     */
    fun setData(newItems: MutableList<InteractiveMessageBean>) {
        // The list is cleared before copying, so the adapter keeps its own list and later
        // structural changes to newItems do not alter the rows.
        dataList.clear()
        dataList.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * 加载更多
     */
    fun addData(newItems: MutableList<InteractiveMessageBean>) {
        dataList.addAll(newItems)
        // Appends after the existing rows and redraws the whole list, even when newItems is empty.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row so the placeholder can be shown: 0 items gives 1
        // row, and 3 items give 3 rows.
        return if (dataList.isEmpty()) 1 else dataList.size
    }

    // 获取View类型
    override fun getItemViewType(position: Int): Int {
        // The type ignores position: either every row is a message or the single row is the
        // placeholder.
        return if (dataList.isNotEmpty()) VIEW_TYPE_MSG else VIEW_TYPE_EMPTY
    }

    fun isNoData(): Boolean {
        return dataList.isEmpty()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType: Int = getItemViewType(position)
        when (viewType) {
            VIEW_TYPE_EMPTY -> (holder as RoomItemEmptyViewHolder).bind()

            VIEW_TYPE_MSG -> {
                // Guards the index; with a non-empty list the item count equals dataList.size, so
                // positions normally fall inside it.
                if (dataList.size > position && position >= 0) {
                    val bean: InteractiveMessageBean = dataList[position]
                    (holder as RoomItemViewHolder).bind(bean, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> RoomItemEmptyViewHolder(
                ItemCommonEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_MSG -> RoomItemViewHolder(
                ItemInteractiveMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("viewType is not support")
        }
    }

    inner class RoomItemEmptyViewHolder(val binding: ItemCommonEmptyBinding) :
        ViewHolder(binding.root) {

        fun bind() {

        }
    }

    inner class RoomItemViewHolder(val viewBinding: ItemInteractiveMessageBinding) :
        ViewHolder(viewBinding.root) {

        /**
         * Taken from the inflated row, so image loading and navigation use the RecyclerView's
         * context.
         */
        private val context: Context = viewBinding.root.context

        fun bind(item: InteractiveMessageBean, position: Int): Result<ItemInteractiveMessageBinding> {
            // runCatching means an exception stops the remaining binding steps and is returned as
            // a failed Result instead of being thrown.
            return runCatching {
                if (position == 0) {
                    // The first row hides its divider; INVISIBLE still reserves the divider's
                    // space in the layout.
                    viewBinding.line.visibility = View.INVISIBLE
                } else {
                    viewBinding.line.visibility = View.VISIBLE
                }

                // A null or empty avatar URL skips loading and sets the default drawable directly.
                if (!item.fromUserInfo?.avatar.isNullOrEmpty()) {
                    val avatar: String = item.fromUserInfo?.avatar.orEmpty()
                    ImageLoader.showUrlWithThumbnail(
                        context, avatar, viewBinding.profilePic,
                        R.drawable.ic_room_owner_default
                    )
                } else {
                    viewBinding.profilePic.setImageResource(R.drawable.ic_room_owner_default)
                }
                // 昵称
                viewBinding.profileNick.text = item.fromUserInfo?.nickName
                // 动作描述
                val action = if (TextUtils.equals(item.receiveAccount, item.toUserInfo?.id)) {
                    "我"
                } else {
                    item.toUserInfo?.nickName
                }
                // action is "我" when receiveAccount matches the target user's id, otherwise the
                // target's nickname; TextUtils.equals treats two nulls as equal, so a null
                // receiveAccount with a null target id also gives "我".
                val resultSpannableString: SpannableStringBuilder =
                    spliceDynamicMessage(item.msgType, item.msgContent, action)
                viewBinding.profileAction.text = resultSpannableString

                // 操作时间
                viewBinding.actionTime.text = DateTimeUtil.getTimeFormatText(Date(item.createTime ?: 0))
                // 帖子预览
                if (!item.fileUrl.isNullOrEmpty()) {
                    // 显示预览图
                    viewBinding.dynamicMessageLayout.visibility = View.GONE
                    // With a media URL the text preview is hidden and the image is shown;
                    // previewContent is used only when fileUrl is null or empty.
                    val mediaUrl = item.fileUrl.orEmpty()
                    ImageLoader.showUrlWithThumbnail(
                        context, mediaUrl,
                        viewBinding.mediaPic, R.drawable.ic_room_default
                    )
                    // mediaType "1" hides the play icon; any other value, including null, shows
                    // it.
                    if (TextUtils.equals(item.mediaType, "1")) {
                        viewBinding.mediaPlayIcon.visibility = View.GONE
                    } else {
                        viewBinding.mediaPlayIcon.visibility = View.VISIBLE
                    }

                } else {
                    // 显示帖子预览
                    viewBinding.dynamicMessageLayout.visibility = View.VISIBLE
                    viewBinding.dynamicMessage.text = item.previewContent
                }

                // The listener is set again on every bind and captures this item, so a recycled
                // row opens the post it currently shows.
                viewBinding.msgLayout.setThrottledClickListener {
                    val postId = item.postId
                    // A null or empty postId shows a short toast instead of opening the detail
                    // screen.
                    if (!postId.isNullOrEmpty()) {
                        PostDetailActivity.start(context, postId, 2)
                    } else {
                        ToastUtils.showShort("内容不可见")
                    }
                }
                // The binding becomes the success value of the returned Result.
                viewBinding
            }
        }
    }

    /**
     * Builds the coloured action text for one message type: the verb in black, then the linking
     * phrase in the second colour, and for the two comment types the message content in black at
     * the end. For example, COMMENT_REPLY with action "我" and content "hi" gives "回复" + "了我：" +
     * "hi". Any other type, including null, returns an empty builder, which leaves the action
     * label blank.
     */
    fun spliceDynamicMessage(
        messageType: String?,
        dynamicMessage: String?,
        msgCreator: String?
    ): SpannableStringBuilder {
        val resultSpannableString = SpannableStringBuilder()
        when (messageType) {
            "COMMENT_REPLY" -> {
                // 回复、评论
                val tempReply = SpannableString("回复")
                val colorSpanReply = ForegroundColorSpan(Color.BLACK)
                // Each span covers exactly its own piece, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it
                // from spreading onto text appended after it.
                tempReply.setSpan(colorSpanReply, 0, tempReply.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The action text sits between the fixed prefix and the colon, so this segment's
                // length varies with the name.
                val tempComment = SpannableString("了${msgCreator}：")
                val colorSpanComment = ForegroundColorSpan(Color.parseColor("#80010101"))
                tempComment.setSpan(colorSpanComment, 0, tempComment.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Null content becomes an empty segment, and its zero-length span adds nothing.
                val tempDynamic = SpannableString(dynamicMessage.orEmpty())
                val colorSpanDynamic = ForegroundColorSpan(Color.BLACK)
                tempDynamic.setSpan(colorSpanDynamic, 0, tempDynamic.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                resultSpannableString.append(tempReply).append(tempComment).append(tempDynamic)
            }

            "COMMENT_LIKE" -> {
                // 点赞了我的评论
                val tempZan = SpannableString("赞")
                val colorSpanZan = ForegroundColorSpan(Color.BLACK)
                tempZan.setSpan(colorSpanZan, 0, tempZan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val tempComment = SpannableString("了我的评论")
                val colorSpanEnd = ForegroundColorSpan(Color.parseColor("#80010101"))
                tempComment.setSpan(colorSpanEnd, 0, tempComment.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The like types carry no content, so dynamicMessage is unused in this branch and
                // the next.
                resultSpannableString.append(tempZan).append(tempComment)
            }

            "POST_LIKE" -> {
                // 点赞了我的动态
                val tempZan = SpannableString("赞")
                val colorSpanZan = ForegroundColorSpan(Color.BLACK)
                tempZan.setSpan(colorSpanZan, 0, tempZan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val tempFeed = SpannableString("了我的动态")
                val colorSpanFeed = ForegroundColorSpan(Color.parseColor("#80010101"))
                tempFeed.setSpan(colorSpanFeed, 0, tempFeed.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                resultSpannableString.append(tempZan).append(tempFeed)
            }

            "POST_COMMENT" -> {
                //评论了我的动态
                val tempZan = SpannableString("评论")
                val colorSpanZan = ForegroundColorSpan(Color.BLACK)
                tempZan.setSpan(colorSpanZan, 0, tempZan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val tempFeed = SpannableString("了我的动态：")
                val colorSpanFeed = ForegroundColorSpan(Color.parseColor("#80010101"))
                tempFeed.setSpan(colorSpanFeed, 0, tempFeed.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val tempComment = SpannableString(dynamicMessage.orEmpty())
                val colorSpanComment = ForegroundColorSpan(Color.BLACK)
                tempComment.setSpan(colorSpanComment, 0, tempComment.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Uses the same three-part layout as COMMENT_REPLY, but with no action name in the
                // middle segment.
                resultSpannableString.append(tempZan).append(tempFeed).append(tempComment)
            }

            else -> {}
        }
        // A new builder is created on each call, so rows never share spans.
        return resultSpannableString
    }
}
