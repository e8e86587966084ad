package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * A view binding for the item_settlein_tag_select.xml layout file.
 *
 * @see R.layout#item_settlein_tag_select
 */
public final class ItemSettleinTagSelectBinding implements ViewBinding {
    /**
     * The root view of item_settlein_tag_select.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A view with ID {@link R.ViewIds#iv_label_star}.
     */
    @NonNull
    public final ImageView ivLabelStar;

    /**
     * A view with ID {@link R.ViewIds#tv_label_name}.
     */
    @NonNull
    public final TextView tvLabelName;

    /**
     * Private so that instances come only from inflate or bind, which have checked both child
     * views for null first.
     */
    private ItemSettleinTagSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLabelStar,
                                         @NonNull TextView tvLabelName) {
        this.rootView = rootView;
        this.ivLabelStar = ivLabelStar;
        this.tvLabelName = tvLabelName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ItemSettleinTagSelectBinding#rootView} by inflating {@code item_settlein_tag_select.xml}.
     *
     * @param inflater The layout inflater.
     *
     * @return The new instance.
     */
    @NonNull
    public static ItemSettleinTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout sizes are not applied until some container adds
        // the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ItemSettleinTagSelectBinding#rootView} by inflating {@code item_settlein_tag_select.xml}.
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
    public static ItemSettleinTagSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters. Attaching happens below, so the returned
        // view is always the layout root.
        final View root = inflater.inflate(R.layout.item_settlein_tag_select, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated {@link View} to a new instance of {@link ItemSettleinTagSelectBinding}.
     *
     * @param rootView The root of {@code item_settlein_tag_select.xml}.
     *
     * @return The new instance.
     *
     * @throws NullPointerException Thrown when at least one of view is not binded.
     */
    @NonNull
    public static ItemSettleinTagSelectBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the error reports iv_label_star if both views are
        // absent and tv_label_name only when the star is present.
        missingId: {
            id = R.id.iv_label_star;
            final ImageView ivLabelStar = ViewBindings.findChildViewById(rootView, id);
            if (ivLabelStar == null) {
                break missingId;
            }
            id = R.id.tv_label_name;
            final TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ItemSettleinTagSelectBinding((RelativeLayout) rootView, ivLabelStar,
                    tvLabelName);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
