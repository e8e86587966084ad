package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * A view binding for the item_topic_selected.xml layout file.
 *
 * @see R.layout#item_topic_selected
 */
public final class ItemTopicSelectedBinding implements ViewBinding {
    /**
     * The root view of item_topic_selected.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A view with ID {@link R.ViewIds#ivClose}.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * A view with ID {@link R.ViewIds#tv_topic_id}.
     */
    @NonNull
    public final TextView tvTopicId;

    /**
     * A view with ID {@link R.ViewIds#tv_topic_name}.
     */
    @NonNull
    public final TextView tvTopicName;

    /**
     * Private so instances come only from bind. tvTopicId and tvTopicName are both TextViews, so
     * swapped arguments would compile without complaint.
     */
    private ItemTopicSelectedBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
                                     @NonNull TextView tvTopicId, @NonNull TextView tvTopicName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTopicId = tvTopicId;
        this.tvTopicName = tvTopicName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ItemTopicSelectedBinding#rootView} by inflating {@code item_topic_selected.xml}.
     *
     * @param inflater The layout inflater.
     *
     * @return The new instance.
     */
    @NonNull
    public static ItemTopicSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's XML layout sizes unapplied until a container adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ItemTopicSelectedBinding#rootView} by inflating {@code item_topic_selected.xml}.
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
    public static ItemTopicSelectedBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout root. The parent, if any, only determines layout
        // parameters.
        final View root = inflater.inflate(R.layout.item_topic_selected, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated {@link View} to a new instance of {@link ItemTopicSelectedBinding}.
     *
     * @param rootView The root of {@code item_topic_selected.xml}.
     *
     * @return The new instance.
     *
     * @throws NullPointerException Thrown when at least one of view is not binded.
     */
    @NonNull
    public static ItemTopicSelectedBinding bind(@NonNull View rootView) {
        int id;
        // id always names the current lookup, so a break reports the first absent view in the
        // order ivClose, tv_topic_id, tv_topic_name.
        missingId: {
            id = R.id.ivClose;
            final ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_topic_id;
            final TextView tvTopicId = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicId == null) {
                break missingId;
            }
            id = R.id.tv_topic_name;
            final TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicName == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws. The two TextViews must stay in
            // id-then-name order to match the constructor.
            return new ItemTopicSelectedBinding((FrameLayout) rootView, ivClose, tvTopicId,
                    tvTopicName);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
