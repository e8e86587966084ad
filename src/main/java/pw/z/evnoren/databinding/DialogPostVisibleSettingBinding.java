/*
 * Gives typed access to the two required child views of the dialog_post_visible_setting layout.
 * Both inflate overloads inflate that layout and pass its root to bind. bind finds each child by
 * id and only then calls the private constructor, so every returned instance has all fields set. A
 * missing child ends in a NullPointerException naming its id.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * A view binding for the layout dialog_post_visible_setting.xml file.
 */
public final class DialogPostVisibleSettingBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. bind casts the root to FrameLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    /** The main parent layout of the dialog. */
    @NonNull
    public final LinearLayout parentDialog;

    /** The list of the dialog. */
    @NonNull
    public final RecyclerView rvList;

    private DialogPostVisibleSettingBinding(
        @NonNull FrameLayout rootView,
        @NonNull LinearLayout parentDialog,
        @NonNull RecyclerView rvList
    ) {
        this.rootView = rootView;
        this.parentDialog = parentDialog;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostVisibleSettingBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the throw below, with id still holding the
        // id that was not found.
        missingId: {
            id = R.id.parent_dialog;
            LinearLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
            if (parentDialog == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            return new DialogPostVisibleSettingBinding((FrameLayout) rootView, parentDialog, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPostVisibleSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPostVisibleSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs,
        // while parent still supplies its layout parameters. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_post_visible_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
