// Stand-in for the unavailable native IM SDK, written for this project: a file element.
package com.tencent.imsdk.v2;

import java.io.File;

public class V2TIMFileElem extends V2TIMElem {
    String path, fileName, uuid;
    V2TIMFileElem(String path, String fileName) { this.path = path; this.fileName = fileName; this.uuid = uuidOf(path); }
    public String getPath() { return path; }
    public String getFileName() { return fileName; }
    public String getUUID() { return uuid; }
    public String getUuid() { return uuid; }
    /**
     * Read from the file on disk at each call, so it is 0 once the file is gone.
     */
    public int getFileSize() { return path == null ? 0 : (int) new File(path).length(); }
    public void downloadFile(String to, V2TIMDownloadCallback callback) { download(path, to, callback); }
}
