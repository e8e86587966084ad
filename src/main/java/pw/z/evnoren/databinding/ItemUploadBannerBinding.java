/*
 * Wraps one inflated item_upload_banner layout and keeps typed references to its card, image and
 * delete icon, so callers skip repeated ID lookups. Both inflate methods build the view tree and
 * pass it to bind. bind finds and checks each child, then builds the final, unchanging holder.
 * bind can also wrap a tree inflated elsewhere.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemUploadBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final ImageView uploadDelete;

  private ItemUploadBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bannerCard, @NonNull AppCompatImageView bannerImage,
      @NonNull ImageView uploadDelete) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerImage = bannerImage;
    this.uploadDelete = uploadDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching is done afterwards
    // with addView, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.item_upload_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadBannerBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the ID that just failed, so the message names the first missing
    // child: if banner_card is found but banner_image is not, banner_image is reported and
    // upload_delete is never looked up.
    missingId: {
      id = R.id.banner_card;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.upload_delete;
      ImageView uploadDelete = ViewBindings.findChildViewById(rootView, id);
      if (uploadDelete == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new ItemUploadBannerBinding((ConstraintLayout) rootView, bannerCard, bannerImage,
          uploadDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
