/*
 * Drives a phone verification-code screen: it requests and checks codes, binds a phone to a QQ or
 * WeChat login, changes a bound phone and applies for account deletion. Each public action
 * launches a coroutine in viewModelScope, wraps its ApiService call in safeApiCall and posts the
 * Success or Failure it gets to a matching private/public LiveData pair; bindPhone and checkVCode
 * post loading first. Requesting a code also starts a once-per-second countdown in
 * retryGetVCodeTime, held in one job at a time. A successful bind posts its result from the
 * callback given to AccountHelper.saveAccount, and a failed bind clears the stored account.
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
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.ChangeBindPhoneRequest
import pw.z.evnoren.bean.request.DeleteAccountVcRequest
import pw.z.evnoren.bean.request.OlBindPhoneRequest
import pw.z.common.feature.wallet.bean.request.ValiCodeRequest
import pw.z.common.feature.wallet.bean.response.CheckVcodeResponse
import pw.z.evnoren.bean.response.LoginResponse
import pw.z.evnoren.bean.response.LoginType
import pw.z.imchat.util.AccountHelper

class LoginGetVcodeViewModel : ViewModel() {
    private val api: ApiService = ApiProvider.getApiService()
    /**
     * Starts as VERIFY_CODE, and none of the methods shown here post a new value.
     */
    private val _loginType = MutableLiveData(LoginType.VERIFY_CODE)
    val loginType: LiveData<LoginType> = _loginType
    private val _loginResult = MutableLiveData<NetResult<LoginResponse>>()
    val  loginResult: LiveData<NetResult<LoginResponse>> = _loginResult
    private val _validCodeResult = MutableLiveData<NetResult<CheckVcodeResponse>>()
    val validCodeResult: LiveData<NetResult<CheckVcodeResponse>> = _validCodeResult
    private val _deleteAccountResult = MutableLiveData<NetResult<Boolean>>()
    val deleteAccountResult: LiveData<NetResult<Boolean>> = _deleteAccountResult
    private val _changeBindPhoneResult = MutableLiveData<NetResult<Boolean>>()
    val changeBindPhoneResult: LiveData<NetResult<Boolean>> = _changeBindPhoneResult
    /**
     * Seconds left before a code may be requested again; it has no value until getPhoneVCode sets
     * it.
     */
    private val _retryGetVCodeTime = MutableLiveData<Int>()
    val retryGetVCodeTime: LiveData<Int> = _retryGetVCodeTime
    private var countDownJob: Job? = null

    // Counts the retry time down by one every second until it reaches zero
    private fun startCountDown() {
        // Stops any running countdown first, so two loops never decrement the same value at once.
        cancelCountDown()
        countDownJob = viewModelScope.launch {
            // The non-null assertion relies on the value being set before this starts, as
            // getPhoneVCode does. Starting from 60, it posts 59, 58 and so on down to 0 about 60
            // seconds later, and the loop then ends.
            while (_retryGetVCodeTime.value!! > 0) {
                delay(1000)
                _retryGetVCodeTime.value = _retryGetVCodeTime.value!! - 1
            }
        }
    }


    fun bindPhone(
        phone: String,
        code: String,
        unionId: String,
        openId: String,
        rid: String,
        loginType: LoginType
    ) {
        viewModelScope.launch {
            // Only QQ and WECHAT go on. Any other type ends the coroutine before a request is made
            // or anything is posted.
            if (loginType != LoginType.QQ &&
                loginType != LoginType.WECHAT
            ) {
                return@launch
            }
            val req = OlBindPhoneRequest(
                unionId, openId, phone, code, rid
            )
            _loginResult.value = NetResult.loading()
            val result = safeApiCall {
                // The same request body goes to the QQ or the WeChat endpoint, depending on the
                // caller's login type.
                if (loginType == LoginType.QQ) {
                    api.bindQqTelephone(req)
                } else {
                    api.bindWechatTelephone(req)
                }
            }
            if (result is NetResult.Success) {
                val response = result.data
                // saveAccount needs both values. If either is null or empty, the coroutine ends
                // here and posts nothing after loading.
                if (TextUtils.isEmpty(response.userId) ||
                    TextUtils.isEmpty(response.token)
                ) {
                    return@launch
                }
                // Success is posted from the saveAccount callback, after the response is stamped
                // with the login type used for the bind.
                AccountHelper.saveAccount(response.userId!!, response.token!!) {
                    response.loginType = loginType
                    _loginResult.value = NetResult.success(response)
                }
            }
            if (result is NetResult.Failure) {
                // On failure the stored account is cleared before the failure is posted.
                AccountHelper.clearAccount()
                _loginResult.value = NetResult.failure(result.exception)
            }
        }
    }

    fun cancelCountDown() {
        // The countdown value stays where it stopped and is not reset.
        countDownJob?.cancel()
    }

    fun changeBindPhone(oldPhone: String, newPhone: String, rid: String) {
        // No loading state is posted here, and the server result is passed through unchanged.
        viewModelScope.launch {
            val result = safeApiCall {
                api.changeBoundTelephone(ChangeBindPhoneRequest(oldPhone, newPhone, rid))
            }
            if (result is NetResult.Success) {
                val response = result.data
                _changeBindPhoneResult.value = NetResult.success(response)
            }
            if (result is NetResult.Failure) {
                _changeBindPhoneResult.value = NetResult.failure(result.exception)
            }
        }
    }

    fun checkVCode(phone: String, code: String) {
        viewModelScope.launch {
            _validCodeResult.value = NetResult.loading()
            val result = safeApiCall {
                api.validateTelephoneCode(ValiCodeRequest(phone, code))
            }
            if (result is NetResult.Success) {
                val response = result.data
                // Adds the phone that was checked to the response, since the caller reads it from
                // the posted result.
                response.phone = phone
                _validCodeResult.value = NetResult.success(response)
            }
            if (result is NetResult.Failure) {
                _validCodeResult.value = NetResult.failure(result.exception)
            }
        }
    }


    /**
     * LiveData hands its last value to each new observer. Reposting the same response with
     * isConsumption set lets observers tell a result they already handled from a new one.
     */
    fun consumptionValidCodeResponse(data: CheckVcodeResponse) {
        data.isConsumption = true
        _validCodeResult.value = NetResult.success(data)
    }

    fun deleteAccount(phone: String, rid: String) {
        viewModelScope.launch {
            val result = safeApiCall {
                api.applyAccountDestroy(DeleteAccountVcRequest(phone, rid))
            }
            if (result is NetResult.Success) {
                val response = result.data
                _deleteAccountResult.value = NetResult.success(response)
            }
            if (result is NetResult.Failure) {
                _deleteAccountResult.value = NetResult.failure(result.exception)
            }
        }
    }

    fun getPhoneVCode(phone: String) {
        // The 60-second countdown starts before the request and runs whatever the request returns.
        _retryGetVCodeTime.value = 60
        startCountDown()
        viewModelScope.launch {
            val result = safeApiCall {
                api.sendTelephoneCode(phone)
            }
            if (result is NetResult.Success) {
                val response = result.data
            }
            if (result is NetResult.Failure) {
                // A failure is shown only as a toast, and only when its exception has a message.
                result.exception.message?.let { ToastUtils.showShort(it) }
            }
        }
    }
}
