/*
 * Binds the views of layout dt_activity_change_in_group_nick to typed fields. inflate creates the
 * view tree and hands it to bind; bind can also be called on a tree inflated elsewhere. bind
 * resolves eleven child IDs one after another and constructs the binding only when every one
 * resolves. On the first miss it throws with that resource's name. The root is stored twice, as
 * the private rootView behind getRoot and as the public main field.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.imchat.R;

public final class DtActivityChangeInGroupNickBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; holds the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final TextView changeInGroupNickTip;

  @NonNull
  public final TextView changeInGroupNickTitle;

  @NonNull
  public final ImageView clearEdit;

  @NonNull
  public final View editBottom;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final View editTop;

  /**
   * Filled from rootView by a cast in bind rather than by an ID lookup, so it is never a separate
   * child view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView userFace;

  @NonNull
  public final EditText userNameEdit;

  /**
   * Only bind calls this, and only once all eleven lookups are non-null, so no public field can
   * hold null.
   */
  private DtActivityChangeInGroupNickBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeBtn, @NonNull TextView changeInGroupNickTip,
      @NonNull TextView changeInGroupNickTitle, @NonNull ImageView clearEdit,
      @NonNull View editBottom, @NonNull LinearLayout editLayout, @NonNull View editTop,
      @NonNull ConstraintLayout main, @NonNull CustomTitleBar titleBar, @NonNull View topView,
      @NonNull ImageView userFace, @NonNull EditText userNameEdit) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.changeInGroupNickTip = changeInGroupNickTip;
    this.changeInGroupNickTitle = changeInGroupNickTitle;
    this.clearEdit = clearEdit;
    this.editBottom = editBottom;
    this.editLayout = editLayout;
    this.editTop = editTop;
    this.main = main;
    this.titleBar = titleBar;
    this.topView = topView;
    this.userFace = userFace;
    this.userNameEdit = userNameEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtActivityChangeInGroupNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself, and the root element's layout_* attributes go unused until it is.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtActivityChangeInGroupNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root for bind; passing parent
    // still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.dt_activity_change_in_group_nick, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtActivityChangeInGroupNickBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // The labeled block lets each failed lookup leave with id still set to the ID that failed;
    // only the return inside the block avoids the throw.
    missingId: {
      id = R.id.change_btn;
      // The local's declared type fixes the class bind expects; a view with this ID of a different
      // class throws ClassCastException instead of the missing-view exception.
      TextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.change_in_group_nick_tip;
      TextView changeInGroupNickTip = ViewBindings.findChildViewById(rootView, id);
      if (changeInGroupNickTip == null) {
        break missingId;
      }

      id = R.id.change_in_group_nick_title;
      TextView changeInGroupNickTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeInGroupNickTitle == null) {
        break missingId;
      }

      id = R.id.clear_edit;
      ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.edit_bottom;
      View editBottom = ViewBindings.findChildViewById(rootView, id);
      if (editBottom == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_top;
      View editTop = ViewBindings.findChildViewById(rootView, id);
      if (editTop == null) {
        break missingId;
      }

      // Cast comes before title_bar, top_view, user_face and user_name_edit are checked, so a
      // non-ConstraintLayout root fails here with ClassCastException first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_face;
      ImageView userFace = ViewBindings.findChildViewById(rootView, id);
      if (userFace == null) {
        break missingId;
      }

      id = R.id.user_name_edit;
      EditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      return new DtActivityChangeInGroupNickBinding((ConstraintLayout) rootView, changeBtn,
          changeInGroupNickTip, changeInGroupNickTitle, clearEdit, editBottom, editLayout, editTop,
          main, titleBar, topView, userFace, userNameEdit);
    }
    // Reached only through a break; e.g. if user_face is the only absent child, every earlier
    // lookup passes and the message carries the full resource name of user_face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
