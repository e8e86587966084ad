// Stand-in for the unavailable chat UI kit, written for this project: a face message, listed as "[表情]".
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class FaceMessageBean extends TUIMessageBean {
    @Override public String onGetDisplayString() { return "[表情]"; }
    /**
     * The body is empty, so nothing is read from the message, unlike the kit, which reads the face
     * element's index and data.
     */
    @Override public void onProcessMessage(V2TIMMessage message) {}
}
