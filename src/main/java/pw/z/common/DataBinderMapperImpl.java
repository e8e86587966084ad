/*
 * Maps this module's layout resource IDs and root-view tags to their generated ViewDataBinding
 * classes. getDataBinder turns a resource ID into a dense internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires a tag on the root view. It then hands off to
 * internalGetViewDataBinding0, which checks that tag against the expected layout/<name>_0 string
 * before building the binding. getLayoutId goes the other way, from tag to resource ID, through
 * InnerLayoutIdLookup, and convertBrIdToString turns binding variable IDs into names through
 * InnerBrLookup. collectDependencies returns two further mappers alongside this one.
 */
package pw.z.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pw.z.common.databinding.ActivityBindBankCardBindingImpl;
import pw.z.common.databinding.ActivityModifyBankCardBindingImpl;
import pw.z.common.databinding.ActivityMyBankCardBindingImpl;
import pw.z.common.databinding.ActivityMyWalletBindingImpl;
import pw.z.common.databinding.ActivityWithdrawBindingImpl;
import pw.z.common.databinding.DialogCommonTipsBindingImpl;
import pw.z.common.databinding.DialogWithdrawConfirmBindingImpl;
import pw.z.common.databinding.DtCActivityRechargeBindingImpl;
import pw.z.common.databinding.DtCDialogRechargeBindingImpl;
import pw.z.common.databinding.DtCDialogRechargeRealAuthBindingImpl;
import pw.z.common.databinding.DtCItemRechargeDialogOptionBindingImpl;
import pw.z.common.databinding.DtCItemRechargeOptionBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder can read 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYBINDBANKCARD = 1;

  private static final int LAYOUT_ACTIVITYMODIFYBANKCARD = 2;

  private static final int LAYOUT_ACTIVITYMYBANKCARD = 3;

  private static final int LAYOUT_ACTIVITYMYWALLET = 4;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 5;

  private static final int LAYOUT_DIALOGCOMMONTIPS = 6;

  private static final int LAYOUT_DIALOGWITHDRAWCONFIRM = 7;

  private static final int LAYOUT_DTCACTIVITYRECHARGE = 8;

  private static final int LAYOUT_DTCDIALOGRECHARGE = 9;

  private static final int LAYOUT_DTCDIALOGRECHARGEREALAUTH = 10;

  private static final int LAYOUT_DTCITEMRECHARGEDIALOGOPTION = 11;

  private static final int LAYOUT_DTCITEMRECHARGEOPTION = 12;

  /**
   * Translates an R.layout resource ID into the internal number 1 to 12 used by the switch; the
   * capacity of 12 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each layout gets its own internal number. Adding a layout needs a new constant, an entry
    // here, a switch case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_bank_card, LAYOUT_ACTIVITYBINDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_bank_card, LAYOUT_ACTIVITYMODIFYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_bank_card, LAYOUT_ACTIVITYMYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tips, LAYOUT_DIALOGCOMMONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_confirm, LAYOUT_DIALOGWITHDRAWCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dt_c_activity_recharge, LAYOUT_DTCACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dt_c_dialog_recharge, LAYOUT_DTCDIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dt_c_dialog_recharge_real_auth, LAYOUT_DTCDIALOGRECHARGEREALAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dt_c_item_recharge_dialog_option, LAYOUT_DTCITEMRECHARGEDIALOGOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dt_c_item_recharge_option, LAYOUT_DTCITEMRECHARGEOPTION);
  }
  /**
   * Builds the binding for an internal number after checking that the root view's tag equals the
   * one that layout should carry. For example, a view from activity_withdraw arrives as number 5
   * and must be tagged layout/activity_withdraw_0. Any other tag throws IllegalArgumentException
   * instead of binding the wrong class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYBINDBANKCARD: {
        if ("layout/activity_bind_bank_card_0".equals(tag)) {
          return new ActivityBindBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYBANKCARD: {
        if ("layout/activity_modify_bank_card_0".equals(tag)) {
          return new ActivityModifyBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBANKCARD: {
        if ("layout/activity_my_bank_card_0".equals(tag)) {
          return new ActivityMyBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLET: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONTIPS: {
        if ("layout/dialog_common_tips_0".equals(tag)) {
          return new DialogCommonTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWITHDRAWCONFIRM: {
        if ("layout/dialog_withdraw_confirm_0".equals(tag)) {
          return new DialogWithdrawConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DTCACTIVITYRECHARGE: {
        if ("layout/dt_c_activity_recharge_0".equals(tag)) {
          return new DtCActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dt_c_activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_DTCDIALOGRECHARGE: {
        if ("layout/dt_c_dialog_recharge_0".equals(tag)) {
          return new DtCDialogRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dt_c_dialog_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_DTCDIALOGRECHARGEREALAUTH: {
        if ("layout/dt_c_dialog_recharge_real_auth_0".equals(tag)) {
          return new DtCDialogRechargeRealAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dt_c_dialog_recharge_real_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_DTCITEMRECHARGEDIALOGOPTION: {
        if ("layout/dt_c_item_recharge_dialog_option_0".equals(tag)) {
          return new DtCItemRechargeDialogOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dt_c_item_recharge_dialog_option is invalid. Received: " + tag);
      }
      case  LAYOUT_DTCITEMRECHARGEOPTION: {
        if ("layout/dt_c_item_recharge_option_0".equals(tag)) {
          return new DtCItemRechargeOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dt_c_item_recharge_option is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case; getDataBinder never passes one, since every value in
    // INTERNAL_LAYOUT_ID_LOOKUP lies from 1 to 12.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from outside this module is absent from the lookup, yields 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Without a tag the layout check cannot run, so an untagged root is rejected with a
      // RuntimeException rather than answered with null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value as an unknown tag, so callers only need to
    // test for 0.
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing keeps tags this module does not map from throwing a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array has no first view to inspect, so null is returned before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    // For this module's layouts the first view's tag is still required, so a missing tag throws
    // here even though the result is null either way.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // none of this module's layouts has a multi-view binding
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an ID outside 0 to 17, so an unknown binding variable ID
    // gives null rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Gathers two further mappers, the data binding library's base-adapters one and the
    // baselibrary module's one, in a list sized for exactly those two.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pw.z.baselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable IDs to their names. ID 0 is _all, and the rest run alphabetically from
   * activity at 1 to withdrawCalculation at 17.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 18 covers IDs 0 through 17.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "balance");
      sKeys.put(3, "bankCardInfo");
      sKeys.put(4, "bankCardVM");
      sKeys.put(5, "coin");
      sKeys.put(6, "currentCoin");
      sKeys.put(7, "customAmount");
      sKeys.put(8, "differenceAmount");
      sKeys.put(9, "incomeFlag");
      sKeys.put(10, "info");
      sKeys.put(11, "isSecondRealAuth");
      sKeys.put(12, "signStatus");
      sKeys.put(13, "tipsMsg");
      sKeys.put(14, "type");
      sKeys.put(15, "userInfo");
      sKeys.put(16, "vm");
      sKeys.put(17, "withdrawCalculation");
    }
  }

  /**
   * Maps a root-view tag string to its R.layout resource ID, the reverse direction from
   * getDataBinder; getLayoutId reads it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each tag here must match the literal checked in internalGetViewDataBinding0 for the same
      // layout, or getLayoutId and getDataBinder would disagree about it.
      sKeys.put("layout/activity_bind_bank_card_0", pw.z.common.R.layout.activity_bind_bank_card);
      sKeys.put("layout/activity_modify_bank_card_0", pw.z.common.R.layout.activity_modify_bank_card);
      sKeys.put("layout/activity_my_bank_card_0", pw.z.common.R.layout.activity_my_bank_card);
      sKeys.put("layout/activity_my_wallet_0", pw.z.common.R.layout.activity_my_wallet);
      sKeys.put("layout/activity_withdraw_0", pw.z.common.R.layout.activity_withdraw);
      sKeys.put("layout/dialog_common_tips_0", pw.z.common.R.layout.dialog_common_tips);
      sKeys.put("layout/dialog_withdraw_confirm_0", pw.z.common.R.layout.dialog_withdraw_confirm);
      sKeys.put("layout/dt_c_activity_recharge_0", pw.z.common.R.layout.dt_c_activity_recharge);
      sKeys.put("layout/dt_c_dialog_recharge_0", pw.z.common.R.layout.dt_c_dialog_recharge);
      sKeys.put("layout/dt_c_dialog_recharge_real_auth_0", pw.z.common.R.layout.dt_c_dialog_recharge_real_auth);
      sKeys.put("layout/dt_c_item_recharge_dialog_option_0", pw.z.common.R.layout.dt_c_item_recharge_dialog_option);
      sKeys.put("layout/dt_c_item_recharge_option_0", pw.z.common.R.layout.dt_c_item_recharge_option);
    }
  }
}
