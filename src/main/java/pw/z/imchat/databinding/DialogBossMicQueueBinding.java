/*
 * Binds the mic-queue dialog layout to typed fields. The layout's top view is a FrameLayout.
 * Inside it are an included empty-state layout, a list, and two text views. inflate creates the
 * tree and passes its root to bind. bind resolves each child in a fixed order, wraps the include
 * in its own binding, and builds the holder only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import pw.imchat.R;

public final class DialogBossMicQueueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding for an included layout rather than a plain view; its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking for a
   * child.
   */
  @NonNull
  public final FrameLayout parentDialog;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvQueueInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogBossMicQueueBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull FrameLayout parentDialog,
      @NonNull RecyclerView rvList, @NonNull TextView tvQueueInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.parentDialog = parentDialog;
    this.rvList = rvList;
    this.tvQueueInfo = tvQueueInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBossMicQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBossMicQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives this layout's own FrameLayout root.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_boss_mic_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBossMicQueueBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The include is looked up by its id on the outer layout, as a plain View, before being
      // wrapped.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding, so the empty-state children are accessed
      // through layoutEmpty rather than this class.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      // There is no lookup here: the root itself is taken as parentDialog. A root that is not a
      // FrameLayout fails with ClassCastException.
      FrameLayout parentDialog = (FrameLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_queue_info;
      TextView tvQueueInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBossMicQueueBinding((FrameLayout) rootView, binding_layoutEmpty,
          parentDialog, rvList, tvQueueInfo, tvTitle);
    }
    // The order of the lookups decides which name is reported. For example, if rv_list is present
    // but tv_queue_info and tv_title are both absent, the break leaves id at R.id.tv_queue_info
    // and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
