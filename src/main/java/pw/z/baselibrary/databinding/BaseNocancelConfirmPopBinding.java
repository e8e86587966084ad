/*
 * Binds the base_nocancel_confirm_pop layout to four typed children, three TextViews and one plain
 * View, under a ConstraintLayout root. inflate creates the view tree and passes it to bind, which
 * resolves each child by id in a fixed order and builds the binding only when all are found,
 * otherwise throwing with the missing id's name.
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
 * 内容详见 Base 模块下的 `base_nocancel_confirm_pop`
 */
public final class BaseNocancelConfirmPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLine;

  private BaseNocancelConfirmPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBtn, @NonNull TextView contentTv, @NonNull TextView titleTv,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNocancelConfirmPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNocancelConfirmPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; the addView below needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layout.base_nocancel_confirm_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNocancelConfirmPopBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, in the order confirm_btn, content_tv, title_tv, top_line,
    // so the failure path reports the first view that is absent.
    int id;
    missingId: {
      id = ResourceIds.Id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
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

      // The cast assumes a ConstraintLayout root; another root type fails here with
      // ClassCastException instead of the missing-view message.
      return new BaseNocancelConfirmPopBinding((ConstraintLayout) rootView, confirmBtn, contentTv,
              titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
