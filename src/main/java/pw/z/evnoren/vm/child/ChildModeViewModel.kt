/*
 * Sends a child-mode change request and publishes its progress through LiveData. childModeChange
 * runs in viewModelScope, posts a loading state, wraps the API call in safeApiCall, then re-posts
 * the success data or the failure exception.
 */
package pw.z.evnoren.vm.child

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.bean.request.ChildModeChangeRequest

/**
 * 儿童模式ViewModel
 * 管理儿童模式相关的业务逻辑
 */
class ChildModeViewModel : ViewModel() {
    /**
     * Fetched once per ViewModel and reused by every change request.
     */
    private val apiService = ApiProvider.getApiService()

    // 切换儿童模式结果
    private val _childModeChangeResult = MutableLiveData<NetResult<Any>>()
    val liveChildModeChangeResult: LiveData<NetResult<Any>> = _childModeChangeResult

    /**
     * 切换儿童模式
     * @param childMode 儿童模式
     * @param childPassword 密码
     */
    fun childModeChange(childMode: Int, childPassword: String) {
        // The coroutine is cancelled when the ViewModel is cleared, so no result is posted after
        // that.
        viewModelScope.launch {
            _childModeChangeResult.value = NetResult.loading()
            
            val result = safeApiCall {
                apiService.changeChildMode(
                    ChildModeChangeRequest(
                        childMode,
                        childPassword
                    )
                )
            }
            
            // Only Success and Failure update the LiveData; any other result leaves observers on
            // loading.
            if (result is NetResult.Success) {
                _childModeChangeResult.value = NetResult.success(result.data)
            }
            if (result is NetResult.Failure) {
                _childModeChangeResult.value = NetResult.failure(result.exception)
            }
        }
    }
}
