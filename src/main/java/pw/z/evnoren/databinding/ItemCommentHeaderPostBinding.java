/*
 * Binds the item_comment_header_post layout to ten typed fields under a ConstraintLayout root. Its
 * children include a topic FlexboxLayout, a PagerRecyclerView for photos and a
 * CustomExoPlayerView. inflate creates the tree and hands its root to bind, which searches for
 * each child in a fixed order. bind builds the binding only when every child is found. A missing
 * child ends the search at once with a NullPointerException that names its resource id, so callers
 * never receive a binding with absent views.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import pw.z.baselibrary.view.CustomExoPlayerView;
import pw.z.baselibrary.view.PagerRecyclerView;
import pw.z.evnoren.R;

public final class ItemCommentHeaderPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Declared as FrameLayout, so the view with id cl_video must be a FrameLayout. Any other class
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final FrameLayout clVideo;

  /**
   * Declared as ConstraintLayout, so the layout element with id fl_images_video must match that
   * class.
   */
  @NonNull
  public final ConstraintLayout flImagesVideo;

  @NonNull
  public final FlexboxLayout flexboxTopics;

  @NonNull
  public final PagerRecyclerView rvPhotos;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIndex;

  /**
   * Kept as a plain View, so any view class carrying id v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * The player view must be found like every other child. A layout without video_play_view cannot
   * be bound at all, even for posts that show only text.
   */
  @NonNull
  public final CustomExoPlayerView videoPlayView;

  private ItemCommentHeaderPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout clVideo,
      @NonNull ConstraintLayout flImagesVideo, @NonNull FlexboxLayout flexboxTopics,
      @NonNull PagerRecyclerView rvPhotos, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvContent, @NonNull TextView tvIndex, @NonNull View vLine,
      @NonNull CustomExoPlayerView videoPlayView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clVideo = clVideo;
    this.flImagesVideo = flImagesVideo;
    this.flexboxTopics = flexboxTopics;
    this.rvPhotos = rvPhotos;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
    this.vLine = vLine;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentHeaderPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentHeaderPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching is done afterwards so that
    // bind searches the layout root rather than the container.
    View root = inflater.inflate(R.layout.item_comment_header_post, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentHeaderPostBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Example: if the first six children are found but tv_content is not, the break leaves id
    // equal to R.id.tv_content, and tv_index, v_line and video_play_view are never looked up.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_video;
      FrameLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.fl_images_video;
      ConstraintLayout flImagesVideo = ViewBindings.findChildViewById(rootView, id);
      if (flImagesVideo == null) {
        break missingId;
      }

      id = R.id.flexbox_topics;
      FlexboxLayout flexboxTopics = ViewBindings.findChildViewById(rootView, id);
      if (flexboxTopics == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      PagerRecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      CustomExoPlayerView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // This point is reached only after all ten lookups succeed. The cast then requires the root
      // itself to be a ConstraintLayout.
      return new ItemCommentHeaderPostBinding((ConstraintLayout) rootView, clContent, clVideo,
          flImagesVideo, flexboxTopics, rvPhotos, tvCommentTitle, tvContent, tvIndex, vLine,
          videoPlayView);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
