/*
 * Binds each game skill entry into a row with the game icon loaded from its URL, its name, a seal
 * image chosen from the maxStandard string and a bottom divider. Each bind runs inside
 * runCatching, so a failing step skips the rest of that row's binding instead of throwing.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.AccompanySkillInfo
import pw.z.evnoren.databinding.ItemAccompanySkillBinding

class AccompanySkillsAdapter: BaseRecyclerViewAdapter<AccompanySkillInfo.GameInfo, ItemAccompanySkillBinding>() {
    override fun bindData(holder: BaseViewHolder<ItemAccompanySkillBinding>, item: AccompanySkillInfo.GameInfo) {
        holder.binding.run {
            runCatching {
                ImageLoader.showUrl(ivGameIcon.context, item.categoryFileUrl.orEmpty(), ivGameIcon)
                tvGameName.text = item.categoryName.orEmpty()
                // Only "technology", "god" and "fun" map to seal drawables; any other value, null
                // included, passes resource id 0.
                ImageLoader.showResource(
                    ivStandard.context,
                    when(item.maxStandard) {
                        "technology" -> R.drawable.ic_seal_technology
                        "god" -> R.drawable.ic_seal_god
                        "fun" -> R.drawable.ic_seal_fun
                        else -> 0
                    }, ivStandard
                )
                // The divider shows only on middle rows: with three items, only position 1 gets
                // it, and a single-item list shows none.
                viewBottomLine.isVisible = holder.bindingAdapterPosition != 0 && holder.bindingAdapterPosition != itemCount -1
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int) = ItemAccompanySkillBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

}
