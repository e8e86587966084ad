/*
 * Binds item_search_result, a ConstraintLayout row with seven required children, two of them
 * custom app views: a MultiHighlightTextView and a RecommendGameInfoView. The inflate overloads
 * inflate the layout and delegate to bind, and bind can also be called on a view that is already
 * inflated. bind looks up each child in declared order and throws on the first one it cannot find.
 * Every child field is final and set once in the private constructor, so code that holds a binding
 * can use any field without a null check.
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

import pw.z.evnoren.R;
import pw.z.evnoren.view.MultiHighlightTextView;
import pw.z.evnoren.view.RecommendGameInfoView;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final MultiHighlightTextView nickTv;

  @NonNull
  public final TextView peopleServedNumTv;

  @NonNull
  public final ImageView recommendScoreIcon;

  @NonNull
  public final TextView recommendScoreTv;

  @NonNull
  public final TextView signatureTv;

  @NonNull
  public final RecommendGameInfoView tagRv;

  /**
   * Private so that instances come only from bind, after all seven lookups have succeeded.
   */
  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull MultiHighlightTextView nickTv, @NonNull TextView peopleServedNumTv,
      @NonNull ImageView recommendScoreIcon, @NonNull TextView recommendScoreTv,
      @NonNull TextView signatureTv, @NonNull RecommendGameInfoView tagRv) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.nickTv = nickTv;
    this.peopleServedNumTv = peopleServedNumTv;
    this.recommendScoreIcon = recommendScoreIcon;
    this.recommendScoreTv = recommendScoreTv;
    this.signatureTv = signatureTv;
    this.tagRv = tagRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to resolve the root's layout_width
    // and layout_height against, so those attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand only when attachToParent is true, so
    // with that flag set a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block with id still set to the ID just
    // searched, which is what the exception message reports.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      // The found view is cast to the custom MultiHighlightTextView type. A plain TextView with
      // this ID would throw ClassCastException here instead of the missing-ID error, and the same
      // holds for tag_rv and RecommendGameInfoView below.
      MultiHighlightTextView nickTv = ViewBindings.findChildViewById(rootView, id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.people_served_num_tv;
      TextView peopleServedNumTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleServedNumTv == null) {
        break missingId;
      }

      id = R.id.recommend_score_icon;
      ImageView recommendScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendScoreIcon == null) {
        break missingId;
      }

      id = R.id.recommend_score_tv;
      TextView recommendScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendScoreTv == null) {
        break missingId;
      }

      id = R.id.signature_tv;
      TextView signatureTv = ViewBindings.findChildViewById(rootView, id);
      if (signatureTv == null) {
        break missingId;
      }

      // This is the last lookup, so tag_rv is reported only when all six earlier views exist. For
      // example, a layout that lacks both signature_tv and tag_rv reports only signature_tv.
      id = R.id.tag_rv;
      RecommendGameInfoView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemSearchResultBinding((ConstraintLayout) rootView, ivAvatar, nickTv,
          peopleServedNumTv, recommendScoreIcon, recommendScoreTv, signatureTv, tagRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
