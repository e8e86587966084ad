// Stand-in for the unavailable native IM SDK, written for this project: a download callback.
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);
    void onSuccess();
    void onError(int code, String desc);
}
