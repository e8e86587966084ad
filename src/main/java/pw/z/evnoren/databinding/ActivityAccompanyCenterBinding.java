/*
 * Binds the activity_accompany_center layout's views to typed final fields, so callers reach them
 * without their own findViewById calls. Callers start with an inflate overload, which inflates the
 * layout and hands its root to bind, or they call bind directly on a root they already hold. bind
 * looks up each required view by its R.id in a fixed order. It either builds the binding through
 * the private constructor or throws at the first absent view, so a returned binding always has all
 * thirty-four public view fields filled. Instances hold only these references, and getRoot returns
 * the root that was passed to bind.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivityAccompanyCenterBinding implements ViewBinding {
  /**
   * The layout root itself, typed ConstraintLayout because bind casts the view it is given to that
   * type; it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and non-null because bind passes a value only after its
   * lookup returned non-null, so callers need no null checks. bind's assignment casts to the
   * field's type, so a layout view of another class under the same ID fails at bind time with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clAutoThank;

  @NonNull
  public final ConstraintLayout clJdjl;

  @NonNull
  public final ConstraintLayout clMySkills;

  @NonNull
  public final ConstraintLayout clOrderSet;

  @NonNull
  public final ConstraintLayout clOrderTotal;

  /**
   * The image fields share the RoundCornerImageView type, so the layout must declare these IDs
   * with that class or a subclass.
   */
  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final RoundCornerImageView ivGameIcon1;

  @NonNull
  public final RoundCornerImageView ivGameIcon2;

  @NonNull
  public final RoundCornerImageView ivGameIcon3;

  @NonNull
  public final LinearLayout llGamingSkills;

  @NonNull
  public final LinearLayout llInBusiness;

  @NonNull
  public final LinearLayout llOutBusiness;

  /**
   * Found under R.id.title_bar, the same ID name the other bindings use for their CustomTitleBar.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Kept as a plain View, so any view class under R.id.top_view is accepted.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAcceptOrdersSetting;

  @NonNull
  public final TextView tvAutoThankEvaluation;

  @NonNull
  public final TextView tvAutoThankManage;

  @NonNull
  public final TextView tvGamingSkills;

  @NonNull
  public final TextView tvGamingSkillsDes;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdValue;

  @NonNull
  public final TextView tvJdjl;

  @NonNull
  public final TextView tvJdjlAll;

  @NonNull
  public final TextView tvJdjlDone;

  @NonNull
  public final TextView tvJdjlPending;

  @NonNull
  public final TextView tvJdjlRefundAfterSales;

  @NonNull
  public final TextView tvJdjlRefunded;

  @NonNull
  public final TextView tvJdjlToBeEvaluated;

  @NonNull
  public final TextView tvJdjlToBeServed;

  @NonNull
  public final TextView tvMySkills;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSkillsCertification;

  @NonNull
  public final TextView tvTotalOrdersToday;

  @NonNull
  public final TextView tvTotalOrdersTodayValue;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found; the arguments follow the field order.
   */
  private ActivityAccompanyCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoThank, @NonNull ConstraintLayout clJdjl,
      @NonNull ConstraintLayout clMySkills, @NonNull ConstraintLayout clOrderSet,
      @NonNull ConstraintLayout clOrderTotal, @NonNull RoundCornerImageView ivAvatar,
      @NonNull RoundCornerImageView ivGameIcon1, @NonNull RoundCornerImageView ivGameIcon2,
      @NonNull RoundCornerImageView ivGameIcon3, @NonNull LinearLayout llGamingSkills,
      @NonNull LinearLayout llInBusiness, @NonNull LinearLayout llOutBusiness,
      @NonNull CustomTitleBar titleBar, @NonNull View topView,
      @NonNull TextView tvAcceptOrdersSetting, @NonNull TextView tvAutoThankEvaluation,
      @NonNull TextView tvAutoThankManage, @NonNull TextView tvGamingSkills,
      @NonNull TextView tvGamingSkillsDes, @NonNull TextView tvId, @NonNull TextView tvIdValue,
      @NonNull TextView tvJdjl, @NonNull TextView tvJdjlAll, @NonNull TextView tvJdjlDone,
      @NonNull TextView tvJdjlPending, @NonNull TextView tvJdjlRefundAfterSales,
      @NonNull TextView tvJdjlRefunded, @NonNull TextView tvJdjlToBeEvaluated,
      @NonNull TextView tvJdjlToBeServed, @NonNull TextView tvMySkills,
      @NonNull TextView tvNickName, @NonNull TextView tvSkillsCertification,
      @NonNull TextView tvTotalOrdersToday, @NonNull TextView tvTotalOrdersTodayValue) {
    this.rootView = rootView;
    this.clAutoThank = clAutoThank;
    this.clJdjl = clJdjl;
    this.clMySkills = clMySkills;
    this.clOrderSet = clOrderSet;
    this.clOrderTotal = clOrderTotal;
    this.ivAvatar = ivAvatar;
    this.ivGameIcon1 = ivGameIcon1;
    this.ivGameIcon2 = ivGameIcon2;
    this.ivGameIcon3 = ivGameIcon3;
    this.llGamingSkills = llGamingSkills;
    this.llInBusiness = llInBusiness;
    this.llOutBusiness = llOutBusiness;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvAcceptOrdersSetting = tvAcceptOrdersSetting;
    this.tvAutoThankEvaluation = tvAutoThankEvaluation;
    this.tvAutoThankManage = tvAutoThankManage;
    this.tvGamingSkills = tvGamingSkills;
    this.tvGamingSkillsDes = tvGamingSkillsDes;
    this.tvId = tvId;
    this.tvIdValue = tvIdValue;
    this.tvJdjl = tvJdjl;
    this.tvJdjlAll = tvJdjlAll;
    this.tvJdjlDone = tvJdjlDone;
    this.tvJdjlPending = tvJdjlPending;
    this.tvJdjlRefundAfterSales = tvJdjlRefundAfterSales;
    this.tvJdjlRefunded = tvJdjlRefunded;
    this.tvJdjlToBeEvaluated = tvJdjlToBeEvaluated;
    this.tvJdjlToBeServed = tvJdjlToBeServed;
    this.tvMySkills = tvMySkills;
    this.tvNickName = tvNickName;
    this.tvSkillsCertification = tvSkillsCertification;
    this.tvTotalOrdersToday = tvTotalOrdersToday;
    this.tvTotalOrdersTodayValue = tvTotalOrdersTodayValue;
  }

  /**
   * Returns the same reference that was passed to bind, not its parent, so it is the view to pass
   * to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no parent to
   * build layout params from; use the three-argument form when the root will go into a known
   * ViewGroup.
   */
  @NonNull
  public static ActivityAccompanyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccompanyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root; with true it would return parent itself, and
    // bind would cast and search parent instead.
    View root = inflater.inflate(R.layout.activity_accompany_center, parent, false);
    // Attaching is done by hand after inflating; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout; rootView must be a ConstraintLayout or the
   * cast at the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityAccompanyCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with a single break
    // instead of repeating the throw thirty-four times; the return inside the block is reached
    // only when every lookup succeeded.
    missingId: {
      // id is reassigned before each lookup, so at the moment of a break it still holds the ID
      // that failed.
      id = R.id.cl_auto_thank;
      // findChildViewById searches the views under rootView, and its generic result is cast to
      // this variable's type, so a matching ID on an unrelated view class throws
      // ClassCastException rather than breaking.
      ConstraintLayout clAutoThank = ViewBindings.findChildViewById(rootView, id);
      if (clAutoThank == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first absent view is reported: if both
      // cl_jdjl and tv_id are missing, the exception names cl_jdjl and tv_id is never looked up.
      id = R.id.cl_jdjl;
      ConstraintLayout clJdjl = ViewBindings.findChildViewById(rootView, id);
      if (clJdjl == null) {
        break missingId;
      }

      id = R.id.cl_my_skills;
      ConstraintLayout clMySkills = ViewBindings.findChildViewById(rootView, id);
      if (clMySkills == null) {
        break missingId;
      }

      id = R.id.cl_order_set;
      ConstraintLayout clOrderSet = ViewBindings.findChildViewById(rootView, id);
      if (clOrderSet == null) {
        break missingId;
      }

      id = R.id.cl_order_total;
      ConstraintLayout clOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (clOrderTotal == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_game_icon1;
      RoundCornerImageView ivGameIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_game_icon2;
      RoundCornerImageView ivGameIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_game_icon3;
      RoundCornerImageView ivGameIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon3 == null) {
        break missingId;
      }

      id = R.id.ll_gaming_skills;
      LinearLayout llGamingSkills = ViewBindings.findChildViewById(rootView, id);
      if (llGamingSkills == null) {
        break missingId;
      }

      id = R.id.ll_in_business;
      LinearLayout llInBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llInBusiness == null) {
        break missingId;
      }

      id = R.id.ll_out_business;
      LinearLayout llOutBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llOutBusiness == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_accept_orders_setting;
      TextView tvAcceptOrdersSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptOrdersSetting == null) {
        break missingId;
      }

      id = R.id.tv_auto_thank_evaluation;
      TextView tvAutoThankEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoThankEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_auto_thank_manage;
      TextView tvAutoThankManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoThankManage == null) {
        break missingId;
      }

      id = R.id.tv_gaming_skills;
      TextView tvGamingSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvGamingSkills == null) {
        break missingId;
      }

      id = R.id.tv_gaming_skills_des;
      TextView tvGamingSkillsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGamingSkillsDes == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_value;
      TextView tvIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdValue == null) {
        break missingId;
      }

      id = R.id.tv_jdjl;
      TextView tvJdjl = ViewBindings.findChildViewById(rootView, id);
      if (tvJdjl == null) {
        break missingId;
      }

      id = R.id.tv_jdjl_all;
      TextView tvJdjlAll = ViewBindings.findChildViewById(rootView, id);
      if (tvJdjlAll == null) {
        break missingId;
      }

      id = R.id.tv_jdjl_done;
      TextView tvJdjlDone = ViewBindings.findChildViewById(rootView, id);
      if (tvJdjlDone == null) {
        break missingId;
      }

      id = R.id.tv_jdjl_pending;
      TextView tvJdjlPending = ViewBindings.findChildViewById(rootView, id);
      if (tvJdjlPending == null) {
        break missingId;
      }

      id = R.id.tv_jdjl_refund_after_sales;
      TextView tvJdjlRefundAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (tvJdjlRefundAfterSales == null) {
        break missingId;
      }

      id = R.id.tv_jdjl_refunded;
      TextView tvJdjlRefunded = ViewBindings.findChildViewById(rootView, id);
      if (tvJdjlRefunded == null) {
        break missingId;
      }

      id = R.id.tv_jdjl_to_be_evaluated;
      TextView tvJdjlToBeEvaluated = ViewBindings.findChildViewById(rootView, id);
      if (tvJdjlToBeEvaluated == null) {
        break missingId;
      }

      id = R.id.tv_jdjl_to_be_served;
      TextView tvJdjlToBeServed = ViewBindings.findChildViewById(rootView, id);
      if (tvJdjlToBeServed == null) {
        break missingId;
      }

      id = R.id.tv_my_skills;
      TextView tvMySkills = ViewBindings.findChildViewById(rootView, id);
      if (tvMySkills == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_skills_certification;
      TextView tvSkillsCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillsCertification == null) {
        break missingId;
      }

      id = R.id.tv_total_orders_today;
      TextView tvTotalOrdersToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrdersToday == null) {
        break missingId;
      }

      // Last lookup; passing this check means all thirty-four views were found.
      id = R.id.tv_total_orders_today_value;
      TextView tvTotalOrdersTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrdersTodayValue == null) {
        break missingId;
      }

      // The cast of rootView is not checked until here, so a root of another class fails only
      // after every child lookup has passed.
      return new ActivityAccompanyCenterBinding((ConstraintLayout) rootView, clAutoThank, clJdjl,
          clMySkills, clOrderSet, clOrderTotal, ivAvatar, ivGameIcon1, ivGameIcon2, ivGameIcon3,
          llGamingSkills, llInBusiness, llOutBusiness, titleBar, topView, tvAcceptOrdersSetting,
          tvAutoThankEvaluation, tvAutoThankManage, tvGamingSkills, tvGamingSkillsDes, tvId,
          tvIdValue, tvJdjl, tvJdjlAll, tvJdjlDone, tvJdjlPending, tvJdjlRefundAfterSales,
          tvJdjlRefunded, tvJdjlToBeEvaluated, tvJdjlToBeServed, tvMySkills, tvNickName,
          tvSkillsCertification, tvTotalOrdersToday, tvTotalOrdersTodayValue);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so when the first lookup fails the message ends in id/cl_auto_thank rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that guards against missing views must catch that
    // type; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
