/*
 * Maps this module's 24 layout resources and their root-view tags to data-binding classes, and
 * answers the reverse question from tag to resource id. getDataBinder turns a resource id into a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the one string expected for that layout and constructs the matching binding implementation.
 * getLayoutId uses LayoutTagMap to go from tag back to resource id, and convertBrIdToString
 * resolves binding-variable ids through BrIdNames. The two static tables and the tag literals in
 * the switch must list the same layouts and the same "layout/<name>_0" strings.
 */
package com.mc.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.mine.databinding.ActAboutBindingImpl;
import com.mc.mine.databinding.ActBindPhoneBindingImpl;
import com.mc.mine.databinding.ActBindVipBindingImpl;
import com.mc.mine.databinding.ActCusomerWebBindingImpl;
import com.mc.mine.databinding.ActCustomerBindingImpl;
import com.mc.mine.databinding.ActDeviceBindingImpl;
import com.mc.mine.databinding.ActLogOffBindingImpl;
import com.mc.mine.databinding.ActLoginBindingImpl;
import com.mc.mine.databinding.ActMineDebugBindingImpl;
import com.mc.mine.databinding.ActMyBindingImpl;
import com.mc.mine.databinding.ActMyOrderBindingImpl;
import com.mc.mine.databinding.ActPayWebviewBindingImpl;
import com.mc.mine.databinding.ActQrcodePayBindingImpl;
import com.mc.mine.databinding.ActRefundBindingImpl;
import com.mc.mine.databinding.ActSelfHelpBindingImpl;
import com.mc.mine.databinding.ActSuggestBindingImpl;
import com.mc.mine.databinding.ActUnbindDeviceBindingImpl;
import com.mc.mine.databinding.ActUpdateApkBindingImpl;
import com.mc.mine.databinding.FragOrderBindingImpl;
import com.mc.mine.databinding.FragPaymentBindingImpl;
import com.mc.mine.databinding.ItemCommonQuestionBindingImpl;
import com.mc.mine.databinding.ItemMenuUesBindingImpl;
import com.mc.mine.databinding.ItemOrderBindingImpl;
import com.mc.mine.databinding.ItemPaymentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. The
   * check in getDataBinder treats 0 as "not one of this module's layouts", so no layout may be
   * given index 0.
   */
  private static final int LAYOUT_ACTABOUT = 1;

  private static final int LAYOUT_ACTBINDPHONE = 2;

  private static final int LAYOUT_ACTBINDVIP = 3;

  private static final int LAYOUT_ACTCUSOMERWEB = 4;

  private static final int LAYOUT_ACTCUSTOMER = 5;

  private static final int LAYOUT_ACTDEVICE = 6;

  private static final int LAYOUT_ACTLOGOFF = 7;

  private static final int LAYOUT_ACTLOGIN = 8;

  private static final int LAYOUT_ACTMINEDEBUG = 9;

  private static final int LAYOUT_ACTMY = 10;

  private static final int LAYOUT_ACTMYORDER = 11;

  private static final int LAYOUT_ACTPAYWEBVIEW = 12;

  private static final int LAYOUT_ACTQRCODEPAY = 13;

  private static final int LAYOUT_ACTREFUND = 14;

  private static final int LAYOUT_ACTSELFHELP = 15;

  private static final int LAYOUT_ACTSUGGEST = 16;

  private static final int LAYOUT_ACTUNBINDDEVICE = 17;

  private static final int LAYOUT_ACTUPDATEAPK = 18;

  private static final int LAYOUT_FRAGORDER = 19;

  private static final int LAYOUT_FRAGPAYMENT = 20;

  private static final int LAYOUT_ITEMCOMMONQUESTION = 21;

  private static final int LAYOUT_ITEMMENUUES = 22;

  private static final int LAYOUT_ITEMORDER = 23;

  private static final int LAYOUT_ITEMPAYMENT = 24;

  /**
   * Keyed by layout resource id, with values 1 to 24 taken from the constants above. The initial
   * capacity of 24 equals the number of entries put in by the static block. The static block fills
   * the table once, when the class is initialized, before any method can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // For example, R.layout.act_about maps to 1. getDataBinder later switches on that 1 to build
    // an ActAboutBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_about, LAYOUT_ACTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_bind_phone, LAYOUT_ACTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_bind_vip, LAYOUT_ACTBINDVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_cusomer_web, LAYOUT_ACTCUSOMERWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_customer, LAYOUT_ACTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_device, LAYOUT_ACTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_log_off, LAYOUT_ACTLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mine_debug, LAYOUT_ACTMINEDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_my, LAYOUT_ACTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_my_order, LAYOUT_ACTMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pay_webview, LAYOUT_ACTPAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qrcode_pay, LAYOUT_ACTQRCODEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_refund, LAYOUT_ACTREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_self_help, LAYOUT_ACTSELFHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_suggest, LAYOUT_ACTSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_unbind_device, LAYOUT_ACTUNBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_update_apk, LAYOUT_ACTUPDATEAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_order, LAYOUT_FRAGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_payment, LAYOUT_FRAGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_question, LAYOUT_ITEMCOMMONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_ues, LAYOUT_ITEMMENUUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
  }

  /**
   * Single-root case: resolves the id, validates the view's tag for that layout, and returns a new
   * binding wrapping the view. The result is null only when layoutId is not in the lookup table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id absent from the table yields 0, such as a layout that belongs to another
    // module. The method then skips straight to the final return null instead of reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to be one of this module's layouts. At that
      // point a missing tag is an error and throws, rather than being treated as "not handled".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, and any other value throws
      // IllegalArgumentException naming the layout and the tag received. That includes the tag of
      // a different layout in this same table. Adding a layout means adding a constant, a lookup
      // entry, a case here and a LayoutTagMap entry.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTABOUT: {
          // The literal is the receiver of equals, so a tag that is not a String simply compares
          // false and ends in the exception below. Trace: R.layout.act_about gives 1, the tag
          // "layout/act_about_0" matches, and an ActAboutBindingImpl is returned.
          if ("layout/act_about_0".equals(tag)) {
            return new ActAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTBINDPHONE: {
          if ("layout/act_bind_phone_0".equals(tag)) {
            return new ActBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTBINDVIP: {
          if ("layout/act_bind_vip_0".equals(tag)) {
            return new ActBindVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_bind_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCUSOMERWEB: {
          if ("layout/act_cusomer_web_0".equals(tag)) {
            return new ActCusomerWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_cusomer_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCUSTOMER: {
          if ("layout/act_customer_0".equals(tag)) {
            return new ActCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDEVICE: {
          if ("layout/act_device_0".equals(tag)) {
            return new ActDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGOFF: {
          if ("layout/act_log_off_0".equals(tag)) {
            return new ActLogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_log_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGIN: {
          if ("layout/act_login_0".equals(tag)) {
            return new ActLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMINEDEBUG: {
          if ("layout/act_mine_debug_0".equals(tag)) {
            return new ActMineDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_mine_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMY: {
          if ("layout/act_my_0".equals(tag)) {
            return new ActMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMYORDER: {
          if ("layout/act_my_order_0".equals(tag)) {
            return new ActMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPAYWEBVIEW: {
          if ("layout/act_pay_webview_0".equals(tag)) {
            return new ActPayWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_pay_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTQRCODEPAY: {
          if ("layout/act_qrcode_pay_0".equals(tag)) {
            return new ActQrcodePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_qrcode_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTREFUND: {
          if ("layout/act_refund_0".equals(tag)) {
            return new ActRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSELFHELP: {
          if ("layout/act_self_help_0".equals(tag)) {
            return new ActSelfHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_self_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSUGGEST: {
          if ("layout/act_suggest_0".equals(tag)) {
            return new ActSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTUNBINDDEVICE: {
          if ("layout/act_unbind_device_0".equals(tag)) {
            return new ActUnbindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_unbind_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTUPDATEAPK: {
          if ("layout/act_update_apk_0".equals(tag)) {
            return new ActUpdateApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_update_apk is invalid. Received: " + tag);
        }
        // Fragment and list-item layouts go through the same index, tag-check and construct steps
        // as the activity layouts above.
        case  LAYOUT_FRAGORDER: {
          if ("layout/frag_order_0".equals(tag)) {
            return new FragOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPAYMENT: {
          if ("layout/frag_payment_0".equals(tag)) {
            return new FragPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONQUESTION: {
          if ("layout/item_common_question_0".equals(tag)) {
            return new ItemCommonQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUUES: {
          if ("layout/item_menu_ues_0".equals(tag)) {
            return new ItemMenuUesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_ues is invalid. Received: " + tag);
        }
        // Each call builds a new binding object for the given view. Nothing is cached here, so
        // calling it twice on one view creates two instances.
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENT: {
          if ("layout/item_payment_0".equals(tag)) {
            return new ItemPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either returns
    // from a case or throws before this point.
    return null;
  }

  /**
   * Reverse lookup from a view tag to a layout resource id, with 0 as the one result for
   * "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 as an unmapped tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/act_login_0" gives R.layout.act_login, while any string not put by
    // LayoutTagMap gives null. The null check below keeps the unboxing of tmpVal from throwing a
    // NullPointerException.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose bindings span several root views. Only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Unknown ids skip this block as in the single-view method. A known id with an untagged
      // first view still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. So for any of this module's ids with a tagged first view, control
      // falls through to the final return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns the name registered for a binding-variable id. Any id not in BrIdNames gives null,
   * because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, so their layouts can be resolved through
   * them. Each call allocates a new list and new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. The list order is the order the two mappers
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mp.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table read by convertBrIdToString. It has a single entry, id 0, which is the only id
   * that resolves to a non-null name.
   */
  public static class BrIdNames {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(1);
    static {
      brIdToName.put(0, "_all");
    }

    /**
     * The private constructor means the class is used only through its static table.
     */
    private BrIdNames() {}
  }

  /**
   * Holds the table read by getLayoutId, the inverse of the tag checks in getDataBinder.
   */
  public static class LayoutTagMap {
    /**
     * Keyed by tag string, with values that are layout resource ids. Each key must be the exact
     * literal tested in the matching switch case, or a tag found here would resolve to a layout
     * whose binding then rejects it. The capacity of 24 matches the number of entries.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(24);

    static {
      // For example, the tag "layout/act_about_0" maps to R.layout.act_about, whose
      // INTERNAL_LAYOUT_ID_LOOKUP index is 1.
      tagToLayoutId.put("layout/act_about_0", R.layout.act_about);
      tagToLayoutId.put("layout/act_bind_phone_0", R.layout.act_bind_phone);
      tagToLayoutId.put("layout/act_bind_vip_0", R.layout.act_bind_vip);
      tagToLayoutId.put("layout/act_cusomer_web_0", R.layout.act_cusomer_web);
      tagToLayoutId.put("layout/act_customer_0", R.layout.act_customer);
      tagToLayoutId.put("layout/act_device_0", R.layout.act_device);
      tagToLayoutId.put("layout/act_log_off_0", R.layout.act_log_off);
      tagToLayoutId.put("layout/act_login_0", R.layout.act_login);
      tagToLayoutId.put("layout/act_mine_debug_0", R.layout.act_mine_debug);
      tagToLayoutId.put("layout/act_my_0", R.layout.act_my);
      tagToLayoutId.put("layout/act_my_order_0", R.layout.act_my_order);
      tagToLayoutId.put("layout/act_pay_webview_0", R.layout.act_pay_webview);
      tagToLayoutId.put("layout/act_qrcode_pay_0", R.layout.act_qrcode_pay);
      tagToLayoutId.put("layout/act_refund_0", R.layout.act_refund);
      tagToLayoutId.put("layout/act_self_help_0", R.layout.act_self_help);
      tagToLayoutId.put("layout/act_suggest_0", R.layout.act_suggest);
      tagToLayoutId.put("layout/act_unbind_device_0", R.layout.act_unbind_device);
      tagToLayoutId.put("layout/act_update_apk_0", R.layout.act_update_apk);
      tagToLayoutId.put("layout/frag_order_0", R.layout.frag_order);
      tagToLayoutId.put("layout/frag_payment_0", R.layout.frag_payment);
      tagToLayoutId.put("layout/item_common_question_0", R.layout.item_common_question);
      tagToLayoutId.put("layout/item_menu_ues_0", R.layout.item_menu_ues);
      tagToLayoutId.put("layout/item_order_0", R.layout.item_order);
      tagToLayoutId.put("layout/item_payment_0", R.layout.item_payment);
    }

    /**
     * The private constructor keeps LayoutTagMap a static-only holder, like BrIdNames.
     */
    private LayoutTagMap() {}
  }
}
