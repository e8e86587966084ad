/*
 * Inflates or wraps a recharge-success dialog layout with a FrameLayout root, holding three image
 * views and an inner FrameLayout. inflate creates the layout and passes its root to bind. bind
 * finds the four children in a fixed order and stops at the first one missing, so a built instance
 * has every field set.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.common.AppResources;

public final class DtCDialogRechargeSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnKnow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeco;

  @NonNull
  public final FrameLayout llBg;

  private DtCDialogRechargeSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnKnow, @NonNull ImageView ivClose, @NonNull ImageView ivDeco,
      @NonNull FrameLayout llBg) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivClose = ivClose;
    this.ivDeco = ivDeco;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtCDialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtCDialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view stays the layout root that bind expects, while parent
    // can still supply layout params. It is added to parent afterwards only on request, which then
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.dt_c_dialog_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtCDialogRechargeSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order btn_know, iv_close, iv_deco, ll_bg. If iv_deco is missing, the
      // first two succeed and id is left at iv_deco, so the exception names iv_deco even when
      // ll_bg is also absent.
      id = AppResources.ViewIds.btn_know;
      ImageView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_deco;
      ImageView ivDeco = ViewBindings.findChildViewById(rootView, id);
      if (ivDeco == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ll_bg;
      // The lookup casts to the assigned type, so a view found under ll_bg that is not a
      // FrameLayout fails with ClassCastException rather than being reported as missing.
      FrameLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new DtCDialogRechargeSuccessBinding((FrameLayout) rootView, btnKnow, ivClose, ivDeco,
          llBg);
    }
    // id holds the first failed lookup, and its resource name makes the message point at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
