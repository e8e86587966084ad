/*
 * Binds the views of layout dt_activity_group_add_admin to typed fields. inflate inflates that
 * layout and passes the root to bind, which looks up ten children by ID in order: three TextViews
 * at the top, three RecyclerViews, a search field and hint, and two top views. bind builds the
 * binding only when all ten are present, and otherwise throws naming the first missing ID. The
 * root ConstraintLayout is reachable only through getRoot, with no public field for it.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.R;

public final class DtActivityGroupAddAdminBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAdminCancel;

  @NonNull
  public final TextView addAdminComplete;

  @NonNull
  public final TextView addAdminTitle;

  /**
   * One of three RecyclerView fields (with searchContentRv and selectedUserRv); each is looked up
   * by its own ID, so they are three distinct views.
   */
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final RecyclerView searchContentRv;

  /**
   * Declared as AppCompatEditText, so the view with this ID in the layout must be of that class or
   * a subclass for bind to succeed.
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

  /**
   * Private, so the only way to get an instance is through bind, after all ten lookups have
   * returned non-null views.
   */
  private DtActivityGroupAddAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAdminCancel, @NonNull TextView addAdminComplete,
      @NonNull TextView addAdminTitle, @NonNull RecyclerView contentRv,
      @NonNull RecyclerView searchContentRv, @NonNull AppCompatEditText searchEdit,
      @NonNull TextView searchHint, @NonNull RecyclerView selectedUserRv, @NonNull ImageView topBg,
      @NonNull View topView) {
    this.rootView = rootView;
    this.addAdminCancel = addAdminCancel;
    this.addAdminComplete = addAdminComplete;
    this.addAdminTitle = addAdminTitle;
    this.contentRv = contentRv;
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
  public static DtActivityGroupAddAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root element's layout_* attributes are
    // not applied and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtActivityGroupAddAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root rather than parent; parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dt_activity_group_add_admin, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtActivityGroupAddAdminBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // A break from any of the ten checks skips the return and falls through to the throw with id
    // at the failing ID; e.g. if search_hint and top_bg are both absent, search_hint is reported
    // because it is checked first.
    missingId: {
      id = R.id.add_admin_cancel;
      TextView addAdminCancel = ViewBindings.findChildViewById(rootView, id);
      if (addAdminCancel == null) {
        break missingId;
      }

      id = R.id.add_admin_complete;
      TextView addAdminComplete = ViewBindings.findChildViewById(rootView, id);
      if (addAdminComplete == null) {
        break missingId;
      }

      id = R.id.add_admin_title;
      TextView addAdminTitle = ViewBindings.findChildViewById(rootView, id);
      if (addAdminTitle == null) {
        break missingId;
      }

      id = R.id.content_rv;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // ID that is not a RecyclerView ends in ClassCastException rather than the missing-view
      // error.
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.search_content_rv;
      RecyclerView searchContentRv = ViewBindings.findChildViewById(rootView, id);
      if (searchContentRv == null) {
        break missingId;
      }

      id = R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_hint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.selected_user_rv;
      RecyclerView selectedUserRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedUserRv == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child is found, so a root that is not a
      // ConstraintLayout is detected here and not earlier.
      return new DtActivityGroupAddAdminBinding((ConstraintLayout) rootView, addAdminCancel,
          addAdminComplete, addAdminTitle, contentRv, searchContentRv, searchEdit, searchHint,
          selectedUserRv, topBg, topView);
    }
    // getResourceName maps the numeric ID to its full package:type/entry name, so the message
    // names the resource rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
