/*
 * Holds direct references to the withdraw-record screen's root ConstraintLayout and six child
 * views: a tab row, three tab labels, a title bar and a ViewPager2. inflate builds the layout and
 * passes it to bind. bind looks up each child by id and throws with the resource name of the first
 * one missing, so any binding it returns has all six views.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.common.AppResources;

/**
 * Fields are public final and set once in the constructor, so callers read the views directly.
 */
public final class ActivityWithdrawRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvTabAll;

    @NonNull
    public final TextView tvTabCharm;

    @NonNull
    public final TextView tvTabCoin;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llTab, @NonNull CustomTitleBar titleBar, @NonNull TextView tvTabAll,
            @NonNull TextView tvTabCharm, @NonNull TextView tvTabCoin,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.llTab = llTab;
        this.titleBar = titleBar;
        this.tvTabAll = tvTabAll;
        this.tvTabCharm = tvTabCharm;
        this.tvTabCoin = tvTabCoin;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters; the root
        // is then added by hand when asked, which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.activity_withdraw_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, id still holds the id whose
        // lookup failed.
        int id;
        // Each lookup leaves this block on null; reaching the return means all six views were
        // found.
        missingId: {
            id = AppResources.ViewIds.ll_tab;
            LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
            if (llTab == null) {
                break missingId;
            }

            id = AppResources.ViewIds.titleBar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tv_tab_all;
            TextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
            if (tvTabAll == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tv_tab_charm;
            TextView tvTabCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvTabCharm == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tv_tab_coin;
            TextView tvTabCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvTabCoin == null) {
                break missingId;
            }

            id = AppResources.ViewIds.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a root of another type throws
            // ClassCastException.
            return new ActivityWithdrawRecordBinding((ConstraintLayout) rootView, llTab, titleBar,
                    tvTabAll, tvTabCharm, tvTabCoin, viewPager);
        }
        // e.g. if view_pager is missing, id still holds that id and the message ends with its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
