/*
 * Displays a list of Category items as rows, each showing the category image, name and an optional
 * level label. The adapter keeps its own list, filled only through setData, and each ViewHolder
 * binds one Category by pushing its fields into the inflated row binding.
 */
package pw.z.evnoren.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pw.crash.baselibrary.util.ImageLoader
import pw.z.evnoren.bean.response.Category
import pw.z.evnoren.databinding.ItemRecommendGameInfoBinding
import pw.z.imchat.vm.OrderDistributeViewModel

class RecommendGameInfoAdapter :
    RecyclerView.Adapter<RecommendGameInfoAdapter.RecommendGameInfoViewHolder>() {

    /**
     * Owned copy of the rows; setData replaces its contents rather than keeping the caller's list,
     * so later edits to that list are not shown.
     */
    private val data: MutableList<Category> = mutableListOf()

    override fun getItemCount(): Int = data.size

    fun setData(data: List<Category>) {
        this.data.clear()
        this.data.addAll(data)
        // Every row is rebound, because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecommendGameInfoViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendGameInfoViewHolder {
        val viewBinding: ItemRecommendGameInfoBinding =
            ItemRecommendGameInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendGameInfoViewHolder(viewBinding)
    }


    class RecommendGameInfoViewHolder(val viewBinding: ItemRecommendGameInfoBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Taken once from the row view and reused by every bind of this holder.
         */
        private val context: Context = viewBinding.root.context

        fun bind(item: Category) {
            ImageLoader.showUrl(
                context,
                item.categoryFileUrl,
                viewBinding.gameIcon
            )
            // A null name becomes empty text, so a recycled row never keeps the previous item's
            // name.
            viewBinding.gameInfoTv.text = item.categoryName.orEmpty()
            val label = OrderDistributeViewModel.categoryLabel(item.maxStandard.orEmpty())
            viewBinding.tvGameLevel.text = label
            // Level and its separator line are only shown when there is a level label
            viewBinding.tvGameLevel.isVisible = label.isNotEmpty()
            viewBinding.tvGameLine.isVisible = label.isNotEmpty()
        }
    }

}
