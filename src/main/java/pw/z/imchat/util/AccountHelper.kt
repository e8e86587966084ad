/*
 * Keeps the current account's credentials and profile in memory, backed by MMKV keys, so that each
 * getter reads storage only while its field is still empty or null. saveAccount writes the user id
 * and token and then either logs in to TimManager or logs out of it. A successful TimManager login
 * starts the fetch of both common-phrase types. logout clears the credentials and profile.
 * fullLogout also logs out of TimManager, resets event tracking and drops the stored
 * recent-channel order.
 */
package pw.z.imchat.util

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mmkv.MMKV
import app.device.EventTracker
import app.web.UserSession
import app.network2.NetworkClient
import header.HeaderProvider
import api.ChatApiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.baselibrary.bean.LocalUserInfo
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.request.CommonRequest
import pw.z.imchat.bean.response.CommonItem
import pw.imchat.TimManager

/**
 * 帐号相关的helper
 */
object AccountHelper {

    /**
     * 用户令牌
     */
    private var token = ""

    /**
     * 用户id
     */
    private var userId = ""

    /**
     * 用户信息
     */
    private var userInfo: LocalUserInfo? = null

    /** 是否已登录：有 token 即视为已登录 */
    val isLoggedIn: Boolean
        get() = getToken().isNotEmpty()

    /** 退出登录：只清除登录凭证与用户信息，不清除频道、消息等数据 */
    fun logout() {
        // clearAccount goes through saveAccount with empty values, so this step already calls
        // TimManager.logout and sets the UserSession token to empty.
        clearAccount()
        userInfo = null
        UserSession.setUserInfo(null)
        // The stored JSON is overwritten as well, because with only the field nulled getUserInfo
        // would load the profile again from MMKV.
        MMKV.defaultMMKV().putString("key_user_info", null)
    }

    fun getToken(): String {

        // An empty token is never cached, so while no token is stored every call reads MMKV again.
        if (token.isNotEmpty()) {
            return token
        }
        token = MMKV.defaultMMKV().getString("key_account_token", "") ?: ""
        return token
    }

    fun getUserId(): String {

        // Same lazy rule as getToken: an empty id is read again from MMKV on each call.
        if (userId.isNotEmpty()) {
            return userId
        }
        userId = MMKV.defaultMMKV().getString("key_account_userid", "") ?: ""
        return userId
    }

    fun getUserInfo(): LocalUserInfo? {

        if (userInfo != null) {
            return userInfo
        }

        // If this yields null, the field stays null and the next call parses storage again.
        userInfo = GsonUtils.fromJson(MMKV.defaultMMKV().getString("key_user_info", null), LocalUserInfo::class.java)

        return userInfo
    }

    fun getNickname(otherUserId: String? = null): String {
        // Nicknames are stored per user; with no otherUserId and a current id of "42" the key is
        // "key_account_nickname_42".
        return MMKV.defaultMMKV().getString("key_account_nickname_${otherUserId ?: getUserId()}", "") ?: ""
    }

    /**
     * 是否已实名认证
     */
    fun isRealNameVerified(): Boolean {
        return getUserInfo()?.isUserReal?:false
    }

    /**
     * 初始化账号支撑数据，如常用语
     */
    fun initAccountConfigInfo(imId: String) {
        // The scope is created for this call and not kept, so nothing outside can cancel these
        // fetches.
        CoroutineScope(getExceptionHandler().plus(SupervisorJob())).launch {
            // 两类常用语各自独立拉取，互不影响
            launch(SupervisorJob()) { initCommonPhrases(imId, 1) }
            launch(SupervisorJob()) { initCommonPhrases(imId, 2) }
        }
    }

    /**
     * 加载常用语，成功后缓存到 MMKV
     */
    suspend fun initCommonPhrases(imId: String, phrasesType: Int): NetResult<List<CommonItem>> {
        return withContext(Dispatchers.IO) {
            // For imId "abc" and type 2 the cache key is "common_phrases_abc_2".
            val key = "common_phrases_${imId}_${phrasesType}"

            val result =
                safeApiCall { ChatApiHolder.api.listPhrases(CommonRequest(phrasesType)) }

            // Only a success overwrites the cache, so a failed call leaves earlier phrases in
            // place. The result is returned either way.
            if (result is NetResult.Success) {
                val data = result.data
                MMKV.defaultMMKV().putString(key, GsonUtils.toJson(data))
            }
            result
        }
    }

    fun reportLoginFailed(loginType: String) {
        EventTracker.trackEvent(
            EventPage.LOGIN, EventClick.LOGIN, mapOf("login_method" to loginType, "login_result" to "failed")
        )
    }

    fun reportLoginSuccess(userId: String, loginType: String) {
        EventTracker.trackEvent(
            EventPage.LOGIN, EventClick.LOGIN, mapOf("user_id" to userId, "login_method" to loginType, "login_result" to "success")
        )
        // The user id is set on the tracker after the success event is sent.
        EventTracker.setUserId(userId)
    }

    /**
     * 彻底退出：清「登录状态、频道信息、消息、用户信息」
     */
    fun fullLogout() {
        logout()
        TimManager.logout()
        EventTracker.reset()
        // 退出登录时，清除最近聊天顺序的持久化数据
        MMKV.defaultMMKV().putString("key_recently_channel_ids", null)
    }

    /**
     * 清空用户账号凭证信息
     */
    fun clearAccount() {
        saveAccount("", "")
    }

    /**
     * 保存用户账号信息
     * @param userid String
     * @param token String
     */
    fun saveAccount(userid: String, token: String, onLoginSuccess: (() -> Unit)? = null) {

        // 保存用户IM帐号和token
        MMKV.defaultMMKV().putString("key_account_userid", userid)
        MMKV.defaultMMKV().putString("key_account_token", token)

        // Storage is written before the memory fields, so the getters agree with MMKV from here
        // on.
        this.userId = userid
        this.token = token

        val privacyAgree =
            MMKV.defaultMMKV().getBoolean("key_privacy_service_agree", false)
        // The header provider is replaced only after privacy consent; otherwise whatever provider
        // NetworkClient already has stays.
        if (privacyAgree) {
            NetworkClient.setHeaderProvider(HeaderProvider())
        }

        // Both values are needed: for userid "u1" with token "", the else branch logs out of
        // TimManager.
        if (token.isNotEmpty() && userid.isNotEmpty()) {
            TimManager.login(
                userid,
                {
                    initAccountConfigInfo(userid)
                    // This runs right after the phrase fetch is launched, not after it finishes.
                    onLoginSuccess?.invoke()
                },
                { errorInfo -> if (errorInfo != null) ToastUtils.showShort(errorInfo) })
        } else {
            TimManager.logout()
        }

        // Runs in both branches, so clearing the account also sets the UserSession token to empty.
        UserSession.setToken(token)
    }


    /**
     * 保存用户信息
     * @param userNo String
     * @param nickname String?
     * @param avatar String?
     * @param phone String?
     * @param idCard String?
     * @param isRealName Boolean
     */
    fun saveUserInfo(
        userNo: String,
        nickname: String?,
        avatar: String?,
        phone: String?,
        idCard: String?,
        isRealName: Boolean
    ) {
        // The id comes from getUserId, so saveAccount should run first. Null fields are stored as
        // empty strings.
        userInfo = LocalUserInfo(getUserId(), userNo, nickname ?: "", avatar ?: "", phone ?: "", idCard?:"", isRealName)
        UserSession.setUserInfo(userInfo)
        MMKV.defaultMMKV().putString("key_user_info", GsonUtils.toJson(userInfo))
    }

    /**
     * 保存昵称
     */
    fun saveNickname(nickName: String, otherUserId: String? = null) {
        // An empty nickname is ignored, so this method cannot clear a stored nickname.
        if(TextUtils.isEmpty(nickName)) return
        MMKV.defaultMMKV().putString("key_account_nickname_${otherUserId?:getUserId()}", nickName)
    }
}
