/*
 * Shows a list of string pairs as text rows, displaying only the second value of each pair; the
 * first value is not used when binding.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.databinding.ItemReportTextBinding

class ReportCenterAdapter : BaseRecyclerViewAdapter<Pair<String, String>, ItemReportTextBinding>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemReportTextBinding =
        ItemReportTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindData(holder: BaseViewHolder<ItemReportTextBinding>, item: Pair<String, String>) {
        holder.binding.apply {
            // Any exception while setting the text is caught here, so it does not escape bindData.
            runCatching {
                tvContent.text = item.second
            }
        }
    }
}
