/*
 * Gives typed access to the five required views of the fragment_channel layout, whose root is a
 * ConstraintLayout. bind finds each child by id in a fixed order and builds the instance only when
 * all are present. Otherwise it throws a NullPointerException with the first missing id. Both
 * inflate overloads inflate the layout and pass its root to bind.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * A view binding for the layout fragment_channel.xml file.
 */
public final class FragmentChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ConstraintLayout bound from channel_fl; bind fails if the layout lacks that id.
     */
    @NonNull
    public final ConstraintLayout channelFl;

    /**
     * TextView bound from channel_search, required like every other field.
     */
    @NonNull
    public final TextView channelSearch;

    /** The placeholder for displaying the loaded fragment. */
    @NonNull
    public final FrameLayout fragmentContainer;

    /** The channel list. */
    @NonNull
    public final RecyclerView rvList;

    /** The top layout placeholder. */
    @NonNull
    public final View topView;

    private FragmentChannelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout channelFl,
        @NonNull TextView channelSearch,
        @NonNull FrameLayout fragmentContainer,
        @NonNull RecyclerView rvList,
        @NonNull View topView
    ) {
        this.rootView = rootView;
        this.channelFl = channelFl;
        this.channelSearch = channelSearch;
        this.fragmentContainer = fragmentContainer;
        this.rvList = rvList;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChannelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.channel_fl;
            ConstraintLayout channelFl = ViewBindings.findChildViewById(rootView, id);
            if (channelFl == null) {
                break missingId;
            }

            id = R.id.channel_search;
            TextView channelSearch = ViewBindings.findChildViewById(rootView, id);
            if (channelSearch == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // rv_list is also looked up by the dialog_post_visible_setting binding. This causes no
            // clash, because each bind searches only under its own root.
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.top_view;
            // Typed as plain View, so any view class declared with top_view passes the lookup.
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // Every lookup succeeded. The root is cast to ConstraintLayout last, so a wrong root
            // type throws ClassCastException only after all ids were found.
            return new FragmentChannelBinding((ConstraintLayout) rootView, channelFl, channelSearch,
                    fragmentContainer, rvList, topView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the inflated root, not parent, is returned. addView then
        // attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
