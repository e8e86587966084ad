/*
 * Resets a password for a phone number and reset id stored earlier by setResetData, sending the
 * encrypted new password through the API. Progress and outcome are published on resetPwdResult as
 * loading, then success or failure, so setResetData must run before resetPwd.
 */
package pw.z.evnoren.vm.login

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network.ApiProvider
import app.network.ApiService
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.encryptPassword
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.ResetPwdRequest

class ResetPwdViewModel : ViewModel() {
    private var phone: String? = null
    private var rid: String? = null
    private val api: ApiService = ApiProvider.getApiService()

    /**
     * Only this class writes the value; observers see it through the read-only resetPwdResult.
     */
    private val _resetPwdResult = MutableLiveData<NetResult<Boolean>>()
    val resetPwdResult: LiveData<NetResult<Boolean>> = _resetPwdResult

    fun resetPwd(pwd:String) {
        viewModelScope.launch {
            _resetPwdResult.value = NetResult.loading()
            // Nothing to send until setResetData has provided both values
            if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(rid))
                return@launch

            // The check above ensures both values are non-empty here, so the non-null assertions
            // hold.
            val result = safeApiCall { api.resetPassword(ResetPwdRequest(phone!!, encryptPassword(pwd), rid!!)) }

            // A result that is neither Success nor Failure leaves the last published value in
            // place.
            if (result is NetResult.Success) {
                _resetPwdResult.value = NetResult.success(result.data)
            }
            if (result is NetResult.Failure) {
                _resetPwdResult.value = NetResult.failure(result.exception)
            }
        }
    }

    fun setResetData(phone: String, rid: String) {
        this.phone = phone
        this.rid = rid
    }
}
