/*
 * Binds the item_channel_manage_group layout: a ConstraintLayout root with an edit TextView and a
 * group-name TextView. inflate produces the root and bind resolves both children by ID,
 * tv_group_edit first. bind throws on the first miss, so a constructed binding always has both
 * fields.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemChannelManageGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGroupEdit;

  @NonNull
  public final TextView tvGroupName;

  private ItemChannelManageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGroupEdit, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.tvGroupEdit = tvGroupEdit;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelManageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelManageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root, which is what bind needs;
    // attaching, if asked, is the separate addView.
    View root = inflater.inflate(R.layout.item_channel_manage_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelManageGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tv_group_edit;
      TextView tvGroupEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupEdit == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached after both lookups found their views; the root cast fails for any root type other
      // than ConstraintLayout.
      return new ItemChannelManageGroupBinding((ConstraintLayout) rootView, tvGroupEdit,
          tvGroupName);
    }
    // If tv_group_edit is missing, the break happens before id is set to tv_group_name, so the
    // message names tv_group_edit even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
