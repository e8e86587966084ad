/*
 * Gives typed access to the five required views of the dialog_profile_more layout: a LinearLayout
 * and four TextViews. bind searches the given root for each id in a fixed order and stops at the
 * first one not found, throwing a NullPointerException that names it. If every id is found, bind
 * casts the root to FrameLayout and builds the instance. Both inflate overloads inflate the layout
 * and finish in bind.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * A view binding for the layout dialog_profile_more.xml file.
 */
public final class DialogProfileMoreBinding implements ViewBinding {
    /**
     * Layout root behind getRoot; holds the same view that was passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /** Parent layout */
    @NonNull
    public final LinearLayout parentDialog;

    /** Blacklist setting */
    @NonNull
    public final TextView tvBlackState;

    /** Cancel */
    @NonNull
    public final TextView tvCancel;

    /** Follow */
    @NonNull
    public final TextView tvFollowState;

    /** Report */
    @NonNull
    public final TextView tvReport;

    /**
     * Private, so every instance is created through bind. It stores the references without
     * checking them, relying on bind having found each one.
     */
    private DialogProfileMoreBinding(
        @NonNull FrameLayout rootView,
        @NonNull LinearLayout parentDialog,
        @NonNull TextView tvBlackState,
        @NonNull TextView tvCancel,
        @NonNull TextView tvFollowState,
        @NonNull TextView tvReport
    ) {
        this.rootView = rootView;
        this.parentDialog = parentDialog;
        this.tvBlackState = tvBlackState;
        this.tvCancel = tvCancel;
        this.tvFollowState = tvFollowState;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProfileMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.parent_dialog;
            LinearLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
            if (parentDialog == null) {
                break missingId;
            }

            id = R.id.tv_black_state;
            TextView tvBlackState = ViewBindings.findChildViewById(rootView, id);
            if (tvBlackState == null) {
                break missingId;
            }

            // Lookups stop at the first miss. If tv_cancel is absent, parentDialog and
            // tvBlackState were already found, but tv_follow_state and tv_report are never
            // searched and the error names tv_cancel.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_follow_state;
            TextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowState == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            return new DialogProfileMoreBinding((FrameLayout) rootView, parentDialog, tvBlackState,
                    tvCancel, tvFollowState, tvReport);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is readable rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogProfileMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProfileMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the call returns the layout root rather than
        // parent. addView then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_profile_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
