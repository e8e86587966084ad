/*
 * Binds the view_svga_refresh layout, giving typed access to one SVGAImageView held inside a
 * FrameLayout root. The inflate overloads create the tree and pass it to bind, which finds the
 * single child by id and throws with its resource name when it is absent.
 */
package pw.z.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import app.config.ResourceIds;

public final class ViewSvgaRefreshBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SVGAImageView svgaImageView;

    /**
     * Private; reached only through bind after the child lookup has succeeded.
     */
    private ViewSvgaRefreshBinding(@NonNull FrameLayout rootView,
            @NonNull SVGAImageView svgaImageView) {
        this.rootView = rootView;
        this.svgaImageView = svgaImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSvgaRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSvgaRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the FrameLayout root rather than parent;
        // attaching is done below and needs a non-null parent.
        View root = inflater.inflate(ResourceIds.Layout.view_svga_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSvgaRefreshBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, reported when that view is missing
        int id;
        // The only break here is a null svga_image_view lookup, so id in the throw is always
        // svga_image_view.
        missingId: {
            id = ResourceIds.Id.svga_image_view;
            SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
            if (svgaImageView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new ViewSvgaRefreshBinding((FrameLayout) rootView, svgaImageView);
        }
        // getResourceName turns id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
