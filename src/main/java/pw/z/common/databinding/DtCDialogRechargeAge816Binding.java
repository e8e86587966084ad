/*
 * Binds the 8–16 recharge age dialog layout: a FrameLayout root with a text button and a
 * LinearLayout. The two inflate overloads produce the view tree and pass it to bind, which may
 * also be called on a root from elsewhere. bind returns a binding only when both children exist,
 * otherwise it throws with the resource name of the first absent one.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.common.AppResources;

public final class DtCDialogRechargeAge816Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnKnow;

  @NonNull
  public final LinearLayout llPrivacy;

  private DtCDialogRechargeAge816Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnKnow, @NonNull LinearLayout llPrivacy) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.llPrivacy = llPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtCDialogRechargeAge816Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtCDialogRechargeAge816Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root itself, and a non-null parent still
    // shapes its layout params. attachToParent set with a null parent makes addView throw.
    View root = inflater.inflate(AppResources.LayoutIds.dt_c_dialog_recharge_age_8_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtCDialogRechargeAge816Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookup stops at the first absent view. If btn_know is missing, id stays at btn_know and
    // ll_privacy is not searched.
    missingId: {
      id = AppResources.ViewIds.btn_know;
      AppCompatTextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DtCDialogRechargeAge816Binding((FrameLayout) rootView, btnKnow, llPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
