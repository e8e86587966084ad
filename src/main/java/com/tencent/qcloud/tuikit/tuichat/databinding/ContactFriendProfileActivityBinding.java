/*
 * Binds the friend profile screen: a FriendProfileLayout plus a top background image and a top
 * view, all under a ConstraintLayout root and held as final public fields. The inflate overloads
 * create the tree from the layout resource and give its root to bind. bind checks the three
 * children in order and returns a holder only when all exist; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile.FriendProfileLayout;

public final class ContactFriendProfileActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FriendProfileLayout friendProfile;

    @NonNull
    public final ImageView topBg;

    @NonNull
    public final View topView;

    private ContactFriendProfileActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull FriendProfileLayout friendProfile, @NonNull ImageView topBg,
            @NonNull View topView) {
        this.rootView = rootView;
        this.friendProfile = friendProfile;
        this.topBg = topBg;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactFriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is unattached and has no parent, so it gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactFriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate returning the layout root for bind. When attachToParent
        // is true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.contact_friend_profile_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactFriendProfileActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // A break jumps to the throw with id holding the failed lookup. For example, if top_bg is
        // absent, top_view is never searched and the error names top_bg.
        missingId: {
            id = R.id.friend_profile;
            FriendProfileLayout friendProfile = ViewBindings.findChildViewById(rootView, id);
            if (friendProfile == null) {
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

            // The cast requires the layout root to be a ConstraintLayout.
            return new ContactFriendProfileActivityBinding((ConstraintLayout) rootView,
                    friendProfile, topBg, topView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
