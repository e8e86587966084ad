/*
 * Shows a paged recommendation list with pull-to-refresh and load-more, plus a banner counting
 * unpaid pending orders. The adapter's filter callback stores the sex and accompany-standard
 * filters and asks HomeRecommendViewModel to reload, and pull-to-refresh reuses those stored
 * filters. LiveData observers fill the adapter with the results and close the refresh or load-more
 * state. The pending-order count is requested on resume and on an EventBus event, and only while
 * logged in. EventBus registration in main is undone in onDestroyView.
 */
package pw.z.evnoren.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.z.evnoren.adapter.DtHomeAdapter
import pw.z.evnoren.databinding.FragmentHomeDtBinding
import pw.z.evnoren.feature.orderpush.PendingOrderListActivity
import pw.z.evnoren.feature.orderpush.vm.PendingOrderVM
import pw.z.evnoren.vm.home.HomeRecommendViewModel
import pw.z.imchat.util.AccountHelper

class HomeDtFragment : BaseFragment<FragmentHomeDtBinding>() {
    private val viewModel by lazy { ViewModelProvider(this).get(HomeRecommendViewModel::class.java) }
    private val orderVM: PendingOrderVM by viewModels()

    private val recommendAdapter by lazy {
        // The callback receives the chosen tab id, sex and accompany standard; the two filters are
        // kept so a later pull-to-refresh sends the same ones.
        DtHomeAdapter { checkedTabId, checkedSex, checkedAccompanyStandard ->
            //记录筛选条件
            filter_sex = checkedSex
            filter_accompanyStandard = checkedAccompanyStandard
            // Clearing the no-more-data state lets load-more run again under the new filter after
            // an earlier list hit its end.
            binding.refreshLayout.resetNoMoreData()
            if (checkedTabId == "") {
                //无标签
                viewModel.refreshData("", checkedSex, checkedAccompanyStandard)
            } else {
                viewModel.refreshData(checkedTabId, checkedSex, checkedAccompanyStandard)
            }
        }
    }

    override fun initViewBinding(): FragmentHomeDtBinding =
        FragmentHomeDtBinding.inflate(layoutInflater)

    /**
     * Both filters start empty, so a refresh before any filter is chosen sends "" for each.
     */
    private var filter_sex = ""
    private var filter_accompanyStandard = ""
    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = recommendAdapter
        //让adapter感知页面生命周期变化
        lifecycle.addObserver(recommendAdapter)
        binding.refreshLayout.setOnRefreshListener {
            recommendAdapter.refreshHead()
            // The adapter head is refreshed first, and the tab id goes as null, unlike the filter
            // callback, which always passes a string.
            viewModel.refreshData(null, filter_sex, filter_accompanyStandard)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreData()
        }

        binding.flOrder.run {
            setThrottledClickListener {
                PendingOrderListActivity.start(context)
            }
        }
    }

    private fun initViewModel() {
        // page_data replaces the whole list: success ends the refresh normally, and failure shows
        // the message, if any, and ends the refresh marked as failed.
        viewModel.page_data.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    recommendAdapter.setData(it.data.toMutableList())
                    binding.refreshLayout.finishRefresh()
                }
                else -> {}
            }
            if (it is NetResult.Failure) {
                it.exception.message?.run { ToastUtils.showShort(this) }
                binding.refreshLayout.finishRefresh(false)
            }
        }
        // newRecommendData appends the page that loadMoreData fetched; on failure, load-more is
        // ended marked as failed.
        viewModel.newRecommendData.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    recommendAdapter.addData(it.data.toMutableList())
                    binding.refreshLayout.finishLoadMore()
                }
                else -> {}
            }
            if (it is NetResult.Failure) {
                it.exception.message?.run { ToastUtils.showShort(this) }
                binding.refreshLayout.finishLoadMore(false)
            }
        }
        // Only false is acted on; the no-more-data footer then stays until resetNoMoreData in the
        // filter callback.
        viewModel.hasMore.observe(this) {
            if (!it)
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

        orderVM.livePendingOrderList.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    it.data.run {
                        // For example, a total of 3 shows the banner with 待支付(3), and a total of 0
                        // hides it.
                        binding.flOrder.visibility = if (total > 0) View.VISIBLE else View.GONE
                        binding.tvOrderCount.text = "待支付($total)"
                    }
                }
                else -> {}
            }
            if (it is NetResult.Failure) {
                it.exception.message?.run { ToastUtils.showShort(this) }
            }
        }
    }

    /**
     * Any exception thrown by autoRefresh is caught and dropped.
     */
    fun autoRefresh() {
        kotlin.runCatching {
            binding.refreshLayout.autoRefresh()
        }
    }

    fun handleGoHomeDtRecommend() {
        kotlin.runCatching {
            recommendAdapter.setTabSelectedRecommend()
        }
    }

    override fun main(view: View, bundle: Bundle?) {
        initView()
        initViewModel()

        // Registration comes after the views and observers are set up; the matching unregister is
        // in onDestroyView, tied to the view lifecycle.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Events are delivered on the main thread, and only EVENT_SHOW_PENDING_ORDER is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.EVENT_SHOW_PENDING_ORDER -> {
                if (AccountHelper.isLoggedIn) {
                    orderVM.getPendingOrder()
                }
            }
            else -> {}
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This runs when a fragment transaction hides or shows this fragment, not on pause.
        if (hidden) {
            //页面隐藏时，停止可能正在播放的语音
            recommendAdapter.stopAudioPlayback()
        }
    }

    override fun onResume() {
        super.onResume()
        // The pending orders are fetched again on every resume while logged in, so the banner
        // count stays current.
        if (AccountHelper.isLoggedIn) {
            orderVM.getPendingOrder()
        }
    }
}
