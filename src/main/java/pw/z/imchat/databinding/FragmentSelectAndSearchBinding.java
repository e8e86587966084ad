/*
 * Binds the views of the fragment_select_and_search layout to typed fields through the same
 * inflate-then-bind path. inflate builds the tree from that layout and passes it to bind, which
 * looks up each required id in turn and builds the object only when all are found. The three
 * RecyclerView fields differ only by their ids, so each lookup must use the matching id.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

/**
 * 选人页
 * */
public final class FragmentSelectAndSearchBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts it to ConstraintLayout only after the lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final FrameLayout headContainer;

  @NonNull
  public final RecyclerView searchContentRv;

  /**
   * The view found under search_edit must be an AppCompatEditText instance, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final RecyclerView selectedUserRv;

  /**
   * Reached only from bind, after every argument has been checked non-null.
   */
  private FragmentSelectAndSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull FrameLayout headContainer,
      @NonNull RecyclerView searchContentRv, @NonNull AppCompatEditText searchEdit,
      @NonNull TextView searchHint, @NonNull RecyclerView selectedUserRv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.headContainer = headContainer;
    this.searchContentRv = searchContentRv;
    this.searchEdit = searchEdit;
    this.searchHint = searchHint;
    this.selectedUserRv = selectedUserRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAndSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAndSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below through
    // addView. The method therefore returns the layout root itself. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(Resources2.Layout.fragment_select_and_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAndSearchBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out on the first missing id and leaves id set to it. With head_container absent, the
    // lookups stop before search_content_rv and the error names head_container.
    missingId: {
      id = Resources2.Id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = Resources2.Id.head_container;
      FrameLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = Resources2.Id.search_content_rv;
      RecyclerView searchContentRv = ViewBindings.findChildViewById(rootView, id);
      if (searchContentRv == null) {
        break missingId;
      }

      id = Resources2.Id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = Resources2.Id.search_hint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = Resources2.Id.selected_user_rv;
      RecyclerView selectedUserRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedUserRv == null) {
        break missingId;
      }

      return new FragmentSelectAndSearchBinding((ConstraintLayout) rootView, contentRv,
          headContainer, searchContentRv, searchEdit, searchHint, selectedUserRv);
    }
    // Reaching this line means a break happened, so id names the missing view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
