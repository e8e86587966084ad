/*
 * Binds the ConstraintLayout root of view_dt_banner to its one required child, a BannerViewPager
 * found under the id recommend_banner. Inflation goes through bind, which throws a
 * NullPointerException carrying the resource name if that child is absent.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;

import pw.z.evnoren.R;

/** View binding for res/layout/view_dt_banner.xml. */
 public final class ViewDtBannerBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final BannerViewPager recommendBanner;

  private ViewDtBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager recommendBanner) {
    this.rootView = rootView;
    this.recommendBanner = recommendBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDtBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot as false and adds the root by hand when attachToParent is true, so parent
   * must then be non-null.
   */
  @NonNull
  public static ViewDtBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dt_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDtBannerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has only one way to the error path: recommend_banner
    // cannot be found among the root's children.
    missingId: {
      id = R.id.recommend_banner;
      BannerViewPager recommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (recommendBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ViewDtBannerBinding((ConstraintLayout) rootView, recommendBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
