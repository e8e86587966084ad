// Stand-in for the unavailable chat UI kit, written for this project: an image clipped to rounded corners.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {
    private final Path path = new Path();
    private final float[] radii = new float[8];

    public RoundCornerImageView(Context context) { super(context); }
    public RoundCornerImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    private void corner(int index, int radius) { radii[index * 2] = radius; radii[index * 2 + 1] = radius; invalidate(); }
    public void setRadius(int radius) { for (int i = 0; i < 4; i++) corner(i, radius); }
    public void setLeftTopRadius(int radius) { corner(0, radius); }
    public void setRightTopRadius(int radius) { corner(1, radius); }
    public void setRightBottomRadius(int radius) { corner(2, radius); }
    public void setLeftBottomRadius(int radius) { corner(3, radius); }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
