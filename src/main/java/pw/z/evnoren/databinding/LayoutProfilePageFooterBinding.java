/*
 * Wraps an inflated layout_profile_page_footer layout, exposing two FrameLayout children used as
 * the chat and send-gift buttons inside a FrameLayout root. inflate builds the tree and calls
 * bind. bind looks up btn_chat then btn_send_gift and throws on the first one missing, or returns
 * a fixed holder.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class LayoutProfilePageFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnChat;

  @NonNull
  public final FrameLayout btnSendGift;

  private LayoutProfilePageFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnChat, @NonNull FrameLayout btnSendGift) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnSendGift = btnSendGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfilePageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_page_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePageFooterBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Because btn_chat is looked up first, a layout lacking both buttons reports only btn_chat.
      id = R.id.btn_chat;
      FrameLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_send_gift;
      FrameLayout btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type fails with ClassCastException.
      return new LayoutProfilePageFooterBinding((FrameLayout) rootView, btnChat, btnSendGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the readable name of the missing ID, for
    // example ending in btn_send_gift when only that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
