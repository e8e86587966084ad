// Stand-in for the unavailable chat UI kit, written for this project: kit login over the IM SDK stand-in.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static Context appContext;
    private static int sdkAppId;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TUILogin.sdkAppId = sdkAppId;
        V2TIMManager.getInstance().initSDK(appContext, sdkAppId, new V2TIMSDKConfig());
        V2TIMManager.getInstance().login(userId, userSig, wrap(callback));
    }

    public static void logout(TUICallback callback) { V2TIMManager.getInstance().logout(wrap(callback)); }

    public static String getLoginUser() { return V2TIMManager.getInstance().getLoginUser(); }
    public static boolean isUserLogined() { return getLoginUser() != null; }
    public static int getSdkAppId() { return sdkAppId; }
    public static Context getAppContext() { return appContext; }

    static V2TIMCallback wrap(TUICallback callback) {
        return new V2TIMCallback() {
            @Override public void onSuccess() { if (callback != null) callback.onSuccess(); }
            @Override public void onError(int code, String desc) { if (callback != null) callback.onError(code, desc); }
        };
    }
}
