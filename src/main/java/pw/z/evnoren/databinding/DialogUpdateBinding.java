/*
 * Gives typed access to the five required views of the dialog_update layout: four TextViews and an
 * ImageView under a ConstraintLayout root. bind checks them in a fixed order and builds an
 * instance only when all are found. Otherwise it throws a NullPointerException with the first
 * missing id. Both inflate overloads inflate the layout and end in bind.
 */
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
 * A view binding for the layout dialog_update.xml file.
 */
public final class DialogUpdateBinding implements ViewBinding {
    /**
     * Root view behind getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** 取消 */
    @NonNull
    public final TextView updateCancel;

    /** 确定 */
    @NonNull
    public final TextView updateConfirm;

    /**
     * ImageView bound from update_head. It is required like the others, so bind fails if the
     * layout lacks that id.
     */
    @NonNull
    public final ImageView updateHead;

    /** 更新内容 */
    @NonNull
    public final TextView updateTipContent;

    /** 更新标题 */
    @NonNull
    public final TextView updateTipTitle;

    /**
     * Stores references as given without null checks. bind passes only views it has already found,
     * so every field ends up non-null.
     */
    private DialogUpdateBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView updateCancel,
        @NonNull TextView updateConfirm,
        @NonNull ImageView updateHead,
        @NonNull TextView updateTipContent,
        @NonNull TextView updateTipTitle
    ) {
        this.rootView = rootView;
        this.updateCancel = updateCancel;
        this.updateConfirm = updateConfirm;
        this.updateHead = updateHead;
        this.updateTipContent = updateTipContent;
        this.updateTipTitle = updateTipTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.update_cancel;
            TextView updateCancel = ViewBindings.findChildViewById(rootView, id);
            if (updateCancel == null) {
                break missingId;
            }

            id = R.id.update_confirm;
            TextView updateConfirm = ViewBindings.findChildViewById(rootView, id);
            if (updateConfirm == null) {
                break missingId;
            }

            // Checked third: a layout missing both update_head and update_tip_title reports only
            // update_head, since the later lookups never run.
            id = R.id.update_head;
            ImageView updateHead = ViewBindings.findChildViewById(rootView, id);
            if (updateHead == null) {
                break missingId;
            }

            id = R.id.update_tip_content;
            TextView updateTipContent = ViewBindings.findChildViewById(rootView, id);
            if (updateTipContent == null) {
                break missingId;
            }

            id = R.id.update_tip_title;
            TextView updateTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (updateTipTitle == null) {
                break missingId;
            }

            return new DialogUpdateBinding((ConstraintLayout) rootView, updateCancel, updateConfirm,
                    updateHead, updateTipContent, updateTipTitle);
        }
        // Converts the failing numeric id into its full resource name, so the message names the
        // view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root is what bind receives. parent, if given, only
        // supplies layout parameters until addView attaches it.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
