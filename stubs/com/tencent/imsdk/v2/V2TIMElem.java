// Stand-in for the unavailable native IM SDK, written for this project: base of message elements.
package com.tencent.imsdk.v2;

import java.io.*;
import java.nio.file.*;

public class V2TIMElem implements Serializable {
    public static class V2ProgressInfo {
        long currentSize, totalSize;
        public V2ProgressInfo(long currentSize, long totalSize) { this.currentSize = currentSize; this.totalSize = totalSize; }
        public long getCurrentSize() { return currentSize; }
        public long getTotalSize() { return totalSize; }
    }

    /** Files stay on this machine: a download copies the sender's file to the asked path. */
    static void download(String from, String to, V2TIMDownloadCallback callback) {
        try {
            File src = new File(from == null ? "" : from);
            if (!src.isFile()) throw new FileNotFoundException(String.valueOf(from));
            File dst = new File(to);
            if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
            // Copying onto the same file is skipped; progress is reported once, at full size.
            if (!src.getCanonicalPath().equals(dst.getCanonicalPath())) Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (callback != null) { callback.onProgress(new V2ProgressInfo(src.length(), src.length())); callback.onSuccess(); }
        } catch (IOException e) {
            // Every I/O failure gives code 6004, including a failed copy onto an existing path.
            if (callback != null) callback.onError(6004, "file not found: " + e.getMessage());
        }
    }

    /**
     * Derived from the path's hash and file name, so the same path always gives the same UUID.
     */
    static String uuidOf(String path) { return path == null ? null : Integer.toHexString(path.hashCode()) + "_" + new File(path).getName(); }
}
