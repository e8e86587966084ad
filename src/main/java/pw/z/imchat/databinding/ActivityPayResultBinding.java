/*
 * Binds the activity_pay_result layout to fourteen typed view references. inflate turns the layout
 * into a view tree and passes its root to bind, which resolves every child by id in a fixed order
 * before calling the private constructor. The binding is built only when all lookups succeed, so
 * each public field is non-null and set once. Unlike bindings that wrap an included layout, every
 * field here is a plain view, and the only failure path is a NullPointerException naming the first
 * id that could not be found.
 */
package pw.z.imchat.databinding;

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

import pw.imchat.Resources2;

public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; populated by casting the view passed to bind, which therefore must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clViewOrderDetail;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Declared as a plain View, so bind accepts any view type under top_view without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvOrderIdTitle;

  @NonNull
  public final TextView tvOrderIdValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewOrderDetail;

  /**
   * Ten of these parameters share a type (six TextView, four ImageView), so the argument order in
   * bind must follow this list exactly; swapping two of the same type would still compile but
   * assign views to the wrong fields.
   */
  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clViewOrderDetail,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBack, @NonNull ImageView ivCoin,
      @NonNull ImageView ivSuccess, @NonNull View topView, @NonNull TextView tvGoHome,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyValue,
      @NonNull TextView tvOrderIdTitle, @NonNull TextView tvOrderIdValue,
      @NonNull TextView tvTitle, @NonNull TextView tvViewOrderDetail) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clViewOrderDetail = clViewOrderDetail;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivSuccess = ivSuccess;
    this.topView = topView;
    this.tvGoHome = tvGoHome;
    this.tvMoney = tvMoney;
    this.tvMoneyValue = tvMoneyValue;
    this.tvOrderIdTitle = tvOrderIdTitle;
    this.tvOrderIdValue = tvOrderIdValue;
    this.tvTitle = tvTitle;
    this.tvViewOrderDetail = tvViewOrderDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; parent, when given,
    // only contributes layout params, and the explicit addView below runs only when attachToParent
    // is true, in which case parent must not be null.
    View root = inflater.inflate(Resources2.Layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Labeled block: any failed lookup breaks to the throw after it, and the return at its end is
    // reached only when all fourteen ids resolve.
    missingId: {
      id = Resources2.Id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = Resources2.Id.cl_view_order_detail;
      ConstraintLayout clViewOrderDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clViewOrderDetail == null) {
        break missingId;
      }

      id = Resources2.Id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = Resources2.Id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = Resources2.Id.iv_coin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = Resources2.Id.iv_success;
      ImageView ivSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = Resources2.Id.top_view;
      // No cast is applied because the field accepts any View, so only the absence of top_view can
      // fail here.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = Resources2.Id.tv_go_home;
      TextView tvGoHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = Resources2.Id.tv_money;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = Resources2.Id.tv_money_value;
      TextView tvMoneyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = Resources2.Id.tv_order_id_title;
      TextView tvOrderIdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdTitle == null) {
        break missingId;
      }

      id = Resources2.Id.tv_order_id_value;
      TextView tvOrderIdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdValue == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Resources2.Id.tv_view_order_detail;
      TextView tvViewOrderDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrderDetail == null) {
        break missingId;
      }

      // Casting rootView here, after the lookups, means a root of the wrong type is reported only
      // when every child id was found.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, clTitle,
          clViewOrderDetail, ivArrow, ivBack, ivCoin, ivSuccess, topView, tvGoHome,
          tvMoney, tvMoneyValue, tvOrderIdTitle, tvOrderIdValue, tvTitle,
          tvViewOrderDetail);
    }
    // The message names only the first missing id in lookup order; for example, with both tv_money
    // and tv_title absent it reports tv_money, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
