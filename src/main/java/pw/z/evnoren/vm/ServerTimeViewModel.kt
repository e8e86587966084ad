/*
 * Fetches the server time and publishes it through liveGetServerTime as a loading state followed
 * by a success or failure NetResult.
 */
package pw.z.evnoren.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network.ApiProvider
import app.network.ApiService
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.safeApiCall

/**
 * 服务器时间ViewModel类用于管理服务器时间相关的数据获取和状态
 */
class ServerTimeViewModel : ViewModel() {
    /**
     * API服务接口引用
     */
    private val api: ApiService = ApiProvider.getApiService()

    /**
     * 可变的LiveData，用于内部更新服务器时间结果
     */
    private val _getServerTime = MutableLiveData<NetResult<String>>()
    
    /**
     * 公开的只读LiveData，对外提供服务器时间数据
     */
    val liveGetServerTime: LiveData<NetResult<String>> = _getServerTime

    /**
     * 获取服务器时间的方法
     * 使用协程作用域启动异步任务，更新LiveData状态
     */
    fun getServerTime() {
        // viewModelScope runs on the main thread and is cancelled when the ViewModel is cleared,
        // so setting value directly is allowed; each call starts a separate request.
        viewModelScope.launch {
            _getServerTime.value = NetResult.loading()
            // If safeApiCall returns any other NetResult state, observers keep the loading value.
            safeApiCall { api.getServerTime() }.run {
                if (this is NetResult.Success) _getServerTime.value = NetResult.success(data)
                if (this is NetResult.Failure) _getServerTime.value = NetResult.failure(exception)
            }
        }
    }
}
