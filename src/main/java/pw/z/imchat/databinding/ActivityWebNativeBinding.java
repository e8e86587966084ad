/*
 * Binds the native web activity layout to typed fields, using the platform WebView rather than a
 * bridge view. The no-parent inflate delegates to the three-argument form, which inflates the
 * layout resource and passes the root to bind. bind resolves the title bar, top view and web view
 * in that order and returns one holder whose fields are all non-null. Otherwise it throws before
 * any object exists.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.imchat.R;

public final class ActivityWebNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the root itself, cast to ConstraintLayout, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final WebView webview;

  private ActivityWebNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull CustomTitleBar titleBar, @NonNull View topView,
      @NonNull WebView webview) {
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
  public static ActivityWebNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so the returned view is always the
    // layout root, not the parent. The parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_web_native, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebNativeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If the layout's top view is not a ConstraintLayout, the cast fails here with
      // ClassCastException before any lookup is made.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.webview;
      // The assignment is an unchecked generic cast, so a view with this id of another type would
      // fail only when used as a WebView.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebNativeBinding((ConstraintLayout) rootView, main, titleBar, topView,
          webview);
    }
    // id still holds the lookup that failed. For example, if title_bar and top_view resolve but
    // webview does not, the message names the webview id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
