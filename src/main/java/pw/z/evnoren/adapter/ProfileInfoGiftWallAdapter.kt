/*
 * Fills each gift wall row with one gift's icon, loaded from its image URL, and its name.
 * getViewBinding inflates the row without attaching it, because RecyclerView attaches rows itself.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.z.common.feature.gift.bean.UserGiftWallResponse
import pw.z.evnoren.databinding.ItemProfileInfoGiftWallBinding

class ProfileInfoGiftWallAdapter :
    BaseRecyclerViewAdapter<UserGiftWallResponse.GiftItem, ItemProfileInfoGiftWallBinding>() {

    override fun bindData(
        holder: BaseViewHolder<ItemProfileInfoGiftWallBinding>,
        item: UserGiftWallResponse.GiftItem
    ) {
        val binding = holder.binding
        // If loading the icon throws, the name is not set, and the row keeps the name from its
        // previous bind.
        try {
            ImageLoader.showUrl(
                binding.ivGiftIcon.context, item.showImage, binding.ivGiftIcon
            )
            binding.tvGiftName.text = item.giftName
        } catch (e: Throwable) {
            // 忽略绑定过程中的异常
        }
    }

    override fun getViewBinding(
        parent: ViewGroup, viewType: Int
    ): ItemProfileInfoGiftWallBinding {
        return ItemProfileInfoGiftWallBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }
}
