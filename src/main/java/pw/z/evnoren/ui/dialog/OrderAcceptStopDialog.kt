/*
 * A bottom dialog showing a paged list from HomeRecommendViewModel that can only grow by loading
 * more. initView attaches the adapter, turns off pull-to-refresh and hooks load-more to
 * loadMoreData, then initData subscribes to three LiveData streams before asking for the first
 * page. page_data replaces the list, newRecommendData appends to it, and hasMore closes paging
 * once it turns false.
 */
package pw.z.evnoren.ui.dialog

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.evnoren.adapter.OrderAcceptStopAdapter
import pw.z.evnoren.databinding.DialogAcceptStopBinding
import pw.z.evnoren.vm.home.HomeRecommendViewModel

class OrderAcceptStopDialog : BaseBottomDialogFragment<DialogAcceptStopBinding>() {

    companion object {
        fun newInstance(): OrderAcceptStopDialog {
            return OrderAcceptStopDialog()
        }
    }

    /**
     * viewModels() scopes the view model to this dialog fragment, so the paged list lives only as
     * long as the dialog.
     */
    private val viewModel: HomeRecommendViewModel by viewModels()
    private val orderAcceptStopAdapter: OrderAcceptStopAdapter by lazy {
        OrderAcceptStopAdapter()
    }

    /**
     * 初始化数据交互
     */
    private fun initData() {
        // A first-page success replaces the whole list. A failure only toasts the exception
        // message and leaves the current rows untouched.
        viewModel.page_data.observe(this) {
            if (it is NetResult.Success) {
                orderAcceptStopAdapter.setData(it.data)
            }
            if (it is NetResult.Failure) {
                ToastUtils.showShort(it.exception.message)
            }
        }
        // A load-more page is appended and its footer finished, whether it loaded or failed.
        viewModel.newRecommendData.observe(this) {
            if (it is NetResult.Success) {
                orderAcceptStopAdapter.addData(it.data)
            }
            if (it !is NetResult.Loading) {
                binding.refreshLayout.finishLoadMore()
            }
        }
        viewModel.hasMore.observe(this) {
            // Only false is acted on. After the no-more-data state is set, the layout stops
            // offering load-more.
            if (!it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // This is called last, once every observer is in place, so this dialog's observers see
        // each result this call produces.
        viewModel.refreshData("")
    }

    override fun eatBackPressed(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater): DialogAcceptStopBinding {
        return DialogAcceptStopBinding.inflate(inflater)
    }

    override fun initView(binding: DialogAcceptStopBinding) {
        setRootClickDismiss(binding.llRoot)
        // Swallow clicks on the root so they don't fall through
        binding.llRoot.setOnClickListener { }
        binding.recyclerView.adapter = orderAcceptStopAdapter
        // With refresh disabled, the first page is requested only by initData, and the layout only
        // adds pages.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreData()
        }
        initData()

    }

}
