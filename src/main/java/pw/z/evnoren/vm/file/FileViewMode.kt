/*
 * Uploads a local file to COS object storage in two stages. formDataUpload first asks the backend
 * for temporary credentials, an endpoint and a target folder, then hands that reply to uploadFile,
 * which builds a COS client and starts the transfer. Progress is reported only through
 * _uploadResult, which goes from loading to either success or failure. Observers read it through
 * liveUploadResult. A new CosXmlService and TransferManager are built for every upload.
 */
package pw.z.evnoren.vm.file

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiProvider
import app.network.ApiService
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.FormDataUploadRequest
import pw.z.evnoren.bean.response.FormDataUploadResponse
import pw.z.imchat.bean.UpLoadResult
import java.io.File

class FileViewMode(
) : ViewModel() {
    /**
     * Taken once per ViewModel instance from ApiProvider and used for the credential request.
     */
    val api: ApiService = ApiProvider.getApiService()
    /**
     * Backing field for liveUploadResult; it is written only with postValue because writes come
     * from the coroutine and from SDK callback threads.
     */
    private val _uploadResult = MutableLiveData<NetResult<UpLoadResult>>()
    val liveUploadResult: LiveData<NetResult<UpLoadResult>> = _uploadResult

    companion object {
        /**
         * This class never checks these codes; whatever code the caller passes is carried
         * unchanged into UpLoadResult so the observer can tell avatar and cover uploads apart.
         */
        const val REQUEST_CODE_SELECT_AVATAR = 1001
        const val REQUEST_CODE_SELECT_COVER = 1002
        private const val TAG = "FileViewMode"
    }

    /**
     * Returns at once. Loading is posted first, then either the credential reply goes to
     * uploadFile or the failure is posted; any other NetResult variant posts nothing further.
     */
    fun formDataUpload(requestCode: Int, filePath: String) {
        viewModelScope.launch {
            val appKey = "ACCOMPANY"
            _uploadResult.postValue(NetResult.loading())
            val result = safeApiCall { api.uploadFormData(FormDataUploadRequest(appKey)) }
            if (result is NetResult.Success) {
                val data = result.data
                // uploadFile suspends only while it sets up the transfer, so the loading value
                // stays posted until the SDK result listener fires.
                uploadFile(requestCode, filePath, data)
            }
            if (result is NetResult.Failure) {
                _uploadResult.postValue(NetResult.failure(result.exception))
            }
        }
    }

    private suspend fun uploadFile(
        requestCode: Int,
        srcPath: String,
        response: FormDataUploadResponse,
    ) {
        withContext(Dispatchers.IO) {
            val file = srcPath.let { File(it) }
            // 前缀：时间戳拼接随机数后去掉前5位
            val prefix = "${System.currentTimeMillis()}${(Math.random() * 1000).toInt()}".substring(5)
            val filename = prefix + "_" + file.name // 文件名
            val startTime = response.startTime // 临时密钥有效起始时间，单位是秒
            val expiredTime = response.expiredTime // 临时密钥有效截止时间，单位是秒
            // cosPath is the object key; it is returned to the caller and also appended to the
            // endpoint to form the file's URL.
            var cosPath = response.filePath + "/" + filename // 上传到云上的路径（COS）
            val tmpSecretId = response.secretId // 临时密钥 secretId
            val tmpSecretKey = response.secretKey // 临时密钥 secretKey
            val sessionToken = response.sessionToken // 临时密钥 token
            // endpoint 形如 https://<bucket>.<x>.<region>...
            val hostParts = response.endpoint.split("https://")[1].split(".")
            val bucket = hostParts[0] // bucket名称
            val region = hostParts[2] // eg：ap-hongkong
            // 创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
            val cosXmlServiceConfig: CosXmlServiceConfig =
                CosXmlServiceConfig.Builder().setRegion(region).isHttps(true).builder()

            // 创建 CosXmlService 和 TransferManager 对象
            val cosXmlService = CosXmlService(Utils.getApp(), cosXmlServiceConfig)
            // Uses the SDK's default transfer settings.
            val transferConfig = TransferConfig.Builder().build()
            val transferManager = TransferManager(cosXmlService, transferConfig)

            // 创建上传请求
            val putObjectRequest = PutObjectRequest(
                bucket, // bucket 名称
                cosPath, // 用于指定上传对象所在的路径
                srcPath // 指定待上传文件的绝对路径
            )
            // 基于临时密钥鉴权时，需要设置基于临时密钥的 Credential，单次上传必须设置，分块上传的非第一步和非最后一步也需要设置
            putObjectRequest.setCredential(
                SessionQCloudCredentials(
                    tmpSecretId,
                    tmpSecretKey,
                    sessionToken,
                    startTime.toLong(),
                    expiredTime.toLong()
                )
            )

            // Logs only in debug mode; the line includes the secret id and validity times but not
            // the key or token.
            if (isDebugMode())
                LogUtils.dTag(
                    TAG,
                    "上传文件 srcPath = $srcPath 到 cosPath = $cosPath 临时密钥 tmpSecretId = $tmpSecretId startTime = $startTime expiredTime = $expiredTime bucket = $bucket region = $region",
                )

            // Starts the upload and returns a task right away, so withContext ends once the
            // listeners below are attached, before the file is sent.
            val cosxmlUploadTask = transferManager.upload(
                putObjectRequest,
                null
            )

            // 设置上传过程的进度回调
            cosxmlUploadTask.setCosXmlProgressListener { complete, target ->
            }
            // 设置返回结果回调
            cosxmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
                override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                    if (isDebugMode())
                        LogUtils.dTag(TAG, "上传成功 $request ${result?.printResult()}")
                    _uploadResult.postValue(
                        NetResult.success(
                            UpLoadResult(
                                requestCode,
                                srcPath,
                                cosPath,
                                response.endpoint + "/" + cosPath
                            )
                        )
                    )
                }

                override fun onFail(
                    request: CosXmlRequest?,
                    exception: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    if (isDebugMode())
                        LogUtils.eTag(TAG, "上传失败 ${exception?.message} ${serviceException?.message}")
                    // Uses the client exception message first, then the service message, then an
                    // empty string, so a failure always carries an Exception.
                    val msg = exception?.message ?: serviceException?.message ?: ""
                    _uploadResult.postValue(NetResult.failure(Exception(msg)))
                }
            })
        }
    }
}
