/*
 * Binds user report records into list rows: reported person, description, time, type, status with
 * its colour, and any evidence pictures. Labels and colours come from ReportViewModel helpers, and
 * the evidence pictures are shown through a nested ReportListPicAdapter.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.bean.response.UserReportItem
import pw.z.evnoren.databinding.ItemReportListBinding
import pw.z.evnoren.vm.report.ReportViewModel

class ReportListAdapter :
    BaseRecyclerViewAdapter<UserReportItem, ItemReportListBinding>() {
    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemReportListBinding =
        ItemReportListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindData(holder: BaseViewHolder<ItemReportListBinding>, item: UserReportItem) {
        holder.binding.apply {
            // If a step throws, the rest of the block is skipped and the exception is caught
            // instead of reaching the RecyclerView.
            runCatching {
                // Takes the first non-null of nickname, user number and user id.
                tvReportPeopleValue.text = item.targetNickName ?: item.targetUserNo ?: item.targetUserId
                tvReportDescValue.text = item.content ?: "无"
                // createTime is converted to a Long and read as milliseconds by the formatter.
                tvReportTimeValue.text = TimeUtils.millis2String(item.createTime.toLong(), "yyyy-MM-dd HH:mm:ss")
                tvReportTypeValue.text = ReportViewModel.getOptionLabel(item.reportType)
                tvReportStatus.text = ReportViewModel.getStatusText(item.status)
                tvReportStatus.setTextColor(ReportViewModel.getStatusColor(item.status))
                rvReportMaterial.removeAllViews()
                // A non-null evidence list, even an empty one, shows the picture list with a new
                // nested adapter on each bind; only null shows the no-material text.
                item.evidenceList?.let {
                    rvReportMaterial.adapter = ReportListPicAdapter().apply { setData(it) }
                    rvReportMaterial.visibility = View.VISIBLE
                    tvReportMaterialNo.visibility = View.GONE
                } ?: run {
                    rvReportMaterial.visibility = View.GONE
                    tvReportMaterialNo.visibility = View.VISIBLE
                }
            }
        }
    }


}
