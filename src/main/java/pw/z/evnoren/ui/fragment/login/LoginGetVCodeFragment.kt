/*
 * A single verification-code screen serves five flows (binding a phone after third-party login,
 * deleting the account, checking the old phone, binding a new phone, and retrieving a password),
 * chosen by the page type string that create() puts in the arguments. main() registers the
 * LiveData observers first, then reads the arguments, then styles the page for its type, then
 * wires the clicks. The get-code button goes through getVCode to viewModel.getPhoneVCode, and the
 * main button goes to bindPhone or verifyCode. The validCodeResult observer then sends each flow
 * on to a host activity method or to another view model call. Phone numbers, rid and bind data are
 * kept in fields between taps, and the host can set some of them through setBindData and
 * setOldPhoneData.
 */
package pw.z.evnoren.ui.fragment.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.web.H5Urls
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.RegexUtils
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.evnoren.util.goToMain
import pw.evnoren.util.loginSuccessToMainActivity
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.LoginResponse
import pw.z.evnoren.databinding.FragmentLoginGetvcodeBinding
import pw.z.evnoren.ui.ChangeBindPhoneActivity
import pw.z.evnoren.ui.DeleteAccountVcActivity
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.ResetPwdActivity
import pw.z.evnoren.vm.login.LoginGetVcodeViewModel
import pw.z.common.web.WebActivity
import pw.z.imchat.util.AccountHelper

/**
 * Every flow's behaviour hangs on pageType, so adding a flow means adding a branch to
 * initPageView, the loginBtn click, getVCode if the phone must be matched, and the validCodeResult
 * observer.
 */
class LoginGetVCodeFragment : BaseFragment<FragmentLoginGetvcodeBinding>() {

    /**
     * Stays null when the fragment has no arguments or was not made through create(); no when
     * branch then matches, so the main button does nothing and the layout keeps its defaults.
     */
    private var pageType: String? = null

    //删除账号、修改绑定页右上角获取到的手机号
    private var telephony: String? = null

    //修改绑定手机原手机号
    private var oldPhoneNumber: String? = null

    /**
     * Set only through setOldPhoneData; the bind-new-phone flow calls changeBindPhone only when
     * this, oldPhoneNumber and newPhoneNumber are all non-empty.
     */
    private var oldRid: String? = null

    //新绑定的手机号
    private var newPhoneNumber: String? = null

    //第三方登录后需要绑定手机的数据
    private var bindData: LoginResponse? = null

    /**
     * Scoped to this fragment by ViewModelProvider(this); first created when initViewModel touches
     * it.
     */
    private val viewModel by lazy { ViewModelProvider(this)[LoginGetVcodeViewModel::class.java] }

    override fun initViewBinding(): FragmentLoginGetvcodeBinding {
        return FragmentLoginGetvcodeBinding.inflate(layoutInflater)
    }

    /**
     * initData must run before initPageView, which reads pageType and telephony. Observers are
     * registered before any click can start a request.
     */
    override fun main(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        initData()
        initPageView()
        initView()
    }

    private fun initView() {
        with(binding) {
            // Each known host activity handles back in its own way; in any other host the back
            // button does nothing.
            titleBar.setOnBackClickAction {
                when (activity) {
                    is LoginActivity -> (activity as LoginActivity).pageBack()
                    is DeleteAccountVcActivity -> (activity as DeleteAccountVcActivity).finish()
                    is ChangeBindPhoneActivity -> (activity as ChangeBindPhoneActivity).pageBack()
                    is ResetPwdActivity -> (activity as ResetPwdActivity).pageBack()
                }
            }
            // Returning to login only makes sense inside LoginActivity; in any other host the tap
            // is ignored.
            backToLogin.setThrottledClickListener {
                if (activity is LoginActivity) {
                    (activity as LoginActivity).pageBack()
                }
            }
            etGetCodeTv.setThrottledClickListener {
                getVCode()
            }
            loginBtn.setThrottledClickListener {
                // Only PAGE_TYPE_BIND goes to the bind call; the other four types all verify the
                // code first and continue in the validCodeResult observer.
                when (pageType) {
                    PAGE_TYPE_BIND -> {
                        bindPhone()
                    }

                    PAGE_TYPE_DELETE_ACCOUNT, PAGE_TYPE_CHANGE_PHONE_VERIFY,
                    PAGE_TYPE_CHANGE_PHONE_BIND_NEW, PAGE_TYPE_RETRIEVE_PWD -> {
                        verifyCode()
                    }
                }
            }
        }
    }

    private fun bindPhone() {
        // With no bindData (setBindData never called), tapping does nothing and shows no toast.
        bindData?.also {
            with(binding) {
                val phone = inputEdPhone.text.toString().trim()
                val vCode = inputEdPwdVc.text.toString().trim()
                // Input is checked before the agreement, so a bad phone number shows its toast
                // even when the box is unchecked.
                if (checkInputLegality(phone, vCode)) {
                    if (!binding.agreementCheckbox.isServiceChecked()) {
                        ToastUtils.showShort(R.string.login_agreement_tip)
                        return
                    }
                    // A null unionId is sent as an empty string; openId, rid and loginType are
                    // passed through as they are.
                    viewModel.bindPhone(
                        phone,
                        vCode,
                        it.unionId ?: "",
                        it.openId,
                        it.rid,
                        it.loginType
                    )
                }
            }
        }
    }

    private fun initData() {
        arguments?.also {
            pageType = it.getString(KEY_PAGE_TYPE)
            telephony = it.getString(KEY_TELEPHONY)
        }
    }

    fun initPageView() {
        with(binding) {
            when (pageType) {

                PAGE_TYPE_RETRIEVE_PWD -> {
                    hiTip.text = getString(R.string.retrieve_pwd_title)
                    hiTip2.text = getString(R.string.retrieve_pwd_title_2)
                    loginBtn.text = getString(R.string.retrieve_pwd_next)
                    // INVISIBLE keeps the checkbox's space in the layout, whereas GONE on
                    // backToLogin removes it.
                    agreementCheckbox.visibility = View.INVISIBLE
                    backToLogin.visibility = View.GONE
                }

                PAGE_TYPE_BIND -> {
                    hiTip.text = getString(R.string.binding_phone_title)
                    hiTip2.text = getString(R.string.binding_phone_title_2)
                    loginBtn.text = getString(R.string.binding)
                    agreementCheckbox.visibility = View.VISIBLE
                    backToLogin.visibility = View.VISIBLE
                }

                PAGE_TYPE_CHANGE_PHONE_VERIFY -> {
                    titleBar.setTitle(R.string.change_phone_title)
                    hiTip.text = getString(R.string.change_phone_title_1)
                    hiTip2.text = getString(R.string.change_phone_title_tip_1)
                    loginBtn.text = getString(R.string.change_phone_next)
                    agreementCheckbox.visibility = View.INVISIBLE
                    backToLogin.visibility = View.GONE
                }

                PAGE_TYPE_CHANGE_PHONE_BIND_NEW -> {
                    titleBar.setTitle(R.string.change_phone_title)
                    hiTip.text = getString(R.string.change_phone_title_2)
                    hiTip2.visibility = View.GONE
                    loginBtn.text = getString(R.string.change_phone_save)
                    agreementCheckbox.visibility = View.INVISIBLE
                    backToLogin.visibility = View.GONE
                }

                PAGE_TYPE_DELETE_ACCOUNT -> {
                    hiTip.text = getString(R.string.delete_account_vc_title)
                    // Shows the number from the arguments so the user knows which phone must be
                    // typed; checkPhoneSame compares the input against this same value.
                    hiTip2.text = telephony ?: "" //设置发送vc的手机号
                    loginBtn.text = getString(R.string.confirm_delete_account)
                    agreementCheckbox.visibility = View.INVISIBLE
                    backToLogin.visibility = View.GONE
                }
            }
            // Both agreement links are set for every page type, even where the checkbox is hidden;
            // with no attached activity a tap does nothing.
            agreementCheckbox.onUserAgreementClickListener = {
                activity?.also { ctx ->
                    WebActivity.start(
                        ctx,
                        StringUtils.getString(R.string.user_agreement),
                        H5Urls.userAgreementUrl()
                    )
                }
            }
            agreementCheckbox.onPrivacyPolicyClickListener = {
                activity?.also { ctx ->
                    WebActivity.start(
                        ctx,
                        StringUtils.getString(R.string.privacy_policy),
                        H5Urls.privacyPolicyUrl()
                    )
                }
            }
        }
    }

    private fun initViewModel() {
        with(viewModel) {
            // Countdown from the view model: while it is above 0 the button is not clickable and
            // shows the seconds left, for example 42 shows "42s". At 0 or below the retry text and
            // accent colour come back.
            retryGetVCodeTime.observe(this@LoginGetVCodeFragment) {
                val tv = binding.etGetCodeTv
                if (it > 0) {
                    tv.isClickable = false
                    tv.text = "${it}s"
                    tv.setTextColor(ColorUtils.getColor(R.color.color_30_010101))
                } else {
                    tv.isClickable = true
                    tv.text = getString(R.string.login_get_code_retry)
                    tv.setTextColor(ColorUtils.getColor(R.color.color_8C7DFC))
                }
            }

            // Loading shows the spinner and Success or Failure hides it. Success reports the login
            // with the "phone" channel and hands firstLogin to the main-screen navigation. Failure
            // toasts only when the exception carries a message, and it always reports the failure.
            loginResult.observe(this@LoginGetVCodeFragment) {
                if (it is NetResult.Loading) showLoading()
                if (it is NetResult.Success) {
                    val loginBean = it.data
                    hideLoading()
                    ToastUtils.showShort(R.string.login_success)
                    AccountHelper.reportLoginSuccess(loginBean.userId ?: "", "phone")
                    activity?.also { ctx -> loginSuccessToMainActivity(ctx, loginBean.firstLogin) }
                }
                if (it is NetResult.Failure) {
                    val throwable = it.exception
                    hideLoading()
                    if (throwable.message != null)
                        ToastUtils.showShort(throwable.message!!)
                    AccountHelper.reportLoginFailed("phone")
                }
            }

            validCodeResult.observe(this@LoginGetVCodeFragment) {
                if (it is NetResult.Loading) showLoading()
                if (it is NetResult.Success) {
                    val bean = it.data
                    hideLoading()
                    // Results already flagged isConsumption are skipped. Every unflagged success,
                    // valid or not, is passed to consumptionValidCodeResponse after dispatch. An
                    // invalid code gets no message from this observer.
                    if (!bean.isConsumption) {
                        if (bean.valid) {
                            if (pageType == PAGE_TYPE_DELETE_ACCOUNT) {
                                // The account to delete is taken from the phone and rid in the
                                // server response, not from the input field.
                                viewModel.deleteAccount(bean.phone ?: "", bean.rid)
                            } else if (pageType == PAGE_TYPE_CHANGE_PHONE_VERIFY) {
                                // oldPhoneNumber was stored by verifyCode just before checkVCode;
                                // the rid from this response is handed to the host with it for the
                                // next step.
                                if (activity is ChangeBindPhoneActivity) {
                                    oldPhoneNumber?.also { oldPhone ->
                                        (activity as ChangeBindPhoneActivity).showBindNewPhoneFragment(
                                            oldPhone,
                                            bean.rid
                                        )
                                    }
                                }
                            } else if (pageType == PAGE_TYPE_CHANGE_PHONE_BIND_NEW) {
                                // All three values are required. oldPhoneNumber and oldRid come
                                // from setOldPhoneData and newPhoneNumber comes from verifyCode.
                                // If any is missing the change is skipped without a message.
                                if (!oldPhoneNumber.isNullOrEmpty() && !newPhoneNumber.isNullOrEmpty() && !oldRid.isNullOrEmpty()) {
                                    viewModel.changeBindPhone(
                                        oldPhoneNumber ?: "",
                                        newPhoneNumber ?: "",
                                        oldRid ?: ""
                                    )
                                }
                            } else if (pageType == PAGE_TYPE_RETRIEVE_PWD) {
                                // An empty phone in the response stops navigation, as does a host
                                // that is neither LoginActivity nor ResetPwdActivity.
                                val phone = bean.phone ?: ""
                                if (activity != null && !TextUtils.isEmpty(phone)) {
                                    if (activity is LoginActivity) {
                                        (activity as LoginActivity).openResetPwd(
                                            phone,
                                            bean.rid
                                        )
                                    } else if (activity is ResetPwdActivity) {
                                        (activity as ResetPwdActivity).openResetPwd(
                                            phone,
                                            bean.rid
                                        )
                                    }

                                }
                            }
                        }
                        viewModel.consumptionValidCodeResponse(bean)
                    }
                }
                if (it is NetResult.Failure) {
                    val throwable = it.exception
                    hideLoading()
                    if (throwable.message != null)
                        ToastUtils.showShort(throwable.message!!)
                }
            }

            // Only Success is handled. Logout runs before navigating to main, so main opens signed
            // out. Loading and Failure are ignored here.
            deleteAccountResult.observe(this@LoginGetVCodeFragment) {
                if (it is NetResult.Success) {
                    ToastUtils.showShort(R.string.delete_account_success)
                    AccountHelper.fullLogout()
                    goToMain()
                }
            }

            // On success the whole host activity closes, ending the change-phone flow.
            changeBindPhoneResult.observe(this@LoginGetVCodeFragment) {
                if (it is NetResult.Success) {
                    ToastUtils.showShort(R.string.change_bind_phone_success)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Used by every flow except binding. The phone is saved per page type before the request, so
     * the observer can read it when the result comes back.
     */
    private fun verifyCode() {
        with(binding) {
            val phone = inputEdPhone.text.toString().trim()
            val vCode = inputEdPwdVc.text.toString().trim()
            if (checkInputLegality(phone, vCode)) {

                // Only the two change-phone pages keep the typed number; delete and retrieve flows
                // use the phone returned by the server.
                if (pageType == PAGE_TYPE_CHANGE_PHONE_BIND_NEW) {
                    newPhoneNumber = phone
                } else if (pageType == PAGE_TYPE_CHANGE_PHONE_VERIFY) {
                    oldPhoneNumber = phone
                }

                viewModel.checkVCode(phone, vCode)
            }
        }
    }

    /**
     * A code shorter than 4 characters is rejected, so "123" fails and "1234" passes; no upper
     * length is enforced here.
     */
    private fun checkInputLegality(phone: String, vCode: String): Boolean {
        // Login actions use RegexUtils.isMobileSimple, while getVCode uses isMobileExact. The two checks are
        // separate and need not agree.
        val isPhoneValid = RegexUtils.isMobileSimple(phone)
        if (!isPhoneValid) {
            ToastUtils.showShort(R.string.login_input_error_phone)
            return false
        }
        if (vCode.length < 4) {
            ToastUtils.showShort(R.string.login_input_error_vcode)
            return false
        }
        return true
    }

    private fun getVCode() {
        with(binding) {
            // A tap during the countdown returns silently; a countdown value that has not been set
            // yet counts as 0.
            if ((viewModel.retryGetVCodeTime.value ?: 0) > 0) return
            val phone = inputEdPhone.text.toString().trim()
            if (!RegexUtils.isMobileExact(phone)) {
                ToastUtils.showShort(R.string.login_input_error_phone)
                return
            }
            // The delete and verify-old-phone flows send a code only to a number that matches
            // telephony; the other flows send it straight away.
            if (pageType == PAGE_TYPE_DELETE_ACCOUNT || pageType == PAGE_TYPE_CHANGE_PHONE_VERIFY) {
                checkPhoneSame(phone)
            } else {
                viewModel.getPhoneVCode(phone)
            }
        }
    }

    /**
     * Only the first two and last four digits are compared. For input 13812345678 the prefix is
     * "13" and the suffix "5678", and telephony must start with "13" and end with "5678". A null
     * telephony fails the prefix check and toasts. Any exception is caught and ignored, with no
     * toast.
     */
    private fun checkPhoneSame(inputPhone: String) {
        try {
            //输入号码的前两位和后四位与右上角获取到的手机号一致时才发送验证码
            val prefix = inputPhone.substring(0, 2)
            val suffix = inputPhone.substring(inputPhone.length - 4, inputPhone.length)
            if (telephony?.startsWith(prefix) == true) {
                if (telephony?.endsWith(suffix) == true) {

                    if (!telephony.isNullOrEmpty()) {
                        viewModel.getPhoneVCode(inputPhone)
                    } else {
                        ToastUtils.showShort(R.string.login_input_error_phone_delete_account)
                    }
                } else {
                    ToastUtils.showShort(R.string.login_input_error_phone_delete_account)
                }
            } else {
                ToastUtils.showShort(R.string.login_input_error_phone_delete_account)
            }
        } catch (e: Throwable) {

        }

    }

    /**
     * Must be called before the user taps bind on a PAGE_TYPE_BIND page, or bindPhone does
     * nothing.
     */
    fun setBindData(data: LoginResponse) {
        bindData = data
    }

    /**
     * Supplies the verified old number and its rid for the bind-new-phone page. It replaces any
     * oldPhoneNumber stored earlier.
     */
    fun setOldPhoneData(oldPhone: String, oldRid: String) {
        this.oldPhoneNumber = oldPhone
        this.oldRid = oldRid
    }

    companion object {

        /**
         * Third-party login has finished but needs a phone bound; this is the only type that shows
         * the agreement checkbox and the back-to-login link.
         */
        const val PAGE_TYPE_BIND = "page_type_bind"

        //删除账号
        const val PAGE_TYPE_DELETE_ACCOUNT = "page_type_delete_account"

        //修改绑定手机输入旧手机号页
        const val PAGE_TYPE_CHANGE_PHONE_VERIFY = "page_type_change_phone_verify"

        //修改绑定手机，输入新手机号
        const val PAGE_TYPE_CHANGE_PHONE_BIND_NEW = "page_type_change_phone_bind_new"

        //找回密码，获取验证码
        const val PAGE_TYPE_RETRIEVE_PWD = "page_type_retrieve_pwd"

        private const val KEY_PAGE_TYPE = "key_page_type"
        private const val KEY_TELEPHONY = "key_telephony"

        /**
         * telephony may be null; it is then stored as null and initData reads it back as null.
         * pageType should be one of the PAGE_TYPE constants, or the page stays unconfigured.
         */
        fun create(pageType: String, telephony: String? = null): LoginGetVCodeFragment {
            val fragment = LoginGetVCodeFragment()
            val bundle = Bundle()
            bundle.putString(KEY_PAGE_TYPE, pageType)
            bundle.putString(KEY_TELEPHONY, telephony)
            fragment.arguments = bundle
            return fragment
        }
    }

}
