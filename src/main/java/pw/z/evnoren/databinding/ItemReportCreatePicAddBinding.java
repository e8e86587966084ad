/*
 * Gives typed access to the item_report_create_pic_add layout, whose root is a single ImageView
 * with no looked-up children, so the binding's only content is that root, returned typed by
 * getRoot. Inflation goes through the parent-aware overload and then bind. bind checks for null
 * and casts without making any id lookups.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pw.z.evnoren.R;

public final class ItemReportCreatePicAddBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ItemReportCreatePicAddBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportCreatePicAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportCreatePicAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_report_create_pic_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportCreatePicAddBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. Any non-null view
        // that is not an ImageView fails the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemReportCreatePicAddBinding((ImageView) rootView);
    }
}
