/*
 * Binds the views of layout dt_activity_change_group_name to typed fields. Callers either use
 * inflate, which inflates that layout and passes the result to bind, or call bind directly on a
 * view inflated elsewhere. bind looks up eleven children by ID in a fixed order and builds the
 * instance only when all of them are found. Otherwise it throws, naming the first ID that could
 * not be found. getRoot and the main field both expose the same top-level ConstraintLayout.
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

public final class DtActivityChangeGroupNameBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind passes the same object for main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final TextView changeGroupNameTip;

  @NonNull
  public final TextView changeGroupNameTitle;

  @NonNull
  public final ImageView clearEdit;

  @NonNull
  public final View editBottom;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final View editTop;

  @NonNull
  public final ImageView groupFace;

  @NonNull
  public final EditText groupNameEdit;

  /**
   * Not looked up by ID: bind casts rootView itself, so main and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final View topView;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * succeeded; that is what keeps each public field non-null.
   */
  private DtActivityChangeGroupNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeBtn, @NonNull TextView changeGroupNameTip,
      @NonNull TextView changeGroupNameTitle, @NonNull ImageView clearEdit,
      @NonNull View editBottom, @NonNull LinearLayout editLayout, @NonNull View editTop,
      @NonNull ImageView groupFace, @NonNull EditText groupNameEdit,
      @NonNull ConstraintLayout main, @NonNull CustomTitleBar titleBar, @NonNull View topView) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.changeGroupNameTip = changeGroupNameTip;
    this.changeGroupNameTitle = changeGroupNameTitle;
    this.clearEdit = clearEdit;
    this.editBottom = editBottom;
    this.editLayout = editLayout;
    this.editTop = editTop;
    this.groupFace = groupFace;
    this.groupNameEdit = groupNameEdit;
    this.main = main;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtActivityChangeGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the layout_*
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtActivityChangeGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the inflated root rather than parent;
    // parent is still passed so the root gets layout params built for that parent.
    View root = inflater.inflate(R.layout.dt_activity_change_group_name, parent, false);
    // Passing attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtActivityChangeGroupNameBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // Any break skips the return and falls through to the throw below, so only the first missing
    // view in lookup order is reported; if both clear_edit and top_view are absent, the message
    // names clear_edit.
    missingId: {
      id = R.id.change_btn;
      // findChildViewById is generic, so the declared type is what the layout must supply; a view
      // with this ID but of another class fails with ClassCastException, not the missing-view
      // error.
      TextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.change_group_name_tip;
      TextView changeGroupNameTip = ViewBindings.findChildViewById(rootView, id);
      if (changeGroupNameTip == null) {
        break missingId;
      }

      id = R.id.change_group_name_title;
      TextView changeGroupNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeGroupNameTitle == null) {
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

      id = R.id.group_face;
      ImageView groupFace = ViewBindings.findChildViewById(rootView, id);
      if (groupFace == null) {
        break missingId;
      }

      id = R.id.group_name_edit;
      EditText groupNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEdit == null) {
        break missingId;
      }

      // This cast runs before the title_bar and top_view lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here even if those views are also missing.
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

      return new DtActivityChangeGroupNameBinding((ConstraintLayout) rootView, changeBtn,
          changeGroupNameTip, changeGroupNameTitle, clearEdit, editBottom, editLayout, editTop,
          groupFace, groupNameEdit, main, titleBar, topView);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name, so the
    // message ends in something like id/change_btn instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
