/*
 * Binds the channel room announcement layout. Its three fields use the same et_name, title_bar and
 * tv_count ids as the other channel edit layouts in this package, so they are read through the
 * same field names.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

/**
 * View binding for activity_change_channel_room_announcement. The root view must be a ConstraintLayout.
 */
public final class ActivityChangeChannelRoomAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  private ActivityChangeChannelRoomAnnouncementBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName, @NonNull CustomTitleBar titleBar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etName = etName;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeChannelRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root carries no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeChannelRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching to parent is a separate step
    // below.
    View root = inflater.inflate(R.layout.activity_change_channel_room_announcement, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeChannelRoomAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup control jumps to the statement after this block, where id still holds the
    // failing resource id; for instance, an absent tv_count yields a message naming tv_count after
    // et_name and title_bar were found.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast then requires a ConstraintLayout root.
      return new ActivityChangeChannelRoomAnnouncementBinding((ConstraintLayout) rootView, etName, titleBar, tvCount);
    }
    // Resources.getResourceName resolves the failing id to its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
