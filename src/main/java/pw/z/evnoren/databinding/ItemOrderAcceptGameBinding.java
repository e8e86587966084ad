/*
 * Inflates the item_order_accept_game layout and exposes its six named child views and its
 * LinearLayout root as final fields. Both inflate overloads pass the inflated root to bind. bind
 * resolves the ids in a fixed order, stops at the first one not found and reports it through a
 * NullPointerException. The holder is built only when all six views are present, and its fields
 * never change afterwards.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemOrderAcceptGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clModify;

  @NonNull
  public final RoundCornerImageView ivGameIcon;

  @NonNull
  public final Switch switchAcceptOrders;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final View viewLine;

  private ItemOrderAcceptGameBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clModify, @NonNull RoundCornerImageView ivGameIcon,
      @NonNull Switch switchAcceptOrders, @NonNull TextView tvChange,
      @NonNull TextView tvGameName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clModify = clModify;
    this.ivGameIcon = ivGameIcon;
    this.switchAcceptOrders = switchAcceptOrders;
    this.tvChange = tvChange;
    this.tvGameName = tvGameName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAcceptGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAcceptGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params made for parent.
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_accept_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAcceptGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each lookup first stores its id in the shared id variable, so after a break the error can
      // name the view that failed. For example, if tv_change is absent, the block exits with id
      // still holding R.id.tv_change, and the views after it are never looked up.
      id = R.id.cl_modify;
      ConstraintLayout clModify = ViewBindings.findChildViewById(rootView, id);
      if (clModify == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      RoundCornerImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.switch_accept_orders;
      Switch switchAcceptOrders = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptOrders == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast.
      return new ItemOrderAcceptGameBinding((LinearLayout) rootView, clModify, ivGameIcon,
          switchAcceptOrders, tvChange, tvGameName, viewLine);
    }
    // Gives the full resource name, for example "pw.z.evnoren:id/tv_change", so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
