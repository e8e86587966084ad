/*
 * Shows a two-level list of play rooms: a horizontal strip of room-type tabs over a list of rooms,
 * with pull-to-refresh and load-more. After the first lazy load, the view model's tab LiveData
 * fills the strip and, if any tabs arrive, selects "room_id_hot" and requests its rooms. Tab
 * clicks, pulls and autoRefresh all clear the room adapter's stored type id before refreshing, so
 * the next room result replaces the list rather than appending to it. Load-more is allowed only
 * while the last page held exactly 20 rooms, and page timing is reported in onResume and onPause.
 */
package pw.z.evnoren.ui.fragment.home

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseLazyFragment
import pw.z.baselibrary.util.track.EventPage
import pw.z.evnoren.adapter.HomePlayRoomAdapter
import pw.z.evnoren.adapter.HomePlayRoomTabAdapter
import pw.z.evnoren.bean.response.PlayRoomResponse
import pw.z.evnoren.bean.response.PlayRoomTabItem
import pw.z.evnoren.databinding.FragmentHomePlayBinding
import pw.z.evnoren.vm.home_play.HomePlayRoomViewModel
import app.device.EventTracker

// 陪玩界面
class HomePlayRoomFragment : BaseLazyFragment<FragmentHomePlayBinding>() {

    companion object {
        private const val TAG = "HomePlayFragment"
    }

    /**
     * Scoped to this fragment through viewModels(), so its LiveData outlives view recreation while
     * the observers in initData are tied to viewLifecycleOwner.
     */
    private val roomViewModel: HomePlayRoomViewModel by viewModels()

    /**
     * 房间类型
     */
    private val tabAdapter: HomePlayRoomTabAdapter by lazy {
        // The click handler is wired when the lazy adapter is first built, so every tab tap goes
        // through onItemTabClick.
        HomePlayRoomTabAdapter().also {
            it.setOnItemClick { position, bean ->
                onItemTabClick(position, bean)
            }
        }
    }

    /**
     * 房间列表
     */
    private val playRoomAdapter: HomePlayRoomAdapter by lazy {
        HomePlayRoomAdapter()
    }

    override fun initViewBinding(): FragmentHomePlayBinding {
        return FragmentHomePlayBinding.inflate(layoutInflater)
    }

    override fun main(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun lazyLoad() {
        roomViewModel.getPlayRoomList()
    }

    private fun initView() {
        binding.apply {
            rvTabs.apply {
                adapter = tabAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {

                    // The outer edges get 14dp and each inner side gets 4dp, so two neighbouring
                    // tabs sit 8dp apart. With a single tab, position 0 matches first, so it gets
                    // 14dp on the left and 4dp on the right.
                    private val tabOutSpace = SizeUtils.dp2px(14f)
                    private val tabSpace = SizeUtils.dp2px(4f)

                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val pos = parent.getChildAdapterPosition(view)
                        val itemCount = parent.adapter?.itemCount ?: 0
                        when (pos) {
                            0 -> {
                                outRect.run {
                                    left = tabOutSpace
                                    right = tabSpace
                                }
                            }
                            itemCount - 1 -> {
                                outRect.run {
                                    left = tabSpace
                                    right = tabOutSpace
                                }
                            }
                            else -> {
                                outRect.run {
                                    left = tabSpace
                                    right = tabSpace
                                }
                            }
                        }
                    }

                })
                setHasFixedSize(true)
            }
            recyclerView.apply {
                adapter = playRoomAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {

                    // The first item gets a full 14dp on top and the last a full 14dp at the
                    // bottom, while inner edges get 7dp each, so neighbouring rooms end up 14dp
                    // apart, the same as the side margins.
                    private val tabSpace = SizeUtils.dp2px(14f)

                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val pos = parent.getChildAdapterPosition(view)
                        val itemCount = parent.adapter?.itemCount ?: 0
                        when(pos) {
                            0 -> {
                                outRect.run {
                                    top = tabSpace
                                    left = tabSpace
                                    right = tabSpace
                                    bottom = tabSpace / 2
                                }
                            }
                            itemCount - 1 -> {
                                outRect.run {
                                    top = tabSpace / 2
                                    left = tabSpace
                                    right = tabSpace
                                    bottom = tabSpace
                                }
                            }
                            else -> {
                                outRect.run {
                                    top = tabSpace / 2
                                    left = tabSpace
                                    right = tabSpace
                                    bottom = tabSpace / 2
                                }
                            }
                        }
                    }

                })
            }
            refreshLayout.setOnRefreshListener {
                // Clearing the stored type id makes the comparison in the room observer fail, so
                // the refreshed page replaces the list instead of being appended.
                playRoomAdapter.clearPlayRoomTypeId()
                refreshData()
            }
            refreshLayout.setOnLoadMoreListener {
                loadMoreData()
            }
        }
    }

    private fun initData() {
        roomViewModel.playRoomTabList.observe(viewLifecycleOwner) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    val data = it.data
                    // updatePlayRoomState only ends the refresh animation; an empty tab list loads
                    // no rooms.
                    tabAdapter.setDataList(data)
                    updatePlayRoomState(data)
                    if (data.isNotEmpty()) {
                        initFirstData()
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    updatePlayRoomState(emptyList())
                    it.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        }
        roomViewModel.playRoomList.observe(viewLifecycleOwner) {
            when (it) {
                is NetResult.Loading -> {

                }
                is NetResult.Success -> {
                    val data = it.data
                    val selectPlayRoomTypeId = tabAdapter.selectPlayRoomTypeId
                    // A matching id means this result continues the list already shown, as with
                    // load-more. A mismatch means a new tab or a refresh, so the adapter takes the
                    // new id and resets its data. This rule is why every refresh path clears the
                    // adapter's id first.
                    if (TextUtils.equals(selectPlayRoomTypeId, playRoomAdapter.playRoomTypeId)) {
                        playRoomAdapter.addData(data)
                    } else {
                        playRoomAdapter.playRoomTypeId = selectPlayRoomTypeId
                        playRoomAdapter.setData(data)
                    }
                    updateRefreshState(data)
                }
                is NetResult.Failure -> {
                    // On failure both refresh and load-more indicators are stopped, but
                    // enableLoadMore keeps its earlier value, so the user can retry loading more.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    it.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        }
    }

    /**
     * runCatching keeps any exception in a Result that no caller reads, so a failure here is
     * silently dropped rather than crashing the observer.
     */
    private fun initFirstData() = kotlin.runCatching {
        binding.refreshLayout.resetNoMoreData()
        // The strip is scrolled to index 1 while the selected id is hard-coded to "room_id_hot";
        // the index is not looked up from that id.
        binding.rvTabs.scrollToPosition(1)
        tabAdapter.setSelectPlayRoomTypeId("room_id_hot", true)
        roomViewModel.refreshData("room_id_hot")
    }

    /**
     * Public entry point for callers outside this fragment; it follows the same path as a
     * pull-to-refresh without showing the header animation.
     */
    fun autoRefresh() {
        kotlin.runCatching {
            playRoomAdapter.clearPlayRoomTypeId()
            refreshData()
        }
    }

    override fun refreshData(isRefresh: Boolean, isLoadMore: Boolean) {}

    private fun refreshData() = kotlin.runCatching {
        //当尝试开始一轮新的刷新前，通知刷新控制器，重置 “Footer 已全部加载” 状态
        binding.refreshLayout.resetNoMoreData()
        roomViewModel.refreshData(tabAdapter.selectPlayRoomTypeId)
    }

    private fun loadMoreData() = kotlin.runCatching {
        // enableLoadMore is set in updateRefreshState. Once a page comes back short, the footer is
        // switched to its no-more-data state and stays there until refreshData resets it.
        if (roomViewModel.enableLoadMore) {
            roomViewModel.loadMoreData(tabAdapter.selectPlayRoomTypeId)
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun onItemTabClick(position: Int, bean: PlayRoomTabItem) = kotlin.runCatching {
        binding.rvTabs.scrollToPosition(position)
        tabAdapter.setSelectPlayRoomTypeId(bean.id, true)
        playRoomAdapter.clearPlayRoomTypeId()
        // When autoRefresh reports false, refreshData is called directly so the newly selected tab
        // still loads.
        if (!binding.refreshLayout.autoRefresh()) {
            refreshData()
        }
    }

    private fun updatePlayRoomState(beans: List<PlayRoomTabItem>) {
        kotlin.runCatching {
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun updateRefreshState(beans: List<PlayRoomResponse.PlayRoomBean>) {
        kotlin.runCatching {
            // 刷新头部结束刷新
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // 满 20 条时才允许继续加载更多
            roomViewModel.enableLoadMore = beans.size == 20
        }
    }

    override fun canRegisterNetwork(): Boolean {
        return true
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        super.onConnected(networkType)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        // Ends the page-time measurement for the voice room list that onResume starts, so the two
        // calls always come in pairs.
        EventTracker.pageEnd(EventPage.VOICEROOM_LIST)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.pageStart(EventPage.VOICEROOM_LIST)
    }

}
