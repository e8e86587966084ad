// Stand-in for TIMPush's result callback (Tencent's push service is not available here).
package com.tencent.qcloud.tim.push;

public abstract class TIMPushCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(int errorCode, String errorMsg, T data) {
    }
}
