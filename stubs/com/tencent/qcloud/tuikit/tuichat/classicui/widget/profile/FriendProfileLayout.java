// Stand-in for the unavailable chat UI kit, written for this project: a friend's profile area (a plain container here).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FriendProfileLayout extends LinearLayout {
    public FriendProfileLayout(Context context) { super(context); }
    public FriendProfileLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
