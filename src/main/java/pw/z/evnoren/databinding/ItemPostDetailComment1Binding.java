/*
 * Wraps one item_post_detail_comment_1 view tree: a ConstraintLayout with twelve child views,
 * among them a nested RecyclerView. Creation runs inflate() → bind() → private constructor; bind
 * resolves each child by id in a fixed order and throws naming the first absent one, so a returned
 * instance has every public field non-null. The nested RecyclerView is only located here; this
 * class configures none of the views.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

/**
 * View binding for the {@code R.layout.item_post_detail_comment_1} layout.
 */
@SuppressWarnings("all")
public final class ItemPostDetailComment1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once from bind(); like the other public view fields it is non-null and lives inside the
   * tree returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llZan;

  /**
   * Only located by id; this binding assigns it no layout manager or adapter.
   */
  @NonNull
  public final RecyclerView rvComment2;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewAllComment;

  @NonNull
  public final TextView tvZan;

  private ItemPostDetailComment1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull RoundCornerImageView ivAvatar,
      @NonNull ImageView ivZan, @NonNull LinearLayout llZan, @NonNull RecyclerView rvComment2,
      @NonNull TextView tvAuthor, @NonNull TextView tvComment, @NonNull TextView tvNickName,
      @NonNull TextView tvNoMore, @NonNull TextView tvTime, @NonNull TextView tvViewAllComment,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.ivAvatar = ivAvatar;
    this.ivZan = ivZan;
    this.llZan = llZan;
    this.rvComment2 = rvComment2;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvNickName = tvNickName;
    this.tvNoMore = tvNoMore;
    this.tvTime = tvTime;
    this.tvViewAllComment = tvViewAllComment;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailComment1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailComment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_post_detail_comment_1, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailComment1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Breaking out leaves id at the failed lookup and skips all later ones; e.g. with cl_comment,
    // iv_avatar and iv_zan present but ll_zan absent, id ends as R.id.ll_zan even if later views
    // are also absent.
    missingId: {
      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.rv_comment2;
      // The lookup matches by id only; a non-RecyclerView carrying rv_comment2 fails the
      // assignment with ClassCastException instead of being reported as missing.
      RecyclerView rvComment2 = ViewBindings.findChildViewById(rootView, id);
      if (rvComment2 == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view_all_comment;
      TextView tvViewAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllComment == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws; arguments must follow the
      // constructor's order, since its eight TextView parameters would accept swapped values
      // without error.
      return new ItemPostDetailComment1Binding((ConstraintLayout) rootView, clComment, ivAvatar,
          ivZan, llZan, rvComment2, tvAuthor, tvComment, tvNickName, tvNoMore, tvTime,
          tvViewAllComment, tvZan);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
