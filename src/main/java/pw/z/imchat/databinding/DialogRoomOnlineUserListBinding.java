/*
 * Binds the online-user-list dialog layout to typed fields: a refresh layout, a recycler view, a
 * text view, and a nested binding for its empty-state layout. Both inflate variants end in bind,
 * which resolves views in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find. parentDialog is the root FrameLayout itself, not a looked-up child, so it and
 * getRoot return one object.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pw.z.baselibrary.databinding.LayoutEmptyBinding;
import pw.imchat.Resources2;

public final class DialogRoomOnlineUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final FrameLayout parentDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvWaitingPalyment;

  private DialogRoomOnlineUserListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull FrameLayout parentDialog,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvWaitingPalyment) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.parentDialog = parentDialog;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvWaitingPalyment = tvWaitingPalyment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomOnlineUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomOnlineUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params, and attaching happens through addView. A
    // true attachToParent with a null parent therefore throws there.
    View root = inflater.inflate(Resources2.Layout.dialog_room_online_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomOnlineUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = Resources2.Id.layout_empty;
      // layout_empty is fetched as a plain View and handed to LayoutEmptyBinding.bind. The field
      // therefore holds that nested binding rather than the raw view. Only a missing layout_empty
      // itself is reported by this method's own exception.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      // This cast comes after the empty-state lookup. If layout_empty is missing, that is reported
      // before a wrong root type could raise ClassCastException.
      FrameLayout parentDialog = (FrameLayout) rootView;

      id = Resources2.Id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Resources2.Id.refreshLayout;
      // The refresh layout and the recycler view are each found by id from the root. The binding
      // therefore does not depend on which one contains the other.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = Resources2.Id.tv_waiting_palyment;
      TextView tvWaitingPalyment = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingPalyment == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice, as the root and as
      // parentDialog.
      return new DialogRoomOnlineUserListBinding((FrameLayout) rootView, binding_layoutEmpty,
          parentDialog, recyclerView, refreshLayout, tvWaitingPalyment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
