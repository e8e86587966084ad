/*
 * Binds the promotion dialog layout, whose root is a ConstraintLayout, to a PromotionBannerVP, the
 * FrameLayout holding it and a close ImageView. Both inflate overloads end in bind, which can also
 * wrap a root inflated elsewhere. A missing child stops bind with an exception before any binding
 * exists, so callers can use the three fields without null checks.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.common.AppResources;
import pw.z.common.feature.promotion.adapter.PromotionBannerVP;

public final class DtCDialogPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PromotionBannerVP banner;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView ivClose;

  private DtCDialogPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PromotionBannerVP banner, @NonNull FrameLayout flBanner,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBanner = flBanner;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtCDialogPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtCDialogPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root, not the parent, while
    // parent still provides layout params. Attaching happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.dt_c_dialog_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtCDialogPromotionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Checks run in the order banner, fl_banner, iv_close. For example, with banner present but
    // fl_banner absent, id is left at fl_banner, so the exception names it.
    missingId: {
      id = AppResources.ViewIds.banner;
      // findChildViewById searches only below rootView, so an id carried by rootView itself is not
      // found.
      PromotionBannerVP banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = AppResources.ViewIds.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DtCDialogPromotionBinding((ConstraintLayout) rootView, banner, flBanner, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
