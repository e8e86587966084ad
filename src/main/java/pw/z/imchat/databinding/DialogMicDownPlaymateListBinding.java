/*
 * Binds the playmate-list dialog layout, whose FrameLayout root holds two RecyclerViews, a
 * TextView and an included empty-state layout wrapped in its own LayoutEmptyBinding. bind resolves
 * and binds the included view first, then takes the root alias, then the remaining children. It
 * throws a NullPointerException naming the first id it cannot find.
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

import pw.z.baselibrary.databinding.LayoutEmptyBinding;
import pw.imchat.Resources2;

public final class DialogMicDownPlaymateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  /**
   * Same object as rootView; exposed publicly, while rootView stays private behind getRoot.
   */
  @NonNull
  public final FrameLayout parentDialog;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final TextView tvWaitingPalyment;

  private DialogMicDownPlaymateListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull FrameLayout parentDialog,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTabs,
      @NonNull TextView tvWaitingPalyment) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.parentDialog = parentDialog;
    this.rvList = rvList;
    this.rvTabs = rvTabs;
    this.tvWaitingPalyment = tvWaitingPalyment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicDownPlaymateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicDownPlaymateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the returned root the layout's FrameLayout rather than parent. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(Resources2.Layout.dialog_mic_down_playmate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicDownPlaymateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = Resources2.Id.layout_empty;
      // Found as a plain View because the included layout is wrapped by its own binding rather
      // than cast to a widget type.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Child views inside the included layout are resolved by LayoutEmptyBinding.bind, not by
      // this method.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      // Taken from rootView itself with no lookup, so this step can never break out of the block.
      // It throws ClassCastException if the root is not a FrameLayout.
      FrameLayout parentDialog = (FrameLayout) rootView;

      id = Resources2.Id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = Resources2.Id.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = Resources2.Id.tv_waiting_palyment;
      TextView tvWaitingPalyment = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingPalyment == null) {
        break missingId;
      }

      return new DialogMicDownPlaymateListBinding((FrameLayout) rootView, binding_layoutEmpty,
          parentDialog, rvList, rvTabs, tvWaitingPalyment);
    }
    // Here id can only be layout_empty, rv_list, rv_tabs or tv_waiting_palyment, since
    // parentDialog needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
