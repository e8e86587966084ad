/*
 * Wraps the item_post_detail_comment_2 layout: a ConstraintLayout with nine child views, mostly
 * TextViews plus two images and a LinearLayout. inflate builds the tree and may attach it, bind
 * resolves each child by id and throws naming the first absent one, and the private constructor
 * stores them, so any instance holds only non-null views from that tree. It binds the same ids as
 * ItemPostDetailComment1Binding for eight of its views, adds tv_reply, and has no nested list.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

/**
 * View binding for the {@code R.layout.item_post_detail_comment_2} layout.
 */
@SuppressWarnings("all")
public final class ItemPostDetailComment2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNickName;

  /**
   * tvReply is the only view here not also bound by ItemPostDetailComment1Binding.
   */
  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  private ItemPostDetailComment2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivAvatar, @NonNull ImageView ivZan, @NonNull LinearLayout llZan,
      @NonNull TextView tvAuthor, @NonNull TextView tvComment, @NonNull TextView tvNickName,
      @NonNull TextView tvReply, @NonNull TextView tvTime, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivZan = ivZan;
    this.llZan = llZan;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvNickName = tvNickName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailComment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is explicit below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_post_detail_comment_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailComment2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // On a failed lookup, break leaves id at that view and skips the rest; e.g. if only tv_reply
    // is absent, the six views before it resolve and tv_reply is reported.
    missingId: {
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

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order, since six adjacent TextView parameters
      // would accept swapped values silently; a root that is not a ConstraintLayout fails the
      // cast.
      return new ItemPostDetailComment2Binding((ConstraintLayout) rootView, ivAvatar, ivZan, llZan,
          tvAuthor, tvComment, tvNickName, tvReply, tvTime, tvZan);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
