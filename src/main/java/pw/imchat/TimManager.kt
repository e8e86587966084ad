/*
 * Signs the app's current user into the Tencent IM, TUI and room services with a user signature
 * fetched from the backend, and routes incoming custom IM messages to app features. login fetches
 * the signature through ChatApi, then loginWithSignature starts three SDK logins with it. Only the
 * TUILogin result reaches the caller, registers messageListener and runs the shared login actions.
 * messageListener reads the customType key of each custom message and dispatches its extension
 * payload to token checks, gift banners, level-up dialogs, payment notices or EventBus events.
 * logout reverses the listener registration and gift queue only once TUILogin reports success.
 */
package pw.imchat

import android.app.Application
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import api.ChatApi
import app.config.AppConfig
import app.config.ResourceIds
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILogListener
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import imcallback.ImLoginCallbackBase
import imlogin.ImSdkLogin
import imoptions.ImLoginOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network2.NetworkClient
import org.greenrobot.eventbus.EventBus
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.GiftMessageBody
import pw.z.baselibrary.bean.InAppMessageGiftBean
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.InAppGiftMessageQueueManager
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.logOutWithSource
import pw.crash.baselibrary.util.runLoginAction
import pw.crash.baselibrary.util.runLogoutAction
import pw.crash.baselibrary.util.safeApiCall
import pw.z.common.feature.gift.bean.GiftCoinType
import pw.z.imchat.bean.LevelUpData
import pw.z.imchat.bean.PaymentOrderInfo
import pw.z.imchat.ui.dialog.LevelUpDialog
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.notifyPaymentOrder

object TimManager {

    /**
     * Created once when the object initializes and shared by checkToken and login.
     */
    private var api: ChatApi = NetworkClient.createService(ChatApi::class.java)
    private const val logTag = "dt.TimManager"

    val application: Application by lazy {
        Utils.getApp()
    }

    private val loginConfig = TUILoginConfig()

    /**
     * Runs once per process on first access to TimManager, so the SDK listener below is added a
     * single time.
     */
    init {
        loginConfig.apply {
            setLogLevel(4)
            setLogListener(object : TUILogListener() {
                override fun onLog(logLevel: Int, items: String?) {
                    super.onLog(logLevel, items)
                }
            })
        }


        V2TIMManager.getInstance().addIMSDKListener(object : V2TIMSDKListener() {
            // Account state is cleared before logOutWithSource runs, so the logout it triggers
            // sees an already-empty account.
            override fun onUserSigExpired() {
                super.onUserSigExpired()
                // 退出帐号并提示登录已过期
                AccountHelper.fullLogout()
                logOutWithSource(
                    "TimManager.onUserSigExpired",
                    StringUtils.getString(ResourceIds.Strings.token_expired)
                )
            }
        })
    }

    /**
     * 是否正在登录
     */
    var isLoggingIn = false


    /**
     * A single shared instance, so logout can remove exactly the listener that a successful login
     * added.
     */
    private val messageListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            super.onRecvNewMessage(msg)
            try {
                msg ?: return
                msg.toString()
                // Every non-null message reaches TimNoticeHelper, including non-custom ones,
                // before custom-type routing starts.
                TimNoticeHelper.handleMessage(msg)
                //自定义消息
                if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    // Only the customType key is read from the JSON in data; each type's payload
                    // is read from the extension bytes instead. Non-JSON data or a null map
                    // throws, and the outer catch ends handling.
                    val map = GsonUtils.fromJson(String(msg.customElem.data), HashMap::class.java)
                    if (!map!!.containsKey("customType")) {
                        return@onRecvNewMessage
                    }
                    // A non-string value throws ClassCastException into the outer catch; a missing
                    // value becomes an empty string through orEmpty and matches no branch below.
                    val bodyString = map["customType"] as String?
                    val msgBody = String(msg.customElem.extension)
                    if (StringUtils.equals("AUTH", bodyString.orEmpty())) {
                        // Starts a background request and returns at once; the message itself
                        // carries no payload that is read.
                        checkToken()
                        return@onRecvNewMessage
                    }
                    if (StringUtils.equals("GIFT", bodyString.orEmpty())) {
                        try {
                            //如果是自己的礼物一直不处理
                            if (msg.isSelf) return@onRecvNewMessage
                            val gift = GsonUtils.fromJson(msgBody, GiftMessageBody::class.java)
                            val giftBean = InAppMessageGiftBean(
                                senderNick = msg.nickName,
                                senderUid = msg.sender,
                                giftUrl = gift.image,
                                giftName = gift.name,
                                giftNumber = gift.count.toInt(),
                                senderAvatar = msg.faceUrl
                            )
                            // Senders equal to the queue manager's source are skipped, so only
                            // gifts from other senders are queued as banners.
                            if (!TextUtils.equals(
                                    msg.sender,
                                    InAppGiftMessageQueueManager.source
                                )
                            ) {
                                InAppGiftMessageQueueManager.enqueue(giftBean)
                            }
                        } catch (ignored: Throwable) {

                        }
                        return@onRecvNewMessage
                    }
                    if (StringUtils.equals("USER_LEVEL_CHANGE", bodyString.orEmpty())) {
                        try {
                            val data = GsonUtils.fromJson(msgBody, LevelUpData::class.java)
                            // The dialog appears only when the top activity is a FragmentActivity;
                            // otherwise the level change is silently dropped. A null parse result
                            // makes data!! throw, which the inner catch swallows.
                            ActivityUtils.getTopActivity()?.let {
                                if (it is FragmentActivity) {
                                    LevelUpDialog.show(
                                        it.supportFragmentManager,
                                        data!!,
                                        "USER_LEVEL_UP"
                                    )
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                        return@onRecvNewMessage
                    }
                    // Handled like the user level change, differing only in the dialog tag.
                    if (StringUtils.equals("ACCOMPANY_LEVEL_CHANGE", bodyString.orEmpty())) {
                        try {
                            val data = GsonUtils.fromJson(msgBody, LevelUpData::class.java)
                            ActivityUtils.getTopActivity()?.let {
                                if (it is FragmentActivity) {
                                    LevelUpDialog.show(
                                        it.supportFragmentManager,
                                        data!!,
                                        "ACCOMPANY_LEVEL_UP"
                                    )
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                        return@onRecvNewMessage
                    }
                    if (StringUtils.equals("DISTRIBUTE_CS", bodyString.orEmpty())) {
                        logDebug(logTag, "onRecvNewMessage() called msgBody:${msgBody}")
                        // Unlike the gift and level branches this has no inner try, so a bad
                        // payload falls through to the outer catch.
                        val data = GsonUtils.fromJson(msgBody, PaymentOrderInfo::class.java)
                        notifyPaymentOrder(data!!)
                        return@onRecvNewMessage
                    }
                    if (StringUtils.equals("DISTRIBUTE_QUICK_GRAB", bodyString.orEmpty())) {
                        logDebug(logTag, "onRecvNewMessage() called msgBody:${msgBody}")
                        // The event carries no payload; subscribers must fetch any details
                        // themselves.
                        EventBus.getDefault()
                            .post(BusEvent(BusEventType.EVENT_DISTRIBUTE_QUICK_GRAB))
                        return@onRecvNewMessage
                    }
                    if (StringUtils.equals(
                            "DISTRIBUTE_QUICK_GRAB_EMPTY",
                            bodyString.orEmpty()
                        )
                    ) {
                        logDebug(logTag, "onRecvNewMessage() called msgBody:${msgBody}")
                        EventBus.getDefault()
                            .post(BusEvent(BusEventType.EVENT_DISTRIBUTE_QUICK_GRAB_CANCEL))
                        return@onRecvNewMessage
                    }
                    // Four interaction types share one handler and forward only the unread count
                    // from the payload.
                    if (StringUtils.equals("POST_LIKE", bodyString.orEmpty()) ||
                        StringUtils.equals("POST_COMMENT", bodyString.orEmpty()) ||
                        StringUtils.equals("COMMENT_LIKE", bodyString.orEmpty()) ||
                        StringUtils.equals("COMMENT_REPLY", bodyString.orEmpty())
                    ) {
                        logDebug(logTag, "onRecvNewMessage() called msgBody:${msgBody}")
                        // 通知圈子互动消息的未读数
                        val unread = JsonUtils.getLong(msgBody, "unread")
                        EventBus.getDefault()
                            .post(
                                BusEvent(
                                    BusEventType.EVENT_CIRCLE_INTERACTIVE_MESSAGE,
                                    unread
                                )
                            )
                        return@onRecvNewMessage
                    }
                }

            } catch (e: Throwable) {
                // Exceptions are printed rather than rethrown, so one bad message does not break
                // delivery of later ones.
                e.printStackTrace()
            }
        }
    }

    /**
     * Called only from the TUILogin success callback.
     */
    private fun registerMessageListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener)
    }




    /**
     * Requests the diamond coin purse on the IO dispatcher and discards the result. Each call
     * creates a new scope that no lifecycle cancels.
     */
    private fun checkToken() {
        CoroutineScope(Dispatchers.IO).launch {
            safeApiCall {
                api.getCoinPurse(GiftCoinType.DIAMOND.type)
            }
        }
    }



    /**
     * Fetches a user signature and hands it to loginWithSignature; errorAction receives the
     * network error message or a fixed message when the signature is empty.
     */
    fun login(
        userid: String,
        successAction: LoginSuccessAction? = null,
        errorAction: LoginErrorAction? = null
    ) {
        if (isLoggingIn) return
        isLoggingIn = true
        // Main dispatcher, so the actions and the flag reset run on the main thread.
        CoroutineScope(Dispatchers.Main + getExceptionHandler()).launch {
            when (val result = safeApiCall { api.getUserSig() }) {
                is NetResult.Success -> {
                    // An empty signature is reported as an error and no SDK login is attempted.
                    if (!TextUtils.isEmpty(result.data)) {
                        loginWithSignature(userid, result.data, successAction, errorAction)
                    } else {
                        errorAction?.invoke("登录IM系统错误，签名为空")
                    }
                    // loginWithSignature only starts asynchronous SDK logins, so the flag is
                    // cleared before their callbacks arrive and another login can begin meanwhile.
                    isLoggingIn = false
                }

                is NetResult.Failure -> {
                    // The exception message may be null, which LoginErrorAction must accept.
                    errorAction?.invoke(result.exception.message)
                    isLoggingIn = false
                }

                else -> {}
            }
        }
    }

    /**
     * Starts TUILogin, ImSdkLogin and TUIRoomEngine logins in that order with the same userid and
     * signature; only the first one's outcome reaches the caller's actions.
     */
    private fun loginWithSignature(
        userid: String,
        userSig: String,
        successAction: LoginSuccessAction? = null,
        errorAction: LoginErrorAction? = null
    ) {
        // Reads the lazy application once and reuses it for all three SDK logins.
        val application = application
        TUILogin.login(
            application,
            AppConfig.versionCode,
            userid,
            userSig,
            object : TUICallback() {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    errorAction?.invoke(errorMsg)
                }

                // The caller's action runs before the message listener is registered and before
                // the shared login actions.
                override fun onSuccess() {
                    successAction?.invoke()
                    registerMessageListener()
                    runLoginAction()
                }
            })
        // Both callbacks are empty, so this login's success or failure does not affect the caller.
        ImSdkLogin.getInstance().login(
            application,
            AppConfig.versionCode,
            userid,
            userSig,
            ImLoginOptions(),
            object : ImLoginCallbackBase() {
                override fun onSuccess() {

                }

                override fun onError(errorCode: Int, errorMsg: String?) {

                }
            })
        // Room engine results are likewise ignored.
        val roomEngineCallback = object : TUIRoomDefine.ActionCallback {
            override fun onError(
                error: TUICommonDefine.Error?,
                message: String?
            ) {

            }

            override fun onSuccess() {

            }
        }
        TUIRoomEngine.login(
            application,
            AppConfig.versionCode,
            userid,
            userSig,
            roomEngineCallback
        )
    }

    /**
     * Starts TUILogin and room engine logouts together. Listener removal, gift queue clearing and
     * logout actions happen only on TUILogin success; on error the listener stays registered.
     */
    fun logout() {
        TUILogin.logout(object : TUICallback() {
            override fun onError(errorCode: Int, errorMsg: String?) {

            }

            override fun onSuccess() {
                V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener)
                InAppGiftMessageQueueManager.clear()
                runLogoutAction()
            }
        })
        val roomEngineCallback = object : TUIRoomDefine.ActionCallback {
            override fun onError(
                error: TUICommonDefine.Error?,
                message: String?
            ) {
            }

            override fun onSuccess() {

            }
        }
        // Its callback is empty, so room engine logout failures go unreported.
        TUIRoomEngine.logout(roomEngineCallback)
    }

    /**
     * 未登录则重置登录
     */
    fun autoLoginIfNeeded() {
        // Logs in again only when the app account is signed in but the IM SDK status is not logged
        // in. The empty errorAction discards failures, and no success action is passed.
        if (AccountHelper.isLoggedIn && V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            login(AccountHelper.getUserId(), errorAction = {})
        }
    }
}
