// Stand-in for the unavailable chat UI kit, written for this project: a video message, listed as "[视频]".
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class VideoMessageBean extends TUIMessageBean {
    @Override public String onGetDisplayString() { return "[视频]"; }
    /**
     * The body is empty, so nothing is read from the message, unlike the kit, which reads the
     * video element's details.
     */
    @Override public void onProcessMessage(V2TIMMessage message) {}
}
