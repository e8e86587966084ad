/*
 * Shows the home dispatch screen: a horizontal row of game category tabs above a list of dispatch
 * orders with pull-to-refresh and load-more. lazyLoad fetches only the categories. When they
 * arrive, the first category is selected and its orders are fetched. A tab click calls
 * autoRefresh, which runs the refresh listener and reloads orders for the newly selected category.
 * Grab and cancel requests go through the view model, and each result updates only the affected
 * row, found by the position that travelled with the request. Business error 13042 on a grab
 * offers to switch on order taking and then resends the same grab.
 */
package pw.z.evnoren.ui.fragment.home

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.config.ResourceIds
import app.device.EventTracker
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.XPopup
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.showConfirmDialog
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.baselibrary.bean.ApiException
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onSuccess
import pw.z.baselibrary.ui.BaseLazyFragment
import pw.z.evnoren.R
import pw.z.evnoren.adapter.HomeDispatcherAdapter
import pw.z.evnoren.adapter.HomeDispatcherTabAdapter
import pw.z.evnoren.bean.SettingAndSnatchingDispatchOrder
import pw.z.evnoren.bean.SnatchingDispatchOrder
import pw.z.evnoren.bean.SnatchingDispatchOrderCancel
import pw.z.evnoren.bean.SnatchingDispatchOrderError
import pw.z.evnoren.bean.response.CategoryItem
import pw.z.evnoren.bean.response.DistributePageResponse.DistributeOrder
import pw.z.evnoren.databinding.FragmentHomeDispatcherBinding
import pw.z.evnoren.vm.dispatch_list.DispatchListViewModel
import pw.z.imchat.util.DoRoomManager

class HomeDispatcherFragment : BaseLazyFragment<FragmentHomeDispatcherBinding>() {

    companion object {
        private const val TAG = "HomeDispatcherFragment"
    }

    /**
     * Scoped to this fragment, so enableLoadMore and the live data outlive view recreation.
     */
    private val viewModel: DispatchListViewModel by viewModels()

    /**
     * Internal so CategoryImageUrlProvider can read category images. Its selectCategoryId is the
     * category that every refresh and load-more request is sent for.
     */
    internal val tabAdapter: HomeDispatcherTabAdapter by lazy {
        HomeDispatcherTabAdapter().apply {
            setOnItemClick { position, data ->
                onItemTabClick(position, data)
            }
        }
    }

    /**
     * Row buttons are routed to the enter-room and grab handlers below, and icons come from the
     * tab adapter through CategoryImageUrlProvider.
     */
    private val dispatcherAdapter: HomeDispatcherAdapter by lazy {
        HomeDispatcherAdapter(
            gameInfoProvider = CategoryImageUrlProvider(this@HomeDispatcherFragment),
            onClickEnterRoom = { position, data ->
                onItemOrderClickEnterRoom(position, data)
            },
            onClickGrabOrder = { position, data ->
                onItemOrderClickGrabOrder(position, data)
            },
        )
    }
    /**
     * After every full data change, waits 1000 ms and then updates the countdowns of the rows
     * currently visible. Scroll-idle in initView is the other trigger for the same update.
     */
    private val dispatcherAdapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            if (isDebugMode()) LogUtils.dTag(TAG, "dispatcherAdapterObserver onChanged")
            binding.recyclerView.postDelayed({
                dispatcherAdapter.updateVisibleItemsCountdown(binding.recyclerView)
            }, 1000)

        }
    }

    /**
     * Returning true lets the base class deliver network callbacks such as onConnected.
     */
    override fun canRegisterNetwork(): Boolean {
        return true
    }

    /**
     * When the network comes back, categories are refetched only if none were loaded before.
     */
    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        super.onConnected(networkType)
        ifEmptyReload()
    }


    /**
     * Undoes the observer registration made in initView and releases adapter resources.
     * runCatching keeps any exception from escaping onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            dispatcherAdapter.unregisterAdapterDataObserver(dispatcherAdapterObserver)
            dispatcherAdapter.onDestroy()
        }
    }

    /**
     * Requests only the category list. Orders are fetched later, from the category observer in
     * initData, once a category is selected.
     */
    override fun lazyLoad() {
        viewModel.getCategoryList()
    }

    override fun initViewBinding(): FragmentHomeDispatcherBinding {
        return FragmentHomeDispatcherBinding.inflate(layoutInflater)
    }

    /**
     * Views and adapters are configured before the live data observers are attached.
     */
    override fun main(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    /**
     * The return inside runCatching leaves the whole method, so nothing is requested while a
     * loading indicator is showing. This prevents a second category request on top of one already
     * running.
     */
    private fun ifEmptyReload() {
        kotlin.runCatching {
            if (isLoading()) return
            if (isDebugMode()) LogUtils.dTag(TAG, "ifEmptyReload() called")
            if (tabAdapter.dataList.isEmpty()) {
                lazyLoad()
            }
        }
    }

    /**
     * Intentionally empty. Calls with no arguments in this class resolve to the private
     * refreshData() below.
     */
    override fun refreshData(refresh: Boolean, showLoading: Boolean) {

    }

    /**
     * Attaches one observer per view model stream: categories, first page of orders, further
     * pages, grab, cancel, and receive-status setting.
     */
    private fun initData() {
        viewModel.liveGameCategoryList.observe(viewLifecycleOwner) { netResult ->
            when (netResult) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    val data = netResult.data
                    // 这里第一个拿到的数据作为选中的
                    tabAdapter.setSelectCategoryId(data.firstOrNull()?.id ?: "")
                    tabAdapter.setDataList(data)
                    // Shows the empty layout when there are no categories, and stops both refresh
                    // indicators.
                    updateGameCategoryState(data)
                    // With no categories, no order request is made and the empty layout stays
                    // visible.
                    if (data.isNotEmpty()) {
                        refreshData()
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    updateGameCategoryState(emptyList())
                    netResult.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        }
        // An empty first page or a failure replaces the whole list with a single placeholder row
        // from createEmptyOrder, rather than leaving it blank.
        viewModel.liveDistributeOrderList.observe(viewLifecycleOwner) { netResult ->
            netResult?.onSuccess { value ->
                    dispatcherAdapter.setData(
                        ArrayList<DistributeOrder>().apply {
                            if (value.isEmpty()) {
                                add(HomeDispatcherAdapter.createEmptyOrder())
                            } else {
                                addAll(value)
                            }
                        }
                    )
                    // The page size here decides whether load-more stays enabled (see
                    // updateRefreshState).
                    updateRefreshState(value)
                }?.onFailure { value ->
                    dispatcherAdapter.setData(arrayListOf(HomeDispatcherAdapter.createEmptyOrder()))
                    updateRefreshState(emptyList())
                }
        }
        // Further pages are appended. On failure only the footer animation is stopped:
        // enableLoadMore is left as it was, so the user can retry.
        viewModel.liveLoadMoreDistributeOrderList.observe(viewLifecycleOwner) { netResult ->
            netResult?.onSuccess { value ->
                    dispatcherAdapter.addData(value)
                    updateRefreshState(value)
                }?.onFailure { value ->
                    binding.refreshLayout.finishLoadMore()
                    value.message?.let { ToastUtils.showShort(it) }
                }
        }
        // Handles grab results, which are triggered from a row tap or resent after the
        // receive-status setting succeeds.
        viewModel.liveSnatchingDispatchOrder.observe(viewLifecycleOwner, NetResultObserver { netResult ->
            when (netResult) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    val value = netResult.data
                    // Comparing toString() with "true" accepts both a Boolean true and the string
                    // "true". Any other value counts as a failure.
                    if (value.snatchingDispatchOrderResult.toString() == "true") {
                        ToastUtils.showShort(R.string.operate_success)
                        // The position saved in the request selects the row. If no item exists
                        // there, no row is changed.
                        val item = dispatcherAdapter.getItemOrNull(value.position) as DistributeOrder?
                        if (item != null) {
                            // Marks the row as grabbed in place and passes it to setItemPayload
                            // with payloadType 2 for that single position. Because isGrab is now
                            // 1, the next tap offers to cancel instead.
                            dispatcherAdapter.setItemPayload(value.position, item.apply {
                                payloadType = 2
                                isGrab = 1
                            })
                        }
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }

                }
                is NetResult.Failure -> {
                    hideLoading()
                    val ex = netResult.exception
                    if (ex is SnatchingDispatchOrderError) {
                        val apiException = ex.apiException
                        // Code 13042 is the only business error that opens the dialog. The
                        // original request travels inside SnatchingDispatchOrderError so it can be
                        // resent unchanged.
                        if (apiException is ApiException.BusinessError && apiException.code == 13042) {
                            showOpenOrderTakingAndGrabOrdersDialog(ex.snatchingDispatchOrder)
                        } else {
                            netResult.exception.message?.let { ToastUtils.showShort(it) }
                        }
                    } else {
                        netResult.exception.message?.let { ToastUtils.showShort(it) }
                    }
                }
                else -> {}
            }
        })
        // Mirrors the grab observer: a true result resets isGrab to 0. Any failure shows the same
        // generic message, whatever the exception says.
        viewModel.snatchingDispatchOrderCancel.observe(viewLifecycleOwner, NetResultObserver { netResult ->
            when (netResult) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    val value = netResult.data
                    if (value.dispatchOrderCancelResult.toString() == "true") {
                        ToastUtils.showShort(R.string.operate_success)

                        val item = dispatcherAdapter.getItemOrNull(value.position) as DistributeOrder?
                        if (item != null) {
                            dispatcherAdapter.setItemPayload(value.position, item.apply {
                                payloadType = 2
                                isGrab = 0
                            })
                        }
                    } else {
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
                else -> {}
            }
        })
        // Second step of the 13042 path. Once the receive status is switched on, the same grab
        // request is resent, and its result arrives at the grab observer above. This observer is
        // bound to the fragment lifecycle, not viewLifecycleOwner.
        this.viewModel.liveCategoryReceiveStatusSetting.observe(this, NetResultObserver { netResult ->
            when (netResult) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    netResult.data.run {
                        if (this.receiveStatusSettingResult.toString() == "true") {
                            // 开启成功
                            this@HomeDispatcherFragment.viewModel.snatchingDispatchOrder(
                                this.order
                            )
                        } else {
                            ToastUtils.showShort(R.string.operate_failed_please_wait)
                        }
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    netResult.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        })
    }


    /**
     * Sets up the category tabs, the order list with its spacing and countdown updates, and the
     * refresh/load-more handlers.
     */
    private fun initView() {
        binding.apply {
            // 1，tab
            rvTabs.adapter = tabAdapter
            // Position 0 gets 13 dp on the left and 4 dp on the right, the last tab the reverse,
            // and all others 4 dp on each side. Adjacent tabs are therefore 8 dp apart. A single
            // tab matches the position-0 branch first.
            rvTabs.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val tabOutSpace = ConvertUtils.dp2px(13f)
                private val tabSpace = ConvertUtils.dp2px(4f)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    val count = parent.adapter?.itemCount ?: 0
                    when (position) {
                        0 -> {
                            outRect.left = tabOutSpace
                            outRect.right = tabSpace
                        }
                        count - 1 -> {
                            outRect.left = tabSpace
                            outRect.right = tabOutSpace
                        }
                        else -> {
                            outRect.right = tabSpace
                            outRect.left = tabSpace
                        }
                    }
                }
            })
            // Tells RecyclerView that adapter changes do not alter the tab strip's own size, so it
            // can skip re-measuring.
            rvTabs.setHasFixedSize(true)
            // 2，内容区域
            recyclerView.apply {
                adapter = dispatcherAdapter
                dispatcherAdapter.registerAdapterDataObserver(dispatcherAdapterObserver)
                // Every row gets 13 dp of side margin. Inner edges get half of that, so two halves
                // meet between rows. For example, at 3x density 39 px / 2 = 19 px on each side
                // gives a 38 px gap, while the first row's top and the last row's bottom get the
                // full 39 px.
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    private val tabSpace = ConvertUtils.dp2px(13f)

                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val position = parent.getChildAdapterPosition(view)
                        val count = parent.adapter?.itemCount ?: 0
                        when (position) {
                            0 -> {
                                outRect.top = tabSpace
                                outRect.left = tabSpace
                                outRect.right = tabSpace
                                outRect.bottom = tabSpace / 2
                            }
                            count - 1 -> {
                                outRect.top = tabSpace / 2
                                outRect.left = tabSpace
                                outRect.right = tabSpace
                                outRect.bottom = tabSpace
                            }
                            else -> {
                                outRect.top = tabSpace / 2
                                outRect.left = tabSpace
                                outRect.right = tabSpace
                                outRect.bottom = tabSpace / 2
                            }
                        }
                    }
                })
                // Countdowns are also updated when scrolling stops, so rows that just scrolled
                // into view show current values.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                dispatcherAdapter.updateVisibleItemsCountdown(binding.recyclerView)
                            }
                        }
                    }
                })
            }
            // 3，顶部刷新，底部增加数据
            refreshLayout.setOnRefreshListener {
                // If no categories are loaded yet, a pull reloads the categories instead of
                // orders, because there is no selected category to request orders for.
                if (tabAdapter.dataList.isEmpty()) {
                    ifEmptyReload()
                } else {
                    refreshData()
                }
            }
            // Same guard as refresh: with no categories, load-more falls back to reloading them.
            refreshLayout.setOnLoadMoreListener {
                if (tabAdapter.dataList.isEmpty()) {
                    ifEmptyReload()
                } else {
                    loadMoreData()
                }
            }
        }
    }

    /**
     * When the last page was short, no request is sent and the footer is switched to its
     * no-more-data state. refreshData clears that state again.
     */
    private fun loadMoreData() = kotlin.runCatching {
        if (this.viewModel.enableLoadMore) {
            this.viewModel.loadMoreData(this.tabAdapter.selectCategoryId)
        } else {
            this.binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    internal fun onItemOrderClickEnterRoom(position: Int, data: DistributeOrder) {
        EventTracker.trackClick(
            EventPage.HOME_ALLOCATE,
            EventClick.ENTER_ROOM_CLICK
        )
        // The join callback reports a result code, and only the two codes below are handled here.
        // Any other code produces no feedback from this method.
        DoRoomManager.joinRoom(data.roomId.toString()) { code ->
            when (code.toInt()) {
                // 房间不存在
                100004 -> {
                    ToastUtils.showShort(R.string.room_not_exist)
                }
                // 被禁止进入房间
                100006 -> {
                    val confirmPopupView = ConfirmPopupView(
                            requireActivity(),
                            ResourceIds.Layout.custom_xpopup_center_impl_confirm
                        )
                        .setTitleContent(
                            getString(R.string.hint),
                            getString(R.string.your_are_enter_room_ban),
                            ""
                        )
                    XPopup.Builder(requireActivity())
                        .asCustom(confirmPopupView)
                        .show()
                }
            }
        }
    }

    /**
     * isGrab 1 means this user already grabbed the order, so a tap asks for confirmation and then
     * cancels. In both branches the row position goes into the request so the result observer can
     * update that row.
     */
    internal fun onItemOrderClickGrabOrder(position: Int, data: DistributeOrder) {
        if (data.isGrab != 1) {
            // 不是1，说明可以点击抢单
            EventTracker.trackClick(
                EventPage.HOME_ALLOCATE,
                EventClick.ORDER_GRABBING_COUNTDOWN_CLICK
            )
            viewModel.snatchingDispatchOrder(
                SnatchingDispatchOrder(position, data.id, categoryId = data.categoryId)
            )
        } else {
            showConfirmDialog(getString(R.string.grabbed_order_dialog_content)) {
                viewModel.snatchingDispatchOrderCancel(
                    SnatchingDispatchOrderCancel(position, data.id)
                )
            }
        }
    }

    /**
     * Selecting a tab updates selectCategoryId before autoRefresh fires the refresh listener, so
     * refreshData requests orders for the new category. Any exception is caught into a Result that
     * callers ignore.
     */
    private fun onItemTabClick(position: Int, data: CategoryItem) = runCatching {
        EventTracker.trackClick(
            EventPage.HOME_ALLOCATE,
            EventClick.GAME_TAB_CLICK,
            mapOf(
                "game_id" to data.id,
                "game_name" to data.categoryName,
                "game_type" to data.categoryType,
            )
        )
        binding.rvTabs.scrollToPosition(position)
        this.tabAdapter.setSelectCategoryId(data.id, true)
        this.binding.refreshLayout.autoRefresh()
    }

    /**
     * The no-more-data footer state is reset first. Otherwise a short last page from an earlier
     * category would keep load-more blocked for the new list.
     */
    private fun refreshData() = kotlin.runCatching {
        this.binding.refreshLayout.resetNoMoreData()
        this.viewModel.refreshData(this.tabAdapter.selectCategoryId)
    }

    /**
     * Returns without showing anything if the fragment is no longer attached. Confirming sends the
     * receive-status request wrapping the original grab, and the cancel action does nothing.
     */
    private fun showOpenOrderTakingAndGrabOrdersDialog(order: SnatchingDispatchOrder) {
        val activity = activity ?: return
        val confirmPopupView = ConfirmPopupView(
                activity,
                ResourceIds.Layout.custom_xpopup_center_impl_confirm
            )
            .setTitleContent("提示", "是否开启接单并抢单？", "")
            .setListener({
                this.viewModel.categoryReceiveStatusSettingOpen(
                    SettingAndSnatchingDispatchOrder(order)
                )
            }, {

            })
        XPopup.Builder(activity)
            .asCustom(confirmPopupView)
            .show()
    }


    /**
     * Used for category results. It toggles the empty layout and stops both refresh and load-more
     * indicators, whatever the outcome.
     */
    private fun updateGameCategoryState(data: List<CategoryItem>) {
        kotlin.runCatching {
            binding.layoutEmpty.parent.setBackgroundColor(Color.TRANSPARENT)
            binding.layoutEmpty.root.visibility = if (data.isNotEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Assumes a page size of 10. Exactly 10 items keeps load-more enabled, while 7 disables it so
     * the next load-more only shows the no-more-data footer. A full last page costs one more
     * request, which comes back empty and disables load-more.
     */
    private fun updateRefreshState(value: List<DistributeOrder>) {
        kotlin.runCatching {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            this.viewModel.enableLoadMore = value.size == 10
        }
    }

    /**
     * Pairs with trackPageStart in onResume, so page time covers only the periods when the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        EventTracker.trackPageEnd(EventPage.HOME_ALLOCATE)
    }


    override fun onResume() {
        super.onResume()
        EventTracker.trackPageStart(EventPage.HOME_ALLOCATE)
    }


}
