// Stand-in for the X5 web core (com.tencent.smtt; not served, native): the browser-side callbacks of a WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    /**
     * Only progress reaches this client here, while the real X5 class also has title, JavaScript
     * dialog and file chooser callbacks.
     */
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
