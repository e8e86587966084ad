/*
 * Shows the signed-in user's account settings and lets them bind a phone, WeChat or QQ, pass
 * real-name checks, toggle child mode and open related screens. Two view models feed the screen.
 * AmViewModel's LiveData results are turned into view state by refreshUi and refreshBindState.
 * UserAuthViewModel's results drive the loading indicator and the real-name flag. WeChat codes
 * arrive through EventBus events. QQ results arrive through onActivityResult, which hands them to
 * the Tencent SDK and from there to mQQAuthIUiListener. After any successful bind, checkBind is
 * called again, so the bound labels come from the server rather than from the click.
 */
package pw.z.evnoren.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import app.config.ResourceIds
import org.greenrobot.eventbus.ThreadMode
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.common.feature.auth.dialog.RechargeRealAuthDialog
import pw.z.common.feature.auth.vm.UserAuthViewModel
import pw.z.common.feature.wallet.bean.request.GetUserAuthParamsRequest
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.QQAuthSuccessBean
import pw.z.evnoren.bean.response.UserDetailResponse
import pw.z.evnoren.databinding.ActivittyAccountManagementBinding
import pw.z.evnoren.ui.dialog.ChildModelDialog
import pw.z.evnoren.vm.account_management.AmViewModel
import pw.z.evnoren.wxapi.WXEntryActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AccountManagementActivity : BaseActivity<ActivittyAccountManagementBinding>() {
    private val viewModel by viewModels<AmViewModel>()
    private val userAuthViewModel by viewModels<UserAuthViewModel>()

    /**
     * Lazy, so the Tencent SDK instance is built only on the first startQQBind call.
     * onActivityResult uses the static Tencent.onActivityResultData and not this instance.
     */
    private val mTencent by lazy {
        Tencent.createInstance("YOUR_QQ_APP_ID", this, "pw.z.evnoren.fileprovider")
    }

    /**
     * Null until the first successful infoResult reaches refreshUi. Until then, the phone and
     * delete-account rows do nothing when clicked.
     */
    var pageData: UserDetailResponse? = null

    /**
     * These flags mirror the latest server data. refreshUi sets isChildMode, isBindPhone and
     * isRealName, and a bindResult success sets isBindWx and isBindQQ. Click handlers read them to
     * decide whether to start a flow.
     */
    var isChildMode: Boolean = false
    var isBindPhone: Boolean = false
    var isBindWx: Boolean = false
    var isBindQQ: Boolean = false
    var isRealName: Boolean = false

    /**
     * Kept so that a later child-model event with data other than 1 can dismiss the same dialog
     * that was shown.
     */
    var childModelDialog: ChildModelDialog? = null

    override fun initViewBinding(): ActivittyAccountManagementBinding =
        ActivittyAccountManagementBinding.inflate(layoutInflater)

    override fun main(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so events are received only while the
        // activity exists.
        EventBus.getDefault().register(this)
        initView()
        initViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result to the Tencent SDK together with the shared listener. A
        // finished QQ login then reaches mQQAuthIUiListener.onComplete.
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQAuthIUiListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        if (event.type == BusEventType.EVENT_WX_LOGIN_RESPONSE) {
            // The event data is assumed to be the WeChat code as a String. The cast throws if it
            // is any other type.
            event.data?.let { code ->
                viewModel.bindWx(code as String)
            }
        } else if (event.type == BusEventType.EVENT_CHILD_MODEL_CHANGE) {
            if (event.data == 1) {
                // Waits 300 ms before showing. The dialog instance is created once and reused on
                // later events.
                binding.root.postDelayed({
                    if (childModelDialog == null) {
                        childModelDialog = ChildModelDialog.newInstance()
                    }
                    childModelDialog?.show(supportFragmentManager)
                }, 300)
            } else {
                // Any value other than 1 closes the dialog. The AllowingStateLoss variant does not
                // throw if the activity state was already saved.
                childModelDialog?.dismissAllowingStateLoss()
            }
        }
    }

    private fun initView() {
        binding.titleBar.setOnBackClickAction {
            finish()
        }

        binding.samBindPhone.setThrottledClickListener {
            pageData?.let { data -> ChangeBindPhoneActivity.start(this, data.telephone ?: "") }
        }
        binding.samChangePwd.setThrottledClickListener {
            startActivityFromActivity(ResetPwdActivity::class.java)
        }
        binding.samDeleteAccount.setThrottledClickListener {
            pageData?.let { data ->
                DeleteAccountActivity.launch(
                    activity = this,
                    avatar = data.avatar ?: "",
                    name = data.nickName ?: "",
                    id = data.userNo ?: "",
                    phoneNumber = data.telephone ?: "",
                )
            }
        }

        binding.samBindWx.setThrottledClickListener {
            // Already-bound accounts ignore the click, because no unbind flow is offered here.
            if (!isBindWx)
                startWxBind()
        }
        binding.samBindQq.setThrottledClickListener {
            if (!isBindQQ)
                startQQBind()
        }
        binding.samRealName.setThrottledClickListener {
            if (!isRealName)
                startRealName()
            else
                ToastUtils.showShort(R.string.real_already_auth)
        }

        binding.samTeenager.setThrottledClickListener {
            (viewModel.infoResult.value as? NetResult.Success)?.let {
                when {
                    it.data.authFlag == 1 && it.data.childMode == 1 -> {
                        if (it.data.childPassword.isNullOrEmpty()) {
                            ToastUtils.showShort(R.string.child_model_dont_allow_set_tip)
                            return@setThrottledClickListener
                        }
                    }
                }
            }
            (viewModel.infoResult.value as? NetResult.Success)?.let {
                ChildModelActivity.launch(this, isChildMode, it.data.childPassword)
            }
        }

        binding.samPlaymateCertification.setThrottledClickListener {
            SettleInActivity.launch(this, isRealName = isRealName)
        }

        binding.samAcceptOrdersSetting.setThrottledClickListener {
            AcceptOrdersGamesActivity.start(this)
        }

        binding.samBlacklist.setThrottledClickListener {
            BlacklistActivity.start(this)
        }
    }

    private fun initViewModel() {
        viewModel.infoResult.observe(this) { result ->
            if (result is NetResult.Success) {
                refreshUi(result.data)
            }
        }
        viewModel.bindResult.observe(this) { result ->
            if (result is NetResult.Success) {
                // The server's bind state replaces the local flags, and the labels are redrawn
                // from them.
                isBindWx = result.data.wechat
                isBindQQ = result.data.qq
                refreshBindState()
            }
        }
        viewModel.wxBindResult.observe(this) {
            if (it is NetResult.Success) {
                // A successful WeChat bind does not set isBindWx directly. It asks checkBind for
                // fresh state, which arrives through bindResult.
                viewModel.checkBind()
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg ->
                    ToastUtils.showShort(msg)
                }
            }
        }
        viewModel.qqBindResult.observe(this) {
            if (it is NetResult.Success) {
                viewModel.checkBind()
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg ->
                    ToastUtils.showShort(msg)
                }
            }
        }
        // Called only after all four AmViewModel observers are attached, so no result is missed.
        viewModel.getData()

        // A Success here only hides the loading indicator, and a Failure shows the error message
        // as a toast.
        userAuthViewModel.liveGetUserAuthParams.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> hideLoading()
                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        })

        userAuthViewModel.liveSaveUserAuth.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    // The result is accepted only when its string form is exactly "true". On
                    // success, isRealName is set at once so the row's click shows the
                    // already-verified toast before the refreshed user info arrives.
                    if (result.data.toString() == "true") {
                        isRealName = true
                        viewModel.getUserInfoInViewModel()
                    } else {
                        ToastUtils.showShort(R.string.save_auth_result_failed)
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        })
    }

    private val mQQAuthIUiListener: IUiListener = object : IUiListener {
        override fun onComplete(obj: Any?) {
            // A null or empty result is ignored. Otherwise the JSON is parsed into
            // QQAuthSuccessBean, and its access_token and openid are sent to bindQQ.
            val bStr = obj?.toString()
            if (!TextUtils.isEmpty(bStr)) {
                val tmp = GsonUtils.fromJson(
                    bStr,
                    QQAuthSuccessBean::class.java
                )
                viewModel.bindQQ(tmp.access_token, tmp.openid)
            }
        }

        override fun onWarning(code: Int) {
            LogUtils.dTag("dt.QQLogin", "onWarning: 警告 $code")
        }

        override fun onError(uiError: UiError?) {
            ToastUtils.showShort("QQ绑定失败 ${uiError?.toString()}")
        }

        override fun onCancel() {
            LogUtils.dTag("dt.QQLogin", "onCancel: QQ绑定取消")
        }
    }

    private fun startQQBind() {
        // Requests the get_simple_userinfo scope. The outcome comes back through onActivityResult
        // to mQQAuthIUiListener.
        mTencent.login(this, "get_simple_userinfo", mQQAuthIUiListener)
    }

    private fun startRealName() {
        // The dialog returns the entered name and ID number, which are sent to getUserAuthParams.
        // The resulting state is handled by the liveGetUserAuthParams observer.
        RechargeRealAuthDialog.show(supportFragmentManager) { name, id ->
            userAuthViewModel.getUserAuthParams(
                GetUserAuthParamsRequest(
                    name,
                    id
                )
            )
        }
    }

    private fun startWxBind() {
        // Opens WXEntryActivity with type 2. onEvent handles EVENT_WX_LOGIN_RESPONSE by binding
        // the code the event carries.
        WXEntryActivity.startWithType(this, 2)
    }

    override fun onRestart() {
        super.onRestart()
        // Asks for user info again each time the activity comes back to the foreground, so changes
        // made on the screens it opened can be shown.
        viewModel.getUserInfoInViewModel()
    }

    fun refreshUi(data: UserDetailResponse) {
        pageData = data
        data.avatar?.let {
            ImageLoader.showUrl(this, it, binding.avatarIv)
        }
        binding.nickTv.text = data.nickName
        binding.useridTv.text = data.userNo

        // The accept-orders row is shown only for users with a non-empty accompanyLevel.
        if (data.accompanyLevel.isNullOrEmpty()) {
            binding.samAcceptOrdersSetting.visibility = View.GONE
        } else {
            binding.samAcceptOrdersSetting.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(data.telephone)) {
            binding.samBindPhone.setContent(StringUtils.getString(R.string.sam_phone_unbound))
            isBindPhone = false
        } else {
            binding.samBindPhone.setContent(data.telephone)
            isBindPhone = true
        }

        // Only childMode 1 counts as on, and any other value, including null, is treated as off.
        // The same rule applies to authFlag below.
        isChildMode = data.childMode == 1
        if (data.childMode == 1) {
            binding.samTeenager.setContent(StringUtils.getString(R.string.sam_teenager_open))
            binding.samTeenager.setContentTextColor(ColorUtils.getColor(ResourceIds.Color2.color_40_010101))
        } else {
            binding.samTeenager.setContent(StringUtils.getString(R.string.sam_teenager_go_open))
            binding.samTeenager.setContentTextColor(ColorUtils.getColor(ResourceIds.Color2.color_8C7DFC))
        }

        isRealName = data.authFlag == 1
        if (data.authFlag == 1) {
            binding.samRealName.setContent(StringUtils.getString(R.string.sam_real_certified))
            binding.samRealName.setContentTextColor(ColorUtils.getColor(ResourceIds.Color2.color_40_010101))
        } else {
            binding.samRealName.setContent(StringUtils.getString(R.string.sam_real_unverified))
            binding.samRealName.setContentTextColor(ColorUtils.getColor(ResourceIds.Color2.color_8C7DFC))
        }
    }

    fun refreshBindState() {
        // Each row shows one of two fixed labels chosen by its flag. The strings are written
        // inline rather than taken from resources.
        binding.samBindWx.setContent(if (isBindWx) "已绑定" else "未绑定")

        binding.samBindQq.setContent(if (isBindQQ) "已绑定" else "未绑定")
    }
}
