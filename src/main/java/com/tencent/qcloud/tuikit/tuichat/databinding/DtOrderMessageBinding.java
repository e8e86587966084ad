/*
 * Binds the dt_order_message layout: a LinearLayout root holding accept-order, evaluate-order and
 * place-order groups of views, plus a second place-order block built on a ConstraintLayout with a
 * game logo and name. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves the child views by id in one fixed order and either builds the binding from all of them
 * or throws naming the first missing id. Callers reach the views through public final fields,
 * which the private constructor sets once.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class DtOrderMessageBinding implements ViewBinding {
  /**
   * This is the root passed to the constructor; getRoot returns it, and orderItemRoot refers to
   * the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptOrderContent;

  @NonNull
  public final LinearLayout acceptOrderLl;

  @NonNull
  public final TextView acceptOrderTitle;

  @NonNull
  public final TextView evaluateOrderContent;

  @NonNull
  public final View evaluateOrderLine;

  @NonNull
  public final LinearLayout evaluateOrderLl;

  @NonNull
  public final TextView evaluateOrderLook;

  @NonNull
  public final TextView evaluateOrderTitle;

  /**
   * Unlike the other fields, this is not found by id: bind sets it from the root view itself, so
   * it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout orderItemRoot;

  @NonNull
  public final TextView placeAnOrderContent;

  @NonNull
  public final ImageView placeAnOrderCope;

  @NonNull
  public final LinearLayout placeAnOrderLl;

  @NonNull
  public final TextView placeAnOrderLook;

  @NonNull
  public final TextView placeAnOrderTitle;

  @NonNull
  public final ConstraintLayout placeAnOrderV2Cl;

  @NonNull
  public final TextView placeAnOrderV2Content;

  @NonNull
  public final ImageView placeAnOrderV2GameLogo;

  @NonNull
  public final TextView placeAnOrderV2GameName;

  @NonNull
  public final View placeAnOrderV2Line;

  @NonNull
  public final TextView placeAnOrderV2Look;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every view is
   * checked non-null before it is stored.
   */
  private DtOrderMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptOrderContent, @NonNull LinearLayout acceptOrderLl,
      @NonNull TextView acceptOrderTitle, @NonNull TextView evaluateOrderContent,
      @NonNull View evaluateOrderLine, @NonNull LinearLayout evaluateOrderLl,
      @NonNull TextView evaluateOrderLook, @NonNull TextView evaluateOrderTitle,
      @NonNull LinearLayout orderItemRoot, @NonNull TextView placeAnOrderContent,
      @NonNull ImageView placeAnOrderCope, @NonNull LinearLayout placeAnOrderLl,
      @NonNull TextView placeAnOrderLook, @NonNull TextView placeAnOrderTitle,
      @NonNull ConstraintLayout placeAnOrderV2Cl, @NonNull TextView placeAnOrderV2Content,
      @NonNull ImageView placeAnOrderV2GameLogo, @NonNull TextView placeAnOrderV2GameName,
      @NonNull View placeAnOrderV2Line, @NonNull TextView placeAnOrderV2Look) {
    this.rootView = rootView;
    this.acceptOrderContent = acceptOrderContent;
    this.acceptOrderLl = acceptOrderLl;
    this.acceptOrderTitle = acceptOrderTitle;
    this.evaluateOrderContent = evaluateOrderContent;
    this.evaluateOrderLine = evaluateOrderLine;
    this.evaluateOrderLl = evaluateOrderLl;
    this.evaluateOrderLook = evaluateOrderLook;
    this.evaluateOrderTitle = evaluateOrderTitle;
    this.orderItemRoot = orderItemRoot;
    this.placeAnOrderContent = placeAnOrderContent;
    this.placeAnOrderCope = placeAnOrderCope;
    this.placeAnOrderLl = placeAnOrderLl;
    this.placeAnOrderLook = placeAnOrderLook;
    this.placeAnOrderTitle = placeAnOrderTitle;
    this.placeAnOrderV2Cl = placeAnOrderV2Cl;
    this.placeAnOrderV2Content = placeAnOrderV2Content;
    this.placeAnOrderV2GameLogo = placeAnOrderV2GameLogo;
    this.placeAnOrderV2GameName = placeAnOrderV2GameName;
    this.placeAnOrderV2Line = placeAnOrderV2Line;
    this.placeAnOrderV2Look = placeAnOrderV2Look;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are created for the root from its own layout
    // attributes, and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root rather than the
    // parent. When attachToParent is true, the root is then added with addView, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dt_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtOrderMessageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out,
    // id names exactly that view. For example, if the eight accept and evaluate views exist but
    // place_an_order_content is absent, the message ends in id/place_an_order_content and no later
    // view is looked up.
    missingId: {
      id = R.id.accept_order_content;
      TextView acceptOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrderContent == null) {
        break missingId;
      }

      id = R.id.accept_order_ll;
      LinearLayout acceptOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrderLl == null) {
        break missingId;
      }

      id = R.id.accept_order_title;
      TextView acceptOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrderTitle == null) {
        break missingId;
      }

      id = R.id.evaluate_order_content;
      TextView evaluateOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (evaluateOrderContent == null) {
        break missingId;
      }

      id = R.id.evaluate_order_line;
      View evaluateOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (evaluateOrderLine == null) {
        break missingId;
      }

      id = R.id.evaluate_order_ll;
      LinearLayout evaluateOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (evaluateOrderLl == null) {
        break missingId;
      }

      id = R.id.evaluate_order_look;
      TextView evaluateOrderLook = ViewBindings.findChildViewById(rootView, id);
      if (evaluateOrderLook == null) {
        break missingId;
      }

      id = R.id.evaluate_order_title;
      TextView evaluateOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateOrderTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the root is not a LinearLayout, this throws
      // ClassCastException before any place-order view is checked, so a missing later id is not
      // the error reported.
      LinearLayout orderItemRoot = (LinearLayout) rootView;

      id = R.id.place_an_order_content;
      TextView placeAnOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderContent == null) {
        break missingId;
      }

      id = R.id.place_an_order_cope;
      ImageView placeAnOrderCope = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderCope == null) {
        break missingId;
      }

      id = R.id.place_an_order_ll;
      LinearLayout placeAnOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderLl == null) {
        break missingId;
      }

      id = R.id.place_an_order_look;
      TextView placeAnOrderLook = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderLook == null) {
        break missingId;
      }

      id = R.id.place_an_order_title;
      TextView placeAnOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderTitle == null) {
        break missingId;
      }

      // The V2 place-order views are resolved from here on. They are required just like the first
      // block, so a layout lacking any one of them fails to bind.
      id = R.id.place_an_order_v2_cl;
      ConstraintLayout placeAnOrderV2Cl = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderV2Cl == null) {
        break missingId;
      }

      id = R.id.place_an_order_v2_content;
      TextView placeAnOrderV2Content = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderV2Content == null) {
        break missingId;
      }

      id = R.id.place_an_order_v2_game_logo;
      ImageView placeAnOrderV2GameLogo = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderV2GameLogo == null) {
        break missingId;
      }

      id = R.id.place_an_order_v2_game_name;
      TextView placeAnOrderV2GameName = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderV2GameName == null) {
        break missingId;
      }

      id = R.id.place_an_order_v2_line;
      View placeAnOrderV2Line = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderV2Line == null) {
        break missingId;
      }

      id = R.id.place_an_order_v2_look;
      TextView placeAnOrderV2Look = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderV2Look == null) {
        break missingId;
      }

      // The first argument and orderItemRoot are the same root view, cast to LinearLayout twice.
      return new DtOrderMessageBinding((LinearLayout) rootView, acceptOrderContent, acceptOrderLl,
          acceptOrderTitle, evaluateOrderContent, evaluateOrderLine, evaluateOrderLl,
          evaluateOrderLook, evaluateOrderTitle, orderItemRoot, placeAnOrderContent, placeAnOrderCope,
          placeAnOrderLl, placeAnOrderLook, placeAnOrderTitle, placeAnOrderV2Cl, placeAnOrderV2Content,
          placeAnOrderV2GameLogo, placeAnOrderV2GameName, placeAnOrderV2Line, placeAnOrderV2Look);
    }
    // This is reached only through a break. getResourceName turns the id into its full resource
    // name, and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
