/*
 * Shows mic-banned users as rows of avatar and nickname, each with a button that hands the row's
 * current position and item to onUnBanClick. The base adapter owns the item list and calls
 * getViewBinding and bindData for each row.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.response.MicBanListResponse
import pw.z.imchat.databinding.ItemMicBanBinding

class MicBanListAdapter(
    private val onUnBanClick: (Int, MicBanListResponse.MicBanUser) -> Unit
) : BaseRecyclerViewAdapter<MicBanListResponse.MicBanUser, ItemMicBanBinding>() {

    override fun bindData(
        holder: BaseViewHolder<ItemMicBanBinding>,
        item: MicBanListResponse.MicBanUser
    ) {
        // The nested runCatching blocks swallow any exception from binding. A failure leaves the
        // row partly filled instead of crashing the list.
        runCatching {
            with(holder.binding) {
                runCatching {
                    // 加载头像
                    ImageLoader.showUrl(ivAvatar.context, item.avatar ?: "", ivAvatar)

                    // 设置昵称
                    tvNickname.text = item.nickName ?: ""

                    // 解禁按钮
                    tvCancelQueue.setThrottledClickListener {
                        // The position is read when the button is clicked, not when the row is
                        // bound, because rows can shift after binding. The item is then fetched
                        // again, and if none comes back the click is ignored.
                        val safeAdapterPosition = holder.bindingAdapterPosition
                        val currentItem = getItemOrNull(safeAdapterPosition) ?: return@setThrottledClickListener
                        onUnBanClick(safeAdapterPosition, currentItem)
                    }
                }
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemMicBanBinding {
        return ItemMicBanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
