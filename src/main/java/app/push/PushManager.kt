/*
 * Routes taps on push notifications into the app and wraps registration, unregistration and
 * settings calls to the push and messaging SDKs. registerPush applies a config file, registers
 * with the shared pushCallback and attaches pushListener, and unregisterPush undoes the last two
 * with the same objects. When a notification is tapped, its ext JSON is checked for a directUrl,
 * which is tried as an order link, then an H5 link, then an API-domain link. If none of them
 * claims it, the ext is read as chat info. Each handler opens the page directly when an activity
 * exists, or else hands a Bundle to dispatchBundle.
 */
package app.push

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.push.TIMPushCallback
import com.tencent.qcloud.tim.push.TIMPushListener
import com.tencent.qcloud.tim.push.TIMPushManager
import com.tencent.qcloud.tim.push.TIMPushMessage
import com.tencent.qcloud.tuicore.push.OfflinePushExtInfo
import app.config.AppConfig
import app.web.H5Urls
import app.web.UserSession
import org.json.JSONObject
import pw.crash.baselibrary.util.dispatchBundle
import pw.crash.baselibrary.util.dispatchContext
import pw.crash.baselibrary.util.isInternalBuild
import pw.crash.baselibrary.util.isTestMode
import pw.crash.baselibrary.util.logInfo
import pw.crash.baselibrary.util.openChatWindow
import pw.z.common.web.WebActivity
import pw.z.evnoren.bean.ChatExtra
import pw.z.evnoren.bean.MainActivityExtra
import pw.z.evnoren.ui.PostDetailActivity
import pw.z.evnoren.ui.SystemMessageActivity
import java.net.URL

/**
 * 推送管理类
 * 用于封装推送服务相关业务逻辑
 */
object PushManager {

    private const val TAG = "PushManager"

    // 根据构建环境选择API域名
    private var baseUrl: String = if (isInternalBuild()) {
        "https://apidev.app.example"
    } else if (isTestMode()) {
        "https://apitest.app.example"
    } else {
        "https://api.app.example"
    }

    /**
     * Built from baseUrl at initialisation, so it shares baseUrl's prefix; a URL under this path
     * also passes handleApiUrl's prefix test.
     */
    private val orderDetailUrl = baseUrl + "/DTHouse/UnKnownOrderDetail"

    /**
     * Shared by registerPush and unregisterPush, so both calls report through the same logging.
     */
    val pushCallback: TIMPushCallback<String> = object : TIMPushCallback<String>() {

        override fun onError(errorCode: Int, errorMsg: String?, data: String?) {
            super.onError(errorCode, errorMsg, data)
            logInfo(TAG, "onError: $errorCode, $errorMsg, $data")
        }

        // After a successful registration, the registration ID is fetched only to be logged;
        // nothing stores it.
        override fun onSuccess(data: String?) {
            super.onSuccess(data)
            logInfo(TAG, "registerPush onSuccess: $data")

            TIMPushManager.getInstance().getRegistrationID(object : TIMPushCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    logInfo(TAG, "getRegistrationID onSuccess: $data")
                }
            })
        }
    }

    val pushListener: TIMPushListener = object : TIMPushListener() {

        // Any failure in here, such as malformed JSON, a null businessInfo or a bad URL, ends in
        // the empty catch below, so a bad payload opens nothing.
        override fun onNotificationClicked(ext: String?) {
            super.onNotificationClicked(ext)
            logInfo(TAG, "onNotificationClicked: $ext")
            if (ext.isNullOrBlank()) {
                return
            }
            try {
                val url = JSONObject(ext).optString("directUrl")
                // Only values starting with "http" are routed as links; an empty or non-http
                // directUrl skips straight to the chat handling below.
                if (!url.isNullOrBlank() && url.startsWith("http")) {
                    logInfo(TAG, "onNotificationClicked url: $url")
                    // 检查是否为订单详情链接
                    val orderUrlResult = handleOrderUrl(url)
                    if (orderUrlResult) {
                        return
                    }
                    val webUrlResult = handleWebUrl(url)
                    if (webUrlResult) {
                        return
                    }
                    // 检查是否为API域名链接
                    val apiUrlResult = handleApiUrl(url)
                    if (apiUrlResult) {
                        return
                    }
                }
                // Reached when there is no routable directUrl or no handler claimed it; the whole
                // ext is then parsed as offline push info.
                val extBean = Gson().fromJson(ext, OfflinePushExtInfo::class.java)
                val businessInfo = extBean.businessInfo
                // Only chatAction 1 is acted on; any other value falls through and nothing
                // happens.
                when (businessInfo.chatAction) {
                    1 -> {
                        val userId = businessInfo.senderId
                        if (TextUtils.isEmpty(userId)) {
                            return
                        }
                        val activities = ActivityUtils.getActivityList()
                        // An empty activity list means no activity is running, so the chat target
                        // is packed into a Bundle for dispatchBundle instead of opening the chat
                        // window directly.
                        if (activities.isNotEmpty()) {
                            openChatWindow(Utils.getApp(), userId, false)
                        } else {
                            val bundle = Bundle()
                            bundle.putInt("tab_position", 0)
                            bundle.putParcelable("args_extra", MainActivityExtra.GoChatPageExtra(ChatExtra(extBean.businessInfo.senderId)))
                            dispatchBundle(bundle)
                        }
                    }
                }
            } catch (_: Throwable) {

            }
        }

        override fun onRecvPushMessage(message: TIMPushMessage?) {
            super.onRecvPushMessage(message)
            logInfo(TAG, "onRecvPushMessage: $message")
        }

        override fun onRevokePushMessage(msgId: String?) {
            super.onRevokePushMessage(msgId)
            logInfo(TAG, "onRevokePushMessage: $msgId")
        }
    }

    /**
     * 注册推送监听器
     */
    fun registerPushListener() {
        // Uses the single pushListener instance so removePushListener can later remove the same
        // object.
        TIMPushManager.getInstance().addPushListener(pushListener)
    }

    /**
     * 初始化推送 SDK
     *
     * @param context 应用上下文
     */
    fun registerPush(context: Context) {
        // Runs before registerPush so the chosen config file is set first.
        setPushConfig()
        logInfo(TAG, "registerPush")
        TIMPushManager.getInstance().registerPush(
            context,
            AppConfig.sdkAppId(),
            AppConfig.appKey(),
            pushCallback
        )
        registerPushListener()
    }

    /**
     * 检查用户是否已登录
     * @return 是否已登录
     */
    private fun isLoggedIn(): Boolean {
        return UserSession.isLoggedIn
    }

    /**
     * 注销推送
     */
    fun unregisterPush() {
        // Unregisters with the same callback used at registration and then detaches the listener,
        // so later notification taps are no longer routed here.
        TIMPushManager.getInstance().unRegisterPush(pushCallback)
        removePushListener()
    }

    /**
     * 设置前台通知
     *
     * @param disabled 是否禁止应用在前台时弹出通知栏消息
     */
    fun setPostNotificationInForeground(disabled: Boolean) {
        TIMPushManager.getInstance().disablePostNotificationInForeground(disabled)
    }

    /**
     * 设置是否禁止推送SDK申请通知权限
     *
     * @param disabled true表示不申请通知权限
     */
    fun setPermissionRequestDisabled(disabled: Boolean) {
        // The option is passed by string name through the SDK's experimental entry point; the
        // result is only logged.
        TIMPushManager.getInstance().callExperimentalAPI(
            "disableRequestPostNotificationPermission",
            disabled,
            object : TIMPushCallback<String>() {
                override fun onError(errorCode: Int, errorMsg: String?, data: String?) {
                    super.onError(errorCode, errorMsg, data)
                    logInfo(TAG, "disableRequestPostNotificationPermission onError: $errorCode, $errorMsg, $data")
                }

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    logInfo(TAG, "disableRequestPostNotificationPermission onSuccess: $data")
                }
            }
        )
    }

    /**
     * 设置全局消息接收选项
     *
     * @param receive true正常接收消息，false接收消息但不提醒
     */
    fun setReceiveAllMessages(receive: Boolean) {
        // true maps to option 0 and false to option 2; the other two arguments are passed through
        // unchanged, and success or failure is only logged.
        V2TIMManager.getMessageManager().setAllReceiveMessageOpt(if (receive) 0 else 2, 0, 86410, object : V2TIMCallback {
            override fun onSuccess() {
                logInfo(TAG, "setAllReceiveMessageOpt onSuccess")
            }
            override fun onError(code: Int, desc: String?) {
                logInfo(TAG, "setAllReceiveMessageOpt onError: $code, $desc")
            }
        })
    }

    /**
     * 移除推送监听器
     */
    private fun removePushListener() {
        TIMPushManager.getInstance().removePushListener(pushListener)
    }

    /**
     * 从URL中提取域名（包含端口）
     *
     * @param url 要解析的URL
     * @return 域名字符串，如果解析失败则返回空字符串
     */
    private fun extractHost(url: String): String {
        return try {
            logInfo(TAG, "extractHostFromUrl url: $url")
            val uri = URL(url).toURI()
            val host = uri.host
            val port = uri.port
            if (port != -1) {
                "$host:$port"
            } else {
                host
            }
        } catch (e: Exception) {
            logInfo(TAG, "Failed to extract host from URL: $url, error: ${e.message}")
            ""
        }
    }

    /**
     * 处理API域名的应用内跳转
     * 根据URL路径和参数进行相应的应用内页面跳转
     *
     * @param url 完整的URL
     */
    private fun handleInAppNavigation(url: String) {
        // Called only when an activity exists. Exceptions from URL parsing or from starting a page
        // are logged and swallowed here, so handleApiUrl still reports the link as handled.
        try {
            val urlObj = java.net.URL(url)
            val path = urlObj.path
            val query = urlObj.query

            // 解析查询参数
            val params = mutableMapOf<String, String>()
            if (!query.isNullOrBlank()) {
                // Values are split on "=" and only the second part is kept, so "a=1&b&c=x=y" gives
                // a→"1", b→"", c→"x". A repeated key keeps its last value.
                val paramPairs = query.split("&")
                for (pair in paramPairs) {
                    val keyValue = pair.split("=")
                    if (keyValue.isNotEmpty()) {
                        params[keyValue[0]] = if (keyValue.size > 1) keyValue[1] else ""
                    }
                }
            }

            // 检查isLogin参数，如果需要登录但用户未登录，则跳转到登录页面
            val loginRequired = params["isLogin"] == "true"
            // Only the exact string "true" counts. A login-required link with no session goes to
            // dispatchContext and no page is opened.
            if (loginRequired && !isLoggedIn()) {
                dispatchContext(Utils.getApp())
                return
            }

            // 根据路径进行不同的处理
            when (path) {
                "/DTTab/selectItem" -> {
                    // 选中标签页，暂不处理
                }

                "/DTPay/AccountRechargeDiamondPayVc" -> {
                    // 账户充值页面，暂不处理
                }

                "/DTChat/DTSystemNoticeListController" -> {
                    // 跳转到系统通知列表
                    SystemMessageActivity.start(Utils.getApp())
                }

                "/DTMoment/DTPublishVC" -> {
                    // 动态发布页面，暂不处理
                }

                "/DTMoment/DTMomentDetailVC" -> {
                    // 跳转到动态详情页面，需要参数：momentId
                    val momentId = params["momentId"]
                    if (!momentId.isNullOrBlank()) {
                        // The fromPage value is passed through as given.
                        PostDetailActivity.start(Utils.getApp(), momentId, fromPage = 4)
                    } else {
                        logInfo(TAG, "momentId parameter missing for DTMomentDetailVC")
                    }
                }

                "/DTHouse/DTPlaymateGameVC" -> {
                    // 游戏页面，暂不处理
                }

                "/DTLogin/DTLoginPhoneVC" -> {
                    // 登录页面，暂不处理
                }

                "/DTHouse/DTWalletViewController" -> {
                    // 钱包页面，暂不处理
                }

                "/DTHouse/DTRealNameAuthenticateAlert" -> {
                    // 实名认证页面，暂不处理
                }

                "/DTHome/DTSearchHomeVC" -> {
                    // 搜索首页，暂不处理
                }

                "/DTHome/DTGameCategoryVC" -> {
                    // 游戏分类页面，暂不处理
                }

                "TUIChat/TUIC2CChatViewController" -> {
                    // 聊天页面，暂不处理
                }

                "/DTHouse/DTHouseSetupVC" -> {
                    // 房间设置页面，暂不处理
                }

                "/DTChat/DTPersonalHomepageVC" -> {
                    // 个人主页，暂不处理
                }

                else -> {
                    // 默认处理
                    logInfo(TAG, "Unknown path: $path, using default behavior")
                }
            }
        } catch (e: Exception) {
            logInfo(TAG, "Failed to handle API domain navigation: $url, error: ${e.message}")
        }
    }

    /**
     * 处理API域名链接
     * 当检测到baseUrl链接时，通过路由方式跳转到对应模块
     *
     * @param url API域名链接
     * @return true表示已处理，false表示未处理
     */
    private fun handleApiUrl(url: String): Boolean {
        // This is a plain prefix test against the environment's baseUrl. Every matching URL
        // returns true, whether or not a page ends up opening.
        if (url.startsWith(baseUrl)) {
            // 应用已有页面时直接在应用内跳转
            val activities = ActivityUtils.getActivityList()
            if (activities.isNotEmpty()) {
                handleInAppNavigation(url)
            } else {
                // With no activity running, the query is parsed here rather than in
                // handleInAppNavigation. Both the URL and its parameters go into the Bundle, so
                // the receiver of dispatchBundle does the routing.
                val queryParams = parseQueryParams(url)
                val loginRequired = queryParams["isLogin"] == "true"

                // 如果需要登录但用户未登录，则跳转到登录页面
                if (requireLogin(loginRequired)) {
                    return true
                }
                // 如果不需要登录或用户已登录，则跳转到指定页面
                val bundle = Bundle()
                bundle.putInt("tab_position", 0)
                bundle.putParcelable("args_extra", MainActivityExtra.GoApiPageExtra(url, queryParams))
                dispatchBundle(bundle)
            }

            return true
        }

        return false
    }

    /**
     * 检查是否需要登录，如果需要登录且用户未登录，则跳转到登录页面
     * @param loginRequired 请求中是否要求登录
     * @return true表示已跳转到登录页面，false表示不需要跳转
     */
    private fun requireLogin(loginRequired: Boolean): Boolean {
        // Same rule as the check in handleInAppNavigation: only an explicit isLogin=true without a
        // session triggers the login dispatch.
        if (loginRequired && !isLoggedIn()) {
            dispatchContext(Utils.getApp())
            return true
        }
        return false
    }

    /**
     * 处理H5链接
     * 当检测到H5域名链接时，使用WebActivity页面打开
     *
     * @param url H5链接
     * @return true表示已处理，false表示未处理
     */
    private fun handleWebUrl(url: String): Boolean {
        // Claims any URL under H5Urls.homeUrl(). The URL is opened unchanged, either directly or
        // through the dispatchBundle path when no activity exists.
        if (url.startsWith(H5Urls.homeUrl())) {
            // 使用WebActivity打开H5页面
            val activities = ActivityUtils.getActivityList()
            if (activities.isNotEmpty()) {
                openWebPage(Utils.getApp(), url)
            } else {
                val bundle = Bundle()
                bundle.putInt("tab_position", 0)
                bundle.putParcelable("args_extra", MainActivityExtra.GoUrlPageExtra(url))
                dispatchBundle(bundle)
            }
            return true
        }
        return false
    }

    /**
     * 处理订单链接
     * 根据用户身份打开对应的订单详情H5页面
     *
     * @param url 订单详情链接
     * @return true表示已处理，false表示未处理
     */
    private fun handleOrderUrl(url: String): Boolean {
        // Claims every URL under orderDetailUrl. The order page variant is picked by comparing the
        // session user ID with the query's bossId and playerId.
        if (url.startsWith(orderDetailUrl)) {
            // 解析查询参数
            val queryParams = parseQueryParams(url)
            val orderId = queryParams["orderId"]
            val bossId = queryParams["bossId"]
            val playerId = queryParams["playerId"]

            // 判断用户是老板还是打手
            val uri: String = when {
                // The boss check comes first, so a user whose ID equals both bossId and playerId
                // gets the boss page. Blank IDs never match, so an empty session ID cannot match
                // an empty parameter.
                UserSession.userId == bossId && !bossId.isNullOrBlank() -> {
                    // 老板
                    H5Urls.orderDetailUrl(orderId ?: "")
                }

                UserSession.userId == playerId && !playerId.isNullOrBlank() -> {
                    // 打手
                    H5Urls.orderDetailAltUrl(orderId ?: "")
                }

                else -> {
                    // 默认情况
                    ""
                }
            }

            // 使用WebActivity打开H5页面
            val activities = ActivityUtils.getActivityList()
            if (activities.isNotEmpty()) {
                openWebPage(Utils.getApp(), uri)
            } else {
                val bundle = Bundle()
                bundle.putInt("tab_position", 0)
                bundle.putParcelable("args_extra", MainActivityExtra.GoUrlPageExtra(uri))
                dispatchBundle(bundle)
            }

            return true
        }

        return false
    }

    /**
     * 使用WebActivity打开网页
     *
     * @param context 上下文
     * @param url 网页地址
     */
    private fun openWebPage(context: Context, url: String) {
        // The first argument is given as "" and only the URL varies.
        WebActivity.start(context, "", url)
    }

    /**
     * 从URL中解析查询参数
     *
     * @param url 完整的URL
     * @return 参数名到参数值的映射
     */
    private fun parseQueryParams(url: String): Map<String, String> {
        // A malformed URL makes the URL constructor throw here. This method does not catch it, so
        // the exception reaches the caller's try in onNotificationClicked.
        val httpsUrl = URL(url)
        val query = httpsUrl.query
        val map = mutableMapOf<String, String>()

        // A missing or blank query gives an empty map. Pairs are split the same way as in
        // handleInAppNavigation, and a repeated key keeps its last value.
        if (!query.isNullOrBlank()) {
            val pairs = query.split("&")
            for (pair in pairs) {
                val keyValue = pair.split("=")
                if (keyValue.isNotEmpty()) {
                    map[keyValue[0]] = if (keyValue.size > 1) keyValue[1] else ""
                }
            }
        }

        return map
    }

    /**
     * 设置推送配置文件
     */
    private fun setPushConfig() {
        try {
            val jsonObject = JSONObject()
            // Only test mode selects the test config file. Internal builds, which use the dev API
            // domain, still get the default file unless they are also in test mode.
            if (isTestMode()) {
                jsonObject.put("customConfigFile", "timpush-configs-test")
            } else {
                jsonObject.put("customConfigFile", "timpush-configs")
            }
            TIMPushManager.getInstance().callExperimentalAPI(
                "setPushConfig",
                jsonObject.toString(),
                object : TIMPushCallback<Any?>() {
                    override fun onSuccess(data: Any?) {
                        logInfo(TAG, "setPushConfig onSuccess: $data")
                    }

                    override fun onError(errorCode: Int, errorMsg: String?, data: Any?) {
                        logInfo(TAG, "setPushConfig onError: $errorCode, $errorMsg, $data")
                    }
                })
        } catch (e: Throwable) {
        }

    }
}
