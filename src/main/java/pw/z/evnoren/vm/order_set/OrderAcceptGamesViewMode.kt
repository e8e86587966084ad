/*
 * Keeps the state of an order-accepting settings screen in three LiveData streams, and each stream
 * is written by just one method. Each method launches a coroutine in viewModelScope, posts a
 * loading state, runs one ApiService call through safeApiCall, then posts success or failure. The
 * two setting methods store the server reply in the change object they were given and post that
 * same object back. This lets observers match a reply to the switch that was toggled. The methods
 * share only the api instance and can be called in any order.
 */
package pw.z.evnoren.vm.order_set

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
import pw.z.evnoren.bean.AcceptSwitchChange
import pw.z.evnoren.bean.GlobalSwitchChange
import pw.z.evnoren.bean.request.CategoryReceiveStatusSettingRequest
import pw.z.evnoren.bean.request.GlobalReceiveStatusSettingRequest
import pw.z.imchat.bean.PersonCategoryItem

class OrderAcceptGamesViewMode : ViewModel() {
    /**
     * Obtained once when the view model is created and used by all three calls.
     */
    val api: ApiService = ApiProvider.getApiService()
    private val _personCategorys = MutableLiveData<NetResult<List<PersonCategoryItem>>>()
    val livePersonCategorys: LiveData<NetResult<List<PersonCategoryItem>>> = _personCategorys
    private val _globalReceiveStatusSetting = MutableLiveData<NetResult<GlobalSwitchChange>>()
    val liveGlobalReceiveStatusSetting: LiveData<NetResult<GlobalSwitchChange>> =
        _globalReceiveStatusSetting
    private val _categoryReceiveStatusSetting = MutableLiveData<NetResult<AcceptSwitchChange>>()
    val liveCategoryReceiveStatusSetting: LiveData<NetResult<AcceptSwitchChange>> =
        _categoryReceiveStatusSetting

    fun categoryReceiveStatusSetting(acceptSwitchChange: AcceptSwitchChange) {
        viewModelScope.launch(getExceptionHandler()) {
            _categoryReceiveStatusSetting.postValue(NetResult.loading())
            // A Loading result from safeApiCall posts nothing, so the stream stays at the loading
            // state posted just before.
            when (val result = safeApiCall {
                api.setCategoryReceiveStatus(
                    CategoryReceiveStatusSettingRequest(
                        acceptSwitchChange.categoryId,
                        acceptSwitchChange.switchFlag
                    )
                )
            }) {
                is NetResult.Success -> {
                    // The caller's own object is changed in place, and posting it back lets
                    // observers read categoryId, switchFlag and the server's reply together.
                    acceptSwitchChange.result = result.data
                    this@OrderAcceptGamesViewMode._categoryReceiveStatusSetting.postValue(NetResult.success(acceptSwitchChange))
                }

                is NetResult.Loading -> Unit

                is NetResult.Failure ->
                    this@OrderAcceptGamesViewMode._categoryReceiveStatusSetting.postValue(
                        NetResult.failure(
                            result.exception
                        )
                    )
            }
        }
    }

    /**
     * Loads the list returned by getGlobalReceiveSettings into livePersonCategorys.
     */
    fun getGlobalReceiveSettingQuery() {
        viewModelScope.launch(getExceptionHandler()) {
            // postValue delivers on the main thread, so if the result is posted before that
            // dispatch runs, observers see only the result and never this loading state.
            _personCategorys.postValue(NetResult.loading())
            when (val result = safeApiCall {
                api.getGlobalReceiveSettings()
            }) {
                is NetResult.Success ->
                    this@OrderAcceptGamesViewMode._personCategorys.postValue(
                        NetResult.success(
                            result.data
                        )
                    )

                is NetResult.Loading -> Unit

                is NetResult.Failure ->
                    this@OrderAcceptGamesViewMode._personCategorys.postValue(
                        NetResult.failure(
                            result.exception
                        )
                    )
            }
        }
    }

    fun globalReceiveStatusSetting(globalSwitchChange: GlobalSwitchChange) {
        viewModelScope.launch(getExceptionHandler()) {
            // Each call launches its own coroutine, so rapid toggles can post results to this one
            // stream in the order the requests finish, not the order they were made.
            _globalReceiveStatusSetting.postValue(NetResult.loading())
            when (val result = safeApiCall {
                api.setGlobalReceiveStatus(
                    GlobalReceiveStatusSettingRequest(
                        globalSwitchChange.switchFlag
                    )
                )
            }) {
                is NetResult.Success -> {
                    // Only the Success path fills result; on failure the object passed in is left
                    // unchanged and is not posted.
                    globalSwitchChange.result = result.data
                    this@OrderAcceptGamesViewMode._globalReceiveStatusSetting.postValue(
                        NetResult.success(
                            globalSwitchChange
                        )
                    )
                }

                is NetResult.Loading -> Unit

                is NetResult.Failure ->
                    this@OrderAcceptGamesViewMode._globalReceiveStatusSetting.postValue(
                        NetResult.failure(
                            result.exception
                        )
                    )
            }
        }
    }
}
