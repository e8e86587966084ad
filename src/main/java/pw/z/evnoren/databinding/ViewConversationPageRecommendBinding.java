/*
 * Binds the ConstraintLayout root of view_conversation_page_recommend to a RecyclerView, an icon
 * and a title. bind looks up the three children by id and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id. Both inflate
 * overloads go through bind, so a binding always holds non-null views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/** View binding for res/layout/view_conversation_page_recommend.xml. */
 public final class ViewConversationPageRecommendBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView conLikeRecycler;

  @NonNull public final ImageView likeIcon;

  @NonNull public final TextView likeTitle;

  /**
   * The constructor is private, so the fields can hold only views that bind has already found; it
   * repeats no null checks.
   */
  private ViewConversationPageRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conLikeRecycler, @NonNull ImageView likeIcon,
      @NonNull TextView likeTitle) {
    this.rootView = rootView;
    this.conLikeRecycler = conLikeRecycler;
    this.likeIcon = likeIcon;
    this.likeTitle = likeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationPageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversationPageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is this layout and not the parent. A
    // given parent only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_conversation_page_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationPageRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the children of rootView. The recycler is checked first, so its id is the
      // one reported when several views are absent.
      id = R.id.con_like_recycler;
      RecyclerView conLikeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (conLikeRecycler == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_title;
      TextView likeTitle = ViewBindings.findChildViewById(rootView, id);
      if (likeTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and only once
      // all three children have been found.
      return new ViewConversationPageRecommendBinding((ConstraintLayout) rootView,
          conLikeRecycler, likeIcon, likeTitle);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
