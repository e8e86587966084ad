/*
 * Lists game categories for single selection during settle-in. The full list is loaded once from
 * MMKV JSON, and the shown list is filtered by category type. The selection lives in each
 * CategoryItem's isSelected flag, not in the adapter. A tap clears the flag on every shown item,
 * sets it on the tapped one, calls the click action and redraws. findSelectedItem then reads the
 * flag back from the shown items.
 */
package pw.z.evnoren.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.tencent.mmkv.MMKV
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.CategoryItem
import pw.z.evnoren.databinding.ItemSettelinGameSelectBinding

class SettleInGameSelectAdapter : RecyclerView.Adapter<SettleInGameSelectAdapter.ViewHolder>() {

    /**
     * Full category list from storage; showCurrentCategory filters it into data, and the two lists
     * share the same item objects.
     */
    private val allData = mutableListOf<CategoryItem>()
    private val data = mutableListOf<CategoryItem>()
    private var itemClickAction: ((CategoryItem) -> Unit)? = null

    /**
     * Only the shown items are searched, so a selected item hidden by the current filter is not
     * returned.
     */
    fun findSelectedItem(): CategoryItem? {
        return this.data.firstOrNull { it.isSelected }
    }

    init {
        allData.clear()
        // The "[]" default makes a missing key parse to an empty list, and a null parse result
        // also falls back to empty.
        allData.addAll(GsonUtils.fromJson<List<CategoryItem>>(MMKV.defaultMMKV().getString("key_all_categories","[]"), CategoryListTypeToken().type)?: mutableListOf())
        data.addAll(allData)
    }

    fun setItemClickAction(action: (CategoryItem) -> Unit) {
        this.itemClickAction = action
    }

    /**
     * An empty tag shows every category and keeps their selection flags. Any other tag shows only
     * items whose categoryType equals it and clears the flags on those items. For example, tag "A"
     * over types [A, B, A] shows two items, both unselected.
     */
    fun showCurrentCategory(tag: String) {
        data.clear()
        if (TextUtils.isEmpty(tag)) {
            data.addAll(allData)
        }else{
            val list = mutableListOf<CategoryItem>()
            allData.forEach {
                if (TextUtils.equals(it.categoryType, tag)) {
                    list.add(it)
                }
            }
            list.forEach {
                it.isSelected = false
            }
            data.addAll(list)
        }

        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = data.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so the layout's root params are not resolved against the
        // RecyclerView.
        return ViewHolder(
            ItemSettelinGameSelectBinding.inflate(LayoutInflater.from(parent.context), null, false)
        )
    }

    inner class ViewHolder(val binding: ItemSettelinGameSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context get() = binding.root.context

        fun bindData(item: CategoryItem) {
            val selected = item.isSelected
            ImageLoader.showUrlCircle(context, item.fileUrl, binding.tabIcon)
            binding.tabName.text = item.categoryName
            binding.tabName.setTextColor(context.getColor(if (selected) R.color.white else R.color.color_2F2406))
            binding.tabName.background = if (selected) ResourceUtils.getDrawable(R.drawable.shape_category_tab_name_sel) else null

            binding.root.setThrottledClickListener {
                // Clearing every shown item before setting the tapped one keeps at most one shown
                // item selected. The action runs before the redraw.
                this@SettleInGameSelectAdapter.data.forEach { it.isSelected = false }
                item.isSelected = true
                itemClickAction?.invoke(item)
                notifyDataSetChanged()
            }
        }
    }
}
