/*
 * Binds the LinearLayout root of view_circle_fragment_tab to three text views, tvFollow, tvHot and
 * tvLatest, all of which bind requires. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent if asked, and pass the result to bind.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/** View binding for res/layout/view_circle_fragment_tab.xml. */
 public final class ViewCircleFragmentTabBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvFollow;

  @NonNull public final TextView tvHot;

  @NonNull public final TextView tvLatest;

  /**
   * The constructor is private; bind is its only caller and has already checked each view for
   * null.
   */
  private ViewCircleFragmentTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFollow,
      @NonNull TextView tvHot, @NonNull TextView tvLatest) {
    this.rootView = rootView;
    this.tvFollow = tvFollow;
    this.tvHot = tvHot;
    this.tvLatest = tvLatest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added afterwards when attachToParent is
    // true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_circle_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleFragmentTabBinding bind(@NonNull View rootView) {
    // Ids are tried in the order follow, hot, latest. If both tv_hot and tv_latest are missing,
    // the message names only tv_hot.
    int id;
    missingId: {
      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      TextView tvLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new ViewCircleFragmentTabBinding((LinearLayout) rootView, tvFollow, tvHot, tvLatest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
