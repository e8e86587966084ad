/*
 * Holds typed references to the sixteen child views of the item_accept_stop_recommend layout and
 * to its ConstraintLayout root, so callers can reach them without repeated lookups. Both inflate
 * overloads lead into bind. bind resolves each child by ID in a fixed order and passes the results
 * to the private constructor. bind is also the entry point for a view that was inflated elsewhere.
 * If any child is absent, bind stops at the first missing ID and throws a NullPointerException
 * naming that resource, so a constructed binding never holds a null view.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;
import pw.z.evnoren.view.RecommendGameInfoView;

/**
 * Every field is final and assigned once in the constructor, so the references stay fixed for the
 * life of the binding.
 */
public final class ItemAcceptStopRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorLevelIcon;

  @NonNull
  public final LinearLayout anchorLevelLl;

  @NonNull
  public final TextView anchorLevelTv;

  @NonNull
  public final ImageView bossLevelIcon;

  @NonNull
  public final LinearLayout bossLevelLl;

  @NonNull
  public final TextView bossLevelTv;

  @NonNull
  public final RecommendGameInfoView gameInfo;

  @NonNull
  public final TextView goPlayTv;

  @NonNull
  public final FrameLayout greetLl;

  @NonNull
  public final TextView greetTv;

  @NonNull
  public final TextView ivChat;

  @NonNull
  public final TextView peopleServedNumTv;

  @NonNull
  public final ImageView recommendAvatar;

  @NonNull
  public final AppCompatTextView recommendName;

  @NonNull
  public final ImageView recommendScoreIcon;

  @NonNull
  public final TextView recommendScoreTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemAcceptStopRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorLevelIcon, @NonNull LinearLayout anchorLevelLl,
      @NonNull TextView anchorLevelTv, @NonNull ImageView bossLevelIcon,
      @NonNull LinearLayout bossLevelLl, @NonNull TextView bossLevelTv,
      @NonNull RecommendGameInfoView gameInfo, @NonNull TextView goPlayTv,
      @NonNull FrameLayout greetLl, @NonNull TextView greetTv, @NonNull TextView ivChat,
      @NonNull TextView peopleServedNumTv, @NonNull ImageView recommendAvatar,
      @NonNull AppCompatTextView recommendName, @NonNull ImageView recommendScoreIcon,
      @NonNull TextView recommendScoreTv) {
    this.rootView = rootView;
    this.anchorLevelIcon = anchorLevelIcon;
    this.anchorLevelLl = anchorLevelLl;
    this.anchorLevelTv = anchorLevelTv;
    this.bossLevelIcon = bossLevelIcon;
    this.bossLevelLl = bossLevelLl;
    this.bossLevelTv = bossLevelTv;
    this.gameInfo = gameInfo;
    this.goPlayTv = goPlayTv;
    this.greetLl = greetLl;
    this.greetTv = greetTv;
    this.ivChat = ivChat;
    this.peopleServedNumTv = peopleServedNumTv;
    this.recommendAvatar = recommendAvatar;
    this.recommendName = recommendName;
    this.recommendScoreIcon = recommendScoreIcon;
    this.recommendScoreTv = recommendScoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means LayoutInflater cannot turn the root's layout_ attributes into
   * LayoutParams; use the three-argument form when the item will sit in a known container.
   */
  @NonNull
  public static ItemAcceptStopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcceptStopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so matching LayoutParams can be built, but attach is false here. inflate
    // with attach true would return the parent instead of the item root, and bind needs the item
    // root.
    View root = inflater.inflate(R.layout.item_accept_stop_recommend, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all sixteen IDs, whether it was inflated here or
   * elsewhere. The root itself must be a ConstraintLayout, or the cast in the constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static ItemAcceptStopRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below it. Only a
    // complete set of views reaches the return inside the block. Lookups run in declaration order,
    // so if both anchor_level_icon and boss_level_icon are absent, only anchor_level_icon is
    // reported.
    missingId: {
      // findChildViewById searches the children of rootView and their subtrees. The result is cast
      // to the declared local type, so a view of the wrong class fails with ClassCastException
      // rather than with the missing-view message.
      id = R.id.anchor_level_icon;
      ImageView anchorLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelIcon == null) {
        break missingId;
      }

      id = R.id.anchor_level_ll;
      LinearLayout anchorLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelLl == null) {
        break missingId;
      }

      id = R.id.anchor_level_tv;
      TextView anchorLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelTv == null) {
        break missingId;
      }

      id = R.id.boss_level_icon;
      ImageView bossLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (bossLevelIcon == null) {
        break missingId;
      }

      id = R.id.boss_level_ll;
      LinearLayout bossLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (bossLevelLl == null) {
        break missingId;
      }

      id = R.id.boss_level_tv;
      TextView bossLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (bossLevelTv == null) {
        break missingId;
      }

      id = R.id.game_info;
      // The view with ID game_info must be a RecommendGameInfoView, not just any view, for this
      // assignment to succeed.
      RecommendGameInfoView gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.go_play_tv;
      TextView goPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (goPlayTv == null) {
        break missingId;
      }

      id = R.id.greet_ll;
      FrameLayout greetLl = ViewBindings.findChildViewById(rootView, id);
      if (greetLl == null) {
        break missingId;
      }

      id = R.id.greet_tv;
      TextView greetTv = ViewBindings.findChildViewById(rootView, id);
      if (greetTv == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      // Declared as TextView, so the layout view with ID iv_chat must be a TextView or a subclass
      // of it.
      TextView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.people_served_num_tv;
      TextView peopleServedNumTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleServedNumTv == null) {
        break missingId;
      }

      id = R.id.recommend_avatar;
      ImageView recommendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recommendAvatar == null) {
        break missingId;
      }

      id = R.id.recommend_name;
      AppCompatTextView recommendName = ViewBindings.findChildViewById(rootView, id);
      if (recommendName == null) {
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

      // Reached only after all sixteen lookups return non-null views.
      return new ItemAcceptStopRecommendBinding((ConstraintLayout) rootView, anchorLevelIcon,
          anchorLevelLl, anchorLevelTv, bossLevelIcon, bossLevelLl, bossLevelTv, gameInfo, goPlayTv,
          greetLl, greetTv, ivChat, peopleServedNumTv, recommendAvatar, recommendName,
          recommendScoreIcon, recommendScoreTv);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/name, so the
    // message points at the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a mismatch between this class and the layout surfaces at the moment of
    // binding rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
