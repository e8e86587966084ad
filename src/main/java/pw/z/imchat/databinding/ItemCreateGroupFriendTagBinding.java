package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pw.imchat.R;

/**
 * A view binding class for the layout item_create_group_friend_tag.
 */
public final class ItemCreateGroupFriendTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView groupTagName;

  private ItemCreateGroupFriendTagBinding(@NonNull TextView rootView,
      @NonNull TextView groupTagName) {
    this.rootView = rootView;
    this.groupTagName = groupTagName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGroupFriendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class's layout in the given context.

   *
   * @param parent The parent to attach this view to, optional
   * @param attachToParent Whether to attach the inflated view to the provided parent
   */
  @NonNull
  public static ItemCreateGroupFriendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens below if requested.
    View root = inflater.inflate(R.layout.item_create_group_friend_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupFriendTagBinding bind(@NonNull View rootView) {
    // Explicit check, since bind is public and the root is used directly with no lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the tag view, so groupTagName and rootView are the same object.
    // A non-TextView root throws ClassCastException.
    TextView groupTagName = (TextView) rootView;

    return new ItemCreateGroupFriendTagBinding((TextView) rootView, groupTagName);
  }
}
