/*
 * Binds the fragment_profile_accompany layout, whose root is a FrameLayout, to typed fields for an
 * included empty-state layout and a ChildRecyclerView list. inflate builds the tree and passes its
 * root to bind. bind finds both views by id, wraps the included one in its own binding, and throws
 * at the first one absent.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.databinding.LayoutEmptyBinding;
import pw.z.baselibrary.view.recycler.ChildRecyclerView;
import pw.z.evnoren.R;

/**
 * 个人主页-陪伴
 */
public final class FragmentProfileAccompanyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds a nested binding rather than a view. bind wraps the view at layout_empty with
     * LayoutEmptyBinding.bind, so that layout's children are reached through this object.
     */
    @NonNull
    public final LayoutEmptyBinding layoutEmpty;

    @NonNull
    public final ChildRecyclerView rvList;

    /**
     * The constructor is private so that instances come only from bind, which supplies only
     * non-null values.
     */
    private FragmentProfileAccompanyBinding(@NonNull FrameLayout rootView,
                                            @NonNull LayoutEmptyBinding layoutEmpty,
                                            @NonNull ChildRecyclerView rvList) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileAccompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileAccompanyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from the parent
        // and returns the layout's own root. addView then attaches it only when asked, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_profile_accompany, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileAccompanyBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name below.
        int id;
        missingId: {
            id = R.id.layout_empty;
            View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            // The nested bind runs before rv_list is looked up, so any failure inside
            // LayoutEmptyBinding.bind surfaces before rv_list is checked.
            LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

            id = R.id.rv_list;
            ChildRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The root must be a FrameLayout. Any other class fails this cast, and only after both
            // lookups have succeeded.
            return new FragmentProfileAccompanyBinding((FrameLayout) rootView, binding_layoutEmpty, rvList);
        }
        // id holds whichever of layout_empty or rv_list was checked last, so the message names the
        // first view found absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
