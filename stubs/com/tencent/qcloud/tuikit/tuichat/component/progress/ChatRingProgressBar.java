// Stand-in for the unavailable chat UI kit, written for this project: a ring showing a transfer's progress.
package com.tencent.qcloud.tuikit.tuichat.component.progress;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.View;

public class ChatRingProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public ChatRingProgressBar(Context context) { this(context, null); }
    public ChatRingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.rgb(0x8C, 0x7D, 0xFC));
    }

    public void setProgress(int progress) { this.progress = Math.max(0, Math.min(100, progress)); invalidate(); }
    public int getProgress() { return progress; }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), -90, progress * 3.6f, false, paint);
    }
}
