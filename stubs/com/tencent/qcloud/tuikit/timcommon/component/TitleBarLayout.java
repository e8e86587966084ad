// Stand-in for the unavailable chat UI kit, written for this project: a page title bar with a back arrow, a title and a right-hand text.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

public class TitleBarLayout extends LinearLayout {
    private final TextView left, title, right;

    public TitleBarLayout(Context context) { this(context, null); }
    public TitleBarLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        left = add("<", 0, Gravity.START);
        title = add("", 1, Gravity.CENTER);
        right = add("", 0, Gravity.END);
        title.setTextSize(17);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        if (a.getText(0) != null) title.setText(a.getText(0));
        a.recycle();
        left.setOnClickListener(v -> { if (context instanceof android.app.Activity) ((android.app.Activity) context).finish(); });
    }

    private TextView add(String text, float weight, int gravity) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setTextColor(Color.BLACK);
        v.setGravity(gravity);
        addView(v, new LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return v;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) { left.setOnClickListener(listener); }
    public void setOnRightClickListener(View.OnClickListener listener) { right.setOnClickListener(listener); }
    /**
     * Only the middle title can be set here, while the kit's setTitle also takes a position naming
     * the left, middle or right text.
     */
    public void setTitle(CharSequence text) { title.setText(text); }
    public void setRightText(CharSequence text) { right.setText(text); }
    public TextView getMiddleTitle() { return title; }
    public TextView getRightTitle() { return right; }
}
