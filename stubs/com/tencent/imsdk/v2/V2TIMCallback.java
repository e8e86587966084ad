// Stand-in for the unavailable native IM SDK, written for this project: a result-less callback.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();
    void onError(int code, String desc);
}
