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
 * A view binding for the item_topic.xml layout file.
 *
 * @see R.layout#item_topic
 */
public final class ItemTopicBinding implements ViewBinding {
    /**
     * The root view of item_topic.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A view with ID {@link R.ViewIds#iv_topic_star}.
     */
    @NonNull
    public final ImageView ivTopicStar;

    /**
     * A view with ID {@link R.ViewIds#tv_topic_name}.
     */
    @NonNull
    public final TextView tvTopicName;

    /**
     * Private so instances come only from bind, after both children are found non-null.
     */
    private ItemTopicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTopicStar,
                             @NonNull TextView tvTopicName) {
        this.rootView = rootView;
        this.ivTopicStar = ivTopicStar;
        this.tvTopicName = tvTopicName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ItemTopicBinding#rootView} by inflating {@code item_topic.xml}.
     *
     * @param inflater The layout inflater.
     *
     * @return The new instance.
     */
    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the FrameLayout root gets no layout parameters from its XML until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ItemTopicBinding#rootView} by inflating {@code item_topic.xml}.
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
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching is deferred to addView so that the
        // inflated root, not the parent, is bound.
        final View root = inflater.inflate(R.layout.item_topic, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated {@link View} to a new instance of {@link ItemTopicBinding}.
     *
     * @param rootView The root of {@code item_topic.xml}.
     *
     * @return The new instance.
     *
     * @throws NullPointerException Thrown when at least one of view is not binded.
     */
    @NonNull
    public static ItemTopicBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id tried. A break reports iv_topic_star first if both views are
        // absent, and tv_topic_name only when the star exists.
        missingId: {
            id = R.id.iv_topic_star;
            final ImageView ivTopicStar = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicStar == null) {
                break missingId;
            }
            id = R.id.tv_topic_name;
            final TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicName == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new ItemTopicBinding((FrameLayout) rootView, ivTopicStar, tvTopicName);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
