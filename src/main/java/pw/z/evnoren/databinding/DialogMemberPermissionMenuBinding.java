/*
 * Binds the dialog_member_permission_menu layout: a FrameLayout root with a LinearLayout and three
 * TextViews looked up by id. Inflation by either overload ends in bind, which finds the four
 * children in alphabetical id order and constructs the binding only when none is missing. The
 * first absent child aborts bind with a NullPointerException giving its resource name. Bindings
 * keep only final view references, one set per inflated tree.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class DialogMemberPermissionMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final TextView tvAdminManage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChannelOut;

  /**
   * Private so that every instance comes from bind with all four views verified non-null.
   */
  private DialogMemberPermissionMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parentDialog, @NonNull TextView tvAdminManage,
      @NonNull TextView tvCancel, @NonNull TextView tvChannelOut) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
    this.tvAdminManage = tvAdminManage;
    this.tvCancel = tvCancel;
    this.tvChannelOut = tvChannelOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberPermissionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root keeps no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberPermissionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, which makes the inflated root the return value; addView
    // performs any attaching afterwards, so bind always gets that root.
    View root = inflater.inflate(R.layout.dialog_member_permission_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberPermissionMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.parent_dialog;
      LinearLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentDialog == null) {
        break missingId;
      }

      id = R.id.tv_admin_manage;
      TextView tvAdminManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminManage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_channel_out;
      TextView tvChannelOut = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelOut == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other type throws ClassCastException at this
      // cast.
      return new DialogMemberPermissionMenuBinding((FrameLayout) rootView, parentDialog,
          tvAdminManage, tvCancel, tvChannelOut);
    }
    // id holds the lookup that broke out; e.g. if tv_cancel is absent, parent_dialog and
    // tv_admin_manage were found and tv_channel_out is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
