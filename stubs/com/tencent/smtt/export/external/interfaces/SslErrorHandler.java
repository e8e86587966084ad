// Stand-in for the X5 web core (com.tencent.smtt; not served, native): the answer to an SSL error (go on or cancel the load).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
