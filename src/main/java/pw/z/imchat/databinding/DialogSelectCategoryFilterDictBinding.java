/*
 * Binds the dialog_select_category_filter_dict layout, whose root FrameLayout holds a LinearLayout
 * under parent_dialog, a RecyclerView under rv_dict and a TextView under tv_title. Both inflate
 * methods lead to bind, which checks those three ids in that order and throws a
 * NullPointerException naming the first one missing. Unlike the other fields, parentLayout is not
 * searched for by id: it is the root itself, so parentLayout and getRoot return the same object.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

/**
 * 获取字典表数据进行选择
 */

public final class DialogSelectCategoryFilterDictBinding implements ViewBinding {
  /**
   * Same object as parentLayout; both come from casting the view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RecyclerView rvDict;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectCategoryFilterDictBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parentDialog, @NonNull FrameLayout parentLayout,
      @NonNull RecyclerView rvDict, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
    this.parentLayout = parentLayout;
    this.rvDict = rvDict;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCategoryFilterDictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCategoryFilterDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(Resources2.Layout.dialog_select_category_filter_dict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCategoryFilterDictBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the id of the view that was
    // not found.
    missingId: {
      id = Resources2.Id.parent_dialog;
      LinearLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentDialog == null) {
        break missingId;
      }

      // The root view itself is the parent layout
      FrameLayout parentLayout = (FrameLayout) rootView;

      // The root cast above runs between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before rv_dict is checked.
      id = Resources2.Id.rv_dict;
      RecyclerView rvDict = ViewBindings.findChildViewById(rootView, id);
      if (rvDict == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here and is the same object as parentLayout.
      return new DialogSelectCategoryFilterDictBinding((FrameLayout) rootView, parentDialog,
          parentLayout, rvDict, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
