/*
 * Binds the view_permission_description layout, giving typed access to a title text and a content
 * text under a LinearLayout root. The inflate overloads build the tree and pass it to bind, which
 * finds the two texts in order and throws with the resource name of the first missing one.
 */
package pw.z.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.ResourceIds;

public final class ViewPermissionDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; bind, the only caller, passes it views already checked for null.
     */
    private ViewPermissionDescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the return value; parent only provides layout params
        // for it, and attaching below needs a non-null parent.
        View root = inflater.inflate(ResourceIds.Layout.view_permission_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPermissionDescriptionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, reported when that view is missing
        int id;
        // A break from either lookup goes to the throw with id still set to the view not found.
        missingId: {
            id = ResourceIds.Id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // Example: content_tv found, title_tv absent leaves id at title_tv, so the exception
            // names title_tv.
            id = ResourceIds.Id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast to LinearLayout fails with ClassCastException for any other root type.
            return new ViewPermissionDescriptionBinding((LinearLayout) rootView, contentTv, titleTv);
        }
        // If id has no resource entry, getResourceName throws Resources.NotFoundException instead
        // of building the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
