/*
 * Backs a withdrawal screen with three separate request flows: paged withdrawal records, a fee
 * preview for an amount, and the withdrawal submission. Each flow runs in viewModelScope, first
 * posts a loading result to its own LiveData, then posts the repository's Success or Failure.
 * Paging is driven by currentPageNo, which getWithdrawPage reads and advances, and by loadState,
 * which tells the list whether it is refreshing, loading more, finished or failed.
 */
package pw.z.common.feature.wallet.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import loadstate.LoadState
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.z.baselibrary.bean.NetResult
import pw.z.common.feature.wallet.bean.response.WithdrawCalculationResponse
import pw.z.common.feature.wallet.bean.response.WithdrawDetailsResponse
import pw.z.common.feature.wallet.net.repository.WalletRepository

class WithdrawVM : ViewModel() {
    /**
     * Created on first use and shared by all three request flows.
     */
    private val walletRepository by lazy { WalletRepository() }

    private val _withdrawPageLiveData = MutableLiveData<NetResult<WithdrawDetailsResponse>>()
    val withdrawPageLiveData: LiveData<NetResult<WithdrawDetailsResponse>> = _withdrawPageLiveData

    private val _loadState = MutableLiveData<LoadState>()
    val loadState: LiveData<LoadState> = _loadState

    private val _withdrawCalculationLiveData = MutableLiveData<NetResult<WithdrawCalculationResponse>>()
    val withdrawCalculationLiveData: LiveData<NetResult<WithdrawCalculationResponse>> = _withdrawCalculationLiveData

    private val _withdrawResponse = MutableLiveData<NetResult<Any>>()
    val liveWithdrawResponse: LiveData<NetResult<Any>> = _withdrawResponse

    /**
     * Next page to request. It advances only after a successful page that returned records, so a
     * failed or empty load asks for the same page again.
     */
    var currentPageNo = 1

    /**
     * isReset默认true 一般是每次进页面去查询数据都是true
     * isReset为false 是点击分页加载更多时的数据
     */

    fun getWithdrawPage(coinType: Int? = null, isRefresh: Boolean = true, isReset: Boolean = true) {
        if (isReset) {
            currentPageNo = 1//每次为第一页数据
        }
        // Posted before the coroutine starts, so the list shows its spinner at once. The isRefresh
        // flag is carried into Loaded or Error to say which spinner to stop.
        _loadState.postValue(
            if (isRefresh) {
                LoadState.Refreshing
            } else {
                LoadState.LoadingMore
            }
        )
        viewModelScope.launch(getExceptionHandler()) {
            _withdrawPageLiveData.postValue(NetResult.loading())
            val result = walletRepository.getWithdrawPage(
                pageNo = currentPageNo,
                coinType = coinType
            )
            if (result is NetResult.Success) {
                val withdrawDetailsResponse = result.data
                // True while the server reports pages beyond the one returned. For example, pages
                // 3 and pageNo 2 gives true, while pages 2 and pageNo 2 gives false.
                val hasMoreWithdraw = withdrawDetailsResponse.pages > withdrawDetailsResponse.pageNo
                if (!withdrawDetailsResponse.records.isNullOrEmpty()) {
                    currentPageNo++
                }
                _loadState.postValue(LoadState.Loaded(isRefresh, hasMoreWithdraw))
                _withdrawPageLiveData.postValue(NetResult.Success(withdrawDetailsResponse))
            }
            if (result is NetResult.Failure) {
                _loadState.postValue(LoadState.Error(result.exception, isRefresh))
                _withdrawPageLiveData.postValue(NetResult.Failure(result.exception))
            }
        }
    }

    /**
     * Keeps the current page number and reports LoadingMore, so the request fetches the page after
     * the last one that had records.
     */
    fun loadMoreWithdrawPage(coinType: Int? = null) {
        getWithdrawPage(coinType, isRefresh = false, isReset = false)
    }

    /**
     * The amount and coin type go straight to the repository, and any previous result is replaced
     * by loading first.
     */
    fun tryCalculation(withdrawCoins: Double, coinType: Int) {
        viewModelScope.launch(getExceptionHandler()) {
            _withdrawCalculationLiveData.postValue(NetResult.loading())
            val result =
                walletRepository.tryCalculation(withdrawCoins = withdrawCoins, coinType = coinType)
            if (result is NetResult.Success) {
                _withdrawCalculationLiveData.postValue(NetResult.Success(result.data))
            }
            if (result is NetResult.Failure) {
                _withdrawCalculationLiveData.postValue(NetResult.Failure(result.exception))
            }
        }
    }

    /**
     * Follows the same loading-then-result pattern as tryCalculation, passing code along with the
     * amount and coin type.
     */
    fun withdraw(withdrawCoins: Double, coinType: Int, code: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _withdrawResponse.postValue(NetResult.loading())
            val result = walletRepository.withdraw(withdrawCoins, coinType, code)
            if (result is NetResult.Success) {
                _withdrawResponse.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _withdrawResponse.postValue(NetResult.failure(result.exception))
            }
        }
    }
}
