// Stand-in for the unavailable IM SDK's login entry (obfuscated package), written from TimManager's call:
// logs the user into the IM SDK stand-in and reports through the callback.
package imlogin;

import android.content.Context;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import imcallback.ImLoginCallbackBase;
import imoptions.ImLoginOptions;

public class ImSdkLogin {
    private static final ImSdkLogin INSTANCE = new ImSdkLogin();

    public static ImSdkLogin getInstance() { return INSTANCE; }

    public void login(Context context, int sdkAppId, String userId, String userSig, ImLoginOptions options,
                      ImLoginCallbackBase callback) {
        V2TIMManager.getInstance().initSDK(context, sdkAppId, new V2TIMSDKConfig());
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override public void onSuccess() { if (callback != null) callback.onSuccess(); }
            @Override public void onError(int code, String desc) { if (callback != null) callback.onError(code, desc); }
        });
    }
}
