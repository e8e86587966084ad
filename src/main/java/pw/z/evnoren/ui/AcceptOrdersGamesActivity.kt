/*
 * Shows the user's game categories with a per-category switch for accepting orders, and sends each
 * switch change or a bulk open/close-all to the view model. Replies come back through LiveData
 * observers, which update the matching rows in place only when the server confirms. The settings
 * screen reports its changes back through EventBus, which this activity registers for in main and
 * unregisters in onDestroy. When the screen finishes, it posts a map of every category's receive
 * status so that other screens can sync.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.R
import pw.z.evnoren.adapter.OrderAcceptGamesAdapter
import pw.z.evnoren.bean.AcceptSwitchChange
import pw.z.evnoren.bean.AcceptSwitchEvent
import pw.z.evnoren.bean.AcceptSwitchEventMap
import pw.z.evnoren.bean.GlobalSwitchChange
import pw.z.evnoren.databinding.ActivityAcceptOrdersGamesBinding
import pw.z.evnoren.vm.order_set.OrderAcceptGamesViewMode
import pw.z.imchat.bean.PersonCategoryItem
import org.greenrobot.eventbus.Subscribe

class AcceptOrdersGamesActivity : BaseActivity<ActivityAcceptOrdersGamesBinding>() {

    companion object {
        private const val TAG = "AcceptOrdersGamesActivity"

        fun start(context: Context) {
            context.startActivityFromContext(AcceptOrdersGamesActivity::class.java)
        }
    }

    /**
     * The view model is scoped to this activity, so it outlives configuration changes, and the
     * observers in initData are tied to the activity's lifecycle.
     */
    private val viewModel: OrderAcceptGamesViewMode by viewModels()

    private val orderAcceptGamesAdapter by lazy {
        // The callback sends the row position together with the category id and a 1/0 flag, so the
        // response can be matched back to its row; for example, switching row 3 on sends
        // AcceptSwitchChange(3, categoryId, 1).
        OrderAcceptGamesAdapter { position, item, checked ->
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "onSwitchChanged $position, $checked")
            }
            viewModel.categoryReceiveStatusSetting(AcceptSwitchChange(position, item.categoryId, if (checked) 1 else 0))
        }.also {
            // Tapping a row opens the settings screen for that item; edits made there come back
            // through onEvent rather than a result callback.
            it.setOnItemClick { _, item ->
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onItemClick goModify")
                }
                AcceptOrdersSettingActivity.start(this, item)
            }
        }
    }

    private fun initData() {
        // A successful load replaces the whole adapter list. A failure shows the exception message
        // only when it is non-null, and other states, such as loading, are ignored here.
        viewModel.livePersonCategorys.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    orderAcceptGamesAdapter.setData(it.data)
                }

                is NetResult.Failure -> {
                    it.exception.message?.let { it1 -> ToastUtils.showShort(it1) }
                }

                else -> {}
            }
        }
        viewModel.liveCategoryReceiveStatusSetting.observe(
            this@AcceptOrdersGamesActivity,
            NetResultObserver {
                when (it) {
                    is NetResult.Loading -> showLoading()
                    is NetResult.Success -> {
                        hideLoading()
                        val result = it.data
                        // The comparison uses the string form, so any result whose toString is
                        // exactly "true" counts as confirmed; anything else leaves the stored
                        // receiveStatus unchanged and shows the failure toast.
                        if (result.result.toString() == "true") {
                            // The row is found by the position echoed back in the response;
                            // getItemOrNull gives null for a position outside the list, and then
                            // only the success toast is shown.
                            val item =
                                orderAcceptGamesAdapter.getItemOrNull(result.clickPosition) as PersonCategoryItem?
                            item?.let {
                                val clickPosition = result.clickPosition
                                item.receiveStatus = result.switchFlag
                                // The item is changed in place, so the payload update only asks
                                // the adapter to rebind that row with the new status.
                                orderAcceptGamesAdapter.setItemPayload(clickPosition, item)
                            }

                            ToastUtils.showShort(R.string.operate_success)
                        } else {
                            ToastUtils.showShort(R.string.operate_failed_please_wait)
                        }
                    }

                    is NetResult.Failure -> {
                        hideLoading()
                        it.exception.message?.let { it1 -> ToastUtils.showShort(it1) }
                    }
                }
            })
        viewModel.liveGlobalReceiveStatusSetting.observe(
            this@AcceptOrdersGamesActivity,
            NetResultObserver {
                when (it) {
                    is NetResult.Loading -> showLoading()
                    is NetResult.Success -> {
                        hideLoading()
                        val result = it.data
                        if (result.result.toString() == "true") {
                            // A bulk change applies the same flag to every loaded item and
                            // refreshes each row separately; with 4 items, that makes 4 payload
                            // updates.
                            orderAcceptGamesAdapter.dataList.forEachIndexed { index, item ->
                                item.receiveStatus = result.switchFlag
                                orderAcceptGamesAdapter.setItemPayload(index, item)
                            }
                            ToastUtils.showShort(R.string.operate_success)
                        } else {
                            ToastUtils.showShort(R.string.operate_failed_please_wait)
                        }
                    }

                    is NetResult.Failure -> {
                        hideLoading()
                        it.exception.message?.let { it1 -> ToastUtils.showShort(it1) }
                    }
                }
            }
        )
    }

    private fun initView() {
        binding.ivBack.setThrottledClickListener { finish() }
        binding.tvMore.setThrottledClickListener {
            showManageDialog()
        }
        binding.recyclerView.adapter = orderAcceptGamesAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // These are converted from dp to pixels once per decoration: 19dp is the outer
            // vertical gap, 13dp the side margins and 10dp the spacing between items.
            private val horVetOutspace = ConvertUtils.dp2px(19f)
            private val horHorOutspace = ConvertUtils.dp2px(13f)
            private val space = ConvertUtils.dp2px(10f)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val pos = parent.getChildAdapterPosition(view)
                val count = parent.adapter?.itemCount ?: 0
                // Position 0 is checked first, so a single-item list takes the first branch. First
                // item: 19dp top, 5dp bottom. Last item: 5dp top, 10dp bottom. Any other item: 5dp
                // top, 19dp bottom. Every item gets 13dp on the left and right.
                when (pos) {
                    0 -> {
                        outRect.top = horVetOutspace
                        outRect.bottom = space/2
                    }
                    count -1 -> {
                        outRect.top = space/2
                        outRect.bottom = space
                    }
                    else -> {
                        outRect.top = space/2
                        outRect.bottom = horVetOutspace
                    }
                }
                outRect.right = horHorOutspace
                outRect.left = horHorOutspace
            }

        })
    }

    private fun showManageDialog() {
        // The bubble is attached to the more button and shifted 15dp left and 5dp up. Touches
        // outside it both dismiss it and pass through to the views below.
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .isTouchThrough(true)
            .atView(binding.tvMore)
            .isCenterHorizontal(false)
            .hasShadowBg(false)
            .offsetX(-ConvertUtils.dp2px(15f))
            .offsetY(-ConvertUtils.dp2px(5f))
            .asCustom(object : AttachPopupView(this) {
                override fun getImplLayoutId(): Int {
                    return R.layout.custom_bubble_attach_popup
                }

                // Each entry dismisses the bubble before sending the request. Flag 0 closes all
                // categories and 1 opens all; the reply is handled by the
                // liveGlobalReceiveStatusSetting observer.
                override fun onCreate() {
                    super.onCreate()
                    findViewById<View>(R.id.tv_onekey_close_all).setThrottledClickListener {
                        dismiss()
                        viewModel.globalReceiveStatusSetting(GlobalSwitchChange(0))
                    }
                    findViewById<View>(R.id.tv_onekey_open_all).setThrottledClickListener {
                        dismiss()
                        viewModel.globalReceiveStatusSetting(GlobalSwitchChange(1))
                    }
                }
            }).show()
    }

    /**
     * The snapshot is built after super.finish. It maps each categoryId to its receiveStatus, both
     * as strings, and nothing is posted for an empty list. Any exception thrown while building or
     * posting the map is swallowed.
     */
    override fun finish() {
        super.finish()
        try {
            if (orderAcceptGamesAdapter.dataList.isNotEmpty()) {
                val acceptSwitchMap = mutableMapOf<String, String>()
                orderAcceptGamesAdapter.dataList.forEach {
                    acceptSwitchMap[it.categoryId.toString()] = it.receiveStatus.toString()
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(
                    BusEvent(
                        BusEventType.EVENT_ACCEPT_SWITCH_MAP_CHANGED,
                        AcceptSwitchEventMap(acceptSwitchMap)
                    )
                )
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * EventBus registration comes after the adapter and observers are set up, so an incoming event
     * always finds the adapter ready; onDestroy undoes it.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * Events are delivered on the main thread, which allows the adapter changes below to run
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            // The row is found by comparing each item's id with the event's categoryId. If no item
            // matches, the event is ignored; if one does, only that item's receiveStatus is
            // changed in place and its row is rebound.
            BusEventType.EVENT_ACCEPT_SWITCH_CHANGED -> {
                val acceptSwitchEvent = event.data as? AcceptSwitchEvent ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(
                        TAG,
                        "EVENT_SHOW_TEMP_CHANNEL acceptSwitchEvent = $acceptSwitchEvent"
                    )
                }
                try {
                    val index =
                        orderAcceptGamesAdapter.dataList.indexOfFirst { it.id == acceptSwitchEvent.categoryId }
                    if (index != -1) {
                        val item =
                            orderAcceptGamesAdapter.getItemOrNull(index) as PersonCategoryItem?
                        item?.let {
                            item.receiveStatus = acceptSwitchEvent.switchFlag
                            orderAcceptGamesAdapter.setItemPayload(index, item)
                        }

                    }
                } catch (e: Throwable) {
                }
            }

            // Unlike the switch event, this one carries a whole item, which replaces the loaded
            // item with the same id.
            BusEventType.EVENT_ACCEPT_INTRODUCED_CHANGED -> {
                val personCategoryItem = event.data as? PersonCategoryItem ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(
                        TAG,
                        "EVENT_ACCEPT_INTRODUCED_CHANGED personCategoryItem = $personCategoryItem"
                    )
                }
                try {
                    val index =
                        orderAcceptGamesAdapter.dataList.indexOfFirst { it.id == personCategoryItem.id }
                    if (index != -1) {
                        orderAcceptGamesAdapter.setItem(index, personCategoryItem)
                    }
                } catch (e: Throwable) {
                }
            }

            // This is handled the same way as the introduction change: the item with the matching
            // id is replaced whole, and an unmatched id is ignored.
            BusEventType.EVENT_ACCEPT_AUDIO_CHANGED -> {
                val personCategoryItem = event.data as? PersonCategoryItem ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(
                        TAG,
                        "EVENT_ACCEPT_AUDIO_CHANGED personCategoryItem = $personCategoryItem"
                    )
                }
                try {
                    val index =
                        orderAcceptGamesAdapter.dataList.indexOfFirst { it.id == personCategoryItem.id }
                    if (index != -1) {
                        orderAcceptGamesAdapter.setItem(index, personCategoryItem)
                    }
                } catch (e: Throwable) {
                }
            }

            else -> {}
        }
    }

    /**
     * The query is sent on every resume, which covers both the first display and a return from the
     * settings screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getGlobalReceiveSettingQuery()
    }

    /**
     * BaseActivity uses this binding as its content view source; it is inflated with the
     * activity's own layoutInflater.
     */
    override fun initViewBinding(): ActivityAcceptOrdersGamesBinding {
        return ActivityAcceptOrdersGamesBinding.inflate(layoutInflater)
    }
}
