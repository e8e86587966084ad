package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * A view binding for the item_settelin_game_select.xml layout file.
 *
 * @see R.layout#item_settelin_game_select
 */
public final class ItemSettelinGameSelectBinding implements ViewBinding {
    /**
     * The root view of item_settelin_game_select.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view with ID {@link R.ViewIds#tab_head}.
     */
    @NonNull
    public final RelativeLayout tabHead;

    /**
     * A view with ID {@link R.ViewIds#tab_icon}.
     */
    @NonNull
    public final AppCompatImageView tabIcon;

    /**
     * A view with ID {@link R.ViewIds#tab_name}.
     */
    @NonNull
    public final AppCompatTextView tabName;

    /**
     * Private so that instances come only from inflate or bind. Those have already found every
     * child view, so the public fields are never null.
     */
    private ItemSettelinGameSelectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout tabHead,
                                          @NonNull AppCompatImageView tabIcon, @NonNull AppCompatTextView tabName) {
        this.rootView = rootView;
        this.tabHead = tabHead;
        this.tabIcon = tabIcon;
        this.tabName = tabName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ItemSettelinGameSelectBinding#rootView} by inflating {@code item_settelin_game_select.xml}.
     *
     * @param inflater The layout inflater.
     *
     * @return The new instance.
     */
    @NonNull
    public static ItemSettelinGameSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height cannot be turned into layout
        // parameters. The container that later receives the view decides its size.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ItemSettelinGameSelectBinding#rootView} by inflating {@code item_settelin_game_select.xml}.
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
    public static ItemSettelinGameSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is left to addView below,
        // because passing true would make inflate return the parent instead of the layout root.
        final View root = inflater.inflate(R.layout.item_settelin_game_select, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated {@link View} to a new instance of {@link ItemSettelinGameSelectBinding}.
     *
     * @param rootView The root of {@code item_settelin_game_select.xml}.
     *
     * @return The new instance.
     *
     * @throws NullPointerException Thrown when at least one of view is not binded.
     */
    @NonNull
    public static ItemSettelinGameSelectBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried. After a break it names the first missing view,
        // checked in the order tab_head, tab_icon, tab_name.
        missingId: {
            id = R.id.tab_head;
            final RelativeLayout tabHead = ViewBindings.findChildViewById(rootView, id);
            if (tabHead == null) {
                break missingId;
            }
            id = R.id.tab_icon;
            final AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabIcon == null) {
                break missingId;
            }
            id = R.id.tab_name;
            final AppCompatTextView tabName = ViewBindings.findChildViewById(rootView, id);
            if (tabName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails here with a
            // ClassCastException, after all three children were already found.
            return new ItemSettelinGameSelectBinding((LinearLayout) rootView, tabHead,
                    tabIcon, tabName);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
