/*
 * Binds the view_home_fragment_tab layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up five child views by id and passes them, with the LinearLayout
 * root, to the private constructor. Every field is set once and is never null, because a missing
 * child makes bind throw instead of returning a partial binding.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ViewHomeFragmentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDispatchOrder;

  @NonNull
  public final TextView homeDispatchOrder;

  @NonNull
  public final ImageView homeDispatchOrderLine;

  @NonNull
  public final TextView homeDtTitle;

  @NonNull
  public final TextView homePlayTitle;

  private ViewHomeFragmentTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDispatchOrder, @NonNull TextView homeDispatchOrder,
      @NonNull ImageView homeDispatchOrderLine, @NonNull TextView homeDtTitle,
      @NonNull TextView homePlayTitle) {
    this.rootView = rootView;
    this.flDispatchOrder = flDispatchOrder;
    this.homeDispatchOrder = homeDispatchOrder;
    this.homeDispatchOrderLine = homeDispatchOrderLine;
    this.homeDtTitle = homeDtTitle;
    this.homePlayTitle = homePlayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from the parent's type. Attaching is then done by hand below, so bind always
    // receives the layout's own root and not the parent. When attachToParent is true, parent must
    // not be null, or addView fails.
    View root = inflater.inflate(R.layout.view_home_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFragmentTabBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first view, in listed order, that was not found. For example, a layout lacking
    // home_dt_title exits here after the first three lookups succeed, with id set to
    // R.id.home_dt_title.
    missingId: {
      id = R.id.fl_dispatch_order;
      FrameLayout flDispatchOrder = ViewBindings.findChildViewById(rootView, id);
      if (flDispatchOrder == null) {
        break missingId;
      }

      id = R.id.home_dispatch_order;
      TextView homeDispatchOrder = ViewBindings.findChildViewById(rootView, id);
      if (homeDispatchOrder == null) {
        break missingId;
      }

      id = R.id.home_dispatch_order_line;
      ImageView homeDispatchOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (homeDispatchOrderLine == null) {
        break missingId;
      }

      id = R.id.home_dt_title;
      TextView homeDtTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeDtTitle == null) {
        break missingId;
      }

      id = R.id.home_play_title;
      TextView homePlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (homePlayTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewHomeFragmentTabBinding((LinearLayout) rootView, flDispatchOrder,
          homeDispatchOrder, homeDispatchOrderLine, homeDtTitle, homePlayTitle);
    }
    // This line is reached only through a break. The numeric id is turned into its full resource
    // name so the exception message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
