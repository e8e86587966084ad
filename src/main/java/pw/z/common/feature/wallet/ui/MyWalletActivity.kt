/*
 * Shows the user's wallet screen: two coin balances with recharge and withdraw entries, bank card
 * details, a recharge banner and an income flag. `main()` configures the banner, fires the data
 * requests, wires clicks, attaches LiveData observers and then registers for EventBus events. Each
 * ViewModel result is written into a data-binding variable or into the banner. Broadcast events
 * trigger re-fetches of coins or card data. Withdrawals and card binding first check
 * `UserSession.isRealNameVerified`; if it is false, a dialog opens whose input is sent to
 * `userAuthVM`.
 */
package pw.z.common.feature.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.logDebugMessage
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.databinding.ActivityMyWalletBinding
import pw.z.common.feature.auth.dialog.RechargeRealAuthDialog
import pw.z.common.feature.auth.vm.UserAuthViewModel
import pw.z.common.feature.promotion.vm.PromotionVM
import pw.z.common.feature.wallet.bean.request.GetUserAuthParamsRequest
import pw.z.common.feature.wallet.ui.adapter.WalletBannerAdapter
import pw.z.common.feature.wallet.vm.BankCardVM
import pw.z.common.feature.wallet.vm.RechargeViewModel
import app.web.UserSession

/**
 * 我的钱包
 */
class MyWalletActivity : BaseActivity<ActivityMyWalletBinding>() {

    /**
     * Each ViewModel is scoped to this activity and created on first access, so it keeps its
     * LiveData across configuration changes.
     */
    private val userAuthVM: UserAuthViewModel by viewModels()
    private val rechargeVM: RechargeViewModel by viewModels()
    private val bankCardVM: BankCardVM by viewModels()
    private val operationVM: PromotionVM by viewModels()

    //轮播图adapter
    private val bannerAdapter: WalletBannerAdapter by lazy {
        // Created lazily the first time `initView` hands it to the banner.
        WalletBannerAdapter()
    }

    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        // Exposes this activity to the layout's binding, and `onClickBankCardInfo` and
        // `onClickBindBankCard` take a `View`, the shape used for layout-bound click handlers.
        binding.activity = this

        binding.ivBack.setThrottledClickListener {
            finish()
        }

        //点币充值
        binding.tvCoinRecharge.setOnClickListener {
            // Sends recharge type 1 with whatever text `tvDiamondCoin` currently shows; this
            // listener is not throttled, unlike the withdraw ones.
            RechargeActivity.start(this, 1, binding.tvDiamondCoin.text.toString())
        }

        //星点币充值
        binding.tvStarCoinRecharge.setOnClickListener {
            RechargeActivity.start(this, 2, binding.tvStarDiamondCoin.text.toString())
        }


        //点币提现
        binding.dianCoinWithdraw.setThrottledClickListener {
            // When the user is unverified, the toast and dialog replace navigation, and the early
            // return means the user must tap again after verifying.
            if (!UserSession.isRealNameVerified) {
                ToastUtils.showShort("请先完善实名信息")
                showRealAuthDialog()
                return@setThrottledClickListener
            }
            WithdrawActivity.start(this, 3, binding.dianCoinWithdraw.getAmountText())
        }

        //魅力值提现
        binding.charmWithdraw.setThrottledClickListener {
            if (!UserSession.isRealNameVerified) {
                ToastUtils.showShort("请先完善实名信息")
                showRealAuthDialog()
                return@setThrottledClickListener
            }
            WithdrawActivity.start(this, 4, binding.charmWithdraw.getAmountText())
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // These requests start before `initObserver` attaches observers, and LiveData hands its
        // latest value to an observer once it becomes active, so early results still reach the
        // screen.
        rechargeVM.getAccompanyDetailInfo()
        rechargeVM.getCoinRealTime()
        bankCardVM.bankCardDetail()
        operationVM.getRechargeSlideList()
    }

    private fun initEventBus() {
        // Registered once per creation and paired with the unregister in `onDestroy`.
        EventBus.getDefault().register(this)
    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        //观察用户认证参数的获取结果
        observeUserAuthParams()
        //观察用户认证结果
        observeUserAuthResult()

        //观察实时金币数据
        rechargeVM.liveCoinRealTime.observe(this) {
            // Only a success rebinds `info`, so a failed refresh leaves the previous balances on
            // screen.
            if (it is NetResult.Success) {
                binding.info = it.data
            }
            if (it is NetResult.Failure) {
                it.exception
            }
        }

        //观察银行卡详情
        bankCardVM.bankCardDetailLiveData.observe(this) {
            // As with the balances, a failure keeps the previously bound card info.
            if (it is NetResult.Success) {
                binding.bankCardInfo = it.data
            }
            if (it is NetResult.Failure) {
                it.exception
            }
        }

        //观察充值轮播图数据
        operationVM.liveRechargeSlideList.observe(this) { result ->
            if (result is NetResult.Success) {
                val bannerList = result.data
                // A null or empty list hides the banner entirely rather than showing an empty
                // carousel.
                if (!bannerList.isNullOrEmpty()) {
                    binding.banner.visibility = View.VISIBLE
                    binding.banner.create(bannerList)
                } else {
                    binding.banner.visibility = View.GONE
                }
            }
            if (result is NetResult.Failure) {
                logDebugMessage(TAG, result.exception.message ?: "获取轮播图失败")
            }
        }

        //观察陪伴详情信息
        rechargeVM.liveAccompanyDetailInfo.observe(this) { result ->
            if (result is NetResult.Success) {
                // `incomeFlag` is true only for exactly 1; any other value, such as 0 or 2, binds
                // false.
                binding.incomeFlag = (result.data.incomeFlag == 1)
            }

            if (result is NetResult.Failure) {
                logDebugMessage(TAG, result.exception.message ?: "获取 companionDetailInfo 失败")
            }
        }
    }

    /**
     * 初始化视图组件
     */
    private fun initView() {
        // 设置轮播图的属性

        val indicatorActiveWidth = ConvertUtils.dp2px(10f)
        // `dp2px` scales by screen density, so on a density of 2.0 this 4dp becomes 8px, against
        // 20px for the 10dp active width.
        val indicatorInActiveWidth = ConvertUtils.dp2px(4f)
        val indicatorHeight = ConvertUtils.dp2px(4f)
        val indicatorMargin = ConvertUtils.dp2px(3f)
        // The style calls are chained, and the adapter is attached last so the banner is fully
        // configured before `create` later receives data.
        binding.banner.setIndicatorStyle(4)
            .setIndicatorSlideMode(4)
            .setIndicatorGravity(4)
            .setIndicatorHeight(indicatorHeight)
            .setIndicatorSliderWidth(indicatorInActiveWidth, indicatorActiveWidth)
            .setPageStyle(0)
            .setPageMargin(indicatorMargin)
            .setAdapter(bannerAdapter)
    }

    /**
     * 观察用户认证参数的获取结果
     */
    @OptIn(NetResultObserver.BaseAPIResultLoadingObserver::class)
    private fun observeUserAuthParams() {
        // Loading shows the spinner, and both Success and Failure hide it, so it never stays up
        // after a response. A failure with a message is toasted; one without is only logged in
        // debug mode.
        userAuthVM.liveGetUserAuthParams.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> hideLoading()
                is NetResult.Failure -> {
                    hideLoading()
                    if (result.exception.message != null) {
                        ToastUtils.showShort(result.exception.message)
                    } else {
                        if (isDebugMode()) {
                            LogUtils.eTag(TAG, "获取认证参数失败: ${result.exception.message}")
                        }
                    }
                }
            }
        })
    }

    /**
     * 观察用户认证结果
     */
    @OptIn(NetResultObserver.BaseAPIResultLoadingObserver::class)
    private fun observeUserAuthResult() {
        // Only drives the loading indicator; nothing shown here changes the screen when saving
        // succeeds or fails.
        userAuthVM.liveSaveUserAuth.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> hideLoading()
                is NetResult.Failure -> {
                    hideLoading()
                }
            }
        })
    }

    /**
     * 显示实名认证对话框
     */
    private fun showRealAuthDialog() {
        // The dialog callback builds the request from the entered name and ID number, and its
        // outcome arrives through `observeUserAuthParams`.
        RechargeRealAuthDialog.show(supportFragmentManager) { name, idNumber ->
            userAuthVM.getUserAuthParams(GetUserAuthParamsRequest(name, idNumber))
        }
    }

    override fun getTopView(): View = binding.topView

    /**
     * `initView` runs before `initObserver` so the banner has its adapter and style before any
     * slide list is delivered; EventBus registration comes last.
     */
    override fun main(savedInstanceState: Bundle?) {

        //初始化视图
        initView()
        //初始化数据
        initData()
        //初始化点击事件
        initClickListeners()
        //初始化观察者
        initObserver()
        // 初始化 EventBus
        initEventBus()
    }


    fun onClickBankCardInfo(view: View) {
        //前往银行卡信息页面
        MyBankCardActivity.start(this)
    }

    /**
     * Unlike the withdraw buttons, an unverified user gets only the dialog, with no toast.
     */
    fun onClickBindBankCard(view: View) {
        // 先检查实名认证
        if (!UserSession.isRealNameVerified) {
            showRealAuthDialog()
            return
        }

        // 实名认证通过，跳转到银行卡绑定页面
        BindBankCardActivity.start(this)
    }

    /**
     * 静态方法
     */
    companion object {
        const val TAG: String = "MyWalletActivity"

        fun start(context: Context) {
            val intent: Intent = Intent(context, MyWalletActivity::class.java)
            // Starting an activity from a non-Activity context such as an application context
            // requires `FLAG_ACTIVITY_NEW_TASK`.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    /**
     * Unregistering here stops EventBus from holding and calling a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消注册 EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * `ThreadMode.MAIN` delivers on the UI thread. Each handled event re-runs one request, whose
     * result flows through the existing observer; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            //刷新金币信息
            BusEventType.EVENT_REFRESH_COIN_INFO -> {
                rechargeVM.getCoinRealTime()
            }

            //更新银行卡信息
            BusEventType.EVENT_REFRESH_CARD_INFO -> {
                bankCardVM.bankCardDetail()
            }
            else -> {}
        }
    }


    /**
     * Inflates the generated binding class for this screen's layout.
     */
    override fun initViewBinding(): ActivityMyWalletBinding {
        return ActivityMyWalletBinding.inflate(layoutInflater)
    }
}
