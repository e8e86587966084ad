// Stand-in for the unavailable native IM SDK, written for this project: an image element.
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.*;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    String path;
    final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) imageList.add(new V2TIMImage(path, type));
    }

    public String getPath() { return path; }
    public List<V2TIMImage> getImageList() { return imageList; }

    public static class V2TIMImage implements java.io.Serializable {
        final String path, uuid;
        final int type;
        int width, height;
        /**
         * All three types share this one local path and uuid, and width and height stay 0; the
         * real SDK gives each type its own URL and dimensions.
         */
        V2TIMImage(String path, int type) { this.path = path; this.type = type; this.uuid = uuidOf(path); }
        public String getUUID() { return uuid; }
        public String getUuid() { return uuid; }
        public int getType() { return type; }
        public int getSize() { return path == null ? 0 : (int) new File(path).length(); }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public String getUrl() { return path; }
        public void downloadImage(String to, V2TIMDownloadCallback callback) { download(path, to, callback); }
    }
}
