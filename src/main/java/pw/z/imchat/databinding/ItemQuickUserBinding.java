/*
 * Binds the item_quick_user layout: an avatar image, a view behind it, a selection image and a
 * nickname text. These sit under a LinearLayout root. The inflate overloads create the tree and
 * call bind. bind checks four ids in a fixed order and builds the holder only when all are found.
 * Otherwise it throws with the name of the first id that is missing.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.imchat.Resources2;

public final class ItemQuickUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  /**
   * Declared as plain View, so any view class carrying iv_avatar_bg satisfies the lookup, whatever
   * the layout uses there.
   */
  @NonNull
  public final View ivAvatarBg;

  @NonNull
  public final ImageView ivAvatarSelected;

  @NonNull
  public final AppCompatTextView tvNickName;

  private ItemQuickUserBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView ivAvatar, @NonNull View ivAvatarBg,
      @NonNull ImageView ivAvatarSelected, @NonNull AppCompatTextView tvNickName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivAvatarSelected = ivAvatarSelected;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attachment follows in the next step when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(Resources2.Layout.item_quick_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickUserBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups go avatar, background, selected marker, nickname. A break on any of them ends the
    // search, so later ids are not checked and id keeps the failing one.
    missingId: {
      id = Resources2.Id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.iv_avatar_bg;
      View ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = Resources2.Id.iv_avatar_selected;
      ImageView ivAvatarSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelected == null) {
        break missingId;
      }

      // The nickname view must be an AppCompatTextView; a plain TextView with this id would not be
      // assignable to the declared type.
      id = Resources2.Id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemQuickUserBinding((LinearLayout) rootView, ivAvatar, ivAvatarBg,
          ivAvatarSelected, tvNickName);
    }
    // getResourceName needs a valid id from the app's resources; it throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
