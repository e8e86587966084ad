/*
 * Loads the signed-in user's coin purse and profile from the API and publishes each as a loading,
 * success or failure NetResult through LiveData. getCoins switches to the IO dispatcher, posts
 * loading, calls the API through safeApiCall, then posts the outcome and runs the matching
 * optional callback on Main. getUserInfo sets values directly, so it must run on the main thread.
 * A profile that loads, or one passed to notifyUserInfoChange, is also broadcast over EventBus as
 * USER_INFO_CHANGED.
 */
package pw.z.evnoren.vm.coin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiProvider
import app.network.ApiService
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.response.UserDetailResponse
import pw.z.imchat.bean.response.CoinsResponse
import pw.z.imchat.util.AccountHelper

open class CoinViewModel : ViewModel() {

    val api: ApiService = ApiProvider.getApiService()

    private val _infoResult = MutableLiveData<NetResult<UserDetailResponse>>()
    val infoResult: LiveData<NetResult<UserDetailResponse>> = _infoResult

    //用户钱包
    private val _coinsResult = MutableLiveData<NetResult<CoinsResponse>>()
    val liveCoinsResult: LiveData<NetResult<CoinsResponse>> = _coinsResult

    /**
     * Each callback is optional and runs on Main; a null callback is skipped without error.
     */
    suspend fun getCoins(
        loadingAction: (() -> Unit)? = null,
        successAction: (() -> Unit)? = null,
        failAction: ((Throwable) -> Unit)? = null
    ): NetResult<CoinsResponse> {
        return withContext(Dispatchers.IO) {
            _coinsResult.postValue(NetResult.loading())
            withContext(Dispatchers.Main) {
                loadingAction?.invoke()
            }

            val coinsResult = safeApiCall {
                api.getCoinPurse()
            }
            if (coinsResult is NetResult.Success) {
                _coinsResult.postValue(NetResult.success(coinsResult.data))
                withContext(Dispatchers.Main) {
                    successAction?.invoke()
                }
            }

            if (coinsResult is NetResult.Failure) {
                _coinsResult.postValue(NetResult.failure(coinsResult.exception))
                withContext(Dispatchers.Main) {
                    failAction?.invoke(coinsResult.exception)
                }
            }
            // The result is also returned so a caller can branch on it without observing
            // liveCoinsResult.
            return@withContext coinsResult
        }
    }

    suspend fun getUserInfo() {
        _infoResult.value = NetResult.loading()
        //获取用户资料
        val infoRst = safeApiCall {
            api.getUserDetail()
        }
        if (infoRst is NetResult.Success) {
            val user = infoRst.data
            _infoResult.value = NetResult.success(user)
            // apply changes the same user object just stored in _infoResult, marking this profile
            // as loaded from the server rather than edited locally.
            EventBus.getDefault().post(BusEvent(BusEventType.USER_INFO_CHANGED, user.apply { modifyByYourself = false }))
            logDebug("dt.CoinViewModel", "获取用户信息成功 nickName：${user.nickName}, name: ${user.name}")
            //保存本地接口返回的用户昵称
            AccountHelper.saveNickname(user.nickName ?: "")
            AccountHelper.saveUserInfo(
                user.userNo ?: "", user.name, user.nickName,
                user.sex, user.avatar, user.authFlag == 1
            )
        }
        if (infoRst is NetResult.Failure) {
            _infoResult.value = NetResult.failure(infoRst.exception)
        }
    }

    fun getUserInfoInViewModel() {
        // The handler receives exceptions that escape getUserInfo, and viewModelScope cancels the
        // call when the ViewModel is cleared.
        viewModelScope.launch(getExceptionHandler()) {
            getUserInfo()
        }
    }

    fun notifyUserInfoChange(changedInfo: UserDetailResponse) {
        // postValue lets this be called from any thread, unlike getUserInfo.
        _infoResult.postValue(NetResult.success(changedInfo))
        EventBus.getDefault().post(BusEvent(BusEventType.USER_INFO_CHANGED, changedInfo.apply { modifyByYourself = true }))
    }

}
