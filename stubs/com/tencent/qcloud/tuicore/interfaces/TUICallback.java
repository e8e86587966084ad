// Stand-in for the unavailable chat UI kit, written for this project: a result-less callback.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();
    public abstract void onError(int errorCode, String errorMessage);
}
