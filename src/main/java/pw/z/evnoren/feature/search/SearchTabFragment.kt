/*
 * Shows one tab of search results (channels, rooms or users), chosen by a string argument that
 * newInstance stores and main reads back. main attaches the matching adapter, wires the
 * pull-to-refresh layout, then subscribes to results, load state and channel-join results. Search
 * results and load state come from view models scoped to the host activity, while joining a
 * channel goes through a view model scoped to this fragment. A successful channel join, or opening
 * a channel from the list, posts an EventBus event, starts MainActivity with tab_position 2 and
 * finishes the current activity.
 */
package pw.z.evnoren.feature.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import loadstate.LoadState
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.startActivityFromApplication
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.bean.response.SearchResponse
import pw.z.evnoren.bean.response.SearchRoomRecord
import pw.z.evnoren.databinding.FragmentSearchTabBinding
import pw.z.evnoren.feature.search.adapter.SearchResultChannelsAdapter
import pw.z.evnoren.feature.search.adapter.SearchResultRoomAdapter
import pw.z.evnoren.feature.search.adapter.SearchResultUserAdapter
import pw.z.evnoren.ui.MainActivity
import pw.z.evnoren.vm.channel.ChannelUserViewModel
import pw.z.evnoren.vm.channel.ChannelViewModel
import pw.z.evnoren.vm.search.SearchViewModel
import pw.z.imchat.util.RoomManager
import org.greenrobot.eventbus.EventBus

class SearchTabFragment : BaseFragment<FragmentSearchTabBinding>() {
    /**
     * Activity-scoped, so every fragment of the host activity that asks for it gets this same
     * instance and sees the same results and load state.
     */
    private val viewModel by activityViewModels<SearchViewModel>()
    private val channelViewModel by activityViewModels<ChannelViewModel>()
    /**
     * Fragment-scoped, so each tab keeps its own join results.
     */
    private val channelUserViewModel by viewModels<ChannelUserViewModel>()
    /**
     * Set in main from the arguments. A null or unknown value attaches no adapter and observes no
     * results.
     */
    private var tabType: String? = null

    override fun initViewBinding(): FragmentSearchTabBinding {
        return FragmentSearchTabBinding.inflate(layoutInflater)
    }

    private val userAdapter by lazy { SearchResultUserAdapter() }
    /**
     * The first callback only asks the view model to join. Its outcome arrives in
     * observeChannelUserList. The second callback acts at once and leaves this screen.
     */
    private val channelsAdapter by lazy {
        SearchResultChannelsAdapter({
            channelUserViewModel.joinChannel(it)
        }) {
            EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_TEMP_CHANNEL, it))
            Utils.getApp().startActivityFromApplication(MainActivity::class.java, Bundle().apply { putInt("tab_position", 2) })
            requireActivity().finish()
        }
    }
    private val roomAdapter by lazy {
        SearchResultRoomAdapter {
            // The callback receives an Int code. Only the two codes listed show a toast, and any
            // other code is ignored here.
            RoomManager.joinRoom(it.id) {
                when (it) {
                    100004 -> ToastUtils.showShort(R.string.room_not_exist)
                    100006 -> ToastUtils.showShort(R.string.your_are_enter_room_ban)
                }
            }
        }
    }

    /**
     * tabType must be read before observeSearchResults, because that method picks which LiveData
     * to observe from it.
     */
    override fun main(view: View, bundle: Bundle?) {
        tabType = arguments?.getString(ARG_TAB_TYPE)
        binding.searchResultRv.layoutManager = LinearLayoutManager(context)

        when (tabType) {
            TAB_CHANNEL -> {
                // Only the room tab allows pull-to-refresh.
                binding.swipeRefresh.setEnableRefresh(false)
                binding.searchResultRv.adapter = channelsAdapter
            }
            TAB_ROOM -> {
                binding.swipeRefresh.setEnableRefresh(true)
                binding.searchResultRv.adapter = roomAdapter
            }
            TAB_USER -> {
                binding.swipeRefresh.setEnableRefresh(false)
                binding.searchResultRv.adapter = userAdapter
            }
        }
        // This listener is set for every tab, but it always loads more rooms.
        binding.swipeRefresh.setOnLoadMoreListener {
            viewModel.loadMoreSearchRoom()
        }
        binding.swipeRefresh.setOnRefreshListener {
            // Clears any earlier no-more-data state, so load-more works again after the refresh.
            binding.swipeRefresh.resetNoMoreData()
            viewModel.searchRoom(isRefresh = true)
        }

        observeSearchResults()
        observeChannelUserList()
        observeLoadState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeLoadState() {
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            handleLoadState(state)
        }
    }

    /**
     * Maps each LoadState to the refresh layout's finish calls. Refreshing and LoadingMore leave
     * the views unchanged.
     */
    private fun handleLoadState(state: LoadState) {
        if (isDebugMode()) {
            LogUtils.iTag("BillListFragment", "handleLoadState: $state")
        }
        when (state) {
            is LoadState.Idle -> hideLoading()
            is LoadState.Loading -> showLoading()
            is LoadState.Refreshing -> { }
            is LoadState.LoadingMore -> { }
            is LoadState.Loaded -> {
                hideLoading()
                // Example: a refresh that returns hasMore = false runs finishRefresh,
                // resetNoMoreData and setEnableLoadMore(true), then finishLoadMoreWithNoMoreData.
                // The layout ends in its no-more-data state.
                if (state.isRefresh) {
                    binding.swipeRefresh.finishRefresh()
                    binding.swipeRefresh.resetNoMoreData()
                    binding.swipeRefresh.setEnableLoadMore(true)
                } else {
                    binding.swipeRefresh.finishLoadMore()
                }
                if (!state.hasMore) {
                    binding.swipeRefresh.finishLoadMoreWithNoMoreData()
                }
            }
            is LoadState.Error -> {
                hideLoading()
                if (state.isRefresh) {
                    // Passing false finishes the refresh or load-more as failed rather than
                    // successful.
                    binding.swipeRefresh.finishRefresh(false)
                } else {
                    binding.swipeRefresh.finishLoadMore(false)
                }
            }
            is LoadState.NoMoreData -> {
                binding.swipeRefresh.finishLoadMoreWithNoMoreData()
                // Load more is also turned off here; a new search or refresh turns it back on.
                binding.swipeRefresh.setEnableLoadMore(false)
            }
        }
    }

    private fun observeSearchResults() {
        // A single observer typed on List<*> serves all three LiveData sources, whatever their
        // element type.
        val observer: Observer<NetResult<out List<*>?>> = Observer {
            handleSearchResult(it)
        }
        when (tabType) {
            TAB_CHANNEL -> channelViewModel.liveSearchedChannels.observe(viewLifecycleOwner, observer)
            TAB_ROOM -> viewModel.searchRoomResultList.observe(viewLifecycleOwner, observer)
            TAB_USER -> viewModel.searchResultList.observe(viewLifecycleOwner, observer)
        }
    }

    /**
     * The casts are unchecked. They hold only because tabType picks both the LiveData in
     * observeSearchResults and the branch here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleSearchResult(result: NetResult<out List<*>?>) {
        when (result) {
            is NetResult.Loading -> {
                showLoading()
                binding.searchResultRv.visibility = View.GONE
                binding.searchEmptyLl.visibility = View.GONE
            }
            is NetResult.Success -> {
                hideLoading()
                // A null list and an empty list both show the empty view. A Failure also shows the
                // same empty view.
                if (!result.data.isNullOrEmpty()) {
                    binding.searchResultRv.visibility = View.VISIBLE
                    binding.searchEmptyLl.visibility = View.GONE
                    when (tabType) {
                        TAB_CHANNEL -> channelsAdapter.setData(result.data as List<ChannelItem>)
                        TAB_ROOM -> roomAdapter.setData(result.data as List<SearchRoomRecord>)
                        TAB_USER -> userAdapter.setData(result.data as List<SearchResponse>)
                    }
                } else {
                    binding.searchResultRv.visibility = View.GONE
                    binding.searchEmptyLl.visibility = View.VISIBLE
                }
            }
            is NetResult.Failure -> {
                hideLoading()
                binding.searchResultRv.visibility = View.GONE
                binding.searchEmptyLl.visibility = View.VISIBLE
            }
        }
    }

    private fun observeChannelUserList() {
        channelUserViewModel.liveJoinChannelResult.observe(this, NetResultObserver {
            if (it is NetResult.Success) {
                val data = it.data
                // first is compared through its string form, so only a value that prints as "true"
                // counts as joined. Anything else shows the failure toast.
                if (data.first.toString() == "true") {
                    // Marks the item as joined before it is posted with the event.
                    data.second.joinFlag = 1
                    EventBus.getDefault().post(BusEvent(BusEventType.EVENT_JOIN_CHANNEL, data.second))
                    Utils.getApp().startActivityFromApplication(MainActivity::class.java, Bundle().apply { putInt("tab_position", 2) })
                    requireActivity().finish()
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }

            if (it is NetResult.Failure) {
                // The message shown is whatever the exception carries, and it may be null.
                ToastUtils.showShort(it.exception.message)
            }
        })
    }

    companion object {
        private const val ARG_TAB_TYPE = "tab_type"
        const val TAB_CHANNEL = "tab_channel"
        const val TAB_ROOM = "tab_room"
        const val TAB_USER = "tab_user"

        /**
         * tabType should be one of TAB_CHANNEL, TAB_ROOM or TAB_USER. main and
         * observeSearchResults ignore any other value.
         */
        fun newInstance(tabType: String): SearchTabFragment {
            val fragment = SearchTabFragment()
            val args = Bundle()
            args.putString(ARG_TAB_TYPE, tabType)
            fragment.arguments = args
            return fragment
        }
    }
}
