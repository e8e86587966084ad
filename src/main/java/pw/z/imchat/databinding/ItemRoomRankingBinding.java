/*
 * Holds a ranking row's six child views next to its root so callers can fill them directly: two
 * frames, a circular avatar image and three text views. Inflating builds the tree and hands it to
 * bind. bind walks the six ids in a fixed order and stops at the first one that is absent; if all
 * are found, it builds the instance. The fields are final, so a new tree needs a new binding.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;
import pw.z.imchat.view.CircularImageView;

public final class ItemRoomRankingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRankingAvatar;

  @NonNull
  public final FrameLayout flRankingNum;

  @NonNull
  public final CircularImageView ivRankingAvatar;

  @NonNull
  public final TextView tvRankingName;

  @NonNull
  public final TextView tvRankingNum;

  @NonNull
  public final TextView tvRankingScore;

  private ItemRoomRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRankingAvatar, @NonNull FrameLayout flRankingNum,
      @NonNull CircularImageView ivRankingAvatar, @NonNull TextView tvRankingName,
      @NonNull TextView tvRankingNum, @NonNull TextView tvRankingScore) {
    this.rootView = rootView;
    this.flRankingAvatar = flRankingAvatar;
    this.flRankingNum = flRankingNum;
    this.ivRankingAvatar = ivRankingAvatar;
    this.tvRankingName = tvRankingName;
    this.tvRankingNum = tvRankingNum;
    this.tvRankingScore = tvRankingScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are dropped, and the caller must supply
    // layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so inflation and bind finish before the view joins the
    // parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(Resources2.Layout.item_room_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRankingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup order decides which id is reported: if both tv_ranking_name and tv_ranking_score are
    // missing, the break at tv_ranking_name fires first, and only that id is named.
    missingId: {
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

      id = Resources2.Id.tv_ranking_name;
      TextView tvRankingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingName == null) {
        break missingId;
      }

      id = Resources2.Id.tv_ranking_num;
      TextView tvRankingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNum == null) {
        break missingId;
      }

      id = Resources2.Id.tv_ranking_score;
      TextView tvRankingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingScore == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemRoomRankingBinding((ConstraintLayout) rootView, flRankingAvatar, flRankingNum,
          ivRankingAvatar, tvRankingName, tvRankingNum, tvRankingScore);
    }
    // getResourceName turns the int id into its package:type/name form; it throws
    // Resources.NotFoundException for an id that is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
