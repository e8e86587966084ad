/*
 * Lists system messages in a RecyclerView, showing one placeholder row when there are none. update
 * inserts each new batch at the front of dataList and redraws everything. Each message row shows
 * the title, the content and the formatted creation time. When a redirect link exists, it also
 * shows a link area that opens WebActivity with the title and URL.
 */
package pw.z.evnoren.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.web.WebActivity
import pw.z.evnoren.bean.SystemMessageBean
import pw.z.evnoren.databinding.ItemSystemMessageBinding
import pw.z.evnoren.databinding.ItemSystemMessageEmptyBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SystemMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is public and mutable, so callers that edit it directly, rather than through
     * update, must notify the adapter themselves.
     */
    val dataList: MutableList<SystemMessageBean> = mutableListOf()
    /**
     * An empty list still reports one item so the placeholder row is drawn.
     */
    override fun getItemCount(): Int {
        if (dataList.isEmpty()) {
            return 1  //显示空数据
        } else {
            return dataList.size
        }
    }

    /**
     * The type depends only on whether the list is empty, so it is the same for every position.
     */
    override fun getItemViewType(position: Int): Int {
        if (dataList.isNotEmpty()) {
            return TYPE_MESSAGE_LIST
        } else {
            return TYPE_EMPTY_DATA
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_MESSAGE_LIST -> {
                // Guards the index. An out-of-range position leaves the recycled holder showing
                // its old contents.
                if (dataList.size > position && position >= 0) {
                    val item: SystemMessageBean = dataList[position]
                    val viewholder: SystemNotificationViewHolder =
                        holder as SystemNotificationViewHolder
                    viewholder.bind(item)
                }
            }

            TYPE_EMPTY_DATA -> {
                val emptyViewHolder: SystemNotificationEmptyViewHolder =
                    holder as SystemNotificationEmptyViewHolder
                emptyViewHolder.bind()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_MESSAGE_LIST -> {
                val binding = ItemSystemMessageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SystemNotificationViewHolder(binding)
            }

            TYPE_EMPTY_DATA -> {
                val binding = ItemSystemMessageEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SystemNotificationEmptyViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("viewType is not support")
            }
        }
    }

    class SystemNotificationViewHolder(val viewBinding: ItemSystemMessageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private val context = viewBinding.root.context

        fun bind(item: SystemMessageBean) {
            viewBinding.systemTitle.text = item.stationMsgTitle
            viewBinding.systemContent.text = item.stationMsgContent
            val createTime = item.createTime
            // createTime is parsed as epoch milliseconds. A null or non-numeric value becomes 0
            // and is shown as the epoch start.
            val createTimeLong: Long = createTime?.toLongOrNull() ?: 0
            viewBinding.systemTime.text = timestampToFormattedTime(createTimeLong)

            // Visibility is set both ways because holders are recycled; otherwise a previous
            // message's link area could stay visible.
            if (item.redirectLink.isNullOrEmpty()) {
                viewBinding.systemUrlLayout.isVisible = false
            } else {
                viewBinding.systemUrlLayout.isVisible = true
                viewBinding.systemUrlLayout.setThrottledClickListener {
                    // WebActivity receives the title and link under the extras "title" and "url".
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("title", item.stationMsgTitle)
                    intent.putExtra(
                        "url", item.redirectLink
                    )
                    context.startActivity(intent)
                }
            }
        }

        fun timestampToFormattedTime(timestamp: Long): String {
            // The pattern gives month and day without leading zeros and a 12-hour clock with an
            // AM/PM marker in the Chinese locale. A new formatter is built for each call rather
            // than shared.
            val sdf = SimpleDateFormat("yyyy-M-d a h:mm", Locale.CHINA)
            val date = Date(timestamp)
            val formattedTime = sdf.format(date)
            return formattedTime
        }
    }

    class SystemNotificationEmptyViewHolder(val viewBinding: ItemSystemMessageEmptyBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private val context = viewBinding.root.context

        /**
         * The placeholder layout needs no data.
         */
        fun bind() {

        }

    }

    companion object {
        const val TYPE_MESSAGE_LIST = 1
        const val TYPE_EMPTY_DATA = 2
    }

    /**
     * Prepends a copy of the given list. For example, [A, B] followed by update([C, D]) gives [C,
     * D, A, B]. Duplicates are not removed.
     */
    fun update(list: List<SystemMessageBean>) {
        dataList.addAll(0, list.toList())
        notifyDataSetChanged()
    }
}
