package pw.z.evnoren.databinding;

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

import pw.z.evnoren.R;

/**
 * A view binding for the item_system_message.xml layout file.
 *
 * @see R.layout#item_system_message
 */
public final class ItemSystemMessageBinding implements ViewBinding {
    /**
     * The root view of item_system_message.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view with ID {@link R.ViewIds#system_content}.
     */
    @NonNull
    public final TextView systemContent;

    /**
     * A view with ID {@link R.ViewIds#system_icon}.
     */
    @NonNull
    public final ImageView systemIcon;

    /**
     * A view with ID {@link R.ViewIds#system_line}.
     */
    @NonNull
    public final ImageView systemLine;

    /**
     * A view with ID {@link R.ViewIds#system_text}.
     */
    @NonNull
    public final ConstraintLayout systemText;

    /**
     * A view with ID {@link R.ViewIds#system_time}.
     */
    @NonNull
    public final TextView systemTime;

    /**
     * A view with ID {@link R.ViewIds#system_title}.
     */
    @NonNull
    public final TextView systemTitle;

    /**
     * A view with ID {@link R.ViewIds#system_url}.
     */
    @NonNull
    public final TextView systemUrl;

    /**
     * A view with ID {@link R.ViewIds#system_url_layout}.
     */
    @NonNull
    public final ConstraintLayout systemUrlLayout;

    /**
     * Private so instances come only from bind, after all eight children are found. Four
     * parameters are TextViews and two are ConstraintLayouts, so swapping arguments of the same
     * type compiles silently.
     */
    private ItemSystemMessageBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView systemContent, @NonNull ImageView systemIcon,
                                     @NonNull ImageView systemLine, @NonNull ConstraintLayout systemText,
                                     @NonNull TextView systemTime, @NonNull TextView systemTitle,
                                     @NonNull TextView systemUrl,
                                     @NonNull ConstraintLayout systemUrlLayout) {
        this.rootView = rootView;
        this.systemContent = systemContent;
        this.systemIcon = systemIcon;
        this.systemLine = systemLine;
        this.systemText = systemText;
        this.systemTime = systemTime;
        this.systemTitle = systemTitle;
        this.systemUrl = systemUrl;
        this.systemUrlLayout = systemUrlLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ItemSystemMessageBinding#rootView} by inflating {@code item_system_message.xml}.
     *
     * @param inflater The layout inflater.
     *
     * @return The new instance.
     */
    @NonNull
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_width and layout_height are not applied until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ItemSystemMessageBinding#rootView} by inflating {@code item_system_message.xml}.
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
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root, and the parent only provides layout
        // parameters. Attaching is a separate step below.
        final View root = inflater.inflate(R.layout.item_system_message, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated {@link View} to a new instance of {@link ItemSystemMessageBinding}.
     *
     * @param rootView The root of {@code item_system_message.xml}.
     *
     * @return The new instance.
     *
     * @throws NullPointerException Thrown when at least one of view is not binded.
     */
    @NonNull
    public static ItemSystemMessageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. On a break it names the first missing view in this order:
        // system_content, system_icon, system_line, system_text, system_time, system_title,
        // system_url, system_url_layout.
        missingId: {
            id = R.id.system_content;
            final TextView systemContent = ViewBindings.findChildViewById(rootView, id);
            if (systemContent == null) {
                break missingId;
            }
            id = R.id.system_icon;
            final ImageView systemIcon = ViewBindings.findChildViewById(rootView, id);
            if (systemIcon == null) {
                break missingId;
            }
            id = R.id.system_line;
            final ImageView systemLine = ViewBindings.findChildViewById(rootView, id);
            if (systemLine == null) {
                break missingId;
            }
            id = R.id.system_text;
            // systemText and systemUrlLayout are nested ConstraintLayouts. A view with one of
            // these ids but another type throws ClassCastException instead of reaching the
            // missing-id message.
            final ConstraintLayout systemText = ViewBindings.findChildViewById(rootView, id);
            if (systemText == null) {
                break missingId;
            }
            id = R.id.system_time;
            final TextView systemTime = ViewBindings.findChildViewById(rootView, id);
            if (systemTime == null) {
                break missingId;
            }
            id = R.id.system_title;
            final TextView systemTitle = ViewBindings.findChildViewById(rootView, id);
            if (systemTitle == null) {
                break missingId;
            }
            id = R.id.system_url;
            final TextView systemUrl = ViewBindings.findChildViewById(rootView, id);
            if (systemUrl == null) {
                break missingId;
            }
            id = R.id.system_url_layout;
            final ConstraintLayout systemUrlLayout = ViewBindings.findChildViewById(rootView, id);
            if (systemUrlLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws. Argument order must match
            // the constructor, since same-typed views could be swapped without a compile error.
            return new ItemSystemMessageBinding((ConstraintLayout) rootView, systemContent, systemIcon,
                    systemLine, systemText, systemTime, systemTitle, systemUrl, systemUrlLayout);
        }
        // getResourceName gives the full resource name of the missing id for the exception
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
