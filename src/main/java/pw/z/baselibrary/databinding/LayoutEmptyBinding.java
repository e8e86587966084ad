/*
 * Binds the layout_empty layout: an image and a text found as children of a ConstraintLayout root,
 * with the root exposed a second time through the parent field. The inflate overloads build the
 * tree and pass it to bind, which looks up the two children in order and throws with the resource
 * name of the first one missing.
 */
package pw.z.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.ResourceIds;

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyIv;

    @NonNull
    public final TextView emptyTv;

    /**
     * Same object as rootView, not the parent argument of inflate, which is the container the
     * layout may be added to.
     */
    @NonNull
    public final ConstraintLayout parent;

    private LayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyIv,
            @NonNull TextView emptyTv, @NonNull ConstraintLayout parent) {
        this.rootView = rootView;
        this.emptyIv = emptyIv;
        this.emptyTv = emptyTv;
        this.parent = parent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent is the inflate argument, not the field of that name; attachToRoot stays
        // false so the returned view is the layout root that bind expects.
        View root = inflater.inflate(ResourceIds.Layout.layout_empty, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, reported when that view is missing
        int id;
        // A missing child breaks to the throw; example: empty_iv found, empty_tv absent leaves id
        // at empty_tv.
        missingId: {
            id = ResourceIds.Id.empty_iv;
            ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
            if (emptyIv == null) {
                break missingId;
            }

            id = ResourceIds.Id.empty_tv;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            // No lookup for this one: the parent view is the root itself, taken by cast rather
            // than searched for.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            return new LayoutEmptyBinding((ConstraintLayout) rootView, emptyIv, emptyTv, parent);
        }
        // Reached only by a break, so id is empty_iv or empty_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
