/*
 * Feeds image paths into BannerViewPager pages built from the item_upload_banner layout. Each page
 * shows its image, calls the owner's delete action from its delete button, and opens a preview
 * when tapped.
 */
package pw.z.evnoren.adapter

import android.view.View
import android.view.ViewGroup
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ItemUploadBannerBinding
import pw.z.evnoren.ui.ImagePreviewActivity

class UploadImageBannerAdapter : BaseBannerAdapter<String>() {
    /**
     * Holders of any other type are ignored.
     */
    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        (holder as? ViewBindingViewHolder)?.bind(data)
    }

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<String> {
        val binding: ItemUploadBannerBinding = ItemUploadBannerBinding.bind(itemView)
        return ViewBindingViewHolder(binding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_upload_banner
    }

    /**
     * Stays null until the owner sets it, and delete taps do nothing until then.
     */
    private var deleteClickAction: ((String) -> Unit)? = null
    fun setDeleteClickAction(deleteClickAction: ((String) -> Unit)) {
        this.deleteClickAction = deleteClickAction
    }

    inner class ViewBindingViewHolder(var viewBinding: ItemUploadBannerBinding) :
        BaseViewHolder<String>(viewBinding.root) {

        private val context = viewBinding.root.context
        fun bind(data: String) {
            ImageLoader.showUrl(context, data, viewBinding.bannerImage)
            // Listeners are replaced on every bind so they capture the current page's path.
            viewBinding.uploadDelete.setThrottledClickListener {
                deleteClickAction?.invoke(data)
            }

            viewBinding.root.setThrottledClickListener {
                // The preview gets a one-item list at index 0, so only this page's image is shown.
                ImagePreviewActivity.start(context, arrayListOf(data), 0)
            }
        }

    }
}
