/*
 * Sends each personal-profile edit to the server and reports its progress through one LiveData per
 * field. Every modify method takes the same path: it launches in viewModelScope, publishes a
 * loading result, wraps a single api call in safeApiCall with a ChangeUserRequest, then turns a
 * Success or Failure into that field's result. Avatar, cover, sex, hometown, constellation and
 * birthday successes pair the submitted value with the response data, while nickname, interest
 * label and introduction successes carry only the response data. The fields share no state, so
 * edits to different fields run independently, and repeated calls for one field each write to the
 * same LiveData in whatever order they finish.
 */
package pw.z.evnoren.vm.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.ChangeUserRequest
import pw.z.evnoren.vm.coin.CoinViewModel
import pw.z.imchat.bean.UpLoadResult

/**
 * Des：个人信息viewmode 基于 ViewModel
 */
class PersonInfoViewMode : CoinViewModel() {
    /**
     * Success pairs the upload result that was sent with the server's response, so an observer can
     * show the new avatar from its own upload data.
     */
    private val _changeAvatarResult = MutableLiveData<NetResult<Pair<UpLoadResult, Any>>>()
    val liveChangeAvatarResult: LiveData<NetResult<Pair<UpLoadResult, Any>>> = _changeAvatarResult

    /**
     * Sends only cosPath from the upload result to the server; the whole upLoadResult is kept for
     * the success value.
     */
    fun userAvatarModify(upLoadResult: UpLoadResult) {
        // viewModelScope runs on the main dispatcher, which is why the LiveData values below can
        // be assigned directly instead of posted.
        viewModelScope.launch(getExceptionHandler()) {
            // Loading is set before the request, so observers always see loading first, then a
            // success or failure from the same call.
            _changeAvatarResult.value = NetResult.loading()
            val result = safeApiCall { api.modifyAvatar(ChangeUserRequest(upLoadResult.cosPath)) }
            // Only Success and Failure are published; any other result adds no new value after
            // loading.
            when (result) {
                is NetResult.Success -> _changeAvatarResult.value = NetResult.success(upLoadResult to result.data)
                is NetResult.Failure -> _changeAvatarResult.value = NetResult.failure(result.exception)
                else -> {}
            }

        }
    }

    /**
     * Success carries only the server data, without the name that was sent.
     */
    private val _changeNameResult = MutableLiveData<NetResult<Any>>()
    val liveChangeNameResult: LiveData<NetResult<Any>> = _changeNameResult

    fun userNickNameModify(name: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _changeNameResult.value = NetResult.loading()
            val result = safeApiCall { api.modifyNickname(ChangeUserRequest(name)) }
            when (result) {
                is NetResult.Success -> _changeNameResult.value = NetResult.success(result.data)
                is NetResult.Failure -> _changeNameResult.value = NetResult.failure(result.exception)
                else -> {}
            }
        }
    }

    /**
     * The first element of a success is the code passed in; for example, userSexModify("1") ending
     * in Success gives Pair("1", data).
     */
    private val _changeSexResult = MutableLiveData<NetResult<Pair<String, Any>>>()
    val liveChangeSexResult: LiveData<NetResult<Pair<String, Any>>> = _changeSexResult

    /**
     * The code string is sent unchanged inside ChangeUserRequest and also echoed back in the
     * success pair.
     */
    fun userSexModify(code: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _changeSexResult.value = NetResult.loading()
            val result = safeApiCall { api.modifySex(ChangeUserRequest(code)) }
            when (result) {
                is NetResult.Success -> _changeSexResult.value = NetResult.success(code to result.data)
                is NetResult.Failure -> _changeSexResult.value = NetResult.failure(result.exception)
                else -> {}
            }
        }
    }

    /**
     * Like the sex result, success pairs the submitted hometown code with the response data.
     */
    private val _changeHometownResult = MutableLiveData<NetResult<Pair<String, Any>>>()
    val liveChangeHometownResult: LiveData<NetResult<Pair<String, Any>>> = _changeHometownResult

    fun userHometownModify(code: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _changeHometownResult.value = NetResult.loading()
            val result = safeApiCall { api.modifyHometown(ChangeUserRequest(code)) }
            when (result) {
                is NetResult.Success -> _changeHometownResult.value =
                    NetResult.success(code to result.data)
                is NetResult.Failure -> _changeHometownResult.value =
                    NetResult.failure(result.exception)
                else -> {}
            }
        }
    }

    /**
     * Success pairs the submitted constellation code with the response data.
     */
    private val _changeConstellationResult = MutableLiveData<NetResult<Pair<String, Any>>>()
    val liveChangeConstellationResult: LiveData<NetResult<Pair<String, Any>>> =
        _changeConstellationResult

    fun userConstellationModify(code: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _changeConstellationResult.value = NetResult.loading()
            val result = safeApiCall { api.modifyConstellation(ChangeUserRequest(code)) }
            when (result) {
                is NetResult.Success -> _changeConstellationResult.value =
                    NetResult.success(code to result.data)
                is NetResult.Failure -> _changeConstellationResult.value =
                    NetResult.failure(result.exception)
                else -> {}
            }
        }
    }

    /**
     * Success pairs the birthday string exactly as it was passed in with the response data.
     */
    private val _changeBirthdayResult = MutableLiveData<NetResult<Pair<String, Any>>>()
    val liveChangeBirthdayResult: LiveData<NetResult<Pair<String, Any>>> = _changeBirthdayResult

    /**
     * The birthday string is not parsed or checked here; it goes to the server as given.
     */
    fun userBirthdayModify(birthday: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _changeBirthdayResult.value = NetResult.loading()
            val result = safeApiCall { api.modifyBirthday(ChangeUserRequest(birthday)) }
            when (result) {
                is NetResult.Success -> _changeBirthdayResult.value =
                    NetResult.success(birthday to result.data)
                is NetResult.Failure -> _changeBirthdayResult.value =
                    NetResult.failure(result.exception)
                else -> {}
            }
        }
    }

    /**
     * Success carries only the response data, not the labels that were sent.
     */
    private val _changeInterestLabelResult = MutableLiveData<NetResult<Any>>()
    val liveChangeInterestLabelResult: LiveData<NetResult<Any>> = _changeInterestLabelResult

    /**
     * The labels arrive as one String and are sent as a single ChangeUserRequest value.
     */
    fun userInterestLabelModify(interestLabel: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _changeInterestLabelResult.value = NetResult.loading()
            val result = safeApiCall { api.modifyInterestLabels(ChangeUserRequest(interestLabel)) }
            when (result) {
                is NetResult.Success -> _changeInterestLabelResult.value =
                    NetResult.success(result.data)
                is NetResult.Failure -> _changeInterestLabelResult.value =
                    NetResult.failure(result.exception)
                else -> {}
            }
        }
    }

    /**
     * Success carries only the response data, not the text that was sent.
     */
    private val _changeIntroduceResult = MutableLiveData<NetResult<Any>>()
    val liveChangeIntroduceResult: LiveData<NetResult<Any>> = _changeIntroduceResult

    fun userIntroduceModify(introduce: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _changeIntroduceResult.value = NetResult.loading()
            val result = safeApiCall { api.modifyIntroduction(ChangeUserRequest(introduce)) }
            when (result) {
                is NetResult.Success -> _changeIntroduceResult.value =
                    NetResult.success(result.data)
                is NetResult.Failure -> _changeIntroduceResult.value =
                    NetResult.failure(result.exception)
                else -> {}
            }
        }
    }


    /**
     * Success pairs the upload result that was sent with the response data, as the avatar result
     * does.
     */
    private val _changeCoverImageResult = MutableLiveData<NetResult<Pair<UpLoadResult, Any>>>()
    val liveChangeCoverImageResult: LiveData<NetResult<Pair<UpLoadResult, Any>>> =
        _changeCoverImageResult

    /**
     * Sends only cosPath, as userAvatarModify does, but to the cover image endpoint and into its
     * own LiveData.
     */
    fun userCoverModify(upLoadResult: UpLoadResult) {
        viewModelScope.launch(getExceptionHandler()) {
            _changeCoverImageResult.value = NetResult.loading()
            val result = safeApiCall { api.modifyCoverImage(ChangeUserRequest(upLoadResult.cosPath)) }
            when (result) {
                is NetResult.Success -> _changeCoverImageResult.value =
                    NetResult.success(upLoadResult to result.data)
                is NetResult.Failure -> _changeCoverImageResult.value =
                    NetResult.failure(result.exception)
                else -> {}
            }

        }
    }

}
