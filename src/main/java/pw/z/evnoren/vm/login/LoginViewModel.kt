/*
 * Runs the login screen's state: phone login by password or SMS code, QQ and WeChat login, and
 * sending an SMS code with a 60-second resend countdown. Each login posts loading to loginResult,
 * calls the API through safeApiCall, then branches on the result. If the response has both userId
 * and token, the account is saved through AccountHelper, and the success is posted only from
 * saveAccount's callback. A failure clears the saved account, posts the failure and reports it
 * under a channel tag. loginType picks the phone request shape, and retryGetVCodeTime carries the
 * countdown, which one job at a time drives.
 */
package pw.z.evnoren.vm.login

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import app.network.ApiService
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.encryptPassword
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.LoginRequest
import pw.z.evnoren.bean.request.QQLoginRequest
import pw.z.evnoren.bean.request.WxLoginRequest
import pw.z.evnoren.bean.response.LoginResponse
import pw.z.evnoren.bean.response.LoginType
import pw.z.imchat.util.AccountHelper

class LoginViewModel : ViewModel() {
    companion object {
        /**
         * Countdown start in seconds; retryGetVCodeTime ticks from 60 down to 0, one step per
         * second.
         */
        private const val COUNT_DOWN_TIME = 60
    }

    private val api: ApiService = ApiProvider.getApiService()

    /**
     * Starts as VERIFY_CODE, so login sends a code request unless setLoginType picks PASSWORD
     * first.
     */
    private val _loginType = MutableLiveData(LoginType.VERIFY_CODE)
    val loginType: LiveData<LoginType> get() = _loginType

    private val _loginResult = MutableLiveData<NetResult<LoginResponse>>()
    val loginResult: LiveData<NetResult<LoginResponse>> get() = _loginResult

    private val _retryGetVCodeTime = MutableLiveData<Int>()
    val retryGetVCodeTime: LiveData<Int> get() = _retryGetVCodeTime

    // 计时器
    private var countDownJob: Job? = null

    private fun startCountDown() {
        // Cancelling the old job keeps repeated getPhoneVCode calls from running two tickers that
        // would lower the same value twice per second.
        countDownJob?.cancel()
        countDownJob = viewModelScope.launch {
            // The !! needs retryGetVCodeTime set beforehand; getPhoneVCode sets it to 60 before
            // calling here, and a null value would throw inside the coroutine.
            if(_retryGetVCodeTime.value!! <=0){
                return@launch
            }
            delay(1000)
            do {
                // Trace: 60 becomes 59 after the first second, and after 60 seconds the value
                // reaches 0 and the job returns.
                _retryGetVCodeTime.value = _retryGetVCodeTime.value!! - 1
                if(_retryGetVCodeTime.value!! <=0){
                    return@launch
                }
                delay(1000)
            } while (true)

        }
    }

    /**
     * 标记登陆结果已被消费
     */
    fun consumptionLoginResponse(data: LoginResponse) {
        // Re-posts the same object with the flag set, so LiveData's replay of its latest value to
        // a new observer carries the consumed mark.
        data.isConsumption = true
        _loginResult.value = NetResult.success(data)
    }

    /**
     * pwd 为密码或验证码
     */
    fun login(phone: String, pwd: String) {
        viewModelScope.launch {
            // A null type falls back to VERIFY_CODE; QQ or WECHAT reach the else branch and throw
            // before loading is posted.
            val type = loginType.value ?: LoginType.VERIFY_CODE
            val request = when (type) {
                // The password goes through encryptPassword, while a code is sent as typed in the
                // code field.
                LoginType.PASSWORD -> LoginRequest(phone, encryptPassword(pwd))
                LoginType.VERIFY_CODE -> LoginRequest(phone, code = pwd)
                else -> throw IllegalArgumentException("登录类型错误")
            }
            _loginResult.value = NetResult.loading()
            val result = safeApiCall(apiCall = {
                if (type == LoginType.PASSWORD) api.loginWithPassword(request)
                else api.loginWithCode(request)
            })
            // For phone login a success without both userId and token posts nothing, so
            // loginResult stays at loading.
            when (result) {
                is NetResult.Success -> result.data.let { data ->
                    if (!TextUtils.isEmpty(data.userId) && !TextUtils.isEmpty(data.token)) {
                        // IM 登陆
                        AccountHelper.saveAccount(data.userId!!, data.token!!) {
                            // The type is stamped on the response so observers can tell which
                            // route produced it.
                            data.loginType = type
                            _loginResult.value = NetResult.success(data)
                        }
                    }
                }
                is NetResult.Failure ->{
                    val ex = result.exception
                    // 登陆出错，清除IM账号数据
                    AccountHelper.clearAccount()
                    // The failure is posted after the saved account is cleared, then reported with
                    // the tag "phone".
                    _loginResult.value = NetResult.failure(ex)
                    AccountHelper.reportLoginFailed("phone")
                }
                else -> {}
            }
        }
    }

    fun loginFromQQ(accessToken: String, openid: String) {
        viewModelScope.launch {
            _loginResult.value = NetResult.loading()
            val result = safeApiCall(apiCall = {
                api.loginWithQq(QQLoginRequest(accessToken, openid))
            })
            when (result) {
                is NetResult.Success -> result.data.let { data ->
                    if (!TextUtils.isEmpty(data.userId) && !TextUtils.isEmpty(data.token)) {
                        // IM 登陆
                        AccountHelper.saveAccount(data.userId!!, data.token!!) {
                            data.loginType = LoginType.QQ
                            _loginResult.value = NetResult.success(data)
                        }
                    }else{
                        // Without userId or token, QQ login skips saveAccount but still posts
                        // success.
                        data.loginType = LoginType.QQ
                        _loginResult.value = NetResult.success(data)
                    }
                }
                is NetResult.Failure ->{
                    val ex = result.exception
                    // 登陆出错，清除IM账号数据
                    AccountHelper.clearAccount()
                    _loginResult.value = NetResult.failure(ex)
                    AccountHelper.reportLoginFailed("qq")
                }
                else -> {}
            }
        }
    }

    fun loginFromWx(code: String) {
        viewModelScope.launch {
            _loginResult.value = NetResult.loading()
            val result = safeApiCall(apiCall = {
                api.loginWithWechat(WxLoginRequest(code))
            })
            when (result) {
                is NetResult.Success -> result.data.let { data ->
                    if (!TextUtils.isEmpty(data.userId) && !TextUtils.isEmpty(data.token)) {
                        // IM 登陆
                        AccountHelper.saveAccount(data.userId!!, data.token!!) {
                            data.loginType = LoginType.WECHAT
                            _loginResult.value = NetResult.success(data)
                        }
                    }else{
                        // As with QQ, an incomplete WeChat response is posted as success without
                        // saving an account.
                        data.loginType = LoginType.WECHAT
                        _loginResult.value = NetResult.success(data)
                    }
                }
                is NetResult.Failure ->{
                    val ex = result.exception
                    // 登陆出错，清除IM账号数据
                    AccountHelper.clearAccount()
                    _loginResult.value = NetResult.failure(ex)
                    AccountHelper.reportLoginFailed("wechat")
                }
                else -> {}
            }
        }
    }

    fun setLoginType(type: LoginType) {
        // The value is read when login's coroutine runs, so it must be set before login is called.
        _loginType.value = type
    }

    fun getPhoneVCode(phone: String) {
        viewModelScope.launch {
            // The countdown starts before the request is sent and is not reset if sending fails.
            _retryGetVCodeTime.value = COUNT_DOWN_TIME
            startCountDown()
            safeApiCall(apiCall = { api.sendTelephoneCode(phone) }).also {
                if (it is NetResult.Success)
                    it.data
                if (it is NetResult.Failure)
                    // A failure's message is shown as a short toast; a null message shows nothing.
                    it.exception.message?.let { message -> ToastUtils.showShort(message) }
            }

        }
    }
}
