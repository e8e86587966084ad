// Stand-in for the unavailable chat UI kit, written for this project: a settings row (name from android:text, a value, an optional switch).
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

public class LineControllerView extends LinearLayout {
    private final TextView name, content;
    private final Switch toggle;

    public LineControllerView(Context context) { this(context, null); }
    public LineControllerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public LineControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(14 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // Only android:text is read for the label; the kit's row takes its name, switch and arrow
        // from its own layout attributes, which this view ignores.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = a.getText(0);
        a.recycle();
        name = new TextView(context);
        name.setText(label);
        name.setTextColor(Color.BLACK);
        addView(name, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content = new TextView(context);
        content.setTextColor(Color.GRAY);
        addView(content);
        toggle = new Switch(context);
        toggle.setVisibility(GONE);
        addView(toggle);
    }

    public void setName(CharSequence text) { name.setText(text); }
    /** A required field's name is marked with a red star. */
    public void setName(CharSequence text, boolean required) {
        if (!required) { setName(text); return; }
        android.text.SpannableStringBuilder sb = new android.text.SpannableStringBuilder("*");
        sb.setSpan(new android.text.style.ForegroundColorSpan(Color.RED), 0, 1, 0);
        name.setText(sb.append(text == null ? "" : text));
    }
    public void setContent(String text) { content.setText(text); }
    public String getContent() { return content.getText().toString(); }
    public void setContentTextColor(int color) { content.setTextColor(color); }
    public void setContentTextSize(float size) { content.setTextSize(size); }

    /** Setting a state or a listener shows the switch. */
    public void setChecked(boolean checked) { toggle.setVisibility(VISIBLE); toggle.setChecked(checked); }
    public boolean isChecked() { return toggle.isChecked(); }
    /** A tap on the row flips its switch. */
    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) { toggle.setVisibility(VISIBLE); toggle.setOnCheckedChangeListener(listener); setOnClickListener(v -> toggle.toggle()); }

    /** A row that opens another page shows an arrow at its end. */
    public void setCanNav(boolean canNav) {
        View arrow = findViewWithTag("nav");
        if (arrow == null && canNav) {
            TextView t = new TextView(getContext());
            t.setText(">");
            t.setTextColor(Color.GRAY);
            t.setTag("nav");
            addView(t);
        } else if (arrow != null) {
            arrow.setVisibility(canNav ? VISIBLE : GONE);
        }
    }
}
