// Stand-in for the Tencent Cloud COS SDK (not served): uploads are kept in the app's files folder (cos/<bucket>/<key>).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public final int httpCode;
    public final String accessUrl;

    public CosXmlResult(int httpCode, String accessUrl) {
        this.httpCode = httpCode;
        this.accessUrl = accessUrl;
    }

    public String printResult() {
        return httpCode + " " + accessUrl;
    }
}
