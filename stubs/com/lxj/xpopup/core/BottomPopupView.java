// Stand-in for XPopup's bottom sheet popup: the content sits at the bottom, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams(View content) {
        // No drag-down dismissal here, unlike the library's sheet.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight(content), Gravity.BOTTOM);
    }
}
