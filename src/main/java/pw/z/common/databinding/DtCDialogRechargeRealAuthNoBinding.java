/*
 * Inflates or wraps a dialog layout whose root is a FrameLayout and exposes its single required
 * text view, btnKnow. Both inflate overloads end in bind, which finds that view under the root and
 * throws if it is absent, so a built instance never holds a null button.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.common.AppResources;

public final class DtCDialogRechargeRealAuthNoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnKnow;

  private DtCDialogRechargeRealAuthNoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnKnow) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtCDialogRechargeRealAuthNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtCDialogRechargeRealAuthNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and it keeps the
    // returned view as the layout's own root rather than parent, which bind needs. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.dt_c_dialog_recharge_real_auth_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtCDialogRechargeRealAuthNoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.ViewIds.btn_know;
      AppCompatTextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new DtCDialogRechargeRealAuthNoBinding((FrameLayout) rootView, btnKnow);
    }
    // Reached only when the lookup returned null; id still holds that lookup's resource id, so the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
