/*
 * Runs three label-related server requests and publishes each one's progress and outcome through
 * its own LiveData, which observers read through read-only views. Each public method starts a
 * coroutine in the ViewModel's scope and first posts a loading state. It then runs the request
 * inside safeApiCall and re-posts a Success as success and a Failure as failure. The methods share
 * no state besides the api instance, so they can be called in any order or overlap.
 */
package pw.z.evnoren.vm.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import app.network.ApiService
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.bean.request.ChangeUserRequest
import pw.z.evnoren.bean.request.SelectLabelsRequest
import pw.z.evnoren.bean.response.LabelListItem

class LabelViewMode : ViewModel() {

    /**
     * Obtained once per ViewModel instance and reused by all three requests.
     */
    val api: ApiService = ApiProvider.getApiService()

    /**
     * Only this class writes to the mutable holders; observers get the LiveData views declared
     * beside them.
     */
    private val _getLabelListResult = MutableLiveData<NetResult<List<LabelListItem>>>()
    val liveGetLabelListResult: LiveData<NetResult<List<LabelListItem>>> = _getLabelListResult

    private val _changeInterestLabelResult = MutableLiveData<NetResult<Pair<String, Any>>>()
    val liveChangeInterestLabelResult: LiveData<NetResult<Pair<String, Any>>> =
        _changeInterestLabelResult

    private val _selectLabelsResult = MutableLiveData<NetResult<Any>>()
    val liveSelectLabelsResult: LiveData<NetResult<Any>> = _selectLabelsResult

    fun getLabelList() {
        // The coroutine is cancelled when the ViewModel is cleared, and setting value directly
        // works because viewModelScope runs on the main dispatcher.
        viewModelScope.launch(getExceptionHandler()) {
            _getLabelListResult.value = NetResult.loading()
            val result = safeApiCall {
                api.getLabelList()
            }
            // Only Success and Failure are mapped, so any other result leaves loading as the last
            // posted value.
            if (result is NetResult.Success) {
                _getLabelListResult.value = NetResult.success(result.data)
            }
            if (result is NetResult.Failure) {
                _getLabelListResult.value = NetResult.failure(result.exception)
            }
        }
    }

    fun selectLabels(labelIds: List<String>) {
        viewModelScope.launch(getExceptionHandler()) {
            _selectLabelsResult.value = NetResult.loading()
            val result = safeApiCall {
                // The ids go into the request unchanged, with no check for an empty list or
                // duplicates.
                api.selectUserLabels(SelectLabelsRequest(labelIds))
            }
            if (result is NetResult.Success) {
                _selectLabelsResult.value = NetResult.success(result.data)
            }
            if (result is NetResult.Failure) {
                _selectLabelsResult.value = NetResult.failure(result.exception)
            }
        }
    }

    fun userInterestLabelModify(interestLabel: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _changeInterestLabelResult.value = NetResult.loading()
            val result = safeApiCall {
                val requestBean = ChangeUserRequest(
                    value = interestLabel,
                )
                api.modifyInterestLabels(requestBean)
            }
            if (result is NetResult.Success) {
                // The label that was sent is paired with the response data, so an observer can
                // tell which label the success refers to.
                _changeInterestLabelResult.value = NetResult.success(Pair(interestLabel, result.data))
            }
            if (result is NetResult.Failure) {
                _changeInterestLabelResult.value = NetResult.failure(result.exception)
            }
        }
    }
}
