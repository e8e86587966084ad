/*
 * Wraps the item_chat_cheat layout. inflate builds the view tree, and bind resolves the close icon
 * and the content text by id into a binding whose root is a ConstraintLayout.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.R;

/**
 * A view binding class for the layout item_chat_cheat.
 */
public final class ItemChatCheatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCheatContent;

  /**
   * The constructor is private, so bind is the one place that makes sure both views were found
   * before a binding exists.
   */
  private ItemChatCheatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCheatContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCheatContent = tvCheatContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class's layout in the given context.

   *
   * @param parent The parent to attach this view to, optional
   * @param attachToParent Whether to attach the inflated view to the provided parent
   */
  @NonNull
  public static ItemChatCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_chat_cheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCheatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_close is checked before tvCheatContent; if both are missing, only iv_close is named in
      // the exception.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }
      TextView tvCheatContent = ViewBindings.findChildViewById(rootView, R.id.tvCheatContent);
      if (tvCheatContent == null) {
        id = R.id.tvCheatContent;
        break missingId;
      }
      return new ItemChatCheatBinding((ConstraintLayout) rootView, ivClose, tvCheatContent);
    }
    // Runs only after a break, with id holding the first absent view, and turns it into a
    // NullPointerException naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
