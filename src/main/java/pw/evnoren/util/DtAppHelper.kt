/*
 * Connects app screens, dialogs and services to hook setters exposed by a base library and an IM
 * library, so those libraries can open app pages without referencing app classes.
 * registerCallbacks stores one lambda per hook; when a hook fires, the lambda finds a context
 * (usually the current top activity, sometimes the application) and starts an activity, shows a
 * dialog or runs an IM or push action. The other public functions register custom chat message
 * types, install chat themes, attach app and activity lifecycle listeners, and set up an HTTP
 * cache for SVGA loading. childDialog and the lazily built ShareHelper are the only state kept
 * between hook calls.
 */
package pw.evnoren.util

import android.app.Activity
import android.net.http.HttpResponseCache
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
import com.tencent.qcloud.tuicore.R as TUICoreR
import com.tencent.qcloud.tuicore.TUIThemeManager
import com.tencent.qcloud.tuikit.timcommon.R as TIMCommonR
import com.tencent.qcloud.tuikit.tuichat.R as TUIChatR
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SystemPromptMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.V1NormalMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.V1SystemMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.GiftMessageHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.OrderMessageHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.SystemPromptMessageHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.V1NormalMessageHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.V1SystemMessageHolder
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuicontact.R as TUIContactR
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import fm.SvgaLoaderImpl
import java.io.File
import app.web.H5Urls
import app.push.PushManager
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.setActivityCallback
import pw.crash.baselibrary.util.setAgreementCallback
import pw.crash.baselibrary.util.setAutoLoginCallback
import pw.crash.baselibrary.util.setBundleCallback
import pw.crash.baselibrary.util.setCancelAction
import pw.crash.baselibrary.util.setCancelOrderCallback
import pw.crash.baselibrary.util.setChatCallback
import pw.crash.baselibrary.util.setContextCallback
import pw.crash.baselibrary.util.setDistributeCallback
import pw.crash.baselibrary.util.setFragmentCallback
import pw.crash.baselibrary.util.setGroupCallback
import pw.crash.baselibrary.util.setInsufficientBalanceAction
import pw.crash.baselibrary.util.setLogOutCallback
import pw.crash.baselibrary.util.setLoginAction
import pw.crash.baselibrary.util.setOnReadyAction
import pw.crash.baselibrary.util.setOnResumeAction
import pw.crash.baselibrary.util.setOpenChatAction
import pw.crash.baselibrary.util.setOrderIdCallback
import pw.crash.baselibrary.util.setPayPageAction
import pw.crash.baselibrary.util.setPermissionAction
import pw.crash.baselibrary.util.setRefreshAction
import pw.crash.baselibrary.util.setRoomCallback
import pw.crash.baselibrary.util.setRoomEnterCallback
import pw.crash.baselibrary.util.setShareCallback
import pw.crash.baselibrary.util.setSharedCallback
import pw.crash.baselibrary.util.setUserInfoCallback
import pw.crash.baselibrary.util.startActivityFromApplication
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.common.feature.wallet.ui.MyWalletActivity
import pw.z.common.feature.wallet.ui.RechargeActivity
import pw.z.common.feature.wallet.ui.dialog.RechargeDialog
import pw.z.common.web.WebActivity
import pw.z.evnoren.R
import pw.z.evnoren.bean.MainActivityExtra
import pw.z.evnoren.feature.orderpush.PendingOrderDetailsActivity
import pw.z.evnoren.feature.orderpush.dialog.PendingOrderDialog
import pw.z.evnoren.ui.AccountManagementActivity
import pw.z.evnoren.ui.AfterSalesActivity
import pw.z.evnoren.ui.ChannelRoomManageActivity
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.evnoren.ui.ProfileActivity
import pw.z.evnoren.ui.ReportCenterActivity
import pw.z.evnoren.ui.SettleInActivity
import pw.z.evnoren.ui.UploadServicePicActivity
import pw.z.evnoren.ui.dialog.ChildModelDialog
import pw.z.evnoren.ui.dialog.CircleSharePostDialog
import pw.z.evnoren.ui.dialog.OrderAcceptStopDialog
import pw.z.evnoren.wxapi.WXPayEntryActivity
import pw.imchat.TimManager
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.DoRoomManager
import pw.z.imchat.util.RoomManager
import pw.z.imchat.util.setMessageFilter
import pw.z.imchat.util.setPaymentOrderListener
import app.config.ResourceIds
import app.network2.SvgaSettings
import org.greenrobot.eventbus.EventBus

object DtAppHelper {

    /**
     * Kept after first creation and reused, so a repeated insufficient-balance signal while the
     * dialog is visible does not stack a second copy.
     */
    var childDialog: ChildModelDialog? = null
    /**
     * ShareHelper is built on the first share request only; lazyHelper reads the same instance
     * through helperLazy each time.
     */
    private val helperLazy = lazy { ShareHelper() }

    private val lazyHelper: ShareHelper get() = helperLazy.value


    /**
     * 打开售后页面
     */
    private fun openAfterSales(orderId: String?){
        // If no activity is on top, the call does nothing and the order id is dropped.
        ActivityUtils.getTopActivity()?.let {
            AfterSalesActivity.start(it,orderId)
        }
    }


    /**
     * 加入返回房间
     */
    private fun joinRoom(roomId: String?){
        // A null room id becomes an empty string; the join result is converted to Int and passed
        // to showRoomError.
        RoomManager.joinRoom(roomId ?: ""){result->
            showRoomError(result.toInt())
        }
    }

    /**
     * Only two result codes produce a message, and any other code is ignored. For example, 100006
     * shows your_are_enter_room_ban and 100004 shows room_not_exist.
     */
    private fun showRoomError(code: Int) {
        when (code) {
            100004 -> ToastUtils.showShort(R.string.room_not_exist)
            100006 -> ToastUtils.showShort(R.string.your_are_enter_room_ban)
        }
    }


    /**
     * Registering runs no handler; each lambda resolves its context only when its hook fires, so
     * the top activity it sees is the one current at that moment.
     */
    fun registerCallbacks() {

        /** 配置消息过滤器：只允许真人能看到的消息显示在聊天列表 */
        setMessageFilter { v2TIMMessage ->
            val chatBean = ChatMessageParser.parseMessage(v2TIMMessage)
            // Only messages parsed into these seven bean types return true. The V1 normal, V1
            // system and system-prompt beans registered in registerCustomMessages fall to else and
            // return false, as does any other type.
            when (chatBean) {
                is TextMessageBean,
                is FaceMessageBean,
                is SoundMessageBean,
                is VideoMessageBean,
                is ImageMessageBean,
                is GiftMessageBean,
                is OrderMessageBean -> true

                else -> false
            }
        }

        /**
         * IM 退出登录
         */
        setLogOutCallback {errorMsg->
            ThreadUtils.runOnUiThread {
                val accountHelper = AccountHelper
                // When no account is logged in, the whole teardown is skipped, so a logout signal
                // without a session does nothing.
                if (!accountHelper.isLoggedIn) return@runOnUiThread
                // Push, the folded room, the dispatch-order folded room and the current room are
                // all closed before fullLogout clears the account, and navigation to the main
                // screen comes last.
                PushManager.unregisterPush()
                RoomManager.dismissFoldUpRoom()
                //清除抢单房间
                DoRoomManager.cancelFoldUpRoom()
                RoomManager.exitCurrentRoom()
                // A null errorMsg logs out without showing a toast.
                errorMsg?.let { ToastUtils.showShort(it) }
                accountHelper.fullLogout()
                goToMain()
            }
        }


        /**
         * 子模式弹窗
         */
        setInsufficientBalanceAction {
            ThreadUtils.runOnUiThread {
                // Returns early while the held dialog is already on screen.
                if (childDialog?.isShowing() == true) {
                    return@runOnUiThread
                }
                val topActivity = ActivityUtils.getTopActivity() ?: return@runOnUiThread
                // The dialog is never shown over the login, main or account-management screens.
                if (topActivity is LoginActivity || topActivity is MainActivity || topActivity is AccountManagementActivity) {
                    return@runOnUiThread
                }
                // Any Throwable raised while creating or showing the dialog is caught and ignored,
                // for example DialogFragment.show throwing IllegalStateException after the
                // activity has saved its state.
                try {
                    // A DialogFragment needs a supportFragmentManager, so a plain Activity on top
                    // gets no dialog.
                    val fragmentActivity = if (topActivity is FragmentActivity) {
                        topActivity
                    } else {
                        return@runOnUiThread
                    }

                    if (childDialog == null) {
                        childDialog = ChildModelDialog.newInstance()
                    }

                    childDialog?.let { dialog ->
                        if (!dialog.isShowing()) {
                            childDialog?.show(
                                fragmentActivity.supportFragmentManager,
                                "ChildModelDialog"
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
        /**
         * 分享帖子弹窗
         */
        setShareCallback { shareTitle, shareContent ->
            val topActivity = ActivityUtils.getTopActivity()
            // The share dialog appears only over a FragmentActivity; in every other case the share
            // request does nothing.
            if (topActivity is FragmentActivity) {
                // Each share request replaces the helper's listener. All four outcomes clear it
                // and show a toast, and onWarning shows the same failure text as onError.
                lazyHelper.listener = object : IUiListener {
                    override fun onComplete(o: Any?) {
                        lazyHelper.listener = null
                        ToastUtils.showShort(Utils.getApp().getString(R.string.share_success))
                    }
                    override fun onError(e: UiError?) {
                        lazyHelper.listener = null
                        ToastUtils.showShort(Utils.getApp().getString(R.string.share_failed))
                    }
                    override fun onCancel() {
                        lazyHelper.listener = null
                        ToastUtils.showShort(Utils.getApp().getString(R.string.share_cancel))
                    }

                    override fun onWarning(code: Int) {
                        lazyHelper.listener = null
                        ToastUtils.showShort(Utils.getApp().getString(R.string.share_failed))
                    }
                }
                // The dialog's buttons pass the title and content to ShareHelper. The boolean is
                // false for the WeChat chat button and true for the WeChat Circle button.
                val dialog = CircleSharePostDialog.newInstance()
                dialog.onWechatClick = {
                    lazyHelper.shareToWeChat(topActivity, false, shareTitle, shareContent)
                }
                dialog.onWechatCircleClick = {
                    lazyHelper.shareToWeChat(topActivity, true, shareTitle, shareContent)
                }
                dialog.onQqClick = {
                    lazyHelper.shareToQq(topActivity, shareTitle, shareContent)
                }
                // The copy button ignores the title and content and copies the download URL from
                // H5Urls.
                dialog.onCopyClick = {
                    ClipboardUtils.copyText(H5Urls.downloadUrl())
                    ToastUtils.showShort(dialog.getString(R.string.copied))
                }
                dialog.show(topActivity.supportFragmentManager, "CircleSharePostDialog")
            }
        }
        setAgreementCallback {title, agreementUrl->
            val topActivity = ActivityUtils.getTopActivity()
            WebActivity.start(topActivity,title,agreementUrl)
        }
        // Shows the pending-order dialog over a FragmentActivity. When the dialog invokes the
        // trailing lambda, EVENT_SHOW_PENDING_ORDER is posted on the default EventBus for any
        // subscriber.
        setPaymentOrderListener { orderInfo ->
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity is FragmentActivity) {
                PendingOrderDialog.show(
                    topActivity.supportFragmentManager, orderInfo
                ) {
                    EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_PENDING_ORDER))
                }
            }
        }

        /**
         * 去登陆
         */
        setContextCallback {context->
            context.startActivityFromContext(LoginActivity::class.java)
        }

        /**
         * 去微信支付页面
         */
        setActivityCallback {topActivity,tradeNo->
            WXPayEntryActivity.startPay(topActivity,tradeNo)
        }

        /**
         * 去私聊
         */
        setChatCallback {context,chatId,chat->
            pw.evnoren.util.openChat(context,chatId,chat)
        }

        /**
         * 去群聊
         */
        setGroupCallback {groupId,groupType->
            sendGroupCreateMessage(groupId,groupType)
        }

        /**
         *去用户详情
         */
        setOpenChatAction {context,userId->
            ProfileActivity.launch(context,userId)
        }

        /**
         * 去充值页面
         */
        setPayPageAction {
            // Starts the recharge page from the application context instead of the top activity.
            val context = Utils.getApp()
            RechargeActivity.start(context)
        }

        /**
         * 去举报页面
         */
        setSharedCallback { userId,nickName->
            val context = Utils.getApp()
            // Opens the same report screen as setUserInfoCallback but from the application
            // context, so it does not need a top activity.
            ReportCenterActivity.start(context, userId,nickName)
        }

        /**
         *接单暂停弹窗
         */
        setCancelAction {
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity is FragmentActivity) {
                OrderAcceptStopDialog.newInstance()
                    .show(topActivity.supportFragmentManager, "OrderAcceptStopDialog")
            }
        }

        // Opens MainActivity with tab_position 0 and no other extras.
        setBundleCallback {
            val context = Utils.getApp()
            val b = Bundle()
            b.putInt("tab_position", 0)
            context.startActivityFromApplication(MainActivity::class.java, b)
        }

        /**
         * 去客服界面
         */
        setRefreshAction {
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.let {
                // Opens a chat with a fixed chat id and false as the third openChat argument, the
                // same parameter setChatCallback forwards as chat.
                pw.evnoren.util.openChat(it,"@customer_service_account",false)
            }
        }

        /**
         * 去管理房间界面
         */
        setRoomEnterCallback { channelId,roomId->
            val context = Utils.getApp()
            // Receives both the channel id and the room id and passes them in that order.
            ChannelRoomManageActivity.start(context,channelId,roomId)
        }

        /**
         * 去举报页面
         */
        setUserInfoCallback { userId,nickName->
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.let {
                ReportCenterActivity.start(it, userId,nickName)
            }
        }

        /**
         * 入驻界面
         */
        setPermissionAction {
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.let {
                // The real-name flag is read from AccountHelper at the moment the hook fires, not
                // at registration.
                SettleInActivity.launch(it, isRealName = AccountHelper.isRealNameVerified())
            }
        }

        /**
         * 去抢单界面
         */
        setOnReadyAction {
            val context = Utils.getApp()
            val b = Bundle()
            b.putInt("tab_position", 2)
            // This bundle puts tab_position 2 together with a GoChannelDispatchOrderRoomExtra
            // under args_extra in a single MainActivity start.
            b.putParcelable("args_extra", MainActivityExtra.GoChannelDispatchOrderRoomExtra())
            context.startActivityFromApplication(MainActivity::class.java, b)
        }

        /**
         * 去钱包界面
         */
        setOnResumeAction {
            val context = ActivityUtils.getTopActivity()
            context?.let {
                // Without a top activity, the wallet page is not opened.
                MyWalletActivity.start(it)
            }
        }


        setFragmentCallback {manager,type,balance,mustAmount->
            logDebug("DtAppHelper","showRechargeDialog, billType: $type, balance: $balance, mustAmount: $mustAmount")
            // The bill type, balance and required amount are logged and then forwarded unchanged
            // to RechargeDialog with the given FragmentManager.
            RechargeDialog.show(manager,type,balance,mustAmount)
        }




        /**
         * 去接单详情
         */
        setDistributeCallback { distributeOrderId,type ->
            val context = ActivityUtils.getTopActivity()
            context?.let {
                // Passes the order id and type to the details page. A null top activity skips the
                // launch.
                PendingOrderDetailsActivity.start(it,distributeOrderId,type)
            }
        }

        /**
         * 去上传服务截图
         */
        setOrderIdCallback {orderId->
            val context = ActivityUtils.getTopActivity()
            context?.let {
                UploadServicePicActivity.start(it,orderId)
            }
        }

        /**
         * 售后界面
         */
        setCancelOrderCallback {
            // Delegates to openAfterSales, which needs a top activity.
            openAfterSales(it)
        }


        setRoomCallback {
            // Delegates to joinRoom, where a failure code may show a toast.
            joinRoom(it)
        }

        setLoginAction {
            val context = Utils.getApp()
            // Push is registered here on login; the logout callback above unregisters it.
            PushManager.registerPush(context)
        }

        setBundleCallback {
            val context = Utils.getApp()
            // A supplied bundle is used as given. When the hook passes null, a bundle with
            // tab_position 0 is built instead.
            val b = it ?: Bundle().apply { putInt("tab_position", 0) }
            context.startActivityFromApplication(MainActivity::class.java, b)
        }
    }

    /**
     * The callback runs exactly once on each path: after TimManager reports either success or
     * error when an account is logged in, or right away when none is. Both login outcomes call the
     * same callback, so callers cannot tell them apart. A null callback still performs the IM
     * login.
     */
    fun checkLoginThen(callback: (() -> Unit)? = null) {
        val accountHelper = AccountHelper
        if (accountHelper.isLoggedIn) {
            val userId = accountHelper.getUserId()

            TimManager.login(
                userId,
                successAction = {
                    callback?.invoke()
                },
                errorAction = {
                    callback?.invoke()
                }
            )
        } else {
            callback?.invoke()
        }
    }

    /** 注册自定义消息 */
    fun registerCustomMessages() {
        // Each key string links a custom message type to its bean class and view holder for the
        // chat list. NORMAL, SYSTEM and SYSTEM_PROMPT are registered here, yet the message filter
        // in registerCallbacks returns false for their beans.
        TUIChatConfigs.registerCustomMessage("NORMAL", V1NormalMessageBean::class.java, V1NormalMessageHolder::class.java)
        TUIChatConfigs.registerCustomMessage("SYSTEM", V1SystemMessageBean::class.java, V1SystemMessageHolder::class.java)
        TUIChatConfigs.registerCustomMessage("GIFT", GiftMessageBean::class.java, GiftMessageHolder::class.java)
        TUIChatConfigs.registerCustomMessage("SYSTEM_PROMPT", SystemPromptMessageBean::class.java, SystemPromptMessageHolder::class.java)
        TUIChatConfigs.registerCustomMessage("ORDER", OrderMessageBean::class.java, OrderMessageHolder::class.java)
    }

    /** 切换为 Dt 主题（UI 资源） */
    fun applyThemes() {
        val context = Utils.getApp()
        // Each of the four chat modules adds its style under the same theme id 3. The styles are
        // added before changeTheme applies id 3 to the application context, so the switch includes
        // all four.
        TUIThemeManager.addTheme(3, TUICoreR.style.TUIBaseDtTheme)
        TUIThemeManager.addTheme(3, TIMCommonR.style.TIMCommonDtTheme)
        TUIThemeManager.addTheme(3, TUIContactR.style.TUIContactDtTheme)
        TUIThemeManager.addTheme(3, TUIChatR.style.TUIChatDtTheme)
        TUIThemeManager.getInstance().changeTheme(context, 3)
    }

    /** 配置聊天全部相关设置 */
    fun setupChat() {
        // Currently only registers the custom message types.
        registerCustomMessages()
    }


    /** 统一注册全局监听器 */
    fun registerAppListener() {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            // Each move of the app to the background triggers an IM auto-login check; coming back
            // to the foreground does nothing.
            override fun onBackground(activity: Activity) {
                TimManager.autoLoginIfNeeded()
            }

            override fun onForeground(activity: Activity) = Unit
        })
        /**
         * IM 自动登录
         */
        setAutoLoginCallback {
            // The base library can trigger the same IM auto-login check through this hook.
            TimManager.autoLoginIfNeeded()
        }
        ActivityUtils.addActivityLifecycleCallbacks(object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity) {
                super.onActivityCreated(activity)
                // The two auth screens get white status and navigation bars with dark icons and
                // fit system windows. Any failure while styling is swallowed by runCatching, and
                // the method returns so the when below is skipped.
                if (activity is LoginAuthActivity || activity is AuthWebVeiwActivity) {
                    runCatching {
                        ImmersionBar.with(activity, false).run {
                            statusBarColor(ResourceIds.Color2.white)
                            fitsSystemWindows(true)
                            statusBarDarkFont(true)
                            navigationBarColor(ResourceIds.Color2.white)
                            navigationBarDarkIcon(true)
                            init()
                        }
                    }
                    return
                }

                // Only the picture selector gets keyboard handling here; every other activity
                // passes through unchanged.
                when (activity) {
                    is PictureSelectorSupporterActivity -> {
                        runCatching {
                            ImmersionBar.with(activity,false).run{
                                keyboardEnable(true, 48)
                                init()
                            }
                        }
                        return
                    }

                }

            }
        })
    }


    /** 初始化 HTTP 响应缓存 */
    fun initHttpCache() {
        // Installs the cache in cacheDir/SVGA, creating the folder if missing, with a limit of 100
        // × 1024 × 1024 = 104,857,600 bytes. Install failures are swallowed, and the SVGA loader
        // below is set up whether or not the cache was installed.
        runCatching {
            HttpResponseCache.install(
                File(Utils.getApp().cacheDir, "SVGA").apply { if (!exists()) mkdirs() },
                100L * 1024 * 1024  // 100 MB
            )
        }
        SvgaSettings.setup(SvgaLoaderImpl())
    }
}
