/*
 * Shows a banner of BannerItem pages, each with its image loaded from a URL with disk caching. A
 * tap records a home-page banner click and then navigates to a route built from the item.
 * createViewHolder wraps the inflated view in a ViewBindingViewHolder, and bindData relies on
 * getting that holder type back to reach the image view.
 */
package pw.z.evnoren.adapter

import android.view.View
import android.view.ViewGroup
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.common.feature.promotion.bean.BannerItem
import pw.z.common.utils.RouterUtils
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ItemRecommendBannerBinding
import app.device.EventTracker

class DtRecommendBannerAdapter : BaseBannerAdapter<BannerItem>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_recommend_banner

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int,
    ): BaseViewHolder<BannerItem> {
        val viewBinding = ItemRecommendBannerBinding.bind(itemView)
        return ViewBindingViewHolder(viewBinding)
    }

    override fun bindData(
        holder: BaseViewHolder<BannerItem>,
        data: BannerItem,
        position: Int,
        pageSize: Int,
    ) {
        val context = holder.itemView.context
        // A holder of any other type is skipped entirely, so its page gets no image and no click
        // handler.
        if (holder is ViewBindingViewHolder) {
            val viewBinding = holder.viewBinding
            ImageLoader.showUrlDiskCached(
                context,
                data.imageUrl,
                viewBinding.bannerImage,
            )
            viewBinding.root.setOnClickListener {
                // Any exception from tracking, route building or navigation is swallowed. Tracking
                // runs first in the same block, so if tracking throws, navigation is skipped as
                // well.
                runCatching {
                    EventTracker.trackClick(
                        EventPage.HOME, EventClick.BANNER_CLICK,
                        mapOf(
                            "banner_id" to data.id,
                            "banner_name" to data.title,
                            "banner_type" to data.linkType,
                        ),
                    )
                    val router = RouterUtils.createBannerRoute(data)
                    RouterUtils.navigate(context, router)
                }
            }
        }
    }

    class ViewBindingViewHolder(var viewBinding: ItemRecommendBannerBinding) : BaseViewHolder<BannerItem>(viewBinding.root)
}
