/*
 * Turns an inflated root view into the typed binding for one of this module's layouts.
 * getDataBinder converts the resource layout id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected layout tag
 * before building the matching *BindingImpl. getLayoutId goes the other way, from tag back to
 * resource id, through LayoutTagMap. The two maps and the switch must list the same five layouts;
 * a layout missing from the lookup or the switch makes getDataBinder return null for it.
 */
package com.mp.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mp.common.databinding.ActWebviewBindingImpl;
import com.mp.common.databinding.DialogUpdataBindingImpl;
import com.mp.common.databinding.ItemBuyVip35BindingImpl;
import com.mp.common.databinding.ItemBuyVip40BindingImpl;
import com.mp.common.databinding.ItemBuyVipVoiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The common module's mapper, as the data-binding compiler writes it: binds the views of its five
 * data-binding layouts, found by layout id and checked by the root's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * an unknown layout.
   */
  private static final int LAYOUT_ACTWEBVIEW = 1;

  private static final int LAYOUT_DIALOGUPDATA = 2;

  private static final int LAYOUT_ITEMBUYVIP35 = 3;

  private static final int LAYOUT_ITEMBUYVIP40 = 4;

  private static final int LAYOUT_ITEMBUYVIPVOICE = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_webview, LAYOUT_ACTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_updata, LAYOUT_DIALOGUPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_vip_3_5, LAYOUT_ITEMBUYVIP35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_vip_4_0, LAYOUT_ITEMBUYVIP40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_vip_voice, LAYOUT_ITEMBUYVIPVOICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_updata gives 2, which selects the dialog case; a layout id not
    // registered here gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag identifies the inflated layout; without one no case can be verified, so this
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTWEBVIEW: {
          // Only this exact tag string is accepted; a root carrying any other tag under this
          // layout id is rejected with IllegalArgumentException rather than bound to the wrong
          // views.
          if ("layout/act_webview_0".equals(tag)) {
            return new ActWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATA: {
          if ("layout/dialog_updata_0".equals(tag)) {
            return new DialogUpdataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_updata is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIP35: {
          if ("layout/item_buy_vip_3_5_0".equals(tag)) {
            return new ItemBuyVip35BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip_3_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIP40: {
          if ("layout/item_buy_vip_4_0_0".equals(tag)) {
            return new ItemBuyVip40BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip_4_0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIPVOICE: {
          if ("layout/item_buy_vip_voice_0".equals(tag)) {
            return new ItemBuyVipVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip_voice is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id, so this mapper never builds a binding from several root
    // views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag not in LayoutTagMap, yields 0, the same "not found" value the lookup
    // above uses.
    if (tag == null) {
      return 0;
    }
    // LayoutTagMap is a nested holder class, so its map is built only the first time a tag is
    // looked up.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; any other id returns null from SparseArray.get.
    return BrIdNames.brIdToName.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is listed as a dependency so that lookups for its layouts and ids
    // are resolved alongside this module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdNames {
    static final SparseArray<String> brIdToName = new SparseArray<String>(1);

    static {
      brIdToName.put(0, "_all");
    }
  }

  private static class LayoutTagMap {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(5);

    static {
      tagToLayoutId.put("layout/act_webview_0", R.layout.act_webview);
      tagToLayoutId.put("layout/dialog_updata_0", R.layout.dialog_updata);
      tagToLayoutId.put("layout/item_buy_vip_3_5_0", R.layout.item_buy_vip_3_5);
      tagToLayoutId.put("layout/item_buy_vip_4_0_0", R.layout.item_buy_vip_4_0);
      tagToLayoutId.put("layout/item_buy_vip_voice_0", R.layout.item_buy_vip_voice);
    }
  }
}
