// Stand-in for the unavailable chat UI kit, written for this project: conversation list text.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ConversationPresenter {
    /** The last message's one-line text; revoked ones say so. */
    public static String getMessageDisplayString(TUIMessageBean messageBean) {
        if (messageBean == null) return "";
        if (messageBean.isRevoked()) return "消息已撤回";
        String s = messageBean.onGetDisplayString();
        return s == null ? "" : s;
    }
}
