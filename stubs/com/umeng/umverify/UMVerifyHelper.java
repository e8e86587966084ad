// Stand-in for the Umeng one-key (carrier) login SDK (sign-in service, not served on Maven Central).
// No carrier gateway can be reached here: the environment check and every token request report
// "not available" through onTokenFailed, so the caller keeps to SMS-code and password login.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    static final String NOT_AVAILABLE = "{\"code\":\"600025\",\"msg\":\"one-key login is not available\"}";

    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void keepAuthPageLandscapeFullScreen(boolean keep) {
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void setUIClickListener(UMAuthUIClickListener clickListener) {
    }

    public void checkEnvAvailable(int type) {
        listener.onTokenFailed(NOT_AVAILABLE);
    }

    public void getLoginToken(Context context, int timeout) {
        listener.onTokenFailed(NOT_AVAILABLE);
    }

    public void quitLoginPage() {
    }
}
