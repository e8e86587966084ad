/*
 * Binds the dt_item_group_invite layout to four typed views: a confirm text view, a user avatar
 * image, a group remark text and an invite title text. Views are either created by inflate or
 * taken from an existing root. Bind checks the four ids in declaration order before the private
 * constructor stores them, so each field stays non-null for the binding's lifetime.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.imchat.Resources2;

public final class DtItemGroupInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * RoundCornerImageView comes from the Tencent timcommon component library. The lookup result is
   * cast to it, so the layout must declare that view type under iv_user_avatar.
   */
  @NonNull
  public final RoundCornerImageView ivUserAvatar;

  @NonNull
  public final TextView tvGroupRemark;

  @NonNull
  public final TextView tvInviteTitle;

  private DtItemGroupInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RoundCornerImageView ivUserAvatar,
      @NonNull TextView tvGroupRemark, @NonNull TextView tvInviteTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivUserAvatar = ivUserAvatar;
    this.tvGroupRemark = tvGroupRemark;
    this.tvInviteTitle = tvInviteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.dt_item_group_invite, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since it is dereferenced here. The
      // one-argument inflate always passes false and so never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtItemGroupInviteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // When any lookup returns null, the labelled block is left with id still set to that lookup.
      // A layout missing btn_confirm therefore stops at once without trying the other three ids.
      id = Resources2.Id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = Resources2.Id.iv_user_avatar;
      RoundCornerImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.tv_group_remark;
      TextView tvGroupRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRemark == null) {
        break missingId;
      }

      id = Resources2.Id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      return new DtItemGroupInviteBinding((ConstraintLayout) rootView, btnConfirm, ivUserAvatar,
          tvGroupRemark, tvInviteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
