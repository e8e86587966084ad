/*
 * Binds the launch group layout: a ConstraintLayout root holding three RecyclerViews, a search
 * field with its hint and result container, a title with two action texts, and a top image and
 * view. bind finds eleven children by id and takes the root itself as main, so main and rootView
 * are the same object. As in the other bindings, the binding is constructed only once every lookup
 * succeeds.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class ActivityLaunchGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView createGroupCancel;

  @NonNull
  public final TextView createGroupComplete;

  @NonNull
  public final TextView createGroupTitle;

  /**
   * Holds the same ConstraintLayout as rootView; it is exposed publicly, while rootView is reached
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout searchContentLayout;

  @NonNull
  public final RecyclerView searchContentRv;

  /**
   * Because this field is an AppCompatEditText, the view at search_edit must be that class or a
   * subclass. Otherwise the assignment from findChildViewById in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final RecyclerView selectedUserRv;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final View topView;

  private ActivityLaunchGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull TextView createGroupCancel,
      @NonNull TextView createGroupComplete, @NonNull TextView createGroupTitle,
      @NonNull ConstraintLayout main, @NonNull LinearLayout searchContentLayout,
      @NonNull RecyclerView searchContentRv, @NonNull AppCompatEditText searchEdit,
      @NonNull TextView searchHint, @NonNull RecyclerView selectedUserRv, @NonNull ImageView topBg,
      @NonNull View topView) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.createGroupCancel = createGroupCancel;
    this.createGroupComplete = createGroupComplete;
    this.createGroupTitle = createGroupTitle;
    this.main = main;
    this.searchContentLayout = searchContentLayout;
    this.searchContentRv = searchContentRv;
    this.searchEdit = searchEdit;
    this.searchHint = searchHint;
    this.selectedUserRv = selectedUserRv;
    this.topBg = topBg;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but never attached by the inflater.
    // Attaching happens below only on request, and then requires a non-null parent.
    View root = inflater.inflate(Resources2.Layout.activity_launch_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so a failed lookup throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Searches run in field order, except for main. For example, with search_hint missing, the
    // first seven lookups succeed, the error names search_hint, and selected_user_rv, top_bg and
    // top_view are never tried.
    missingId: {
      id = Resources2.Id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = Resources2.Id.create_group_cancel;
      TextView createGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (createGroupCancel == null) {
        break missingId;
      }

      id = Resources2.Id.create_group_complete;
      TextView createGroupComplete = ViewBindings.findChildViewById(rootView, id);
      if (createGroupComplete == null) {
        break missingId;
      }

      id = Resources2.Id.create_group_title;
      TextView createGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTitle == null) {
        break missingId;
      }

      // main is not looked up: findChildViewById searches the root's children, so the root's own
      // id would not be found. The root is cast directly instead, and a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining searches.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = Resources2.Id.search_content_layout;
      LinearLayout searchContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchContentLayout == null) {
        break missingId;
      }

      id = Resources2.Id.search_content_rv;
      RecyclerView searchContentRv = ViewBindings.findChildViewById(rootView, id);
      if (searchContentRv == null) {
        break missingId;
      }

      id = Resources2.Id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = Resources2.Id.search_hint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = Resources2.Id.selected_user_rv;
      RecyclerView selectedUserRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedUserRv == null) {
        break missingId;
      }

      id = Resources2.Id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = Resources2.Id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView and main receive the same object, cast twice. The long argument list must stay in
      // constructor order, since swapping same-typed views would still compile.
      return new ActivityLaunchGroupBinding((ConstraintLayout) rootView, contentRv,
          createGroupCancel, createGroupComplete, createGroupTitle, main, searchContentLayout,
          searchContentRv, searchEdit, searchHint, selectedUserRv, topBg, topView);
    }
    // Reached only through a break, with id naming the first view not found; the message gives
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
