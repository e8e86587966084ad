/*
 * Keeps the login token and user info in memory, loading each lazily from the default MMKV store
 * on first read. Login state, id, name and a masked name are derived from them.
 */
package app.web

import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import pw.z.baselibrary.bean.LocalUserInfo

object UserSession {

    private var cachedToken: String = ""
    private var cachedUserInfo: LocalUserInfo? = null

    /** Token 缓存 */
    fun getToken(): String {
        // An empty token is never treated as cached, so while logged out every call reads MMKV
        // again.
        if (cachedToken.isNotEmpty()) return cachedToken
        cachedToken = MMKV.defaultMMKV().getString("key_account_token", "") ?: ""
        return cachedToken
    }

    fun setToken(token: String) {
        cachedToken = token
        MMKV.defaultMMKV().putString("key_account_token", token)
    }

    /** 用户信息缓存 */
    fun getUserInfo(): LocalUserInfo? {
        if (cachedUserInfo != null) return cachedUserInfo
        cachedUserInfo = GsonUtils.fromJson(
            MMKV.defaultMMKV().getString("key_user_info", null),
            LocalUserInfo::class.java
        )
        return cachedUserInfo
    }

    fun setUserInfo(info: LocalUserInfo? = null) {
        // This writes only the in-memory cache, not MMKV, so a new process reads the stored JSON
        // again.
        cachedUserInfo = info
    }

    /** 登录状态 */
    val isLoggedIn: Boolean get() = getToken().isNotEmpty()
    val userId: String get() = getUserInfo()?.userId ?: ""
    val name: String get() = getUserInfo()?.name ?: ""

    /** 脱敏 */
    val maskedName: String
        get() {
            val n = name
            if (n.isEmpty()) return n
            return when (n.length) {
                // Masking keeps the first and last characters: the two-character "ab" gives "a*",
                // and the four-character "abcd" gives "a**d".
                1 -> n
                2 -> "${n[0]}*"
                else -> "${n.first()}${"*".repeat(n.length - 2)}${n.last()}"
            }
        }

    /** 实名状态 */
    val isRealNameVerified: Boolean get() = getUserInfo()?.isUserReal == true
}
