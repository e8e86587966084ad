/*
 * Binds the item_channel_home_recommend layout, whose ConstraintLayout root holds an avatar, a
 * plain frame View, a like icon and a nickname TextView. Construction goes through inflate or
 * bind: inflate creates the root, then bind locates the four children by ID in the order avatar,
 * frame, like_icon, nickname. It fails on the first that is missing instead of returning a partly
 * filled object.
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

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemChannelHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView avatar;

  @NonNull
  public final View frame;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView nickname;

  private ItemChannelHomeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView avatar, @NonNull View frame, @NonNull ImageView likeIcon,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frame = frame;
    this.likeIcon = likeIcon;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root, not the parent, depends on attachToRoot being false here; attachToParent
    // is applied afterwards by hand.
    View root = inflater.inflate(R.layout.item_channel_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelHomeRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundCornerImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.frame;
      // Typed as plain View, so any widget carrying the frame ID satisfies this lookup.
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      return new ItemChannelHomeRecommendBinding((ConstraintLayout) rootView, avatar, frame,
          likeIcon, nickname);
    }
    // Only reachable by a break; id holds the failing lookup, for example R.id.like_icon when
    // avatar and frame were found but like_icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
