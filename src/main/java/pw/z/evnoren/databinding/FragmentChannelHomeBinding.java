/*
 * Binds the views of the fragment_channel_home layout to typed fields: a LinearLayoutCompat root
 * holding one ImageView, three RecyclerViews and four TextViews. Both inflate overloads inflate
 * the layout and then hand the root to bind, and callers with an already-inflated view can call
 * bind directly. bind resolves every child by ID and throws as soon as one is absent. The
 * constructor is private, so an instance exists only after all eight children were found, and
 * every field is final from then on.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class FragmentChannelHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivHotChannelsArrow;

  @NonNull
  public final RecyclerView rvCompanionship;

  @NonNull
  public final RecyclerView rvHotChannels;

  @NonNull
  public final RecyclerView rvRecentlyVisited;

  @NonNull
  public final TextView tvHotChannels;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPopularCompanionship;

  @NonNull
  public final TextView tvRecentlyVisited;

  /**
   * Only stores its arguments and does no null checks, because bind calls it only after every
   * lookup has returned a non-null view.
   */
  private FragmentChannelHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivHotChannelsArrow, @NonNull RecyclerView rvCompanionship,
      @NonNull RecyclerView rvHotChannels, @NonNull RecyclerView rvRecentlyVisited,
      @NonNull TextView tvHotChannels, @NonNull TextView tvMore,
      @NonNull TextView tvPopularCompanionship, @NonNull TextView tvRecentlyVisited) {
    this.rootView = rootView;
    this.ivHotChannelsArrow = ivHotChannelsArrow;
    this.rvCompanionship = rvCompanionship;
    this.rvHotChannels = rvHotChannels;
    this.rvRecentlyVisited = rvRecentlyVisited;
    this.tvHotChannels = tvHotChannels;
    this.tvMore = tvMore;
    this.tvPopularCompanionship = tvPopularCompanionship;
    this.tvRecentlyVisited = tvRecentlyVisited;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view object that bind received, so callers can use LinearLayoutCompat
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentChannelHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error names when several views are
      // missing. For example, if both rv_companionship and tv_more are absent, the message names
      // rv_companionship, because the block exits at the first failure.
      id = R.id.iv_hot_channels_arrow;
      ImageView ivHotChannelsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHotChannelsArrow == null) {
        break missingId;
      }

      id = R.id.rv_companionship;
      RecyclerView rvCompanionship = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanionship == null) {
        break missingId;
      }

      id = R.id.rv_hot_channels;
      RecyclerView rvHotChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvHotChannels == null) {
        break missingId;
      }

      id = R.id.rv_recently_visited;
      RecyclerView rvRecentlyVisited = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyVisited == null) {
        break missingId;
      }

      id = R.id.tv_hot_channels;
      TextView tvHotChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvHotChannels == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_popular_companionship;
      TextView tvPopularCompanionship = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularCompanionship == null) {
        break missingId;
      }

      id = R.id.tv_recently_visited;
      TextView tvRecentlyVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyVisited == null) {
        break missingId;
      }

      // The root is cast only after all eight children were found, so a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentChannelHomeBinding((LinearLayoutCompat) rootView, ivHotChannelsArrow,
          rvCompanionship, rvHotChannels, rvRecentlyVisited, tvHotChannels, tvMore,
          tvPopularCompanionship, tvRecentlyVisited);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into the full
    // package:type/entry name, so the message ends in a form such as ":id/tv_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentChannelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params. Attaching is done
    // separately below, so the view passed to bind is always the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_channel_home, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
