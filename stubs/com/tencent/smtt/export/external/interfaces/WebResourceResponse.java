// Stand-in for the X5 web core (com.tencent.smtt; not served, native): an HTTP answer reported to the page client.
package com.tencent.smtt.export.external.interfaces;

/**
 * Only the status code is kept here, while the real X5 class, like the platform one, also carries
 * MIME type, encoding, headers and body.
 */
public class WebResourceResponse {
    private final int statusCode;

    public WebResourceResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
