/*
 * Binds the five child views of the fragment_chat layout, whose root is a ConstraintLayout, to
 * final typed fields. The inflate overloads inflate the layout and call bind, and bind resolves
 * each child by ID in field order before building the instance through the private constructor. A
 * missing child stops bind with an exception that names that child's resource, so no instance is
 * ever built with a null field.
 */
package pw.z.evnoren.databinding;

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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import pw.z.evnoren.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SwipeRecyclerView, so the view with ID conversation_rv must be of that class for the
   * lookup result to fit this field.
   */
  @NonNull
  public final SwipeRecyclerView conversationRv;

  @NonNull
  public final ImageView createGroupIv;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ImageView topBg;

  /**
   * Declared as a plain View, so any widget type carrying the top_view ID satisfies the lookup.
   */
  @NonNull
  public final View topView;

  /**
   * Assignment only. bind guarantees that every argument is non-null before calling it.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView conversationRv, @NonNull ImageView createGroupIv,
      @NonNull TextView messageTitle, @NonNull ImageView topBg, @NonNull View topView) {
    this.rootView = rootView;
    this.conversationRv = conversationRv;
    this.createGroupIv = createGroupIv;
    this.messageTitle = messageTitle;
    this.topBg = topBg;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Checks run in the order listed here. Once a lookup fails, no later view is checked.
      id = R.id.conversation_rv;
      SwipeRecyclerView conversationRv = ViewBindings.findChildViewById(rootView, id);
      if (conversationRv == null) {
        break missingId;
      }

      id = R.id.create_group_iv;
      ImageView createGroupIv = ViewBindings.findChildViewById(rootView, id);
      if (createGroupIv == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root cast comes after all five lookups; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentChatBinding((ConstraintLayout) rootView, conversationRv, createGroupIv,
          messageTitle, topBg, topView);
    }
    // Converts the failed numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag mean the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind always gets the layout root. Attaching, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
