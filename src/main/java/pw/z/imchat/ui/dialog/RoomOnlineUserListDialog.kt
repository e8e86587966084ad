/*
 * Shows a bottom dialog that lists the room's online users, fetched page by page from
 * TUIRoomEngine.getUserList and driven by the refresh layout's refresh and load-more listeners. A
 * refresh asks for sequence 0 and replaces the adapter rows, while load-more asks for the saved
 * next sequence and appends. A next sequence of 0 ends paging. Each page drops robot ids and moves
 * users found in the seat map ahead of the rest, so seated-first order holds within one page, not
 * across the whole list.
 */
package pw.z.imchat.ui.dialog

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.GetUserListCallback
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserListResult
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.crash.baselibrary.util.LevelResources
import pw.crash.baselibrary.util.isDebugMode
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.imchat.adapter.RoomOnlineUserListAdapter
import pw.z.imchat.databinding.DialogRoomOnlineUserListBinding
import app.config.ResourceIds
import app.device.EventTracker
import org.greenrobot.eventbus.EventBus

class RoomOnlineUserListDialog : BaseBottomDialogFragment<DialogRoomOnlineUserListBinding>() {

    companion object {
        private const val TAG = "RoomOnlineUserListDialog"

        private const val ARGS_FROM = "args_from"
        private const val ARGS_SEATINFOMAP = "args_seatinfomap"

        /**
         * Stores the seat map as a Serializable argument, which seatInfoMap reads back lazily; an
         * argument that does not cast back to a HashMap gives an empty map, so no user counts as
         * seated.
         */
        fun newInstance(from: String, seatInfoMap: HashMap<Int, String>): RoomOnlineUserListDialog {
            return RoomOnlineUserListDialog().apply {
                arguments = Bundle().apply {
                    putString(ARGS_FROM, from)
                    putSerializable(ARGS_SEATINFOMAP, seatInfoMap)
                }
            }
        }

        const val FROM_TEN_MIC = "from_ten_mic"
        const val FROM_DISPATCH_HALL = "from_dispatch_hall"
    }

    /**
     * Falls back to an empty string when no argument was passed, and is handed unchanged to the
     * adapter.
     */
    private val from: String by lazy {
        arguments?.getString(ARGS_FROM) ?: ""
    }

    // 座位号-用户id
    internal val seatInfoMap: HashMap<Int, String> by lazy {
        (arguments?.getSerializable(ARGS_SEATINFOMAP) as? HashMap<Int, String>) ?: hashMapOf()
    }

    /**
     * Holds the next-page marker from the last successful fetch. A value of 0 means there is no
     * further page, and loadMoreData then shows the no-more-data state.
     */
    private var mSuccessNextSequence = 0L

    private val onlineUserListAdapter: RoomOnlineUserListAdapter by lazy {
        RoomOnlineUserListAdapter(from, seatInfoMap).apply {
            // Tapping a row posts a show-user-info bus event carrying the row's user id, then
            // records the profile click with that same id.
            setOnItemClick { _, data ->
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_ROOM_USER_INFO, data.userId))
                EventTracker.trackClick(
                    EventPage.ONLINE_ACCOMPANY_LIST,
                    EventClick.ACCOMPANY_PROFILE_PICTURE_CLICK,
                    mapOf("accompany_user_id" to data.userId)
                )
            }
        }
    }

    // 获取列表数据
    private fun getUserList(firstFlag: Long) {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "getUserList: [loadNextSequence:${firstFlag}]")
        }
        // A firstFlag of 0 asks for the first page; any other value is a nextSequence saved from
        // an earlier success.
        TUIRoomEngine.sharedInstance().getUserList(firstFlag, object : GetUserListCallback {
            override fun onSuccess(result: UserListResult?) {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "getUserList:[onSuccess]")
                }
                hideLoading()
                // A null result stores 0, which ends paging.
                mSuccessNextSequence = result?.nextSequence ?: 0L
                val userInfoList = result?.userInfoList ?: emptyList()
                val list = mutableListOf<UserInfo>().apply {
                    userInfoList.forEach {
                        // Robot ids are dropped before sorting, so they never reach the adapter or
                        // the empty-state check.
                        if (!LevelResources.isRobot(it.userId)) {
                            add(it)
                        }
                    }
                }
                // Sorting covers only this page, so seated users on a later page land after
                // unseated users from earlier pages.
                val sortedList = this@RoomOnlineUserListDialog.filterSeatedUsers(list)
                // Only a first-page request replaces rows. For example, a refresh followed by a
                // load-more with sequence 20 calls setData and then addData.
                if (firstFlag == 0L) {
                    onlineUserListAdapter.setData(sortedList)
                } else {
                    onlineUserListAdapter.addData(sortedList)
                }
                // Both indicators are stopped because this callback serves refresh and load-more
                // alike.
                updateRefreshState()
                updateEmptyState(onlineUserListAdapter.dataList)
            }

            // On failure the rows already shown stay in place and mSuccessNextSequence keeps its
            // old value, so the next load-more asks for the same page again.
            override fun onError(error: Error?, message: String?) {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "getUserList: [onError:[error:+ $error,message: + $message]]")
                }
                hideLoading()
                updateRefreshState()
                updateEmptyState(onlineUserListAdapter.dataList)
            }
        })
    }

    /**
     * 将已上麦的用户放到前面
     * @param userList 所有用户列表
     */
    private fun filterSeatedUsers(userList: List<UserInfo>): List<UserInfo> {
        val result = mutableListOf<UserInfo>()
        val seatedUsers = mutableListOf<UserInfo>()
        val otherUsers = mutableListOf<UserInfo>()

        for (user in userList) {
            // A user counts as seated when their id appears among the map values, whatever the
            // seat number.
            val index = seatInfoMap.values.contains(user.userId.toString())
            if (index) {
                seatedUsers.add(user)
            } else {
                otherUsers.add(user)
            }
        }

        // 按照座位表中的顺序排序
        val sortedNewList = seatedUsers.sortedWith(SeatOrderComparator(this))
        result.addAll(sortedNewList)
        // Unseated users keep the order in which the server returned them.
        result.addAll(otherUsers)
        return result
    }

    private fun initData() {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "initData: [seatInfoMap:${seatInfoMap}]")
        }
        // Starts the refresh animation, whose refresh listener calls refreshData, so the first
        // page loads without a direct getUserList call here.
        binding.refreshLayout.autoRefresh()
    }

    private fun loadMoreData() {
        runCatching {
            // A stored sequence of 0 covers both an exhausted list and a first page that never
            // succeeded.
            if (mSuccessNextSequence != 0L) {
                getUserList(mSuccessNextSequence)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun refreshData() {
        runCatching {
            // Clears any earlier no-more-data state so load-more works again after the list is
            // rebuilt.
            binding.refreshLayout.resetNoMoreData()
            getUserList(0L)
        }
    }

    private fun updateEmptyState(list: List<UserInfo>) {
        runCatching {
            binding.layoutEmpty.parent.setBackgroundColor(Color.TRANSPARENT)
            // The empty view appears only when the adapter holds no rows, checked after both
            // success and failure.
            binding.layoutEmpty.root.isVisible = list.isEmpty()
        }
    }

    private fun updateRefreshState() {
        runCatching {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun getDialogStyle(): Int {
        return ResourceIds.Style.DimDialogFragment
    }

    override fun eatBackPressed(): Boolean {
        return false
    }

    override fun getWindowHeight(): Int {
        // 60% of ScreenUtils.getScreenHeight(); for example, 2000 gives 1200.
        return (ScreenUtils.getScreenHeight() * 0.6).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onPause() {
        super.onPause()
        EventTracker.trackPageEnd(EventPage.ONLINE_ACCOMPANY_LIST)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageStart(EventPage.ONLINE_ACCOMPANY_LIST)
    }

    override fun createBinding(inflater: LayoutInflater): DialogRoomOnlineUserListBinding {
        return DialogRoomOnlineUserListBinding.inflate(inflater)
    }

    override fun initView(binding: DialogRoomOnlineUserListBinding) {
        setRootClickDismiss(binding.parentDialog)

        with(binding.recyclerView) {
            adapter = onlineUserListAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val outSpace = ConvertUtils.dp2px(12f)
                private val innerSpace = ConvertUtils.dp2px(19f)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Offsets use the adapter position, so the spacing follows data order rather
                    // than the visible child order.
                    val position = parent.getChildAdapterPosition(view)
                    val itemCount = parent.adapter?.itemCount ?: 0
                    // The first row gets outSpace on top, the last row gets outSpace below, and
                    // every other row gets half of innerSpace on each side, so neighbours sit
                    // innerSpace apart. A single row takes only the first branch, so its bottom is
                    // innerSpace / 2.
                    if (position == 0) {
                        outRect.top = outSpace
                        // 第一个
                        outRect.bottom = innerSpace / 2
                    } else if (position == itemCount - 1) {
                        outRect.top = innerSpace / 2
                        outRect.bottom = outSpace
                    } else {
                        // 中间
                        outRect.top = innerSpace / 2
                        outRect.bottom = innerSpace / 2
                    }
                }
            })
        }

        // The listeners are set before initData so that the autoRefresh it starts reaches
        // refreshData.
        binding.refreshLayout.apply {
            setOnRefreshListener { refreshData() }
            setOnLoadMoreListener { loadMoreData() }
        }
        initData()
    }
}
