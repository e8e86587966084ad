/*
 * Binds the message_adapter_content_chatbot_placeholder layout, whose FrameLayout root holds one
 * ImageView found by ID. Both inflate overloads end in bind, which throws if that ImageView is
 * absent.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentChatbotPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contentImageIv;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an ID lookup, so getRoot()
   * and textFrame are identical.
   */
  @NonNull
  public final FrameLayout textFrame;

  private MessageAdapterContentChatbotPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contentImageIv, @NonNull FrameLayout textFrame) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.textFrame = textFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentChatbotPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentChatbotPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own FrameLayout; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.message_adapter_content_chatbot_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentChatbotPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_image_iv;
      ImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      // No lookup happens here, so this field cannot fail with the missing-ID error; a root that
      // is not a FrameLayout throws ClassCastException instead.
      FrameLayout textFrame = (FrameLayout) rootView;

      return new MessageAdapterContentChatbotPlaceholderBinding((FrameLayout) rootView,
          contentImageIv, textFrame);
    }
    // Only content_image_iv can reach this line, since it is the one ID assigned before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
