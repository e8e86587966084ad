// Stand-in for the unavailable chat UI kit, written for this project: a sound message, listed as "[语音]".
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class SoundMessageBean extends TUIMessageBean {
    @Override public String onGetDisplayString() { return "[语音]"; }
    /**
     * The body is empty, so nothing is read from the message, unlike the kit, which reads the
     * sound element's duration and path.
     */
    @Override public void onProcessMessage(V2TIMMessage message) {}
}
