/*
 * Binds the compensation-info dialog layout to typed fields. These are a confirm button, a scroll
 * view, a content text view and an inner frame. inflate builds the tree and hands its root to
 * bind. bind looks up four children in order and returns the holder only if every one is found. A
 * missing child ends binding with a NullPointerException naming the first absent id.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.R;

public final class DialogCompensationInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnKnow;

  /**
   * Unlike the root, this frame is found by id among the root's descendants, so it is a separate
   * view inside the root FrameLayout.
   */
  @NonNull
  public final FrameLayout parentDialog;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final AppCompatTextView tvContent;

  private DialogCompensationInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnKnow, @NonNull FrameLayout parentDialog,
      @NonNull ScrollView svContent, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.parentDialog = parentDialog;
    this.svContent = svContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompensationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent, so the result is detached and its root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompensationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so the view handed to bind is always the layout
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_compensation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompensationInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_know;
      AppCompatTextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      // findChildViewById searches the root's children rather than the root itself, so
      // parent_dialog must sit below the root for this lookup to succeed.
      id = R.id.parent_dialog;
      FrameLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentDialog == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a FrameLayout
      // therefore surfaces as ClassCastException here, never as a missing-view error.
      return new DialogCompensationInfoBinding((FrameLayout) rootView, btnKnow, parentDialog,
          svContent, tvContent);
    }
    // id still holds the lookup that broke out. For example, if btn_know and parent_dialog are
    // found but sv_content is not, the message names sv_content even if tv_content is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
