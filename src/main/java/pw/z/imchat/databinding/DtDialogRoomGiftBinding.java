/*
 * Gives typed access to the views of the room gift dialog layout. Inflate turns the layout
 * resource into a view tree and passes its root to bind. Bind looks up each required child by id
 * and stores it in a public final field of a new instance. The lookups run in a fixed order inside
 * a labelled block, and the first id that yields no view ends the block and becomes a
 * NullPointerException naming that resource. An instance holds only these references, which
 * callers read directly after inflating or binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pw.imchat.Resources2;

public final class DtDialogRoomGiftBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final LinearLayout giftRecipientLl;

  @NonNull
  public final RecyclerView giftRecipientRv;

  @NonNull
  public final LinearLayout giftSendLl;

  @NonNull
  public final LinearLayout giftSendNumberLl;

  @NonNull
  public final TextView giftSendNumberTv;

  @NonNull
  public final ConstraintLayout giftTabLayout;

  @NonNull
  public final ViewPager2 giftViewPager;

  @NonNull
  public final FrameLayout giftViewPagerFl;

  @NonNull
  public final LinearLayout pageIndicatorLl;

  @NonNull
  public final TextView selectAllRecipient;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView tabGiftAll;

  @NonNull
  public final TextView tabGiftBackpack;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null; it only stores the references.
   */
  private DtDialogRoomGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyBackpackLl, @NonNull TextView emptyTv,
      @NonNull TextView giftCoinNumber, @NonNull LinearLayout giftCoinNumberLl,
      @NonNull TextView giftCoinRecharge, @NonNull TextView giftInventory,
      @NonNull LinearLayout giftRecipientLl, @NonNull RecyclerView giftRecipientRv,
      @NonNull LinearLayout giftSendLl, @NonNull LinearLayout giftSendNumberLl,
      @NonNull TextView giftSendNumberTv, @NonNull ConstraintLayout giftTabLayout,
      @NonNull ViewPager2 giftViewPager, @NonNull FrameLayout giftViewPagerFl,
      @NonNull LinearLayout pageIndicatorLl, @NonNull TextView selectAllRecipient,
      @NonNull TextView sendBtn, @NonNull TextView tabGiftAll, @NonNull TextView tabGiftBackpack) {
    this.rootView = rootView;
    this.emptyBackpackLl = emptyBackpackLl;
    this.emptyTv = emptyTv;
    this.giftCoinNumber = giftCoinNumber;
    this.giftCoinNumberLl = giftCoinNumberLl;
    this.giftCoinRecharge = giftCoinRecharge;
    this.giftInventory = giftInventory;
    this.giftRecipientLl = giftRecipientLl;
    this.giftRecipientRv = giftRecipientRv;
    this.giftSendLl = giftSendLl;
    this.giftSendNumberLl = giftSendNumberLl;
    this.giftSendNumberTv = giftSendNumberTv;
    this.giftTabLayout = giftTabLayout;
    this.giftViewPager = giftViewPager;
    this.giftViewPagerFl = giftViewPagerFl;
    this.pageIndicatorLl = pageIndicatorLl;
    this.selectAllRecipient = selectAllRecipient;
    this.sendBtn = sendBtn;
    this.tabGiftAll = tabGiftAll;
    this.tabGiftBackpack = tabGiftBackpack;
  }

  /**
   * Returns the same object that was passed to bind, already typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against any container,
   * and the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static DtDialogRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets matching layout params, then attaches it
   * by hand when asked; attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static DtDialogRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because inflate would otherwise return parent instead
    // of the layout's own root, and bind needs that root to find the children.
    View root = inflater.inflate(Resources2.Layout.dt_dialog_room_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already holding this layout; every listed id must be present under
   * rootView, and rootView itself must be a ConstraintLayout or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static DtDialogRoomGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view, so the error names the first
    // missing id in this order; if both gift_coin_number and send_btn are absent, only
    // gift_coin_number is reported.
    missingId: {
      id = Resources2.Id.empty_backpack_ll;
      // The declared local type fixes the generic result of findChildViewById, so a view of
      // another class under this id throws ClassCastException at this assignment rather than
      // returning null.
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

      id = Resources2.Id.gift_recipient_ll;
      LinearLayout giftRecipientLl = ViewBindings.findChildViewById(rootView, id);
      if (giftRecipientLl == null) {
        break missingId;
      }

      id = Resources2.Id.gift_recipient_rv;
      // Same rule as above: the view under gift_recipient_rv must be a RecyclerView or subclass
      // for this assignment to succeed.
      RecyclerView giftRecipientRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRecipientRv == null) {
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

      id = Resources2.Id.select_all_recipient;
      TextView selectAllRecipient = ViewBindings.findChildViewById(rootView, id);
      if (selectAllRecipient == null) {
        break missingId;
      }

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

      // Reached only when all 19 lookups found a view; they are handed to the private constructor
      // in field order.
      return new DtDialogRoomGiftBinding((ConstraintLayout) rootView, emptyBackpackLl, emptyTv,
          giftCoinNumber, giftCoinNumberLl, giftCoinRecharge, giftInventory, giftRecipientLl,
          giftRecipientRv, giftSendLl, giftSendNumberLl, giftSendNumberTv, giftTabLayout,
          giftViewPager, giftViewPagerFl, pageIndicatorLl, selectAllRecipient, sendBtn, tabGiftAll,
          tabGiftBackpack);
    }
    // getResourceName turns the int into its full package:type/entry name, so the message shows
    // the layout's id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
