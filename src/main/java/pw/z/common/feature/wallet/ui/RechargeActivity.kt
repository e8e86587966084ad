/*
 * Runs the top-up screen where the user buys diamonds or star diamonds with Alipay or WeChat. The
 * bill type and starting balance come from the launch intent, and RechargeViewModel supplies the
 * preset options, the live balance, orders and payment status through LiveData observed here. The
 * user picks either a preset option or a typed custom amount, and the code keeps only one of the
 * two selected. Confirming runs createOrder, whose response either carries an order id, which
 * leads to a unified payment order, or asks for real-name or age checks, and a successful
 * real-name save calls createOrder again. After payment, getPaymentInfo runs from the EventBus
 * WeChat event or from onResume, and on success it refreshes the balance.
 */
package pw.z.common.feature.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import app.dialog.CommonTipsDialog
import app.web.AlipayHelper
import app.web.H5Urls
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.dispatchActivity
import pw.crash.baselibrary.util.logDebugMessage
import pw.crash.baselibrary.util.logInfo
import pw.crash.baselibrary.util.logVerbose
import pw.crash.baselibrary.util.logInfo
import pw.crash.baselibrary.util.openAgreement
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.common.R
import pw.z.common.databinding.DtCActivityRechargeBinding
import pw.z.common.feature.auth.dialog.RechargeAge16To18Dialog
import pw.z.common.feature.auth.dialog.RechargeAge8LowDialog
import pw.z.common.feature.auth.dialog.RechargeAge8To16Dialog
import pw.z.common.feature.auth.dialog.RechargeRealAuthDialog
import pw.z.common.feature.auth.dialog.RechargeRealAuthNoDialog
import pw.z.common.feature.auth.vm.UserAuthViewModel
import pw.z.common.feature.wallet.bean.request.GetUserAuthParamsRequest
import pw.z.common.feature.wallet.ui.adapter.RechargeOptionAdapter
import pw.z.common.feature.wallet.ui.dialog.FirstRechargeSuccessDialog
import pw.z.common.feature.wallet.ui.dialog.RechargeCancelDialog
import pw.z.common.feature.wallet.ui.dialog.RechargeSuccessDialog
import pw.z.common.feature.wallet.vm.RechargeViewModel
import pw.z.common.ui.dialog.NoAgreeDialog

/**
 * 充值界面
 */
class RechargeActivity : BaseActivity<DtCActivityRechargeBinding>() {

    /**
     * Set true when createOrder starts and cleared when the order response arrives or creation
     * fails; doBackAction reads it to decide whether leaving needs a confirmation dialog.
     */
    private var isRecharging: Boolean = false

    /**
     * 获取传入的余额参数
     */
    private val balance: String by lazy { intent.getStringExtra(ARGS_BALANCE) ?: "0" }

    /**
     * Value 1 picks the diamond path (rate 10, diamond purse, diamond help text); every other
     * value takes the star-diamond path (rate 100). It falls back to 1 when the extra is absent.
     */
    private val requestBillType: Int by lazy {
        intent.getIntExtra(REQUEST_BILL_TYPE, 1)
    }

    /**
     * 当前选中的支付方式：1 支付宝，2 微信
     */
    private var selectedPaymentMethod: Int = 2

    /**
     * 充值相关ViewModel
     */
    private val viewModel: RechargeViewModel by viewModels()

    /**
     * 用户认证ViewModel
     */
    private val userAuthViewModel: UserAuthViewModel by viewModels()

    /**
     * 适配器
     */
    private val rechargeOptionAdapter = RechargeOptionAdapter().apply {
        // Choosing a preset empties the custom field, so only one amount source stays active, and
        // stores the preset price without trailing zeros as the payment price.
        setOnItemClick { _, item ->
            // 取消自定义选项的选中状态
            binding.clCustomAmount.isSelected = false
            // 清除 EditText 的内容
            binding.etCustomAmount.apply {
                clearFocus()
                // This setText fires CustomAmountTextWatcher with empty text, so onTextChanged
                // reads 0 and runs clearCustomAmount, which deselects the custom container.
                setText("")
                hint = getString(R.string.dt_c_custom_price)
                KeyboardUtils.hideSoftInput(this)
            }
            viewModel.paymentPrice.set(item.price.trimTrailingZeros()) // 保存支付金额
        }
    }

    /**
     * 初始化相关参数
     */
    override fun main(savedInstanceState: Bundle?) {
        // 软键盘弹出时不调整布局
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // 初始化界面
        initView()
        // 初始化数据
        initData()
        // 初始化观察者
        initObserver()
        // 初始化事件监听
        initListener()

        // Registered after the observers and listeners are set up, so onPaymentStatus can act on
        // the view model at once; onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        // Shows the balance passed in the intent; observeRechargeRealTime replaces it when a live
        // balance is fetched.
        binding.setCurrentCoin(balance)
        binding.setCustomAmount("")
        // 设置ViewModel
        binding.vm = viewModel
        binding.titleBar.setMoreTextVisible(true)
        // 设置recyclerView
        binding.rvRechargeOptions.run {
            adapter = rechargeOptionAdapter
            // Every item gets a 12dp top and left offset, converted to pixels once when the
            // decoration is created; right and bottom offsets stay at the default.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val topSpace = ConvertUtils.dp2px(12F)
                private val leftSpace = ConvertUtils.dp2px(12F)
                override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = topSpace
                    outRect.left = leftSpace
                }
            })
        }

        setupPaymentMethodToggle()
    }

    /**
     * 获取充值配置页面（金额），余额为空或为0时获取实时余额
     */
    private fun initData() {
        viewModel.getRechargeConfigList(requestBillType)
        // The live balance is fetched only when the passed balance is empty or exactly "0". A
        // value such as "0.00" does not match and stays on screen.
        if (balance.isEmpty() || balance == "0") {
            viewModel.getCoinRealTime()
        }
    }

    /**
     * Delivered on the main thread. Only the WeChat success event triggers getPaymentInfo, whose
     * success branch in turn refreshes the balance; every other event type is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentStatus(event: BusEvent) {
        logInfo(TAG, "onPaymentStatus: $event")
        if (event.type == BusEventType.EVENT_WX_PAY_SUCCESS) {
            viewModel.getPaymentInfo()
        }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        binding.setType(requestBillType)
        rechargeOptionAdapter.type = requestBillType
        binding.titleBar.setOnBackClickAction { doBackAction() }
        binding.titleBar.setOnMoreClickAction {
            BillDetailsActivity.start(this, requestBillType)
        }
        // 协议
        binding.tvAgreement.setThrottledClickListener {
            openAgreement(getString(R.string.dt_c_title_recharge_agreement), H5Urls.rechargeServiceAgreementUrl())
        }
        // 确认支付
        binding.btnConfirmPayment.setThrottledClickListener {
            // With the agreement unchecked, NoAgreeDialog is shown instead. Its confirm action
            // ticks the box and continues to confirmPayment, so the user does not need to tap
            // again. The early return keeps the order from being created before agreement.
            if (!binding.cbAgreement.isChecked) {
                supportFragmentManager.let {
                    NoAgreeDialog.show(
                        fragmentManager = it,
                        hint = getString(R.string.dt_c_recharge_no_agree_hint_title),
                        nowText = getString(R.string.dt_c_agree_and_recharge)
                    ) {
                        binding.cbAgreement.isChecked = true
                        confirmPayment()
                    }
                }
                return@setThrottledClickListener
            }
            confirmPayment()
        }

        // The help messages are chosen once by bill type: 1 gives the diamond texts and any other
        // value gives the star-diamond texts.
        val messages = if (requestBillType == 1) {
            arrayOf("钻石余额由充值获得，不可提现", "钻石用户下单及钻石礼物赠送", "充值未到账请联系客服")
        } else {
            arrayOf("星钻余额由充值获得，不可提现", "星钻用户下单及星钻礼物赠送", "充值未到账请联系客服")
        }
        // 帮助说明
        binding.ivHelp.setThrottledClickListener {
            CommonTipsDialog.show(this).setMessages(*messages)
        }

        binding.etCustomAmount.addTextChangedListener(
            CustomAmountTextWatcher()
        )
    }

    /**
     * Keeps the custom field and the preset list mutually exclusive. A positive amount selects the
     * custom container and clears the adapter's selection, amounts above 9999 are capped, and
     * empty, zero or non-numeric text deselects the custom container.
     */
    inner class CustomAmountTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            logVerbose(TAG, "beforeTextChanged: $s")
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Text that is not a number, or that overflows Long, parses as 0 and is treated the
            // same as an empty field.
            val amount = s?.toString()?.toLongOrNull() ?: 0L
            if (amount > 0L) {
                // 检查最大金额限制
                if (amount > 9999L) {
                    binding.etCustomAmount.apply {
                        setText(9999L.toString())
                        setSelection(9999L.toString().length)
                    }
                    ToastUtils.showShort(getString(R.string.dt_c_recharge_max_coin))
                    updateCustomAmount(9999L)
                } else {
                    updateCustomAmount(amount)
                }
            } else {
                // 空白或0时取消选中
                clearCustomAmount()
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Text with a leading zero and more than one character, such as "05", is wiped rather
            // than trimmed. That setText re-runs the watcher with empty text and deselects the
            // custom amount. A lone "0" is kept and only updates the hint.
            if (s?.firstOrNull() == '0' && s.length > 1) {
                binding.etCustomAmount.hint = getString(R.string.dt_c_custom_price)
                binding.etCustomAmount.setText("")
            } else {
                updateHint(s)
            }
        }

        /**
         * 更新提示文本
         *
         * @param s 可编辑字符序列，可能为null
         */
        fun updateHint(s: Editable?) {
            // The hint shows only while the field is blank or whitespace.
            binding.etCustomAmount.hint = if (s.isNullOrBlank()) {
                getString(R.string.dt_c_custom_price)
            } else {
                ""
            }
        }

        /**
         * 当自定义金额改变时，更新界面显示并管理选中状态。
         * @param amount 改变后的金额
         */
        fun updateCustomAmount(amount: Long) {
            // calculateCoinAmount also writes the typed amount into viewModel.paymentPrice, so the
            // payment price follows every valid keystroke.
            val coin = calculateCoinAmount(amount)
            binding.setCustomAmount(coin.toString())
            // Only the first positive amount after a preset was chosen changes the selection;
            // later keystrokes skip this branch.
            if (!binding.clCustomAmount.isSelected) {
                // 如果之前没有被选中
                binding.clCustomAmount.isSelected = true
                rechargeOptionAdapter.setAllSelected(false) // 不选中rechargeOptionAdapter中的任何项
            }
        }

        /**
         * 清除自定义金额的设置并取消选中状态。
         * 当清空金额输入框时使用。
         */
        fun clearCustomAmount() {
            // Neither paymentPrice nor any preset is reset here, so paymentPrice keeps the last
            // value set.
            binding.setCustomAmount("")
            binding.clCustomAmount.isSelected = false
        }
    }

    /**
     * 计算金额对应的钻石（或星钻）数量。
     *
     * @param amount 输入的金额
     */
    private fun calculateCoinAmount(amount: Long): Long {
        // Coins are amount times the rate. Example: 30 with a bill type other than 1 gives 30 *
        // 100 = 3000 star diamonds.
        runCatching {
            viewModel.paymentPrice.set(amount.toString()) // 保存支付金额
        }
        // 计算金额对应的钻石（或星钻）数量
        return amount * getCoinConversionRate()
    }

    /**
     * 根据请求类型获取对应的货币转换率
     * @return 返回当前请求类型对应的货币转换率
     */
    private fun getCoinConversionRate(): Long {
        // Same rule as handleCustomRechargeAmount: bill type 1 gives 10, any other value gives
        // 100.
        return if (requestBillType == 1) DIAMOND_RATE else STAR_DIAMOND_RATE
    }

    /**
     * 确认支付操作
     */
    private fun confirmPayment() {
        // The same createOrder path also runs after a successful real-name save.
        createOrder()
    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        // 观察充值配置
        observeRechargeConfig()
        // 观察充值响应
        observeRechargeResponse()
        // 观察用户认证参数
        observeUserAuthParams()
        // 观察保存用户认证结果
        observeSaveUserAuthResult()
        // 观察充值实时数据
        observeRechargeRealTime()
    }

    /**
     * 观察充值实时数据
     */
    private fun observeRechargeRealTime() {
        // On success the recharge-remaining coins are read from the diamond or the star-diamond
        // purse according to bill type and shown as the current balance; on failure the message is
        // shown through handleError.
        viewModel.liveCoinRealTime.observe(this) { result ->
            if (result is NetResult.Success) {
                val data = result.data
                val b = if (requestBillType == 1) {
                    data.diamondPurse?.rechargeRemainCoins.trimTrailingZeros()
                } else {
                    data.starDiamondPurse?.rechargeRemainCoins.trimTrailingZeros()
                }
                binding.setCurrentCoin(b)
            }
            if (result is NetResult.Failure) {
                handleError(result.exception)
            }
        }
    }

    /**
     * 观察充值配置
     */
    private fun observeRechargeConfig() {
        // The first option is marked selected before the list reaches the adapter, and its price
        // becomes the payment price. An empty list selects nothing. Exceptions thrown while
        // handling the data are logged and not rethrown.
        viewModel.liveRechargeConfigList.observe(this) { result ->
            if (result is NetResult.Success) {
                val data = result.data
                runCatching {
                    data.firstOrNull()?.apply {
                        isSelected = true
                        viewModel.paymentPrice.set(this.price.trimTrailingZeros()) // 保存支付金额
                    }
                    rechargeOptionAdapter.setData(data)
                }.onFailure { e ->
                    logDebugMessage(TAG, "充值配置处理失败: $e")
                }
            }
            if (result is NetResult.Failure) {
                handleError(result.exception)
            }
        }
    }

    private fun observeRechargeResponse() {
        // Every delivered result clears isRecharging and the loader. A success without an id means
        // no order was made: realAuthCheck 0 starts the real-name flow, otherwise teenCheck 1
        // shows an age dialog, and a null age counts as 0, which falls into the under-8 dialog.
        viewModel.liveRechargeResponse.observe(this, NetResultObserver { result ->
            isRecharging = false
            hideLoading()
            if (result is NetResult.Success) {
                val data = result.data ?: return@NetResultObserver
                if (null == data.id) {
                    if (data.realAuthCheck == 0) {
                        showRealAuthNoDialog()
                    } else if (data.teenCheck == 1) {
                        judgeAge(data.age ?: 0)
                    }
                } else {
                    logInfo(TAG, "订单创建成功，orderId=${data.id}")
                    // The payment method is read when the response arrives, so a toggle changed
                    // while the order was being created takes effect here.
                    viewModel.paymentUnifiedOrder(data.id, selectedPaymentMethod)
                }
            }
            if (result is NetResult.Failure) {
                val msg = result.exception.message
                if (null != msg) {
                    ToastUtils.showShort(msg) // 显示错误
                } else {
                    ToastUtils.showShort(getString(R.string.dt_c_recharge_failed))
                }
            }
        })

        // For Alipay, tradeResponse is parsed as JSON and its "qr_code" value is opened through
        // AlipayHelper; a null response or a parse error does nothing more, because runCatching
        // swallows the error. For any other method, tradeResponse is passed unchanged to
        // dispatchActivity. The loader is hidden in both cases.
        viewModel.livePaymentUnifiedOrder.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()

                is NetResult.Success -> { /* 处理成功数据 */
                    logVerbose(TAG, "下单成功: $result")
                    val data = result.data?.tradeResponse
                    if (selectedPaymentMethod == 1) { // 支付宝
                        if (null != data) {
                            runCatching {
                                val jsonObject = JSONObject(data)
                                val qrCode = jsonObject.getString("qr_code")
                                AlipayHelper.openUrl(this, qrCode)
                            }
                        }
                    } else { // 微信
                        dispatchActivity(this, data)
                    }
                    hideLoading()
                }

                is NetResult.Failure -> { /* 显示错误 */
                    val msg = result.exception.message
                    if (null != msg) {
                        ToastUtils.showShort(msg) // 显示错误
                    }
                    hideLoading()
                }
            }
        })

        // A successful payment query only hides the loader and reloads the live balance; a failure
        // shows the message when there is one.
        viewModel.liveGetPaymentInfo.observe(this) { result ->
            when (result) {
                is NetResult.Loading -> showLoading()

                is NetResult.Success -> {
                    hideLoading()
                    viewModel.getCoinRealTime()
                }

                is NetResult.Failure -> {
                    val msg = result.exception.message
                    if (null != msg) {
                        ToastUtils.showShort(msg)
                    }
                    hideLoading()
                }
            }
        }

        // A first-recharge response with a file URL shows the image dialog. A null URL or a failed
        // request shows the plain success dialog.
        viewModel.liveCheckFirstRechargeResponse.observe(this) { result ->
            if (result is NetResult.Success) {
                val data = result.data
                if (null == data.fileUrl) {
                    RechargeSuccessDialog.show2(supportFragmentManager)
                } else {
                    FirstRechargeSuccessDialog.showWithImage(supportFragmentManager, data.fileUrl)
                }
            }
            if (result is NetResult.Failure) {
                RechargeSuccessDialog.show2(supportFragmentManager)
            }
        }
    }

    /**
     * 观察用户认证参数
     */
    private fun observeUserAuthParams() {
        // The success branch only hides the loader; failures show the exception message as a
        // toast, or log when the message is null.
        userAuthViewModel.liveGetUserAuthParams.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                }

                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let { errorMsg ->
                        ToastUtils.showShort(errorMsg)
                    } ?: logDebugMessage(TAG, "获取认证参数失败: ${result.exception.message}")
                }
            }
        })
    }

    /**
     * 观察保存用户认证结果
     */
    private fun observeSaveUserAuthResult() {
        // Success is decided by comparing the data's string form to "true". A match reruns
        // createOrder with the current selection and payment method.
        userAuthViewModel.liveSaveUserAuth.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    val data = result.data
                    if (data.toString() == "true") {
                        // 实名认证成功，执行充值操作
                        createOrder()
                    } else {
                        ToastUtils.showShort(R.string.dt_c_save_auth_result_failed)
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let { errorMsg ->
                        ToastUtils.showShort(errorMsg)
                    } ?: logDebugMessage(TAG, "保存实名结果失败: ${result.exception.message}")
                }
            }
        })
    }

    /**
     * 统一错误处理
     */
    private fun handleError(e: Throwable) {
        // Errors without a message are only logged, so the user sees nothing for them.
        e.message?.let { message ->
            ToastUtils.showShort(message)
        } ?: logDebugMessage(TAG, "未知错误: ${e.message}")
    }

    /**
     * 设置支付方式选择逻辑
     */
    private fun setupPaymentMethodToggle() {
        // 默认选择支付宝
        binding.rbAlipay.isChecked = true
        // The default is set before the listener is attached, so the listener does not fire for
        // it, and it replaces the field's initial value of 2. Checked ids other than the two
        // buttons map to 2.
        selectedPaymentMethod = 1
        // 设置RadioGroup选择监听
        binding.rgPaymentMethods.setOnCheckedChangeListener { _, checkedId ->
            selectedPaymentMethod = when (checkedId) {
                R.id.rb_wechat -> 2 // 微信
                R.id.rb_alipay -> 1 // 支付宝
                else -> 2 // 默认微信
            }
            logInfo(TAG, "selectedPaymentMethod: $selectedPaymentMethod")
        }
    }

    /**
     * 显示未实名认证提示对话框，确认后进入实名认证
     */
    private fun showRealAuthNoDialog() {
        // Two dialogs in a row: confirming the notice opens the real-name form, and that form's
        // name and ID card are sent to getUserAuthParams.
        RechargeRealAuthNoDialog.show(
            supportFragmentManager
        ) {
            showRealAuthDialog()
        }
    }

    /**
     * 显示实名认证对话框
     */
    private fun showRealAuthDialog() {
        RechargeRealAuthDialog.show(
            fragmentManager = supportFragmentManager,
            clickNowAction = { name, idCard ->
                userAuthViewModel.getUserAuthParams(GetUserAuthParamsRequest(name, idCard))
            }
        )
    }

    /**
     * Alipay payments finish outside the app, so coming back re-queries the payment status.
     * Because Alipay is the default, this also runs on the first resume after main.
     */
    override fun onResume() {
        super.onResume()
        if (selectedPaymentMethod == 1) {
            viewModel.getPaymentInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Payment polling is stopped before the EventBus subscription is removed.
        viewModel.stopPaymentPolling()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Under 8 (including the 0 used for a null age), 8 to 15, and 16 to 17 each get their own
     * dialog; 18 and above show none.
     */
    private fun judgeAge(age: Int) {
        when {
            age < 8 -> {
                RechargeAge8LowDialog.show(supportFragmentManager)
            }

            age in 8..15 -> {
                RechargeAge8To16Dialog.show(supportFragmentManager)
            }

            age in 16..17 -> {
                RechargeAge16To18Dialog.show(supportFragmentManager)
            }
        }
    }

    /**
     * 创建订单
     */
    private fun createOrder() {
        // Validation runs before any state changes. A selected preset takes priority over custom
        // text. Any exception while ordering resets isRecharging and the loader and shows a
        // generic failure; handleCustomRechargeAmount resets these itself when the amount is not
        // positive.
        if (!validateRechargeParams()) return
        runCatching {
            isRecharging = true
            showLoading()
            run {
                val selectedOption = rechargeOptionAdapter.getSelectedOption()
                if (null != selectedOption) { // 固定金额
                    viewModel.orderRechargeCreate(selectedOption.id, requestBillType)
                    logInfo(TAG, "创建固定金额订单: ${selectedOption.price}元")
                } else { // 自定义金额
                    handleCustomRechargeAmount()
                }
            }
        }.onFailure {
            isRecharging = false
            hideLoading()
            ToastUtils.showShort(getString(R.string.dt_c_recharge_failed))
        }
    }

    /**
     * 验证充值参数
     * @return Boolean 判断充值参数是否有效
     */
    private fun validateRechargeParams(): Boolean {
        // 微信支付时检查是否安装了微信
        if (selectedPaymentMethod == 2 && !AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showShort(getString(R.string.dt_c_please_install_wechat))
            return false
        }

        // 检查选中的充值选项和自定义金额是否满足要求
        val hasSelectedOption = rechargeOptionAdapter.getSelectedOption() != null
        // Only emptiness is checked here; handleCustomRechargeAmount checks whether the text is a
        // positive number.
        val customAmount = binding.etCustomAmount.text.toString().trim()
        val hasCustomAmount = customAmount.isNotEmpty()
        if (!hasSelectedOption && !hasCustomAmount) {
            ToastUtils.showShort(getString(R.string.dt_c_please_select_amount))
            logDebugMessage(TAG, "自定义金额为空: $customAmount")
            return false
        }
        return true
    }

    /**
     * 处理自定义充值
     */
    private fun handleCustomRechargeAmount() {
        val customAmount = binding.etCustomAmount.text.toString().trim()
        val amount = customAmount.toLongOrNull() ?: 0L
        if (amount <= 0L) {
            ToastUtils.showShort(getString(R.string.dt_c_please_input_valid_amount))
            isRecharging = false
            hideLoading()
            return
        }

        // 计算充值金额（考虑钻石比例）
        val rate = if (requestBillType == 1) DIAMOND_RATE else STAR_DIAMOND_RATE
        // Example: 20 with bill type 1 gives rechargeAmount 200. The order then goes out with a
        // null option id, the coin count 200 and the money amount 20.
        val rechargeAmount = amount * rate
        viewModel.orderRechargeCreate(null, requestBillType, rechargeAmount, amount)
        logInfo(TAG, "创建自定义金额订单: $amount 元")
    }

    /**
     * 处理返回
     */
    private fun doBackAction() {
        // 存在正在充值的订单，后退时提示是否取消
        if (isRecharging) {
            // While an order is in progress, the screen closes only through the cancel dialog's
            // action.
            RechargeCancelDialog.showWithCancelAction(supportFragmentManager) {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun initViewBinding(): DtCActivityRechargeBinding {
        return DtCActivityRechargeBinding.inflate(layoutInflater)
    }

    companion object {
        private const val TAG = "ReChargeActivity"

        /**
         * 启动充值页面
         */
        fun start(context: Context, requestBillType: Int = 1, balance: String? = null) {
            // A null balance is stored as a null extra, so the lazy balance falls back to "0" and
            // initData fetches the live balance.
            val intent = Intent(context, RechargeActivity::class.java)
            intent.putExtra(REQUEST_BILL_TYPE, requestBillType)
            intent.putExtra(ARGS_BALANCE, balance)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // because there is no existing task to join.
            if (context !is Activity) { // 在非Activity环境中，添加NEW_TASK标志
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * 余额参数键
         */
        private const val ARGS_BALANCE = "args_balance"

        /**
         * 请求类型参数键
         */
        private const val REQUEST_BILL_TYPE = "request_bill_type"

        /**
         * 钻石换算比例
         */
        private const val DIAMOND_RATE = 10L

        /**
         * 星钻换算比例
         */
        private const val STAR_DIAMOND_RATE = 100L
    }
}
