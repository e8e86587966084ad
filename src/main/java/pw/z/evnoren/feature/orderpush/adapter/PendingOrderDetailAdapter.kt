/*
 * Lists the user and SKU price rows inside one pending order, with add and remove quantity
 * buttons, a chat button on each row and a summed total. A tap on add or remove disables both
 * buttons and hands the item and its current quantity to the registered listener. The buttons come
 * back when the row is bound again, either by the full bind or by the payload bind, each of which
 * re-enables them from the item's quantity. getTotalAmount recomputes the total from the whole
 * data list each time it is called.
 */
package pw.z.evnoren.feature.orderpush.adapter

import androidx.recyclerview.widget.RecyclerView
import pw.crash.baselibrary.util.openChatWindow
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.baselibrary.ui.BaseRecyclerAdapter
import pw.z.evnoren.bean.response.Category
import pw.z.evnoren.databinding.ItemPendingOrderDetailBinding
import pw.z.evnoren.feature.orderpush.bean.UserSkuPriceOrderDto
import pw.z.imchat.util.PersonInfoHelper
import android.view.LayoutInflater
import android.view.ViewGroup

class PendingOrderDetailAdapter : BaseRecyclerAdapter<UserSkuPriceOrderDto>() {
    /**
     * Both listeners receive the item and its quantity as it was before the tap; the adapter never
     * changes the quantity itself.
     */
    private var onAddClickListener: ((UserSkuPriceOrderDto, Int) -> Unit)? = null
    private var onRemoveClickListener: ((UserSkuPriceOrderDto, Int) -> Unit)? = null

    /**
     * Sums price times quantity over every row, and a price that does not parse as a number counts
     * as 0. Example: prices "12.5" x2 and "abc" x3 give 25.0, whose string "25.0" is then passed
     * to trimTrailingZeros.
     */
    fun getTotalAmount(): String {
        return getDataList().sumOf { 
            val price = it.userCustomPrice.toDoubleOrNull() ?: 0.0
            price * it.quantity 
        }.toString().trimTrailingZeros()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val item = getItemOrNull(position) ?: return
            holder.binding.apply {
                itemInfo = item
                sexIv.setImageResource(PersonInfoHelper.getSexIconRes(item.userInfo.sex))
                // A one-element Category list is built on each bind from the row's own fields,
                // mapping categoryId to id and the row's id to goodsSkuPriceId, then handed to
                // gameInfo.
                val category = Category(
                    maxStandard = item.maxStandard,
                    categoryFileUrl = item.categoryFileUrl,
                    categoryName = item.categoryName,
                    id = item.categoryId,
                    mainUserId = item.userId,
                    goodsSkuPriceId = item.id
                )
                gameInfo.setData(arrayListOf(category))
                
                // 设置减号按钮状态
                if (item.quantity == 1) {
                    // 当数量为1时，设置减号按钮为不可用状态
                    ivRemove.isEnabled = false
                    ivRemove.alpha = 0.5f // 降低透明度表示不可用
                } else {
                    // 确保按钮恢复可用状态
                    if (!ivRemove.isEnabled) {
                        ivRemove.alpha = 1.0f
                        ivRemove.isEnabled = true
                    }
                }
                // These two lines set the final enabled state whatever the block above did. That
                // block only matters for alpha: it dims the button at quantity 1 and restores full
                // alpha when a reused row arrives with the button disabled.
                ivAdd.isEnabled = true
                ivRemove.isEnabled = item.quantity > 1
                
                // 使用防抖的点击事件，并禁用点击目标按钮
                ivAdd.setThrottledClickListener {
                    // Both buttons stay disabled until this row is bound again by either
                    // onBindViewHolder overload, so repeated taps cannot send further changes in
                    // the meantime.
                    ivAdd.isEnabled = false // 先禁用点击的按钮
                    ivRemove.isEnabled = false // 同时禁用另一个按钮，防止快速操作
                    onAddClickListener?.invoke(item, item.quantity)
                }

                ivRemove.setThrottledClickListener {
                    ivAdd.isEnabled = false
                    ivRemove.isEnabled = false // 先禁用点击的按钮
                    onRemoveClickListener?.invoke(item, item.quantity)
                }

                // The row's userId is used as the chat partner.
                ivChat.setThrottledClickListener {
                    // 打开与该用户的聊天
                    openChatWindow(it.context, item.userId)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPendingOrderDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun setOnAddClickListener(listener: (UserSkuPriceOrderDto, Int) -> Unit) {
        onAddClickListener = listener
    }

    fun setOnRemoveClickListener(listener: (UserSkuPriceOrderDto, Int) -> Unit) {
        onRemoveClickListener = listener
    }

    // 局部刷新：更新按钮状态后交给父类处理
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload bind only resets the enabled flags from the quantity, then passes the rest to
        // the base class; alpha is not touched here.
        if (holder is ViewHolder) {
            val item = getItemOrNull(position) ?: return
            // 重新启用按钮
            holder.binding.ivAdd.isEnabled = true
            holder.binding.ivRemove.isEnabled = item.quantity > 1
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    class ViewHolder(val binding: ItemPendingOrderDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
