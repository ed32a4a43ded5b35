/*
 * Maps five of this module's layout resources to their binding classes for the AndroidX data
 * binding library. getDataBinder turns a layout id into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag string
 * expected for that layout and builds the matching binding. getLayoutId runs the other way, from
 * tag string to layout id, via InnerLayoutIdLookup, so each tag string appears in both places and
 * must be changed in both together.
 */
package com.zalnorex.chatbot;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnorex.chatbot.databinding.ActAdxSplashBindingImpl;
import com.zalnorex.chatbot.databinding.ActLauncherBindingImpl;
import com.zalnorex.chatbot.databinding.ActMediagptBindingImpl;
import com.zalnorex.chatbot.databinding.RvItemVoiceSessionBindingImpl;
import com.zalnorex.chatbot.databinding.RvItemVoiceSessionTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zalnorex.chatbot.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal constants start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTADXSPLASH = 1;

  private static final int LAYOUT_ACTLAUNCHER = 2;

  private static final int LAYOUT_ACTMEDIAGPT = 3;

  private static final int LAYOUT_RVITEMVOICESESSION = 4;

  private static final int LAYOUT_RVITEMVOICESESSIONTIME = 5;

  /**
   * Filled once by the static block below, with R.layout ids as keys and the constants above as
   * values; it is public and mutable, so a put elsewhere changes which layouts this mapper claims.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_adx_splash, LAYOUT_ACTADXSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_launcher, LAYOUT_ACTLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mediagpt, LAYOUT_ACTMEDIAGPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_voice_session, LAYOUT_RVITEMVOICESESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_voice_session_time, LAYOUT_RVITEMVOICESESSIONTIME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call, holding the data binding base adapters mapper and the
    // mappers of three other packages, to be used alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mc.mine.DataBinderMapperImpl());
    result.add(new com.mc.session.DataBinderMapperImpl());
    result.add(new com.mp.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.act_launcher maps to 2 and reaches the second case. A layout id from
    // another module maps to 0, skips the tag check and the switch, and ends in a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root view with no tag is an error rather than a miss, so the method
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTADXSPLASH: {
          // The tag must match exactly, including the _0 suffix. Any other tag for this layout
          // throws IllegalArgumentException naming the tag it received.
          if ("layout/act_adx_splash_0".equals(tag)) {
            return new ActAdxSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_adx_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLAUNCHER: {
          if ("layout/act_launcher_0".equals(tag)) {
            return new ActLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMEDIAGPT: {
          if ("layout/act_mediagpt_0".equals(tag)) {
            return new ActMediagptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_mediagpt is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMVOICESESSION: {
          if ("layout/rv_item_voice_session_0".equals(tag)) {
            return new RvItemVoiceSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_voice_session is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMVOICESESSIONTIME: {
          if ("layout/rv_item_voice_session_time_0".equals(tag)) {
            return new RvItemVoiceSessionTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_voice_session_time is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored layout id; a tag missing from the table, such as a misspelled one, gives
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For the five known layouts this only checks that the first view carries a tag and throws if
    // it does not; every path through this overload ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, because 0 is the only entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string; its five keys are the same
     * strings that getDataBinder compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/act_adx_splash_0", R.layout.act_adx_splash);
      sKeys.put("layout/act_launcher_0", R.layout.act_launcher);
      sKeys.put("layout/act_mediagpt_0", R.layout.act_mediagpt);
      sKeys.put("layout/rv_item_voice_session_0", R.layout.rv_item_voice_session);
      sKeys.put("layout/rv_item_voice_session_time_0", R.layout.rv_item_voice_session_time);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
