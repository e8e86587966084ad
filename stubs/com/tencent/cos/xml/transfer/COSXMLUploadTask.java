// Stand-in for the Tencent Cloud COS SDK (not served): uploads are kept in the app's files folder (cos/<bucket>/<key>).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

public class COSXMLUploadTask {
    private final CosXmlService service;
    private final PutObjectRequest request;
    /** Released once the result listener is set, so a result is never reported to nobody. */
    private final CountDownLatch listenerSet = new CountDownLatch(1);
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;

    COSXMLUploadTask(CosXmlService service, PutObjectRequest request) {
        this.service = service;
        this.request = request;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
        listenerSet.countDown();
    }

    void run() {
        // The source file is copied to the local object file, not uploaded.
        File src = new File(request.getSrcPath());
        File dest = service.objectFile(request.getBucket(), request.getCosPath());
        CosXmlClientException failure = null;
        try {
            dest.getParentFile().mkdirs();
            long total = src.length();
            long done = 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                // Progress is reported once per 8192-byte chunk on the upload thread; an empty
                // source gives no progress call at all.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    CosXmlProgressListener p = progressListener;
                    if (p != null) p.onProgress(done, total);
                }
            }
        } catch (IOException e) {
            // Any I/O failure, such as a missing source, ends in onFail with only a client
            // exception; the service exception is always null.
            failure = new CosXmlClientException(e.getMessage(), e);
        }
        try {
            listenerSet.await();
        } catch (InterruptedException e) {
            // An interrupted wait drops the result, so neither listener method is called.
            return;
        }
        if (failure != null) {
            resultListener.onFail(request, failure, null);
        } else {
            String scheme = service.getConfig().isHttps() ? "https" : "http";
            String url = scheme + "://" + request.getBucket() + ".cos." + service.getConfig().getRegion()
                    + ".myqcloud.com/" + request.getCosPath().replaceFirst("^/+", "");
            resultListener.onSuccess(request, new CosXmlResult(200, url));
        }
    }
}
