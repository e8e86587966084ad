/*
 * Binds the activity_settle_in_review_state layout, where the root doubles as the main field,
 * beside a button text, a state icon, a state text and a CustomTitleBar. inflate builds the tree
 * and delegates to bind, which checks the four child ids in order and throws with the first
 * missing id's name.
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

public final class ActivitySettleInReviewStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(); bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivitySettleInReviewStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TextView nextBtn, @NonNull ImageView stateIcon,
      @NonNull TextView stateText, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.main = main;
    this.nextBtn = nextBtn;
    this.stateIcon = stateIcon;
    this.stateText = stateText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettleInReviewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleInReviewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's LayoutParams here; attaching, when asked, is done just below,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settle_in_review_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettleInReviewStateBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // The root is taken by a cast instead of a lookup, because findChildViewById searches only
      // below rootView and could not return the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Uses the camel-case id R.id.titleBar; the title bar is found only under that exact id.
      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both root and main refer to one view.
      return new ActivitySettleInReviewStateBinding((ConstraintLayout) rootView, main, nextBtn,
          stateIcon, stateText, titleBar);
    }
    // Resolves the missing id to its resource name, for example one ending in id/state_icon,
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
