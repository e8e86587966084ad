/*
 * Gives typed access to the views of the custom_xpopup_center_impl_confirm layout, which expects
 * the same seven child ids as CustomXpopupCenterColorBinding (an input field, cancel and confirm
 * texts, content and title texts, two dividers) under a LinearLayout root. The inflate overloads
 * create the view tree from this layout and hand it to bind. bind looks up the children one after
 * another and stops at the first absent one, throwing with its resource name. Once built, the
 * binding's references are final and fixed to the views found.
 */
package pw.z.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.ResourceIds;

public final class CustomXpopupCenterImplConfirmBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from a cast of the view given to bind, so that view must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View xpopupDivider1;

    @NonNull
    public final View xpopupDivider2;

    /**
     * Private; the only caller is bind, after every lookup has returned a non-null view.
     */
    private CustomXpopupCenterImplConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etInput, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View xpopupDivider1,
            @NonNull View xpopupDivider2) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.xpopupDivider1 = xpopupDivider1;
        this.xpopupDivider2 = xpopupDivider2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomXpopupCenterImplConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomXpopupCenterImplConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root instead of parent, which bind
        // needs; parent is used only to build layout params for the root.
        View root = inflater.inflate(ResourceIds.Layout.custom_xpopup_center_impl_confirm, parent, false);
        // Attaching requires a non-null parent, and it happens before bind, so bind checks a view
        // already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomXpopupCenterImplConfirmBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, reported when that view is missing
        int id;
        // A break from any step leaves this block and lands on the throw; falling through to the
        // return happens only when no lookup came back null.
        missingId: {
            id = ResourceIds.Id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Example: with et_input and tv_cancel found but tv_confirm absent, the block exits
            // here with id at tv_confirm, and tv_content onward are not searched.
            id = ResourceIds.Id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ResourceIds.Id.xpopup_divider1;
            View xpopupDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (xpopupDivider1 == null) {
                break missingId;
            }

            id = ResourceIds.Id.xpopup_divider2;
            View xpopupDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (xpopupDivider2 == null) {
                break missingId;
            }

            // The LinearLayout cast is only attempted after all seven children are found.
            return new CustomXpopupCenterImplConfirmBinding((LinearLayout) rootView, etInput,
                    tvCancel, tvConfirm, tvContent, tvTitle, xpopupDivider1, xpopupDivider2);
        }
        // Builds the readable resource name from id for the message; an id with no resource entry
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Names just the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
