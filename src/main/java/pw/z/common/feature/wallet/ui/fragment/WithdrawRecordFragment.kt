/*
 * Shows a paged, refreshable list of withdrawal records, filtered by a tab type read from the
 * fragment arguments. The pull-to-refresh and load-more listeners ask the view model for the first
 * or next page, passing no type, 1 or 2 depending on the tab. The view model reports progress
 * through loadState and pages through withdrawPageLiveData. Load states close the refresh or
 * load-more animation, and page results either replace the adapter's rows (page 1), append to them
 * (later pages) or show the empty view.
 */
package pw.z.common.feature.wallet.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import loadstate.LoadState
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.isDebugMode
import pw.z.common.databinding.FragmentBillListBinding
import pw.z.common.feature.wallet.bean.response.WithdrawDetailsResponse
import pw.z.common.feature.wallet.ui.adapter.WithdrawRecordAdapter
import pw.z.common.feature.wallet.vm.WithdrawVM

/**
 * 提现记录
 */
class WithdrawRecordFragment : BaseFragment<FragmentBillListBinding>() {

    private val viewModel: WithdrawVM by viewModels()

    private val withdrawRecordAdapter by lazy { WithdrawRecordAdapter() }

    /**
     * Tab type taken from the arguments and also copied into the adapter. A value other than the
     * three TAB constants makes loadData and loadMoreData do nothing.
     */
    private var billType: Int = 0

    companion object {
        private const val ARG_BILL_TYPE = "withdraw_type"

        const val TAB_ALL = 0
        const val TAB_D_COIN = 1
        const val TAB_CHARM_COIN = 2

        /**
         * The type is stored in the arguments rather than a field, so it is still there when main
         * reads it back after the fragment is recreated.
         */
        fun newInstance(billType: Int): WithdrawRecordFragment {
            val fragment = WithdrawRecordFragment()
            val args = Bundle()
            args.putInt(ARG_BILL_TYPE, billType)
            fragment.arguments = args
            return fragment
        }

        const val TAG = "BillListFragment"
    }

    override fun initViewBinding() = FragmentBillListBinding.inflate(layoutInflater)

    override fun main(view: View, savedInstanceState: Bundle?) {
        // When the arguments or the key are missing, billType stays TAB_ALL.
        arguments?.let {
            billType = it.getInt(ARG_BILL_TYPE, TAB_ALL)
        }

        // The listeners are registered before initData, so the refresh that autoRefresh starts
        // reaches the refresh listener and loads page 1.
        initView()
        initViewModel()
        initListener()
        initData()
    }

    private fun initView() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = withdrawRecordAdapter

            withdrawRecordAdapter.billType = billType
        }
    }

    private fun initViewModel() {
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            handleLoadState(state)
        }

        // A result that is neither Success nor Failure is ignored.
        viewModel.withdrawPageLiveData.observe(viewLifecycleOwner) { result ->
            if (result is NetResult.Success) {
                handleRecordList(result.data)
            }
            if (result is NetResult.Failure) {
                handleError(result.exception)
            }
        }
    }

    private fun handleLoadState(state: LoadState) {
        if (isDebugMode()) {
            LogUtils.iTag("BillListFragment", "handleLoadState: $state")
        }

        // Refreshing and LoadingMore leave the view unchanged.
        when (state) {
            is LoadState.Idle -> hideLoading()
            is LoadState.Loading -> showLoading()
            is LoadState.Refreshing -> {}
            is LoadState.LoadingMore -> {}
            is LoadState.Loaded -> {
                hideLoading()
                if (state.isRefresh) {
                    binding.swipeRefresh.finishRefresh()
                } else {
                    binding.swipeRefresh.finishLoadMore()
                }
                // For example, a Loaded state for page 3 with hasMore false first ends the
                // load-more animation. It then blocks further load-more until a refresh calls
                // resetNoMoreData.
                if (!state.hasMore) {
                    binding.swipeRefresh.finishLoadMoreWithNoMoreData()
                }
            }

            is LoadState.Error -> {
                hideLoading()
                if (state.isRefresh) {
                    // Passing false marks the refresh or load-more attempt as failed instead of
                    // successful.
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

    private fun handleRecordList(response: WithdrawDetailsResponse) {
        // A null record list is treated as an empty page.
        val records = response.records ?: emptyList()
        // Only an empty first page shows the empty view. An empty later page hides it, keeps the
        // existing rows and appends nothing.
        if (response.pageNo == 1 && records.isEmpty()) {
            showEmptyView()
        } else {
            hideEmptyView()
            if (response.pageNo == 1) {
                withdrawRecordAdapter.setData(records)
            } else {
                withdrawRecordAdapter.addData(records)
            }
        }
    }

    private fun handleError(e: Throwable) {
        // Only a failure on the first page replaces the list with the empty view. After a later
        // page fails, the rows already shown stay visible.
        if (viewModel.currentPageNo == 1) {
            showEmptyView()
        }
    }

    private fun initListener() {
        binding.swipeRefresh.setOnRefreshListener {
            // Clears the no-more-data flag left by an earlier pass, so load-more works again after
            // the refresh.
            binding.swipeRefresh.resetNoMoreData()
            loadData()
        }

        binding.swipeRefresh.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    private fun initData() {
        autoRefresh()
    }

    private fun loadData() {
        // TAB_ALL calls with no type, while TAB_D_COIN and TAB_CHARM_COIN pass 1 and 2.
        when (billType) {
            TAB_ALL -> viewModel.getWithdrawPage()
            TAB_D_COIN -> viewModel.getWithdrawPage(1)
            TAB_CHARM_COIN -> viewModel.getWithdrawPage(2)
        }
    }

    private fun loadMoreData() {
        when (billType) {
            TAB_ALL -> viewModel.loadMoreWithdrawPage()
            TAB_D_COIN -> viewModel.loadMoreWithdrawPage(1)
            TAB_CHARM_COIN -> viewModel.loadMoreWithdrawPage(2)
        }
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

    fun autoRefresh() {
        // runCatching discards any exception thrown by the call. This public method can therefore
        // be used to reload the list without the caller handling errors.
        runCatching {
            binding.swipeRefresh.autoRefresh()
        }
    }
}
