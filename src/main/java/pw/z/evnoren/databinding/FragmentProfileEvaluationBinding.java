/*
 * Binds the fragment_profile_evaluation layout, whose root is a ConstraintLayout, to typed fields
 * for an included empty-state layout and a ChildRecyclerView list. The inflate methods build the
 * tree and hand its root to bind. bind resolves both ids in order, wraps the included view in its
 * own binding, and throws if either id is absent.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.databinding.LayoutEmptyBinding;
import pw.z.baselibrary.view.recycler.ChildRecyclerView;
import pw.z.evnoren.R;

/**
 * 个人主页-评价页
 */
public final class FragmentProfileEvaluationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a view. Its children are reached through the LayoutEmptyBinding that
     * bind builds around the view at layout_empty.
     */
    @NonNull
    public final LayoutEmptyBinding layoutEmpty;

    @NonNull
    public final ChildRecyclerView rvList;

    /**
     * Only bind calls this constructor, and it passes non-null values, so both public fields are
     * always set.
     */
    private FragmentProfileEvaluationBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull LayoutEmptyBinding layoutEmpty,
                                             @NonNull ChildRecyclerView rvList) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-based layout params and is not attached. The
        // caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileEvaluationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params. Attachment
        // happens through addView only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_profile_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileEvaluationBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name below.
        int id;
        missingId: {
            id = R.id.layout_empty;
            View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            // The nested bind runs before rv_list is looked up, so a failure inside
            // LayoutEmptyBinding.bind is raised before rv_list is checked.
            LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

            id = R.id.rv_list;
            ChildRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. A root of any other class fails this cast only
            // after both lookups succeed.
            return new FragmentProfileEvaluationBinding((ConstraintLayout) rootView, binding_layoutEmpty, rvList);
        }
        // id still holds the id whose lookup broke out, layout_empty or rv_list, so the message
        // names the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
