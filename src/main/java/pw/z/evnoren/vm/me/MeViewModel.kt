/*
 * Loads the profile screen's counters. refreshData starts one coroutine that runs the inherited
 * user-info fetch, then three count requests, then the inherited coin fetch. Each count request
 * goes through safeApiCall and posts its payload as an Int, or forwards the failure, to its own
 * LiveData. Any other result kind leaves that LiveData unchanged.
 */
package pw.z.evnoren.vm.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.vm.coin.CoinViewModel

class MeViewModel : CoinViewModel() {

    /**
     * The backing fields stay private so only this class can post, and observers read the
     * read-only views below.
     */
    private val _fansResult = MutableLiveData<NetResult<Int>>()
    val fansResult: LiveData<NetResult<Int>> get() = _fansResult

    private val _followResult = MutableLiveData<NetResult<Int>>()
    val followResult: LiveData<NetResult<Int>> get() = _followResult

    private val _visitorResult = MutableLiveData<NetResult<Int>>()
    val visitorResult: LiveData<NetResult<Int>> get() = _visitorResult

    private suspend fun getFansCount() {
        // Setting value instead of postValue relies on viewModelScope.launch running on the main
        // thread by default.
        when (val result = safeApiCall { api.getPassiveAttentionCount() }) {
            is NetResult.Success -> _fansResult.value = NetResult.success(result.data.toInt())
            is NetResult.Failure -> _fansResult.value = NetResult.failure(result.exception)
            else -> {}
        }
    }

    private suspend fun getFollowCount() {
        when (val result = safeApiCall { api.getActiveAttentionCount() }) {
            is NetResult.Success -> _followResult.value = NetResult.success(result.data.toInt())
            is NetResult.Failure -> _followResult.value = NetResult.failure(result.exception)
            else -> {}
        }
    }

    private suspend fun getVisitorCount() {
        when (val result = safeApiCall { api.getFootprintCount() }) {
            is NetResult.Success -> _visitorResult.value = NetResult.success(result.data.toInt())
            is NetResult.Failure -> _visitorResult.value = NetResult.failure(result.exception)
            else -> {}
        }
    }

    fun refreshData() {
        // The calls run one after another, so a slow request delays the ones after it.
        viewModelScope.launch {
            getUserInfo()
            getFansCount()
            getFollowCount()
            getVisitorCount()
            getCoins()
        }
    }

}
