/*
 * Shows a list of channel tabs and, beside it, a container holding the child fragment for the
 * selected channel. The channel list arrives through channelUserViewModel.liveChannelList as a
 * NetResult whose data is a pair of (id to select, channel list). The observer in initData puts
 * that list into the adapter and calls smartSelectChannel to decide which child fragment to show.
 * EventBus events (join, exit, create, delete, show temp, change, refresh) rebuild a list from the
 * last Success value and pass it back through notifyChannelListChange in that same (id, list)
 * shape. mTempChannel holds a channel being shown that is not in the list, and mainAppLink is a
 * one-shot link handed to the next normal channel fragment.
 */
package pw.z.evnoren.ui.fragment.channel

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseLazyFragment
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.evnoren.adapter.ChannelFragmentAdapter
import pw.z.evnoren.bean.MainAppLink
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.databinding.FragmentChannelBinding
import pw.z.evnoren.ui.ChannelCreateActivity
import pw.z.evnoren.ui.SearchHotChannelsActivity
import pw.z.evnoren.vm.channel.ChannelAtxViewModel
import pw.z.evnoren.vm.channel.ChannelUserViewModel
import app.device.EventTracker
import org.greenrobot.eventbus.EventBus

class ChannelFragment :
    BaseLazyFragment<FragmentChannelBinding>() {

    /**
     * Set only by handleGoChannelDispatchOrderRoom, then passed to the next ChannelNormalFragment
     * built in showSelectChannelFragment and cleared there, so it is used at most once.
     */
    private var mainAppLink: MainAppLink? = null

    /**
     * Scoped to this fragment; it owns the channel list and mTempChannel, while the
     * activity-scoped model below is used here only to record recently visited channels.
     */
    private val channelUserViewModel: ChannelUserViewModel by viewModels()
    private val channelAtxViewModel: ChannelAtxViewModel by activityViewModels()

    private val channelFragmentAdapter by lazy {
        // A tab click is tracked first; an add-type item opens the create page and never becomes
        // the selected channel.
        ChannelFragmentAdapter {
            trackClickChannelTab(it)

            //判断是否点击添加频道
            if (ChannelFragmentAdapter.isAddType(it.type)) {
                //前往创建频道页面
                ChannelCreateActivity.start(requireActivity())
            } else {
                //显示选中频道的MainFragment
                showSelectChannelFragment(it)
            }
        }
    }

    override fun refreshData(refresh: Boolean, isFirst: Boolean) {

    }

    override fun initViewBinding(): FragmentChannelBinding {
        return FragmentChannelBinding.inflate(layoutInflater)
    }

    override fun canRegisterNetwork(): Boolean {
        return true
    }

    override fun getTopView(): View? {
        return binding.topView
    }

    /**
     * 供activity调用 跳转派单频道的接口
     */
    fun handleGoChannelDispatchOrderRoom() {
        // The link is stored before any selection so that the showSelectChannelFragment call
        // following this change carries it.
        mainAppLink = MainAppLink.ChannelDispatchOrderRoomLink()

        // Only a loaded list is acted on; otherwise nothing is selected now, and the stored link
        // waits for whichever channel is shown next.
        when (val res = channelUserViewModel.liveChannelList.value) {
            is NetResult.Success -> {
                val dataList = res.data.second

                val channelItem = dataList.firstOrNull { it.isOfficial }

                // If no channel is official, the id is null and selection falls back to the other
                // rules in smartSelectChannel.
                channelUserViewModel.notifyChannelListChange(channelItem?.id, dataList)
            }
            else -> {

            }
        }
    }

    /**
     * Also reused by the refresh event and by ifEmptyReload to fetch the whole list again.
     */
    override fun lazyLoad() {
        //加载频道列表
        channelUserViewModel.getChannelList()
    }

    /**
     * Views and the list observer are set up before registering with EventBus, so events that
     * modify the list find the adapter already attached.
     */
    override fun main(view: View, bundle: Bundle?) {
        initImmersionBar()
        initView()
        initData()

        // Registration is paired with the unregister in onDestroyView, so events are received only
        // while this view exists.
        EventBus.getDefault().register(this)
    }

    override fun onConnected(type: NetworkUtils.NetworkType?) {
        super.onConnected(type)

        // After the network reconnects, the list is fetched again only if nothing is loading and
        // the adapter holds no channels.
        ifEmptyReload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread so handlers can touch the adapter and fragment transactions
     * directly; each branch casts event.data and silently returns if the payload is of the wrong
     * type.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.EVENT_SHOW_TEMP_CHANNEL -> {
                //显示某个临时频道
                val item = event.data as? ChannelItem ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "show temp channel $item")
                }
                showTempChannel(item)
            }
            BusEventType.EVENT_JOIN_CHANNEL -> {
                //加入频道
                val item = event.data as? ChannelItem ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "join channel $item")
                }
                joinChannel(item)

                ToastUtils.showShort("加入频道成功")
            }
            BusEventType.EVENT_EXIT_CHANNEL -> {
                //退出频道 call
                val item = event.data as? ChannelItem ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "exit channel $item")
                }
                exitChannel(item)
            }
            BusEventType.EVENT_CREATE_CHANNEL -> {
                //创建频道 call
                val item = event.data as? ChannelItem ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "create channel $item")
                }
                createChannel(item)
            }
            BusEventType.EVENT_DELETE_CHANNEL -> {
                //删除频道 call
                val item = event.data as? ChannelItem ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "delete channel $item")
                }
                // A channel item without an id is ignored.
                deleteChannel(item.id ?: return)
            }
            BusEventType.EVENT_DELETE_CHANNEL_BY_ID -> {
                val id = event.data as? String ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "delete channel $id")
                }
                deleteChannel(id)
            }
            BusEventType.EVENT_REFRESH_CHANNEL_LIST -> {
                //刷新频道列表
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "refresh channel list")
                }
                lazyLoad()
            }
            BusEventType.EVENT_CHANGE_CHANNEL -> {
                val item = event.data as? ChannelItem ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "change channel $item")
                }
                // Any exception is swallowed; only the adapter's copy is replaced in place, and
                // liveChannelList is left unchanged.
                runCatching {
                    val index = channelFragmentAdapter.getDataList().indexOfFirst {
                        it.id == item.id
                    }
                    if (index != -1) {
                        channelFragmentAdapter.setItem(index, item)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 获取需要显示的临时频道
     */
    fun getTempChannel(): ChannelItem? {
        // Returns the channel shown outside the list, or null once it has been cleared by joining
        // or deleting it.
        return channelUserViewModel.mTempChannel
    }

    /**
     * Page timing is paired: started in onResume, ended in onPause.
     */
    override fun onPause() {
        super.onPause()
        EventTracker.trackPageEnd(EventPage.CHANNEL)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageStart(EventPage.CHANNEL)
    }

    /**
     * Wrapped in runCatching so that a failure during a reconnect callback is swallowed rather
     * than thrown.
     */
    private fun ifEmptyReload() {
        runCatching {
            //现在正在加载，直接返回
            if (isLoading()) return

            if (isDebugMode()) {
                LogUtils.dTag(TAG, "ifEmptyReload() called")
            }

            if (channelFragmentAdapter.getDataList().isEmpty()) {
                lazyLoad()
            }
        }
    }

    /**
     * The list is copied because the Success data is not mutated here; e.g. [A, B] plus new C
     * gives [C, A, B] with C requested for selection.
     */
    private fun createChannel(item: ChannelItem) {
        val data = channelUserViewModel.liveChannelList.value ?: return
        if (data is NetResult.Success) {
            val mItemList = data.data.second

            val mutableList = ArrayList(mItemList)
            mutableList.add(0, item)

            channelUserViewModel.notifyChannelListChange(item.id, mutableList)
        }
    }

    private fun deleteChannel(id: String) {
        val data = channelUserViewModel.liveChannelList.value ?: return
        if (data is NetResult.Success) {
            val mItemList = data.data.second

            // A deleted channel can no longer stand as the temporary channel.
            if (id == channelUserViewModel.mTempChannel?.id) {
                channelUserViewModel.mTempChannel = null
            }

            // Every entry with that id is dropped and no id is requested, so smartSelectChannel
            // keeps the current selection if it survives, else picks the first official channel,
            // else the first one.
            channelUserViewModel.notifyChannelListChange(null, mItemList.filter { it.id != id })
        }
    }

    /**
     * Copies the list, then replaces the entry with the joined item's id or prepends it; e.g.
     * joining B into [A, B, C] gives [A, B', C], while joining D gives [D, A, B, C].
     */
    private fun joinChannel(item: ChannelItem) {
        val data = channelUserViewModel.liveChannelList.value ?: return
        if (data is NetResult.Success) {
            val mItemList = data.data.second

            val mutableList = mutableListOf<ChannelItem>()
            var index = -1
            mItemList.forEachIndexed { listIndex, channelItem ->
                mutableList.add(channelItem)
                // If the id occurs more than once, index ends at the last match, so only that
                // entry is replaced.
                if (channelItem.id == item.id) {
                    index = listIndex
                }
            }
            //如果找到了 直接换了 如果没找到 就在第一个插入
            if (index != -1) {
                mutableList[index] = item
            } else {
                mutableList.add(0, item)
            }

            // Once joined, the channel is a real list member, so it stops being the temporary one.
            if (item.id == channelUserViewModel.mTempChannel?.id) {
                channelUserViewModel.mTempChannel = null
            }

            channelUserViewModel.notifyChannelListChange(item.id, mutableList)
        }
    }

    /**
     * 退出频道
     */
    private fun exitChannel(item: ChannelItem) {
        //官方频道只重置加入状态；其他频道作为临时频道保留，并从列表中移除
        if (item.isOfficial) {
            // Official channels stay in the list and are only marked as not joined.
            val data = channelUserViewModel.liveChannelList.value ?: return
            if (data is NetResult.Success) {
                val resultList = data.data.second
                val findItem = resultList.firstOrNull { it.id == item.id }
                // This changes the item object inside the existing list, and that same list
                // instance is sent back.
                findItem?.joinFlag = 0
                channelUserViewModel.notifyChannelListChange(null, resultList)
            }
        } else {
            // These two steps run before the list check, so they take effect even when no list is
            // loaded.
            channelUserViewModel.mTempChannel = item
            channelAtxViewModel.addRecentlyVisitedChannel(item)

            val data = channelUserViewModel.liveChannelList.value ?: return
            if (data is NetResult.Success) {

                // Drops every entry with the exited id while keeping the others in order.
                val filterList = mutableListOf<ChannelItem>()
                data.data.second.forEach { channelItem ->
                    if (channelItem.id != item.id) {
                        filterList += channelItem
                    }
                }

                channelUserViewModel.notifyChannelListChange(null, filterList)
            }
        }
    }

    /**
     * 展示一个临时展示的频道
     */
    private fun showTempChannel(item: ChannelItem) {
        // Nothing happens unless a list has been loaded.
        val resultList = when (val res = channelUserViewModel.liveChannelList.value) {
            is NetResult.Success -> {
                res.data.second
            }
            else -> return
        }

        //首先看我们这一列表中是否有
        val findItem = resultList.firstOrNull { it.id == item.id }
        val isRealInList = findItem != null
        // A channel already in the list is just selected, without becoming the temporary channel.
        if (isRealInList) {
            //如果我们列表中有临时频道 那么我们按照普通的展示即可
            showSelectChannelFragment(item)

            return
        }

        //否则我们加入临时频道
        channelUserViewModel.mTempChannel = item

        // The list is sent back unchanged, with the item's id requested for selection.
        channelUserViewModel.notifyChannelListChange(item.id, resultList)

        channelAtxViewModel.addRecentlyVisitedChannel(item)
    }

    /**
     * Only Success and Failure are handled; any other result state leaves the adapter and child
     * fragment as they are.
     */
    private fun initData() {
        //初始化频道列表数据监听
        channelUserViewModel.liveChannelList.observe(this) { result ->
            if (result is NetResult.Success) {
                val (mRequestChannelId, mChannelList) = result.data

                // The adapter gets the new data before selection runs, so setSelectedItem in
                // showSelectChannelFragment acts on the current list.
                channelFragmentAdapter.setData(mChannelList)

                smartSelectChannel(mRequestChannelId, mChannelList)
            }

            if (result is NetResult.Failure) {
                // A failure with no message shows nothing.
                result.exception.message?.also {
                    ToastUtils.showShort(it)
                }
            }
        }
    }

    /**
     * 智能选择某个被选中的频道
     */
    private fun smartSelectChannel(
        mRequestChannelId: String?,
        adapterData: List<ChannelItem>
    ) {
        //如果有需要选择某个频道的id进行选择，我们需要进行选择 然后直接break
        if (mRequestChannelId != null) {
            val find = adapterData.firstOrNull { it.id == mRequestChannelId }

            if (find != null) {
                showSelectChannelFragment(find)

                return
            }
        }

        //否则我们就是处理其他选择
        val currentSelectId = channelFragmentAdapter.getSelectedId()
        if (currentSelectId != null) {
            val find = adapterData.firstOrNull { it.id == currentSelectId }

            if (find != null) {
                showSelectChannelFragment(find)

                return
            }
        }

        //最后 就是我们默认去找官频道 没有找到就再找第一个 最离谱的没有就不显示
        var findOfficial = adapterData.firstOrNull { it.isOfficial }

        if (findOfficial != null) {
            showSelectChannelFragment(findOfficial)

            return
        }

        val findFirst = adapterData.firstOrNull()

        if (findFirst != null) {
            showSelectChannelFragment(findFirst)

            return
        }

        // With an empty list, any child fragment still in the container is removed so no stale
        // channel stays on screen.
        childFragmentManager.findFragmentById(binding.fragmentContainer.id)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    private fun initView() {
        binding.rvList.adapter = channelFragmentAdapter
        // The first item gets 12dp above and the last 12dp below, while every other edge gets 5dp,
        // so adjacent tabs are 10dp apart; a single item gets 12dp on both sides.
        binding.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {

            private val itemOutSideSpace = ConvertUtils.dp2px(12f)
            private val itemSpace = ConvertUtils.dp2px(5f)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                val childAdapterPosition = parent.getChildAdapterPosition(view)

                // Falls back to 0 when no adapter is attached.
                val itemCount = parent.adapter?.itemCount ?: 0

                outRect.top = when (childAdapterPosition) {
                    0 -> itemOutSideSpace
                    else -> itemSpace
                }
                outRect.bottom = when (childAdapterPosition) {
                    itemCount - 1 -> itemOutSideSpace
                    else -> itemSpace
                }
            }

        })

        // Throttled so quick repeated taps do not open several search pages.
        binding.channelSearch.setThrottledClickListener {
            //事件埋点 | 直播页-频道-搜索icon
            EventTracker.trackClick(EventPage.CHANNEL, EventClick.CHANNEL_SEARCH_CLICK)

            SearchHotChannelsActivity.start(requireContext())
        }
    }

    /**
     * Any exception is caught into the returned Result, and callers here ignore it; each call
     * builds and commits a new child fragment, even for the channel already shown.
     */
    private fun showSelectChannelFragment(channelItem: ChannelItem): Result<Unit> {
        return kotlin.runCatching {
            channelFragmentAdapter.setSelectedItem(channelItem)

            childFragmentManager
                .beginTransaction()
                .replace(
                    binding.fragmentContainer.id,
                    if (ChannelFragmentAdapter.isHomeType(channelItem.type)) {
                        // Home-type tabs get the home fragment, which receives no link.
                        ChannelHomeFragment.newInstance()
                    } else {
                        ChannelNormalFragment.newInstance(
                            channelItem.id.toString(),
                            mainAppLink
                        )
                    }
                )
                .commitAllowingStateLoss()

            // The link is cleared even when the home fragment was shown; it stays only if
            // something above threw.
            mainAppLink = null
        }
    }

    /**
     * Home and add types are checked before isOfficial; channels matching none of the three cases
     * send no click event.
     */
    private fun trackClickChannelTab(item: ChannelItem) {
        //按频道类型上报点击埋点
        if (ChannelFragmentAdapter.isHomeType(item.type)) {
            //埋点上报 直播页-频道-频道类型区域
            EventTracker.trackClick(EventPage.CHANNEL, EventClick.CHANNEL_HOMEPAGE_CLICK)
        } else if (ChannelFragmentAdapter.isAddType(item.type)) {
            //埋点上报 直播页-频道-创建频道icon
            EventTracker.trackClick(EventPage.CHANNEL, EventClick.CREATE_CHANNEL_CLICK)
        } else if (item.isOfficial) {
            //埋点上报 直播页-频道-用户频道类型区域
            EventTracker.trackClick(EventPage.CHANNEL, EventClick.CHANNEL_OFFICIAL_RECEPTION_CLICK)
        }
    }

    companion object {
        /**
         * Tag for the debug-only log lines above.
         */
        private const val TAG = "ChannelFragment"
    }
}
