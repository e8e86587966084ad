/*
 * Gives typed access to the item_wallet_banner layout, whose root holds one RoundCornerImageView.
 * inflate builds the tree and passes its root to bind, which finds that view by id and wraps it
 * with the root in an immutable holder, or throws naming the view when it is absent.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.deskcommon.component.RoundCornerImageView;

import pw.z.common.AppResources;

public final class ItemWalletBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivBanner;

  private ItemWalletBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root; when attachToParent is true the root is
    // then added with addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.item_wallet_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBannerBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.ViewIds.iv_banner;
      // The generic lookup result is checked against RoundCornerImageView at this assignment, so a
      // view with this id of another type throws ClassCastException here rather than returning
      // null.
      RoundCornerImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemWalletBannerBinding((ConstraintLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
