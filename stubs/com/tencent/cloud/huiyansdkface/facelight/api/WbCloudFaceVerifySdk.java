// Stand-in for the face-verification SDK (com.tencent.cloud.huiyansdkface; vendor AAR, not served): there is no camera or liveness
// service here, so it never verifies anyone. initSdk accepts a bundle whose "inputData" holds every parameter the
// server gave (and refuses one without), and every verification then ends unsuccessful, with no sign.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private InputData input;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle bundle, WbCloudFaceVerifyLoginListener listener) {
        Serializable data = bundle == null ? null : bundle.getSerializable("inputData");
        if (!(data instanceof InputData) || !((InputData) data).isComplete()) {
            listener.onLoginFailed(new WbFaceError("incomplete verification parameters"));
            return;
        }
        input = (InputData) data;
        listener.onLoginSuccess();
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        if (input == null) {
            throw new IllegalStateException("initSdk has not succeeded");
        }
        // Here the listener is answered at once, on the calling thread and before this method
        // returns, unlike the face-verification SDK, which first opens its own camera screen and
        // calls onFinish only after the user leaves it.
        listener.onFinish(new WbFaceVerifyResult(false, null, null,
                new WbFaceError("face verification is not available on this device")));
    }

    public void release() {
        input = null;
    }

    public static class InputData implements Serializable {
        private final String[] values;
        private final FaceVerifyStatus.Mode mode;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                String sign, FaceVerifyStatus.Mode mode, String licence) {
            this.values = new String[] {faceId, orderNo, appId, version, nonce, userId, sign, licence};
            this.mode = mode;
        }

        boolean isComplete() {
            for (String value : values) {
                if (value == null || value.isEmpty()) {
                    return false;
                }
            }
            return mode != null;
        }
    }
}
