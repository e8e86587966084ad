/*
 * Inflates or wraps the fragment_select_settlein_type layout and exposes its named child views as
 * typed final fields. Both inflate overloads build the view tree and pass it to bind, which looks
 * up every child by resource ID and hands them to the private constructor, so every instance comes
 * from bind. The views fall into three parallel groups with the prefixes ds, js and yl. Each group
 * has a status container, three status texts, a tip text and an icon, and there is also a shared
 * header icon and title, a title bar and three settleinType containers. No state is kept beyond
 * the view references fixed at construction.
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

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class FragmentSelectSettleinTypeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Start of the ds group: this container, the Shz, Wtg and Yrz status texts, a tip text and an
   * icon; the js and yl groups below repeat the same six kinds of view in the same order.
   */
  @NonNull
  public final ConstraintLayout dsReviewStatusCl;

  @NonNull
  public final TextView dsReviewStatusShz;

  @NonNull
  public final TextView dsReviewStatusWtg;

  @NonNull
  public final TextView dsReviewStatusYrz;

  @NonNull
  public final TextView dsWtgTip;

  @NonNull
  public final ImageView dspwIcon;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final TextView headTitle;

  /**
   * js group, matching the ds group field for field.
   */
  @NonNull
  public final ConstraintLayout jsReviewStatusCl;

  @NonNull
  public final TextView jsReviewStatusShz;

  @NonNull
  public final TextView jsReviewStatusWtg;

  @NonNull
  public final TextView jsReviewStatusYrz;

  @NonNull
  public final TextView jsWtgTip;

  @NonNull
  public final ImageView jspwIcon;

  /**
   * One container per group prefix, held apart from that group's ReviewStatusCl container.
   */
  @NonNull
  public final ConstraintLayout settleinTypeDsLl;

  @NonNull
  public final ConstraintLayout settleinTypeJsLl;

  @NonNull
  public final ConstraintLayout settleinTypeYlLl;

  /**
   * Looked up under R.id.titleBar, the same ID the game-select binding uses; each binding searches
   * only below its own root, so the two never pick up each other's title bar.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ConstraintLayout ylReviewStatusCl;

  @NonNull
  public final TextView ylReviewStatusShz;

  @NonNull
  public final TextView ylReviewStatusWtg;

  @NonNull
  public final TextView ylReviewStatusYrz;

  @NonNull
  public final TextView ylWtgTip;

  @NonNull
  public final ImageView ylpwIcon;

  /**
   * Private, so an instance exists only after bind has found all twenty-four children; each
   * argument is stored unchanged in the field of the same name.
   */
  private FragmentSelectSettleinTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dsReviewStatusCl, @NonNull TextView dsReviewStatusShz,
      @NonNull TextView dsReviewStatusWtg, @NonNull TextView dsReviewStatusYrz,
      @NonNull TextView dsWtgTip, @NonNull ImageView dspwIcon, @NonNull ImageView headIcon,
      @NonNull TextView headTitle, @NonNull ConstraintLayout jsReviewStatusCl,
      @NonNull TextView jsReviewStatusShz, @NonNull TextView jsReviewStatusWtg,
      @NonNull TextView jsReviewStatusYrz, @NonNull TextView jsWtgTip, @NonNull ImageView jspwIcon,
      @NonNull ConstraintLayout settleinTypeDsLl, @NonNull ConstraintLayout settleinTypeJsLl,
      @NonNull ConstraintLayout settleinTypeYlLl, @NonNull CustomTitleBar titleBar,
      @NonNull ConstraintLayout ylReviewStatusCl, @NonNull TextView ylReviewStatusShz,
      @NonNull TextView ylReviewStatusWtg, @NonNull TextView ylReviewStatusYrz,
      @NonNull TextView ylWtgTip, @NonNull ImageView ylpwIcon) {
    this.rootView = rootView;
    this.dsReviewStatusCl = dsReviewStatusCl;
    this.dsReviewStatusShz = dsReviewStatusShz;
    this.dsReviewStatusWtg = dsReviewStatusWtg;
    this.dsReviewStatusYrz = dsReviewStatusYrz;
    this.dsWtgTip = dsWtgTip;
    this.dspwIcon = dspwIcon;
    this.headIcon = headIcon;
    this.headTitle = headTitle;
    this.jsReviewStatusCl = jsReviewStatusCl;
    this.jsReviewStatusShz = jsReviewStatusShz;
    this.jsReviewStatusWtg = jsReviewStatusWtg;
    this.jsReviewStatusYrz = jsReviewStatusYrz;
    this.jsWtgTip = jsWtgTip;
    this.jspwIcon = jspwIcon;
    this.settleinTypeDsLl = settleinTypeDsLl;
    this.settleinTypeJsLl = settleinTypeJsLl;
    this.settleinTypeYlLl = settleinTypeYlLl;
    this.titleBar = titleBar;
    this.ylReviewStatusCl = ylReviewStatusCl;
    this.ylReviewStatusShz = ylReviewStatusShz;
    this.ylReviewStatusWtg = ylReviewStatusWtg;
    this.ylReviewStatusYrz = ylReviewStatusYrz;
    this.ylWtgTip = ylWtgTip;
    this.ylpwIcon = ylpwIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentSelectSettleinTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSettleinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // parent, which is what bind must cast and search; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_select_settlein_type, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as rootView is a ConstraintLayout with every
   * listed ID somewhere below it.
   */
  @NonNull
  public static FragmentSelectSettleinTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each successful lookup falls through to the return at the end of the block; breaking out
    // lands on the throw, with id still holding the lookup that failed.
    missingId: {
      // Lookup order decides which ID is reported when several are missing: if only head_title and
      // yl_wtg_tip were absent, the seven lookups before head_title succeed and the error names
      // head_title.
      id = R.id.ds_review_status_cl;
      ConstraintLayout dsReviewStatusCl = ViewBindings.findChildViewById(rootView, id);
      if (dsReviewStatusCl == null) {
        break missingId;
      }

      id = R.id.ds_review_status_shz;
      TextView dsReviewStatusShz = ViewBindings.findChildViewById(rootView, id);
      if (dsReviewStatusShz == null) {
        break missingId;
      }

      id = R.id.ds_review_status_wtg;
      TextView dsReviewStatusWtg = ViewBindings.findChildViewById(rootView, id);
      if (dsReviewStatusWtg == null) {
        break missingId;
      }

      id = R.id.ds_review_status_yrz;
      TextView dsReviewStatusYrz = ViewBindings.findChildViewById(rootView, id);
      if (dsReviewStatusYrz == null) {
        break missingId;
      }

      id = R.id.ds_wtg_tip;
      TextView dsWtgTip = ViewBindings.findChildViewById(rootView, id);
      if (dsWtgTip == null) {
        break missingId;
      }

      id = R.id.dspw_icon;
      ImageView dspwIcon = ViewBindings.findChildViewById(rootView, id);
      if (dspwIcon == null) {
        break missingId;
      }

      id = R.id.head_icon;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.js_review_status_cl;
      ConstraintLayout jsReviewStatusCl = ViewBindings.findChildViewById(rootView, id);
      if (jsReviewStatusCl == null) {
        break missingId;
      }

      id = R.id.js_review_status_shz;
      TextView jsReviewStatusShz = ViewBindings.findChildViewById(rootView, id);
      if (jsReviewStatusShz == null) {
        break missingId;
      }

      id = R.id.js_review_status_wtg;
      TextView jsReviewStatusWtg = ViewBindings.findChildViewById(rootView, id);
      if (jsReviewStatusWtg == null) {
        break missingId;
      }

      id = R.id.js_review_status_yrz;
      TextView jsReviewStatusYrz = ViewBindings.findChildViewById(rootView, id);
      if (jsReviewStatusYrz == null) {
        break missingId;
      }

      id = R.id.js_wtg_tip;
      TextView jsWtgTip = ViewBindings.findChildViewById(rootView, id);
      if (jsWtgTip == null) {
        break missingId;
      }

      id = R.id.jspw_icon;
      ImageView jspwIcon = ViewBindings.findChildViewById(rootView, id);
      if (jspwIcon == null) {
        break missingId;
      }

      id = R.id.settlein_type_ds_ll;
      ConstraintLayout settleinTypeDsLl = ViewBindings.findChildViewById(rootView, id);
      if (settleinTypeDsLl == null) {
        break missingId;
      }

      id = R.id.settlein_type_js_ll;
      ConstraintLayout settleinTypeJsLl = ViewBindings.findChildViewById(rootView, id);
      if (settleinTypeJsLl == null) {
        break missingId;
      }

      id = R.id.settlein_type_yl_ll;
      ConstraintLayout settleinTypeYlLl = ViewBindings.findChildViewById(rootView, id);
      if (settleinTypeYlLl == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yl_review_status_cl;
      ConstraintLayout ylReviewStatusCl = ViewBindings.findChildViewById(rootView, id);
      if (ylReviewStatusCl == null) {
        break missingId;
      }

      id = R.id.yl_review_status_shz;
      TextView ylReviewStatusShz = ViewBindings.findChildViewById(rootView, id);
      if (ylReviewStatusShz == null) {
        break missingId;
      }

      id = R.id.yl_review_status_wtg;
      TextView ylReviewStatusWtg = ViewBindings.findChildViewById(rootView, id);
      if (ylReviewStatusWtg == null) {
        break missingId;
      }

      id = R.id.yl_review_status_yrz;
      TextView ylReviewStatusYrz = ViewBindings.findChildViewById(rootView, id);
      if (ylReviewStatusYrz == null) {
        break missingId;
      }

      id = R.id.yl_wtg_tip;
      TextView ylWtgTip = ViewBindings.findChildViewById(rootView, id);
      if (ylWtgTip == null) {
        break missingId;
      }

      id = R.id.ylpw_icon;
      ImageView ylpwIcon = ViewBindings.findChildViewById(rootView, id);
      if (ylpwIcon == null) {
        break missingId;
      }

      // If rootView is some other type, this cast throws ClassCastException instead of the
      // missing-view error.
      return new FragmentSelectSettleinTypeBinding((ConstraintLayout) rootView, dsReviewStatusCl,
          dsReviewStatusShz, dsReviewStatusWtg, dsReviewStatusYrz, dsWtgTip, dspwIcon, headIcon,
          headTitle, jsReviewStatusCl, jsReviewStatusShz, jsReviewStatusWtg, jsReviewStatusYrz,
          jsWtgTip, jspwIcon, settleinTypeDsLl, settleinTypeJsLl, settleinTypeYlLl, titleBar,
          ylReviewStatusCl, ylReviewStatusShz, ylReviewStatusWtg, ylReviewStatusYrz, ylWtgTip,
          ylpwIcon);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
