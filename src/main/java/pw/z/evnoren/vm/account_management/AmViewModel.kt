/*
 * Exposes account-binding state to the UI. checkBind, bindQQ and bindWx each launch a coroutine in
 * viewModelScope, run an api request through safeApiCall, and re-wrap the success data or failure
 * exception into a private MutableLiveData. Observers read that state only through the matching
 * read-only LiveData. getData requests the user info inherited from CoinViewModel and then the
 * bind status.
 */
package pw.z.evnoren.vm.account_management

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.QQLoginRequest
import pw.z.evnoren.bean.request.WxLoginRequest
import pw.z.evnoren.bean.response.BindQueryResponse
import pw.z.evnoren.vm.coin.CoinViewModel

//账号管理的viewModel
class AmViewModel : CoinViewModel() {
    //绑定查询的数据
    private val _bindResult: MutableLiveData<NetResult<BindQueryResponse>> = MutableLiveData()
    val bindResult: LiveData<NetResult<BindQueryResponse>> = _bindResult

    private val _wxBindResult: MutableLiveData<NetResult<Boolean>> = MutableLiveData()
    val wxBindResult: LiveData<NetResult<Boolean>> = _wxBindResult

    private val _qqBindResult: MutableLiveData<NetResult<Boolean>> = MutableLiveData()
    val qqBindResult: LiveData<NetResult<Boolean>> = _qqBindResult

    //获取所有的数据
    fun getData() {
        getUserInfoInViewModel()
        // checkBind launches its own coroutine and returns at once, so calling it after
        // getUserInfoInViewModel does not make the bind result arrive after the user info.
        checkBind()
    }

    /**
     * Reports only on qqBindResult and does not refresh bindResult, so a caller that wants the
     * updated bind status must call checkBind again.
     */
    fun bindQQ(accessToken: String, openId: String) {
        viewModelScope.launch {
            when (val result = safeApiCall {
                api.bindQq(QQLoginRequest(accessToken, openId))
            }) {
                is NetResult.Success -> {
                    // Assigning value directly is allowed here because viewModelScope runs on the
                    // main dispatcher.
                    _qqBindResult.value = NetResult.success(result.data)
                }
                is NetResult.Failure -> {
                    _qqBindResult.value = NetResult.failure(result.exception)
                }
                else -> {}
            }
        }
    }

    /**
     * Works the same way as bindQQ, but sends only the WeChat authorization code.
     */
    fun bindWx(code: String) {
        viewModelScope.launch {
            when (val result = safeApiCall {
                api.bindWechat(WxLoginRequest(code))
            }) {
                is NetResult.Success -> {
                    _wxBindResult.value = NetResult.success(result.data)
                }
                is NetResult.Failure -> {
                    _wxBindResult.value = NetResult.failure(result.exception)
                }
                else -> {}
            }
        }
    }

    //检查绑定的请求
    fun checkBind() {
        viewModelScope.launch {
            // Any result other than Success or Failure leaves the previous _bindResult value
            // unchanged.
            when (val result = safeApiCall { api.getUserBindInfo() }) {
                is NetResult.Success -> {
                    _bindResult.value = NetResult.success(result.data)
                }
                is NetResult.Failure -> {
                    _bindResult.value = NetResult.failure(result.exception)
                }
                else -> {}
            }
        }
    }


}
