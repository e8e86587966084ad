/*
 * Loads the person categories of a given user for the accompany profile and exposes them as
 * LiveData. Each call to getPersonCategoryList launches a coroutine that posts a loading state and
 * then turns the safeApiCall result into a success or failure.
 */
package pw.z.evnoren.vm.accompanydetail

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
import pw.z.imchat.bean.PersonCategoryItem

/**
 * @description : 陪玩信息VM
 */
class ProfileAccompanyViewModel : ViewModel() {
    val api: ApiService = ApiProvider.getApiService()

    private val _personCategorys = MutableLiveData<NetResult<List<PersonCategoryItem>>>()
    val livePersonCategorys: LiveData<NetResult<List<PersonCategoryItem>>> = _personCategorys

    fun getPersonCategoryList(userId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _personCategorys.postValue(NetResult.loading())
            val result = safeApiCall {
                api.getPersonCategories(userId = userId)
            }
            // Observers see loading first, then a success or failure built from the result; a
            // result of any other kind posts nothing further.
            if (result is NetResult.Success) {
                _personCategorys.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _personCategorys.postValue(NetResult.failure(result.exception))
            }
        }
    }
}
