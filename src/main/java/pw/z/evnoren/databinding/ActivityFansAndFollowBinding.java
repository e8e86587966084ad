/*
 * Binds the fans-and-follow layout: a ConstraintLayout root holding a title group with a back
 * ImageView, a TabLayout and a ViewPager. Each inflate path ends in bind, which resolves the four
 * required ids in order and throws on the first missing one. Callers wire the tabs and pager
 * through the fields and show getRoot.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pw.z.evnoren.R;

public final class ActivityFansAndFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final ViewPager vpFansAndFollow;

  /**
   * Private, so every instance comes from bind with all four views already non-null.
   */
  private ActivityFansAndFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull TabLayout tabLayout, @NonNull ConstraintLayout titleCl,
      @NonNull ViewPager vpFansAndFollow) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.tabLayout = tabLayout;
    this.titleCl = titleCl;
    this.vpFansAndFollow = vpFansAndFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansAndFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root keeps only the layout params declared in its
    // own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansAndFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning parent instead of the layout root, which bind could not
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_fans_and_follow, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansAndFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Trace: with back_iv present and tab_layout missing, the break leaves id set to
      // R.id.tab_layout, and title_cl and vp_fans_and_follow are never looked up.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.vp_fans_and_follow;
      ViewPager vpFansAndFollow = ViewBindings.findChildViewById(rootView, id);
      if (vpFansAndFollow == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a ConstraintLayout.
      return new ActivityFansAndFollowBinding((ConstraintLayout) rootView, backIv, tabLayout,
          titleCl, vpFansAndFollow);
    }
    // Builds the message from the resource name of whichever id was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
