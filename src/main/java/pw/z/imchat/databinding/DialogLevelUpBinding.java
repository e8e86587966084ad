/*
 * Binds the level-up dialog layout, giving callers typed access to its three ImageViews and three
 * TextViews. The inflate overloads inflate that layout and pass its root to bind. bind resolves
 * the six child ids in order and constructs the binding only if all are found; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class DialogLevelUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView levelUpClose;

  @NonNull
  public final ImageView levelUpIcon;

  @NonNull
  public final TextView levelUpLevel;

  @NonNull
  public final TextView levelUpLook;

  @NonNull
  public final TextView levelUpName;

  @NonNull
  public final ImageView levelUpTitle;

  private DialogLevelUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView levelUpClose,
      @NonNull ImageView levelUpIcon, @NonNull TextView levelUpLevel, @NonNull TextView levelUpLook,
      @NonNull TextView levelUpName, @NonNull ImageView levelUpTitle) {
    this.rootView = rootView;
    this.levelUpClose = levelUpClose;
    this.levelUpIcon = levelUpIcon;
    this.levelUpLevel = levelUpLevel;
    this.levelUpLook = levelUpLook;
    this.levelUpName = levelUpName;
    this.levelUpTitle = levelUpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately after inflation keeps the returned root the layout's ConstraintLayout
    // rather than parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(Resources2.Layout.dialog_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Ids are checked in the order close, icon, level, look, name, title. When several are absent,
    // the first one in that order is reported.
    missingId: {
      id = Resources2.Id.level_up_close;
      ImageView levelUpClose = ViewBindings.findChildViewById(rootView, id);
      if (levelUpClose == null) {
        break missingId;
      }

      id = Resources2.Id.level_up_icon;
      ImageView levelUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelUpIcon == null) {
        break missingId;
      }

      id = Resources2.Id.level_up_level;
      TextView levelUpLevel = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLevel == null) {
        break missingId;
      }

      id = Resources2.Id.level_up_look;
      TextView levelUpLook = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLook == null) {
        break missingId;
      }

      id = Resources2.Id.level_up_name;
      TextView levelUpName = ViewBindings.findChildViewById(rootView, id);
      if (levelUpName == null) {
        break missingId;
      }

      id = Resources2.Id.level_up_title;
      ImageView levelUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelUpTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all six children were found.
      return new DialogLevelUpBinding((ConstraintLayout) rootView, levelUpClose, levelUpIcon,
          levelUpLevel, levelUpLook, levelUpName, levelUpTitle);
    }
    // The resource name, such as <package>:id/level_up_look, makes the failing id readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
