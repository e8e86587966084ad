// Stand-in for the face-verification SDK (com.tencent.cloud.huiyansdkface; vendor AAR, not served): the outcome of one verification.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
    private final boolean success;
    private final String sign;
    private final String liveRate;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, String sign, String liveRate, WbFaceError error) {
        this.success = success;
        this.sign = sign;
        this.liveRate = liveRate;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSign() {
        return sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public WbFaceError getError() {
        return error;
    }
}
