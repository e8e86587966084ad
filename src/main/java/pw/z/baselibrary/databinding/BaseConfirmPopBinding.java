/*
 * Binds the base_confirm_pop layout to five typed children, three TextViews and two plain Views,
 * under a ConstraintLayout root. inflate builds the view tree and passes it to bind; bind resolves
 * every child by id in a fixed order and constructs the binding only when all of them are present.
 */
package pw.z.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.ResourceIds;

/**
 * 内容详见 Base 模块下的 `base_confirm_pop`
 */
public final class BaseConfirmPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLine;

  private BaseConfirmPopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull View centerLine, @NonNull TextView confirmBtn, @NonNull TextView titleTv,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.centerLine = centerLine;
    this.confirmBtn = confirmBtn;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseConfirmPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseConfirmPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params; the manual addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layout.base_confirm_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseConfirmPopBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, in the order cancel_btn, center_line, confirm_btn,
    // title_tv, top_line, so the exception names only that first one even if several are absent.
    int id;
    missingId: {
      id = ResourceIds.Id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = ResourceIds.Id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = ResourceIds.Id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than the missing-view message.
      return new BaseConfirmPopBinding((ConstraintLayout) rootView, cancelBtn, centerLine,
              confirmBtn, titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
