// Stand-in for the Tencent Cloud COS SDK (not served): uploads are kept in the app's files folder (cos/<bucket>/<key>).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    /**
     * Carries no error code here, unlike the SDK's client exception.
     */
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
