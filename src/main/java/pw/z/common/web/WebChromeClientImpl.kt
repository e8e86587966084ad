/*
 * Supplies the web view's chrome client; progress updates go straight to the superclass unchanged.
 */
package pw.z.common.web

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class WebChromeClientImpl : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }
}
