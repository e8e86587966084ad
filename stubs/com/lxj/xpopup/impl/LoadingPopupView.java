// Stand-in for XPopup's loading popup: a spinner on a dark rounded card, or the given layout.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createContentView() {
        // With no layout id given, this stub draws a bare spinner card with no title text, unlike
        // XPopup, which falls back to its own loading layout with a title.
        if (bindLayoutId != 0) return super.createContentView();
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        FrameLayout card = new FrameLayout(getContext());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(0xCC, 0x22, 0x22, 0x22));
        bg.setCornerRadius(size / 8f);
        card.setBackground(bg);
        card.setLayoutParams(new LayoutParams(size, size));
        ProgressBar spinner = new ProgressBar(getContext());
        card.addView(spinner, new LayoutParams(size / 2, size / 2, android.view.Gravity.CENTER));
        return card;
    }
}
