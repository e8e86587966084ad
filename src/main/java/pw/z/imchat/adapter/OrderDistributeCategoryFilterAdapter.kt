/*
 * Shows each chosen filter as a pair of texts: the filter name and its selected value. There is no
 * click handling or selection state, and rows are built by the base adapter through getViewBinding
 * and bindData.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.imchat.bean.CategoryFilteredBean
import pw.z.imchat.databinding.ItemGameCategoryFilterBinding

class OrderDistributeCategoryFilterAdapter :
    BaseRecyclerViewAdapter<CategoryFilteredBean, ItemGameCategoryFilterBinding>() {

    override fun bindData(
        holder: BaseViewHolder<ItemGameCategoryFilterBinding>,
        item: CategoryFilteredBean
    ) {
        runCatching {
            with(holder.binding) {
                // Any exception while setting the texts is caught and ignored, leaving the row as
                // it was inflated.
                runCatching {
                    // 筛选类型/文本
                    tvShowName.text = item.filteredKey

                    // 筛选的值
                    tvDictSelect.text = item.filteredValue
                }
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemGameCategoryFilterBinding {
        return ItemGameCategoryFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
