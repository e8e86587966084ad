/*
 * Drives an accept-orders settings screen by sending category settings and price changes to the
 * backend and reporting each outcome through its own LiveData. Every public method follows the
 * same path: it launches a coroutine in viewModelScope with the shared exception handler, posts a
 * loading state, runs the ApiService call inside safeApiCall, then posts success or failure to the
 * matching private MutableLiveData. Observers get only read-only LiveData views, so this class
 * alone writes the state. The methods do not depend on each other and need no call order.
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
import pw.z.evnoren.bean.AccompanyPriceModify
import pw.z.evnoren.bean.request.AccompanyPriceListModifyRequest
import pw.z.evnoren.bean.request.CategoryReceiveStatusSettingRequest
import pw.z.evnoren.bean.request.VoiceIntroducedSettingRequest
import pw.z.evnoren.bean.response.PriceListQueryMapResponse
import pw.z.imchat.bean.UpLoadResult

class AcceptOrdersSettingViewModel : ViewModel() {
    /**
     * Fetched once at construction and shared by all five request methods.
     */
    val api: ApiService = ApiProvider.getApiService()

    /**
     * Carries the uploaded audio together with the server response, so the observer can tell which
     * upload the answer belongs to.
     */
    private val _voiceIntroducedSetting = MutableLiveData<NetResult<Pair<UpLoadResult, Any?>>>()
    /**
     * The cast hands out a read-only view; only this class can post to the backing field.
     */
    val liveVoiceIntroducedSetting = _voiceIntroducedSetting as LiveData<NetResult<Pair<UpLoadResult, Any?>>>

    private val _introducedSetting =
        MutableLiveData<NetResult<Pair<String, Any?>>>()
    val liveIntroducedSetting = _introducedSetting as LiveData<NetResult<Pair<String, Any?>>>

    private val _modifyAccompanyPriceList =
        MutableLiveData<NetResult<AccompanyPriceModify>>()
    val liveModifyAccompanyPriceList = _modifyAccompanyPriceList as LiveData<NetResult<AccompanyPriceModify>>

    private val _getPriceListQueryMap =
        MutableLiveData<NetResult<PriceListQueryMapResponse>>()
    val liveGetPriceListQueryMap = _getPriceListQueryMap as LiveData<NetResult<PriceListQueryMapResponse>>

    private val _accompanyStandardReceiveStatusSetting =
        MutableLiveData<NetResult<Boolean>>()
    /**
     * Holds the Boolean taken straight from the setStandardReceiveStatus response data.
     */
    val liveAccompanyStandardReceiveStatusSetting = _accompanyStandardReceiveStatusSetting as LiveData<NetResult<Boolean>>

    fun accompanyStandardReceiveStatusSetting(
        categoryId : String?,
        receiveStatus : Int,
        accompanyStandard : String
    ) {
        // The coroutine is cancelled with the ViewModel; exceptions that escape safeApiCall go to
        // the handler from getExceptionHandler.
        viewModelScope.launch(getExceptionHandler()) {
            // postValue can be called from any thread, but if loading and the result are posted
            // before the main thread runs, observers may see only the later value, because
            // LiveData keeps just the latest pending post.
            _accompanyStandardReceiveStatusSetting.postValue(NetResult.loading())
            val result = safeApiCall {
                // categoryId may be null and is passed into the request unchanged.
                api.setStandardReceiveStatus(CategoryReceiveStatusSettingRequest(categoryId, receiveStatus, accompanyStandard))
            }
            // Only Success and Failure are forwarded; any other result type leaves loading as the
            // last posted value.
            if (result is NetResult.Success) {
                //发送Success livedata 更新
                _accompanyStandardReceiveStatusSetting.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _accompanyStandardReceiveStatusSetting.postValue(NetResult.failure(result.exception))
            }
        }
    }

    /**
     * 获取陪伴类目价格列表
     * @param categoryId
     */
    fun getAccompanyPriceListQuery(
        categoryId : String
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            _getPriceListQueryMap.postValue(NetResult.loading())
            val result = safeApiCall {
                api.getPriceListByCategory(categoryId)
            }
            if (result is NetResult.Success) {
                //发送Success livedata 更新
                _getPriceListQueryMap.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _getPriceListQueryMap.postValue(NetResult.failure(result.exception))
            }
        }
    }

    /**
     * 陪玩类目服务介绍设置
     */
    fun introducedSetting(categoryId: String, introduced: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _introducedSetting.postValue(NetResult.loading())
            val result = safeApiCall {
                // Same endpoint and request type as voiceIntroducedSetting; here only the
                // introduction text is given, and the audio fields are left out.
                api.setVoiceIntroduction(VoiceIntroducedSettingRequest(categoryId, introduction = introduced))
            }
            if (result is NetResult.Success) {
                //发送Success livedata 更新
                _introducedSetting.postValue(NetResult.success(Pair(introduced, result.data)))
            }
            if (result is NetResult.Failure) {
                _introducedSetting.postValue(NetResult.failure(result.exception))
            }
        }
    }

    /**
     * 陪玩类目修改陪伴价格
     */
    fun modifyAccompanyPriceListQuery(accompanyPriceModify: AccompanyPriceModify) {
        viewModelScope.launch(getExceptionHandler()) {
            _modifyAccompanyPriceList.postValue(NetResult.loading())
            val result = safeApiCall {
                // The request is built from the id and price of the caller's object.
                api.modifyAccompanyPriceList(AccompanyPriceListModifyRequest(id = accompanyPriceModify.id, accompanyPriceModify.price))
            }
            if (result is NetResult.Success) {
                //发送Success livedata 更新
                accompanyPriceModify.result = result.data
                _modifyAccompanyPriceList.postValue(NetResult.success(accompanyPriceModify))
            }
            if (result is NetResult.Failure) {
                _modifyAccompanyPriceList.postValue(NetResult.failure(result.exception))
            }
        }
    }

    /**
     * 陪玩类目设置语音设置
     */
    fun voiceIntroducedSetting(upLoadResult : UpLoadResult, categoryId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _voiceIntroducedSetting.postValue(NetResult.loading())
            val result = safeApiCall {
                // Sends the uploaded file's cosPath and audioDuration instead of introduction
                // text.
                api.setVoiceIntroduction(VoiceIntroducedSettingRequest(categoryId,
                    url = upLoadResult.cosPath,
                    audioDuration = upLoadResult.audioDuration))
            }
            if (result is NetResult.Success) {
                //发送Success livedata 更新
                _voiceIntroducedSetting.postValue(NetResult.success(Pair(upLoadResult, result.data)))
            }
            if (result is NetResult.Failure) {
                _voiceIntroducedSetting.postValue(NetResult.failure(result.exception))
            }
        }
    }
}
