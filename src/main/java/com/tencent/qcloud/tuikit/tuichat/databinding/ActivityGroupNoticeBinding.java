/*
 * Finds the group notice screen's editable text, title bar, background image and top view under
 * one inflated root and keeps them in final public fields. The two inflate overloads build the
 * view tree from the layout resource and pass its root to bind, and bind can also be called on its
 * own for a tree inflated elsewhere. bind checks each required child in turn. It either returns a
 * holder with every field set or throws, so no instance with a null field can exist.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ActivityGroupNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText groupNoticeText;

    @NonNull
    public final TitleBarLayout groupNoticeTitleBar;

    @NonNull
    public final ImageView topBg;

    @NonNull
    public final View topView;

    private ActivityGroupNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText groupNoticeText, @NonNull TitleBarLayout groupNoticeTitleBar,
            @NonNull ImageView topBg, @NonNull View topView) {
        this.rootView = rootView;
        this.groupNoticeText = groupNoticeText;
        this.groupNoticeTitleBar = groupNoticeTitleBar;
        this.topBg = topBg;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout's own root rather than the
        // parent. The parent, when given, only supplies layout params, and attaching happens just
        // below.
        View root = inflater.inflate(R.layout.activity_group_notice, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true, since addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupNoticeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.group_notice_text;
            AppCompatEditText groupNoticeText = ViewBindings.findChildViewById(rootView, id);
            if (groupNoticeText == null) {
                break missingId;
            }

            id = R.id.group_notice_title_bar;
            TitleBarLayout groupNoticeTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (groupNoticeTitleBar == null) {
                break missingId;
            }

            id = R.id.top_bg;
            ImageView topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityGroupNoticeBinding((ConstraintLayout) rootView, groupNoticeText,
                    groupNoticeTitleBar, topBg, topView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
