/*
 * Shares a fixed download link to QQ or WeChat and relays the outcome to the optional listener.
 * Each path first checks that the target app is installed and only shows a toast if it is not. The
 * QQ path builds a Bundle of share fields and hands the SDK an IUiListener that logs in debug mode
 * and forwards each event. The WeChat path registers a static callback on WXEntryActivity before
 * starting it, and turns its results into UiError or onComplete(true). The listener is read only
 * when a result arrives.
 */
package pw.evnoren.util

import android.app.Activity
import android.os.Bundle
import callback.RequestCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import pw.crash.baselibrary.util.isDebugMode
import pw.z.evnoren.R
import pw.z.evnoren.wxapi.WXEntryActivity
import app.web.H5Urls

class ShareHelper {

    companion object {
        const val TAG = "ShareHelper"
    }

    /**
     * When this is null, results are dropped, but the debug logs for QQ still run.
     */
    var listener: IUiListener? = null

    // 分享到 QQ
    fun shareToQq(
            activity: Activity,
            shareTitle: String,
            shareContent: String,
    ) {
        // This early return gives the listener no callback at all.
        if (!AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            ToastUtils.showShort(R.string.please_install_qq)
            return
        }
        val params = Bundle().apply {
            putInt("req_type", 1)
            putString("title", shareTitle)
            putString("summary", shareContent)
            // Both share paths use H5Urls.downloadUrl() as the link, whatever the title and content.
            putString("targetUrl", H5Urls.downloadUrl())
            putString("appName", AppUtils.getAppName())
        }

        // A new SDK instance is created on every share call.
        val tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity, "pw.z.evnoren.fileprovider")

        tencent.shareToQQ(activity, params, object : IUiListener {
            override fun onCancel() {
                if (isDebugMode()) LogUtils.dTag(TAG, "onCancel")
                listener?.onCancel()
            }

            override fun onComplete(obj: Any?) {
                if (isDebugMode()) LogUtils.dTag(TAG, "onComplete: $obj")
                listener?.onComplete(obj)
            }

            override fun onError(error: UiError?) {
                if (isDebugMode()) LogUtils.dTag(TAG, "onError: ${error?.errorMessage}")
                listener?.onError(error)
            }

            override fun onWarning(i: Int) {
                if (isDebugMode()) LogUtils.dTag(TAG, "onWarning: $i")
                listener?.onWarning(i)
            }
        })
    }

    // 分享到微信
    fun shareToWeChat(
        activity: Activity,
        isTimeLine: Boolean,
        shareTitle: String,
        shareContent: String,
    ) {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showShort(R.string.please_install_wechat)
            return
        }

        val defaultUrl = H5Urls.downloadUrl()

        // The callback must be registered before the activity starts, because the result comes
        // back through this static slot.
        WXEntryActivity.setShareCallback(object : RequestCallback<Int> {
            override fun onFailed(code: Int, errorMessage: String) {
                // The UiError carries the code and message and has no detail.
                val error = UiError(code, errorMessage, null)
                listener?.onError(error)
            }

            // The Int payload is ignored. The callback is cleared only on success, so after a
            // failure it stays registered until the next setShareCallback call.
            override fun onSuccess(data: Int) {
                listener?.onComplete(true)
                // 分享完成后清空回调
                WXEntryActivity.setShareCallback(null)
            }
        })

        // defaultUrl is the link for both timeline and chat shares.
        WXEntryActivity.startShareActivity(activity, isTimeLine, shareTitle, shareContent, defaultUrl)
    }
}
