// Stand-in for XPopup's base popup: shows the popup as an overlay on its activity's window on top (a dialog's showing
// over the activity, as the library's own popup window shows over it; dimmed when it has a shadow), on the main
// thread whoever calls, and closes on an outside tap or back when allowed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.lxj.xpopup.animator.PopupAnimator;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();

    private View popupContentView;
    private PopupAnimator popupAnimator;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Makes the content view; by default the impl layout. */
    protected View createContentView() {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /** Where the content sits in the overlay; attached popups place it by their anchor. */
    protected LayoutParams contentLayoutParams(View content) {
        return new LayoutParams(contentWidth(content), contentHeight(content), Gravity.CENTER);
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public void applyDarkTheme() {
    }

    public void applyLightTheme() {
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    public View getPopupImplView() {
        return popupContentView;
    }

    public int getAnimationDuration() {
        return 300;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            popupContentView = createContentView();
            if (popupContentView != null) {
                popupContentView.setClickable(true);
                addView(popupContentView, contentLayoutParams(popupContentView));
            }
            setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) dismiss();
            });
            setFocusableInTouchMode(true);
            setOnKeyListener((v, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
                return true;
            });
            created = true;
            onCreate();
            if (popupInfo.isDarkTheme) applyDarkTheme();
            else applyLightTheme();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? Color.argb(0x80, 0, 0, 0) : Color.TRANSPARENT);
        topDecor(activity).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        popupAnimator = getPopupAnimator();
        if (popupAnimator != null) {
            popupAnimator.initAnimator();
            popupAnimator.animateShow();
        }
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (!showing) return;
        showing = false;
        if (popupAnimator != null) popupAnimator.animateDismiss();
        // The view is removed right after animateDismiss starts, so a dismiss animation is cut off
        // and onDismiss and any dismissWith action run at once; the library removes the popup only
        // once the animation has run.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    protected int contentWidth(View content) {
        if (getPopupWidth() > 0) return getPopupWidth();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int width = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int max = getMaxWidth();
        return max > 0 && width == ViewGroup.LayoutParams.MATCH_PARENT ? max : width;
    }

    protected int contentHeight(View content) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        return lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** The window it shows over closed while it shows (a dialog dismissed): like the library's own window, it stays, over the window now on top. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!showing) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = findActivity(getContext());
            if (!showing || isAttachedToWindow() || activity == null || activity.isFinishing()) return;
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            topDecor(activity).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            requestFocus();
        });
    }

    /** The decor view of the activity's window on top: the last shown of the windows over it (its dialogs'), else its own. */
    private static ViewGroup topDecor(Activity activity) {
        View own = activity.getWindow().getDecorView(), top = own;
        for (android.view.ViewRootImpl root : android.view.WindowManagerGlobal.getInstance().getRootViews(activity.getWindow().getAttributes().token)) {
            View v = root.getView();
            if (v != own && v instanceof ViewGroup && v.getVisibility() == VISIBLE) top = v;
        }
        return (ViewGroup) top;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Dismisses, then runs the action (on the main thread). */
    public void dismissWith(Runnable action) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> dismissWith(action));
            return;
        }
        dismiss();
        if (action != null) action.run();
    }

    /** With isTouchThrough, a touch outside the content goes on to the views below the popup. */
    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        if (popupInfo.isTouchThrough && popupContentView != null) {
            android.graphics.Rect r = new android.graphics.Rect();
            popupContentView.getHitRect(r);
            if (!r.contains((int) ev.getX(), (int) ev.getY())) {
                if (ev.getAction() == android.view.MotionEvent.ACTION_DOWN && popupInfo.dismissOnTouchOutside) dismiss();
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
