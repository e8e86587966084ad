/*
 * Binds the custom_tab_category_detail layout: a LinearLayout root holding a RelativeLayout head,
 * an AppCompatImageView icon and an AppCompatTextView name. Views flow from inflate to bind, which
 * resolves tab_head, tab_icon and tab_name in that order. It returns a binding holding all three
 * plus the root.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class CustomTabCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout tabHead;

  @NonNull
  public final AppCompatImageView tabIcon;

  @NonNull
  public final AppCompatTextView tabName;

  /**
   * Private so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private CustomTabCategoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout tabHead, @NonNull AppCompatImageView tabIcon,
      @NonNull AppCompatTextView tabName) {
    this.rootView = rootView;
    this.tabHead = tabHead;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with no parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.custom_tab_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabCategoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. For example, with tab_head and tab_icon present but tab_name absent,
    // the exception names tab_name.
    missingId: {
      id = R.id.tab_head;
      RelativeLayout tabHead = ViewBindings.findChildViewById(rootView, id);
      if (tabHead == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      AppCompatTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      return new CustomTabCategoryDetailBinding((LinearLayout) rootView, tabHead, tabIcon,
          tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
