// Stand-in for the Tencent Cloud COS SDK (not served): uploads are kept in the app's files folder (cos/<bucket>/<key>).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class TransferManager {
    private final CosXmlService service;

    /**
     * The config argument is ignored.
     */
    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** Starts the upload on a background thread; its outcome reaches the task's listeners. */
    public COSXMLUploadTask upload(PutObjectRequest request, String uploadId) {
        // uploadId is ignored, and each call starts its own new thread.
        COSXMLUploadTask task = new COSXMLUploadTask(service, request);
        new Thread(task::run, "cos-upload").start();
        return task;
    }
}
