// Stand-in for XPopup's attached popup: the content shows just below the builder's atView (offsetY further down), or
// just above it when the atView is in the lower half of its window, as the library turns it up there.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams(View content) {
        LayoutParams lp = new LayoutParams(contentWidth(content), contentHeight(content), Gravity.TOP | Gravity.START);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            lp.leftMargin = at[0] + popupInfo.offsetX;
            if (popupInfo.isCenterHorizontal && lp.width > 0) lp.leftMargin += (anchor.getWidth() - lp.width) / 2;
            int height = anchor.getRootView().getHeight();
            if (at[1] + anchor.getHeight() / 2 > height / 2) {
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                lp.bottomMargin = height - at[1] + popupInfo.offsetY;
            } else {
                lp.topMargin = at[1] + anchor.getHeight() + popupInfo.offsetY;
            }
        }
        return lp;
    }
}
