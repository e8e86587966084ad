/*
 * Shows a channel list in which each ChannelItem's type field picks its row. Home, add, temporary
 * and normal entries share one channel layout, while separators get their own. The companion
 * builds the fixed home, add and separator items and tests their types, and getItemViewType routes
 * rows through those same tests. Selection is a single id: setSelectedItem stores it and redraws
 * all rows, and each channel row compares its own id with it while binding.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import pw.z.baselibrary.ui.BaseRecyclerAdapter
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.databinding.ItemChannelBinding
import pw.z.evnoren.databinding.ItemChannelLineBinding

/**
 * 频道列表 Adapter（区分首页/普通频道/临时频道/添加按钮/分隔线）
 */
class ChannelFragmentAdapter(
    private var onItemClickListener: ((ChannelItem) -> Unit)? = null
) : BaseRecyclerAdapter<ChannelItem>() {

    /**
     * Null until setSelectedItem runs; any item whose id matches is highlighted, the built-in home
     * item included.
     */
    private var mSelectedId: String? = null

    companion object {
        private const val VIEW_TYPE_CHANNEL_NORMAL = 0
        private const val VIEW_TYPE_CHANNEL_HOME = -9999
        private const val VIEW_TYPE_CHANNEL_ADD = -7777
        private const val VIEW_TYPE_CHANNEL_TEMP = -6666
        private const val VIEW_TYPE_LINE = -5555

        fun createHomeItem(): ChannelItem {
            // The id string matches the type code, so the home row can be selected through
            // setSelectedItem like any channel.
            val item = ChannelItem("-9999")
            item.type = VIEW_TYPE_CHANNEL_HOME
            item.iconResId = R.drawable.ic_channel_home
            return item
        }

        fun isHomeType(type: Int?): Boolean {
            return type == VIEW_TYPE_CHANNEL_HOME
        }

        fun createAddItem(): ChannelItem {
            val item = ChannelItem("-7777")
            item.type = VIEW_TYPE_CHANNEL_ADD
            item.iconResId = R.drawable.ic_channel_add
            return item
        }

        fun isAddType(type: Int?): Boolean {
            return type == VIEW_TYPE_CHANNEL_ADD
        }

        /**
         * Changes the passed item in place and returns that same instance.
         */
        fun markAsTemp(channelItem: ChannelItem): ChannelItem {
            channelItem.type = VIEW_TYPE_CHANNEL_TEMP
            return channelItem
        }

        fun isTempType(type: Int?): Boolean {
            return type == VIEW_TYPE_CHANNEL_TEMP
        }

        fun isNormalType(type: Int?): Boolean {
            // A missing type counts as normal, so items whose type was never set render as
            // ordinary channels.
            return type == null || type == VIEW_TYPE_CHANNEL_NORMAL
        }

        fun createLineItem(): ChannelItem {
            val item = ChannelItem("-5555")
            item.type = VIEW_TYPE_LINE
            return item
        }

        fun isLineType(type: Int?): Boolean {
            return type == VIEW_TYPE_LINE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Unrecognised types fall to the normal view type; for example a type of 5 matches none of
        // the checks and renders as a plain channel.
        val item = getItemOrNull(position) ?: return VIEW_TYPE_CHANNEL_NORMAL

        return when {
            Companion.isHomeType(item.type) -> Companion.VIEW_TYPE_CHANNEL_HOME
            Companion.isAddType(item.type) -> Companion.VIEW_TYPE_CHANNEL_ADD
            Companion.isTempType(item.type) -> Companion.VIEW_TYPE_CHANNEL_TEMP
            Companion.isLineType(item.type) -> Companion.VIEW_TYPE_LINE
            else -> VIEW_TYPE_CHANNEL_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemOrNull(position) ?: return
        when (holder) {
            is ItemChannelViewHolder -> holder.bind(item)
            is ItemChannelLineViewHolder -> holder.bind(item)
            else -> throw IllegalArgumentException("未知视图类型")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the separator gets its own layout; home, add, temporary and normal rows differ only
        // in icon and selection state.
        return when (viewType) {
            VIEW_TYPE_LINE -> {
                val binding = ItemChannelLineBinding.inflate(inflater, parent, false)
                ItemChannelLineViewHolder(binding)
            }
            else -> {
                val binding = ItemChannelBinding.inflate(inflater, parent, false)
                ItemChannelViewHolder(binding)
            }
        }
    }

    // 频道 ViewHolder
    inner class ItemChannelViewHolder(
        val binding: ItemChannelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChannelItem) {
            // Any exception thrown while binding is caught and dropped, leaving the row partly
            // bound.
            runCatching {
                val isSelected = item.id == mSelectedId

                // isInvisible hides without collapsing, so selected and unselected rows keep the
                // same size.
                binding.ivChannelIndicator.isInvisible = !isSelected
                binding.vSelectBg.isInvisible = !isSelected

                val iconResId = item.iconResId
                // Scale type is set on both branches because a recycled holder may still carry the
                // other mode from its previous item.
                if (iconResId != null) {
                    binding.ivChannelIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    binding.ivChannelIcon.setImageResource(iconResId)
                } else {
                    binding.ivChannelIcon.scaleType = ImageView.ScaleType.CENTER_CROP
                    // The remote icon falls back from iconSrcPath to channelAvatar, then to an
                    // empty string when both are null.
                    ImageLoader.showUrl(
                        binding.ivChannelIcon.context,
                        item.iconSrcPath ?: item.channelAvatar ?: "",
                        binding.ivChannelIcon
                    )
                }

                binding.root.setThrottledClickListener {
                    // The item is looked up by the holder's position at click time rather than
                    // captured in bind, so a moved row reports the item it now shows.
                    getItemOrNull(bindingAdapterPosition)?.let { onItemClickListener?.invoke(it) }
                }
            }
        }
    }

    // 分隔线 ViewHolder
    inner class ItemChannelLineViewHolder(
        val binding: ItemChannelLineBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChannelItem) {
            runCatching {
                // Separator rows get an empty listener, so tapping them reaches no item callback.
                binding.root.setThrottledClickListener { }
            }
        }
    }

    // 设置频道选中状态
    fun setSelectedItem(item: ChannelItem) {
        val now = item.id
        mSelectedId = now
        // A full refresh repaints both the previously selected row and the new one, since only the
        // id is kept.
        notifyDataSetChanged()
    }

    // 获取选中状态
    fun getSelectedId(): String? {
        return mSelectedId
    }
}
