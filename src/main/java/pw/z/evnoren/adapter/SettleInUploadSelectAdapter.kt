/*
 * Shows a single RecyclerView row for picking uploads. With no paths the row is a placeholder that
 * asks the listener to add media. With paths it is a swipeable image banner in screenshot mode, or
 * one video cover otherwise. Screenshot mode appends every added path, while the other mode keeps
 * only the newest. addData, the banner's delete action and the video delete button all edit
 * dataList, report it through onDataChanged and then rebind. Changes made before
 * setOnUploadSelectClickListener is called are only shown, not reported.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.zhpan.bannerview.BannerViewPager
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ItemSettleinUploadBinding
import pw.z.evnoren.databinding.ItemSettleinUploadEmptyBinding
import pw.z.evnoren.databinding.ItemSettleinUploadVideoBinding

/**
 * isLevelScreenShot is fixed at construction and picks the mode. True allows many screenshots
 * shown in the banner; false keeps one path shown as a video cover.
 */
class SettleInUploadSelectAdapter(val isLevelScreenShot: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Returned when dataList is empty; the other two types depend only on isLevelScreenShot.
     */
    private var ITEM_TYPE_EMPTY = 0
    private val ITEM_TYPE_DEFAULT = 1

    private val ITEM_TYPE_DEFAULT_VIDEO = 2
    /**
     * onAddClick gets the adapter's mode when the empty row is tapped. onDataChanged gets the
     * adapter's own list object, not a snapshot, so later edits show through it.
     */
    interface OnUploadSelectClickListener {
        fun onAddClick(screenShot: Boolean)


        fun onDataChanged(dataList: List<String>)
    }

    private var onUploadSelectClickListener: OnUploadSelectClickListener? = null

    fun setOnUploadSelectClickListener(listener: OnUploadSelectClickListener) {
        this.onUploadSelectClickListener = listener
    }

    private val dataList = arrayListOf<String>()

    /**
     * A read-only view of the same backing list, so it reflects every later add or delete.
     */
    val data: List<String>
        get() = dataList

    /**
     * For example, in screenshot mode with two paths, adding a third gives three. In video mode
     * with one path, adding replaces it and the size stays 1. Duplicates are not checked, so the
     * same path can appear twice in screenshot mode.
     */
    fun addData(path: String) {
        if (isLevelScreenShot) {
            dataList.add(path)
        } else {
            dataList.clear()
            dataList.add(path)
        }
        onUploadSelectClickListener?.onDataChanged(dataList)
        notifyDataSetChanged()
    }

    /**
     * The position is ignored because there is only one row. The type flips whenever the list
     * becomes empty or non-empty, which is why edits call notifyDataSetChanged to swap the holder.
     */
    override fun getItemViewType(position: Int): Int {
        if (dataList.isEmpty()) {
            return ITEM_TYPE_EMPTY
        }
        return if (isLevelScreenShot) {
            ITEM_TYPE_DEFAULT
        } else {
            ITEM_TYPE_DEFAULT_VIDEO
        }
    }

    /**
     * The adapter always has one row: either the placeholder or the whole selection inside one
     * holder.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) {
            holder.bind()
        } else if (holder is ViewHolder) {
            holder.bind(dataList)
        } else if (holder is VideoViewHolder) {
            // The position is always 0 here, so the video holder shows the first path, which is
            // the only one in video mode.
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_EMPTY -> {
                val binding: ItemSettleinUploadEmptyBinding =
                    ItemSettleinUploadEmptyBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                EmptyViewHolder(binding)
            }

            ITEM_TYPE_DEFAULT -> {
                val binding: ItemSettleinUploadBinding =
                    ItemSettleinUploadBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ViewHolder(binding)
            }

            ITEM_TYPE_DEFAULT_VIDEO -> {
                val binding: ItemSettleinUploadVideoBinding =
                    ItemSettleinUploadVideoBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                VideoViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("viewType is error")
            }
        }
    }

    /**
     * Hosts a banner of all selected screenshots, with one page per path.
     */
    inner class ViewHolder(val binding: ItemSettleinUploadBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private val bannerAdapter = UploadImageBannerAdapter()

        /**
         * Pixel sizes converted from dp for the banner. checkedWidth is the selected indicator
         * slider and normalWidth the others.
         */
        val checkedWidth = ConvertUtils.dp2px(10f)
        val normalWidth = ConvertUtils.dp2px(4f)

        val height = ConvertUtils.dp2px(4f)

        val revealWidth = ConvertUtils.dp2px(4f)

        val margin = ConvertUtils.dp2px(3f)

        /**
         * A delete refreshes only the banner pages, and the RecyclerView row only once the list is
         * empty. Any exception from
         * the removal or refresh is swallowed.
         */
        init {
            // The lambda receives the deleted page's path, and remove drops its first equal entry.
            // Rebinding while items remain keeps this holder; only an empty list needs a full
            // refresh so the row turns into the placeholder type.
            bannerAdapter.setDeleteClickAction {
                runCatching {
                    dataList.remove(it)
                    bind(dataList)
                    onUploadSelectClickListener?.onDataChanged(dataList)
                    if (dataList.isEmpty()) notifyDataSetChanged()
                }
            }
            (binding.banner as BannerViewPager<String>).let {
                it.setAdapter(bannerAdapter)
                it.setIndicatorStyle(4).setIndicatorSlideMode(4)
                it.setIndicatorHeight(it.height)
                it.setIndicatorSliderWidth(normalWidth, checkedWidth)
                it.setPageStyle(8)
                it.setRevealWidth(revealWidth)
                it.setPageMargin(margin)
                it.create()
            }
        }

        /**
         * Replaces the banner's pages with the given list.
         */
        fun bind(data: List<String>) {
            (binding.banner as BannerViewPager<String>).refreshData(data)
        }

    }

    /**
     * Shows the cover of the single selected video path.
     */
    inner class VideoViewHolder(val binding: ItemSettleinUploadVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context
        fun bind(data: String) {
            ImageLoader.showUrl(context, data, binding.uploadVideoCover)
            // The listener is replaced on every bind so it captures the current path. Deleting
            // empties the list in video mode, and notifyDataSetChanged then switches the row to
            // the placeholder.
            binding.uploadDelete.setThrottledClickListener {
                dataList.remove(data)
                onUploadSelectClickListener?.onDataChanged(dataList)
                notifyDataSetChanged()
            }
        }
    }

    inner class EmptyViewHolder(val binding: ItemSettleinUploadEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The tip text follows the mode. Tapping the row asks the listener to add media and passes
         * the mode along.
         */
        fun bind() {
            if (isLevelScreenShot) {
                binding.uploadEmptyTip.text =
                    binding.root.context.getString(R.string.upload_empty_tip_screenshot)
            } else {
                binding.uploadEmptyTip.text =
                    binding.root.context.getString(R.string.upload_empty_tip_video)
            }
            binding.root.setThrottledClickListener {
                onUploadSelectClickListener?.onAddClick(isLevelScreenShot)
            }

        }

    }
}
