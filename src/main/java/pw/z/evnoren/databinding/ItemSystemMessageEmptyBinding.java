package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * A view binding for the item_system_message_empty.xml layout file.
 *
 * @see R.layout#item_system_message_empty
 */
public final class ItemSystemMessageEmptyBinding implements ViewBinding {
    /**
     * The root view of item_system_message_empty.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view with ID {@link R.ViewIds#empty_iv}.
     */
    @NonNull
    public final ImageView emptyIv;

    /**
     * Private so instances come only from bind, which guarantees emptyIv is not null.
     */
    private ItemSystemMessageEmptyBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView emptyIv) {
        this.rootView = rootView;
        this.emptyIv = emptyIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ItemSystemMessageEmptyBinding#rootView} by inflating {@code item_system_message_empty.xml}.
     *
     * @param inflater The layout inflater.
     *
     * @return The new instance.
     */
    @NonNull
    public static ItemSystemMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout parameters are not applied here.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ItemSystemMessageEmptyBinding#rootView} by inflating {@code item_system_message_empty.xml}.
     *
     * @param parent Optional view to be the parent of the generated hierarchy.
     *
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *     {@code parent} parameter.
     *
     * @param inflater The layout inflater.
     *
     * @return The new instance.
     */
    @NonNull
    public static ItemSystemMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes layout parameters. Attaching is done below, so the
        // returned view is always the layout root.
        final View root = inflater.inflate(R.layout.item_system_message_empty, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated {@link View} to a new instance of {@link ItemSystemMessageEmptyBinding}.
     *
     * @param rootView The root of {@code item_system_message_empty.xml}.
     *
     * @return The new instance.
     *
     * @throws NullPointerException Thrown when there is no binded view.
     */
    @NonNull
    public static ItemSystemMessageEmptyBinding bind(@NonNull View rootView) {
        // One required view, so no labelled block is needed and a failure always names empty_iv.
        final int id = R.id.empty_iv;
        // A view with this id that is not an ImageView throws ClassCastException here rather than
        // the message below.
        final ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
        if (emptyIv == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws.
        return new ItemSystemMessageEmptyBinding((ConstraintLayout) rootView, emptyIv);
    }
}
