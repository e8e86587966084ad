// Stand-in for the unavailable native IM SDK, written for this project: a sound element.
package com.tencent.imsdk.v2;

import java.io.File;

public class V2TIMSoundElem extends V2TIMElem {
    String path, uuid;
    int duration;
    V2TIMSoundElem(String path, int duration) { this.path = path; this.duration = duration; this.uuid = uuidOf(path); }
    public String getPath() { return path; }
    public String getUUID() { return uuid; }
    public String getUuid() { return uuid; }
    public int getDataSize() { return path == null ? 0 : (int) new File(path).length(); }
    public int getDuration() { return duration; }
    public void downloadSound(String to, V2TIMDownloadCallback callback) { download(path, to, callback); }
}
