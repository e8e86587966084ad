// Stand-in for the unavailable chat UI kit, written for this project: a notice strip above the messages (a plain container here).
package com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NoticeLayout extends LinearLayout {
    public NoticeLayout(Context context) { super(context); }
    public NoticeLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
