/*
 * Binds promotion banners for a BannerViewPager. Each page uses item_promotion_adapter, whose view
 * the library passes to createViewHolder. The nested ViewHolder keeps the binding so bindData can
 * reach ivBanner. bindData loads the item's imageUrl into ivBanner, and a click builds a route
 * from the whole BannerItem and navigates with the clicked view's context.
 */
package pw.z.common.feature.promotion.adapter

import android.view.View
import android.view.ViewGroup
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.R
import pw.z.common.databinding.ItemPromotionAdapterBinding
import pw.z.common.feature.promotion.bean.BannerItem
import pw.z.common.utils.RouterUtils

class PromotionBannerAdapter:BaseBannerAdapter<BannerItem>() {
    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<BannerItem> {
        // bind wraps the view the library already created from getLayoutId, so nothing is inflated
        // twice.
        val binding = ItemPromotionAdapterBinding.bind(itemView)
        return ViewHolder(binding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_promotion_adapter
    }

    override fun bindData(
        holder: BaseViewHolder<BannerItem>?,
        data: BannerItem,
        position: Int,
        pageSize: Int
    ) {
        // Holders of any other type are skipped, so neither the image nor the click is set for
        // them.
        if(holder is ViewHolder){
            val binding = holder.binding
            logDebug("PromotionBannerAdapter", "imageUrl: ${data.imageUrl}")
            ImageLoader.showUrl(binding.root.context,data.imageUrl,binding.ivBanner)
            // The listener is replaced on every bind, so a reused page navigates with the data it
            // currently shows.
            binding.ivBanner.setThrottledClickListener {
                val route = RouterUtils.createBannerRoute(data)
                RouterUtils.navigate(it.context, route)

            }

        }
    }

    class ViewHolder(val binding: ItemPromotionAdapterBinding) : BaseViewHolder<BannerItem>(binding.root)
}
