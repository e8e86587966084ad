/*
 * Renders game category tabs and highlights the one whose adapter position equals
 * selectedPosition. The highlighted tab shows its indicator and bold, darker text, while the other
 * tabs hide the indicator and use lighter text. Callers move the highlight through
 * setSelectedPosition, which rebinds every row so the old tab is restyled in the same pass.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.imchat.Resources2
import pw.z.imchat.bean.response.MicDownGameItem
import pw.z.imchat.databinding.ItemMicDownPlaymateTabBinding

class MicDownPlaymateTabAdapter : BaseRecyclerViewAdapter<MicDownGameItem, ItemMicDownPlaymateTabBinding>() {

    companion object {
        private const val TAG = "MicDownPlaymateTabAdapter"
    }

    /**
     * Starts at -1, which no bound row's position matches, so no tab is highlighted until
     * setSelectedPosition is called.
     */
    private var selectedPosition: Int = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinding every row resets the previously selected tab as well as styling the new one.
        notifyDataSetChanged()
    }

    override fun bindData(holder: BaseViewHolder<ItemMicDownPlaymateTabBinding>, item: MicDownGameItem) {
        runCatching {
            with(holder.binding) {
                runCatching {
                    val isSelected = holder.bindingAdapterPosition == selectedPosition

                    // 指示条
                    ivIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE

                    // 游戏名称
                    tvGameName.text = item.categoryName

                    // 字体样式
                    tvGameName.paint.isFakeBoldText = isSelected
                    // A Float assigned to textSize is in sp. For example, selecting tab 2 makes it
                    // 15 sp while tabs 0 and 1 go back to 13 sp. The colour is resolved through
                    // the application context from Utils.
                    tvGameName.textSize = if (isSelected) 15f else 13f
                    tvGameName.setTextColor(
                        ContextCompat.getColor(
                            Utils.getApp(),
                            if (isSelected) Resources2.Color.color_010101 else Resources2.Color.color_60_010101
                        )
                    )
                }
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemMicDownPlaymateTabBinding {
        return ItemMicDownPlaymateTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
