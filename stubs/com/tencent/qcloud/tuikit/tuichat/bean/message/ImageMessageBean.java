// Stand-in for the unavailable chat UI kit, written for this project: a image message, listed as "[图片]".
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ImageMessageBean extends TUIMessageBean {
    @Override public String onGetDisplayString() { return "[图片]"; }
    /**
     * The body is empty, so nothing is read from the message, unlike the kit, which reads the
     * image element's details.
     */
    @Override public void onProcessMessage(V2TIMMessage message) {}
}
