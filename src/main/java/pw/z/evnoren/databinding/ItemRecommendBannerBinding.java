/*
 * Gives typed access to the item_recommend_banner layout: a CardView and an AppCompatImageView,
 * with the ConstraintLayout root kept separately for getRoot. Both inflate overloads end in bind.
 * bind resolves the card first and the image second, searching for each one from the root. It
 * builds the binding only when both are found and otherwise throws, naming the missing id.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemRecommendBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView bannerCard;

    @NonNull
    public final AppCompatImageView bannerImage;

    /**
     * Private, so a binding exists only after bind has found both views.
     */
    private ItemRecommendBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView bannerCard, @NonNull AppCompatImageView bannerImage) {
        this.rootView = rootView;
        this.bannerCard = bannerCard;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root proper LayoutParams and keeps
        // it as the return value. When attachToParent is true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.item_recommend_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendBannerBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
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

            // The root is cast to ConstraintLayout only after both lookups have succeeded, so a
            // missing child is reported before a root of the wrong type would be.
            return new ItemRecommendBannerBinding((ConstraintLayout) rootView, bannerCard, bannerImage);
        }
        // For example, if banner_card is found but banner_image is not, id still holds
        // R.id.banner_image here, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
