/*
 * Loads accompany skill info and user rights through the API and publishes each request's progress
 * as NetResult values in LiveData. Each fetch method sets loading and then replaces it with
 * success or failure. The notify method pushes a locally changed skill info into the same stream
 * without a request.
 */
package pw.z.evnoren.vm.accompanycenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network.ApiProvider
import app.network.ApiService
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.response.AccompanySkillInfo
import pw.z.evnoren.bean.response.AccompanyUserRights

class AccompanyCenterViewModel : ViewModel() {
    val api: ApiService = ApiProvider.getApiService()

    /**
     * Written by both the fetch and the notify method, so observers see whichever wrote last.
     */
    private val _getAccompanySkillInfo: MutableLiveData<NetResult<AccompanySkillInfo>> = MutableLiveData()
    val liveGetAccompanySkillInfo: LiveData<NetResult<AccompanySkillInfo>> = _getAccompanySkillInfo

    private val _getAccompanyUserRights: MutableLiveData<NetResult<AccompanyUserRights>> = MutableLiveData()
    val liveGetAccompanyUserRights: LiveData<NetResult<AccompanyUserRights>> = _getAccompanyUserRights

    /**
     * 获取陪护技能信息
     */
    fun getAccompanySkillInfo() {
        viewModelScope.launch(getExceptionHandler()) {
            // Loading is set before the call; only a Success or Failure result replaces it
            // afterwards.
            _getAccompanySkillInfo.value = NetResult.loading()
            safeApiCall { api.getAccompanySkillInfo() }.apply {
                if (this is NetResult.Success) {
                    _getAccompanySkillInfo.value = NetResult.success(this.data)
                } else if (this is NetResult.Failure) {
                    _getAccompanySkillInfo.value = NetResult.failure(this.exception)
                }
            }
        }
    }

    /**
     * 获取陪护用户权益
     */
    fun getAccompanyUserRights() {
        viewModelScope.launch(getExceptionHandler()) {
            _getAccompanyUserRights.value = NetResult.loading()
            safeApiCall { api.getAccompanyUserRights() }.apply {
                if (this is NetResult.Success) {
                    _getAccompanyUserRights.value = NetResult.success(this.data)
                } else if (this is NetResult.Failure) {
                    _getAccompanyUserRights.value = NetResult.failure(this.exception)
                }
            }
        }
    }

    /**
     * 手动更新陪护技能信息
     */
    fun notifyAccompanySkillInfoChange(accSkillInfo: AccompanySkillInfo) {
        // Uses LiveData.setValue directly, so this must be called on the main thread.
        _getAccompanySkillInfo.value = NetResult.success(accSkillInfo)
    }
}
