/*
 * Runs a logout request in the ViewModel's coroutine scope and reports its progress through
 * read-only LiveData: first loading, then success with the response data or failure with the
 * exception.
 */
package pw.z.evnoren.vm.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult

class SettingViewModel:ViewModel() {
    private val api = ApiProvider.getApiService()

    private val _logOutResult: MutableLiveData<NetResult<Any>> by lazy {
        MutableLiveData()
    }

    val liveLogOutResult: LiveData<NetResult<Any>>
        get() = _logOutResult

    fun logOut(){
        viewModelScope.launch(getExceptionHandler()){

            _logOutResult.value= NetResult.loading()

            // Any other NetResult is ignored, which leaves loading as the last published value.
            when(val response = safeApiCall { api.logout() }){
                is NetResult.Success->{
                    _logOutResult.value= NetResult.success(response.data)
                }
                is NetResult.Failure ->{
                    _logOutResult.value= NetResult.failure(response.exception)
                }
                else -> {}
            }

        }
    }
}
