/*
 * Shows one channel's header and its room groups in an expandable list, and lets the user join the
 * channel, open channel management, create rooms from a group, or enter a room. main reads the
 * channel id from the arguments, initData sets up the LiveData observers, and loadData then
 * requests the channel detail and its groups. A successful detail is passed to
 * notifyChannelDetailChanged, and the changed-detail LiveData then drives initView; the same
 * success also starts a role request that sets the role-dependent views. A group result fills the
 * adapter, expands every group after 300 ms and may enter a room automatically from a dispatch
 * link. EventBus events, registered in main and unregistered in onDestroyView, reload the detail
 * or groups when they match the shown channel.
 */
package pw.z.evnoren.ui.fragment.channel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.ApiException
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.evnoren.R
import pw.z.evnoren.adapter.ChannelRoomAdapter
import pw.z.evnoren.bean.MainAppLink
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.databinding.FragmentChannelNormalBinding
import pw.z.evnoren.ui.ChannelManageActivity
import pw.z.evnoren.ui.ChannelRoomCreateActivity
import pw.z.evnoren.vm.channel.ChannelGroupViewModel
import pw.z.evnoren.vm.channel.ChannelUserViewModel
import pw.z.evnoren.vm.channel.ChannelViewModel
import pw.z.imchat.bean.response.ChannelRoomGroup
import pw.z.imchat.bean.response.ChannelRoomItem
import pw.z.imchat.util.DoRoomManager
import pw.z.imchat.vm.ChannelRoomViewModel
import app.config.ResourceIds
import app.device.EventTracker

class ChannelNormalFragment : BaseFragment<FragmentChannelNormalBinding>() {

    private val channelViewModel: ChannelViewModel by viewModels()
    private val channelUserViewModel: ChannelUserViewModel by viewModels()
    private val channelGroupViewModel: ChannelGroupViewModel by viewModels()
    private val channelRoomViewModel: ChannelRoomViewModel by viewModels()

    /**
     * One adapter instance serves the whole fragment; initView attaches it again on every detail
     * change, and the observers set its role, manageMode and onGroupClick.
     */
    private val channelRoomGroupListAdapter: ChannelRoomAdapter by lazy {
        ChannelRoomAdapter()
    }

    override fun initViewBinding(): FragmentChannelNormalBinding {
        return FragmentChannelNormalBinding.inflate(layoutInflater)
    }

    companion object {

        private const val TAG: String = "ChannelNormalFragment"

        private const val ARG_MAIN_APP_LINK: String = "arg_main_app_link"

        private const val ARG_CHANNEL_ID: String = "args_channel_id"

        /**
         * Either argument may be null; with a null channel id, main never calls initData, so no
         * observers are attached and nothing is loaded.
         */
        fun newInstance(channelId: String?, mainAppLink: MainAppLink?): ChannelNormalFragment {
            val fragment = ChannelNormalFragment()
            val bundle = Bundle()
            bundle.putString(ARG_CHANNEL_ID, channelId)
            bundle.putParcelable(ARG_MAIN_APP_LINK, mainAppLink)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun main(rootView: View, savedInstanceState: Bundle?) {
        // The observers and the first load exist only when a channel id argument is present.
        arguments?.getString(ARG_CHANNEL_ID)?.let { id ->
            initData(id)
        }
        // Registration happens even without a channel id; onDestroyView unregisters, so
        // registration follows the view's lifecycle rather than the fragment's.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    private fun initData(channelId: String) {
        //监听频道信息
        channelViewModel.liveChannelDetail.observe(viewLifecycleOwner) { netResult ->
            if (netResult is NetResult.Loading) {

            } else if (netResult is NetResult.Success) {
                val data = netResult.data
                // Stops the pull-to-refresh indicator on both success and failure, so a refresh
                // started by the user always ends.
                updateRefreshState()
                // Pushing the detail into liveChangedChannelDetail is what triggers initView; the
                // role is fetched again after every successful detail load.
                channelViewModel.notifyChannelDetailChanged(data)
                channelRoomViewModel.getChannelRole(channelId)
            } else if (netResult is NetResult.Failure) {
                updateRefreshState()
                val exception = netResult.exception
                netResult.exception.message?.let {
                    ToastUtils.showShort(it)
                }
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "liveChannelDetail apiException $exception")
                }
                // Only business errors are matched by code; for the deleted-channel code, an
                // EVENT_DELETE_CHANNEL_BY_ID event carrying this channel id is posted after the
                // toast.
                if (exception is ApiException.BusinessError) {
                    when (exception.code) {
                        //频道被删除
                        17029 -> {
                            org.greenrobot.eventbus.EventBus.getDefault().post(BusEvent(BusEventType.EVENT_DELETE_CHANNEL_BY_ID, data = channelId))
                        }
                    }
                }
            }
        }
        // The lambda argument is not used; initView reads the current LiveData value itself and
        // rebinds all views and listeners.
        channelViewModel.liveChangedChannelDetail.observe(viewLifecycleOwner) { channelInfo ->
            initView()
        }

        //房间角色
        channelRoomViewModel.liveChannelRoleResult.observe(this, NetResultObserver { netResult ->
            if (netResult is NetResult.Success) {
                val data = netResult.data
                // The role is given to the adapter before the visibility checks, so the adapter
                // sees it even when the user is not in the channel.
                channelRoomGroupListAdapter.role = data
                if (data.inChannel()) {
                    when (data.role) {
                        "1" -> {
                            //创建者
                            binding.tvMeCreated.visibility = View.VISIBLE
                            binding.tvMeManage.visibility = View.GONE
                            binding.ivChannelMore.visibility = View.VISIBLE
                        }

                        "2" -> {
                            //管理员
                            binding.tvMeCreated.visibility = View.GONE
                            binding.tvMeManage.visibility = View.VISIBLE
                            binding.ivChannelMore.visibility = View.VISIBLE
                        }

                        "3" -> {
                            binding.tvMeCreated.visibility = View.GONE
                            binding.tvMeManage.visibility = View.GONE
                            binding.ivChannelMore.visibility = View.VISIBLE
                        }

                        else -> {
                            // Any role other than "1", "2" or "3" hides all three views, the same
                            // as when the user has not joined.
                            binding.tvMeCreated.visibility = View.GONE
                            binding.tvMeManage.visibility = View.GONE
                            binding.ivChannelMore.visibility = View.GONE
                        }
                    }
                } else {
                    //未加入
                    binding.tvMeCreated.visibility = View.GONE
                    binding.tvMeManage.visibility = View.GONE
                    binding.ivChannelMore.visibility = View.GONE
                }
            }
            if (netResult is NetResult.Failure) {
                val throwable = netResult.exception
                // A failed role request hides the same views as not joined, which also disables
                // the header click.
                binding.tvMeCreated.visibility = View.GONE
                binding.tvMeManage.visibility = View.GONE
                binding.ivChannelMore.visibility = View.GONE
            }
        })

        channelGroupViewModel.liveChannelGroup.observe(viewLifecycleOwner) { netResult ->
            if (netResult is NetResult.Loading) {

            } else if (netResult is NetResult.Success) {
                val data = netResult.data
                // The adapter's groups are replaced first, so the delayed expansion below works on
                // the new group indices.
                channelRoomGroupListAdapter.replaceGroups(data)
                // Expansion and link handling run 300 ms later inside runCatching; any exception
                // there is swallowed and the list stays as it is.
                binding.expandableListView.postDelayed({
                    //展开分组和处理跳转时的异常不影响流程，屏蔽异常
                    runCatching {
                        if (data.isNotEmpty()) {
                            for (index in data.indices) {
                                binding.expandableListView.expandGroup(index)
                            }
                        }
                        handleMainAppLink(data)
                    }
                }, 300L)
                // The empty view is updated at once from the new data, without waiting for the
                // delayed expansion.
                updateEmptyView(data)
            } else if (netResult is NetResult.Failure) {
                val exception = netResult.exception
                // On failure the empty view follows the groups already held by the adapter, so a
                // list loaded earlier stays visible.
                val adapterGroups = channelRoomGroupListAdapter.groups
                updateEmptyView(adapterGroups)
                exception.message?.let {
                    ToastUtils.showShort(it)
                }
            }
        }
        //加入频道
        channelUserViewModel.liveJoinChannelResult.observe(this, NetResultObserver { netResult ->
            if (netResult is NetResult.Success) {
                // The first value passes if its string form is "true", so both a Boolean true and
                // the String "true" count as success; the second value gets joinFlag set to 1
                // before it is posted with the join event.
                val (data1, data2) = netResult.data
                // Hides the loading shown by the join button, on both success and failure.
                hideLoading()
                if ("true" == data1.toString()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(BusEvent(BusEventType.EVENT_JOIN_CHANNEL, data = data2.apply { joinFlag = 1 }))
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            if (netResult is NetResult.Failure) {
                val exception = netResult.exception
                hideLoading()
                exception.message?.let {
                    ToastUtils.showShort(it)
                }
            }
        })
        loadData(channelId)
    }

    private fun initView() {
        // Without a changed detail nothing is bound, and the listeners from any earlier call stay
        // in place.
        val channelItem = channelViewModel.liveChangedChannelDetail.value ?: return
        // Any exception while binding stops the remaining steps without notice.
        runCatching {
            // The icon URL falls back from iconSrcPath to channelAvatar and then to an empty
            // string.
            ImageLoader.showUrl(binding.ivChannelIcon.context, channelItem.iconSrcPath
                    ?: channelItem.channelAvatar
                    ?: "", binding.ivChannelIcon)
            binding.tvChannelName.text = channelItem.channelName
            binding.tvChannelId.text = Utils.getApp().getString(R.string.channel_id_x, channelItem.channelNo.toString())
            binding.tvHotValue.text = channelItem.score.toString()
            // The role observer also sets tvMeCreated, so whichever of the two runs last decides
            // its visibility.
            binding.tvMeCreated.visibility = if (channelItem.isMeCreated) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.clChannelInfo.setThrottledClickListener {
                // The header click depends on the visibility chosen by the role observer: it is
                // ignored unless the role is "1", "2" or "3".
                if (binding.ivChannelMore.visibility == View.GONE) {
                    return@setThrottledClickListener
                }
                if (channelItem.isJoined) {
                    ChannelManageActivity.start(requireActivity(), channelItem)
                } else {
                    ToastUtils.showShort(R.string.please_join_channel)
                }
            }
            //列表
            binding.expandableListView.apply {
                setAdapter(channelRoomGroupListAdapter)
                //监听点击事件
                setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                    val roomItem = channelRoomGroupListAdapter.getChild(groupPosition, childPosition)
                    roomItem?.let {
                        EventTracker.trackEvent(
                            EventPage.CHANNEL,
                            EventClick.PAGE_RECEPTION_HALL_CLICK,
                            mapOf(
                                "room_id" to it.id.toString(),
                                "room_name" to it.roomName.toString(),
                                "room_type" to it.roomType.toString()
                            )
                        )
                        enterRoom(it)
                    }
                    // Returning false reports the child click as not consumed, after tracking and
                    // the room join have already started.
                    false
                }
            }
            //管理模式
            channelRoomGroupListAdapter.manageMode = channelItem.isMeCreated
            //点击分组
            channelRoomGroupListAdapter.onGroupClick = { groupItem ->
                ChannelRoomCreateActivity.start(requireActivity(), groupItem.channelId.toString(), groupItem.id.toString())
            }

            //加入频道
            binding.clJoinChannel.visibility = if (channelItem.isJoined || channelItem.isOfficial) {
                // The join bar is hidden for official channels even when the user has not joined
                // them.
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.btnJoinChannel.setThrottledClickListener {
                // The loading shown here is hidden by the liveJoinChannelResult observer.
                showLoading()
                channelUserViewModel.joinChannel(channelItem)
            }
            //刷新
            binding.refreshLayout.setOnRefreshListener { refreshLayout ->
                loadData(channelItem.id.toString())
            }
        }
    }


    /**
     * The two requests are independent, and their results reach their own observers in whatever
     * order they arrive.
     */
    private fun loadData(channelId: String) {
        channelViewModel.getChannelDetail(channelId)
        //获取分组
        channelGroupViewModel.getChannelGroup(channelId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * Delivery on the main thread lets the handlers read LiveData values and start requests
     * without switching threads.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.EVENT_CHANGE_CHANNEL -> {
                // Events whose data is not a ChannelItem are ignored.
                val channel = event.data as? ChannelItem ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "change channel $channel")
                }
                runCatching {
                    // The return leaves onEvent entirely because runCatching is inline, so the
                    // event is dropped while no detail is shown.
                    val data = channelViewModel.liveChangedChannelDetail.value ?: return
                    if (data.id == channel.id) {
                        //频道相同，更新数据
                        channelViewModel.notifyChannelDetailChanged(channel)
                    }
                }
            }
            //分组和房间事件
            BusEventType.EVENT_CREATE_GROUP,
            BusEventType.EVENT_DELETE_GROUP,
            BusEventType.EVENT_CHANGE_GROUP,
            BusEventType.EVENT_CREATE_ROOM,
            BusEventType.EVENT_DELETE_ROOM,
            BusEventType.EVENT_CHANGE_ROOM,
            BusEventType.EVENT_CLOSE_ROOM -> {
                // For these event types the data is expected to be a channel id string; any other
                // data type ends handling.
                val channelId = event.data as? String ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "event.type = ${event.type}, room $channelId")
                }
                runCatching {
                    val data = channelViewModel.liveChangedChannelDetail.value ?: return
                    if (data.id == channelId) {
                        //频道相同，更新数据
                        if (data.isJoined) {
                            // A joined channel reloads only its groups, not its detail.
                            channelGroupViewModel.getChannelGroup(data.id)
                        } else {
                            //未加入，刷新频道列表
                            org.greenrobot.eventbus.EventBus.getDefault().post(BusEvent(BusEventType.EVENT_REFRESH_CHANNEL_LIST))
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Each group contributes its roomMode 1 room with the lowest queueCnt, and the lowest of those
     * is entered; a null queueCnt counts as 0. Example: group A holds queues 3 and 5, group B
     * holds 2, and group C has no mode-1 room, so A gives 3, B gives 2 < 3, and B's room is
     * entered. After the check the link argument is set to null whether or not it matched, so a
     * later group reload does not dispatch again.
     */
    private fun handleMainAppLink(data: List<ChannelRoomGroup>) {
        if (arguments?.getParcelable<MainAppLink>(ARG_MAIN_APP_LINK) is MainAppLink.ChannelDispatchOrderRoomLink) {
            //智能排班分发，计算出最小的排队人数的房间，进入该房间
            var minQueueCntRoom: ChannelRoomItem? = null
            data.forEach { roomGroupItem ->
                val mapNotNull1to1 = roomGroupItem.list?.asSequence()?.filter {
                    //仅筛选 roomMode 为 1 的房间
                    it.roomMode == 1
                }?.sortedBy { it.queueCnt ?: 0 }?.firstOrNull()
                if (mapNotNull1to1 != null) {
                    //0人排队直接确定
                    if (mapNotNull1to1.queueCnt == 0) {
                        minQueueCntRoom = mapNotNull1to1
                        // This only moves on to the next group, so a later group whose best room
                        // also has 0 in its queue replaces this choice.
                        return@forEach
                    }
                    if ((mapNotNull1to1.queueCnt ?: 0) < (minQueueCntRoom?.queueCnt ?: Int.MAX_VALUE)) {
                        minQueueCntRoom = mapNotNull1to1
                    }
                }
            }
            val finalRoom = minQueueCntRoom
            if (null != finalRoom) {
                enterRoom(finalRoom)
            }
        }
        //链接只处理一次
        arguments?.putParcelable(ARG_MAIN_APP_LINK, null)
    }


    /**
     * 进入房间
     */
    private fun enterRoom(roomItem: ChannelRoomItem) {
        // Any error code other than the two handled below produces no feedback from this method.
        DoRoomManager.joinRoom(roomItem.id.toString()) { errorCode ->
            if (errorCode == 100004) {
                ToastUtils.showShort(R.string.room_not_exist)
                //房间不存在，刷新频道列表
                org.greenrobot.eventbus.EventBus.getDefault().post(BusEvent(BusEventType.EVENT_REFRESH_CHANNEL_LIST))
            } else if (errorCode == 100006) {
                //禁止进入房间
                XPopup.Builder(requireActivity()).asCustom(
                    ConfirmPopupView(requireActivity(), ResourceIds.Layout.custom_xpopup_center_impl_confirm)
                        .setTitleContent(getString(R.string.hint), getString(R.string.your_are_enter_room_ban), "")
                ).show()
            }
        }
    }

    /**
     * Any exception from finishing the refresh is caught into a Result that callers ignore.
     */
    private fun updateRefreshState() = runCatching {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Both a null and an empty list show the empty layout.
     */
    private fun updateEmptyView(data: List<ChannelRoomGroup>?) = runCatching {
        binding.emptyLayout.visibility = if (data.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
