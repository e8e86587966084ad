/*
 * Loads a paged bill history: loadData restarts at page 1 and loadMoreData continues from
 * currentPage, and both map a type code to a coinType/accountType pair before calling
 * getBillDetails. getBillDetails fetches on the IO dispatcher and publishes the result through
 * billDetails and loadState. currentPage is shared state that advances only once a non-empty page
 * has arrived, so a load-more started before the previous fetch finishes requests the same page
 * again.
 */
package pw.z.common.feature.wallet.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import loadstate.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.isDebugMode
import pw.z.common.feature.wallet.bean.response.BillDetailsResponse
import pw.z.common.feature.wallet.net.repository.WalletRepository

class BillViewModel : ViewModel() {
    private val walletRepository by lazy  { WalletRepository() }
    /**
     * Next page to request; loadData resets it to 1 and getBillDetails increments it after each
     * page that has records.
     */
    var currentPage = 1

    private val _billDetails = MutableLiveData<NetResult<BillDetailsResponse>>()
    val billDetails: LiveData<NetResult<BillDetailsResponse>> = _billDetails
    private val _loadState = MutableLiveData<LoadState>(LoadState.Idle)
    val loadState: LiveData<LoadState> = _loadState

    // type selects the coinType / accountType pair passed to getBillDetails
    fun loadData(type: Int = 0,billType:Int = 0,startTime:Long? = null,endTime:Long? = null,isRefresh: Boolean = false){
        currentPage = 1
        _loadState.postValue(if (isRefresh) LoadState.Refreshing else LoadState.LoadingMore)
        // Type 1 gives coin 1/account 1, 2 gives coin 2/account 1, 3 gives coin 1/account 2 and 4
        // gives coin 2/account 2; any other type, including the default 0, fetches nothing and
        // leaves loadState at the value just posted.
        when(type){
            1 -> {
                getBillDetails(billType,currentPage,1, 1,startTime,endTime,isRefresh)
            }
            2 -> {
                getBillDetails(billType,currentPage,2, 1,startTime,endTime,isRefresh)
            }
            3 -> {
                getBillDetails(billType,currentPage,1, 2,startTime,endTime,isRefresh)
            }
            4 -> {
                getBillDetails(billType,currentPage,2, 2,startTime,endTime,isRefresh)
            }
        }
    }

    fun loadMoreData(type: Int = 0,billType:Int = 0,startTime:Long? = null,endTime:Long? = null){
        // currentPage is not reset here, and isRefresh keeps its false default, so the resulting
        // Loaded or Error reports a non-refresh load.
        _loadState.postValue(LoadState.Loading)
        when(type){
            1 -> {
                getBillDetails(billType,currentPage,1, 1,startTime,endTime)
            }
            2 -> {
                getBillDetails(billType,currentPage,2, 1,startTime,endTime)
            }
            3 -> {
                getBillDetails(billType,currentPage,1, 2,startTime,endTime)
            }
            4 -> {
                getBillDetails(billType,currentPage,2, 2,startTime,endTime)
            }
        }

    }

    fun getBillDetails(billType: Int = 0, page: Int = 1, coinType: Int = 1,accountType:Int = 1, startTime: Long? = null, endTime: Long? = null,isRefresh: Boolean = false) {
        if (isDebugMode()) {
            LogUtils.iTag(
                TAG,
                "getBillDetails billType=${billType}, page=${page}, coinType=${coinType}, accountType=${accountType}, startTime=${startTime}, endTime=${endTime}"
            )
        }
        viewModelScope.launch(Dispatchers.IO) {

            // Posted before the request, so observers see loading followed by either success or
            // failure.
            _billDetails.postValue(NetResult.loading())

            try {
                val result = walletRepository.getBillDetails(pageNo = page, billType = billType, coinType = coinType, accountType = accountType, startTime = startTime, endTime = endTime)
                if (result is NetResult.Success){
                    val data = result.data
                    // For example, pages 3 and pageNo 2 give hasMore true, while pageNo 3 gives
                    // false.
                    val hasMore = data.pages.toInt() > data.pageNo.toInt()
                    // Null or empty records leave currentPage unchanged, so the next load-more
                    // asks for the same page.
                    if (data.records?.isNotEmpty() == true) {
                        currentPage++
                    }
                    _billDetails.postValue(NetResult.success(data))
                    _loadState.postValue(LoadState.Loaded(isRefresh,hasMore))
                }
                if (result is NetResult.Failure){
                    _billDetails.postValue(NetResult.failure(result.exception))
                    _loadState.postValue(LoadState.Error(result.exception,isRefresh))
                }

            }catch (e: Exception){
                // Exceptions thrown by the repository call or the page arithmetic are reported the
                // same way as a Failure result, keeping the caller's isRefresh flag.
                _billDetails.postValue(NetResult.failure(e))
                _loadState.postValue(LoadState.Error(e,isRefresh))
            }
        }
    }

    companion object {
        const val TAG = "BillViewModel"
    }

}
