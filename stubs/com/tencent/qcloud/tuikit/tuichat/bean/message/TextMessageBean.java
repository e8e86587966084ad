// Stand-in for the unavailable chat UI kit, written for this project: a text message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TextMessageBean extends TUIMessageBean {
    private String text = "";
    public String getText() { return text; }
    @Override public String onGetDisplayString() { return text; }
    @Override public void onProcessMessage(V2TIMMessage message) { if (message.getTextElem() != null) text = message.getTextElem().getText(); }
}
