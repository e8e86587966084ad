/*
 * Shows group invitation applications as rows with a confirm button, or a single empty-state row
 * when there are none. setData copies the given items into the adapter's own list and redraws
 * everything. Item count and view type both depend only on whether that list is empty, and
 * onCreateViewHolder picks the layout from the type. Each bound row builds an HTML title from
 * escaped names, loads the invitee avatar, and passes its application to the confirm listener when
 * the button is tapped.
 */
package pw.z.imchat.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.timcommon.R
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.DtTIMGroupApplication
import pw.z.imchat.databinding.DtItemGroupInviteBinding
import pw.z.imchat.databinding.DtItemGroupInviteEmptyBinding

class GroupInviteApplyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned backing list; setData replaces its contents rather than the list instance.
     */
    private val dataList = mutableListOf<DtTIMGroupApplication>()
    /**
     * Read-only view of the same live list, so it reflects later setData calls. Passing it back
     * into setData empties the adapter, because the list is cleared before it is copied.
     */
    val data: List<DtTIMGroupApplication>
        get() = dataList

    /**
     * 确认回调：传入当前 item
     */
    private var onConfirmClickListener: ((DtTIMGroupApplication) -> Unit)? = null

    class EmptyViewHolder(val binding: DtItemGroupInviteEmptyBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(val binding: DtItemGroupInviteBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        fun bind(data: DtTIMGroupApplication) {
            binding.apply {
                // 昵称需转义，避免被当作 HTML 标签解析
                val fromName = TextUtils.htmlEncode("${data.application.fromUserNickName}")
                val toName = TextUtils.htmlEncode("${data.toUserName}")
                // Only the invitee name is wrapped in the colour tag. Because the names are
                // escaped first, a nickname such as "A<b>" shows those characters literally
                // instead of turning into bold markup.
                val text =
                    "$fromName 邀请 <font color='#8C7DFC'>$toName</font> 进群"
                // The flag-taking overload of Html.fromHtml exists only from API 24 (N); older
                // devices fall back to the deprecated single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvInviteTitle.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    tvInviteTitle.text = Html.fromHtml(text)
                }

                // 头像加载
                ImageLoader.showUrlWithThumbnail(
                    context,
                    data.toUserFace,
                    ivUserAvatar,
                    R.drawable.core_default_user_icon_dt
                )

                // 点击确认
                btnConfirm.setThrottledClickListener {
                    // The listener is read at tap time, so one set after binding still fires; if
                    // none is set, the tap does nothing.
                    onConfirmClickListener?.invoke(data)
                }
            }
        }
    }

    /**
     * An empty list still reports one row so the empty layout can appear: 0 applications give a
     * count of 1, and 3 give 3.
     */
    override fun getItemCount(): Int = when {
        dataList.isNotEmpty() -> dataList.size
        else -> 1
    }

    /**
     * Position is ignored: every row is an item when data exists, and the lone row is the empty
     * row otherwise.
     */
    override fun getItemViewType(position: Int): Int = when {
        dataList.isNotEmpty() -> TYPE_ITEM
        else -> TYPE_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An EmptyViewHolder exists only while the list is empty, so dataList is indexed only when
        // it has elements.
        when (holder) {
            is EmptyViewHolder -> Unit // 空布局无需绑定
            is ItemViewHolder -> holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> ItemViewHolder(
                DtItemGroupInviteBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            TYPE_EMPTY -> EmptyViewHolder(
                DtItemGroupInviteEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> throw IllegalArgumentException("viewType error")
        }
    }

    /**
     * A full refresh is needed because the row count can switch between the empty row and real
     * items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(it: List<DtTIMGroupApplication>) {
        dataList.clear()
        dataList.addAll(it)
        notifyDataSetChanged()
    }

    /**
     * Keeps only the latest listener, replacing any earlier one.
     */
    fun setOnConfirmClickListener(listener: (DtTIMGroupApplication) -> Unit) {
        onConfirmClickListener = listener
    }

    companion object {
        /**
         * These two type values must stay distinct, since onCreateViewHolder relies on them and
         * throws on any other value.
         */
        const val TYPE_ITEM = 1
        const val TYPE_EMPTY = 2
    }
}
