/*
 * Gives typed access to the three required text views of the dialog_privacy_service layout. bind
 * looks them up under a given root in a fixed order and builds an instance only when all three are
 * found. Otherwise it throws a NullPointerException that names the first missing id. The inflate
 * overloads inflate the layout and end in bind, so they fail the same way.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * A view binding for the layout dialog_privacy_service.xml file.
 */
public final class DialogPrivacyServiceBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. It is typed FrameLayout because bind casts the
     * root to that class.
     */
    @NonNull
    private final FrameLayout rootView;

    /** 确认按钮 */
    @NonNull
    public final AppCompatTextView confirmBtn;

    /** 退出按钮 */
    @NonNull
    public final AppCompatTextView exitBtn;

    /** 服务内容 */
    @NonNull
    public final AppCompatTextView serviceContent;

    private DialogPrivacyServiceBinding(
        @NonNull FrameLayout rootView,
        @NonNull AppCompatTextView confirmBtn,
        @NonNull AppCompatTextView exitBtn,
        @NonNull AppCompatTextView serviceContent
    ) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.exitBtn = exitBtn;
        this.serviceContent = serviceContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyServiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.confirm_btn;
            AppCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.exit_btn;
            AppCompatTextView exitBtn = ViewBindings.findChildViewById(rootView, id);
            if (exitBtn == null) {
                break missingId;
            }

            // Example: if confirm_btn and exit_btn are found but service_content is not, id is
            // R.id.service_content at the break, and the message ends with that id's full resource
            // name.
            id = R.id.service_content;
            AppCompatTextView serviceContent = ViewBindings.findChildViewById(rootView, id);
            if (serviceContent == null) {
                break missingId;
            }

            return new DialogPrivacyServiceBinding((FrameLayout) rootView, confirmBtn, exitBtn,
                    serviceContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPrivacyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no parent and gets
        // no layout parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
