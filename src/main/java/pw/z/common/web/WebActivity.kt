/*
 * Shows a web page in a DWebView under a title bar and lets the page call into the app through two
 * script bridges. start puts a title and URL into the launch bundle, and main sets up the screen
 * from it. WebPageClient reports each started page into pageUrl, which getAppHeaders checks before
 * it hands out request headers. Bridge methods run on a bridge thread, not the main thread. Each
 * method that takes a CompletionHandler completes it with the input first, then acts, usually by
 * posting UI work to the main thread.
 */
package pw.z.common.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import app.web.H5Urls
import app.web.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import header.HeaderProvider
import org.json.JSONException
import org.json.JSONObject
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.dispatchBundle
import pw.crash.baselibrary.util.dispatchCancelOrder
import pw.crash.baselibrary.util.dispatchOrderId
import pw.crash.baselibrary.util.dispatchRoom
import pw.crash.baselibrary.util.runPermissionAction
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.openChatWindow
import pw.crash.baselibrary.util.runOnResume
import pw.crash.baselibrary.util.runPayPageAction
import pw.crash.baselibrary.util.runRefreshAction
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.common.R
import pw.z.common.databinding.ActivityWebBinding
import pw.z.common.web.bean.AfterSalesRequest
import pw.z.common.web.bean.AgainRequest
import pw.z.common.web.bean.ConcatRequest
import pw.z.common.web.bean.EntertainmentRoomRequest
import pw.z.common.web.bean.UploadServicePicRequest
import pw.z.common.web.bean.UserDetailRequest
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView
import org.greenrobot.eventbus.EventBus

class WebActivity : BaseActivity<ActivityWebBinding>() {

    companion object {
        /**
         * Log tag used here and by WebPageClient's error logging.
         */
        const val TAG = "WebActivity"

        /**
         * 启动 WebView Activity
         * @param context 上下文
         * @param title 标题
         * @param url 网页地址
         */
        fun start(context: Context, title: String, url: String) {
            // The keys "title" and "url" must match the ones initData reads back from
            // intent.extras.
            val bundle = bundleOf("title" to title, "url" to url)
            context.startActivityFromContext(WebActivity::class.java, bundle)
        }
    }

    /**
     * URL that initView loads. initData sets it to the "url" extra, or to an empty string when
     * that extra is missing, and must run before anything reads it.
     */
    lateinit var reopenUrl: String

    /** The page shown now, set as each page starts; the bridge reads it on its own thread. */
    @Volatile
    private var pageUrl: String? = null
    /**
     * Title bar text, set by initData from the "title" extra, or empty when it is absent.
     */
    lateinit var webTitle: String

    /**
     * 初始化返回事件
     * 处理 WebView 的返回逻辑
     */
    private fun initBackEvent() {
        // The callback is enabled and tied to this activity's lifecycle. System back first walks
        // back through WebView history and finishes only when there is no history left, while the
        // title bar's own back button always finishes.
        onBackPressedDispatcher.addCallback(this, true) {
            val webview = binding.webview
            if (webview.canGoBack()) {
                webview.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * 初始化数据
     * 从 Intent 获取参数并验证网络状态
     */
    private fun initData() {
        val extras = intent.extras
        // A missing bundle or key falls back to an empty string, so both lateinit fields are
        // always set before initView reads them.
        webTitle = extras?.getString("title") ?: ""
        reopenUrl = extras?.getString("url") ?: ""
        // Only warns; the page is still loaded afterwards.
        if (!isNetworkAvailable()) {
            ToastUtils.showShort("网络不可用，请检查网络设置")
        }
    }

    /**
     * 初始化视图
     * 配置 WebView 的各项参数并加载页面
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        val titleBar = binding.titleBar
        titleBar.setTitle(webTitle)
        titleBar.setOnBackClickAction { finish() }

        val webview = binding.webview
        val webSettings = webview.settings
        webSettings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            blockNetworkImage = false
            defaultTextEncodingName = "utf-8"
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            setSupportMultipleWindows(false)
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            setTextZoom(100)
            savePassword = false
            // 兼容模式
            setMixedContentMode(2)
            setGeolocationEnabled(true)
            // Prepends HOSTAPP to the WebView's default agent with no separator, so a default
            // starting "Mozilla/5.0" becomes "HOSTAPPMozilla/5.0".
            setUserAgentString("HOSTAPP" + getUserAgentString())
        }

        webview.requestFocus()
        webview.requestFocusFromTouch()
        webview.isDrawingCacheEnabled = true
        // Exposes ActivityJsInterface to page scripts under the global name DtJs through the plain
        // WebView mechanism.
        webview.addJavascriptInterface(ActivityJsInterface(), "DtJs")
        // Registers CouponJsInterface with DSBridge under a null namespace, so pages call its
        // methods by bare name, such as finishPage.
        webview.addJavascriptObject(CouponJsInterface(), null)

        // 设置硬件加速
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Keeps pageUrl on the page that actually started, which can differ from reopenUrl after
        // redirects or followed links.
        webview.webViewClient = WebPageClient { pageUrl = it }
        webview.webChromeClient = WebChromeClientImpl()

        // Remote inspection of page content is on only in debug mode.
        DWebView.setWebContentsDebuggingEnabled(isDebugMode())
        webview.loadUrl(reopenUrl)
    }

    /**
     * 检查网络是否可用
     * @return 网络是否连接
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when no network is active; a network still connecting counts
        // as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    /**
     * 主要初始化方法
     * 初始化数据、视图和返回事件处理
     */
    override fun main(bundle: Bundle?) {
        // The order matters: initView reads webTitle and reopenUrl, so initData must run first.
        initData()
        initView()
        initBackEvent()
    }

    /**
     * 销毁时清理资源
     * 清理 WebView 的所有资源
     */
    override fun onDestroy() {
        super.onDestroy()
        val webview = binding.webview
        webview.apply {
            // Loading about:blank stops the current page before its child views, cache (including
            // disk files), history and the WebView itself are released. binding is still read
            // after super.onDestroy.
            loadUrl("about:blank")
            removeAllViews()
            clearCache(true)
            clearHistory()
            destroy()
        }
    }

    /**
     * 初始化视图绑定
     * @return ViewBinding 实例
     */
    override fun initViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    /**
     * JavaScript 接口
     * 用于处理来自 Web 页面的 JavaScript 调用
     */
    inner class CouponJsInterface {

        /**
         * 该方法用来关闭当前webview
         */
        @JavascriptInterface
        fun finishPage(data: Any?, handler: CompletionHandler<Any>) {
            // The page's callback gets its own data back before the page closes. finish is posted
            // to the main thread, and anything it throws is dropped by runCatching.
            handler.complete(data)
            runOnUiThread {
                runCatching {
                    finish()
                }
            }
        }

        /**
         * 打开客服会话 (DSBridge)
         */
        @JavascriptInterface
        fun customerService(data: Any?, handler: CompletionHandler<Any>) {
            handler.complete(data)
            runOnUiThread({
                runCatching {
                    // data is only echoed back; the chat always opens with this fixed account
                    // string.
                    openChatWindow(this@WebActivity, "@customer_service_account", false)
                }
            })
        }

        /**
         * Synchronous DSBridge call whose return value goes straight to the page. The status bar
         * height is read on the bridge thread, but the immersion setup is only posted, so the page
         * can receive the value before the bar turns transparent. A 73 px bar returns (1.0 * 73 /
         * 3) = 24.33, truncated to 24.
         */
        @JavascriptInterface
        fun fullScreen(data: Any?): Any? {
            val scrollY = ImmersionBar.getStatusBarHeight(this@WebActivity)
            runOnUiThread {
                runCatching {
                    val immersionBar = ImmersionBar.with(this@WebActivity, false)
                    immersionBar.transparentStatusBar()
                    immersionBar.statusBarView(binding.topView)
                    immersionBar.fitsSystemWindows(false)
                    immersionBar.init()
                }
            }
            return (1.0f * scrollY / 3).toInt()
        }

        /**
         * 打开与指定用户的会话(DSBridge)
         */
        @JavascriptInterface
        fun concat(data: Any?, handler: CompletionHandler<Any>) {
            handler.complete(data)
            if (isDebugMode()) LogUtils.dTag(TAG, "CouponJsInterface concat() $data")
            runCatching {
                // The string form of data is parsed as JSON. A parse failure is dropped by
                // runCatching, but the posted block runs later on the main thread, outside that
                // catch. The chat opens over whatever activity is on top, not necessarily this
                // one.
                val request = GsonUtils.fromJson(data.toString(), ConcatRequest::class.java)
                ThreadUtils.runOnUiThread {
                    val activity = ActivityUtils.getTopActivity()
                    openChatWindow(activity, request.userId, false)
                }
            }
        }

        /**
         * 发送选择结果事件，并关闭当前页面(DSBridge)
         */
        @JavascriptInterface
        fun selectCouponResult(data: Any?, handler: CompletionHandler<Any>) {
            handler.complete(data)
            if (isDebugMode()) LogUtils.dTag(TAG, "CouponJsInterface selectCouponResult() $data")
            // The same JSON string goes out two ways: as an EventBus event for any subscriber, and
            // as the "jsonString" extra of a RESULT_OK result for an activity that started this
            // one for a result. Unlike finishPage, setResult and finish run on the bridge thread
            // without posting.
            val activity = this@WebActivity
            runCatching {
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_COUPON_SELECT_RESULT, data.toString()))
                val resultIntent = Intent()
                resultIntent.putExtra("jsonString", data.toString())
                activity.setResult(RESULT_OK, resultIntent)
                activity.finish()
            }
        }

        /**
         * 获取app相关请求头(DSBridge)，只给app自己的H5页面
         */
        @JavascriptInterface
        @Throws(JSONException::class)
        fun getAppHeaders(data: Any?): Any? {
            // Returns null unless H5Urls.isAppPage accepts the URL last reported by onPageStarted.
            // Otherwise the headers become a JSON object with an added isLogin boolean, such as
            // {…,"isLogin":true}, and that object's string is returned.
            if (!H5Urls.isAppPage(pageUrl)) return null
            val webViewHeaders = HeaderProvider().getHeaders()
            val jsonObject = JSONObject(webViewHeaders).apply {
                put("isLogin", UserSession.isLoggedIn)
            }
            val jsonStr = jsonObject.toString()
            // The full header JSON is logged in debug mode only.
            if (isDebugMode()) LogUtils.dTag(TAG, "CouponJsInterface getAppHeaders() $jsonStr")
            return jsonStr
        }

        /**
         * 售后，用于售后完成后通知app(DSBridge)
         */
        @JavascriptInterface
        fun afterSales(data: Any?, handler: CompletionHandler<Any>) {
            handler.complete(data)
            if (isDebugMode()) LogUtils.dTag(TAG, "CouponJsInterface afterSales() $data")
            runCatching {
                // The parsed id goes to dispatchCancelOrder on the main thread. An unparseable
                // body is dropped after the callback has already completed.
                val request = GsonUtils.fromJson(data.toString(), AfterSalesRequest::class.java)
                ThreadUtils.runOnUiThread {
                    dispatchCancelOrder(request.id)
                }
            }
        }

        /**
         * 展示app内的Toast(DSBridge)
         * @param data 文案
         */
        @JavascriptInterface
        fun showToast(data: Any?, handler: CompletionHandler<Any>) {
            handler.complete(data)
            // Called straight from the bridge thread. A null data shows the text "null", because
            // Kotlin's Any?.toString() returns "null" for a null receiver.
            ToastUtils.showShort(data.toString())
        }

        /**
         * 再次下单(DSBridge)
         */
        @JavascriptInterface
        fun again(data: Any?, handler: CompletionHandler<Any>) {
            handler.complete(data)
            if (isDebugMode()) LogUtils.dTag(TAG, "CouponJsInterface again() $data")
            runCatching {
                // Parses AgainRequest and opens a chat with its userId over the top activity, the
                // same path as userDetail.
                val request = GsonUtils.fromJson(data.toString(), AgainRequest::class.java)
                ThreadUtils.runOnUiThread {
                    val activity = ActivityUtils.getTopActivity()
                    openChat(activity, request.userId)
                }
            }
        }

        /**
         * 隐藏或者显示titleBar，传true(webview占据全屏)或者false(webview正常显示)(DSBridge)
         */
        @JavascriptInterface
        fun hideTitleBar(data: Any?, handler: CompletionHandler<Any>) {
            handler.complete(data)
            runOnUiThread {
                runCatching {
                    // Only the exact strings "true" and "false" change visibility. Any other
                    // value, such as a JSON object, leaves the bar as it is.
                    val title = data.toString()
                    when (title) {
                        "true" -> binding.titleBar.visibility = View.GONE
                        "false" -> binding.titleBar.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * 进入APP指定页面(DSBridge)
         * recharge：充值页面
         * wallet：钱包
         * customerservice：客服中心
         * companionStay：陪住详情
         * homepage：主页
         * mallAgreement：商城协议
         */
        @JavascriptInterface
        fun jumpToApp(data: Any?, handler: CompletionHandler<Any>) {
            handler.complete(data)
            if (isDebugMode()) LogUtils.dTag(TAG, "CouponJsInterface jumpToApp() $data")
            runOnUiThread {
                runCatching {
                    val flag = data.toString()
                    // Flags not listed here fall through and do nothing. The callback has already
                    // completed either way.
                    when (flag) {
                        "recharge" -> runPayPageAction() // 充值页面
                        "wallet" -> runOnResume() // 钱包
                        "customerservice" -> runRefreshAction() // 客服中心
                        "companionStay" -> runPermissionAction() // 陪住详情
                        "homepage" -> dispatchBundle() // 主页
                        "mallAgreement" -> {
                            val title = getString(R.string.dt_c_title_recharge_agreement)
                            val agreementUrl = H5Urls.rechargeServiceAgreementUrl()
                            // Opens a new WebActivity on the agreement URL, stacked above this
                            // one.
                            WebActivity.start(this@WebActivity, title, agreementUrl)
                        }
                    }
                }
            }
        }

        /**
         * 上传售后图片(DSBridge)
         */
        @JavascriptInterface
        fun uploadServicePic(data: Any?, handler: CompletionHandler<Any>) {
            handler.complete(data)
            if (isDebugMode()) LogUtils.dTag(TAG, "CouponJsInterface uploadServicePic() $data")
            runCatching {
                // The parsed id goes to dispatchOrderId on the main thread. A body that fails to
                // parse is dropped silently.
                val request = GsonUtils.fromJson(data.toString(), UploadServicePicRequest::class.java)
                ThreadUtils.runOnUiThread {
                    dispatchOrderId(request.id)
                }
            }
        }


        /**
         * 获取对方用户信息(DSBridge)
         */
        @JavascriptInterface
        fun userDetail(data: Any?, handler: CompletionHandler<Any>) {
            handler.complete(data)
            if (isDebugMode()) LogUtils.dTag(TAG, "CouponJsInterface userDetail() $data")
            runCatching {
                // Parses UserDetailRequest and opens a chat with its userId over whatever activity
                // is on top.
                val request = GsonUtils.fromJson(data.toString(), UserDetailRequest::class.java)
                ThreadUtils.runOnUiThread {
                    val activity = ActivityUtils.getTopActivity()
                    openChat(activity, request.userId)
                }
            }
        }

        /**
         * 跳转到娱乐房间 data:{"id":1234}(DSBridge)
         */
        @JavascriptInterface
        fun entertainmentRoom(data: Any?, handler: CompletionHandler<Any>) {
            handler.complete(data)
            if (isDebugMode()) LogUtils.dTag(TAG, "CouponJsInterface entertainmentRoom() $data")
            runCatching {
                // The parsed id goes to dispatchRoom on the main thread. A body that fails to
                // parse is dropped after the callback has completed.
                val request = GsonUtils.fromJson(data.toString(), EntertainmentRoomRequest::class.java)
                ThreadUtils.runOnUiThread {
                    dispatchRoom(request.id)
                }
            }
        }
    }

    /**
     * Plain addJavascriptInterface object that pages reach as DtJs. Its methods return nothing to
     * the page. closePage calls finish from the bridge thread without posting, and showToast shows
     * the message as given.
     */
    inner class ActivityJsInterface {
        // 主动关闭H5
        @JavascriptInterface
        fun closePage() {
            finish()
        }

        @JavascriptInterface
        fun showToast(message: String) {
            ToastUtils.showShort(message)
        }
    }
}
