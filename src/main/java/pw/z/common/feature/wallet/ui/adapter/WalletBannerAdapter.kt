/*
 * Supplies wallet banners to the bannerview library. The library inflates the layout returned by
 * getLayoutId and passes the view to createViewHolder, which wraps it in a view binding. bindData
 * then loads each image and attaches a throttled click that opens the banner's route.
 */
package pw.z.common.feature.wallet.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.AppResources
import pw.z.common.databinding.ItemWalletBannerBinding
import pw.z.common.feature.promotion.bean.BannerItem
import pw.z.common.utils.RouterUtils

class WalletBannerAdapter : BaseBannerAdapter<BannerItem>() {

    override fun getLayoutId(viewType: Int): Int {
        return AppResources.LayoutIds.item_wallet_banner
    }

    class ViewHolder(val binding: ItemWalletBannerBinding)
        : BaseViewHolder<BannerItem>(binding.root)

    override fun bindData(
        holder: BaseViewHolder<BannerItem>?, data: BannerItem, position: Int, pageSize: Int
    ) {
        (holder as? ViewHolder)?.let { viewHolder ->
            val binding = viewHolder.binding

            // 加载图片
            ImageLoader.showUrl(binding.root.context, data.imageUrl, binding.ivBanner)

            // 添加防抖点击事件
            binding.ivBanner.setThrottledClickListener {
                // The route is built when clicked, from the banner captured at bind time.
                val route = RouterUtils.createBannerRoute(data)
                RouterUtils.navigate(it.context, route)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): ViewHolder {
        // bind() only attaches to the already-inflated view, so the layout must be
        // item_wallet_banner.
        val binding = ItemWalletBannerBinding.bind(itemView)
        return ViewHolder(binding)
    }
}
