/*
 * Binds the views of the dialog_room_ranking_list_detail layout to typed, final fields so callers
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up twenty-four child views by id in a fixed order and builds the object only
 * when every one is found. The first absent id aborts with a NullPointerException naming that
 * resource. The root must be a ConstraintLayout, since bind casts it, and getRoot hands back that
 * same root.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;
import pw.z.imchat.view.CircularImageView;

/**
 * 查看包厢榜单详情
 */

public final class DialogRoomRankingListDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and set once by the constructor from a successful lookup
   * in bind, so none of them is null once a binding object exists.
   */
  @NonNull
  public final ConstraintLayout clRankingOwn;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final FrameLayout flRankingAvatar;

  @NonNull
  public final FrameLayout flRankingNum;

  @NonNull
  public final CircularImageView ivRankingAvatar;

  /**
   * The one, two and three variants of the image, container, name and score views form three
   * parallel sets. Each view is bound by its own id, so renaming one id in the layout breaks only
   * the lookup for that view.
   */
  @NonNull
  public final CircularImageView ivRankingOne;

  @NonNull
  public final CircularImageView ivRankingThree;

  @NonNull
  public final CircularImageView ivRankingTwo;

  @NonNull
  public final LinearLayout llRankingOne;

  @NonNull
  public final LinearLayout llRankingThree;

  @NonNull
  public final LinearLayout llRankingTwo;

  /**
   * The RecyclerView found under rv_ranking_list is only located here; no adapter or layout
   * manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView rvRankingList;

  @NonNull
  public final TextView tvOwnRankingName;

  @NonNull
  public final TextView tvOwnRankingNum;

  @NonNull
  public final TextView tvOwnRankingScore;

  /**
   * 榜单说明
   */
  @NonNull
  public final TextView tvRankingDescription;

  @NonNull
  public final TextView tvRankingOne;

  @NonNull
  public final TextView tvRankingOneScore;

  @NonNull
  public final TextView tvRankingThree;

  @NonNull
  public final TextView tvRankingThreeScore;

  @NonNull
  public final TextView tvRankingTwo;

  @NonNull
  public final TextView tvRankingTwoScore;

  /**
   * Private, so instances come only from bind, which passes views already checked as non-null;
   * each argument maps onto the field of the same name.
   */
  private DialogRoomRankingListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRankingOwn, @NonNull ImageView emptyIv,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyTv,
      @NonNull FrameLayout flRankingAvatar, @NonNull FrameLayout flRankingNum,
      @NonNull CircularImageView ivRankingAvatar, @NonNull CircularImageView ivRankingOne,
      @NonNull CircularImageView ivRankingThree, @NonNull CircularImageView ivRankingTwo,
      @NonNull LinearLayout llRankingOne, @NonNull LinearLayout llRankingThree,
      @NonNull LinearLayout llRankingTwo, @NonNull RecyclerView rvRankingList,
      @NonNull TextView tvOwnRankingName, @NonNull TextView tvOwnRankingNum,
      @NonNull TextView tvOwnRankingScore, @NonNull TextView tvRankingDescription,
      @NonNull TextView tvRankingOne, @NonNull TextView tvRankingOneScore,
      @NonNull TextView tvRankingThree, @NonNull TextView tvRankingThreeScore,
      @NonNull TextView tvRankingTwo, @NonNull TextView tvRankingTwoScore) {
    this.rootView = rootView;
    this.clRankingOwn = clRankingOwn;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.flRankingAvatar = flRankingAvatar;
    this.flRankingNum = flRankingNum;
    this.ivRankingAvatar = ivRankingAvatar;
    this.ivRankingOne = ivRankingOne;
    this.ivRankingThree = ivRankingThree;
    this.ivRankingTwo = ivRankingTwo;
    this.llRankingOne = llRankingOne;
    this.llRankingThree = llRankingThree;
    this.llRankingTwo = llRankingTwo;
    this.rvRankingList = rvRankingList;
    this.tvOwnRankingName = tvOwnRankingName;
    this.tvOwnRankingNum = tvOwnRankingNum;
    this.tvOwnRankingScore = tvOwnRankingScore;
    this.tvRankingDescription = tvRankingDescription;
    this.tvRankingOne = tvRankingOne;
    this.tvRankingOneScore = tvRankingOneScore;
    this.tvRankingThree = tvRankingThree;
    this.tvRankingThreeScore = tvRankingThreeScore;
    this.tvRankingTwo = tvRankingTwo;
    this.tvRankingTwoScore = tvRankingTwoScore;
  }

  /**
   * Returns the same root passed to bind, typed as ConstraintLayout; when inflate was called with
   * attachToParent true, this root is already a child of that parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller has to add getRoot() to a view hierarchy or dialog to show it.
   */
  @NonNull
  public static DialogRoomRankingListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters that fit that parent, while the
   * root stays detached until attachToParent decides otherwise.
   */
  @NonNull
  public static DialogRoomRankingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; bind needs that root to cast and search.
    View root = inflater.inflate(Resources2.Layout.dialog_room_ranking_list_detail, parent, false);
    // attachToParent true with a null parent throws a NullPointerException on addView, so that
    // combination requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout; the checks run from cl_ranking_own through
   * tv_ranking_two_score and stop at the first absence.
   */
  @NonNull
  public static DialogRoomRankingListDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Every failed lookup leaves this block by break, skipping the constructor call and falling
    // through to the error path below; only a complete set of views reaches the return.
    missingId: {
      // Each step assigns id before the lookup, and reversing the two would make a failure report
      // the previous view's name. For example, if empty_iv is absent, id equals
      // Resources2.Id.empty_iv when the break runs, and the message names that resource.
      id = Resources2.Id.cl_ranking_own;
      // findChildViewById is generic, so the result is typed by the variable; a view of a
      // different class under this id fails with a ClassCastException rather than yielding null.
      ConstraintLayout clRankingOwn = ViewBindings.findChildViewById(rootView, id);
      if (clRankingOwn == null) {
        break missingId;
      }

      id = Resources2.Id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = Resources2.Id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = Resources2.Id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = Resources2.Id.fl_ranking_avatar;
      FrameLayout flRankingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flRankingAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.fl_ranking_num;
      FrameLayout flRankingNum = ViewBindings.findChildViewById(rootView, id);
      if (flRankingNum == null) {
        break missingId;
      }

      id = Resources2.Id.iv_ranking_avatar;
      CircularImageView ivRankingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.iv_ranking_one;
      CircularImageView ivRankingOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingOne == null) {
        break missingId;
      }

      id = Resources2.Id.iv_ranking_three;
      CircularImageView ivRankingThree = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingThree == null) {
        break missingId;
      }

      id = Resources2.Id.iv_ranking_two;
      CircularImageView ivRankingTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingTwo == null) {
        break missingId;
      }

      id = Resources2.Id.ll_ranking_one;
      LinearLayout llRankingOne = ViewBindings.findChildViewById(rootView, id);
      if (llRankingOne == null) {
        break missingId;
      }

      id = Resources2.Id.ll_ranking_three;
      LinearLayout llRankingThree = ViewBindings.findChildViewById(rootView, id);
      if (llRankingThree == null) {
        break missingId;
      }

      id = Resources2.Id.ll_ranking_two;
      LinearLayout llRankingTwo = ViewBindings.findChildViewById(rootView, id);
      if (llRankingTwo == null) {
        break missingId;
      }

      id = Resources2.Id.rv_ranking_list;
      RecyclerView rvRankingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankingList == null) {
        break missingId;
      }

      id = Resources2.Id.tv_own_ranking_name;
      TextView tvOwnRankingName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnRankingName == null) {
        break missingId;
      }

      id = Resources2.Id.tv_own_ranking_num;
      TextView tvOwnRankingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnRankingNum == null) {
        break missingId;
      }

      id = Resources2.Id.tv_own_ranking_score;
      TextView tvOwnRankingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnRankingScore == null) {
        break missingId;
      }

      id = Resources2.Id.tv_ranking_description;
      TextView tvRankingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingDescription == null) {
        break missingId;
      }

      id = Resources2.Id.tv_ranking_one;
      TextView tvRankingOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingOne == null) {
        break missingId;
      }

      id = Resources2.Id.tv_ranking_one_score;
      TextView tvRankingOneScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingOneScore == null) {
        break missingId;
      }

      id = Resources2.Id.tv_ranking_three;
      TextView tvRankingThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingThree == null) {
        break missingId;
      }

      id = Resources2.Id.tv_ranking_three_score;
      TextView tvRankingThreeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingThreeScore == null) {
        break missingId;
      }

      id = Resources2.Id.tv_ranking_two;
      TextView tvRankingTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTwo == null) {
        break missingId;
      }

      id = Resources2.Id.tv_ranking_two_score;
      TextView tvRankingTwoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTwoScore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException even when all children were found.
      return new DialogRoomRankingListDetailBinding((ConstraintLayout) rootView, clRankingOwn,
          emptyIv, emptyLayout, emptyTv, flRankingAvatar, flRankingNum, ivRankingAvatar,
          ivRankingOne, ivRankingThree, ivRankingTwo, llRankingOne, llRankingThree, llRankingTwo,
          rvRankingList, tvOwnRankingName, tvOwnRankingNum, tvOwnRankingScore, tvRankingDescription,
          tvRankingOne, tvRankingOneScore, tvRankingThree, tvRankingThreeScore, tvRankingTwo,
          tvRankingTwoScore);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers can never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
