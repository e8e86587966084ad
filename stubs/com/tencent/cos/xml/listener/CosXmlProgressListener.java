// Stand-in for the Tencent Cloud COS SDK (not served): uploads are kept in the app's files folder (cos/<bucket>/<key>).
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
