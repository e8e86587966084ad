/*
 * Binds the base_fullscreen_common_loading layout: a ConstraintLayout root and an SVGAImageView
 * child. inflate builds the tree and hands it to bind, which exposes the root twice, as rootView
 * and loadingPopupRoot, and resolves the child by id or throws with that id's resource name.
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
 * 内容详见 Base 模块下的 `base_fullscreen_common_loading`
 */
public final class BaseFullscreenCommonLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout loadingPopupRoot;

  @NonNull
  public final SVGAImageView loadingView;

  private BaseFullscreenCommonLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingPopupRoot, @NonNull SVGAImageView loadingView) {
    this.rootView = rootView;
    this.loadingPopupRoot = loadingPopupRoot;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFullscreenCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFullscreenCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(ResourceIds.Layout.base_fullscreen_common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFullscreenCommonLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants but
      // never the root itself, so the root is taken directly; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout loadingPopupRoot = (ConstraintLayout) rootView;

      id = ResourceIds.Id.loading_view;
      SVGAImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new BaseFullscreenCommonLoadingBinding((ConstraintLayout) rootView, loadingPopupRoot,
              loadingView);
    }
    // Reached only by a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
