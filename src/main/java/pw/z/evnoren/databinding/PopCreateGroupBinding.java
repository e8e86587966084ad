/*
 * Wraps the pop_create_group layout, whose ConstraintLayout root holds a single required TextView
 * under create_group_tv. The inflate overloads inflate the layout detached and pass the root to
 * bind, which looks up that one ID and builds the binding only if it is found.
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

public final class PopCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createGroupTv;

  private PopCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createGroupTv) {
    this.rootView = rootView;
    this.createGroupTv = createGroupTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. Attaching happens only
    // when asked, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCreateGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_group_tv;
      TextView createGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTv == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PopCreateGroupBinding((ConstraintLayout) rootView, createGroupTv);
    }
    // Reached only when create_group_tv is absent under the root. The resource name of that ID
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
