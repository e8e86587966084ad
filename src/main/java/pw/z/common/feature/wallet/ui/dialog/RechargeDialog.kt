/*
 * Bottom sheet that lets a user buy diamonds or star diamonds, either by picking a preset option
 * or by typing a yuan amount, and then paying through Alipay or WeChat. Recharge options come from
 * RechargeViewModel, and its LiveData results drive the flow: the order is created, then it either
 * goes to the unified payment call or stops for real-name or age checks, handled through
 * UserAuthViewModel and the auth dialogs. Payment is confirmed by querying payment info when the
 * dialog resumes while Alipay is selected, or when an EventBus WeChat success event arrives;
 * success refreshes the balance and reloads the options. Callers should open it through show, so
 * that bill type, balance and required amount are set before initView reads them.
 */
package pw.z.common.feature.wallet.ui.dialog

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.dispatchActivity
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.logInfo
import pw.crash.baselibrary.util.openAgreement
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.common.AppResources
import pw.z.common.databinding.DtCDialogRechargeBinding
import pw.z.common.feature.auth.dialog.RechargeAge16To18Dialog
import pw.z.common.feature.auth.dialog.RechargeAge8LowDialog
import pw.z.common.feature.auth.dialog.RechargeAge8To16Dialog
import pw.z.common.feature.auth.dialog.RechargeRealAuthDialog
import pw.z.common.feature.auth.dialog.RechargeRealAuthNoDialog
import pw.z.common.feature.auth.vm.UserAuthViewModel
import pw.z.common.feature.wallet.bean.request.GetUserAuthParamsRequest
import pw.z.common.feature.wallet.bean.response.RechargeOption
import pw.z.common.feature.wallet.bean.response.RechargeResponse
import pw.z.common.feature.wallet.ui.adapter.RechargeDialogOptionAdapter
import pw.z.common.feature.wallet.vm.RechargeViewModel
import pw.z.common.ui.dialog.NoAgreeDialog
import app.config.ResourceIds
import app.web.AlipayHelper
import app.web.H5Urls

/**
 * 充值弹窗
 */
class RechargeDialog : BaseBottomDialogFragment<DtCDialogRechargeBinding>() {

    /**
     * show copies its arguments into the instance fields before calling show, so they are in place
     * when initView and the lazy adapter read them; TAG doubles as the fragment tag.
     */
    companion object {
        private const val TAG = "RechargeDialog"

        const val BILL_TYPE_DIAMOND = 1
        const val BILL_TYPE_STAR_DIAMOND = 2

        /**
         * Coins granted per yuan: a 5 yuan diamond recharge gives 50 coins, and a 5 yuan star
         * diamond recharge gives 500.
         */
        private const val DIAMOND_RATE = 10L
        private const val STAR_DIAMOND_RATE = 100L

        /**
         * Age thresholds for handleAgeVerification; each is an exclusive upper bound, so age 8
         * falls in the 8-to-16 bracket.
         */
        private const val AGE_LIMIT_MIN = 8
        private const val AGE_LIMIT_TEEN = 16
        private const val AGE_LIMIT_ADULT = 18

        fun show(
            parentFragmentManager: FragmentManager,
            requestBillType: Int = BILL_TYPE_DIAMOND,
            balance: Long = 0,
            mustAmount: Long = 0,
            onPaymentStatus: ((Boolean) -> Unit)? = null
        ) {
            RechargeDialog().apply {
                this.requestBillType = requestBillType
                this.balance = balance
                this.mustAmount = mustAmount
                this.onPaymentStatus = onPaymentStatus
                show(parentFragmentManager, TAG)
            }
        }
    }

    // ==================== 成员变量 ====================

    private val rechargeViewModel: RechargeViewModel by viewModels()
    private val userAuthViewModel: UserAuthViewModel by viewModels()

    /**
     * Starts as the value passed to show and is replaced after a confirmed payment by the
     * real-time coin query.
     */
    private var balance: Long = 0
    /**
     * Together with balance, gives the shortfall that is displayed and used to pick a recommended
     * option.
     */
    private var mustAmount: Long = 0
    /**
     * The field default is WeChat, but setupPaymentMethods sets it to 1 when the view is built,
     * and the radio group keeps it in step afterwards.
     */
    private var selectedPaymentMethod = 2 // 1:支付宝 2:微信
    /**
     * Set in createOrder and cleared on every emission from liveRechargeResponse or on a local
     * failure, so further confirm taps are ignored while an order request is pending.
     */
    private var isRecharging = false // 防重复点击标志
    private var requestBillType: Int = BILL_TYPE_DIAMOND
    /**
     * Receives true after payment info is confirmed and false when that query fails; order
     * creation errors do not call it.
     */
    private var onPaymentStatus: ((Boolean) -> Unit)? = null

    /**
     * Built on first access, which happens in setupRechargeOptions, so type reflects the
     * requestBillType set by show; tapping a preset clears the custom amount input.
     */
    private val rechargeOptionAdapter by lazy {
        RechargeDialogOptionAdapter().apply {
            type = requestBillType
            setOnItemClick { position, item ->
                handlePresetOptionSelected(item)
            }
        }
    }

    // ==================== Dialog 配置 ====================

    override fun getDialogStyle(): Int = ResourceIds.Style.FullDialogStyle

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun eatBackPressed(): Boolean = false

    // ==================== 生命周期方法 ====================

    override fun onDestroy() {
        super.onDestroy()
        // Stops payment polling in the view model and drops the EventBus registration made in
        // initView.
        rechargeViewModel.stopPaymentPolling()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only the WeChat success event is handled; it triggers the same payment info query that
     * onResume uses for Alipay, and the reply arrives through liveGetPaymentInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentStatus(event: BusEvent) {
        if (isDebugMode()) {
            LogUtils.d(TAG, "onPaymentStatus: $event")
        }
        if (event.type == BusEventType.EVENT_WX_PAY_SUCCESS) {
            rechargeViewModel.getPaymentInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paying with Alipay leaves the app for the Alipay page, so each resume while Alipay is
        // selected queries whether the payment went through.
        if (selectedPaymentMethod == 1) {
            rechargeViewModel.getPaymentInfo()
        }
    }


    // ==================== 初始化方法 ====================

    override fun createBinding(inflater: LayoutInflater) =
        DtCDialogRechargeBinding.inflate(inflater)

    /**
     * Views are configured before initData starts loading options and before the observers attach;
     * the EventBus registration is guarded because registering an already registered subscriber
     * throws.
     */
    override fun initView(binding: DtCDialogRechargeBinding) {
        setupWindow()
        setupBalanceDisplay()
        setupPaymentMethods()
        setupRechargeOptions()
        setupCustomAmountInput()
        setupClickListeners()
        initData()
        initObservers()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun setupWindow() {
        dialog?.window?.apply {
            // ADJUST_PAN shifts the window when the keyboard opens for the custom amount field,
            // instead of resizing the full-height dialog.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private fun setupBalanceDisplay() {
        // The shortfall is clamped at zero: mustAmount 100 with balance 130 shows 0 rather than
        // -30. This runs again after each balance refresh.
        val differenceAmount = (mustAmount - balance).let { if (it < 0) 0L else it }
        binding.balance = balance.toString()
        binding.differenceAmount = differenceAmount
        binding.type = requestBillType
        binding.vm = rechargeViewModel
    }

    private fun initData() {
        rechargeViewModel.getRechargeConfigList(
            type = requestBillType
        )
    }

    private fun initObservers() {
        observeRechargeConfig()
        observeRechargeResponse()
        observeUserAuthResult()
    }

    private fun observeRechargeConfig() {
        rechargeViewModel.liveRechargeConfigList.observe(this) { result ->
            when (result) {
                is NetResult.Loading -> {}

                is NetResult.Success -> {
                    handleRechargeConfigSuccess(result.data)
                }

                is NetResult.Failure -> {
                    if (isDebugMode()) {
                        LogUtils.e(TAG, "Failed to load recharge config: ${result.exception}")
                    }
                }
            }
        }
    }

    /**
     * Marks the recommended option as selected, or the first option when none is recommended,
     * copies its price into paymentPrice, then hands the list to the adapter; an empty list
     * selects nothing. Exceptions are caught and only logged in debug builds.
     */
    private fun handleRechargeConfigSuccess(list: List<RechargeOption>) = runCatching {
        val optionList = list.toMutableList()

        // 查找推荐选项
        val recommendedPosition = findRecommendedPosition(optionList)
        logDebug(TAG, "handleRechargeConfigSuccess recommendedPosition: $recommendedPosition")

        // 设置默认选中项
        when {
            recommendedPosition >= 0 -> {
                val recommendedOption = optionList[recommendedPosition]
                recommendedOption.isSelected = true
                rechargeViewModel.paymentPrice.set(recommendedOption.price.trimTrailingZeros())
                rechargeOptionAdapter.setRecommendedPosition(recommendedPosition)
            }

            else -> {
                optionList.firstOrNull()?.let { first ->
                    first.isSelected = true
                    rechargeViewModel.paymentPrice.set(first.price.trimTrailingZeros())
                }
                rechargeOptionAdapter.setRecommendedPosition(-1)
            }
        }

        rechargeOptionAdapter.setData(optionList)
    }.onFailure { e ->
        if (isDebugMode()) {
            LogUtils.e(TAG, "Failed to process recharge config: $e")
        }
    }

    private fun observeRechargeResponse() {
        // Every emission, Loading included, clears the recharge guard and the loading indicator
        // before the result is handled.
        rechargeViewModel.liveRechargeResponse.observe(this, NetResultObserver { result ->
            isRecharging = false
            hideLoading()

            when (result) {
                is NetResult.Success -> {
                    // A success with a null body is ignored.
                    result.data?.let { handleRechargeSuccess(it) }
                }

                is NetResult.Failure -> {
                    handleRechargeFailure(result.exception)
                }

                is NetResult.Loading -> {}
            }
        })


        rechargeViewModel.livePaymentUnifiedOrder.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    if (isDebugMode()) {
                        LogUtils.i(TAG, "下单成功: $result")
                    }
                    val tradeResponse = result.data?.tradeResponse
                    // If the fragment is no longer attached to an activity, the order result is
                    // dropped here.
                    val activity = activity ?: return@NetResultObserver

                    if (isDebugMode()) {
                        LogUtils.i(TAG, "下单成功, 支付方式: $selectedPaymentMethod")
                    }

                    when (selectedPaymentMethod) {
                        1 -> { // 支付宝
                            // For Alipay, the trade response is a JSON string whose qr_code field
                            // holds the URL passed to AlipayHelper; parse errors are swallowed by
                            // runCatching. Any other method passes the raw response to
                            // dispatchActivity.
                            tradeResponse?.runCatching {
                                // 1. 转 JSON 对象
                                val jsonObject = JSONObject(tradeResponse)

                                // 2. 取出 qr_code 字段
                                val qrCode = jsonObject.getString("qr_code")
                                AlipayHelper.openUrl(activity, qrCode)
                            }
                        }

                        else -> dispatchActivity(activity, tradeResponse)
                    }
                    hideLoading()
                }

                is NetResult.Failure -> {
                    result.exception.message?.let { ToastUtils.showShort(it) }
                    hideLoading()
                }
            }
        })

        rechargeViewModel.liveGetPaymentInfo.observe(this) { result ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    hideLoading()
                    // On confirmed payment: show the success dialog, fetch the real-time coin
                    // balance (handled by liveCoinRealTime) and report true to the caller.
                    RechargeSuccessDialog.show2(childFragmentManager)
                    rechargeViewModel.getCoinRealTime()
                    onPaymentStatus?.invoke(true)
                }

                is NetResult.Failure -> {
                    result.exception.message?.let { ToastUtils.showShort(it) }
                    hideLoading()
                    onPaymentStatus?.invoke(false)
                }
            }
        }

        rechargeViewModel.liveCoinRealTime.observe(this) { result ->
            when (result) {
                is NetResult.Success -> {
                    val coinsResponse = result.data
                    // Reads the recharge balance of the purse that matches the bill type, then
                    // redraws the balance and reloads the options, which reruns the recommendation
                    // against the new shortfall.
                    val remianCoin = if (requestBillType == BILL_TYPE_DIAMOND) {
                        coinsResponse.diamondPurse?.rechargeRemainCoins
                    } else {
                        coinsResponse.starDiamondPurse?.rechargeRemainCoins
                    }
                    balance = remianCoin.trimTrailingZeros().toLong()
                    setupBalanceDisplay()
                    // 刷新金额档位
                    rechargeViewModel.getRechargeConfigList(
                        type = requestBillType
                    )
                }

                is NetResult.Loading -> {}

                is NetResult.Failure -> {}
            }
        }
    }

    /**
     * The checks are ordered. An order id means the order exists, and it goes to the unified
     * payment call with the chosen method; otherwise realAuthCheck 0 asks for real-name
     * verification; otherwise teenCheck 1 routes by age, with a missing age treated as 0. A
     * response matching none of these does nothing.
     */
    private fun handleRechargeSuccess(response: RechargeResponse) {
        when {
            response.id != null -> {
                if (isDebugMode()) {
                    LogUtils.d(TAG, "Order created successfully, orderId=${response.id}")
                }
                rechargeViewModel.paymentUnifiedOrder(
                    orderId = response.id,
                    paymentMethod = selectedPaymentMethod
                )
            }

            response.realAuthCheck == 0 -> {
                showRealAuthNoDialog()
            }

            response.teenCheck == 1 -> {
                handleAgeVerification(response.age ?: 0)
            }
        }
    }

    private fun handleRechargeFailure(exception: Throwable) {
        // Falls back to a generic failure string when the exception has no message.
        val errorMessage = exception.message
            ?: getString(AppResources.StringIds.dt_c_recharge_failed)
        ToastUtils.showShort(errorMessage)

        if (isDebugMode()) {
            LogUtils.e(TAG, "Recharge failed: $exception")
        }
    }

    private fun observeUserAuthResult() {
        userAuthViewModel.liveSaveUserAuth.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    // The result is compared as text, so any data whose toString is "true" counts
                    // as success.
                    handleAuthSaveSuccess(result.data.toString())
                }

                is NetResult.Failure -> {
                    handleAuthSaveFailure(result.exception)
                }
            }
        })
    }

    private fun handleAuthSaveSuccess(data: String) {
        hideLoading()
        // A successful auth save restarts the purchase through createOrder, which validates again
        // and rechecks the recharge guard.
        if (data == "true") {
            createOrder()
        } else {
            ToastUtils.showLong(AppResources.StringIds.dt_c_save_auth_result_failed)
        }
    }

    private fun handleAuthSaveFailure(exception: Throwable) {
        hideLoading()
        val errorMessage = exception.message
            ?: getString(AppResources.StringIds.dt_c_recharge_failed)
        ToastUtils.showShort(errorMessage)

        if (isDebugMode()) {
            LogUtils.e(TAG, "Failed to save auth result: $exception")
        }
    }

    /**
     * Alipay is checked by default; unknown ids map to WeChat.
     */
    private fun setupPaymentMethods() {
        // 默认选择支付宝
        binding.rbAlipay.isChecked = true
        selectedPaymentMethod = 1

        binding.rgPaymentMethods.setOnCheckedChangeListener { _, checkedId ->
            selectedPaymentMethod = when (checkedId) {
                AppResources.ViewIds.rb_wechat -> 2 // 微信
                AppResources.ViewIds.rb_alipay -> 1 // 支付宝
                else -> 2
            }
            logInfo(TAG, "selectedPaymentMethod: $selectedPaymentMethod")
        }
    }

    private fun setupRechargeOptions() {
        binding.rvRechargeOptions.apply {
            adapter = rechargeOptionAdapter
            addItemDecoration(createItemDecoration())
        }
    }

    /**
     * Adds 12dp above and to the left of every item.
     */
    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            private val spacingTop = SizeUtils.dp2px(12f)
            private val spacingLeft = SizeUtils.dp2px(12f)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.top = spacingTop
                outRect.left = spacingLeft
            }
        }
    }

    private fun setupCustomAmountInput() {
        // Tapping the custom amount container moves focus into the text field.
        binding.clCustomAmount.setThrottledClickListener {
            binding.etCustomAmount.requestFocus()
            if (isDebugMode()) {
                LogUtils.i(TAG, "Custom amount input focused")
            }
        }

        binding.etCustomAmount.addTextChangedListener(CustomAmountTextWatcher())
    }

    inner class CustomAmountTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (isDebugMode()) {
                LogUtils.i(TAG, "beforeTextChanged: $s")
            }
        }

        /**
         * Parses the text as a Long; empty or unparsable text counts as 0 and clears the custom
         * selection. Values above 9999 are rewritten to 9999 with the cursor at the end; that
         * setText re-enters this watcher with 9999, so updateCustomAmount runs for the capped
         * value before the outer call finishes.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s?.toString().orEmpty()
            val amount = text.toLongOrNull() ?: 0L

            when {
                amount > 0 -> {
                    val finalAmount = if (amount > 9999) {
                        binding.etCustomAmount.setText(9999.toString())
                        binding.etCustomAmount.setSelection(9999.toString().length)
                        ToastUtils.showShort(
                            getString(AppResources.StringIds.dt_c_recharge_max_coin)
                        )
                        9999L
                    } else {
                        amount
                    }
                    updateCustomAmount(finalAmount)
                }

                else -> resetCustomAmount()
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // 处理特殊情况：一开始就输入0
            val firstChar = s?.firstOrNull()
            // Input with a leading zero and more digits, such as "05", is wiped and the hint
            // restored; a lone "0" stays and has already been treated as no amount by
            // onTextChanged.
            if (s != null && firstChar == '0' && s.length > 1) {
                binding.etCustomAmount.hint =
                    getString(AppResources.StringIds.dt_c_custom_price)
                binding.etCustomAmount.setText("")
            } else {
                updateHint(s)
            }
        }

        /**
         * 更新自定义金额显示
         */
        fun updateCustomAmount(amount: Long) {
            // Example: 25 yuan for diamonds shows 250 coins. The first positive amount marks the
            // custom box selected and deselects every preset, so createOrder can fall through to
            // the custom path.
            val coinAmount = calculateCoinAmount(amount)
            binding.customAmount = coinAmount.toString()

            if (!binding.clCustomAmount.isSelected) {
                binding.clCustomAmount.isSelected = true
                rechargeOptionAdapter.setAllSelected(false)
            }
        }

        fun resetCustomAmount() {
            binding.customAmount = ""
            binding.clCustomAmount.isSelected = false
        }

        fun updateHint(s: Editable?) {
            // The hint shows only while the field is empty or blank.
            binding.etCustomAmount.hint = if (s.isNullOrBlank()) {
                getString(AppResources.StringIds.dt_c_custom_price)
            } else {
                ""
            }
        }
    }

    /**
     * 计算币额
     */
    private fun calculateCoinAmount(paymentPrice: Long) = runCatching {
        // Side effect: the typed yuan amount becomes paymentPrice. If that set throws, the product
        // is still returned.
        rechargeViewModel.paymentPrice.set(paymentPrice.toString())
        paymentPrice * getCoinConversionRate()
    }.getOrElse { paymentPrice * getCoinConversionRate() }

    private fun getCoinConversionRate(): Long {
        return when (requestBillType) {
            // Any bill type other than diamond uses the star diamond rate.
            BILL_TYPE_DIAMOND -> DIAMOND_RATE
            else -> STAR_DIAMOND_RATE
        }
    }

    private fun setupClickListeners() {
        // 根布局点击关闭弹窗
        binding.clRoot.setOnClickListener {
            // A tap on the root layout dismisses the dialog.
            dismissDialog()
        }

        // 协议点击
        binding.tvAgreement.setThrottledClickListener {
            openAgreementPage()
        }

        // 确定支付按钮
        binding.btnConfirmPayment.setThrottledClickListener {
            handleConfirmPayment()
        }
    }

    private fun dismissDialog() {
        // dismissAllowingStateLoss avoids an exception if state has already been saved; the
        // keyboard is hidden afterwards.
        dismissAllowingStateLoss()
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    private fun openAgreementPage() {
        val title = getString(AppResources.StringIds.dt_c_title_recharge_agreement)
        val url = H5Urls.rechargeServiceAgreementUrl()
        openAgreement(title, url)
    }

    private fun handleConfirmPayment() {
        // If the agreement box is unticked, the agreement dialog appears instead; confirming it
        // ticks the box and calls createOrder.
        if (!binding.cbAgreement.isChecked) {
            showAgreementDialog()
            return
        }
        createOrder()
    }

    private fun handlePresetOptionSelected(item: RechargeOption) {
        // Clears the custom selection and input; setText("") runs the watcher, which resets the
        // custom amount too. The preset price then replaces paymentPrice.
        binding.clCustomAmount.isSelected = false

        val editText = binding.etCustomAmount
        editText.clearFocus()
        editText.setText("")
        editText.hint = getString(AppResources.StringIds.dt_c_custom_price)
        KeyboardUtils.hideSoftInput(editText)
        rechargeViewModel.paymentPrice.set(item.price.trimTrailingZeros())
    }

    private fun createOrder() {
        // Validation runs before the guard check, so invalid input still shows a toast while a
        // request is pending. Any exception while dispatching resets the guard and the loading
        // state.
        if (!validatePaymentParams() || isRecharging) return

        runCatching {
            isRecharging = true
            showLoading()

            val selectedOption = rechargeOptionAdapter.getSelectedOption()
            when (selectedOption) {
                // A null selection means the custom path, reached by typing an amount or by never
                // picking a preset.
                null -> createCustomAmountOrder()
                else -> createPresetAmountOrder(selectedOption)
            }

        }.onFailure { e ->
            isRecharging = false
            hideLoading()
            ToastUtils.showShort(
                getString(AppResources.StringIds.dt_c_recharge_failed)
            )

            if (isDebugMode()) {
                LogUtils.e(TAG, "Failed to create order: $e")
            }
        }
    }


    private fun createCustomAmountOrder() {
        // The text is in yuan; rechargeCoins is amount times the rate, so 30 yuan sends 300 coins
        // for diamonds or 3000 for star diamonds, with saleAmount 30. A zero or unparsable value
        // undoes the guard and loading set by createOrder.
        val amount =
            binding.etCustomAmount.text.toString().trim().toLongOrNull() ?: 0L

        if (amount <= 0L) {
            isRecharging = false
            hideLoading()
            ToastUtils.showShort(
                getString(AppResources.StringIds.dt_c_please_input_valid_amount)
            )
            return
        }

        val rate = getCoinConversionRate()
        val payPrice = amount * rate

        rechargeViewModel.orderRechargeCreate(
            rechargeType = requestBillType,
            rechargeCoins = payPrice,
            saleAmount = amount
        )

        if (isDebugMode()) {
            LogUtils.d(TAG, "Creating custom amount order: $amount CNY")
        }
    }

    private fun createPresetAmountOrder(option: RechargeOption) {
        // Preset orders send only the option id and bill type; no coin or yuan amount is passed.
        rechargeViewModel.orderRechargeCreate(
            rechargeId = option.id,
            rechargeType = requestBillType
        )

        if (isDebugMode()) {
            LogUtils.d(TAG, "Creating preset amount order: ${option.price} CNY")
        }
    }

    private fun validatePaymentParams(): Boolean {
        return validatePaymentMethod() && validateRechargeAmount()
    }

    private fun validatePaymentMethod(): Boolean {
        // Only WeChat gets an install check; Alipay is not checked here.
        return when {
            selectedPaymentMethod == 2 && !AppUtils.isAppInstalled("com.tencent.mm") -> {
                ToastUtils.showShort(
                    getString(AppResources.StringIds.dt_c_please_install_wechat)
                )
                false
            }

            else -> true
        }
    }

    private fun validateRechargeAmount(): Boolean {
        // Passes when a preset is selected or any custom text exists; text such as "0" passes here
        // and is rejected later by createCustomAmountOrder.
        val hasSelectedOption = rechargeOptionAdapter.getSelectedOption() != null
        val customInput = binding.etCustomAmount.text.toString().trim()

        if (!hasSelectedOption && customInput.isEmpty()) {
            ToastUtils.showShort(
                getString(AppResources.StringIds.dt_c_please_select_amount)
            )
            if (isDebugMode()) {
                LogUtils.e(TAG, "No amount selected or entered")
            }
            return false
        }

        return true
    }

    private fun showAgreementDialog() {
        NoAgreeDialog.show(
            fragmentManager = childFragmentManager,
            hint = getString(AppResources.StringIds.dt_c_recharge_no_agree_hint_title),
            nowText = getString(AppResources.StringIds.dt_c_agree_and_recharge)
        ) {
            binding.cbAgreement.isChecked = true
            createOrder()
        }
    }

    // ==================== 推荐计算方法 ====================

    private fun findRecommendedPosition(data: List<RechargeOption>): Int {
        logDebug(TAG, "findRecommendedPosition data: $data")
        // Example: mustAmount 150 with balance 20 gives 130. With iconAmount values 100, 200 and
        // 500, the filter keeps 200 and 500 and picks 200, the smallest overshoot. If no option
        // reaches 130, the largest is chosen; no shortfall, or an empty list, gives -1.
        val differenceAmount = mustAmount - balance
        logDebug(TAG, "findRecommendedPosition differenceAmount: $differenceAmount")

        if (differenceAmount <= 0L) return -1

        val candidate = data
            .filter { it.iconAmount >= differenceAmount }
            .minByOrNull { it.iconAmount - differenceAmount }
            ?: data.maxByOrNull { it.iconAmount }

        logDebug(TAG, "findRecommendedPosition recommendedOption: $candidate")

        // indexOf returns the first element equal to the candidate.
        return candidate?.let { data.indexOf(it) } ?: -1
    }

    // ==================== 实名认证相关方法 ====================

    private fun showRealAuthNoDialog() {
        // Confirming this notice opens the form for name and ID number, which are sent through
        // getUserAuthParams; the save result is handled in observeUserAuthResult.
        RechargeRealAuthNoDialog.show(fragmentManager = childFragmentManager) {
            showRealAuthDialog()
        }
    }

    private fun showRealAuthDialog() {
        RechargeRealAuthDialog.show(
            fragmentManager = childFragmentManager,
            clickNowAction = { name, idCard ->
                userAuthViewModel.getUserAuthParams(
                    GetUserAuthParamsRequest(name, idCard)
                )
            }
        )
    }

    // ==================== 年龄验证 ====================

    private fun handleAgeVerification(age: Int) {
        // Brackets are under 8, 8 to 15 and 16 to 17, each with its own dialog; 18 and over only
        // logs in debug builds and does not retry the order. Example: age 15 shows the 8-to-16
        // dialog.
        when {
            age < AGE_LIMIT_MIN -> {
                RechargeAge8LowDialog.show(fragmentManager = childFragmentManager)
            }

            age < AGE_LIMIT_TEEN -> {
                RechargeAge8To16Dialog.show(fragmentManager = childFragmentManager)
            }

            age < AGE_LIMIT_ADULT -> {
                RechargeAge16To18Dialog.show(fragmentManager = childFragmentManager)
            }

            else -> {
                if (isDebugMode()) {
                    LogUtils.d(TAG, "Age verification passed: $age")
                }
                // 如果年满18岁，返回
            }
        }
    }
}
