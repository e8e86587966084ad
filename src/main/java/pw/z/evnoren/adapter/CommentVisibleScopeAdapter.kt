/*
 * Lists CommonItem entries as a single choice, each row showing the item value and a checked or
 * unchecked box. Assigning selectedItem redraws all rows, and each row compares its own id with
 * the selected item's id.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.ResourceIds
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.databinding.ItemCommentVisibleScopeBinding
import pw.z.imchat.bean.response.DictAllListResponse.CommonItem

/**
 * 评论可见范围选择器适配器
 */
class CommentVisibleScopeAdapter : BaseRecyclerViewAdapter<CommonItem, ItemCommentVisibleScopeBinding>() {

    var selectedItem: CommonItem? = null
        set(value) {
            field = value
            // A full redraw clears the old check and sets the new one in one step.
            notifyDataSetChanged()
        }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemCommentVisibleScopeBinding {
        return ItemCommentVisibleScopeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun bindData(holder: BaseViewHolder<ItemCommentVisibleScopeBinding>, item: CommonItem) {
        holder.binding.runCatching {
            // Matching is by id, so a different instance with the same id counts as selected. When
            // selectedItem is null, a row is checked only if its own id equals null.
            ivVisibleScopeSelected.setImageResource(
                if (item.id == selectedItem?.id) ResourceIds.Drawable2.ic_checkbox_sel else ResourceIds.Drawable2.ic_checkbox_nor
            )
            tvVisibleScope.text = item.value
        }
    }
}
