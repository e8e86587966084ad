package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * A view binding for the item_settlein_upload_empty.xml layout file.
 *
 * @see R.layout#item_settlein_upload_empty
 */
public final class ItemSettleinUploadEmptyBinding implements ViewBinding {
    /**
     * The root view of item_settlein_upload_empty.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view with ID {@link R.ViewIds#upload_empty_tip}.
     */
    @NonNull
    public final TextView uploadEmptyTip;

    /**
     * Private so that instances come only from bind, which guarantees uploadEmptyTip is not null.
     */
    private ItemSettleinUploadEmptyBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView uploadEmptyTip) {
        this.rootView = rootView;
        this.uploadEmptyTip = uploadEmptyTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ItemSettleinUploadEmptyBinding#rootView} by inflating {@code item_settlein_upload_empty.xml}.
     *
     * @param inflater The layout inflater.
     *
     * @return The new instance.
     */
    @NonNull
    public static ItemSettleinUploadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_width and layout_height are not turned into layout
        // parameters here.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ItemSettleinUploadEmptyBinding#rootView} by inflating {@code item_settlein_upload_empty.xml}.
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
    public static ItemSettleinUploadEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root. The parent only supplies layout
        // parameters, and attaching is done separately below.
        final View root = inflater.inflate(R.layout.item_settlein_upload_empty, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated {@link View} to a new instance of {@link ItemSettleinUploadEmptyBinding}.
     *
     * @param rootView The root of {@code item_settlein_upload_empty.xml}.
     *
     * @return The new instance.
     *
     * @throws NullPointerException Thrown when there is no binded view.
     */
    @NonNull
    public static ItemSettleinUploadEmptyBinding bind(@NonNull View rootView) {
        // Only one required view, so the failure message can only ever name upload_empty_tip.
        final int id = R.id.upload_empty_tip;
        // A view carrying this id but not a TextView throws ClassCastException at this assignment.
        final TextView uploadEmptyTip = ViewBindings.findChildViewById(rootView, id);
        if (uploadEmptyTip == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws.
        return new ItemSettleinUploadEmptyBinding((ConstraintLayout) rootView, uploadEmptyTip);
    }
}
