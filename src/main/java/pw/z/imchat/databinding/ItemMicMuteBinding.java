/*
 * Binds the item_mic_mute layout to typed fields. Both inflate overloads build the view tree and
 * hand it to bind, which looks up an avatar image and two text views by id. bind then wraps them,
 * together with the ConstraintLayout root, in one holder whose fields are final. Callers either
 * inflate a fresh tree or bind a tree they already have, and both paths meet in bind, so the id
 * checks always run before a binding exists.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.imchat.Resources2;

public final class ItemMicMuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final TextView tvCancelQueue;

  @NonNull
  public final TextView tvNickname;

  private ItemMicMuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivAvatar, @NonNull TextView tvCancelQueue,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCancelQueue = tvCancelQueue;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicMuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached;
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent shape the root's layout
    // params, while addView below does the attaching. parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(Resources2.Layout.item_mic_mute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMicMuteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block holds only the success path. Any break leaves id set to the first missing
    // view's id; for example, if tv_cancel_queue is absent, tv_nickname is never looked up and the
    // message names tv_cancel_queue.
    missingId: {
      id = Resources2.Id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.tv_cancel_queue;
      TextView tvCancelQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelQueue == null) {
        break missingId;
      }

      id = Resources2.Id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemMicMuteBinding((ConstraintLayout) rootView, ivAvatar, tvCancelQueue,
          tvNickname);
    }
    // getResourceName turns the int id into its full resource name for the message, so the error
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
