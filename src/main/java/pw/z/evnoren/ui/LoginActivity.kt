/*
 * Runs the login screen. It hosts a fragment container for the login, phone-binding,
 * password-retrieval and reset pages, and it also handles QQ authorization and one-click login
 * through the Umeng verify helper. main creates the Tencent instance, configures the verify helper
 * (which ends with an environment check), shows the first fragment and sends back presses through
 * pageBack. When the verify listener gets code 600024 it sets canQuickLogin and requests a token.
 * A 600000 result's token is sent to the server by startQuickLogin, which saves the account and
 * moves to the main screen. QQ results reach one shared listener, which passes the token and
 * openid to mLoginFragment.
 */
package pw.z.evnoren.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.config.ResourceIds
import app.network.ApiProvider
import app.web.H5Urls
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.view.UMAuthUIConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.R
import pw.z.evnoren.bean.request.QuickLoginRequest
import pw.z.evnoren.bean.response.LoginResponse
import pw.z.evnoren.bean.response.QQAuthSuccessBean
import pw.z.evnoren.bean.response.UmVerifyTokenData
import pw.z.evnoren.databinding.ActivityLoginBinding
import pw.z.evnoren.ui.fragment.login.LoginFragment
import pw.z.evnoren.ui.fragment.login.LoginGetVCodeFragment
import pw.z.evnoren.ui.fragment.login.ResetPwdFragment
import pw.evnoren.util.loginSuccessToMainActivity
import pw.z.imchat.util.AccountHelper

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Created lazily and kept as one instance for the activity, so the QQ listener always forwards
     * results to this same object.
     */
    private val mLoginFragment by lazy { LoginFragment() }

    /**
     * This and mRetrievePwdFragment are both LoginGetVCodeFragment instances, told apart only by
     * the page-type string passed to create.
     */
    private val mLoginBindFragment by lazy { LoginGetVCodeFragment.create("page_type_bind") }

    private val mRetrievePwdFragment by lazy { LoginGetVCodeFragment.create("page_type_retrieve_pwd") }

    /**
     * Assigned in main, so calling startQQLogin or onActivityResult handling before main would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var mTencent: Tencent

    /**
     * Starts false, and only the 600024 branch of the token listener sets it to true. Until then
     * startUMVerify only shows a tip and requests no token.
     */
    var canQuickLogin: Boolean = false

    /**
     * The first access happens in initUMVerifyConfig, which builds the helper with this listener
     * attached, so every token result arrives here.
     */
    private val umVerifyHelper: UMVerifyHelper by lazy {
        UMVerifyHelper.getInstance(this, object : UMTokenResultListener {
            // Failures are only logged; the user sees nothing.
            override fun onTokenFailed(result: String?) {
                LogUtils.dTag("dt.UMVerify", "onTokenFailed: ${result}")
            }

            override fun onTokenSuccess(tokenResult: String?) {
                // lifecycleScope runs on the main thread, so the toasts and page calls below run
                // there.
                lifecycleScope.launch {
                    LogUtils.dTag("dt.UMVerify", "onTokenSuccess")
                    if (tokenResult == null) return@launch
                    // 按友盟返回码处理：成功则换取登录，其余提示 msg
                    val data = GsonUtils.fromJson(tokenResult, UmVerifyTokenData::class.java)
                    // Only 600000 goes on to log in with the token. 600024 marks quick login as
                    // available and calls startUMVerify, whose token result comes back into this
                    // same listener. Any code not listed is ignored without a message.
                    when (data.code) {
                        "600000" -> startQuickLogin(data.token)
                        "600002" -> ToastUtils.showShort(data.msg)
                        "600004" -> ToastUtils.showShort(data.msg)
                        "600005" -> ToastUtils.showShort(data.msg)
                        "600007" -> ToastUtils.showShort(data.msg)
                        "600008" -> ToastUtils.showShort(data.msg)
                        "600009" -> ToastUtils.showShort(data.msg)
                        "600013" -> ToastUtils.showShort(data.msg)
                        "600021" -> ToastUtils.showShort(data.msg)
                        "600024" -> {
                            canQuickLogin = true
                            startUMVerify()
                        }
                    }
                }
            }
        })
    }

    private fun startQuickLogin(token: String) {

        // Runs on the IO coroutine. A Success whose userId or token is null or empty is dropped
        // without any message. Otherwise the account is saved, and the callback closes the auth
        // page, reports success and navigates.
        fun catchNetResult(result: NetResult<*>) {
            if (result is NetResult.Success<*>) {
                // This is an unchecked cast, so data of any other type throws ClassCastException.
                val response = result.data as LoginResponse
                if (TextUtils.isEmpty(response.userId) || TextUtils.isEmpty(response.token)) {
                    return
                }
                // The non-null assertions are covered by the isEmpty checks above, which also
                // reject null.
                AccountHelper.saveAccount(response.userId!!, response.token!!) {
                    umVerifyHelper.quitLoginPage()
                    ToastUtils.showShort(R.string.login_success)
                    AccountHelper.reportLoginSuccess(response.userId, "phone")
                    //跳转MainActivity
                    loginSuccessToMainActivity(this@LoginActivity, response.firstLogin)
                }
            }
            // The exception message is shown only when it is non-null, but the failure is reported
            // either way.
            if (result is NetResult.Failure) {
                result.exception.message?.let { ToastUtils.showShort(it) }
                AccountHelper.reportLoginFailed("phone")
            }
        }


        // The request runs on the IO dispatcher, and catchNetResult receives whatever NetResult
        // safeApiCall returns.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = safeApiCall {
                ApiProvider.getApiService().loginWithUmeng(QuickLoginRequest(token))
            }
            catchNetResult(result)
        }
    }

    /**
     * This one instance is shared by mTencent.login and Tencent.onActivityResultData, so both
     * paths end in the same callbacks.
     */
    private val mQQAuthIUiListener = object : IUiListener {
        override fun onCancel() {
            LogUtils.dTag("dt.QQLogin", "onCancel: QQ登录取消")
        }

        override fun onComplete(response: Any?) {
            // A null or empty response string is ignored, so the fragment gets no callback in that
            // case.
            val s = response?.toString()
            if (!TextUtils.isEmpty(s)) {
                val bean = GsonUtils.fromJson(s, QQAuthSuccessBean::class.java)
                mLoginFragment.onQQAuthSuccess(bean.access_token, bean.openid)
            }
        }

        override fun onError(error: UiError?) {
            ToastUtils.showShort("QQ登录失败 ${error?.toString()}")
        }

        override fun onWarning(code: Int) {
            LogUtils.dTag("dt.QQLogin", "onWarning: QQ登录警告 $code")
        }
    }

    override fun main(savedInstanceState: Bundle?) {
        // The third argument is the FileProvider authority string passed to the SDK.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "pw.z.evnoren.fileprovider")

        //UMVerify 初始化
        initUMVerifyConfig()

        // The verify helper is configured before the first fragment is shown.
        showLoginFragment(savedInstanceState)

        initBackEvent()
    }

    private fun initBackEvent() {
        // Tied to this activity's lifecycle, so each back press goes through pageBack instead of
        // the default finish.
        onBackPressedDispatcher.addCallback(this) {
            pageBack()
        }
    }

    // 一键登录授权页样式
    private val mUMAuthUIConfig: UMAuthUIConfig by lazy {

        // Built on first access, which happens inside initUMVerifyConfig before any auth page is
        // requested. Each privacy entry pairs a string-resource title with an H5Urls address.
        UMAuthUIConfig.Builder().setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")
            .setStatusBarColor(ColorUtils.getColor(R.color.color_FFFCFF))
            .setLightColor(true)
            .setNavText("")
            .setNavColor(0)
            .setWebNavColor(Color.WHITE)
            .setWebNavTextColor(ColorUtils.getColor(R.color.color_95_010101))
            .setWebNavReturnImgDrawable(ResourceUtils.getDrawable(R.drawable.drawable_one_click_login_back))
            .setPageBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.drawable_one_click_login_bg))
            .setNavReturnImgDrawable(ResourceUtils.getDrawable(R.drawable.drawable_one_click_login_back))
            .setLogoImgDrawable(ResourceUtils.getDrawable(R.drawable.ic_login_page_logo))
            .setLogoWidth(73)
            .setLogoHeight(73)
            .setLogoOffsetY(34)
            .setLogoScaleType(ImageView.ScaleType.CENTER_CROP)
            .setSloganText(getString(R.string.quick_login_slogan))
            .setSloganTextSizeDp(13)
            .setSloganTextColor(ColorUtils.getColor(R.color.color_40_010101))
            .setSloganOffsetY(200)
            .setNumberSizeDp(13)
            .setNumberColor(ColorUtils.getColor(R.color.color_80_010101))
            .setNumberSizeDp(21)
            .setNumFieldOffsetY(168)
            .setLogBtnWidth(295)
            .setLogBtnHeight(44)
            .setLogBtnTextSizeDp(15)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnBackgroundDrawable(ResourceUtils.getDrawable(ResourceIds.Drawable2.shape_def_button))
            .setLogBtnOffsetY(298)
            .setBottomNavColor(Color.WHITE)
            .setSwitchAccTextSizeDp(13)
            .setSwitchOffsetY(360)
            .setSwitchAccTextColor(ColorUtils.getColor(R.color.color_40_010101))
            .setUncheckedImgDrawable(ResourceUtils.getDrawable(ResourceIds.Drawable2.ic_check_nor_size15))
            .setCheckedImgDrawable(ResourceUtils.getDrawable(ResourceIds.Drawable2.ic_check_sel_size15))
            .setPrivacyTextSizeDp(12)
            .setLogBtnToastHidden(true)
            .setStatusBarUIFlag(1024)
            .setAppPrivacyOne(StringUtils.getString(R.string.user_agreement), H5Urls.userAgreementUrl())
            .setAppPrivacyTwo(StringUtils.getString(R.string.privacy_policy), H5Urls.privacyPolicyUrl())
            .setAppPrivacyColor(
                ColorUtils.getColor(R.color.color_30_010101),
                ColorUtils.getColor(R.color.color_80_010101)
            )
            .setPrivacyMargin(50)
            .create()
    }

    /**
     * Called from the 600024 branch and also public for other callers.
     */
    fun startUMVerify() {
        if (!canQuickLogin) {
            ToastUtils.showShort(R.string.um_verify_quick_login_error_tip)
            return
        }
        // Any auth page left from an earlier request is closed first. runCatching discards any
        // exception quitLoginPage throws.
        runCatching {
            umVerifyHelper.quitLoginPage()
        }
        // Passes 10000 as the second argument. The token result goes to the listener given to
        // getInstance.
        umVerifyHelper.getLoginToken(this, 1_0000)
    }

    private fun initUMVerifyConfig() {
        val pubKey = "YOUR_UMVERIFY_SDK_INFO"
        // SDK info is set first, before the logger, UI config and click listener.
        umVerifyHelper.setAuthSDKInfo(pubKey)
        // 调试包打开日志
        umVerifyHelper.setLoggerEnable(isDebugMode())
        // 保持授权页全屏
        umVerifyHelper.keepAuthPageLandscapeFullScreen(true)
        umVerifyHelper.setAuthPageUseDayLight(false)
        // 设置授权页属性
        umVerifyHelper.setAuthUIConfig(mUMAuthUIConfig)
        // Only code 700002 is handled. Its message is parsed as JSON, and the agreement tip is
        // shown when isChecked is present and false.
        umVerifyHelper.setUIClickListener { code, _context, message ->
            lifecycleScope.launch(Dispatchers.Main) {
                when (code) {
                    "700002" -> {
                        if (message != null) {
                            val jsonObject = JSONObject(message)
                            if (jsonObject.has("isChecked")) {
                                val isClick: Boolean = jsonObject.getBoolean("isChecked")
                                if (!isClick) {
                                    ToastUtils.showShort(R.string.login_agreement_tip)
                                }
                            }
                        }
                    }
                }
            }
        }
        //检测环境
        umVerifyHelper.checkEnvAvailable(2)
    }

    override fun initViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * 返回上一个 Fragment，栈空时关闭页面
     *
     */
    fun pageBack() {
        // Pops one entry at a time. The root LoginFragment is not on the stack, so a press on it
        // finishes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * POP_BACK_STACK_INCLUSIVE with a null name pops every entry right away. Only the root
     * LoginFragment is left, since it was added without a back-stack entry.
     */
    fun changeLoginPage() {
        supportFragmentManager.popBackStackImmediate(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    fun startBindPhone(data: LoginResponse) {
        // setBindData runs after the commit is queued. The lazy instance already exists, so the
        // data is set on the object the transaction will attach.
        switchFragment(mLoginBindFragment, "BindPhoneFragment")
        mLoginBindFragment.setBindData(data)
    }

    fun showLoginFragment(savedInstanceState: Bundle?) {
        // On recreation the FragmentManager restores the existing fragment, and adding it again
        // would stack a second LoginFragment.
        if (savedInstanceState == null) {
            // Kept off the back stack so pageBack finishes the activity from this page.
            switchFragment(mLoginFragment, "LoginFragment", false)
        }
    }

    fun startQQLogin() {
        // "get_simple_userinfo" is the scope string. The result comes back through
        // onActivityResult.
        mTencent.login(this, "get_simple_userinfo", mQQAuthIUiListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the activity result to the Tencent SDK, which calls mQQAuthIUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQAuthIUiListener)
    }

    fun startRetrievePwd() {
        switchFragment(mRetrievePwdFragment, "RetrievePwdFragment")
    }

    /**
     * @param addToBackStack 是否将该 Fragment 加到栈中。如果你有些页面不想让用户返回，可以将该参数填为 false
    默认是 true
     */
    fun switchFragment(fragment: Fragment, tag: String, addToBackStack: Boolean = true) {
        // The four animations are, in order, enter, exit, pop-enter and pop-exit. With
        // commitAllowingStateLoss the commit goes through even after state has been saved, but
        // such a transaction can be lost on restore.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                pw.z.evnoren.R.anim.slide_in_right,
                pw.z.evnoren.R.anim.slide_out_left,
                pw.z.evnoren.R.anim.slide_in_left,
                pw.z.evnoren.R.anim.slide_out_right
            )
            .replace(binding.container.id, fragment, tag)
            .apply {
                // The tag also serves as the back-stack entry name.
                if (addToBackStack) addToBackStack(tag)
            }
            .commitAllowingStateLoss()
    }


    fun openResetPwd(phone: String, rid: String) {
        // A new ResetPwdFragment is built on each call, with phone and rid passed as arguments
        // under those keys.
        val fragment = ResetPwdFragment().apply {
            arguments = Bundle().apply {
                putString("phone", phone)
                putString("rid", rid)
            }
        }
        switchFragment(fragment, "ResetPwdFragment")
    }

    override fun getTopView(): View? = binding.topView

    override fun initImmersionBar() {
        val mInit: ImmersionBar = ImmersionBar.with(
            this@LoginActivity,
            false
        )
        // With a top view, the status bar is made transparent and the view is registered with
        // statusBarView. The color and fitsSystemWindows fallback applies when statusBarView
        // returns null or there is no top view.
        if (getTopView() != null) {
            mInit.transparentStatusBar()
            if (mInit.statusBarView(getTopView()) == null) {
                mInit.statusBarColor(getImmersionBarColor())
                mInit.fitsSystemWindows(true)
            }
        } else {
            mInit.statusBarColor(getImmersionBarColor())
            mInit.fitsSystemWindows(true)
        }
        mInit.fullScreen(false)
        mInit.statusBarDarkFont(statusBarIsDarkFont())
        mInit.navigationBarColor(ResourceIds.Color2.white)
        mInit.navigationBarDarkIcon(true)
        mInit.keyboardEnable(true, 48)
        // The settings above take effect only when init is called.
        mInit.init()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes any open auth page, then cancels lifecycleScope so pending login coroutines stop.
        umVerifyHelper.quitLoginPage()
        lifecycleScope.cancel()
    }

}
