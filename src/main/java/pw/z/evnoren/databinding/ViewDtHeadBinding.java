/*
 * Binds the ConstraintLayout root of view_dt_head to nine views inside it: a FrameLayout, a second
 * ConstraintLayout, a text view, three image views, a RecyclerView, a BannerViewPager and a
 * TabLayout. bind checks them in a fixed order and either returns a binding holding all nine or
 * throws a NullPointerException naming the first id it cannot find. Both inflate overloads pass
 * their inflated root to bind, so no instance holds a null view. The banner is looked up under
 * recommend_banner, the same id name that ViewDtBannerBinding uses for its own layout.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;

import pw.z.evnoren.R;

/** View binding for res/layout/view_dt_head.xml. */
 public final class ViewDtHeadBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FrameLayout bannerFl;

  /**
   * A ConstraintLayout found among the root's descendants; the root is never matched here, because
   * findChildViewById searches only its children.
   */
  @NonNull public final ConstraintLayout bulletinCl;

  @NonNull public final TextView categoryFilterTitle;

  @NonNull public final ImageView categoryMoreIv;

  @NonNull public final RecyclerView filterResultRv;

  @NonNull public final ImageView homeJddt;

  @NonNull public final ImageView homeKspp;

  @NonNull public final BannerViewPager recommendBanner;

  @NonNull public final TabLayout tabLayout;

  /**
   * The constructor is private; bind checks each of the nine views for null, then passes them in
   * this parameter order.
   */
  private ViewDtHeadBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerFl,
      @NonNull ConstraintLayout bulletinCl, @NonNull TextView categoryFilterTitle,
      @NonNull ImageView categoryMoreIv, @NonNull RecyclerView filterResultRv,
      @NonNull ImageView homeJddt, @NonNull ImageView homeKspp,
      @NonNull BannerViewPager recommendBanner, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bannerFl = bannerFl;
    this.bulletinCl = bulletinCl;
    this.categoryFilterTitle = categoryFilterTitle;
    this.categoryMoreIv = categoryMoreIv;
    this.filterResultRv = filterResultRv;
    this.homeJddt = homeJddt;
    this.homeKspp = homeKspp;
    this.recommendBanner = recommendBanner;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDtHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDtHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the root is added afterwards only when attachToParent is
    // true. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_dt_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDtHeadBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the message names the missing view.
    int id;
    missingId: {
      // Lookups run in the order below. If both bulletin_cl and tabLayout are absent, the
      // exception names bulletin_cl, because the search ends at the first failure.
      id = R.id.banner_fl;
      FrameLayout bannerFl = ViewBindings.findChildViewById(rootView, id);
      if (bannerFl == null) {
        break missingId;
      }

      id = R.id.bulletin_cl;
      ConstraintLayout bulletinCl = ViewBindings.findChildViewById(rootView, id);
      if (bulletinCl == null) {
        break missingId;
      }

      id = R.id.category_filter_title;
      TextView categoryFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterTitle == null) {
        break missingId;
      }

      id = R.id.category_more_iv;
      ImageView categoryMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryMoreIv == null) {
        break missingId;
      }

      id = R.id.filter_result_rv;
      RecyclerView filterResultRv = ViewBindings.findChildViewById(rootView, id);
      if (filterResultRv == null) {
        break missingId;
      }

      id = R.id.home_jddt;
      ImageView homeJddt = ViewBindings.findChildViewById(rootView, id);
      if (homeJddt == null) {
        break missingId;
      }

      id = R.id.home_kspp;
      ImageView homeKspp = ViewBindings.findChildViewById(rootView, id);
      if (homeKspp == null) {
        break missingId;
      }

      id = R.id.recommend_banner;
      BannerViewPager recommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (recommendBanner == null) {
        break missingId;
      }

      // Unlike the other ids, this one is written in camel case; the R field takes its name from
      // the id as declared in the layout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ViewDtHeadBinding((ConstraintLayout) rootView, bannerFl, bulletinCl,
          categoryFilterTitle, categoryMoreIv, filterResultRv, homeJddt, homeKspp, recommendBanner,
          tabLayout);
    }
    // getResourceName expands the stored id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
