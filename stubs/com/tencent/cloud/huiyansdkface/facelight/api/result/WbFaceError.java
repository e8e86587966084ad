// Stand-in for the face-verification SDK (com.tencent.cloud.huiyansdkface; vendor AAR, not served): why a login or a verification failed.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    private final String desc;

    public WbFaceError(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
