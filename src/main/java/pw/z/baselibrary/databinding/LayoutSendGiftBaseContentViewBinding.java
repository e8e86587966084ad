/*
 * Binds the layout_send_gift_base_content_view layout: a FrameLayout, two images and two texts
 * found as children of a RelativeLayout root. The inflate overloads create the view tree and pass
 * it to bind. bind searches for the five children in a fixed order and throws with the resource
 * name of the first one it cannot find. Only after all five are present is the root cast and the
 * binding built, and its fields are final from then on.
 */
package pw.z.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.ResourceIds;

public final class LayoutSendGiftBaseContentViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; comes from casting the view passed to bind, so that view must be a
     * RelativeLayout or a ClassCastException follows.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout giftAnimFl;

    @NonNull
    public final ImageView giftArrowIv;

    @NonNull
    public final TextView giftNumberTv;

    @NonNull
    public final TextView sendGiftUserNickTv;

    @NonNull
    public final ImageView senderAvatarIv;

    /**
     * Private, so bind is the only way in, and it passes only views it has found.
     */
    private LayoutSendGiftBaseContentViewBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout giftAnimFl, @NonNull ImageView giftArrowIv,
            @NonNull TextView giftNumberTv, @NonNull TextView sendGiftUserNickTv,
            @NonNull ImageView senderAvatarIv) {
        this.rootView = rootView;
        this.giftAnimFl = giftAnimFl;
        this.giftArrowIv = giftArrowIv;
        this.giftNumberTv = giftNumberTv;
        this.sendGiftUserNickTv = sendGiftUserNickTv;
        this.senderAvatarIv = senderAvatarIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSendGiftBaseContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSendGiftBaseContentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes inflate return the inflated root rather than parent; parent still provides
        // layout params for that root.
        View root = inflater.inflate(ResourceIds.Layout.layout_send_gift_base_content_view, parent, false);
        // Attaching needs a non-null parent and puts the root last among parent's children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSendGiftBaseContentViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, reported when that view is missing
        int id;
        // Any break jumps past the return to the throw, with id still holding the lookup that
        // failed.
        missingId: {
            id = ResourceIds.Id.gift_anim_fl;
            FrameLayout giftAnimFl = ViewBindings.findChildViewById(rootView, id);
            if (giftAnimFl == null) {
                break missingId;
            }

            id = ResourceIds.Id.gift_arrow_iv;
            ImageView giftArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (giftArrowIv == null) {
                break missingId;
            }

            // Example: gift_anim_fl and gift_arrow_iv found but gift_number_tv absent leaves id at
            // gift_number_tv; the exception names it and the last two ids are not searched.
            id = ResourceIds.Id.gift_number_tv;
            TextView giftNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (giftNumberTv == null) {
                break missingId;
            }

            id = ResourceIds.Id.send_gift_user_nick_tv;
            TextView sendGiftUserNickTv = ViewBindings.findChildViewById(rootView, id);
            if (sendGiftUserNickTv == null) {
                break missingId;
            }

            id = ResourceIds.Id.sender_avatar_iv;
            ImageView senderAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (senderAvatarIv == null) {
                break missingId;
            }

            // The cast runs only once every child lookup has succeeded.
            return new LayoutSendGiftBaseContentViewBinding((RelativeLayout) rootView, giftAnimFl,
                    giftArrowIv, giftNumberTv, sendGiftUserNickTv, senderAvatarIv);
        }
        // Converts id to its readable resource name; an id with no entry makes getResourceName
        // throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names one view only, the first missing in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
