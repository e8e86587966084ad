// Stand-in for the CollapsedTextView widget (com.zly.widget), which no registry here serves: the post
// list's content text. Its callers use only what a TextView offers (text, visibility, clicks).
package com.zly.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * This shows all lines; the library folds long text behind an expand hint.
 */
public class CollapsedTextView extends AppCompatTextView {

    public CollapsedTextView(Context context) {
        super(context);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
