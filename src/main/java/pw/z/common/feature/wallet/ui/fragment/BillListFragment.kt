/*
 * Shows a paged list of bill records for one bill type, with data from BillViewModel and paging
 * driven by a refresh/load-more layout. main reads billType and requestType from the arguments,
 * then sets up the view, observers and listeners before the first load. The view model answers
 * through two LiveData streams: loadState closes the refresh and load-more indicators, and
 * billDetails replaces the list on page 1 or appends on later pages. startTime and endTime hold
 * the current time filter, so refreshes and load-more calls reuse it; autoRefresh sets them and
 * starts the layout's refresh, whose listener reloads with them.
 */
package pw.z.common.feature.wallet.ui.fragment

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import loadstate.LoadState
import pw.crash.baselibrary.util.isDebugMode
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.z.common.databinding.FragmentBillListBinding
import pw.z.common.feature.wallet.bean.response.BillDetailsResponse
import pw.z.common.feature.wallet.ui.adapter.BillAdapter
import pw.z.common.feature.wallet.vm.BillViewModel

/**
 * @description : 账单列表Fragment
 */
class BillListFragment :
    BaseFragment<FragmentBillListBinding>() {

    private val viewModel: BillViewModel by viewModels()
    private val billAdapter by lazy { BillAdapter() }

    // 账单类型
    private var billType: Int = 0
    /**
     * Defaults match those used when reading the arguments, so a fragment built without
     * newInstance loads with type 0 and request type 1.
     */
    private var requestType: Int = 1
    private var startTime: Long? = null
    private var endTime: Long? = null

    companion object {
        const val TAG = "BillListFragment"
        private const val ARG_BILL_TYPE = "bill_type"

        /**
         * Both values go into arguments under the keys main reads back, so they survive fragment
         * recreation.
         */
        fun newInstance(billType: Int, requestType: Int): BillListFragment {
            return BillListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_BILL_TYPE, billType)
                    putInt("request_bill_type", requestType)
                }
            }
        }
    }

    override fun main(view: View, bundle: Bundle?) {
        arguments?.let {
            billType = it.getInt(ARG_BILL_TYPE, 0)
            requestType = it.getInt("request_bill_type", 1)
        }

        // Observers are registered before the first loadData so its results reach the list; the
        // first load passes null bounds unless autoRefresh set them earlier.
        initView()
        initViewModel()
        initListener()
        loadData(startTime, endTime)
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = billAdapter
        billAdapter.billType = billType
    }

    private fun initViewModel() {
        // 观察加载状态
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            handleLoadState(state)
        }

        // 观察账单数据
        viewModel.billDetails.observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetResult.Success -> {
                    handleBillList(result.data)
                }

                is NetResult.Failure -> {
                    handleError(result.exception)
                }

                else -> {
                }
            }
        }
    }

    private fun handleLoadState(state: LoadState) {
        if (isDebugMode()) {
            LogUtils.iTag(TAG, "handleLoadState: $state")
        }
        // The layout's spinners are closed here, not in the data handler, so Loaded and Error each
        // close the header on refresh and the footer otherwise.
        when (state) {
            is LoadState.Idle -> hideLoading()
            is LoadState.LoadingMore -> showLoading()
            is LoadState.Refreshing -> {}
            is LoadState.Initial -> {} // 初始状态，不做任何操作
            is LoadState.Loaded -> {
                hideLoading()
                if (state.isRefresh) {
                    binding.swipeRefresh.finishRefresh()
                } else {
                    binding.swipeRefresh.finishLoadMore()
                }
                // When hasMore is false the footer is marked as having no more data, which stops
                // further load-more calls until resetNoMoreData.
                if (!state.hasMore) {
                    binding.swipeRefresh.finishLoadMoreWithNoMoreData()
                }
            }

            is LoadState.Error -> {
                hideLoading()
                if (state.isRefresh) {
                    // Passing false closes the indicator as a failed load.
                    binding.swipeRefresh.finishRefresh(false)
                } else {
                    binding.swipeRefresh.finishLoadMore(false)
                }
            }

            is LoadState.NoMoreData -> {
                binding.swipeRefresh.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun handleBillList(response: BillDetailsResponse) {
        // Null records are treated as an empty page.
        val newList = response.records ?: emptyList()
        // 第一页且列表为空时显示空提示
        if (response.pageNo.toInt() == 1) {
            if (newList.isEmpty()) {
                showEmptyView()
                return
            }
        }
        hideEmptyView()

        if (response.pageNo.toInt() == 1) {
            billAdapter.setData(newList)
        } else {
            billAdapter.addData(newList)
        }

    }

    private fun handleError(e: Throwable) {
        // Only a failure on page 1 shows the empty view; a failed later page keeps the rows
        // already shown, and its footer is closed through the Error load state.
        when (viewModel.currentPage) {
            1 -> {
                // 首次加载失败显示空状态
                showEmptyView()
            }
        }
    }

    private fun initListener() {
        binding.swipeRefresh.setOnRefreshListener {
            // 重置SmartRefreshLayout的底部加载状态
            binding.swipeRefresh.resetNoMoreData()
            // Reuses the stored bounds, so a manual pull keeps the current time filter.
            loadData(startTime, endTime, true)
        }
        binding.swipeRefresh.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    /**
     * Storing the bounds here lets later load-more calls page through the same range.
     */
    private fun loadData(startTime: Long? = null, endTime: Long? = null, isRefresh: Boolean = true) {
        this.startTime = startTime
        this.endTime = endTime
        if (startTime != null && endTime != null && isDebugMode()) {
            val format = "yyyy-MM-dd HH:mm:ss"
            LogUtils.dTag(TAG, "startTime: ${DateFormat.format(format, startTime)}, endTime: ${DateFormat.format(format, endTime)}")
        }
        viewModel.loadData(requestType, billType, startTime, endTime, isRefresh)
    }

    private fun loadMoreData() {
        // The view model tracks the page number; this only resends the same type and time filter.
        viewModel.loadMoreData(requestType, billType, startTime, endTime)
    }

    private fun showEmptyView() {
        binding.emptyView.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun hideEmptyView() {
        binding.emptyView.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViewBinding(): FragmentBillListBinding {
        return FragmentBillListBinding.inflate(layoutInflater)
    }

    fun autoRefresh(startTime: Long? = null, endTime: Long? = null) {
        if (isDebugMode()) {
            LogUtils.iTag(TAG, "autoRefresh startTime: $startTime, endTime: $endTime")
        }
        this.startTime = startTime
        this.endTime = endTime
        // Any exception while starting the refresh is swallowed, so the new bounds are still
        // stored for the next load.
        kotlin.runCatching {
            binding.swipeRefresh.autoRefresh()
        }
    }
}
