// Stand-in for the unavailable native IM SDK, written for this project: a video element.
package com.tencent.imsdk.v2;

import java.io.File;

public class V2TIMVideoElem extends V2TIMElem {
    String videoPath, videoType, snapshotPath, videoUUID, snapshotUUID;
    int duration, snapshotWidth, snapshotHeight;
    V2TIMVideoElem(String videoPath, String videoType, int duration, String snapshotPath) {
        this.videoPath = videoPath; this.videoType = videoType; this.duration = duration; this.snapshotPath = snapshotPath;
        videoUUID = uuidOf(videoPath); snapshotUUID = uuidOf(snapshotPath);
    }
    public String getVideoPath() { return videoPath; }
    public String getVideoUUID() { return videoUUID; }
    public int getVideoSize() { return videoPath == null ? 0 : (int) new File(videoPath).length(); }
    public int getDuration() { return duration; }
    public String getSnapshotPath() { return snapshotPath; }
    public String getSnapshotUUID() { return snapshotUUID; }
    public int getSnapshotSize() { return snapshotPath == null ? 0 : (int) new File(snapshotPath).length(); }
    /**
     * No code here sets the snapshot width or height, so both stay 0, unlike the SDK, which
     * reports the snapshot's real size.
     */
    public int getSnapshotWidth() { return snapshotWidth; }
    public int getSnapshotHeight() { return snapshotHeight; }
    public void downloadVideo(String to, V2TIMDownloadCallback callback) { download(videoPath, to, callback); }
    public void downloadSnapshot(String to, V2TIMDownloadCallback callback) { download(snapshotPath, to, callback); }
}
