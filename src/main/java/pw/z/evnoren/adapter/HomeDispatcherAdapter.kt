/*
 * Shows a hall list of dispatch orders, with a placeholder row when the list is empty, and ticks a
 * countdown on each order's action button. The host calls updateVisibleItemsCountdown whenever the
 * visible range changes. It records that range, restarts countdowns for the visible order rows,
 * and the CountdownManager then calls back into onCountdownChange and onCountdownFinish. A tick is
 * sent to the row as a partial bind carrying the order itself, and a finished countdown removes
 * that order. The host must call onDestroy to stop all countdowns when the list goes away.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import pw.z.baselibrary.ui.BaseRecyclerAdapter
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.DistributePageResponse.DistributeOrder
import pw.z.evnoren.databinding.ItemHomeDispatcherEmptyBinding
import pw.z.evnoren.databinding.ItemHomeDispatcherOrderBinding
import pw.evnoren.util.CountdownManager
import pw.z.imchat.bean.DoRoomOrderItem
import pw.z.imchat.vm.OrderDistributeViewModel

/**
 * 大厅抢单 派单适配器
 */
class HomeDispatcherAdapter(
    private val gameInfoProvider: GameInfoProvider,
    private val onClickEnterRoom: (position: Int, item: DistributeOrder) -> Unit,
    private val onClickGrabOrder: (position: Int, item: DistributeOrder) -> Unit,
) : BaseRecyclerAdapter<DistributeOrder>(), CountdownManager.CountdownListener {
    /**
     * Row kinds are read from DistributeOrder.itemViewType, and the payload kinds are read from
     * DistributeOrder.payloadType in the partial bind.
     */
    companion object {
        private const val VIEW_TYPE_EMPTY = 1
        private const val VIEW_TYPE_ORDER = 2

        const val PAYLOAD_TYPE_COUNT_DOWN_TIME = 1
        const val PAYLOAD_TYPE_SNATCHING_DISPATCH_ORDER = 2

        private const val TAG = "HomeDispatcherAdapter"

        /**
         * Only an explicit VIEW_TYPE_EMPTY counts as the placeholder.
         */
        fun isEmptyViewType(itemViewType: Int?) = itemViewType == VIEW_TYPE_EMPTY
        /**
         * A null itemViewType counts as an order, so orders that never set the field still get
         * countdowns.
         */
        fun isOrderViewType(itemViewType: Int?) = (itemViewType == null || itemViewType == VIEW_TYPE_ORDER)

        /**
         * Builds the placeholder row that onCountdownFinish inserts when the last order is
         * removed.
         */
        fun createEmptyOrder() = DistributeOrder("1").apply {
            itemViewType = VIEW_TYPE_EMPTY
        }
    }


    /**
     * Supplies icon URLs by category id; a null result makes the icon step in OrderViewHolder.bind
     * throw, and the row is shown without an icon.
     */
    interface GameInfoProvider {
        /**
         * 根据游戏id获取游戏图标 url
         */
        fun getGameIconUrl(categoryId: String): String?
    }

    /**
     * 倒计时管理
     */
    private val countdownManager by lazy {
        // Created on first use, with this adapter as the listener for ticks and finishes.
        CountdownManager(this)
    }

    /**
     * The visible range recorded by updateVisibleItemsCountdown; -1 until it first runs, and while
     * -1, ticks are ignored.
     */
    private var mFirstVisiblePosition = -1
    private var mLastVisiblePosition = -1

    /**
     * A position that yields no item falls back to the order layout, the same default
     * onCreateViewHolder uses for any type other than empty.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItemOrNull(position)
        if (item == null) {
            return VIEW_TYPE_ORDER
        }
        return when (true) {
            isEmptyViewType(item.itemViewType) -> VIEW_TYPE_EMPTY
            else -> VIEW_TYPE_ORDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemOrNull(position) ?: return
        when (holder) {
            is EmptyViewHolder -> holder.bind(item)
            is OrderViewHolder -> holder.bind(item)
            else -> throw IllegalArgumentException("未知视图类型")
        }
    }

    /**
     * Finds the row for a tick by scanning only the recorded visible range. For example, with a
     * range of 3..7 it checks positions 3 to 7, updates the first order whose id matches and
     * stops. An order outside the range gets no update for that tick.
     */
    override fun onCountdownChange(id: String, timeStr: String) {
        /**
         * 在这里拿到这个返回的 id
         */
        val firstVisiblePosition = mFirstVisiblePosition
        val lastVisiblePosition = mLastVisiblePosition

        // Skips the tick when no range has been recorded yet or when the range is inverted.
        if (firstVisiblePosition == -1 || lastVisiblePosition == -1 || firstVisiblePosition > lastVisiblePosition) {
            return
        }
        var position = firstVisiblePosition
        while (position <= lastVisiblePosition) {
            val item = getItemOrNull(position)
            if (item != null && item.id == id) {
                item.apply {
                    payloadType = PAYLOAD_TYPE_COUNT_DOWN_TIME
                    countdownTime = timeStr
                }
                // Stores the tick on the order and sends the order itself as the payload, which
                // the payload overload of onBindViewHolder reads back from payloads[0].
                setItemPayload(position, item)
                return
            }
            position++
        }
    }

    /**
     * Searches the whole list rather than the visible range, so the first order with a matching id
     * is removed even if it has scrolled away.
     */
    override fun onCountdownFinish(id: String) {
        /**
         * 刷新，在这个 id 的 position 上移除这个 item
         */
        val dataArray = getDataList()
        val position = dataArray.indexOfFirst { it.id == id }
        if (position != -1) {
            removeItem(position)
            // Once the last order is gone, a placeholder is inserted at position 0, so the list
            // never shows as blank.
            val isEmpty = getDataList().isEmpty()
            if (isEmpty) {
                addItem(0, createEmptyOrder())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val emptyBinding = ItemHomeDispatcherEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EmptyViewHolder(emptyBinding)
            }

            else -> {
                val orderBinding = ItemHomeDispatcherOrderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OrderViewHolder(orderBinding)
            }
        }
    }

    /**
     * Stops every running countdown, so no more callbacks reach this adapter afterwards.
     */
    fun onDestroy() {
        countdownManager.stopAll()
    }

    /**
     * A recycled order row cancels the countdown of the order it last showed.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? OrderViewHolder)?.stopCountdown()
    }

    /**
     * Must be called again after each scroll or data change. The recorded range is what gates
     * ticks in onCountdownChange, and only visible order rows are restarted. runCatching keeps any
     * failure here from reaching the caller.
     */
    fun updateVisibleItemsCountdown(recyclerView: RecyclerView) = runCatching {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "updateVisibleItemsCountdown recyclerView = $recyclerView")
        }
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            // With a layout manager that is not a LinearLayoutManager, the range falls back to
            // 0..itemCount-1, so every order counts as visible.
            val firstVisibleItemPosition =
                (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            val lastVisibleItemPosition = (layoutManager as? LinearLayoutManager)
                ?.findLastVisibleItemPosition() ?: (itemCount - 1)
            mFirstVisiblePosition = firstVisibleItemPosition
            mLastVisiblePosition = lastVisibleItemPosition
            // 停止所有旧的倒计时
            countdownManager.stopAll()
            // The loop walks the whole list, and stopAll has just run, so orders outside the range
            // are left with no countdown.
            val itemCount = itemCount
            for (position in 0 until itemCount) {
                val item = getItemOrNull(position)
                if (item != null && isOrderViewType(item.itemViewType)) {
                    val isVisible: Boolean =
                        (firstVisibleItemPosition <= position && position <= lastVisibleItemPosition)
                    if (isVisible) {
                        if (isDebugMode()) {
                            LogUtils.dTag(
                                TAG,
                                "updateVisibleItemsCountdown item startCountdown ${item.id} item.endTime = ${item.endTimeLong}"
                            )
                        }
                        // Each start uses the order's id and endTimeLong; the same id later comes
                        // back in the tick and finish callbacks.
                        countdownManager.start(item.id, item.endTimeLong)
                    }
                }
            }
        }
    }

    /**
     * Partial bind for ticks. Only the action button text changes, and the rest of the row stays
     * as the full bind left it. An empty payload list falls through to the normal full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (payloads.isNotEmpty()) {
            true -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onBindViewHolder payloads.isNotEmpty()")
                }
                when (holder) {
                    is OrderViewHolder -> {
                        // Only the first payload is used, and it must be a DistributeOrder;
                        // anything else leaves the row as it is.
                        val item = payloads[0] as? DistributeOrder
                        when (true) {
                            (item != null) -> {
                                with(holder.binding) {
                                    when (true) {
                                        (item.payloadType == PAYLOAD_TYPE_COUNT_DOWN_TIME) -> {
                                            // 需要更新每一个item上的倒计时
                                            val hasRoom = item.isFromRoom
                                            // A room order shows "enter room" followed by the
                                            // time. An unroomed order that is already grabbed
                                            // shows the cancel text with no time, and any other
                                            // order shows "grab order" followed by the time.
                                            if (hasRoom) {
                                                btnAction.text =
                                                    Utils.getApp().getString(R.string.enter_room) + " " + item.countdownTime
                                            } else {
                                                // 如果没进入房间：根据抢单状态显示
                                                val isGrab = (item.isGrab == 1)
                                                if (isGrab) {
                                                    btnAction.text =
                                                        Utils.getApp().getString(R.string.grabbed_order_cancel)
                                                } else {
                                                    btnAction.text =
                                                        Utils.getApp().getString(R.string.grab_order) + " " + item.countdownTime
                                                }
                                            }
                                        }

                                        (item.payloadType == PAYLOAD_TYPE_SNATCHING_DISPATCH_ORDER) -> {
                                            val isGrab = (item.isGrab == 1)
                                        }

                                        else -> {}
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }

            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Holds the placeholder row; its empty throttled click listener takes clicks on the row and
     * does nothing with them.
     */
    inner class EmptyViewHolder(val binding: ItemHomeDispatcherEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DistributeOrder) = runCatching {
            binding.apply {
                runCatching {
                    // 拦截空视图的点击，不做处理
                    root.setThrottledClickListener {

                    }
                }
            }
        }
    }

    /**
     * Remembers which order it shows, so that a recycle can cancel that order's countdown.
     */
    inner class OrderViewHolder(val binding: ItemHomeDispatcherOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var currentOrderId: String? = null

        /**
         * Fully rebinds one order row. Each runCatching keeps a failure inside it from escaping,
         * so a failing step can skip the steps after it in the same block.
         */
        fun bind(item: DistributeOrder) = runCatching {
            currentOrderId = item.id
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "onBindViewHolder OrderViewHolder bind item = $item")
            }
            binding.apply {
                runCatching {
                    // 游戏图标
                    runCatching {
                        // Has its own runCatching, so a null categoryId or a null URL (either !!
                        // throws) skips only the icon, and the rest of the row is still filled.
                        ImageLoader.showUrl(
                            ivGameIcon.context,
                            gameInfoProvider.getGameIconUrl(item.categoryId!!)!!,
                            ivGameIcon
                        )
                    }

                    tvGameName.setText(item.categoryName)
                    val hasRoom = item.isFromRoom

                    // The button text set here has no time; the time is appended on the first tick
                    // that reaches this row.
                    if (hasRoom) {
                        tvSource.text = Utils.getApp().getString(R.string.reception_hall)
                        btnAction.text = Utils.getApp().getString(R.string.enter_room)
                    } else {
                        tvSource.text = Utils.getApp().getString(R.string.fast_dispatch)
                        val isGrab = (item.isGrab == 1)
                        if (isGrab) {
                            btnAction.text = Utils.getApp().getString(R.string.grabbed_order_cancel)
                        } else {
                            btnAction.text = Utils.getApp().getString(R.string.grab_order)
                        }
                    }

                    // 来自房间的订单点击进入房间，否则点击抢单
                    btnAction.setThrottledClickListener {
                        // The item is looked up again at click time by the current adapter
                        // position, so clicks act on whatever order now sits in that row. The
                        // click does nothing when no item is found there.
                        val position = bindingAdapterPosition
                        val item = getItemOrNull(position) ?: return@setThrottledClickListener
                        if (item.isFromRoom) {
                            onClickEnterRoom(position, item)
                        } else {
                            onClickGrabOrder(position, item)
                        }
                    }

                    // 根据性别切换气泡与文字颜色
                    // 女：  ll_find 背景图 bg_home_dispatcher_find_wm
                    // tv_finding 文字颜色 color
                    // iv_find  图标 ic_home_dispatcher_find_wm
                    // 颜色 #FF6D9E
                    // 男：  ll_find 背景图 bg_home_dispatcher_find_man
                    // tv_finding 文字颜色 color
                    // iv_find  图标  ic_home_dispatcher_find_man
                    // 颜色 #8C7DFC
                    val isFemale = OrderDistributeViewModel.isFemale(item.sex ?: "")
                    // The female check picks a matching background, icon and text colour for the
                    // "finding" bubble; a null sex is passed as an empty string.
                    llFind.setBackgroundResource(
                        if (isFemale) R.drawable.bg_home_dispatcher_find_wm else R.drawable.bg_home_dispatcher_find_man
                    )
                    ivFind.setImageResource(
                        if (isFemale) R.drawable.ic_home_dispatcher_find_wm else R.drawable.ic_home_dispatcher_find_man
                    )
                    tvFinding.setTextColor(
                        if (isFemale) Utils.getApp().getColor(R.color.color_FF6D9E) else Utils.getApp().getColor(R.color.color_8C7DFC)
                    )

                    // 性别/陪玩标准/人数 是一行用/隔开的字符串
                    val sexText = OrderDistributeViewModel.genderLabel(item.sex ?: "")
                    val playText = OrderDistributeViewModel.categoryLabel(item.accompanyStandard ?: "")
                    val rankText =
                        OrderDistributeViewModel.peopleLabel(item.peopleAmount ?: "")
                    // Joins the gender, accompany-standard and people labels with slashes on one
                    // line.
                    tvFindInfo.text = "$sexText/$playText/$rankText"
                    // A new tags adapter is attached on every bind, and the old views are cleared
                    // first.
                    rvTagArray.removeAllViews()
                    val adapter = HomeDispatcherOrderTagsAdapter()
                    rvTagArray.adapter = adapter
                    // 服务标签
                    val doRoomOrderItems = ArrayList<DoRoomOrderItem>(
                        item.tagsJsonArray ?: emptyList()
                    ).apply {
                        // 服务备注：是最后一条
                        val item = DoRoomOrderItem(
                            Utils.getApp().getString(R.string.boss_remark),
                            item.remark ?: "无"
                        )
                        // The boss remark is appended after the copied service tags, so it always
                        // comes last; a null remark shows the fallback text.
                        add(item)
                    }
                    adapter.setData(doRoomOrderItems)
                }
            }
        }

        /**
         * Does nothing if the row has never been bound, since no order id has been recorded yet.
         */
        fun stopCountdown() {
            val orderId = currentOrderId
            if (orderId != null) {
                countdownManager.cancel(orderId)
            }
        }
    }
}
