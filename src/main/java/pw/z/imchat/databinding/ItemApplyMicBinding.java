/*
 * Binds the four views of one item_apply_mic row to typed fields. inflate builds the row from that
 * layout and hands it to bind, which checks each id in order and creates the object only when all
 * four are present.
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

/**
 * 连麦申请条目
 * */
public final class ItemApplyMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyAgree;

  @NonNull
  public final TextView applyReject;

  @NonNull
  public final ImageView userAvatarIv;

  @NonNull
  public final TextView userNickTv;

  /**
   * Private, and called only from bind with references already checked non-null.
   */
  private ItemApplyMicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyAgree,
      @NonNull TextView applyReject, @NonNull ImageView userAvatarIv,
      @NonNull TextView userNickTv) {
    this.rootView = rootView;
    this.applyAgree = applyAgree;
    this.applyReject = applyReject;
    this.userAvatarIv = userAvatarIv;
    this.userNickTv = userNickTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the row gets layout parameters from it without being attached.
    // Attaching, if asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(Resources2.Layout.item_apply_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyMicBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is apply_agree, apply_reject, user_avatar_iv, user_nick_tv. If both the reject
    // and avatar views are missing, id stops at apply_reject and only that one is reported.
    missingId: {
      id = Resources2.Id.apply_agree;
      TextView applyAgree = ViewBindings.findChildViewById(rootView, id);
      if (applyAgree == null) {
        break missingId;
      }

      id = Resources2.Id.apply_reject;
      TextView applyReject = ViewBindings.findChildViewById(rootView, id);
      if (applyReject == null) {
        break missingId;
      }

      id = Resources2.Id.user_avatar_iv;
      ImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = Resources2.Id.user_nick_tv;
      TextView userNickTv = ViewBindings.findChildViewById(rootView, id);
      if (userNickTv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, so a root of another class fails with a
      // ClassCastException rather than the missing-view error.
      return new ItemApplyMicBinding((ConstraintLayout) rootView, applyAgree, applyReject,
          userAvatarIv, userNickTv);
    }
    // getResourceName converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
