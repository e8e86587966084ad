// Stand-in for the X5 web core (com.tencent.smtt; not served, native): an SSL error reported to the page client.
package com.tencent.smtt.export.external.interfaces;

/**
 * Only the primary error is given here, while the real X5 class also exposes certificate and URL.
 */
public interface SslError {
    int getPrimaryError();
}
