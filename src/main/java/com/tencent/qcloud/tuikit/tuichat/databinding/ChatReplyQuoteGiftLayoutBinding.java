/*
 * Wraps the gift quote layout, whose FrameLayout root holds a single required TextView, and
 * exposes that text view as a final field. The inflate overloads build the tree and hand its root
 * to bind, which either returns a complete holder or throws.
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

public final class ChatReplyQuoteGiftLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView giftQuoteTv;

    private ChatReplyQuoteGiftLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView giftQuoteTv) {
        this.rootView = rootView;
        this.giftQuoteTv = giftQuoteTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatReplyQuoteGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatReplyQuoteGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the layout root, not the parent.
        // Attaching to a given parent happens next and requires the parent to be non-null.
        View root = inflater.inflate(R.layout.chat_reply_quote_gift_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatReplyQuoteGiftLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.gift_quote_tv;
        TextView giftQuoteTv = ViewBindings.findChildViewById(rootView, id);
        // The full resource name, such as package:id/gift_quote_tv, goes into the exception
        // message so the missing view can be identified.
        if (giftQuoteTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ChatReplyQuoteGiftLayoutBinding((FrameLayout) rootView, giftQuoteTv);
    }
}
