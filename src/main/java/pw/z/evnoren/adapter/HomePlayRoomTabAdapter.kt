/*
 * Shows play room category tabs and highlights the tab whose id matches selectPlayRoomTypeId with
 * color, bold text and a selected background. setDataList passes the list straight to the base
 * adapter, and setSelectPlayRoomTypeId stores the choice, redrawing all rows only when force is
 * true.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.PlayRoomTabItem
import pw.z.evnoren.databinding.ItemHomePlayTabBinding

class HomePlayRoomTabAdapter : BaseRecyclerViewAdapter<PlayRoomTabItem,
    ItemHomePlayTabBinding>() {

    /**
     * Starts empty and changes only through setSelectPlayRoomTypeId.
     */
    var selectPlayRoomTypeId: String = ""
        private set

    fun setDataList(dataList: List<PlayRoomTabItem>) {
        setData(dataList)
    }


    /**
     * Without force the new selection appears only as rows get rebound.
     */
    fun setSelectPlayRoomTypeId(roomId: String, force: Boolean = false) {
        selectPlayRoomTypeId = roomId
        if (force) {
            notifyDataSetChanged()
        }
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int,
    ): ItemHomePlayTabBinding {
        return ItemHomePlayTabBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }


    override fun bindData(
        holder: BaseViewHolder<ItemHomePlayTabBinding>,
        item: PlayRoomTabItem,
    ) {
        runCatching {
            with(holder.binding) {
                val isSelect = item.id == selectPlayRoomTypeId
                tvTab.text = item.moduleName
                val chineseTextColor = if (isSelect) ContextCompat.getColor(
                    Utils.getApp(),
                    R.color.color_8C7DFC
                ) else ContextCompat.getColor(
                    Utils.getApp(),
                    R.color.color_40_010101
                )
                tvTab.setTextColor(chineseTextColor)
                tvTab.paint.setFakeBoldText(isSelect)
                // Unselected tabs use the dispatcher tab's normal background, so both tab strips
                // share the same unselected look.
                tvTab.setBackgroundResource(if (isSelect) R.drawable.bg_item_play_room_tab_selected else R.drawable.bg_item_dispatcher_tab_normal)
            }

        }

    }
}
