/*
 * Holds only the ConstraintLayout root of the layout_conversation_recommend layout; no child views
 * are exposed, so bind checks for null and wraps the root.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pw.z.evnoren.R;

public final class LayoutConversationRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutConversationRecommendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately with addView so both
    // paths share bind.
    View root = inflater.inflate(R.layout.layout_conversation_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationRecommendBinding bind(@NonNull View rootView) {
    // A null argument fails with a NullPointerException whose message is rootView, despite the
    // non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails with ClassCastException.
    return new LayoutConversationRecommendBinding((ConstraintLayout) rootView);
  }
}
