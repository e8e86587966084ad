/*
 * Holds typed references to the views of the edit-content layout: the title group with back and
 * save controls, the content EditText and three count TextViews. inflate builds the tree from
 * activity_edit_content and passes its root to bind. bind resolves eight required ids in a fixed
 * order and stops at the first one that is missing. Callers keep the returned object, read the
 * public final fields and use getRoot for the LinearLayout at the top.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ActivityEditContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCountAll;

  @NonNull
  public final TextView tvCountInput;

  @NonNull
  public final TextView tvCountLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives every view already resolved by bind; being private means a binding cannot exist with
   * a null field.
   */
  private ActivityEditContentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull ConstraintLayout clTitle, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull TextView tvCountAll, @NonNull TextView tvCountInput, @NonNull TextView tvCountLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clTitle = clTitle;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.tvCountAll = tvCountAll;
    this.tvCountInput = tvCountInput;
    this.tvCountLine = tvCountLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's LinearLayout itself and not
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_edit_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Trace: if et_content is missing but btn_save and cl_title exist, id holds R.id.et_content
      // when the null check breaks out, so the exception names et_content, and the lookups for
      // iv_back and later ids never run.
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_count_all;
      TextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.tv_count_input;
      TextView tvCountInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCountInput == null) {
        break missingId;
      }

      id = R.id.tv_count_line;
      TextView tvCountLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when all
      // eight children were found.
      return new ActivityEditContentBinding((LinearLayout) rootView, btnSave, clTitle, etContent,
          ivBack, tvCountAll, tvCountInput, tvCountLine, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
