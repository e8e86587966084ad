/*
 * Wraps the item_user_default_image layout, whose root is itself the rounded image view, so bind
 * does no child lookup and exposes that single view under two names.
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

public final class ItemUserDefaultImageBinding implements ViewBinding {
  @NonNull
  private final RoundCornerImageView rootView;

  @NonNull
  public final RoundCornerImageView ivImage;

  private ItemUserDefaultImageBinding(@NonNull RoundCornerImageView rootView,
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
  public static ItemUserDefaultImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDefaultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_default_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDefaultImageBinding bind(@NonNull View rootView) {
    // A null argument fails with a NullPointerException whose message is rootView, even though the
    // parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivImage is the root itself, so getRoot() and ivImage return the same object and any change
    // through one shows through the other; a root of another class fails this cast.
    RoundCornerImageView ivImage = (RoundCornerImageView) rootView;

    return new ItemUserDefaultImageBinding((RoundCornerImageView) rootView, ivImage);
  }
}
