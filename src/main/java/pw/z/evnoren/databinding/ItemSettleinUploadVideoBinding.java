package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * A view binding for the item_settlein_upload_video.xml layout file.
 *
 * @see R.layout#item_settlein_upload_video
 */
public final class ItemSettleinUploadVideoBinding implements ViewBinding {
    /**
     * The root view of item_settlein_upload_video.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view with ID {@link R.ViewIds#upload_delete}.
     */
    @NonNull
    public final ImageView uploadDelete;

    /**
     * A view with ID {@link R.ViewIds#upload_video_cover}.
     */
    @NonNull
    public final ImageView uploadVideoCover;

    /**
     * A view with ID {@link R.ViewIds#upload_video_play}.
     */
    @NonNull
    public final ImageView uploadVideoPlay;

    /**
     * Private so that instances come only from bind. All three arguments are ImageViews, so a
     * swapped order here would not be caught by the type checker.
     */
    private ItemSettleinUploadVideoBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView uploadDelete, @NonNull ImageView uploadVideoCover,
                                           @NonNull ImageView uploadVideoPlay) {
        this.rootView = rootView;
        this.uploadDelete = uploadDelete;
        this.uploadVideoCover = uploadVideoCover;
        this.uploadVideoPlay = uploadVideoPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ItemSettleinUploadVideoBinding#rootView} by inflating {@code item_settlein_upload_video.xml}.
     *
     * @param inflater The layout inflater.
     *
     * @return The new instance.
     */
    @NonNull
    public static ItemSettleinUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without its XML layout parameters until some container
        // adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ItemSettleinUploadVideoBinding#rootView} by inflating {@code item_settlein_upload_video.xml}.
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
    public static ItemSettleinUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes layout parameters. Attaching is done below so that
        // inflate returns the layout root, not the parent.
        final View root = inflater.inflate(R.layout.item_settlein_upload_video, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated {@link View} to a new instance of {@link ItemSettleinUploadVideoBinding}.
     *
     * @param rootView The root of {@code item_settlein_upload_video.xml}.
     *
     * @return The new instance.
     *
     * @throws NullPointerException Thrown when at least one of view is not binded.
     */
    @NonNull
    public static ItemSettleinUploadVideoBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up. A break reports the first missing view, in the
        // order upload_delete, upload_video_cover, upload_video_play.
        missingId: {
            id = R.id.upload_delete;
            // The three lookups all expect ImageView, so ids pointing at the wrong image view
            // still bind without error.
            final ImageView uploadDelete = ViewBindings.findChildViewById(rootView, id);
            if (uploadDelete == null) {
                break missingId;
            }
            id = R.id.upload_video_cover;
            final ImageView uploadVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (uploadVideoCover == null) {
                break missingId;
            }
            id = R.id.upload_video_play;
            final ImageView uploadVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (uploadVideoPlay == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws. Arguments follow the
            // constructor order delete, cover, play.
            return new ItemSettleinUploadVideoBinding((ConstraintLayout) rootView, uploadDelete,
                    uploadVideoCover, uploadVideoPlay);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
