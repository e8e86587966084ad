/*
 * Binds the item_group_tag layout, whose root is itself a TextView, so the binding's root and
 * groupTagName are the same object. The inflate overloads create the view and hand it to bind,
 * which only checks for null and casts; no child lookup takes place.
 */
package pw.z.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.config.ResourceIds;

public final class ItemGroupTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView groupTagName;

    private ItemGroupTagBinding(@NonNull TextView rootView, @NonNull TextView groupTagName) {
        this.rootView = rootView;
        this.groupTagName = groupTagName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view the TextView itself rather than parent; parent only
        // supplies layout params, and attaching needs a non-null parent.
        View root = inflater.inflate(ResourceIds.Layout.item_group_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupTagBinding bind(@NonNull View rootView) {
        // Explicit guard despite the annotation, so a null root fails here with the message
        // rootView instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView groupTagName = (TextView) rootView;
        return new ItemGroupTagBinding((TextView) rootView, groupTagName);
    }
}
