/*
 * Binds the upload-service-picture layout and keeps typed references to its content
 * ConstraintLayout, the picture RecyclerView, the custom title bar and three TextViews. Callers
 * either inflate through one of the two overloads or bind an existing view tree; both paths reach
 * bind, which verifies the six children and throws a NullPointerException naming the first missing
 * ID.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivityUploadServicePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPleaseUpload;

  @NonNull
  public final TextView tvSubmit;

  private ActivityUploadServicePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContent, @NonNull RecyclerView rvPic,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvNotice,
      @NonNull TextView tvPleaseUpload, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rvPic = rvPic;
    this.titleBar = titleBar;
    this.tvNotice = tvNotice;
    this.tvPleaseUpload = tvPleaseUpload;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadServicePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadServicePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its LayoutParams are applied while
    // attaching stays under attachToParent's control; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_service_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadServicePicBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The IDs checked here mix camelCase names such as rvPic and titleBar with snake_case ones, so
    // the layout must keep each of these exact IDs or this block breaks out at that step.
    missingId: {
      id = R.id.fl_content;
      ConstraintLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_please_upload;
      TextView tvPleaseUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseUpload == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The stored root and flContent are both ConstraintLayouts, but flContent is a descendant
      // found under fl_content, while the root is the inflated view itself.
      return new ActivityUploadServicePicBinding((ConstraintLayout) rootView, flContent, rvPic,
          titleBar, tvNotice, tvPleaseUpload, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name; for example, it ends in id/tv_submit when only
    // the submit text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
