package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;

import pw.z.evnoren.R;

/**
 * A view binding for the item_settlein_upload.xml layout file.
 *
 * @see R.layout#item_settlein_upload
 */
public final class ItemSettleinUploadBinding implements ViewBinding {
    /**
     * The root view of item_settlein_upload.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view with ID {@link R.ViewIds#banner}.
     */
    @NonNull
    public final BannerViewPager banner;

    /**
     * Private so the only path to an instance is through bind, which rejects a missing banner.
     */
    private ItemSettleinUploadBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ItemSettleinUploadBinding#rootView} by inflating {@code item_settlein_upload.xml}.
     *
     * @param inflater The layout inflater.
     *
     * @return The new instance.
     */
    @NonNull
    public static ItemSettleinUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout parameters from its XML until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ItemSettleinUploadBinding#rootView} by inflating {@code item_settlein_upload.xml}.
     *
     * @param parent Optional view to be the parent of the generated hierarchy.
     *
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *     {@code parent} parameter.
     *
     * @param inflater The layout inflater.
     *
     * @return The new instance.
     */
    @NonNull
    public static ItemSettleinUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root. The parent, if any, only shapes
        // its layout parameters.
        final View root = inflater.inflate(R.layout.item_settlein_upload, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated {@link View} to a new instance of {@link ItemSettleinUploadBinding}.
     *
     * @param rootView The root of {@code item_settlein_upload.xml}.
     *
     * @return The new instance.
     *
     * @throws NullPointerException Thrown when at least one of view is not binded.
     */
    @NonNull
    public static ItemSettleinUploadBinding bind(@NonNull View rootView) {
        // With one required view no labelled block is needed; the thrown message always names
        // banner.
        final int id = R.id.banner;
        // A view with this id that is not a BannerViewPager fails with a ClassCastException rather
        // than the message below.
        final BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws.
        return new ItemSettleinUploadBinding((ConstraintLayout) rootView, banner);
    }
}
