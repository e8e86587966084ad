/*
 * Passes each page start to the pageStarted callback and logs SSL, load and HTTP errors under
 * WebActivity's tag. All other callbacks keep the base client's behaviour. WebActivity supplies a
 * lambda that stores the started URL in its pageUrl, which gates getAppHeaders.
 */
package pw.z.common.web

import android.graphics.Bitmap
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import pw.crash.baselibrary.util.logDebugMessage

/**
 * WebView客户端
 */
class WebPageClient(private val pageStarted: (String?) -> Unit = {}) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Runs after the base handling. url may be null, and the default callback ignores it.
        pageStarted(url)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        logDebugMessage(WebActivity.TAG, "onReceivedSslError: ${error?.primaryError}")
    }

    // Older overload that reports an error code and a description; the request-based overload
    // below handles the newer callback, and both only log.
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        logDebugMessage(WebActivity.TAG, "onReceivedError: errorCode=$errorCode, description=$description, url=$failingUrl")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning the base result leaves every navigation to the WebView itself.
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val errorDescription = error?.description
        val errorCode = error?.errorCode
        logDebugMessage(WebActivity.TAG, "onReceivedError: $errorDescription, errorCode=$errorCode")
    }

    // Logs the status code and request URL of each HTTP error response after the base handling.
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, response)
        val statusCode = response?.statusCode
        val url = request?.url
        logDebugMessage(WebActivity.TAG, "onReceivedHttpError: statusCode=$statusCode, url=$url")
    }
}
