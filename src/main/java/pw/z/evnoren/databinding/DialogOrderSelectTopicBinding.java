/*
 * Binds a dialog layout on a FrameLayout root, exposing a FlexboxLayout and a close ImageView as
 * typed fields. inflate builds the layout and calls bind, which finds both children by id and
 * throws a NullPointerException naming the first one missing.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import pw.z.evnoren.R;

public final class DialogOrderSelectTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxTopics;

  @NonNull
  public final ImageView ivClose;

  private DialogOrderSelectTopicBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout flexboxTopics, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.flexboxTopics = flexboxTopics;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned root the layout's own view,
    // with layout params that suit the parent; attaching happens below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_order_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSelectTopicBinding bind(@NonNull View rootView) {
    int id;
    // If flexbox_topics is missing, the block exits before iv_close is looked up, and the message
    // reports flexbox_topics.
    missingId: {
      id = R.id.flexbox_topics;
      FlexboxLayout flexboxTopics = ViewBindings.findChildViewById(rootView, id);
      if (flexboxTopics == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogOrderSelectTopicBinding((FrameLayout) rootView, flexboxTopics, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
