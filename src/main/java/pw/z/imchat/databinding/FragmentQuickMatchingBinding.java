/*
 * Holds typed references to the fifteen child views of R.layout.fragment_quick_matching plus its
 * ConstraintLayout root. Control runs from either inflate overload into bind, which fetches each
 * child by id in a fixed order and only then calls the private constructor, so every public field
 * of a finished binding is set and final. The children mix several view classes, including a
 * RecyclerView and an SVGAImageView from the SVGA player library. This class only holds references
 * to them and attaches no adapter, animation or listener.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import pw.imchat.R;

public final class FragmentQuickMatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final ConstraintLayout clCountDown;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView layoutWaiting;

  @NonNull
  public final LinearLayout layoutWaitingLong;

  @NonNull
  public final RecyclerView rvTagArray;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCountDownValue;

  @NonNull
  public final TextView tvManualDispatch;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvWaitingLong;

  private FragmentQuickMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull ConstraintLayout clCountDown,
      @NonNull ConstraintLayout clOrderInfo, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flWaiting, @NonNull ImageView ivBack, @NonNull TextView layoutWaiting,
      @NonNull LinearLayout layoutWaitingLong, @NonNull RecyclerView rvTagArray,
      @NonNull SVGAImageView svgaImageView, @NonNull TextView tvCountDown,
      @NonNull TextView tvCountDownValue, @NonNull TextView tvManualDispatch,
      @NonNull TextView tvOrderInfo, @NonNull TextView tvWaitingLong) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clCountDown = clCountDown;
    this.clOrderInfo = clOrderInfo;
    this.flBottom = flBottom;
    this.flWaiting = flWaiting;
    this.ivBack = ivBack;
    this.layoutWaiting = layoutWaiting;
    this.layoutWaitingLong = layoutWaitingLong;
    this.rvTagArray = rvTagArray;
    this.svgaImageView = svgaImageView;
    this.tvCountDown = tvCountDown;
    this.tvCountDownValue = tvCountDownValue;
    this.tvManualDispatch = tvManualDispatch;
    this.tvOrderInfo = tvOrderInfo;
    this.tvWaitingLong = tvWaitingLong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, which leaves the
    // root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // the parent, which bind needs; the parent is still used to build the root's layout params.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_quick_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickMatchingBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds that child's id for the error message.
    int id;
    // Each lookup either falls through to the next one or breaks out of this labeled block to the
    // throw below, so reaching the return means all fifteen lookups succeeded.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById is generic, so the declared local type decides the cast. If the layout's
      // view with this id is of another class, the assignment throws ClassCastException, so each
      // local type here must match its view in the layout.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_count_down;
      ConstraintLayout clCountDown = ViewBindings.findChildViewById(rootView, id);
      if (clCountDown == null) {
        break missingId;
      }

      id = R.id.cl_order_info;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_waiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_waiting;
      TextView layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.layout_waiting_long;
      LinearLayout layoutWaitingLong = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitingLong == null) {
        break missingId;
      }

      id = R.id.rv_tag_array;
      RecyclerView rvTagArray = ViewBindings.findChildViewById(rootView, id);
      if (rvTagArray == null) {
        break missingId;
      }

      id = R.id.svga_image_view;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down_value;
      TextView tvCountDownValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownValue == null) {
        break missingId;
      }

      id = R.id.tv_manual_dispatch;
      TextView tvManualDispatch = ViewBindings.findChildViewById(rootView, id);
      if (tvManualDispatch == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_waiting_long;
      TextView tvWaitingLong = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingLong == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another class fails here
      // with ClassCastException even though all children were found.
      return new FragmentQuickMatchingBinding((ConstraintLayout) rootView, btnCancel, clCountDown,
          clOrderInfo, flBottom, flWaiting, ivBack, layoutWaiting, layoutWaitingLong, rvTagArray,
          svgaImageView, tvCountDown, tvCountDownValue, tvManualDispatch, tvOrderInfo,
          tvWaitingLong);
    }
    // getResourceName turns the numeric id into its full resource name for the message. When
    // several views are missing, only the first in lookup order is reported: for example, a layout
    // lacking both tv_order_info and tv_waiting_long names tv_order_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
