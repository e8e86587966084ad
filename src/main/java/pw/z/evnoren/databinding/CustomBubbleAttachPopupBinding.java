/*
 * Binds the custom_bubble_attach_popup layout: a FrameLayout root holding the TextViews with ids
 * tv_onekey_close_all and tv_onekey_open_all. inflate builds the tree and hands its root to bind,
 * and callers with an already inflated view can call bind directly. bind resolves each child by id
 * and returns a binding only if all are found; otherwise it throws.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class CustomBubbleAttachPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOnekeyCloseAll;

  @NonNull
  public final TextView tvOnekeyOpenAll;

  private CustomBubbleAttachPopupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOnekeyCloseAll, @NonNull TextView tvOnekeyOpenAll) {
    this.rootView = rootView;
    this.tvOnekeyCloseAll = tvOnekeyCloseAll;
    this.tvOnekeyOpenAll = tvOnekeyOpenAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBubbleAttachPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBubbleAttachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bubble_attach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBubbleAttachPopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last lookup attempted, so after a break it names the first missing view.
    // For example, if tv_onekey_close_all is found but tv_onekey_open_all is not, the message
    // names tv_onekey_open_all.
    missingId: {
      id = R.id.tv_onekey_close_all;
      TextView tvOnekeyCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOnekeyCloseAll == null) {
        break missingId;
      }

      id = R.id.tv_onekey_open_all;
      TextView tvOnekeyOpenAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOnekeyOpenAll == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout fails with
      // ClassCastException.
      return new CustomBubbleAttachPopupBinding((FrameLayout) rootView, tvOnekeyCloseAll,
          tvOnekeyOpenAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
