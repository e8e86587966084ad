/*
 * Binds gift-wall entries into a RecyclerView by inflating one item binding per row and loading
 * each gift's showImage URL into that row's icon view through ImageLoader.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.crash.baselibrary.util.ImageLoader
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.common.feature.gift.bean.UserGiftWallResponse
import pw.z.imchat.databinding.ItemDoRoomInfoGiftWallBinding

class DoRoomInfoGiftWallAdapter :
    BaseRecyclerViewAdapter<UserGiftWallResponse.GiftItem, ItemDoRoomInfoGiftWallBinding>() {

    override fun bindData(
        holder: BaseViewHolder<ItemDoRoomInfoGiftWallBinding>,
        item: UserGiftWallResponse.GiftItem
    ) {
        with(holder.binding) {
            // Any exception thrown while starting the image load is caught and dropped, so one bad
            // entry cannot abort binding of the list.
            runCatching {
                ImageLoader.showUrl(
                    this.ivGiftIcon.context,
                    item.showImage,
                    this.ivGiftIcon
                )
            }
        }
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemDoRoomInfoGiftWallBinding {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return ItemDoRoomInfoGiftWallBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }
}
