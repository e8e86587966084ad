/*
 * Wraps the activity_web layout. inflate inflates the layout without attaching it, adds it to the
 * parent if asked, and hands the root to bind. bind looks up the title bar, top view and web view
 * by id, keeps them in final fields, and throws as soon as any of the three is missing.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.common.AppResources;

import wendu.dsbridge.DWebView;

public final class ActivityWebBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final View topView;

    @NonNull
    public final DWebView webview;

    private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
            @NonNull CustomTitleBar titleBar, @NonNull View topView, @NonNull DWebView webview) {
        this.rootView = rootView;
        this.main = main;
        this.titleBar = titleBar;
        this.topView = topView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs;
        // attaching happens afterwards through addView.
        View root = inflater.inflate(AppResources.LayoutIds.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labeled block past the return, with id still naming
        // the missing view, and the code below turns that id into its resource name for the
        // message.
        missingId: {
            // The root is itself the main layout, so it is cast rather than looked up.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = AppResources.ViewIds.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.webview;
            DWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new ActivityWebBinding((ConstraintLayout) rootView, main, titleBar, topView,
                    webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
