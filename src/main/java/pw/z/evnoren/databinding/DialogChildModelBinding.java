/*
 * Binds the dialog_child_model layout: a FrameLayout root holding four AppCompatTextViews, with
 * ids btn_close_child_model, btn_know, dialog_child_model_content and dialog_child_model_title.
 * Both inflate overloads end in bind, and a caller holding an already inflated view can call bind
 * directly. bind resolves the children in that fixed order and builds the binding only after all
 * four are found.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class DialogChildModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCloseChildModel;

  @NonNull
  public final AppCompatTextView btnKnow;

  @NonNull
  public final AppCompatTextView dialogChildModelContent;

  @NonNull
  public final AppCompatTextView dialogChildModelTitle;

  /**
   * Private so each instance comes from bind with all four views already checked as non-null.
   */
  private DialogChildModelBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCloseChildModel, @NonNull AppCompatTextView btnKnow,
      @NonNull AppCompatTextView dialogChildModelContent,
      @NonNull AppCompatTextView dialogChildModelTitle) {
    this.rootView = rootView;
    this.btnCloseChildModel = btnCloseChildModel;
    this.btnKnow = btnKnow;
    this.dialogChildModelContent = dialogChildModelContent;
    this.dialogChildModelTitle = dialogChildModelTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_child_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id on that view. For example, if the two buttons
    // resolve but dialog_child_model_content is missing, the title is never looked up and the
    // message names the content view.
    missingId: {
      id = R.id.btn_close_child_model;
      AppCompatTextView btnCloseChildModel = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseChildModel == null) {
        break missingId;
      }

      id = R.id.btn_know;
      AppCompatTextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.dialog_child_model_content;
      AppCompatTextView dialogChildModelContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogChildModelContent == null) {
        break missingId;
      }

      id = R.id.dialog_child_model_title;
      AppCompatTextView dialogChildModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogChildModelTitle == null) {
        break missingId;
      }

      return new DialogChildModelBinding((FrameLayout) rootView, btnCloseChildModel, btnKnow,
          dialogChildModelContent, dialogChildModelTitle);
    }
    // getResourceName gives the package-qualified name of the id, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
