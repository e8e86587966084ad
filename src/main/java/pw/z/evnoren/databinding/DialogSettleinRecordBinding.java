/*
 * Gives typed access to the nine required views of the dialog_settlein_record layout, whose root
 * is a ConstraintLayout. bind searches that root for each id in turn and builds an instance only
 * when all nine are present. The first missing id ends it with a NullPointerException naming that
 * id. The two inflate overloads inflate the layout and pass the root to bind, so an instance holds
 * a non-null reference in every field.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CircularProgressView;
import pw.z.evnoren.R;

/**
 * A view binding for the layout dialog_settlein_record.xml file.
 */
public final class DialogSettleinRecordBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed through getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** 录音操作布局 */
    @NonNull
    public final ConstraintLayout recordActionCl;

    /** 录音重制加载框 */
    @NonNull
    public final CircularProgressView recordRerecordingCpv;

    /** 录音保存 */
    @NonNull
    public final ImageView recordSaveIv;

    /** 录音按钮 */
    @NonNull
    public final ImageView recordStateIv;

    /** 录音时长加载框 */
    @NonNull
    public final CircularProgressView recordTimeCpv;

    /** 录音时间 */
    @NonNull
    public final TextView recordTimeTv;

    /** 录音按钮状态提示 */
    @NonNull
    public final TextView recordTitle;

    /** 录音重试 */
    @NonNull
    public final FrameLayout rerecordingAction;

    /** 上传录音提示 */
    @NonNull
    public final TextView uploadRecordingTip;

    /**
     * Parameters come in the same order bind finds the views. Several share a type (two
     * CircularProgressView, two ImageView, three TextView), so swapped arguments still compile but
     * bind the wrong views.
     */
    private DialogSettleinRecordBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout recordActionCl,
        @NonNull CircularProgressView recordRerecordingCpv,
        @NonNull ImageView recordSaveIv,
        @NonNull ImageView recordStateIv,
        @NonNull CircularProgressView recordTimeCpv,
        @NonNull TextView recordTimeTv,
        @NonNull TextView recordTitle,
        @NonNull FrameLayout rerecordingAction,
        @NonNull TextView uploadRecordingTip
    ) {
        this.rootView = rootView;
        this.recordActionCl = recordActionCl;
        this.recordRerecordingCpv = recordRerecordingCpv;
        this.recordSaveIv = recordSaveIv;
        this.recordStateIv = recordStateIv;
        this.recordTimeCpv = recordTimeCpv;
        this.recordTimeTv = recordTimeTv;
        this.recordTitle = recordTitle;
        this.rerecordingAction = rerecordingAction;
        this.uploadRecordingTip = uploadRecordingTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettleinRecordBinding bind(@NonNull View rootView) {
        int id;
        // The label scopes every lookup: a null result breaks out to the throw after the block,
        // and id keeps the id of that failed lookup.
        missingId: {
            id = R.id.record_action_cl;
            ConstraintLayout recordActionCl = ViewBindings.findChildViewById(rootView, id);
            if (recordActionCl == null) {
                break missingId;
            }

            id = R.id.record_rerecording_cpv;
            // The generic result takes the variable's type. A view with this id that is not a
            // CircularProgressView therefore fails with ClassCastException here rather than
            // returning null.
            CircularProgressView recordRerecordingCpv = ViewBindings.findChildViewById(rootView, id);
            if (recordRerecordingCpv == null) {
                break missingId;
            }

            id = R.id.record_save_iv;
            ImageView recordSaveIv = ViewBindings.findChildViewById(rootView, id);
            if (recordSaveIv == null) {
                break missingId;
            }

            id = R.id.record_state_iv;
            ImageView recordStateIv = ViewBindings.findChildViewById(rootView, id);
            if (recordStateIv == null) {
                break missingId;
            }

            id = R.id.record_time_cpv;
            CircularProgressView recordTimeCpv = ViewBindings.findChildViewById(rootView, id);
            if (recordTimeCpv == null) {
                break missingId;
            }

            id = R.id.record_time_tv;
            TextView recordTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (recordTimeTv == null) {
                break missingId;
            }

            id = R.id.record_title;
            TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
            if (recordTitle == null) {
                break missingId;
            }

            id = R.id.rerecording_action;
            // Looked up as a FrameLayout, so the layout must declare rerecording_action with that
            // class or a subclass for the cast to pass.
            FrameLayout rerecordingAction = ViewBindings.findChildViewById(rootView, id);
            if (rerecordingAction == null) {
                break missingId;
            }

            id = R.id.upload_recording_tip;
            TextView uploadRecordingTip = ViewBindings.findChildViewById(rootView, id);
            if (uploadRecordingTip == null) {
                break missingId;
            }

            // All nine lookups succeeded. Casting rootView throws ClassCastException if the passed
            // root is not a ConstraintLayout, for example when bind is given a view from another
            // layout.
            return new DialogSettleinRecordBinding((ConstraintLayout) rootView, recordActionCl,
                    recordRerecordingCpv, recordSaveIv, recordStateIv, recordTimeCpv, recordTimeTv,
                    recordTitle, rerecordingAction, uploadRecordingTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSettleinRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettleinRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root itself comes back for bind. attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_settlein_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
