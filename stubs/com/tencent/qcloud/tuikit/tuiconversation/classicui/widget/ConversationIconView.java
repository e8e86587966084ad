// Stand-in for the unavailable chat UI kit, written for this project: a conversation's round picture.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class ConversationIconView extends RoundCornerImageView {
    private ConversationInfo conversation;

    public ConversationIconView(Context context) { super(context); }
    public ConversationIconView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Pictures are not fetched here: a solid placeholder, blue for groups and purple for people. */
    public void setConversation(ConversationInfo info) {
        conversation = info;
        GradientDrawable d = new GradientDrawable();
        d.setColor(info != null && info.isGroup() ? Color.rgb(0x4A, 0x90, 0xE2) : Color.rgb(0x8C, 0x7D, 0xFC));
        setImageDrawable(d);
    }

    public ConversationInfo getConversation() { return conversation; }
}
