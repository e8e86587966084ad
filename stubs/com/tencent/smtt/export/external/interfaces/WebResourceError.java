// Stand-in for the X5 web core (com.tencent.smtt; not served, native): a failed resource load reported to the page client.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
