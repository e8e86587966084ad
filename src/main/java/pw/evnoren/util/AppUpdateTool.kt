/*
 * Checks the server for the latest app version, then downloads and installs an APK.
 * startCheckUpdate runs the request in a main-dispatcher coroutine and passes only successful
 * results to the caller, dropping failures. downloadApk and DownloadCallback share the updating
 * flag. It is set before a download starts and cleared on failure, or five seconds after the
 * installer is launched, so calls in between are ignored.
 */
package pw.evnoren.util

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.ApiProvider
import app.network.ApiService
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.response.VersionData
import java.io.File

/**
 * 检查应用版本更新
 */
object AppUpdateTool {

    private val updateService: ApiService = ApiProvider.getApiService()

    fun startCheckUpdate(updateAction: (VersionData) -> Unit) {
        CoroutineScope(Dispatchers.Main + getExceptionHandler()).launch {
            val result = safeApiCall { updateService.getLatestVersion() }
            if (result is NetResult.Success) {
                // This runs on the main thread because the coroutine uses Dispatchers.Main, so the
                // action may touch the UI directly.
                updateAction.invoke(result.data)
            }
        }
    }

    /**
     * 是否在更新中
     */
    private var updating = false

    fun downloadApk(downloadUrl: String) {
        if (updating) {
            return
        }
        updating = true
        val downloader = SimpleDownloader()
        // The millisecond timestamp gives each download its own file name instead of reusing one.
        downloader.downloadApk(Utils.getApp(), downloadUrl, "dt_${System.currentTimeMillis()}_app.apk", DownloadCallback())
    }

    /**
     * apk下载回调
     */
    class DownloadCallback : SimpleDownloader.DownloadCallback {

        override fun onSuccess(file: File) {
            ThreadUtils.runOnUiThread {
                installApk(file)
            }
            //延迟修改状态
            ThreadUtils.getMainHandler().postDelayed({
                resetUpdating()
            }, 5000)
        }

        override fun onFailure(e: Exception) {
            updating = false
        }

        private fun installApk(file: File) {
            AppUtils.installApp(file)
        }

        private fun resetUpdating() {
            updating = false
        }
    }
}
