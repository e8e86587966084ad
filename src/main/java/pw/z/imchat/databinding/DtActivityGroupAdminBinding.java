/*
 * Binds the group-admin screen layout to typed view references. inflate builds the view tree from
 * the layout resource and can add it to a parent. It then hands the root to bind, which finds the
 * recycler and title bar by id and throws if either is absent. The binding keeps the root and both
 * children in final fields.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;

import pw.imchat.Resources2;

public final class DtActivityGroupAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView adminRv;

  @NonNull
  public final TitleBarLayout titleBar;

  private DtActivityGroupAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView adminRv, @NonNull TitleBarLayout titleBar) {
    this.rootView = rootView;
    this.adminRv = adminRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is called on it
   * below.
   */
  @NonNull
  public static DtActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so it returns the inflated root and not the parent,
    // which lets bind always receive the layout's own root.
    View root = inflater.inflate(Resources2.Layout.dt_activity_group_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtActivityGroupAdminBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path. At that point id
    // still holds the resource that was not found, so the message names the first missing view in
    // lookup order.
    missingId: {
      id = Resources2.Id.admin_rv;
      RecyclerView adminRv = ViewBindings.findChildViewById(rootView, id);
      if (adminRv == null) {
        break missingId;
      }

      id = Resources2.Id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; the lookups above
      // check only the children.
      return new DtActivityGroupAdminBinding((ConstraintLayout) rootView, adminRv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
