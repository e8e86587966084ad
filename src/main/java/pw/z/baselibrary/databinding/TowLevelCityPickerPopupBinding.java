/*
 * Binds the tow_level_city_picker_popup layout: cancel and confirm texts, an inner LinearLayout
 * and three WheelView columns, all found under a LinearLayout root. The inflate overloads build
 * the tree from the layout and hand its root to bind. bind resolves the six children in order and
 * throws with the resource name of the first absent one, so a returned binding always has every
 * field set. Nothing here fills the wheels; the binding only exposes them.
 */
package pw.z.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import app.config.ResourceIds;

public final class TowLevelCityPickerPopupBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout, so another root type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    /**
     * A LinearLayout child found by id, a separate view from rootView even though both are
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout citypicker;

    /**
     * All three wheels are required; a layout lacking options3 fails bind just as one lacking
     * options1 does.
     */
    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final WheelView options3;

    private TowLevelCityPickerPopupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
            @NonNull LinearLayout citypicker, @NonNull WheelView options1,
            @NonNull WheelView options2, @NonNull WheelView options3) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.citypicker = citypicker;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TowLevelCityPickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TowLevelCityPickerPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the return value is the inflated root, which bind expects,
        // not parent.
        View root = inflater.inflate(ResourceIds.Layout.tow_level_city_picker_popup, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TowLevelCityPickerPopupBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, reported when that view is missing
        int id;
        // A break from any lookup skips to the throw, with id left at the view that was not found.
        missingId: {
            id = ResourceIds.Id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = ResourceIds.Id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = ResourceIds.Id.citypicker;
            LinearLayout citypicker = ViewBindings.findChildViewById(rootView, id);
            if (citypicker == null) {
                break missingId;
            }

            // Example: btnCancel, btnConfirm and citypicker found but options1 absent leaves id at
            // options1; options2 and options3 are not searched.
            id = ResourceIds.Id.options1;
            WheelView options1 = ViewBindings.findChildViewById(rootView, id);
            if (options1 == null) {
                break missingId;
            }

            id = ResourceIds.Id.options2;
            WheelView options2 = ViewBindings.findChildViewById(rootView, id);
            if (options2 == null) {
                break missingId;
            }

            id = ResourceIds.Id.options3;
            WheelView options3 = ViewBindings.findChildViewById(rootView, id);
            if (options3 == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups return non-null views.
            return new TowLevelCityPickerPopupBinding((LinearLayout) rootView, btnCancel,
                    btnConfirm, citypicker, options1, options2, options3);
        }
        // getResourceName turns id into its readable name for the message and throws
        // Resources.NotFoundException for an id with no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
