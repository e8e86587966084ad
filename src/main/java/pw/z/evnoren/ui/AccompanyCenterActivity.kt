/*
 * Shows a companion's profile screen with their avatar, nickname, ID, skill summary and order
 * shortcuts, all filled from launch extras and from skill data loaded through
 * AccompanyCenterViewModel. main runs initView, then initData, then registers with EventBus.
 * initData observes two LiveData results and triggers the skill-info load; the skill result drives
 * updateInfo and is also read back later from the LiveData's current value. A click on the skill
 * tile and onEvent both rely on that cached Success value. onEvent rewrites the receive statuses
 * in the cached data and hands the updated object back to the view model.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.common.web.WebActivity
import pw.z.evnoren.R
import pw.z.evnoren.bean.AcceptSwitchEventMap
import pw.z.evnoren.databinding.ActivityAccompanyCenterBinding
import pw.z.evnoren.vm.accompanycenter.AccompanyCenterViewModel
import app.web.H5Urls

class AccompanyCenterActivity : BaseActivity<ActivityAccompanyCenterBinding>() {
    companion object {

        private const val ARGS_AVATAR = "args_avatar"
        private const val ARGS_NICK_NAME = "args_nick_name"
        private const val ARGS_USER_NO = "args_user_no"
        private const val ARGS_IS_REAL_NAME = "args_is_real_name"

        private const val TAG = "AccompanyCenterActivity"

        /**
         * Does nothing when context is null; otherwise packs the four values under the ARGS_ keys
         * that the lazy fields below read back.
         */
        fun start(context: Context?, avatar: String?, nickName: String?, userNo: String?, isRealName: Boolean) {
            context?.let {
                val bundle = Bundle().apply {
                    putString(ARGS_AVATAR, avatar)
                    putString(ARGS_NICK_NAME, nickName)
                    putString(ARGS_USER_NO, userNo)
                    putBoolean(ARGS_IS_REAL_NAME, isRealName)
                }
                it.startActivityFromContext(AccompanyCenterActivity::class.java, bundle)
            }
        }
    }

    private val viewModel: AccompanyCenterViewModel by viewModels()

    /**
     * Each lazy field reads its intent extra once, on first access. A missing string extra becomes
     * "" and a missing flag becomes false.
     */
    private val avatar: String by lazy {
        intent?.getStringExtra(ARGS_AVATAR) ?: ""
    }

    private val nickName: String by lazy {
        intent?.getStringExtra(ARGS_NICK_NAME) ?: ""
    }

    private val userNo: String by lazy {
        intent?.getStringExtra(ARGS_USER_NO) ?: ""
    }

    private val isRealName: Boolean by lazy {
        intent?.getBooleanExtra(ARGS_IS_REAL_NAME, false) ?: false
    }

    /**
     * The observers are registered before getAccompanySkillInfo is called, so the Loading state of
     * that first request reaches showLoading.
     */
    private fun initData() {
        viewModel.liveGetAccompanySkillInfo.observe(this) {
            when (it) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    updateInfo(it.data)
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let {
                        ToastUtils.showShort(it)
                    }

                    // A failed load hides the whole skills block, just as updateInfo does for an
                    // empty list.
                    binding.llGamingSkills.isVisible = false
                }
            }
        }

        // This LiveData is only filled when clAutoThank is clicked; initData does not load it
        // itself.
        viewModel.liveGetAccompanyUserRights.observe(this, NetResultObserver {
            when (it) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    // Any replyUsable value other than 1 falls through to the confirm popup
                    // instead of opening the auto-thank screen.
                    if (it.data.replyUsable == 1) {
                        AccompanyAutoThankActivity.start(this)
                    } else {
                        // 去抢单弹窗
                        val confirmPopupView =
                            ConfirmPopupView(this, R.layout.custom_xpopup_center_impl_confirm).setTitleContent(
                                getString(R.string.hint),
                                getString(R.string.auto_thank_not_arrive_x, "白银II"),
                                ""
                            ).setConfirmText(getString(R.string.auto_thank_go_take_orders)).setListener({
                                // The confirm action opens MainActivity with the tab index under
                                // "tab_position" and a parcelable extra under "args_extra". The
                                // cancel listener is null.
                                val bundle = Bundle().apply {
                                    putInt("tab_position", 0)
                                    putParcelable(
                                        "args_extra", pw.z.evnoren.bean.MainActivityExtra.GoHomeDispatcherExtra()
                                    )
                                }
                                startActivityFromActivity(MainActivity::class.java, bundle)
                            }, null)
                        XPopup.Builder(this).asCustom(confirmPopupView).show()
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        })

        viewModel.getAccompanySkillInfo()
    }

    private fun initView() {
        // These views use only the launch extras, so they are already filled before any network
        // result arrives.
        ImageLoader.showUrl(this, avatar, binding.ivAvatar)

        binding.tvNickName.text = nickName

        binding.tvIdValue.text = userNo

        binding.titleBar.setOnBackClickAction {
            finish()
        }

        binding.tvAcceptOrdersSetting.setThrottledClickListener {
            AcceptOrdersGamesActivity.start(this)
        }

        binding.clMySkills.setThrottledClickListener {
            // The click reads the last cached value and does nothing while loading, after a
            // failure or before any result. The list is copied into a new ArrayList, and a null
            // list becomes an empty one.
            when (val it = viewModel.liveGetAccompanySkillInfo.value) {
                is NetResult.Success -> {
                    val data = it.data
                    AccompanySkillsActivity.start(
                        context = this,
                        gameList = data.accompanyReceiveSettingQueryRespList?.let { list ->
                            ArrayList(
                                list
                            )
                        } ?: ArrayList()
                    )
                }
                else -> Unit
            }
        }

        binding.tvSkillsCertification.setThrottledClickListener {
            SettleInActivity.launch(this, isRealName = this.isRealName)
        }

        binding.tvJdjlAll.setThrottledClickListener {
            WebActivity.start(this, getString(R.string.my_order_list), H5Urls.allOrdersUrl())
        }

        binding.tvJdjlPending.setThrottledClickListener {
            WebActivity.start(this, getString(R.string.my_order_list), H5Urls.orderListUrl(2))
        }

        binding.tvJdjlToBeServed.setThrottledClickListener {
            WebActivity.start(this, getString(R.string.my_order_list), H5Urls.orderListUrl(3))
        }

        binding.tvJdjlToBeEvaluated.setThrottledClickListener {
            WebActivity.start(this, getString(R.string.my_order_list), H5Urls.orderListUrl(5))
        }

        binding.tvJdjlDone.setThrottledClickListener {
            WebActivity.start(this, getString(R.string.my_order_list), H5Urls.orderListUrl(6))
        }

        binding.tvJdjlRefunded.setThrottledClickListener {
            WebActivity.start(this, getString(R.string.my_order_list), H5Urls.orderListUrl(8))
        }

        binding.tvJdjlRefundAfterSales.setThrottledClickListener {
            WebActivity.start(this, getString(R.string.my_order_list), H5Urls.orderListUrl(9))
        }

        // This only starts the request; what follows is decided by the liveGetAccompanyUserRights
        // observer in initData.
        binding.clAutoThank.setThrottledClickListener {
            viewModel.getAccompanyUserRights()
        }
    }

    /**
     * Fills the skill section from one response. Any exception inside runCatching is swallowed, so
     * the views can be left partly updated.
     */
    private fun updateInfo(accompanySkillInfo: pw.z.evnoren.bean.response.AccompanySkillInfo) {
        runCatching {
            val accompanySkillInfoList = accompanySkillInfo.accompanyReceiveSettingQueryRespList
            var inBusinessCount = 0
            // Counts entries whose receiveStatus is exactly "1". For statuses "1", "0", "1" the
            // count is 2; a null list gives 0.
            accompanySkillInfoList?.forEach {
                if (it.receiveStatus == "1") {
                    inBusinessCount++
                }
            }
            // Exactly one of the two business rows is visible, chosen by whether the count is
            // positive.
            binding.llInBusiness.isVisible = inBusinessCount > 0
            binding.llOutBusiness.isVisible = inBusinessCount <= 0

            binding.tvTotalOrdersTodayValue.text = accompanySkillInfo.todayConsumeOrderCount

            // Icon slots 1 to 3 show list entries 0 to 2 when they exist and are GONE otherwise.
            // Entries past the third get no icon, and a null categoryFileUrl is passed on as "".
            accompanySkillInfoList?.getOrNull(0)?.let {
                ImageLoader.showUrl(this, it.categoryFileUrl ?: "", binding.ivGameIcon1)
                binding.ivGameIcon1.visibility = View.VISIBLE
            } ?: run {
                binding.ivGameIcon1.visibility = View.GONE
            }

            accompanySkillInfoList?.getOrNull(1)?.let {
                ImageLoader.showUrl(this, it.categoryFileUrl ?: "", binding.ivGameIcon2)
                binding.ivGameIcon2.visibility = View.VISIBLE
            } ?: run {
                binding.ivGameIcon2.visibility = View.GONE
            }

            accompanySkillInfoList?.getOrNull(2)?.let {
                ImageLoader.showUrl(this, it.categoryFileUrl ?: "", binding.ivGameIcon3)
                binding.ivGameIcon3.visibility = View.VISIBLE
            } ?: run {
                binding.ivGameIcon3.visibility = View.GONE
            }

            // With two entries marked "1", the text is skills_opened_x with "2". With three
            // entries and none marked "1", it is skills_closed_x with the list size "3".
            binding.tvGamingSkillsDes.text = if (inBusinessCount > 0) {
                getString(R.string.skills_opened_x, inBusinessCount.toString())
            } else {
                getString(R.string.skills_closed_x, if (accompanySkillInfoList.isNullOrEmpty()) "0" else accompanySkillInfoList.size.toString())
            }

            // A null or empty list hides the block, even though the counts above were still
            // written.
            if (accompanySkillInfoList.isNullOrEmpty()) {
                binding.llGamingSkills.isVisible = false
            } else {
                binding.llGamingSkills.isVisible = true
            }
        }
    }

    override fun initViewBinding() = ActivityAccompanyCenterBinding.inflate(layoutInflater)

    override fun getTopView(): View? = binding.topView

    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()

        // Registration happens after the views and observers are set up, so an event handled here
        // can already find the binding and the cached LiveData value. It is paired with the
        // unregister in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering here stops the default bus from holding and calling into a destroyed
        // activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * 接单里的游戏设置有修改时的接收
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        // Only EVENT_ACCEPT_SWITCH_MAP_CHANGED is handled; every other event type is ignored.
        when (event.type) {
            BusEventType.EVENT_ACCEPT_SWITCH_MAP_CHANGED -> {
                // The safe cast turns data of any other type into null, and the event is then
                // dropped.
                val acceptSwitchEventMap = event.data as? AcceptSwitchEventMap
                if (acceptSwitchEventMap != null) {
                    if (isDebugMode()) {
                        LogUtils.dTag(TAG, "EVENT_ACCEPT_SWITCH_MAP_CHANGED acceptSwitchEventMap = $acceptSwitchEventMap")
                    }
                    runCatching {
                        // If no Success value is cached yet, the change is dropped rather than
                        // queued.
                        viewModel.liveGetAccompanySkillInfo.value?.let {
                            if (it is NetResult.Success) {
                                val accompanySkillInfo = it.data
                                // The new ArrayList holds the same item objects as before, so
                                // setting receiveStatus below also changes the items in the cached
                                // response.
                                val list =
                                    ArrayList(accompanySkillInfo.accompanyReceiveSettingQueryRespList ?: ArrayList())
                                // Entries whose categoryId has no key in the map keep their old
                                // status. For example, a map holding only category A with "1"
                                // turns on category A alone.
                                list.forEach {
                                    acceptSwitchEventMap.map[it.categoryId]?.let { status ->
                                        it.receiveStatus = status
                                    }
                                }
                                // The updated object is passed on through
                                // notifyAccompanySkillInfoChange.
                                accompanySkillInfo.accompanyReceiveSettingQueryRespList = list
                                viewModel.notifyAccompanySkillInfoChange(accompanySkillInfo)
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
