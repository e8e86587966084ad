/*
 * Fills recommendation rows from UserRecord items, showing the avatar URL as a circular image and
 * the nickname beneath it. Rows have no click handling.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.crash.baselibrary.util.ImageLoader
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.bean.response.UserRecord
import pw.z.evnoren.databinding.ItemChannelHomeRecommendBinding

/**
 * 首页推荐
 */
class ChannelHomeRecommendAdapter : BaseRecyclerViewAdapter<UserRecord, ItemChannelHomeRecommendBinding>() {

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemChannelHomeRecommendBinding {
        return ItemChannelHomeRecommendBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun bindData(holder: BaseViewHolder<ItemChannelHomeRecommendBinding>, item: UserRecord) {
        // Any exception thrown while binding is caught and dropped, which can leave the row with
        // stale content from a recycled view.
        holder.binding.runCatching {
            ImageLoader.showUrlCircle(avatar.context,item.avatar,avatar)
            nickname.text = item.nickName
        }
    }
}
