/*
 * Lists mic-muted users as rows of avatar and nickname whose button passes the row's current
 * position and item to onUnMuteClick. The base adapter drives inflation and binding.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.response.MicMuteUser
import pw.z.imchat.databinding.ItemMicMuteBinding

class MicMuteListAdapter(
    private val onUnMuteClick: (Int, MicMuteUser) -> Unit
) : BaseRecyclerViewAdapter<MicMuteUser, ItemMicMuteBinding>() {

    override fun bindData(
        holder: BaseViewHolder<ItemMicMuteBinding>,
        item: MicMuteUser
    ) {
        runCatching {
            with(holder.binding) {
                // This catches binding failures, so one bad item leaves its row partly filled
                // without crashing the list. A null avatar or nickname is replaced by an empty
                // string.
                runCatching {
                    // 加载头像
                    ImageLoader.showUrl(ivAvatar.context, item.avatar ?: "", ivAvatar)

                    // 设置昵称
                    tvNickname.text = item.nickName ?: ""

                    // 解禁按钮
                    tvCancelQueue.setThrottledClickListener {
                        // The position is read at click time rather than captured at bind time, so
                        // a row that has moved reports where it is now. If the item lookup yields
                        // nothing, the callback is skipped.
                        val safeAdapterPosition = holder.bindingAdapterPosition
                        val currentItem = getItemOrNull(safeAdapterPosition) ?: return@setThrottledClickListener
                        onUnMuteClick(safeAdapterPosition, currentItem)
                    }
                }
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemMicMuteBinding {
        return ItemMicMuteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
