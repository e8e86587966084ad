// Stand-in for the Tencent Cloud COS SDK (not served): uploads are kept in the app's files folder (cos/<bucket>/<key>).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        /**
         * The built config holds no settings in this stub.
         */
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
