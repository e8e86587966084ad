/*
 * Loads the subject list and submits new posts through the shared API service. It publishes each
 * request's progress as NetResult values on two LiveData streams that the UI observes: first
 * loading, then success or failure. Each call runs in a viewModelScope coroutine with a shared
 * exception handler, so the work stops when the ViewModel is cleared.
 */
package pw.z.evnoren.vm.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.CreatePostRequest
import pw.z.evnoren.bean.response.PostListResponse
import pw.z.evnoren.bean.response.SubjectItem
import app.network.ApiProvider
import app.network.ApiService

class PostCreateViewModel : ViewModel() {

    val api: ApiService = ApiProvider.getApiService()

    private val _subjectList = MutableLiveData<NetResult<List<SubjectItem>>>()
    val liveSubjectList: LiveData<NetResult<List<SubjectItem>>> = _subjectList

    private val _createPost = MutableLiveData<NetResult<PostListResponse.PostRecord>>()
    val liveCreatePost: LiveData<NetResult<PostListResponse.PostRecord>> = _createPost

    fun createPost(request: CreatePostRequest) {
        viewModelScope.launch(getExceptionHandler()) {
            // Loading is posted before the request so observers can show progress. postValue
            // delivers only the latest pending value, so a fast reply may replace it before
            // observers see it.
            _createPost.postValue(NetResult.loading())
            val result = safeApiCall { api.createPost(request) }
            // Only Success and Failure are republished. A result of any other kind leaves loading
            // as the last value.
            if (result is NetResult.Success) {
                _createPost.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _createPost.postValue(NetResult.failure(result.exception))
            }
        }
    }

    fun getSubjectList() {
        viewModelScope.launch(getExceptionHandler()) {
            _subjectList.postValue(NetResult.loading())
            // This follows the same loading, then success-or-failure sequence as createPost, but
            // on the subject list stream.
            val result = safeApiCall { api.getSubjects() }
            if (result is NetResult.Success) {
                _subjectList.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _subjectList.postValue(NetResult.failure(result.exception))
            }
        }
    }
}
