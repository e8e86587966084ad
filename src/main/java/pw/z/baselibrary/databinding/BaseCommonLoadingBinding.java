/*
 * Holds typed references to the views of the base_common_loading layout: a ConstraintLayout root
 * and one SVGAImageView under it. Both inflate overloads funnel into bind, which looks the child
 * up by id and either builds the binding or throws an exception naming the missing id.
 */
package pw.z.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import app.config.ResourceIds;

/**
 * 内容详见 Base 模块下的 `base_common_loading`
 */
public final class BaseCommonLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView loadingView;

  private BaseCommonLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; the view is then added by
    // hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layout.base_common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCommonLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = ResourceIds.Id.loading_view;
      SVGAImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new BaseCommonLoadingBinding((ConstraintLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
