/*
 * Binds the inflated fragment_profile_info layout and holds final references to eleven of its
 * child views, so callers reach them as fields instead of repeated lookups. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order and either builds the binding
 * through the private constructor or throws as soon as one is absent. Once built, the instance
 * never changes: getRoot and every public field point into the same inflated tree.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.recycler.ChildRecyclerView;
import pw.z.evnoren.R;

public final class FragmentProfileInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is the exact view that bind received, cast to ConstraintLayout,
   * and getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView ivProfileInfoGift;

  @NonNull
  public final ImageView ivProfileInfoUpdate;

  @NonNull
  public final ConstraintLayout layoutEmptyGift;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final ChildRecyclerView rvPost;

  @NonNull
  public final TextView tvGiftWall;

  @NonNull
  public final AppCompatTextView tvLightStatus;

  @NonNull
  public final TextView tvTaPost;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null.
   */
  private FragmentProfileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGift, @NonNull ImageView emptyIv, @NonNull TextView emptyTv,
      @NonNull ImageView ivProfileInfoGift, @NonNull ImageView ivProfileInfoUpdate,
      @NonNull ConstraintLayout layoutEmptyGift, @NonNull RecyclerView rvGift,
      @NonNull ChildRecyclerView rvPost, @NonNull TextView tvGiftWall,
      @NonNull AppCompatTextView tvLightStatus, @NonNull TextView tvTaPost) {
    this.rootView = rootView;
    this.clGift = clGift;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.ivProfileInfoGift = ivProfileInfoGift;
    this.ivProfileInfoUpdate = ivProfileInfoUpdate;
    this.layoutEmptyGift = layoutEmptyGift;
    this.rvGift = rvGift;
    this.rvPost = rvPost;
    this.tvGiftWall = tvGiftWall;
    this.tvLightStatus = tvLightStatus;
    this.tvTaPost = tvTaPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container LayoutParams and is not attached, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root, not the parent.
    // The parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    // Attaching by hand keeps the returned binding the same whether or not it is attached; when
    // attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the throw below, so control reaches the return
    // only when all eleven are found. The first missing id in this order is the one reported. If
    // empty_iv is absent, for example, clGift has already been found but is dropped, the error
    // names empty_iv, and later ids are never checked.
    missingId: {
      id = R.id.cl_gift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.iv_profile_info_gift;
      ImageView ivProfileInfoGift = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoGift == null) {
        break missingId;
      }

      id = R.id.iv_profile_info_update;
      ImageView ivProfileInfoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoUpdate == null) {
        break missingId;
      }

      id = R.id.layout_empty_gift;
      ConstraintLayout layoutEmptyGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyGift == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rv_post;
      ChildRecyclerView rvPost = ViewBindings.findChildViewById(rootView, id);
      if (rvPost == null) {
        break missingId;
      }

      id = R.id.tv_gift_wall;
      TextView tvGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWall == null) {
        break missingId;
      }

      id = R.id.tv_light_status;
      AppCompatTextView tvLightStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLightStatus == null) {
        break missingId;
      }

      id = R.id.tv_ta_post;
      TextView tvTaPost = ViewBindings.findChildViewById(rootView, id);
      if (tvTaPost == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentProfileInfoBinding((ConstraintLayout) rootView, clGift, emptyIv, emptyTv,
          ivProfileInfoGift, ivProfileInfoUpdate, layoutEmptyGift, rvGift, rvPost, tvGiftWall,
          tvLightStatus, tvTaPost);
    }
    // Turns the numeric id into its full package:type/entry name, so the message names the XML id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
