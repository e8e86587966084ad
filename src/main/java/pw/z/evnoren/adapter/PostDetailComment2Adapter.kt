/*
 * Binds reply comments in a list nested inside an outer comment row. Each row shows the avatar,
 * nickname, comment text (a reply gets a prefix with the target nickname tinted), the date, the
 * like icon and count, and an author badge when the commenter's id equals the one given to
 * setPostRecordUserId. Each click handler reads the row's position when the tap happens. Avatar,
 * reply, like and long-press callbacks also pass the outer holder's position, so the receiver can
 * find both the outer and the inner comment.
 */
package pw.z.evnoren.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.evnoren.util.formatCount
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.CommentPageResponse
import pw.z.evnoren.databinding.ItemPostDetailComment2Binding

/**
 * The outer holder's bindingAdapterPosition is read on each click, not kept from construction, so
 * it follows the outer row if it moves.
 */
class PostDetailComment2Adapter(
    private val holderLevel1: RecyclerView.ViewHolder,
) : BaseRecyclerViewAdapter<CommentPageResponse.Comment, ItemPostDetailComment2Binding>() {

    /**
     * 发布记录的用户 id
     */
    private var postRecordUserId: String = ""

    var onComment2Listener: OnComment2Listener? = null

    /**
     * Gets only the inner position and comment, unlike the other callbacks, which also get the
     * outer position.
     */
    var onComment2ClickListener: ((Int, CommentPageResponse.Comment) -> Unit)? = null

    var onComment2LongClickListener: ((Int, Int, CommentPageResponse.Comment) -> Unit)? = null

    /**
     * Only stores the id and does not refresh anything, so rows already bound keep their badge
     * state until they are bound again.
     */
    fun setPostRecordUserId(postRecordUserId: String) {
        this.postRecordUserId = postRecordUserId
    }

    override fun bindData(
        holder: BaseViewHolder<ItemPostDetailComment2Binding>,
        item: CommentPageResponse.Comment
    ) {
        val binding = holder.binding
        // Any exception in this block is caught and dropped, so a failing step leaves the later
        // views and click listeners of this row unset.
        runCatching {
            ImageLoader.showUrl(
                binding.ivAvatar.context,
                item.userInfo.avatar.toString(),
                binding.ivAvatar
            )
            binding.tvNickName.text = item.userInfo.nickName.toString()

            val replyInfo = item.replyInfo
            binding.tvComment.text = if (replyInfo != null) {
                // For a target nickname "Tom" this gives "Tom:", so the text becomes the prefix,
                // two spaces, "Tom:", two spaces, then the content.
                val replyNickName = replyInfo.nickName + ":"
                SpannableString("回复  $replyNickName  ${item.content}").apply {
                    // The nickname follows a two-character prefix and two spaces, so it is
                    // normally found at index 4, and "Tom:" gets the span [4, 8).
                    indexOf(replyNickName).run {
                        if (this != -1) {
                            // With exclusive bounds, text inserted at either edge of the span is
                            // not tinted.
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        Utils.getApp(),
                                        R.color.color_50_010101
                                    )
                                ),
                                this,
                                this + replyNickName.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            } else {
                item.content
            }

            binding.tvTime.text = TimeUtils.millis2String(item.createTime.toLong(), "yyyy-MM-dd")

            if (item.isLiked) {
                binding.ivZan.setImageResource(R.drawable.ic_post_zan_red)
            } else {
                binding.ivZan.setImageResource(R.drawable.ic_post_zan_gray)
            }
            // A count of zero or less shows the like label instead of a number.
            if (item.likesCount > 0) {
                binding.tvZan.text = formatCount(item.likesCount)
            } else {
                binding.tvZan.text = binding.tvZan.context.getString(R.string.zan)
            }

            binding.tvAuthor.visibility = if (item.userId == postRecordUserId) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.ivAvatar.setThrottledClickListener {
                // The position is taken at click time, and the listener runs only when
                // getItemOrNull returns an item for it.
                val position = holder.bindingAdapterPosition
                getItemOrNull(position)?.let {
                    onComment2Listener?.onAvatarClick(
                        holderLevel1.bindingAdapterPosition,
                        position,
                        it
                    )
                }
            }

            binding.tvReply.setThrottledClickListener {
                val position = holder.bindingAdapterPosition
                getItemOrNull(position)?.let {
                    onComment2Listener?.onReplyClick(
                        holderLevel1.bindingAdapterPosition,
                        position,
                        it
                    )
                }
            }

            binding.ivZan.setThrottledClickListener {
                val position = holder.bindingAdapterPosition
                getItemOrNull(position)?.let {
                    onComment2Listener?.onZanClick(
                        holderLevel1.bindingAdapterPosition,
                        position,
                        it
                    )
                }
            }

            holder.itemView.setThrottledClickListener {
                val position = holder.bindingAdapterPosition
                getItemOrNull(position)?.let {
                    onComment2ClickListener?.invoke(position, it)
                }
            }

            holder.itemView.setOnLongClickListener {
                val position = holder.bindingAdapterPosition
                // Returning from inside let makes the result true whenever an item exists, even
                // with no long-click listener set. It is false only when no item is found, so the
                // press is then not consumed.
                val res = getItemOrNull(position)?.let { item ->
                    onComment2LongClickListener?.invoke(
                        holderLevel1.bindingAdapterPosition,
                        position,
                        item
                    )
                    return@setOnLongClickListener true
                } ?: false
                return@setOnLongClickListener res
            }
        }
    }

    /**
     * Passing false leaves attaching the view to RecyclerView.
     */
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemPostDetailComment2Binding {
        return ItemPostDetailComment2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    /**
     * sParentPosition is the outer holder's adapter position, and position is the row inside this
     * nested list.
     */
    interface OnComment2Listener {
        fun onZanClick(sParentPosition: Int, position: Int, comment: CommentPageResponse.Comment)
        fun onReplyClick(sParentPosition: Int, position: Int, comment: CommentPageResponse.Comment)
        fun onAvatarClick(sParentPosition: Int, position: Int, comment: CommentPageResponse.Comment)
    }
}
