/*
 * Binds item_report_text, a FrameLayout holding one ImageView and one TextView, and exposes them
 * as typed final fields. The inflate overloads inflate the layout and delegate to bind, and bind
 * can also be called directly on an inflated view. If either child is missing, bind throws instead
 * of returning a partly filled binding.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemReportTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSexArrow;

  @NonNull
  public final TextView tvContent;

  private ItemReportTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSexArrow,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivSexArrow = ivSexArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when the caller asks for it, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_report_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is searched for first: if both children are absent, the message names
      // iv_sex_arrow rather than tv_content.
      id = R.id.iv_sex_arrow;
      ImageView ivSexArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSexArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemReportTextBinding((FrameLayout) rootView, ivSexArrow, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
