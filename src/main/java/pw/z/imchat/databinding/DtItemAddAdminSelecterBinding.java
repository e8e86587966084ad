/*
 * Binds one row layout holding an avatar, a checkbox image and two text views. Bind looks up four
 * children by id and also exposes the root itself as itemRoot, so itemRoot and getRoot return the
 * same object. As in the other bindings, the first missing id ends the lookups with a
 * NullPointerException naming it.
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

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.imchat.Resources2;

public final class DtItemAddAdminSelecterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RoundCornerImageView comes from the imported timcommon component library; the view under
   * avatar_img must be that class or a subclass.
   */
  @NonNull
  public final RoundCornerImageView avatarImg;

  @NonNull
  public final ImageView checkbox;

  /**
   * Not looked up by id: it is the same object as rootView and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView nameCardTv;

  @NonNull
  public final TextView nicknameTv;

  /**
   * Private; bind is the only caller, and it passes rootView both as the root and as itemRoot.
   */
  private DtItemAddAdminSelecterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView avatarImg, @NonNull ImageView checkbox,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView nameCardTv,
      @NonNull TextView nicknameTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkbox = checkbox;
    this.itemRoot = itemRoot;
    this.nameCardTv = nameCardTv;
    this.nicknameTv = nicknameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtItemAddAdminSelecterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtItemAddAdminSelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so bind receives this layout's root rather than parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(Resources2.Layout.dt_item_add_admin_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtItemAddAdminSelecterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id changes only before real lookups, so the one that comes back null is the one named in the
    // error.
    missingId: {
      id = Resources2.Id.avatar_img;
      RoundCornerImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = Resources2.Id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup or null check for the root; this cast throws ClassCastException before
      // nameCard_tv is checked if the root is not a ConstraintLayout.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = Resources2.Id.nameCard_tv;
      TextView nameCardTv = ViewBindings.findChildViewById(rootView, id);
      if (nameCardTv == null) {
        break missingId;
      }

      id = Resources2.Id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already cast for itemRoot.
      return new DtItemAddAdminSelecterBinding((ConstraintLayout) rootView, avatarImg, checkbox,
          itemRoot, nameCardTv, nicknameTv);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
