/*
 * Binds the gift dialog layout to the root plus seventeen typed child references. One of them, the
 * dialog layout, is the root itself; the other sixteen are found by id. inflate builds the tree
 * from the layout resource, optionally attaches it to a parent, and passes the root to bind. bind
 * resolves every child in a fixed order. It returns a binding only when all are found, and
 * otherwise throws a NullPointerException naming the first absent id. Callers then read the public
 * final fields directly; none of them change after construction.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pw.imchat.Resources2;

public final class DtDialogGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final LinearLayout emptyBackpackLl;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView giftCoinNumber;

  @NonNull
  public final LinearLayout giftCoinNumberLl;

  @NonNull
  public final TextView giftCoinRecharge;

  @NonNull
  public final TextView giftInventory;

  @NonNull
  public final LinearLayout giftSendLl;

  @NonNull
  public final LinearLayout giftSendNumberLl;

  @NonNull
  public final TextView giftSendNumberTv;

  /**
   * A second ConstraintLayout, separate from the root and found by its own id.
   */
  @NonNull
  public final ConstraintLayout giftTabLayout;

  @NonNull
  public final ViewPager2 giftViewPager;

  @NonNull
  public final FrameLayout giftViewPagerFl;

  @NonNull
  public final LinearLayout pageIndicatorLl;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView tabGiftAll;

  @NonNull
  public final TextView tabGiftBackpack;

  /**
   * Parameters follow the order bind resolves the views. Many share a type, such as the nine
   * TextViews, so swapping two arguments would compile but wire the wrong views.
   */
  private DtDialogGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout, @NonNull LinearLayout emptyBackpackLl,
      @NonNull TextView emptyTv, @NonNull TextView giftCoinNumber,
      @NonNull LinearLayout giftCoinNumberLl, @NonNull TextView giftCoinRecharge,
      @NonNull TextView giftInventory, @NonNull LinearLayout giftSendLl,
      @NonNull LinearLayout giftSendNumberLl, @NonNull TextView giftSendNumberTv,
      @NonNull ConstraintLayout giftTabLayout, @NonNull ViewPager2 giftViewPager,
      @NonNull FrameLayout giftViewPagerFl, @NonNull LinearLayout pageIndicatorLl,
      @NonNull TextView sendBtn, @NonNull TextView tabGiftAll, @NonNull TextView tabGiftBackpack) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.emptyBackpackLl = emptyBackpackLl;
    this.emptyTv = emptyTv;
    this.giftCoinNumber = giftCoinNumber;
    this.giftCoinNumberLl = giftCoinNumberLl;
    this.giftCoinRecharge = giftCoinRecharge;
    this.giftInventory = giftInventory;
    this.giftSendLl = giftSendLl;
    this.giftSendNumberLl = giftSendNumberLl;
    this.giftSendNumberTv = giftSendNumberTv;
    this.giftTabLayout = giftTabLayout;
    this.giftViewPager = giftViewPager;
    this.giftViewPagerFl = giftViewPagerFl;
    this.pageIndicatorLl = pageIndicatorLl;
    this.sendBtn = sendBtn;
    this.tabGiftAll = tabGiftAll;
    this.tabGiftBackpack = tabGiftBackpack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtDialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtDialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so it returns the inflated root. A non-null parent is
    // still used for layout params, and attaching is done by addView only when attachToParent is
    // true.
    View root = inflater.inflate(Resources2.Layout.dt_dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtDialogGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the dialog layout.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      // The cast just above runs before any lookup. So a root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view error, before any child is checked.
      id = Resources2.Id.empty_backpack_ll;
      LinearLayout emptyBackpackLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackpackLl == null) {
        break missingId;
      }

      id = Resources2.Id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = Resources2.Id.gift_coin_number;
      TextView giftCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinNumber == null) {
        break missingId;
      }

      id = Resources2.Id.gift_coin_number_ll;
      LinearLayout giftCoinNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinNumberLl == null) {
        break missingId;
      }

      id = Resources2.Id.gift_coin_recharge;
      TextView giftCoinRecharge = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinRecharge == null) {
        break missingId;
      }

      id = Resources2.Id.gift_inventory;
      TextView giftInventory = ViewBindings.findChildViewById(rootView, id);
      if (giftInventory == null) {
        break missingId;
      }

      id = Resources2.Id.gift_send_ll;
      LinearLayout giftSendLl = ViewBindings.findChildViewById(rootView, id);
      if (giftSendLl == null) {
        break missingId;
      }

      id = Resources2.Id.gift_send_number_ll;
      LinearLayout giftSendNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (giftSendNumberLl == null) {
        break missingId;
      }

      id = Resources2.Id.gift_send_number_tv;
      TextView giftSendNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (giftSendNumberTv == null) {
        break missingId;
      }

      id = Resources2.Id.gift_tab_layout;
      ConstraintLayout giftTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftTabLayout == null) {
        break missingId;
      }

      // The pager and its FrameLayout have separate ids, so each must be present on its own for
      // bind to succeed.
      id = Resources2.Id.gift_view_pager;
      ViewPager2 giftViewPager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = Resources2.Id.gift_view_pager_fl;
      FrameLayout giftViewPagerFl = ViewBindings.findChildViewById(rootView, id);
      if (giftViewPagerFl == null) {
        break missingId;
      }

      id = Resources2.Id.page_indicator_ll;
      LinearLayout pageIndicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLl == null) {
        break missingId;
      }

      // Lookups continue in declaration order. A view later in the list, such as send_btn, is
      // checked only after every earlier one has been found.
      id = Resources2.Id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = Resources2.Id.tab_gift_all;
      TextView tabGiftAll = ViewBindings.findChildViewById(rootView, id);
      if (tabGiftAll == null) {
        break missingId;
      }

      id = Resources2.Id.tab_gift_backpack;
      TextView tabGiftBackpack = ViewBindings.findChildViewById(rootView, id);
      if (tabGiftBackpack == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as dialogLayout, so getRoot and the
      // dialogLayout field always return the same view.
      return new DtDialogGiftBinding((ConstraintLayout) rootView, dialogLayout, emptyBackpackLl,
          emptyTv, giftCoinNumber, giftCoinNumberLl, giftCoinRecharge, giftInventory, giftSendLl,
          giftSendNumberLl, giftSendNumberTv, giftTabLayout, giftViewPager, giftViewPagerFl,
          pageIndicatorLl, sendBtn, tabGiftAll, tabGiftBackpack);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // gift_send_ll is missing, the message names it, and gift_send_number_ll and the ids after it
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
