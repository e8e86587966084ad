/*
 * Drives a real-name check: it fetches face-verification parameters from the wallet API, runs the
 * Tencent Cloud face SDK on the top activity, and on a passed scan saves the name and ID card to
 * the server. Control goes from getUserAuthParams to startWbCloudFaceVerifySdk, which initialises
 * the SDK. The login listener then starts verification, and the result listener reports to a
 * RequestCallback. Observers see the outcome through three LiveData streams: the parameter fetch,
 * the overall real-name result and the save result. Each SDK failure path, and the result
 * listener, ends by calling releaseSdk.
 */
package pw.z.common.feature.auth.vm

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import api.WalletApi
import app.web.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.safeApiCall
import pw.z.common.R
import pw.z.common.feature.auth.bean.FaceVerifyInfo
import pw.z.common.feature.wallet.bean.request.GetUserAuthParamsRequest
import pw.z.common.feature.wallet.bean.request.SaveUserAuthRequest
import pw.z.common.feature.wallet.bean.response.GetUserAuthParamsResponse
import callback.RequestCallback
import app.network2.NetworkClient

class UserAuthViewModel : ViewModel() {

    /**
     * The service is created on first access and reused for every call made by this ViewModel.
     */
    private val api by lazy { NetworkClient.createService(WalletApi::class.java) }

    /**
     * Holds the end result of the whole face check. It is success(true) after a passed scan, and
     * otherwise a failure wrapping a fixed "实名认证失败" exception, posted from the callback built in
     * getUserAuthParams.
     */
    private val _realResult = MutableLiveData<NetResult<Boolean>>()
    val liveRealResult: LiveData<NetResult<Boolean>> get() = _realResult

    /**
     * Pairs the request with the server response so observers know which user details produced the
     * parameters.
     */
    private val _getUserAuthParams =
        MutableLiveData<NetResult<Pair<GetUserAuthParamsRequest, GetUserAuthParamsResponse>>>()

    val liveGetUserAuthParams: LiveData<NetResult<Pair<GetUserAuthParamsRequest, GetUserAuthParamsResponse>>>
        get() = _getUserAuthParams

    /**
     * 保存用户认证信息
     */
    private val _saveUserAuth = MutableLiveData<NetResult<Any>>()

    /**
     * 保存用户认证信息
     */
    val liveSaveUserAuth: LiveData<NetResult<Any>> get() = _saveUserAuth

    /**
     * 创建腾讯云SDK输入数据
     */
    private fun createInputData(authParams: FaceVerifyInfo): WbCloudFaceVerifySdk.InputData {
        // Arguments are passed by position, so their order must match the SDK's InputData
        // constructor. The mode is fixed to GRADE, and every other value comes from the server
        // response via FaceVerifyInfo.
        return WbCloudFaceVerifySdk.InputData(
            authParams.faceId,
            authParams.orderNo,
            authParams.appId,
            authParams.version,
            authParams.nonce,
            authParams.userId,
            authParams.sign,
            FaceVerifyStatus.Mode.GRADE,       // 档位
            authParams.licence
        )
    }

    /**
     * 创建登录监听器
     */
    private fun createLoginListener(
        context: Context,
        callback: RequestCallback<Boolean>
    ): WbCloudFaceVerifyLoginListener {
        return object : WbCloudFaceVerifyLoginListener {
            /**
             * Login success hands off to startFaceVerify with the same activity context and
             * callback that were given to initSdk.
             */
            override fun onLoginSuccess() {
                if (isDebugMode()) {
                    LogUtils.iTag(TAG, "SDK 登录成功")
                }
                startFaceVerify(context, callback)
            }

            override fun onLoginFailed(error: WbFaceError?) {
                if (isDebugMode()) {
                    LogUtils.eTag(TAG, "SDK 登录失败: ${error?.desc}")
                }
                // If error is null, string templating puts the text "null" into this message.
                callback.onFailed(-1, "人脸验证登录失败: ${error?.desc}")
                releaseSdk()
            }
        }
    }

    /**
     * 创建结果监听器
     */
    private fun createResultListener(callback: RequestCallback<Boolean>): WbCloudFaceVerifyResultListener {
        // The callback is told the outcome before release is requested. Release itself is
        // dispatched later on Main, so the SDK instance is still held while the callback runs.
        return WbCloudFaceVerifyResultListener { result ->
            handleVerifyResult(result, callback)
            releaseSdk()
        }
    }

    /**
     * 处理人脸验证结果
     */
    private fun handleVerifyResult(
        result: WbFaceVerifyResult?,
        callback: RequestCallback<Boolean>
    ) {
        // A null result counts as a failure. For example, result == null gives errorMsg "刷脸验证失败"
        // and a call to onFailed(-1, "刷脸验证失败").
        if (result != null && result.isSuccess) {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "刷脸成功! Sign=${result.sign}, liveRate=${result.liveRate}")
            }
            callback.onSuccess(true)
        } else {
            val errorMsg = result?.error?.desc ?: "刷脸验证失败"
            if (isDebugMode()) {
                LogUtils.eTag(TAG, "刷脸失败: $errorMsg")
            }
            callback.onFailed(-1, errorMsg)
        }
    }

    /**
     * 保存用户认证信息到服务器
     */
    fun saveUserAuth(name: String, idCard: String) {
        // viewModelScope runs on the main thread, so setting .value directly is allowed here.
        // getUserAuthParams uses postValue instead.
        viewModelScope.launch {
            _saveUserAuth.value = NetResult.loading()
            val result = safeApiCall {
                api.saveUserAuth(SaveUserAuthRequest(name, idCard))
            }
            // Any other result kind is ignored, which leaves the loading value published.
            when (result) {
                is NetResult.Success -> {
                    val data = result.data
                    _saveUserAuth.value = NetResult.success(data)
                    // Marks the cached user as verified and sets the submitted name. If no user is
                    // cached, info is null and that null is passed to setUserInfo.
                    val info = UserSession.getUserInfo()?.apply {
                        isUserReal = true
                        this.name = name
                    }
                    UserSession.setUserInfo(info)
                }

                is NetResult.Failure -> {
                    _saveUserAuth.value = NetResult.failure(result.exception)
                }

                else -> {}
            }
        }
    }

    /**
     * 配置SDK参数
     */
    private fun setupSdkConfig(bundle: Bundle) {
        // Adds display and behaviour options to the same bundle that already holds inputData, so
        // this must run before the bundle is passed to initSdk.
        with(bundle) {
            putString("WBFaceVerifyLanguage", LANGUAGE)
            putString("colorMode", COLOR_MODE)
            putBoolean("videoUpload", VIDEO_UPLOAD)
            putBoolean("playVoice", PLAY_VOICE)
            putBoolean("isLandscape", IS_LANDSCAPE)
            putBoolean("isFollowSystem", IS_FOLLOW_SYSTEM)
            // Unlike the other options, SDK logging is set off directly here rather than through a
            // companion constant.
            putBoolean("isEnableLog", false)
        }
    }

    /**
     * Runs only after a successful SDK login. Any exception thrown while starting becomes
     * onFailed(-1, ...) followed by releaseSdk.
     */
    private fun startFaceVerify(context: Context, callback: RequestCallback<Boolean>) {
        try {
            val sdk = WbCloudFaceVerifySdk.getInstance()
            sdk.startWbFaceVerifySdk(context, createResultListener(callback))
        } catch (e: Exception) {
            if (isDebugMode()) {
                LogUtils.eTag(TAG, "启动人脸验证失败: ${e.message}")
            }
            callback.onFailed(-1, "启动人脸验证失败: ${e.message}")
            releaseSdk()
        }
    }

    /**
     * 启动腾讯云人脸识别SDK
     *
     * @param authParams 认证参数
     * @param callback 结果回调
     */
    @MainThread
    private fun startWbCloudFaceVerifySdk(
        authParams: FaceVerifyInfo,
        callback: RequestCallback<Boolean>
    ) {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "启动人脸验证 SDK")
        }

        val inputData = createInputData(authParams)
        val bundle = Bundle().apply {
            putSerializable("inputData", inputData)
        }
        setupSdkConfig(bundle)

        try {
            // If no activity is in the foreground, activity is null and the !! throws. The catch
            // below turns that into a failed callback and a release.
            val activity: Activity? = ActivityUtils.getTopActivity()
            val sdk = WbCloudFaceVerifySdk.getInstance()
            sdk.initSdk(activity!!, bundle, createLoginListener(activity, callback))
        } catch (e: Exception) {
            if (isDebugMode()) {
                LogUtils.eTag("UserAuthViewModel", "SDK 初始化失败: ${e.message}")
            }
            callback.onFailed(-1, "人脸验证初始化失败: ${e.message}")
            releaseSdk()
        }
    }

    /**
     * 执行人脸识别流程
     *
     * 1. 获取认证参数
     * 2. 启动腾讯云人脸识别SDK
     * 3. 用户完成人脸识别
     * 4. 保存认证结果到服务器
     *
     * @param request 包含用户信息的请求参数
     */
    fun getUserAuthParams(request: GetUserAuthParamsRequest) {
        viewModelScope.launch {
            // Loading and results are posted rather than set, so observers receive them
            // asynchronously on the main thread.
            _getUserAuthParams.postValue(NetResult.loading())
            val result = safeApiCall {
                api.getUserAuthParams(request)
            }
            when (result) {
                is NetResult.Success -> {
                    val data = result.data
                    // The SDK is started only when the parameter call succeeds. Only the server's
                    // fields go into FaceVerifyInfo.
                    startWbCloudFaceVerifySdk(
                        FaceVerifyInfo(
                            data.faceId,
                            data.orderNo,
                            data.appId,
                            data.version,
                            data.nonce,
                            data.userId,
                            data.sign,
                            data.licence
                        ),
                        object : RequestCallback<Boolean> {
                            // Init, login, start and scan failures all end here. It shows the SDK
                            // or fallback message as a toast and publishes a generic failure.
                            override fun onFailed(code: Int, errorMessage: String) {
                                ToastUtils.showShort(errorMessage)
                                _realResult.postValue(NetResult.failure(Exception("实名认证失败")))
                            }

                            override fun onSuccess(data: Boolean) {
                                onRealAuthResult(data)
                            }

                            // A passed scan starts saveUserAuth with the request's name and ID
                            // card, then posts success at once without waiting for the save. The
                            // save outcome arrives separately on liveSaveUserAuth.
                            fun onRealAuthResult(data: Boolean) {
                                if (data) {
                                    saveUserAuth(request.userName, request.idCard)
                                    _realResult.postValue(NetResult.success(true))
                                } else {
                                    ToastUtils.showShort(R.string.dt_c_real_auth_failed)
                                    _realResult.postValue(NetResult.failure(Exception("实名认证失败")))
                                }
                            }
                        })
                    // Posted as soon as startWbCloudFaceVerifySdk returns. It means the parameters
                    // were fetched, not that the scan passed.
                    _getUserAuthParams.postValue(NetResult.success(Pair(request, data)))
                }

                is NetResult.Failure -> {
                    _getUserAuthParams.postValue(NetResult.failure(result.exception))
                }

                else -> {}
            }
        }
    }

    /**
     * 释放SDK资源
     */
    fun releaseSdk() {
        // Dispatched on Main rather than run inline, so an SDK listener that calls this returns
        // first. Exceptions are caught and logged only in debug builds.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                WbCloudFaceVerifySdk.getInstance().release()
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "SDK 资源已释放")
                }
            } catch (e: Exception) {
                if (isDebugMode()) {
                    LogUtils.eTag("UserAuthViewModel", "SDK 资源释放失败: ${e.message}")
                }
            }
        }
    }

    /**
     * Fixed values that setupSdkConfig writes into the SDK bundle. LANGUAGE is stored under the
     * key "WBFaceVerifyLanguage".
     */
    companion object {
        private const val TAG = "UserAuthViewModel"

        // SDK 配置常量
        private const val LANGUAGE = "WBFaceVerifyLanguage_zh_cn"
        private const val COLOR_MODE = "white"

        // SDK 功能配置
        private const val VIDEO_UPLOAD = false
        private const val PLAY_VOICE = false
        private const val IS_LANDSCAPE = false
        private const val IS_FOLLOW_SYSTEM = false
    }

}
