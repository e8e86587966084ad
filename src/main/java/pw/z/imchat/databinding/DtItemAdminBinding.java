/*
 * Holds typed references to the avatar image, name text and remove text of the dt_item_admin
 * layout. Inflation goes through bind, which checks the three views in a fixed order and stops at
 * the first one that is absent. A broken layout therefore fails when the binding is created, not
 * later when a field is used.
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

public final class DtItemAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView avatarImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView removeTv;

  /**
   * Private, so instances only arise from bind after all three views were found, which is why
   * every field can be marked NonNull.
   */
  private DtItemAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView avatarImg, @NonNull TextView nameTv,
      @NonNull TextView removeTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.nameTv = nameTv;
    this.removeTv = removeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtItemAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtItemAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.dt_item_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtItemAdminBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run avatar, then name, then remove. If both name_tv and remove_tv are missing, id
      // still holds name_tv at the break, so only that one is named in the exception.
      id = Resources2.Id.avatar_img;
      RoundCornerImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = Resources2.Id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = Resources2.Id.remove_tv;
      TextView removeTv = ViewBindings.findChildViewById(rootView, id);
      if (removeTv == null) {
        break missingId;
      }

      return new DtItemAdminBinding((ConstraintLayout) rootView, avatarImg, nameTv, removeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
