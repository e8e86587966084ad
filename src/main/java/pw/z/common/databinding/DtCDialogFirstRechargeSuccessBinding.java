/*
 * Holds direct references to the five child views of the first-recharge-success dialog layout,
 * whose root is a FrameLayout. inflate creates the layout and passes it to bind. bind looks up
 * each child by id and throws a NullPointerException naming the first id it cannot find.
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

public final class DtCDialogFirstRechargeSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnKnow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeco;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final FrameLayout llBg;

  private DtCDialogFirstRechargeSuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnKnow,
      @NonNull ImageView ivClose, @NonNull ImageView ivDeco, @NonNull ImageView ivImg,
      @NonNull FrameLayout llBg) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivClose = ivClose;
    this.ivDeco = ivDeco;
    this.ivImg = ivImg;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtCDialogFirstRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtCDialogFirstRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException. With a parent and
    // false, the parent only supplies layout parameters.
    View root = inflater.inflate(AppResources.LayoutIds.dt_c_dialog_first_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtCDialogFirstRechargeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the same error path while id still holds
    // the id being searched.
    missingId: {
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

      id = AppResources.ViewIds.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ll_bg;
      FrameLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DtCDialogFirstRechargeSuccessBinding((FrameLayout) rootView, btnKnow, ivClose,
          ivDeco, ivImg, llBg);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
