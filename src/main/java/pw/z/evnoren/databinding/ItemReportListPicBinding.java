/*
 * Binds item_report_list_pic, a layout whose root is itself a RoundCornerImageView with no
 * children. Because there is nothing to look up, bind only checks for null and casts, and the root
 * and ivImage fields hold the same view object.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemReportListPicBinding implements ViewBinding {
  @NonNull
  private final RoundCornerImageView rootView;

  @NonNull
  public final RoundCornerImageView ivImage;

  private ItemReportListPicBinding(@NonNull RoundCornerImageView rootView,
      @NonNull RoundCornerImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RoundCornerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportListPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportListPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_list_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportListPicBinding bind(@NonNull View rootView) {
    // This explicit check gives a named NullPointerException for a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here. The same reference is stored both
    // as the root and as ivImage.
    RoundCornerImageView ivImage = (RoundCornerImageView) rootView;

    return new ItemReportListPicBinding((RoundCornerImageView) rootView, ivImage);
  }
}
