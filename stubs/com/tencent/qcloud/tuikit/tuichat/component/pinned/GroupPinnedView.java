// Stand-in for the unavailable chat UI kit, written for this project: the pinned-messages strip (a plain container here).
package com.tencent.qcloud.tuikit.tuichat.component.pinned;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GroupPinnedView extends LinearLayout {
    public GroupPinnedView(Context context) { super(context); }
    public GroupPinnedView(Context context, AttributeSet attrs) { super(context, attrs); }
}
