/*
 * Sends a WeChat Pay request built from a JSON string that the caller passes in, and turns the
 * payment outcome into an EventBus event. Callers use startPay, which puts the pay type and the
 * JSON in the intent. onCreate registers the app, lets the SDK handle any incoming response, then
 * calls payToWechat. The SDK delivers the result to onResp, which posts an event only for errCode
 * 0 and then finishes the activity.
 */
package pw.z.evnoren.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.logDebugMessage
import pw.crash.baselibrary.util.logInfo
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        val TAG = "WXPayEntryActivity"
        const val WX_REQ_TYPE_KEY = "wx_req_type"

        /**
         * Request type read back in onCreate. A launch with any other value only handles incoming
         * SDK responses.
         */
        private val TYPE_PAY = 6//微信支付

        private val WX_PAY_PARAM = "wx_pay_param"

        private const val APP_ID = "YOUR_WECHAT_APP_ID"

        fun startPay(activity: Activity, param: String?) {
            val i = Intent(activity, WXPayEntryActivity::class.java)
            i.putExtra(WX_REQ_TYPE_KEY, TYPE_PAY)
            // A null param is stored as-is and read back in onCreate as an empty string.
            i.putExtra(WX_PAY_PARAM, param)
            activity.startActivity(i)
        }
    }
    private val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, APP_ID, false) }

    fun payToWechat(tradeResponse: String) {
        try{
            // Every field is required. getString throws on a missing key, and an empty or
            // malformed string fails to parse, so any gap skips sendReq and shows the error toast.
            var jsonObject= JSONObject(tradeResponse)
            val appId = jsonObject.getString("appid")
            //申请微信APPID申请下来的
            //编辑自己的商户号
            val partnerId = jsonObject.getString("partnerid")
            val prepayId = jsonObject.getString("prepayid")
            //不超过32位随机字符串
            val nonceStr = jsonObject.getString("noncestr")
            //packAge=Sign=WXPay
            val packAge = jsonObject.getString("package")
            //时间戳
            val timeStamp = jsonObject.getString("timestamp")
            //md5(appid=***&noncestr=*****&package=Sign=WXPay&partnerid=***&prepayid=***&timestamp=***&key=密钥）密钥不能上传，
            val sign = jsonObject.getString("sign")
            logInfo(TAG,"payToWechat: $appId, $partnerId, $nonceStr, $packAge, $timeStamp, $sign")
            val request = PayReq()
            request.appId = appId
            request.partnerId = partnerId
            request.prepayId = prepayId
            request.packageValue = packAge
            request.nonceStr = nonceStr
            request.timeStamp = timeStamp
            request.sign = sign
            // The boolean returned by sendReq is only logged, and the activity waits for onResp to
            // finish it.
            logInfo(TAG,"payToWechat: ${wxApi.sendReq(request)}")
        }catch (e:Exception){
            e.printStackTrace()
            ToastUtils.showShort("支付参数错误,请稍后再试")
        }

    }
    override fun finish() {
        super.finish()
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "finish() called")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.registerApp(APP_ID)

        val intent = intent

        try {
            // Runs before the pay type is dispatched so that a response WeChat delivers through
            // this intent reaches onResp. The handled flag is only logged.
            logInfo(TAG, "handleIntent handleResult: ${wxApi.handleIntent(intent, this)}")
        } catch (e: Exception) {
            e.printStackTrace()
            logDebugMessage(TAG, "handleIntent error: $e")
        }

        if (intent.getIntExtra(WX_REQ_TYPE_KEY, 0) == TYPE_PAY) {
            val payParam = intent.getStringExtra(WX_PAY_PARAM) ?: ""
            payToWechat(payParam)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    override fun onReq(req: BaseReq) {
        logInfo(TAG, "onReq() called with: onReq = $req")
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    override fun onResp(resp: BaseResp) {
        logInfo(TAG, "onResp() called with: resp = $resp")

        // Only pay responses are examined. errCode 0 posts EVENT_WX_PAY_SUCCESS, while every other
        // code is only logged and no failure event is posted.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val result = resp.errCode

            if (result == 0) {
                logInfo(TAG, "onResp: pay success")
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_WX_PAY_SUCCESS))
            } else {
                logInfo(TAG, "onResp: pay failed, errCode = $result")
            }
        }
        // Any response closes the activity on the UI thread.
        runOnUiThread({ finish() })
    }
}
