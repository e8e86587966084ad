// Stand-in for the unavailable chat UI kit, written for this project: the desk module's rounded image (same behaviour as the common one).
package com.tencent.qcloud.tuikit.deskcommon.component;

import android.content.Context;
import android.util.AttributeSet;

public class RoundCornerImageView extends com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView {
    public RoundCornerImageView(Context context) { super(context); }
    public RoundCornerImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
