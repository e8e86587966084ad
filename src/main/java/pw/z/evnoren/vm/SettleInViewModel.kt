/*
 * Backs a settle-in application screen. It loads the category fields an applicant fills in,
 * submits a new or edited application, fetches an existing application's detail, queries a status
 * list, and reads a sample image URL from cached categories. Each network method runs in
 * viewModelScope through safeApiCall and posts its outcome to a private MutableLiveData that is
 * exposed read-only. Three of the methods post loading before the call, so observers see loading
 * and then success or failure.
 */
package pw.z.evnoren.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onSuccess
import pw.z.evnoren.bean.request.SettledApplyRequest
import pw.z.evnoren.bean.response.CategoryFilterItem
import pw.z.evnoren.bean.response.CategoryItem
import pw.z.evnoren.bean.response.SettlementStatusBean

class SettleInViewModel : ViewModel() {

    val api = ApiProvider.getApiService()

    private val _categoryInfo = MutableLiveData<NetResult<List<CategoryFilterItem>>>()
    val categoryInfo: LiveData<NetResult<List<CategoryFilterItem>>> = _categoryInfo

    private val _settleResponse = MutableLiveData<NetResult<Boolean>>()
    val settleResponse: LiveData<NetResult<Boolean>> = _settleResponse

    private val _settledApplyData = MutableLiveData<NetResult<SettledApplyRequest>>()
    val settledApplyData: LiveData<NetResult<SettledApplyRequest>> = _settledApplyData

    private val _gameSampleImageUrl = MutableLiveData<String>()
    val gameSampleImageUrl: LiveData<String> = _gameSampleImageUrl

    private var _settlementStatus = MutableLiveData<NetResult<List<SettlementStatusBean>?>>()
    val settlementStatus: LiveData<NetResult<List<SettlementStatusBean>?>> = _settlementStatus

    /**
     * Overwrites the last posted status with a success holding null, so observers of
     * settlementStatus must treat a null list as a valid, empty outcome.
     */
    fun consumptionQueryAccompanyResponse(){
        _settlementStatus.value = NetResult.success(null)
    }

    /**
     * Posts no loading state, so observers only ever receive success or failure here.
     */
    fun getPersonApplyDetail(applyId: String) {
        viewModelScope.launch {
            safeApiCall { api.getPersonApplyDetail(applyId) }.onSuccess {
                _settledApplyData.value = NetResult.success(it)
            }.onFailure {
                _settledApplyData.value = NetResult.failure(it)
            }
        }
    }

    /**
     * Despite the name, the result lands in the settlementStatus stream, not in a separate type
     * stream.
     */
    fun queryAccompanyType(id: String) {
        viewModelScope.launch {
            _settlementStatus.value = NetResult.loading()
            safeApiCall { api.getAccompanyTypes(id) }.onSuccess {
                _settlementStatus.value = NetResult.success(it)
            }.onFailure {
                _settlementStatus.value = NetResult.failure(it)
            }
        }
    }

    fun settledApply(data: SettledApplyRequest, isEdit: Boolean) {
        viewModelScope.launch {
            _settleResponse.value = NetResult.loading()
            // isEdit chooses the endpoint. The response body is ignored, and any success is
            // reported as true.
            safeApiCall { if (isEdit) api.modifySettledApply(data) else api.applySettled(data) }.onSuccess {
                _settleResponse.value = NetResult.success(true)
            }.onFailure {
                _settleResponse.value = NetResult.failure(it)
            }
        }
    }

    fun getCategoryInfo(categoryId: String) {
        viewModelScope.launch {
            _categoryInfo.value = NetResult.loading()
            safeApiCall { api.getCategoryFieldsForApply(categoryId) }.onSuccess {
                // Only keep fields that offer at least one option
                val data = mutableListOf<CategoryFilterItem>()
                // For example, three fields where one has an empty dict posts a list of two.
                for (item in it) {
                    if (item.dict.isNotEmpty())
                        data.add(item)
                }
                _categoryInfo.value = NetResult.success(data)
            }.onFailure {
                _categoryInfo.value = NetResult.failure(it)
            }
        }
    }

    fun getGameSampleImageUrl(categoryId: String) {
        // When nothing is cached, the "[]" default parses to an empty list. A null parse result is
        // also treated as empty below.
        val result = GsonUtils.fromJson<List<CategoryItem>>(
            MMKV.defaultMMKV().getString("key_all_categories", "[]"),
            object : TypeToken<List<CategoryItem>>() {}.type)
        (result ?: mutableListOf()).forEach {
            // There is no early exit, so if several categories match, the last non-null URL wins.
            // If none match, the previous value stays.
            if (it.id == categoryId) it.sampleImageUrl?.let { url -> _gameSampleImageUrl.value = url }
        }
    }
}
