/*
 * Fetches a dictionary from the chat API, stores it as a JSON file under the app's external files
 * directory, and reads it back to resolve price unit labels. fetchDictAllList2 starts a background
 * network call only when nothing has been fetched yet and the user is logged in. On success it
 * sets the shared fetched flag and rewrites the cache file. getDictAllList parses that file, and
 * getPriceUnitValue looks up a code in it, so both return null or fallback values until a write
 * has happened.
 */
package pw.z.imchat.util

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.safeApiCall
import pw.z.imchat.bean.response.DictAllListResponse
import api.ChatApiHolder

class DictAllListManager {
    companion object {
        /**
         * Builds one shared instance lazily; SYNCHRONIZED mode means concurrent first accesses
         * construct it only once.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        private fun createInstance(): DictAllListManager {
            return DictAllListManager()
        }

        const val TAG = "DictAllListManager"
        const val CACHE_DIR = "cache"
        const val CACHE_FILE_NAME = "dict_all_list.json"
    }

    private val scope = MainScope()
    private val api = ChatApiHolder.api

    /**
     * Set only after a successful response, so a failed request leaves it false and a later call
     * tries again; volatile makes the write from the IO thread visible to other threads.
     */
    @Volatile
    private var fetched = false

    /**
     * 获取字典信息
     */
    fun fetchDictAllList2() {
        if (fetched) {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "fetchDictAllList() alreadyFetched return")
            }
            return
        }
        if (!AccountHelper.isLoggedIn) {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "fetchDictAllList() not login return")
            }
            return
        }
        // Runs on the IO dispatcher; the exception handler is added to the context so errors
        // thrown by the call or the cache write go to it.
        scope.launch(getExceptionHandler() + Dispatchers.IO) {
            val result = safeApiCall {
                api.getDictAllList()
            }
            if (result is NetResult.Success) {
                val successData = result.data
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "fetchDictAllList() successData = $successData")
                }
                // The flag is set before the cache write finishes, so isFetched can report true
                // while the file is still being written.
                fetched = true
                writeToCache(successData)  // 主动刷新缓存信息
            }

            if (result is NetResult.Failure) {
                val failureException = result.exception
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "fetchDictAllList() ${failureException.message}")
                }
            }
        }
    }

    fun isFetched() = fetched

    /**
     * 从缓存读取字典信息
     */
    suspend fun getDictAllList(): DictAllListResponse? {
        // Yields null when the cache file cannot be read, for example before the first successful
        // fetch.
        return readFromCache()?.let { json ->
            GsonUtils.fromJson(json, DictAllListResponse::class.java)
        }
    }

    /**
     * 获取价格字段值
     */
    suspend fun getPriceUnitValue(key: String?): String? {
        val result = getDictAllList()
        // A null key matches only an entry whose code is also null.
        val find = result?.salesUnitType?.find { find -> find.code == key }
        return when (find != null) {
            true -> find.value
            // 字典中没有时使用默认单位
            else -> when (key == "round") {
                true -> "局"
                else -> when (key == "hour") {
                    true -> "小时"
                    else -> key
                }
            }
        }
    }

    /**
     * 读取缓存文件中的字典 JSON
     */
    private suspend fun readFromCache() = withContext(getExceptionHandler() + Dispatchers.IO) {
        // This path must match the one built in writeToCache, or reads will miss the written file.
        val cacheDir = File(Utils.getApp().getExternalFilesDir(null), CACHE_DIR)
        val cacheFile = File(cacheDir, CACHE_FILE_NAME)
        FileIOUtils.readFile2String(cacheFile)
    }

    /**
     * 将字典信息以 JSON 写入缓存文件
     */
    private suspend fun writeToCache(data: DictAllListResponse?) = withContext(getExceptionHandler() + Dispatchers.IO) {
        val cacheDir = File(Utils.getApp().getExternalFilesDir(null), CACHE_DIR)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        val cacheFile = File(cacheDir, CACHE_FILE_NAME)
        // Replaces the previous file contents with the newly serialized response.
        FileIOUtils.writeFileFromString(cacheFile.absolutePath, GsonUtils.toJson(data))
    }

}
