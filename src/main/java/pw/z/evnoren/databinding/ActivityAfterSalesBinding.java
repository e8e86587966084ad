/*
 * Gives typed access to the nine required views of activity_after_sales under a ConstraintLayout
 * root: an EditText, a FrameLayout, a ConstraintLayout, a RecyclerView, a CustomTitleBar, three
 * TextViews and a plain View. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each view in field order and either returns a fully filled binding or throws
 * naming the first missing ID. The binding holds only these references and never changes them.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivityAfterSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * Typed ConstraintLayout, unlike flBottom; bind's assignment casts to this type, so a different
   * container class under fl_content throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountAll;

  @NonNull
  public final TextView tvSubmit;

  /**
   * A plain View, so any view class is accepted under v_line.
   */
  @NonNull
  public final View vLine;

  private ActivityAfterSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull FrameLayout flBottom,
      @NonNull ConstraintLayout flContent, @NonNull RecyclerView rvPic,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvCount, @NonNull TextView tvCountAll,
      @NonNull TextView tvSubmit, @NonNull View vLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flBottom = flBottom;
    this.flContent = flContent;
    this.rvPic = rvPic;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvCountAll = tvCountAll;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached, so the returned view is the
    // layout's own root and not parent.
    View root = inflater.inflate(R.layout.activity_after_sales, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added before bind runs, so
    // a failed lookup leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_content;
      ConstraintLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The lookup order fixes which ID the error names: with et_content present but fl_bottom and
      // rvPic both missing, the message names fl_bottom.
      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      // R.id.titleBar is a different ID from the R.id.title_bar used by the other bindings,
      // so the layout must declare it under exactly this name. The same holds for rvPic.
      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_all;
      TextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the rootView cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityAfterSalesBinding((ConstraintLayout) rootView, etContent, flBottom,
          flContent, rvPic, titleBar, tvCount, tvCountAll, tvSubmit, vLine);
    }
    // getResourceName turns the failing id into its resource name for the message, and the
    // unchecked NullPointerException carries it to the caller without a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
