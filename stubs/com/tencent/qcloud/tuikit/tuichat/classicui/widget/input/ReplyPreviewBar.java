// Stand-in for the unavailable chat UI kit, written for this project: the bar previewing the message being replied to (a plain container here).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ReplyPreviewBar extends LinearLayout {
    public ReplyPreviewBar(Context context) { super(context); }
    public ReplyPreviewBar(Context context, AttributeSet attrs) { super(context, attrs); }
}
