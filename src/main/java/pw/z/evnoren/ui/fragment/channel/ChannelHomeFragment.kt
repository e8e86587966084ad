/*
 * Shows a channel home screen with three lists: up to four recommended users, up to four hot
 * channels, and the recently visited channels. initView attaches each lazily built adapter to its
 * RecyclerView. initData then registers LiveData observers tied to the view lifecycle and starts
 * each load. Tapping a channel posts an EventBus event instead of navigating, and tapping a user
 * opens a chat. Joining a recent channel goes through an activity-scoped view model, and a
 * successful join is broadcast as an event.
 */
package pw.z.evnoren.ui.fragment.channel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.evnoren.R
import pw.z.evnoren.adapter.ChannelHomeHotChannelsAdapter
import pw.z.evnoren.adapter.ChannelHomeRecentlyChannelsAdapter
import pw.z.evnoren.adapter.ChannelHomeRecommendAdapter
import pw.z.evnoren.bean.MainActivityExtra
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.bean.response.UserRecord
import pw.z.evnoren.databinding.FragmentChannelHomeBinding
import pw.z.evnoren.ui.MainActivity
import pw.z.evnoren.ui.SearchHotChannelsActivity
import pw.z.evnoren.vm.channel.ChannelAtxViewModel
import pw.z.evnoren.vm.channel.ChannelUserViewModel
import pw.z.evnoren.vm.channel.ChannelViewModel
import pw.z.evnoren.vm.home.HomeRecommendViewModel

class ChannelHomeFragment : BaseFragment<FragmentChannelHomeBinding>() {

    private val hotChannelsAdapter by lazy {
        ChannelHomeHotChannelsAdapter().apply {
            setOnItemClick { _, item ->
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_TEMP_CHANNEL, item))
            }
        }
    }

    /**
     * The constructor lambda gets the channel whose join control was tapped and forwards it to the
     * shared join request; its result arrives in the liveJoinChannelResult observer.
     */
    private val recentlySearchHotChannelsAdapter by lazy {
        ChannelHomeRecentlyChannelsAdapter() {
            channelUserViewModel.joinChannel(it)
        }.apply {
            setOnItemClick { position, item ->
                this.setSelectItem(item)
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_TEMP_CHANNEL, item))
            }
        }
    }

    private val homeRecommendViewModel: HomeRecommendViewModel by viewModels()
    private val channelHomeRecommendAdapter by lazy {
        ChannelHomeRecommendAdapter().apply {
            setOnItemClick { _, user ->
                openChat(requireActivity(), user.userId)
            }
        }
    }

    private val channelViewModel: ChannelViewModel by viewModels()
    /**
     * Scoped to the activity, so this state and the join view model below are shared with other
     * fragments of the same activity, unlike channelViewModel, which lives only as long as this
     * fragment.
     */
    private val viewModel: ChannelAtxViewModel by activityViewModels()
    private val channelUserViewModel: ChannelUserViewModel by activityViewModels()

    companion object {
        private const val TAG = "ChannelHomeFragment"
        fun newInstance(): ChannelHomeFragment {
            return ChannelHomeFragment()
        }
    }

    override fun main(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        homeRecommendViewModel.page_data.observe(viewLifecycleOwner) { resp ->
            if (resp is NetResult.Success) {
                val list = resp.data as List<UserRecord>
                // take(4) caps the grid: with ten users only the first four show, with two both
                // show, and an empty list shows nothing.
                channelHomeRecommendAdapter.setData(list.take(4))
            }

            if (resp is NetResult.Failure) {
                ToastUtils.showShort(resp.exception.message)
            }
        }
        homeRecommendViewModel.refreshData("")

        channelUserViewModel.liveJoinChannelResult.observe(viewLifecycleOwner, NetResultObserver { res ->
            if (res is NetResult.Success) {
                // The success payload is a Pair of a result flag and the channel; comparing the
                // flag's string form means both a Boolean true and the text "true" count as
                // success.
                val it = res.data as Pair<*, *>
                val item = it.second as ChannelItem
                if (it.first.toString() == "true") {
                    // Sets joinFlag to 1 on the same object that is posted, so subscribers receive
                    // the channel already marked as joined.
                    item.joinFlag = 1
                    EventBus.getDefault().post(BusEvent(BusEventType.EVENT_JOIN_CHANNEL, item))
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }

            }

            if (res is NetResult.Failure) {
                val msg = res.exception.message
                // A failure with no message shows no toast.
                msg?.let {
                    ToastUtils.showShort(msg)
                }
            }
        })

        channelViewModel.liveHotChannels.observe(viewLifecycleOwner) { res ->
            if (res is NetResult.Success) {
                val it = res.data as List<ChannelItem>
                // Like the recommended users, hot channels are capped at four here; the arrow in
                // initView opens a separate screen for browsing more.
                hotChannelsAdapter.setData(it.take(4))
            }

            if (res is NetResult.Failure) {
                val msg = res.exception.message
                msg?.let {
                    ToastUtils.showShort(msg)
                }
            }
        }
        channelViewModel.findByHotness()

        // The observer is tied to the view's lifecycle, so it stays registered
        // while the view lives.
        viewModel.liveRecentlyVisitedChannels.observe(viewLifecycleOwner) { res ->
            if (res is NetResult.Success) {
                val it = res.data as List<ChannelItem>
                recentlySearchHotChannelsAdapter.setData(it)
                (parentFragment as? ChannelFragment)?.getTempChannel()?.let { tempChannel ->
                    recentlySearchHotChannelsAdapter.setSelectItem(tempChannel)
                }
            }

            if (res is NetResult.Failure) {
                res.exception
                // On failure the list is emptied, so no earlier entries stay on screen.
                recentlySearchHotChannelsAdapter.setData(listOf())
            }
        }
        viewModel.getRecentlyVisitedChannels()
    }

    private fun initView() {
        binding.run {
            tvMore.setThrottledClickListener {
                requireActivity().startActivityFromActivity(MainActivity::class.java, Bundle().apply {
                    // Tab position 0 and the extra tell MainActivity which tab and section to
                    // open.
                    putInt("tab_position", 0)
                    putParcelable("args_extra", MainActivityExtra.GoHomeDtRecommendExtra())
                })
            }

            ivHotChannelsArrow.setThrottledClickListener {
                SearchHotChannelsActivity.start(requireContext())
            }

            // The first access here builds each lazy adapter together with its click handlers.
            rvCompanionship.adapter = channelHomeRecommendAdapter
            rvHotChannels.adapter = hotChannelsAdapter
            rvRecentlyVisited.adapter = recentlySearchHotChannelsAdapter
        }
    }

    override fun initViewBinding(): FragmentChannelHomeBinding {
        return FragmentChannelHomeBinding.inflate(layoutInflater)
    }
}
