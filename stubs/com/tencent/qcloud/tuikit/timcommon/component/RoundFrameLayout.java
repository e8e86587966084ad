// Stand-in for the unavailable chat UI kit, written for this project: a FrameLayout clipped to rounded corners.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    private final Path path = new Path();
    private int radius;

    public RoundFrameLayout(Context context) { super(context); }
    public RoundFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setRadius(int radius) { this.radius = radius; invalidate(); }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
