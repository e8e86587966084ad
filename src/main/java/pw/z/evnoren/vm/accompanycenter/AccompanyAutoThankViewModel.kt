/*
 * Fetches the auto-thank list and submits edits to it over the API, exposing each request's
 * progress as NetResult values through two LiveData streams. Each request runs in viewModelScope
 * with the shared exception handler: it posts loading, calls safeApiCall, then posts Success or
 * Failure from that result. notifyAutoThankListChange writes a locally edited list into the same
 * stream the fetch uses, so observers handle both the same way.
 */
package pw.z.evnoren.vm.accompanycenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.bean.AutoThankModify
import pw.z.evnoren.bean.request.AutoThankModifyRequest
import pw.z.evnoren.bean.response.AutoThankItem

class AccompanyAutoThankViewModel : ViewModel() {

    private val api = ApiProvider.getApiService()
    private val _getAutoThankList = MutableLiveData<NetResult<List<AutoThankItem>>>()
    val liveGetAutoThankList: LiveData<NetResult<List<AutoThankItem>>>
        get() = _getAutoThankList

    private val _modifyAutoThank = MutableLiveData<NetResult<AutoThankModify>>()
    val liveModifyAutoThank: LiveData<NetResult<AutoThankModify>>
        get() = _modifyAutoThank

    fun getAutoThankList() {
        viewModelScope.launch(getExceptionHandler()) {
            // postValue hands the value to the main thread later, so a result that arrives quickly
            // can replace loading before observers see it.
            _getAutoThankList.postValue(NetResult.loading())
            val result = safeApiCall { api.getAutoThankList() }

            if (result is NetResult.Success) {
                _getAutoThankList.postValue(NetResult.Success(result.data))
            }

            if(result is NetResult.Failure) {
                _getAutoThankList.postValue(NetResult.failure(result.exception))
            }
        }
    }

    fun modifyAutoThank(autoThankModify: AutoThankModify) {
        viewModelScope.launch(getExceptionHandler()) {
            _modifyAutoThank.postValue(NetResult.loading())
            val result = safeApiCall {
                api.modifyAutoThank(
                    AutoThankModifyRequest(autoThankModify.type, autoThankModify.content)
                )
            }

            if (result is NetResult.Success) {
                // The server's reply is stored on the caller's own object, so the posted Success
                // carries the submitted type and content along with the result.
                autoThankModify.result = result.data

                _modifyAutoThank.postValue(NetResult.Success(autoThankModify))
            }

            if (result is NetResult.Failure) {
                _modifyAutoThank.postValue(NetResult.failure(result.exception))
            }
        }
    }

    /**
     * No request is made; the given list replaces the observed value as though it had been
     * fetched.
     */
    fun notifyAutoThankListChange(autoThankList: List<AutoThankItem>) {
        _getAutoThankList.postValue(NetResult.Success(autoThankList))
    }
}
