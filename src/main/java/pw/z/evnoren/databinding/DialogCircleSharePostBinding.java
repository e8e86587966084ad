/*
 * Binds the dialog_circle_share_post layout, which has a FrameLayout root, a LinearLayout and four
 * TextViews located by id. The inflate overloads create the view tree and delegate to bind, where
 * five lookups run in sequence and the constructor runs only after all succeed. The first failed
 * lookup ends bind with a NullPointerException naming that id. Instances expose the views as
 * public final fields and keep no other state.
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

public final class DialogCircleSharePostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatCircle;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private DialogCircleSharePostBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parentDialog, @NonNull TextView tvCopy, @NonNull TextView tvQq,
      @NonNull TextView tvWechat, @NonNull TextView tvWechatCircle) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
    this.tvCopy = tvCopy;
    this.tvQq = tvQq;
    this.tvWechat = tvWechat;
    this.tvWechatCircle = tvWechatCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleSharePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither parented nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value the inflated root, which bind needs;
    // when attaching is wanted, addView does it afterwards with the parent's layout params already
    // applied.
    View root = inflater.inflate(R.layout.dialog_circle_share_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleSharePostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.parent_dialog;
      LinearLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentDialog == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      // findChildViewById is generic; if a view with this id exists but is not a TextView, the
      // assignment throws ClassCastException instead of breaking out.
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_circle;
      TextView tvWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatCircle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a different top-level view type fails
      // with ClassCastException.
      return new DialogCircleSharePostBinding((FrameLayout) rootView, parentDialog, tvCopy, tvQq,
          tvWechat, tvWechatCircle);
    }
    // id still holds the lookup that broke out; e.g. with tv_qq absent, parent_dialog and tv_copy
    // succeeded and the two tv_wechat ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
