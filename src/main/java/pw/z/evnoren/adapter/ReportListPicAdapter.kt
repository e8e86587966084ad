/*
 * Shows each string item as one image row by passing it to ImageLoader.showUrl with the row's
 * image view; ReportListAdapter fills it with a report's evidence list.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.z.evnoren.databinding.ItemReportListPicBinding

class ReportListPicAdapter :
    BaseRecyclerViewAdapter<String, ItemReportListPicBinding>() {

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemReportListPicBinding = ItemReportListPicBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )

    override fun bindData(holder: BaseViewHolder<ItemReportListPicBinding>, item: String) {
        holder.binding.apply {
            // A failure inside the image call is caught here, so it does not escape bindData.
            runCatching {
                ImageLoader.showUrl(ivImage.context, item, ivImage)
            }
        }
    }


}
