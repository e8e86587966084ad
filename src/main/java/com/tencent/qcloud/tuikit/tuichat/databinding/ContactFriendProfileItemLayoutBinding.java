/*
 * Wraps the friend profile item layout: a FrameLayout root with one required TextView button,
 * exposed as a final field. The inflate overloads build the tree and pass it to bind, the only
 * place the private constructor is called.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ContactFriendProfileItemLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView itemButton;

    private ContactFriendProfileItemLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView itemButton) {
        this.rootView = rootView;
        this.itemButton = itemButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactFriendProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactFriendProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the item's root. With attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.contact_friend_profile_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactFriendProfileItemLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.item_button;
        TextView itemButton = ViewBindings.findChildViewById(rootView, id);
        // A missing item_button throws NullPointerException naming its full resource name, so
        // callers never receive a holder with a null field.
        if (itemButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new ContactFriendProfileItemLayoutBinding((FrameLayout) rootView, itemButton);
    }
}
