/*
 * Shows a paged list of pending-payment orders inside a pull-to-refresh layout. Pull-to-refresh
 * calls getPendingOrder and load-more calls loadMorePendingOrders on the view model. The view
 * model's livePendingOrderList reports Loading, Success or Failure back to one observer. A Success
 * on page 1 replaces the adapter's rows and toggles the empty view, later pages are appended, and
 * both then check hasMorePages to set the footer state. The page also closes itself once the
 * adapter reports that its last row expired, refreshes again on result code 1001 or a new intent,
 * and cancels the adapter's countdowns when destroyed.
 */
package pw.z.evnoren.feature.orderpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.logDebug
import pw.z.evnoren.databinding.ActivityPendingOrderListBinding
import pw.z.evnoren.feature.orderpush.adapter.PendingOrderAdapter
import pw.z.evnoren.feature.orderpush.bean.PendingOrderItem
import pw.z.evnoren.feature.orderpush.bean.PendingPayOrderResponse
import pw.z.evnoren.feature.orderpush.vm.PendingOrderVM

/**
 * 待支付订单列表页面
 * 用于展示待支付订单，支持查看订单详情
 */
class PendingOrderListActivity : BaseActivity<ActivityPendingOrderListBinding>() {

    companion object {
        const val TAG = "PendingOrderListActivity"

        /**
         * 启动待支付订单列表页面
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, PendingOrderListActivity::class.java)
            )
        }
    }

    /**
     * 待支付订单ViewModel
     */
    private val vm: PendingOrderVM by viewModels()

    /**
     * 初始化ViewBinding
     */
    override fun initViewBinding(): ActivityPendingOrderListBinding {
        return ActivityPendingOrderListBinding.inflate(layoutInflater)
    }

    /**
     * 待支付订单适配器
     * 使用lazy初始化
     */
    private val pendingOrderAdapter: PendingOrderAdapter by lazy {
        // The adapter calls this after a row expires, and the itemCount check means the page only
        // finishes once the last row is gone: three rows expiring one by one close it on the
        // third.
        PendingOrderAdapter().apply {
            // 监听订单过期事件，当所有订单过期后关闭页面
            onItemExpiredListener = {
                if (itemCount == 0) {
                    finish() // 所有订单过期后关闭页面
                }
            }
        }
    }

    /**
     * 页面主方法，负责页面的初始化逻辑
     */
    override fun main(savedInstanceState: Bundle?) {
        // 设置标题栏返回按钮点击事件
        binding.titleBar.setOnBackClickAction {
            finish()
        }

        // 初始化视图
        initView()

        // 自动刷新数据
        autoRefresh()
        // initView set the refresh listener before autoRefresh ran, so the refresh loads data; the
        // observer added here still receives the LiveData's latest value once the activity is
        // active.
        initObservers()
    }

    /**
     * 初始化视图组件
     */
    private fun initView() {
        // 设置空视图文本
        binding.emptyView.emptyTv.text = "没有待支付订单啦"

        // 设置RecyclerView
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = pendingOrderAdapter

        // 设置列表项点击事件 - 跳转到订单详情页
        pendingOrderAdapter.setOnItemClickListener { item, position ->
            PendingOrderDetailsActivity.startForResult(
                this,
                item.id
            )
        }

        // 设置刷新监听
        binding.smartRefreshLayout.setOnRefreshListener {
            // Clears any earlier no-more-data footer so load-more works again after a fresh first
            // page.
            binding.smartRefreshLayout.resetNoMoreData()
            loadData()
        }

        // 设置加载更多监听
        binding.smartRefreshLayout.setOnLoadMoreListener {
            vm.loadMorePendingOrders()
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        vm.getPendingOrder()
    }


    /**
     * 初始化观察者，监听数据变化
     */
    private fun initObservers() {
        // 监听待支付订单列表数据
        vm.livePendingOrderList.observe(this) {
            if (it is NetResult.Loading) {
                showLoading()
            }
            if (it is NetResult.Success) {
                val data = it.data
                hideLoading()
                if (data.pageNo == 1) {
                    binding.smartRefreshLayout.finishRefresh()
                    // Null records count as empty too: null != false is true, so the empty view
                    // shows.
                    updateListVisibility(data.records?.isEmpty() != false)
                    pendingOrderAdapter.setData(data.records ?: emptyList())
                } else {
                    pendingOrderAdapter.addData(data.records ?: emptyList())
                    binding.smartRefreshLayout.finishLoadMore()
                }
                // Runs after both branches so the footer always reflects hasMorePages for the
                // latest page.
                handlePaginationState()
            }
            if (it is NetResult.Failure) {
                val e = it.exception
                hideLoading()
                // The Failure result does not say which request failed, so the refresh and
                // load-more indicators both end as failed.
                binding.smartRefreshLayout.finishRefresh(false)
                binding.smartRefreshLayout.finishLoadMore(false)
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 处理分页状态，控制刷新和加载更多的显示
     */
    private fun handlePaginationState() {
        if (!vm.hasMorePages()) {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.smartRefreshLayout.finishLoadMore()
        }
    }



    /**
     * 更新列表显示状态，根据数据是否为空显示不同的视图
     * @param isEmpty 数据是否为空
     */
    private fun updateListVisibility(isEmpty: Boolean) {
        logDebug(TAG, "updateListVisibility: $isEmpty")
        binding.emptyView.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.rvList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (isEmpty) {
            // 设置没有更多数据状态
            binding.smartRefreshLayout.finishRefreshWithNoMoreData()
        }
    }

    /**
     * 自动刷新数据
     */
    private fun autoRefresh() {
        binding.smartRefreshLayout.autoRefresh()
    }

    /**
     * 处理从其他页面返回的结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 结果码为1001时刷新数据
        if (resultCode == 1001) {
            autoRefresh()
        }
    }

    /**
     * 处理新Intent
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 刷新列表
        autoRefresh()
    }

    /**
     * Stops the adapter's per-row countdowns so none keep running after the page is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消所有倒计时任务
        pendingOrderAdapter.cancelAllCountdowns()
    }
}
