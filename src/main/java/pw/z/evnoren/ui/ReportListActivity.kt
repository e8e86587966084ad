/*
 * Shows the user's report list as spaced cards and an empty placeholder when there are none. main
 * wires the back button, attaches the adapter and a spacing decoration, registers the observer and
 * only then asks the view model to load. Each successful result replaces the adapter data and
 * recomputes the placeholder's visibility.
 */
package pw.z.evnoren.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.adapter.ReportListAdapter
import pw.z.evnoren.databinding.ActivityReportListBinding
import pw.z.evnoren.vm.report.ReportViewModel

/**
 * 上报列表页
 */
class ReportListActivity : BaseActivity<ActivityReportListBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivityFromContext(ReportListActivity::class.java)
        }
    }

    private val viewModel: ReportViewModel by viewModels()
    private val reportListAdapter = ReportListAdapter()

    @SuppressLint("ClickableViewAccessibility")
    private fun notifyEmptyViewChanged() {
        // Visible only when the adapter holds no items; it is rerun after every successful load so
        // it follows the latest data.
        binding.layoutEmpty.root.isVisible = reportListAdapter.dataList.isEmpty()
        // 防止穿透
        binding.layoutEmpty.root.setOnTouchListener { _, _ -> true }
    }

    override fun main(savedInstanceState: Bundle?) {
        binding.ivBack.setThrottledClickListener {
            finish()
        }
        binding.rvList.adapter = reportListAdapter
        binding.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Converted to pixels once when the decoration is built. Neighbouring cards each add
            // 6.5dp, so the gap between two cards is 13dp, the same as the side margins.
            private val horSpace = ConvertUtils.dp2px(13f)
            private val verOutSpace = ConvertUtils.dp2px(19f)
            private val verInnerSpace = ConvertUtils.dp2px(6.5f)
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val pos = parent.getChildAdapterPosition(view)
                val total = parent.adapter?.itemCount ?: 0
                outRect.left = horSpace
                outRect.right = horSpace
                when {
                    // The first branch wins for a single item, because position 0 is also the
                    // last, so it gets 19dp above but only 6.5dp below.
                    pos == 0 -> {
                        outRect.top = verOutSpace
                        outRect.bottom = verInnerSpace
                    }
                    pos == total - 1 -> {
                        outRect.top = verInnerSpace
                        outRect.bottom = verOutSpace
                    }
                    else -> {
                        // 中间项
                        outRect.top = verInnerSpace
                        outRect.bottom = verInnerSpace
                    }
                }
            }
        })
        // Registered before the request below, and tied to this activity's lifecycle, so the
        // loaded list reaches the adapter.
        viewModel.liveUserReportList.observe(this) {
            if (it is NetResult.Success) {
                reportListAdapter.setData(it.data)
                notifyEmptyViewChanged()
            }
            if (it is NetResult.Failure) {
                it.exception
            }
        }
        viewModel.getUserReportList()
    }

    override fun initViewBinding(): ActivityReportListBinding {
        return ActivityReportListBinding.inflate(layoutInflater)
    }
}
