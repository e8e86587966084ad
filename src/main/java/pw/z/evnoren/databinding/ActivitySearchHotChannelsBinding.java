/*
 * Binds the activity_search_hot_channels layout, exposing fifteen of its descendant views plus the
 * root as final, non-null fields. Callers use one of the inflate overloads, which inflate the
 * layout and delegate to bind, or call bind directly on an existing tree. bind resolves each id in
 * turn and passes the results to the private constructor. The first id that cannot be found stops
 * the process with an exception naming that id, so no instance ever holds a null view.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ActivitySearchHotChannelsBinding implements ViewBinding {
  /**
   * Stored only so getRoot can return it; bind supplies it as the cast root of the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHotChannels;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView emptyIv;

  /**
   * Field name keeps the spelling of the id R.id.empty_search_reslut that bind resolves for it.
   */
  @NonNull
  public final ConstraintLayout emptySearchReslut;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final EditText etChannelSearch;

  @NonNull
  public final FrameLayout flSearchedChannels;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInputClear;

  /**
   * Only the RecyclerView reference is stored here; nothing in this class sets an adapter or
   * layout manager on it or on rvSearchedChannels.
   */
  @NonNull
  public final RecyclerView rvHotChannels;

  @NonNull
  public final RecyclerView rvSearchedChannels;

  @NonNull
  public final RelativeLayout searchBg;

  /**
   * Declared as plain View, so bind accepts whatever view class carries the top_view id with no
   * narrower type check.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvHotChannels;

  @NonNull
  public final TextView tvSearch;

  /**
   * Argument order must match the call in bind exactly; the two RecyclerView and several
   * ConstraintLayout parameters share types, so a swap would still compile but bind the wrong
   * views.
   */
  private ActivitySearchHotChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotChannels, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView emptyIv, @NonNull ConstraintLayout emptySearchReslut,
      @NonNull TextView emptyTv, @NonNull EditText etChannelSearch,
      @NonNull FrameLayout flSearchedChannels, @NonNull ImageView ivBack,
      @NonNull ImageView ivInputClear, @NonNull RecyclerView rvHotChannels,
      @NonNull RecyclerView rvSearchedChannels, @NonNull RelativeLayout searchBg,
      @NonNull View topView, @NonNull TextView tvHotChannels, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clHotChannels = clHotChannels;
    this.clTitle = clTitle;
    this.emptyIv = emptyIv;
    this.emptySearchReslut = emptySearchReslut;
    this.emptyTv = emptyTv;
    this.etChannelSearch = etChannelSearch;
    this.flSearchedChannels = flSearchedChannels;
    this.ivBack = ivBack;
    this.ivInputClear = ivInputClear;
    this.rvHotChannels = rvHotChannels;
    this.rvSearchedChannels = rvSearchedChannels;
    this.searchBg = searchBg;
    this.topView = topView;
    this.tvHotChannels = tvHotChannels;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHotChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHotChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching LayoutParams for the
    // root; attachToRoot false keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_hot_channels, parent, false);
    if (attachToParent) {
      // Adds the root only on request; parent has to be non-null in that case because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHotChannelsBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id for the error.
    int id;
    // Falling out of this labeled block means some lookup returned null, and id still holds that
    // view's id for the message below.
    missingId: {
      id = R.id.cl_hot_channels;
      ConstraintLayout clHotChannels = ViewBindings.findChildViewById(rootView, id);
      if (clHotChannels == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_search_reslut;
      ConstraintLayout emptySearchReslut = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchReslut == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.et_channel_search;
      EditText etChannelSearch = ViewBindings.findChildViewById(rootView, id);
      if (etChannelSearch == null) {
        break missingId;
      }

      id = R.id.fl_searched_channels;
      FrameLayout flSearchedChannels = ViewBindings.findChildViewById(rootView, id);
      if (flSearchedChannels == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_input_clear;
      ImageView ivInputClear = ViewBindings.findChildViewById(rootView, id);
      if (ivInputClear == null) {
        break missingId;
      }

      id = R.id.rv_hot_channels;
      RecyclerView rvHotChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvHotChannels == null) {
        break missingId;
      }

      id = R.id.rv_searched_channels;
      RecyclerView rvSearchedChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedChannels == null) {
        break missingId;
      }

      id = R.id.search_bg;
      RelativeLayout searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Any view type is accepted here because the local is typed View, so this lookup fails only
      // when the id is absent.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_hot_channels;
      TextView tvHotChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvHotChannels == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level element to be a ConstraintLayout,
      // otherwise ClassCastException is raised instead of a missing-view error.
      return new ActivitySearchHotChannelsBinding((ConstraintLayout) rootView, clHotChannels,
          clTitle, emptyIv, emptySearchReslut, emptyTv, etChannelSearch, flSearchedChannels, ivBack,
          ivInputClear, rvHotChannels, rvSearchedChannels, searchBg, topView, tvHotChannels,
          tvSearch);
    }
    // Builds a readable name such as one ending in id/tv_search from the integer id, so the
    // exception text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
