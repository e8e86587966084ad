/*
 * Binds the single-button dialog layout, which has a title, a message and a confirm text view, to
 * typed fields. `inflate` creates the hierarchy and always passes its root to `bind`. `bind`
 * resolves the three children by id in a fixed order and builds the binding only if each one
 * exists; otherwise it throws with the missing id's name. `getRoot` exposes the `ConstraintLayout`
 * root.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.common.R;

public final class DialogSingleButtonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTipsMsg;

  @NonNull
  public final TextView tvTipsTitle;

  private DialogSingleButtonTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvTipsMsg, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTipsMsg = tvTipsMsg;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleButtonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleButtonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes `inflate` return the layout root itself while still
    // using parent for layout params. Attaching is done manually afterwards, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_single_button_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleButtonTitleBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, `id` is updated so that a break from this labeled block carries the id
    // that failed.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips_msg;
      TextView tvTipsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMsg == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported. For example, if both `tv_confirm` and
      // `tv_tips_title` are absent, the exception names `tv_confirm` because it is checked first.
      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // The given root is cast to `ConstraintLayout`, so passing any other view type throws
      // `ClassCastException` even when all three children are present.
      return new DialogSingleButtonTitleBinding((ConstraintLayout) rootView, tvConfirm, tvTipsMsg,
          tvTipsTitle);
    }
    // `getResourceName` turns the numeric id into its package-qualified name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
