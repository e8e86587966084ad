/*
 * Binds a new-member notice row: a FrameLayout root with one required message TextView. The
 * inflate overloads create the root, attach it only on request, and delegate to bind, which
 * resolves the TextView or throws.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class ItemDorMsgNewMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView msgContentTv;

  private ItemDorMsgNewMemberBinding(@NonNull FrameLayout rootView,
      @NonNull TextView msgContentTv) {
    this.rootView = rootView;
    this.msgContentTv = msgContentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDorMsgNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorMsgNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the inflated root take layout parameters suited to that container
    // even when it is not attached.
    View root = inflater.inflate(Resources2.Layout.item_dor_msg_new_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDorMsgNewMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports msg_content_tv.
      id = Resources2.Id.msg_content_tv;
      TextView msgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (msgContentTv == null) {
        break missingId;
      }

      return new ItemDorMsgNewMemberBinding((FrameLayout) rootView, msgContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
