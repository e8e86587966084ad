/*
 * Gives the message-settings screen two LiveData streams, one for loading the settings and one for
 * saving them. Each call launches in viewModelScope with getExceptionHandler, posts loading, then
 * maps the repository's NetResult onto its stream. A successful save posts nothing to the save
 * stream; it calls getMessageSetting again, so the fresh settings arrive on the query stream.
 */
package pw.z.evnoren.feature.settings.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.z.evnoren.bean.response.MessageSettingResponse
import pw.z.evnoren.feature.settings.net.repository.MessageSettingRepository

class MessageSettingVM : ViewModel() {

    /**
     * Created on first use and kept for the life of this view model.
     */
    private val messageSettingRepository by lazy { MessageSettingRepository() }

    // 查询消息设置
    private val _messageSettingLiveData = MutableLiveData<NetResult<MessageSettingResponse>>()
    val messageSettingLiveData: LiveData<NetResult<MessageSettingResponse>> = _messageSettingLiveData

    fun getMessageSetting() {
        viewModelScope.launch(getExceptionHandler()) {
            // postValue hands values to the main thread, and if loading and the result are both
            // posted before it runs, observers may only see the result.
            _messageSettingLiveData.postValue(NetResult.loading())
            val result = messageSettingRepository.getMessageSetting()
            // A result that is neither Success nor Failure posts nothing, so the stream stays at
            // loading.
            if (result is NetResult.Success) {
                _messageSettingLiveData.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _messageSettingLiveData.postValue(NetResult.failure(result.exception))
            }
        }
    }

    // 修改消息设置
    private val _modifyMessageSettingLiveData = MutableLiveData<NetResult<Boolean>>()
    val modifyMessageSettingLiveData: LiveData<NetResult<Boolean>> =
        _modifyMessageSettingLiveData

    /**
     * The optional failure callback runs only for a Failure result, after the failure has been
     * posted.
     */
    fun modifyMessageSetting(
        messageSettingResponse: MessageSettingResponse,
        failure: (() -> Unit)? = null
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            _modifyMessageSettingLiveData.postValue(NetResult.loading())
            // Copies the id and all five flags from the given settings object, so the request
            // always sends the full settings state.
            val result = messageSettingRepository.modifyMessageSetting(
                messageSettingResponse.id,
                systemNotificationEnabled = messageSettingResponse.systemNotificationEnabled,
                privateChatNotificationEnabled = messageSettingResponse.privateChatNotificationEnabled,
                groupInteractionNotificationEnabled = messageSettingResponse.groupInteractionNotificationEnabled,
                orderNotificationEnabled = messageSettingResponse.orderNotificationEnabled,
                orderStatusChangeNotificationEnabled = messageSettingResponse.orderStatusChangeNotificationEnabled
            )

            // On success the save stream is left at loading; observers learn of success only
            // through the reloaded query stream.
            if(result is NetResult.Success){
                // 修改成功后重新拉取设置
                getMessageSetting()
            }
            if(result is NetResult.Failure){
                _modifyMessageSettingLiveData.postValue(NetResult.failure(result.exception))
                // Runs inside the coroutine, on viewModelScope's main dispatcher, after postValue
                // has queued the failure but possibly before observers receive it.
                failure?.invoke()
            }

        }
    }

}
