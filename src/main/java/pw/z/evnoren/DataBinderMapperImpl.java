/*
 * Resolves this module's six data-binding layouts to their generated binding classes. A layout
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small internal number, then
 * the root view's tag is compared with the expected "layout/<name>_0" string before the matching
 * binding is built. InnerLayoutIdLookup maps those tag strings back to layout ids, and
 * InnerBrLookup maps binding-variable ids to their names. Layouts not listed here yield null or 0,
 * and collectDependencies supplies the mappers of other modules.
 */
package pw.z.evnoren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pw.z.evnoren.databinding.ActivityMessageSettingBindingImpl;
import pw.z.evnoren.databinding.ActivityPendingOrderDetailsBindingImpl;
import pw.z.evnoren.databinding.DialogPendingOrderBindingImpl;
import pw.z.evnoren.databinding.ItemPendingOrderBindingImpl;
import pw.z.evnoren.databinding.ItemPendingOrderDetailBindingImpl;
import pw.z.evnoren.databinding.ItemSearchResultUserBindingImpl;

/**
 * Data binding mapper for applications.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Internal layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * 0 means "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMESSAGESETTING = 1;

  private static final int LAYOUT_ACTIVITYPENDINGORDERDETAILS = 2;

  private static final int LAYOUT_DIALOGPENDINGORDER = 3;

  private static final int LAYOUT_ITEMPENDINGORDER = 4;

  private static final int LAYOUT_ITEMPENDINGORDERDETAIL = 5;

  private static final int LAYOUT_ITEMSEARCHRESULTUSER = 6;

  /**
   * Keys are R.layout ids and values are the internal numbers above, sized for the six layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(pw.z.evnoren.R.layout.activity_message_setting, LAYOUT_ACTIVITYMESSAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pw.z.evnoren.R.layout.activity_pending_order_details, LAYOUT_ACTIVITYPENDINGORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pw.z.evnoren.R.layout.dialog_pending_order, LAYOUT_DIALOGPENDINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pw.z.evnoren.R.layout.item_pending_order, LAYOUT_ITEMPENDINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pw.z.evnoren.R.layout.item_pending_order_detail, LAYOUT_ITEMPENDINGORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pw.z.evnoren.R.layout.item_search_result_user, LAYOUT_ITEMSEARCHRESULTUSER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the mappers of the base adapters and of two library modules, so bindings for their
    // layouts can be resolved alongside this module's. The capacity of 3 matches the three
    // entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pw.z.baselibrary.DataBinderMapperImpl());
    result.add(new pw.z.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an R.layout id from another module is absent, so get returns 0, the if is skipped
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root is the only way to tell which layout variant this is, so an untagged view
      // fails here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGESETTING: {
          // The tag must equal this exact string; a tag such as
          // "layout/activity_message_setting_1" is rejected with IllegalArgumentException even
          // though the layout id matched.
          if("layout/activity_message_setting_0".equals(tag)) {
            return new ActivityMessageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDINGORDERDETAILS: {
          if("layout/activity_pending_order_details_0".equals(tag)) {
            return new ActivityPendingOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPENDINGORDER: {
          if("layout/dialog_pending_order_0".equals(tag)) {
            return new DialogPendingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pending_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPENDINGORDER: {
          if("layout/item_pending_order_0".equals(tag)) {
            return new ItemPendingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPENDINGORDERDETAIL: {
          if("layout/item_pending_order_detail_0".equals(tag)) {
            return new ItemPendingOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTUSER: {
          if("layout/item_search_result_user_0".equals(tag)) {
            return new ItemSearchResultUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup; each matched case either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view ends in null
      // here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the inverse of getDataBinder's lookup: a tag string gives its R.layout id, and a
    // null or unknown tag gives 0, the same "not found" value used above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for a BR id, or null when the id lies outside 0 to 24, because
    // SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Id 0 is "_all", and the remaining names follow in alphabetical order with one id per binding
   * variable.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "balance");
      sKeys.put(3, "bankCardInfo");
      sKeys.put(4, "bankCardVM");
      sKeys.put(5, "coin");
      sKeys.put(6, "couponValue");
      sKeys.put(7, "currentCoin");
      sKeys.put(8, "customAmount");
      sKeys.put(9, "differenceAmount");
      sKeys.put(10, "incomeFlag");
      sKeys.put(11, "info");
      sKeys.put(12, "isNotifyPermission");
      sKeys.put(13, "isSecondRealAuth");
      sKeys.put(14, "item");
      sKeys.put(15, "itemInfo");
      sKeys.put(16, "order");
      sKeys.put(17, "orderItem");
      sKeys.put(18, "signStatus");
      sKeys.put(19, "tipsMsg");
      sKeys.put(20, "type");
      sKeys.put(21, "userInfo");
      sKeys.put(22, "viewModel");
      sKeys.put(23, "vm");
      sKeys.put(24, "withdrawCalculation");
    }
  }

  /**
   * Holds the same six tag strings that getDataBinder compares against. A layout added to one
   * table must also be added to the other and to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_message_setting_0", pw.z.evnoren.R.layout.activity_message_setting);
      sKeys.put("layout/activity_pending_order_details_0", pw.z.evnoren.R.layout.activity_pending_order_details);
      sKeys.put("layout/dialog_pending_order_0", pw.z.evnoren.R.layout.dialog_pending_order);
      sKeys.put("layout/item_pending_order_0", pw.z.evnoren.R.layout.item_pending_order);
      sKeys.put("layout/item_pending_order_detail_0", pw.z.evnoren.R.layout.item_pending_order_detail);
      sKeys.put("layout/item_search_result_user_0", pw.z.evnoren.R.layout.item_search_result_user);
    }
  }
}
