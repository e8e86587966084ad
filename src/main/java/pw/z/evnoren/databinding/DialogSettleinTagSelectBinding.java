/*
 * Gives typed access to the RecyclerView and title TextView of the dialog_settlein_tag_select
 * layout, under a ConstraintLayout root. bind finds both by id, then returns a new instance or
 * throws a NullPointerException that names the missing id. The inflate overloads inflate the
 * layout and then call bind.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * A view binding for the layout dialog_settlein_tag_select.xml file.
 */
public final class DialogSettleinTagSelectBinding implements ViewBinding {
    /**
     * Root handed to bind, cast to ConstraintLayout there and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** 标签内容 */
    @NonNull
    public final RecyclerView tagRecycler;

    /** 标签标题 */
    @NonNull
    public final TextView tagTitle;

    private DialogSettleinTagSelectBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RecyclerView tagRecycler,
        @NonNull TextView tagTitle
    ) {
        this.rootView = rootView;
        this.tagRecycler = tagRecycler;
        this.tagTitle = tagTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettleinTagSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tag_recycler;
            RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tagRecycler == null) {
                break missingId;
            }

            // Reached only after tag_recycler was found. If tag_title is missing, id now holds
            // R.id.tag_title and that name appears in the exception.
            id = R.id.tag_title;
            TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
            if (tagTitle == null) {
                break missingId;
            }

            return new DialogSettleinTagSelectBinding((ConstraintLayout) rootView, tagRecycler,
                    tagTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSettleinTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettleinTagSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than parent because attach is false. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_settlein_tag_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
