// Stand-in for XPopup's popup options, filled by XPopup.Builder and read by the popup views.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean isDarkTheme = false;
    public float borderRadius = 15f;
    public int offsetY = 0;
    public View atView;
    public PopupAnimation popupAnimation;
    public int offsetX = 0;
    public boolean isCenterHorizontal = false;
    /** Touches outside the content reach the views below. */
    public boolean isTouchThrough = false;
}
