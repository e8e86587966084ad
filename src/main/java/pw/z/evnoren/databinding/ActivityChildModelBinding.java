/*
 * Holds typed references to the eleven child views of the activity_child_model layout plus its
 * ConstraintLayout root. inflate builds the layout and hands it to bind, which resolves the
 * children by id in a fixed order. bind constructs the object only if every child is present and
 * otherwise throws NullPointerException naming the first missing id.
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

public final class ActivityChildModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although btnSave is named like a button, it is held as a TextView, so any TextView subclass
   * with this id passes the lookup.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChildModel;

  @NonNull
  public final ImageView ivChildModelClock;

  @NonNull
  public final ImageView ivChildModelTop;

  /**
   * Typed as plain View, so any view class with the id top_view satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvChildModelDesc;

  @NonNull
  public final TextView tvChildModelState;

  @NonNull
  public final TextView tvChildModelTime;

  @NonNull
  public final TextView tvChildModelTimeDesc;

  @NonNull
  public final TextView tvChildModelTimeDesc2;

  private ActivityChildModelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView ivBack, @NonNull ImageView ivChildModel,
      @NonNull ImageView ivChildModelClock, @NonNull ImageView ivChildModelTop,
      @NonNull View topView, @NonNull TextView tvChildModelDesc, @NonNull TextView tvChildModelState,
      @NonNull TextView tvChildModelTime, @NonNull TextView tvChildModelTimeDesc,
      @NonNull TextView tvChildModelTimeDesc2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.ivChildModel = ivChildModel;
    this.ivChildModelClock = ivChildModelClock;
    this.ivChildModelTop = ivChildModelTop;
    this.topView = topView;
    this.tvChildModelDesc = tvChildModelDesc;
    this.tvChildModelState = tvChildModelState;
    this.tvChildModelTime = tvChildModelTime;
    this.tvChildModelTimeDesc = tvChildModelTimeDesc;
    this.tvChildModelTimeDesc2 = tvChildModelTimeDesc2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root; attachment is handled
    // separately below.
    View root = inflater.inflate(R.layout.activity_child_model, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if only
    // iv_child_model_top were missing, id would hold R.id.iv_child_model_top when the exception is
    // thrown, and top_view and the later ids would never be checked.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_child_model;
      ImageView ivChildModel = ViewBindings.findChildViewById(rootView, id);
      if (ivChildModel == null) {
        break missingId;
      }

      id = R.id.iv_child_model_clock;
      ImageView ivChildModelClock = ViewBindings.findChildViewById(rootView, id);
      if (ivChildModelClock == null) {
        break missingId;
      }

      id = R.id.iv_child_model_top;
      ImageView ivChildModelTop = ViewBindings.findChildViewById(rootView, id);
      if (ivChildModelTop == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_child_model_desc;
      TextView tvChildModelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChildModelDesc == null) {
        break missingId;
      }

      id = R.id.tv_child_model_state;
      TextView tvChildModelState = ViewBindings.findChildViewById(rootView, id);
      if (tvChildModelState == null) {
        break missingId;
      }

      id = R.id.tv_child_model_time;
      TextView tvChildModelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChildModelTime == null) {
        break missingId;
      }

      id = R.id.tv_child_model_time_desc;
      TextView tvChildModelTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChildModelTimeDesc == null) {
        break missingId;
      }

      // The id is tv_child_model_time_desc_2, with an underscore before the 2, even though the
      // field name has none.
      id = R.id.tv_child_model_time_desc_2;
      TextView tvChildModelTimeDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildModelTimeDesc2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class fails here with
      // ClassCastException.
      return new ActivityChildModelBinding((ConstraintLayout) rootView, btnSave, ivBack,
          ivChildModel, ivChildModelClock, ivChildModelTop, topView, tvChildModelDesc,
          tvChildModelState, tvChildModelTime, tvChildModelTimeDesc, tvChildModelTimeDesc2);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
