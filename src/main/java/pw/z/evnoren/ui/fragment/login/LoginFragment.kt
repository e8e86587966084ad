/*
 * Drives a phone login screen that offers verification-code and password login, plus QQ, WeChat
 * and a quick-verify path that are handed to the host LoginActivity. LoginViewModel holds the
 * state. The fragment observes its login type to reconfigure the shared code/password field, its
 * retry countdown to lock the get-code button, and its login result to show loading, route on
 * success and toast failures. WeChat results come back through the EventBus subscription and QQ
 * credentials through onQQAuthSuccess, and both are forwarded to the view model. The EventBus
 * registration made in main is undone in onDestroy.
 */
package pw.z.evnoren.ui.fragment.login

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ColorUtils

import app.web.H5Urls

import org.greenrobot.eventbus.ThreadMode

import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.util.track.EventPage
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.LoginResponse
import pw.z.evnoren.bean.response.LoginType
import pw.z.evnoren.databinding.FragmentLoginBinding
import pw.z.evnoren.ui.LoginActivity
import pw.evnoren.util.loginSuccessToMainActivity
import pw.z.evnoren.vm.login.LoginViewModel
import pw.z.evnoren.wxapi.WXEntryActivity
import pw.z.common.web.WebActivity
import pw.z.imchat.util.AccountHelper

import app.device.EventTracker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginFragment: BaseFragment<FragmentLoginBinding>() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment rather than to LoginActivity,
     * so its countdown and login state last as long as the fragment does.
     */
    private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    override fun main(view: View, savedInstanceState: Bundle?) {
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice, and main can run again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The observers are attached before the views are wired, so the initial login type set at
        // the end of initObserver is rendered by refreshLoginTypeUi.
        initObserver()

        initView()
    }

    override fun onPause() {
        super.onPause()
        // Any Throwable from hiding the keyboard is swallowed so that the page-end tracking below
        // still runs.
        try {
            KeyboardUtils.hideSoftInput(binding.root)
        } catch (_: Throwable) {
        }
        // trackPageEnd here pairs with trackPageStart in onResume, so each visible period is
        // reported once.
        EventTracker.trackPageEnd(EventPage.LOGIN)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageStart(EventPage.LOGIN)
    }

    /**
     * 事件初始化监听
     */
    private fun initObserver() {
        viewModel.run {
            // The fragment itself is the lifecycle owner, so updates are delivered only while the
            // fragment is at least started.
            loginType.observe(this@LoginFragment) {
                refreshLoginTypeUi(it)
            }

            // 验证码重试时间显示
            retryGetVCodeTime.observe(this@LoginFragment) {
                binding.run {
                    // The value is a number of seconds. For example, 42 shows "42s" in the muted
                    // colour and blocks taps, and 0 or below restores the retry text and the
                    // accent colour.
                    if (it > 0) {
                        etGetCodeTv.isClickable = false
                        etGetCodeTv.text = "${it}s"
                        etGetCodeTv.setTextColor(ColorUtils.getColor(R.color.color_30_010101))
                    } else {
                        etGetCodeTv.isClickable = true
                        etGetCodeTv.text = getString(R.string.login_get_code_retry)
                        etGetCodeTv.setTextColor(ColorUtils.getColor(R.color.color_8C7DFC))
                    }
                }
            }

            // 登陆结果
            loginResult.observe(this@LoginFragment) { result ->
                if (result is NetResult.Loading) {
                    this@LoginFragment.showLoading()
                }
                if (result is NetResult.Success) {
                    val loginResponse = result.data
                    // A response already marked consumed is skipped, so a re-delivered LiveData
                    // value (for example when the observer becomes active again) does not toast,
                    // report or navigate a second time.
                    if (!loginResponse.isConsumption) {
                        when(loginResponse.loginType) {
                            LoginType.PASSWORD, LoginType.VERIFY_CODE -> {
                                activity?.run {
                                    // 成功后跳转到主 Activity
                                    ToastUtils.showShort(R.string.login_success)
                                    AccountHelper.reportLoginSuccess(loginResponse.userId ?: "", getLoginType(loginResponse))
                                    loginSuccessToMainActivity(this, loginResponse.firstLogin)
                                }
                            }
                            LoginType.QQ, LoginType.WECHAT -> {
                                // A QQ or WeChat login with an empty token means the account still
                                // needs a phone number, so the whole response goes to
                                // LoginActivity's bind-phone flow instead of the main screen.
                                if (TextUtils.isEmpty(loginResponse.token)) {
                                    (activity as LoginActivity?)?.startBindPhone(loginResponse)
                                } else {
                                    activity?.run {
                                        // 成功后跳转到主 Activity
                                        ToastUtils.showShort(R.string.login_success)
                                        AccountHelper.reportLoginSuccess(loginResponse.userId ?:"", getLoginType(loginResponse))
                                        loginSuccessToMainActivity(this, loginResponse.firstLogin)
                                    }
                                }
                            }
                            else -> {}
                        }
                        // 重置消息 防止消息重复被分发
                        viewModel.consumptionLoginResponse(loginResponse)
                    }
                    // Loading is hidden on every Success, including one that was already consumed.
                    this@LoginFragment.hideLoading()
                }
                if (result is NetResult.Failure) {
                    this@LoginFragment.hideLoading()
                    // A failure whose exception has no message only hides the loading indicator,
                    // with no toast.
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }

            // The screen starts in verification-code mode, and the loginType observer then applies
            // the matching field setup.
            setLoginType(LoginType.VERIFY_CODE)
        }
    }

    /**
     * Maps the login type to the channel label sent with the success report. Both phone-based
     * types and QUICK map to "phone". Because this when has no else branch, it must list every
     * LoginType constant to compile.
     */
    private fun getLoginType(loginResponse: LoginResponse): String {
        return when(loginResponse.loginType) {
            LoginType.VERIFY_CODE, LoginType.PASSWORD -> "phone"
            LoginType.QQ -> "qq"
            LoginType.WECHAT -> "wechat"
            LoginType.QUICK -> "phone"
        }
    }

    private fun initView() {
        binding.run {
            titleBar.setOnBackClickAction {
                (activity as LoginActivity?)?.pageBack()
            }
            titleBar.setOnMoreClickAction {
                (activity as LoginActivity?)?.startRetrievePwd()
            }
            // 协议
            agreementCheckbox.onUserAgreementClickListener = {
                activity?.let { activity ->
                    WebActivity.start(activity, StringUtils.getString(R.string.user_agreement), H5Urls.userAgreementUrl())
                }
            }
            agreementCheckbox.onPrivacyPolicyClickListener = {
                activity?.let { activity ->
                    WebActivity.start(activity, StringUtils.getString(R.string.privacy_policy), H5Urls.privacyPolicyUrl())
                }
            }
            // 登陆点击
            loginBtn.setThrottledClickListener {
                // The same agreement-checkbox check also gates the QQ and WeChat buttons before
                // anything is started.
                if (!binding.agreementCheckbox.isServiceChecked()) {
                    ToastUtils.showShort(R.string.login_agreement_tip)
                } else {
                    login()
                }
            }
            // 密码/验证码输入框清除按钮
            etPwdVcClear.setThrottledClickListener {
                inputEdPwdVc.setText("")
            }
            // 登陆方式切换
            loginTypeBtn.setThrottledClickListener {
                // The button always shows the mode it will switch to, so entering password mode
                // labels it with the verification-code text and the other way round.
                if (viewModel.loginType.value == LoginType.VERIFY_CODE) {
                    // 切换到密码登陆
                    viewModel.setLoginType(LoginType.PASSWORD)
                    loginTypeBtn.setText(R.string.login_type_verification_code)
                } else {
                    // 切换到验证码登陆
                    viewModel.setLoginType(LoginType.VERIFY_CODE)
                    loginTypeBtn.setText(R.string.login_type_account_number)
                }
            }
            // 获取验证码
            etGetCodeTv.setThrottledClickListener {
                // Taps during the countdown or with an invalid number are ignored inside getVCode.
                getVCode()
            }
            // qq登陆
            loginTypeQq.setThrottledClickListener {
                if (!binding.agreementCheckbox.isServiceChecked()) {
                    ToastUtils.showShort(R.string.login_agreement_tip)
                } else {
                    activity?.let { activity ->
                        (activity as LoginActivity).startQQLogin()
                    }
                }
            }
            // wx登陆
            loginTypeWx.setThrottledClickListener {
                if (!binding.agreementCheckbox.isServiceChecked()) {
                    ToastUtils.showShort(R.string.login_agreement_tip)
                } else {
                    activity?.let { activity ->
                        launchWxLogin()
                    }
                }
            }

            loginTypeQuickBtn.setThrottledClickListener {
                // Taps are dropped unless the host is a LoginActivity, because startUMVerify lives
                // there.
                if (activity == null || activity !is LoginActivity) return@setThrottledClickListener
                (activity as LoginActivity).startUMVerify()
            }
        }
    }

    /**
     * 启动微信授权
     */
    private fun launchWxLogin() {
        activity?.let {
            // The second argument is passed through unchanged to WXEntryActivity.
            WXEntryActivity.startWithType(it, 1)
        }
    }

    /**
     * 登陆事件
     */
    private fun login() {
        binding.run {
            val phone = inputEdPhone.text.toString().trim()
            val pwdVc = inputEdPwdVc.text.toString().trim()
            // Login uses RegexUtils' simple mobile check, while getVCode uses the exact one, so a
            // number accepted here may still be refused when requesting a code.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort(R.string.login_input_error_phone)
                return
            }
            when {
                // Minimum lengths are 6 for a password and 4 for a code, against input caps of 20
                // and 6 set in refreshLoginTypeUi. A 5-character password stops here with a toast.
                // Any other login type skips the length check.
                viewModel.loginType.value == LoginType.PASSWORD ->  {
                    if (pwdVc.length < 6) {
                        ToastUtils.showShort(R.string.login_input_error_pwd)
                        return
                    }
                }
                viewModel.loginType.value == LoginType.VERIFY_CODE ->  {
                    if (pwdVc.length < 4) {
                        ToastUtils.showShort(R.string.login_input_error_vcode)
                        return
                    }
                }
            }
            viewModel.login(phone, pwdVc)
        }
    }

    /**
     * 获取手机号验证码
     */
    private fun getVCode() {
        // A null countdown counts as 0. Any positive remaining time means a code was requested
        // recently, so the request is skipped.
        if ((viewModel.retryGetVCodeTime.value ?: 0) > 0) return
        val phone = binding.inputEdPhone.text.toString().trim()
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(R.string.login_input_error_phone)
            return
        }
        viewModel.getPhoneVCode(phone)
    }

    /**
     * 切换登陆类型 UI
     * [LoginType.PASSWORD] 密码登陆
     * [LoginType.VERIFY_CODE] 验证码登陆
     */
    private fun refreshLoginTypeUi(loginType: LoginType) {
        binding.run {
            when {
                loginType == LoginType.PASSWORD -> {
                    // INVISIBLE rather than GONE keeps the get-code group's space, so the input
                    // row does not shift when switching modes.
                    etGetCodeGroup.visibility = View.INVISIBLE
                    etPwdVcIv.setImageResource(R.drawable.ic_login_edit_pwd)
                    etPwdVcClear.visibility = View.VISIBLE
                    inputEdPwdVc.run {
                        hint = StringUtils.getString(R.string.login_hint_input_pwd)
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        transformationMethod = PasswordTransformationMethod.getInstance()
                        // The field is cleared on every switch so that a half-typed code is never
                        // submitted as a password, or the reverse. The new length filter then
                        // applies to fresh input.
                        text?.clear()
                        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
                    }
                }
                loginType == LoginType.VERIFY_CODE -> {
                    etGetCodeGroup.visibility = View.VISIBLE
                    etPwdVcIv.setImageResource(R.drawable.ic_login_edit_vcode)
                    etPwdVcClear.visibility = View.GONE
                    inputEdPwdVc.run {
                        hint = StringUtils.getString(R.string.login_hint_input_vcode)
                        inputType = InputType.TYPE_CLASS_NUMBER
                        // Removing the transformation shows the numeric code in plain text after
                        // password masking was applied.
                        transformationMethod = null
                        text?.clear()
                        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This mirrors the guarded registration in main, so the fragment stops receiving bus
        // events once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN thread mode means the view model is called on the UI thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.EVENT_WX_LOGIN_RESPONSE -> {
                // An event with null data is ignored. Otherwise the payload is converted with
                // toString and handed to the view model as the WeChat login input.
                event.data?.let {
                    viewModel.loginFromWx(it.toString())
                }
            }
            else -> {}
        }
    }

    /**
     * Forwards QQ credentials to the view model. Whatever loginResult then emits is handled by the
     * same observer as the other login paths, including the bind-phone case for an empty token.
     */
    fun onQQAuthSuccess(accessToken: String, openid: String) {
        viewModel.loginFromQQ(accessToken, openid)
    }

    override fun initViewBinding(): FragmentLoginBinding {
        // Inflates without a parent container, using the fragment's own layoutInflater.
        return FragmentLoginBinding.inflate(layoutInflater)
    }
}
