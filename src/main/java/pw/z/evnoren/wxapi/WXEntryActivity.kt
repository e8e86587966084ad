/*
 * Runs WeChat login, web page sharing and mini program launches from an activity that other
 * screens start through the companion helpers. Each helper puts a request type and its arguments
 * in the intent extras. onCreate registers the app, lets the SDK handle any incoming response,
 * then sends the request that matches the type. WeChat answers through onResp, which forwards the
 * result over EventBus or the static shareCallback and then finishes the activity. For shares,
 * onResume and waitingShareResult close the activity once the user returns from WeChat.
 */
package pw.z.evnoren.wxapi

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import callback.RequestCallback
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.crash.baselibrary.util.isDebugMode
import pw.z.evnoren.R
import org.greenrobot.eventbus.EventBus

//请看清楚这个包名是wxapi!!
class WXEntryActivity : Activity(), IWXAPIEventHandler {


    /**
     * Built lazily on first use, after the activity exists, because the factory takes this
     * activity as its context.
     */
    private val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, APP_ID, false) }
    //Just for not notify share result without user action(return to application from wx)
    private var waitingShareResult = false

    companion object {
        const val TAG = "MicroMsg.WXEntryActivity"
        val TYPE_LOGIN = 1//微信登录
        val TYPE_LOGIN_ALT = 2//微信登录
        val TYPE_SHARE_FRIEND = 3// 分享到好友
        val TYPE_SHARE_TIMELINE = 4// 分享到朋友圈
        val TYPE_MINI_PROGRAM = 5// 启动微信小程序

        /**
         * Static, so it outlives any single activity instance. Only the value 2 branch in onResp
         * calls it, always passing -1. It stays set until it is replaced or cleared with null.
         */
        private var shareCallback: RequestCallback<Int>? = null

        /**
         * Key shared by every launcher and read in onCreate and onResume. A missing value reads as
         * 0, which matches no type, so nothing is sent.
         */
        const val WX_REQ_TYPE_KEY = "wx_req_type"



        const private val ARGS_SHARE_TITLE = "args_share_title"
        const private val ARGS_SHARE_CONTENT = "args_share_content"
        const private val ARGS_SHARE_URL = "args_share_url"
        const private val ARGS_MINI_PROGRAM_PATH = "args_mini_program_path"

        private const val APP_ID = "YOUR_WECHAT_APP_ID"

        fun getShareCallback(): RequestCallback<Int>? {
            return shareCallback
        }

        fun setShareCallback(callback: RequestCallback<Int>?) {
            shareCallback = callback
        }


        /**
         * 启动微信小程序
         */
        fun startMiniProgram(activity: Activity, path: String) {
            val i = Intent(activity, WXEntryActivity::class.java)
            i.putExtra(WX_REQ_TYPE_KEY, TYPE_MINI_PROGRAM)
            i.putExtra(ARGS_MINI_PROGRAM_PATH, path)
            activity.startActivity(i)
        }
        /**
         * if you need to go to WX directly to accomplish a work [eg: login],
         * you should call this to make sure the result be viewed exactly
         */
        fun startWithType(activity: Activity,
                          type: Int) {
            // Any Int is accepted. Only 1 and 2 send a login request, and share or mini program
            // types started here have no extras, so they read empty strings.
            val i = Intent(activity, WXEntryActivity::class.java)
            i.putExtra(WX_REQ_TYPE_KEY, type)
            activity.startActivity(i)
        }

        fun startShareActivity(activity: Activity,
                               isTimeline: Boolean,
                               shareTitle: String,
                               shareContent: String,
                               shareUrl: String) {
            val i = Intent(activity, WXEntryActivity::class.java)
            // The boolean chooses the request type here, and onCreate maps that type back to the
            // scene flag passed to shareWebpage.
            i.putExtra(WX_REQ_TYPE_KEY, if (isTimeline) TYPE_SHARE_TIMELINE else TYPE_SHARE_FRIEND)
            i.putExtra(ARGS_SHARE_TITLE, shareTitle)
            i.putExtra(ARGS_SHARE_CONTENT, shareContent)
            i.putExtra(ARGS_SHARE_URL, shareUrl)

            activity.startActivity(i)
        }
    }


    private fun launchMiniProgram() {
        val path = intent.getStringExtra(ARGS_MINI_PROGRAM_PATH) ?: ""
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_USERNAME"  //拉起的小程序的username
        req.path = path                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Debug builds request a different mini program type value than release builds.
        req.miniprogramType = if (isDebugMode()) 2 else 0 // 可选打开 开发/体验/正式版
        wxApi.sendReq(req)
    }

    private fun sendLoginRequest() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "evnoren_login"
        wxApi.sendReq(req)
    }

    private fun shareWebpage(isTimeline: Boolean) {
        val title = intent.getStringExtra(ARGS_SHARE_TITLE) ?: ""
        val content = intent.getStringExtra(ARGS_SHARE_CONTENT) ?: ""
        val url = intent.getStringExtra(ARGS_SHARE_URL) ?: ""

        val webPage = WXWebpageObject()
        webPage.webpageUrl = url
        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = content
        val thumbBmp = BitmapFactory.decodeResource(resources, R.drawable.ic_share_logo)
        msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp)
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = if (isTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        wxApi.sendReq(req)
    }

    override fun finish() {
        super.finish()
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "finish() called")
        }
        // Clears the share flag whenever the activity closes, whether onResp or onResume triggered
        // the close.
        waitingShareResult = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.registerApp(APP_ID)

        val intent = intent

        try {
            // Handled first so that, when WeChat relaunches this activity with a response, onResp
            // runs before any new request is dispatched. SDK errors are only printed.
            wxApi.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Type 0 (no extra) and unknown values fall through every branch, which leaves the
        // activity open with nothing sent.
        if (intent.getIntExtra(WX_REQ_TYPE_KEY, 0) == TYPE_LOGIN || intent.getIntExtra(WX_REQ_TYPE_KEY, 0) == TYPE_LOGIN_ALT) {
            sendLoginRequest()
        } else if (intent.getIntExtra(WX_REQ_TYPE_KEY, 0) == TYPE_SHARE_FRIEND) {
            shareWebpage(false)
        } else if (intent.getIntExtra(WX_REQ_TYPE_KEY, 0) == TYPE_SHARE_TIMELINE) {
            shareWebpage(true)
        } else if (intent.getIntExtra(WX_REQ_TYPE_KEY, 0) == TYPE_MINI_PROGRAM) {
            launchMiniProgram()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaced so that onResume reads the type extra from the newest intent rather than from
        // the one that created the activity.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    override fun onReq(req: BaseReq) {

    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    override fun onResp(resp: BaseResp) {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "onResp() called with: resp = $resp")
        }

        // resp.type is compared with the same values 1 and 2 used as request types. For 1, the
        // response is cast to SendAuth.Resp and its code is posted on EventBus.
        if (resp.type == TYPE_LOGIN) {
            val code = (resp as SendAuth.Resp).code
            EventBus.getDefault().post(BusEvent(BusEventType.EVENT_WX_LOGIN_RESPONSE, code))
        } else if (resp.type == TYPE_LOGIN_ALT) {
            // errCode 0 reports success to shareCallback and anything else reports failure.
            // Neither call passes anything from the response.
            if (resp.errCode == 0) {
                shareCallback?.onSuccess(-1)
            } else {
                shareCallback?.onFailed(-1,"")
            }
        } else if (resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            //打开微信小程序
            val res = resp as WXLaunchMiniProgram.Resp
            val extra = res.extMsg //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
            EventBus.getDefault().post(BusEvent(BusEventType.EVENT_LAUNCH_WX_MINIPROGRAM, extra))
        }

        // Every response, handled or not, ends the activity on the UI thread.
        runOnUiThread({ finish() })

    }

    override fun onResume() {
        super.onResume()
        // Only share requests use resume tracking, so all other types return here.
        if (intent.getIntExtra(WX_REQ_TYPE_KEY, 0) != TYPE_SHARE_FRIEND && intent.getIntExtra(WX_REQ_TYPE_KEY, 0) != TYPE_SHARE_TIMELINE) {
            return
        }

        if (isDebugMode()) {
            LogUtils.dTag(TAG, "onResume() called with: shareToWx waitShareToWechatResult =" + waitingShareResult)
        }

        // The first resume comes right after onCreate sends the share, so it only sets the flag.
        // The next resume means the user came back from WeChat, so the activity closes even if no
        // onResp arrived.
        if (waitingShareResult) {
            // Resumed again after returning from WeChat: the share is over
            finish()
        } else {
            waitingShareResult = true
        }
    }


}
