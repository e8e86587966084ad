/*
 * Binds each PersonCategoryItem row with its icon, its name and an accept-orders switch that is
 * checked only when receiveStatus equals 1. Toggles made by the user are passed to the
 * onSwitchChanged callback along with the current adapter position and the item found at that
 * position. The adapter does not change receiveStatus itself. Payload rebinds only set the switch
 * state again from the item.
 */
package pw.z.evnoren.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.isDebugMode
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.databinding.ItemOrderAcceptGameBinding
import pw.z.imchat.bean.PersonCategoryItem

/**
 * 接单页 接单游戏列表
 */
class OrderAcceptGamesAdapter(private val onSwitchChanged: (position: Int, item: PersonCategoryItem, newState: Boolean) -> Unit) :
    BaseRecyclerViewAdapter<PersonCategoryItem, ItemOrderAcceptGameBinding>() {
    @SuppressLint("ClickableViewAccessibility")
    override fun bindData(
        holder: BaseViewHolder<ItemOrderAcceptGameBinding>,
        item: PersonCategoryItem
    ) {
        val binding = holder.binding
        runCatching {
            ImageLoader.showUrl(binding.ivGameIcon.context, item.categoryFileUrl.toString(), binding.ivGameIcon)
            binding.tvGameName.text = item.categoryName
            // Setting isChecked can fire the listener left from this holder's previous binding.
            // The isPressed guard below drops that call.
            binding.switchAcceptOrders.isChecked = item.receiveStatus == 1
            binding.switchAcceptOrders.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isDebugMode()) {
                    LogUtils.dTag(
                        "AcceptOrdersGamesActivity",
                        "OnCheckedChangeListener() buttonView.isPressed = " + buttonView.isPressed
                    )
                }
                // Only react to changes made by the user, not programmatic ones
                if (buttonView.isPressed) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it follows later moves. The item is fetched again at that position, and the
                    // callback runs only when getItemOrNull returns something.
                    val index = holder.bindingAdapterPosition
                    val getItem = getItemOrNull(index)
                    if (getItem != null)
                        onSwitchChanged(index, getItem, isChecked)
                }
            }
        }
    }

    override fun bindDataPayloads(
        holder: BaseViewHolder<ItemOrderAcceptGameBinding>,
        item: PersonCategoryItem,
        payloads: List<Any>
    ) {
        holder.binding.apply {
            runCatching {
                // Changing isChecked here fires the attached listener, but isPressed is false, so
                // onSwitchChanged is not called again.
                switchAcceptOrders.isChecked = item.receiveStatus == 1
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row view itself.
     */
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemOrderAcceptGameBinding {
        return ItemOrderAcceptGameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
