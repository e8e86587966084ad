/*
 * Manages a selectable list of contact rows for a block list, where each row shows an avatar, a
 * nickname and either a check mark or a remove button. Selection lives on each item's isSelected
 * flag, and the two mode switches change those flags and then redraw every row. bindData reads
 * both the mode and the flags, so setting selectModel or allSelect is enough to refresh what the
 * user sees.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ItemBlackListBinding

class BlackListAdapter :
    BaseRecyclerViewAdapter<ContactItemBean, ItemBlackListBinding>() {

    /**
     * Turning select mode off clears every item's selection, so re-entering the mode starts with
     * nothing checked.
     */
    var selectModel: Boolean = false
        set(value) {
            field = value
            if (!value) {
                dataList.forEach { it.isSelected = false }
            }
            notifyDataSetChanged()
        }

    /**
     * Setting this marks every item as selected or not; it does not change selectModel.
     */
    var allSelect: Boolean = false
        set(value) {
            field = value
            dataList.forEach { it.isSelected = value }
            notifyDataSetChanged()
        }

    var onRemoveClickListener: ((pos:Int, itemData: ContactItemBean) -> Unit)? = null

    /**
     * Computed on each read from the items' flags, so it reflects single taps as well as
     * allSelect.
     */
    val allSelectItems: List<ContactItemBean> get() = dataList.filter { it.isSelected }



    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemBlackListBinding {
        return ItemBlackListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindData(
        holder: BaseViewHolder<ItemBlackListBinding>,
        item: ContactItemBean
    ) {

       // The check mark and the remove button are shown in opposite modes: in select mode only the
       // check mark appears, otherwise only the remove button.
       holder.binding.runCatching {
           //黑名单选择框
           ivBlackCheck.isVisible = selectModel
           ivBlackCheck.setImageResource(if (item.isSelected) R.drawable.ic_black_selected else R.drawable.ic_black_normal)


           ImageLoader.showUrl(ivBlackAvatar.context, item.avatarUrl, ivBlackAvatar)
           tvBlackRemove.isVisible = !selectModel

           //昵称
           tvBlackName.text = item.nickName
           tvBlackRemove.setThrottledClickListener {
               // The position is read when the click happens, not at bind time, so it follows rows
               // that moved; a position with no item skips the callback.
               val pos = holder.bindingAdapterPosition
               getItemOrNull(pos)?.let { data ->
                   onRemoveClickListener?.invoke(pos, data)
               }

           }
       }
    }
}
