/*
 * Fetches default avatars and nicknames from the API, keeps them in memory, and publishes random
 * picks through LiveData. It also submits a profile change. Each request posts loading, then
 * success or failure, into a private MutableLiveData that observers read through its public
 * LiveData. After the first non-empty fetch, later refreshes pick from the cached list with no
 * request and no loading state.
 */
package pw.z.evnoren.vm.login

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
import pw.z.evnoren.bean.request.UserModifyRequest
import pw.z.evnoren.bean.response.UserDefault

class UserDefaultViewModel : ViewModel() {
  val api: ApiService = ApiProvider.getApiService()

  var selectDefaultUrl: String? = null
  var selectPath: String? = null

  // Returns the part of the URL after the first "com/", or "" if it has none
  fun getDefaultUrlCosPath(url: String): String {
    val startIndex = url.indexOf("com/")
    if (startIndex != -1) {
      val endIndex = startIndex + "com/".length
      return url.substring(endIndex)
    }
    return ""
  }

  fun modifyUserInfo(avatar:String,name: String){
    viewModelScope.launch(getExceptionHandler()) {
      // postValue is used so the results can be posted from whatever thread the coroutine resumes
      // on.
      _userModify.postValue(NetResult.loading())
      val safeApiCall = safeApiCall { api.modifyUser(UserModifyRequest(avatar,name)) }
      // Only Success and Failure post a final value; any other result leaves loading as the last
      // value.
      if (safeApiCall is NetResult.Success) {
        _userModify.postValue(NetResult.success(safeApiCall.data))
      }
      if (safeApiCall is NetResult.Failure) {
        _userModify.postValue(NetResult.failure(safeApiCall.exception))
      }
    }
  }

  private val userDefaultAvatars: ArrayList<UserDefault> = arrayListOf<UserDefault>()
  private val _randomUserDefaultAvatar = MutableLiveData<NetResult<List<UserDefault>>>()
  val liveRandomUserDefaultAvatar: LiveData<NetResult<List<UserDefault>>> =
    _randomUserDefaultAvatar

  fun refreshAvatar() {
    if (userDefaultAvatars.isNotEmpty()) {
      // take(4) returns fewer items when the cache holds fewer than four.
      val defaultUrls = userDefaultAvatars.shuffled().take(4)
      _randomUserDefaultAvatar.postValue(NetResult.success(defaultUrls))
      return
    }
    viewModelScope.launch(getExceptionHandler()) {
      _randomUserDefaultAvatar.postValue(NetResult.loading())
      val safeApiCall = safeApiCall { api.getDefaultAvatars() }
      if (safeApiCall is NetResult.Success) {
        val data = safeApiCall.data
        // An empty response leaves the cache empty, so it posts an empty success and the next
        // refresh fetches again.
        userDefaultAvatars.addAll(data)
        val defaultUrls = userDefaultAvatars.shuffled().take(4)
        _randomUserDefaultAvatar.postValue(NetResult.success(defaultUrls))
      }
      if (safeApiCall is NetResult.Failure) {
        _randomUserDefaultAvatar.postValue(NetResult.failure(safeApiCall.exception))
      }
    }
  }

  private val userDefaultNicknames: ArrayList<UserDefault> = arrayListOf<UserDefault>()
  private val _randomUserDefaultNickname = MutableLiveData<NetResult<UserDefault>>()
  val liveRandomUserDefaultNickname: LiveData<NetResult<UserDefault>> =
    _randomUserDefaultNickname

  fun refreshNickname() {
    if (userDefaultNicknames.isNotEmpty()) {
      val defaultUrl = userDefaultNicknames.random()
      _randomUserDefaultNickname.postValue(NetResult.success(defaultUrl))
      return
    }
    viewModelScope.launch(getExceptionHandler()) {
      _randomUserDefaultNickname.postValue(NetResult.loading())
      val safeApiCall = safeApiCall { api.getDefaultNicknames() }
      if (safeApiCall is NetResult.Success) {
        val data = safeApiCall.data
        userDefaultNicknames.addAll(data)
        // If the server returned no nicknames, random() throws NoSuchElementException here instead
        // of posting a result.
        val defaultUrl = userDefaultNicknames.random()
        _randomUserDefaultNickname.postValue(NetResult.success(defaultUrl))
      }
      if (safeApiCall is NetResult.Failure) {
        _randomUserDefaultNickname.postValue(NetResult.failure(safeApiCall.exception))
      }
    }
  }

  /**
   * Declared below modifyUserInfo, but property initialisers run at construction, so it exists
   * before any method call.
   */
  private val _userModify = MutableLiveData<NetResult<Any>>()
  val liveUserModify: LiveData<NetResult<Any>> =
    _userModify

}
