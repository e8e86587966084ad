/*
 * Fetches a two-level area list (codes, names and child areas) from the chat API and caches it as
 * JSON in the app's external files directory. It can then turn a stored code pair into a display
 * name. fetchAreaList leaves early if a fetch already succeeded or no user is logged in; otherwise
 * it checks the cache on an IO coroutine and calls the API only when no cache is found.
 * getHometownValue reads only the cache, so it returns "" until a fetch has written one.
 */
package pw.z.imchat.util

import api.ChatApiHolder
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onSuccess
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.safeApiCall
import pw.z.imchat.bean.AreaListCacheBean
import java.io.File

/**
 *<pre>
 *  desc   : 地区列表管理类
 *</pre>
 */
class AreaListManager private constructor() {
    companion object {
        const val TAG = "AreaListManager"
        const val CACHE_DIR = "cache"
        const val CACHE_FILE_NAME = "area_list.json"

        /**
         * The constructor is private, so this synchronized lazy value is the single shared
         * manager.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AreaListManager() }
    }

    /**
     * Volatile because an IO-thread coroutine writes this flag while callers read it on their own
     * threads.
     */
    @Volatile
    var alreadyFetched = false
        private set

    /**
     * Nothing in this class cancels the scope, so a launched fetch runs to completion for as long
     * as the process lives.
     */
    private val scope = MainScope()
    private val api = ChatApiHolder.api

    /**
     * Loads the area list from the server once, only when logged in and nothing is cached yet.
     */
    fun fetchAreaList() {
        if (alreadyFetched) {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "fetchAreaList() alreadyFetched return")
            }
            return
        }
        if (!AccountHelper.isLoggedIn) {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "fetchAreaList() not login return")
            }
            return
        }
        // Dispatchers.IO replaces MainScope's main dispatcher, so the file and network work run
        // off the main thread; the handler catches exceptions the coroutine throws.
        scope.launch(getExceptionHandler() + Dispatchers.IO) {
            val cacheBean = getAreaListCacheBean()
            if (cacheBean != null) {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "fetchAreaList() alreadyCached return")
                }
                return@launch
            }

            val netResult = safeApiCall { api.getAreaLevelTwo() }
            netResult.onSuccess {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "fetchAreaList() successData = $it")
                }
                // Set only on success, so a failed request lets a later call try again; when a
                // cache already exists the flag stays false and each call reads the file again.
                alreadyFetched = true
                writeToCache(AreaListCacheBean(it))
            }.onFailure {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "fetchAreaList() ${it.message}")
                }
            }
        }
    }

    /**
     * Reads the cached area list.
     * @return [AreaListCacheBean], or null if nothing is cached
     */
    suspend fun getAreaListCacheBean(): AreaListCacheBean? {
        readFromCache()?.let {
            // A cache that is missing or cannot be parsed gives null.
            GsonUtils.fromJson(it, AreaListCacheBean::class.java)?.let { cacheBean ->
                return cacheBean
            }
        }
        return null
    }

    /**
     * 根据所选值获得对应的字符串
     * @param hometownValue 形如 [1, 10]
     * @return 省或市的名称，形如 苏州；找不到时为空字符串
     */
    suspend fun getHometownValue(hometownValue: String): String {
        try {
            val jsonArray = JSONArray(hometownValue)
            // An empty array, or a non-integer entry, throws and is caught below, giving
            // "".
            val code1 = jsonArray[0] as Int
            // opt returns null for a one-element array, so "[1]" gives the name of area 1. "[1,
            // 10]" gives the name of child 10 under area 1, or "" when no such child exists.
            val code2 = jsonArray.opt(1) as Int?
            instance.getAreaListCacheBean()?.data?.forEach { item ->
                if (item.code == code1) {
                    if (code2 == null) return item.name
                    item.children?.forEach { subItem ->
                        if (subItem.code == code2) return subItem.name
                    }
                }
            }
        } catch (e: Exception) {
            if (isDebugMode()) {
                LogUtils.eTag(TAG, "getHometownValue() e = $e")
            }
        }

        return ""
    }

    private suspend fun readFromCache(): String? {
        return withContext(getExceptionHandler() + Dispatchers.IO) {
            val cacheDir = File(Utils.getApp().getExternalFilesDir(null), CACHE_DIR)
            return@withContext FileIOUtils.readFile2String(File(cacheDir, CACHE_FILE_NAME))
        }
    }

    private suspend fun writeToCache(cacheBean: AreaListCacheBean): Boolean {
        return withContext(getExceptionHandler() + Dispatchers.IO) {
            val cacheDir = File(Utils.getApp().getExternalFilesDir(null), CACHE_DIR)
            // The directory may not exist on the first write, so it is created before writing the
            // file.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            return@withContext FileIOUtils.writeFileFromString(
                File(cacheDir, CACHE_FILE_NAME).absolutePath,
                GsonUtils.toJson(cacheBean)
            )
        }
    }

}
