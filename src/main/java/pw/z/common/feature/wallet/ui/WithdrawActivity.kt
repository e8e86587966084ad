/*
 * Withdrawal screen for one of two coin purses. It reads the purse type and an optional balance
 * from the launch intent, fetches the balance when none was passed, and refreshes bank card and
 * signing state on every resume. The typed amount is sent for fee calculation only when the soft
 * keyboard closes. The confirm button then reuses the latest calculation result held by WithdrawVM
 * to build the confirmation dialog. LiveData observers write results into the data-binding
 * variables, and the keyboard listener is removed while the confirm dialog is open and registered
 * again when it closes.
 */
package pw.z.common.feature.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.dialog.CommonTipsDialog
import app.dialog.SingleButtonTitleDialog
import app.web.H5Urls
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.openAgreement
import pw.crash.baselibrary.util.setNumberedList
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.common.AppResources
import pw.z.common.databinding.ActivityWithdrawBinding
import pw.z.common.feature.wallet.bean.response.BankDetailResponse
import pw.z.common.feature.wallet.bean.response.WithdrawCalculationResponse
import pw.z.common.feature.wallet.bean.response.WithdrawConfigInfo
import pw.z.common.feature.wallet.ui.dialog.WithdrawConfirmDialog
import pw.z.common.feature.wallet.vm.BankCardVM
import pw.z.common.feature.wallet.vm.RechargeViewModel
import pw.z.common.feature.wallet.vm.WithdrawVM
import pw.z.common.ui.dialog.NoAgreeDialog
import pw.z.common.web.WebActivity

class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>() {

    private val bankCardVM: BankCardVM by viewModels()
    private val rechargeVM: RechargeViewModel by viewModels()
    private val withdrawVM: WithdrawVM by viewModels()

    /**
     * Guards registerSoftInput so the keyboard listener is added at most once until
     * unregisterSoftInput clears the flag.
     */
    private var isRegisterSoftInput = false

    // 是否显示过软键盘
    private var isShowSoftInputVisible = false

    // 提现类型，3为钻石，否则为星钻
    private var withdrawType = 3

    /**
     * Balance text shown as coin; it comes from the intent and is overwritten with the trimmed
     * purse value when the real-time balance arrives.
     */
    private var balance: String? = null

    /**
     * Latest bank card detail from the server; withdraw reads its sign-up type, card number, name
     * and phone from it.
     */
    private var bankCardInfo: BankDetailResponse? = null


    override fun initViewBinding(): ActivityWithdrawBinding {
        return ActivityWithdrawBinding.inflate(layoutInflater)
    }


    override fun main(saveInstanceState: Bundle?) {
        // The balance extra may be absent, in which case initData fetches it.
        balance = intent.getStringExtra(ARGS_BALANCE)
        withdrawType = intent.getIntExtra(WITHDRAW_TYPE, 3)

        binding.activity = this
        binding.coin = balance ?: "0"
        binding.type = withdrawType
        binding.signStatus = bankCardVM.signStatus

        binding.titleBar.setMoreTextVisible(true)
        val withdrawTips = arrayOf(
            "每周四、周日可提现",
            "账号实名信息必须与银行卡信息一致",
            "实际到账金额 = 本次提现金额-预估税费-手续费，以实际到卡为准"
        )
        binding.tvWithdrawTips.setNumberedList(withdrawTips)
        setupEditTextWatcher()
        // Must run after withdrawType is read above, because the listener fixes its minimum amount
        // from that value when it is registered.
        setupSoftInputListener()
        initClickListener()
        initData()
        initObserver()
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterSoftInput()
    }

    override fun onResume() {
        super.onResume()

        // Requested on every resume so that a card bound or a contract signed in another screen
        // shows up when the user returns.
        bankCardVM.bankCardDetail()
    }

    private fun initClickListener() {
        binding.titleBar.setOnMoreClickAction {
            BillDetailsActivity.start(this, withdrawType)
        }
        binding.titleBar.setOnBackClickAction {
            finish()
        }
        val tips = arrayOf("完成服务后，48小时内无客诉将自动结算", "产生客诉订单将在订单完成客诉后48小时后结算", "更多问题请联系平台客服")
        binding.ivHelp.setThrottledClickListener { _ ->
            CommonTipsDialog.show(this).setMessages(*tips)
        }
        binding.tvAgreement.setThrottledClickListener { _ ->
            val title = getString(AppResources.StringIds.dt_c_title_withdraw_agreement)
            val url = H5Urls.withdrawAgreementUrl()
            openAgreement(title, url)
        }

        // An unchecked agreement box opens a prompt whose accept action ticks the box and then
        // withdraws, so both paths end in withdraw.
        binding.btnConfirmWithdraw.setThrottledClickListener { _ ->
            if (binding.cbAgreement.isChecked.not()) {
                NoAgreeDialog.show(
                    this.supportFragmentManager,
                    getString(AppResources.StringIds.dt_c_withdraw_no_agree_hint_title),
                    getString(AppResources.StringIds.dt_c_agree_and_withdraw)
                ) {
                    binding.cbAgreement.isChecked = true
                    this.withdraw()
                }
            } else {
                withdraw()
            }
        }

        binding.tvWithdrawType.setThrottledClickListener { _ ->
            val dialog = SingleButtonTitleDialog.show(this@WithdrawActivity) {
                bankCardVM.getSignUrl()
            }
            dialog.setTitle("劳务签约")
            dialog.setMessage("云账户（天津）共享经济信息咨询有限公司服务协议")
            dialog.setButtonText("前往签约")
        }

        binding.tvWithdrawRecord.setThrottledClickListener { _ ->
            WithdrawRecordActivity.start(this)
        }
    }


    private fun initData() {
        // Only fetch the real-time balance when the caller did not pass one.
        if (balance == null) {
            rechargeVM.getCoinRealTime()
        }
    }

    private fun initObserver() {
        bankCardVM.bankCardDetailLiveData.observe(this) {
            if (it is NetResult.Success) {

                bankCardInfo = it.data

                val bankCard = it.data
                // The user counts as signed up whenever the server returns any withdrawType, even
                // a blank one; withdraw applies the stricter non-blank test.
                val isSignedUp = bankCard.withdrawType != null


                bankCardVM.signStatus.set(isSignedUp)

                binding.bankCardInfo = bankCard
            }
        }
        // 余额
        rechargeVM.liveCoinRealTime.observe(this) {
            if (it is NetResult.Success) {
                val withCoin = it.data

                // Type 3 reads the diamond purse and any other type reads the star-diamond purse;
                // a missing purse passes null into trimTrailingZeros.
                if (withdrawType == 3) {

                    binding.coin = withCoin.diamondPurse?.withdrawRemainCoins.trimTrailingZeros().apply {
                        this@WithdrawActivity.balance = this
                    }
                } else {
                    binding.coin = withCoin.starDiamondPurse?.withdrawRemainCoins.trimTrailingZeros().apply {
                        this@WithdrawActivity.balance = this
                    }
                }
            }
        }

        // 签约
        bankCardVM.signUrlLiveData.observe(this) {
            // Loading shows the spinner, Success and Failure both hide it, and a Success with a
            // null URL opens nothing.
            if (it is NetResult.Loading) showLoading()
            if (it is NetResult.Success) {
                hideLoading()
                val url = it.data
                if (url != null) {
                    WebActivity.start(this, "文件签约", url)
                }
            }
            if (it is NetResult.Failure) {
                hideLoading()
                val exception = it.exception
                ToastUtils.showShort(exception.message ?: "签约链接获取失败")

            }
        }

        // 计算金额
        withdrawVM.withdrawCalculationLiveData.observe(this) {
            if (it is NetResult.Loading)
                showLoading()

            if (it is NetResult.Success) {
                val data = it.data
                hideLoading()
                binding.withdrawCalculation = data
            }

            if (it is NetResult.Failure) {
                val exception = it.exception
                hideLoading()
                ToastUtils.showShort(exception.message ?: "提现计算失败")
            }
        }
    }

    private fun registerSoftInput(block: KeyboardUtils.OnSoftInputChangedListener) {
        if (!isRegisterSoftInput) {
            KeyboardUtils.registerSoftInputChangedListener(this, block)
            isRegisterSoftInput = true
        }
    }

    private fun unregisterSoftInput() {
        // Only runs when the activity still has a window; resetting the flag lets the next
        // registerSoftInput call add the listener again.
        window?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it)
            isRegisterSoftInput = false
        }
    }


    /**
     * 跳转去银行卡信息，查看
     */
    private fun goToBankCardInfo(view: View) {
        if (isDebugMode())
            LogUtils.iTag(TAG, "goToBankCardInfo")

        MyBankCardActivity.start(this, bankCardInfo)
    }

    /**
     * 跳转去添加银行卡，如果有银行卡就去查看
     */
    fun goToAddBankCard(view: View, bankCardInfo: BankDetailResponse?) {
        if (isDebugMode())
            LogUtils.iTag(TAG, "goToAddBankCard")

        val bankCardNo = bankCardInfo?.bankCardNo
        // A non-blank card number means a card is already bound, so the card details screen opens
        // instead of the bind screen.
        if (bankCardNo.isNullOrBlank().not())
            return goToBankCardInfo(view)

        BindBankCardActivity.start(this)
    }

    /**
     * 监听EditText的变化
     */
    private fun setupEditTextWatcher() {
        binding.etCurrentWithdrawCoin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,

                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

                // The hint view is shown only while the amount field is empty.
                binding.tvHint.visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * 监听键盘
     */
    private fun setupSoftInputListener() {

        // The minimum withdrawal is 100 for type 3 and 1000 otherwise, fixed once when the
        // listener is registered.
        val defaultWithdrawMin = if (withdrawType == 3) 100 else 1000

        registerSoftInput { height ->
            if (height > 100) {
                // 高度大于100视为软键盘弹出
                binding.clBottom.visibility = View.GONE
                // Records that the keyboard has appeared, so the hidden branch below does not run
                // for a closed-keyboard report before the keyboard was ever opened.
                isShowSoftInputVisible = true
            } else if (isShowSoftInputVisible) {
                // 软键盘隐藏
                binding.clBottom.visibility = View.VISIBLE
                val coinText = binding.etCurrentWithdrawCoin.text.toString()

                if (coinText.isNullOrBlank()) {
                    // An empty field resets the shown calculation to a blank response instead of
                    // requesting one.
                    binding.withdrawCalculation = WithdrawCalculationResponse()
                    return@registerSoftInput
                }

                // Text that fails to parse counts as 0.0 and so falls below the minimum. For
                // example, with type 3 an amount of 99.5 shows the shortfall toast, while 150
                // requests a calculation with type code 1.
                val coin = coinText.toDoubleOrNull() ?: 0.0
                if (coin >= defaultWithdrawMin) {
                    val type = if (withdrawType == 3) 1 else 2

                    withdrawVM.tryCalculation(coin, type)
                } else {
                    ToastUtils.showLong("提现金额不足$defaultWithdrawMin")
                }
            }
        }
    }

    /**
     * 提现
     */
    private fun withdraw() {
        // This holds the sign-up type despite the variable name; a null or blank value stops the
        // withdrawal before the card number is checked.
        val bankCardNoNullable = bankCardInfo?.withdrawType

        if (bankCardNoNullable.isNullOrBlank()) {
            ToastUtils.showLong("请先选择提现方式")
            return
        }

        val bankCardNo = bankCardInfo?.bankCardNo
        if (bankCardNo.isNullOrBlank()) {
            ToastUtils.showLong("请先绑定银行卡")
            return
        }

        val coinText = binding.etCurrentWithdrawCoin.text.toString()
        if (coinText.isNullOrBlank()) {
            ToastUtils.showLong("请输入要提现的金额")
            return
        }

        val withdrawCoin = coinText.toDoubleOrNull() ?: 0.0
        val defaultWithdrawMin = if (withdrawType == 3) 100 else 1000
        if (withdrawCoin < defaultWithdrawMin) {
            ToastUtils.showLong("提现金额不足$defaultWithdrawMin")
            return
        }
        // The confirm step uses the last calculation result, not the current text. With no result
        // yet it requests one and returns, so the user must tap again once the result arrives. A
        // Loading value matches none of the branches below and does nothing.
        val calculationResult = withdrawVM.withdrawCalculationLiveData.value
        if (calculationResult == null) {
            val type = if (withdrawType == 3) 1 else 2
            withdrawVM.tryCalculation(withdrawCoin, type)
            return
        }

        if (calculationResult is NetResult.Success) {
            val response = calculationResult.data
            // Name and phone fall back to empty strings, while the amount and fee fields are
            // copied from the calculation response.
            val configInfo = WithdrawConfigInfo(
                bankCardInfo?.realName.orEmpty(),
                bankCardNo,
                bankCardInfo?.telephone.orEmpty(),
                response.withdrawAmount,
                response.serviceFee,
                response.taxAmount,
                response.actualAmount
            )
            configInfo.withdrawCoin = withdrawCoin
            val type = if (withdrawType == 3) 1 else 2

            // The keyboard listener is removed while the dialog is open and reinstalled on
            // dismiss, so keyboard changes inside the dialog do not trigger new calculations.
            WithdrawConfirmDialog.createAndShow(this.supportFragmentManager, configInfo, type)
                .setDismissCallback {
                    // 重新监听软键盘
                    this.setupSoftInputListener()
                }
            unregisterSoftInput()
        }

        if (calculationResult is NetResult.Failure) {
            val exception = calculationResult.exception
            ToastUtils.showLong("提现计算失败,请重新输入金额再试")
        }
    }

    companion object {

        private const val ARGS_BALANCE = "balance"
        private const val WITHDRAW_TYPE = "withdraw_type"
        private const val TAG = "WithdrawActivity"

        /**
         * 启动
         */
        fun start(context: Context, withdrawType: Int = 3, balance: String? = null) {

            // Defaults to type 3 with no balance, which makes the screen fetch the balance itself.
            val intent = Intent(context, WithdrawActivity::class.java).apply {
                putExtra(WITHDRAW_TYPE, withdrawType)
                putExtra(ARGS_BALANCE, balance)
                // Android requires the new-task flag when an activity is started from a context
                // that is not an activity.
                if (context !is Activity) {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            context.startActivity(intent)
        }
    }
}
