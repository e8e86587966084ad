// Stand-in for the X5 web core (com.tencent.smtt; not served, native): a resource request reported to the page client.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/**
 * Only the URL is given here, while the real X5 request also reports method, headers and
 * main-frame flag.
 */
public interface WebResourceRequest {
    Uri getUrl();
}
