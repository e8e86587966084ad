/*
 * Shows game category tabs and highlights the tab whose id equals selectCategoryId with its own
 * color, bold text and background. setDataList replaces the rows and rebuilds an id-to-image-URL
 * map that getCategoryImageUrl reads, so the lookup only knows categories from the latest list. A
 * selection change repaints rows only when force is passed.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.CategoryItem
import pw.z.evnoren.databinding.ItemHomeDispatcherTabBinding

class HomeDispatcherTabAdapter : BaseRecyclerViewAdapter<CategoryItem,
    ItemHomeDispatcherTabBinding>() {

    /**
     * Starts empty, so no tab is highlighted unless some category id is itself empty.
     */
    var selectCategoryId: String = ""
        private set

    /**
     * Keyed by category id; if an id repeats, the later item's fileUrl wins.
     */
    private val gameUrlMap =
        ArrayMap<String, String>()

    /**
     * Returns null for an id that was not in the last list passed to setDataList.
     */
    fun getCategoryImageUrl(categoryId: String): String? {
        return gameUrlMap.get(categoryId)
    }

    fun setDataList(dataList: List<CategoryItem>) {
        setData(dataList)
        gameUrlMap.clear()
        dataList.forEach {
            gameUrlMap[it.id] = it.fileUrl
        }
    }


    /**
     * Without force the new id is stored but bound rows keep their old look until rebound, so the
     * caller must refresh them or pass true.
     */
    fun setSelectCategoryId(categoryId: String, force: Boolean = false) {
        selectCategoryId = categoryId
        if (force) {
            notifyDataSetChanged()
        }
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int,
    ): ItemHomeDispatcherTabBinding {
        return ItemHomeDispatcherTabBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }


    override fun bindData(
        holder: BaseViewHolder<ItemHomeDispatcherTabBinding>,
        item: CategoryItem,
    ) {
        runCatching {
            with(holder.binding) {
                // Qualified with the adapter name so the comparison reads the adapter property
                // from inside the binding scope.
                val isSelect = item.id == this@HomeDispatcherTabAdapter.selectCategoryId
                tvTab.text = item.categoryName
                val chineseTextColor = if (isSelect) ContextCompat.getColor(
                    Utils.getApp(),
                    R.color.color_8C7DFC
                ) else ContextCompat.getColor(
                    Utils.getApp(),
                    R.color.color_40_010101
                )
                tvTab.setTextColor(chineseTextColor)
                tvTab.paint.setFakeBoldText(isSelect)
                tvTab.setBackgroundResource(if (isSelect) R.drawable.bg_item_dispatcher_tab_selected else R.drawable.bg_item_dispatcher_tab_normal)
            }

        }

    }
}
