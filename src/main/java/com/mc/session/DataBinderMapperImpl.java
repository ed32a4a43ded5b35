/*
 * Maps this module's layout resources to their binding classes for the data binding library.
 * getDataBinder turns a layout resource id into a small internal code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected string and
 * builds the matching binding. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup. Layouts missing from the tables give null or 0, and collectDependencies
 * supplies the mappers of other modules. The two tables and the switch list the same seventeen
 * layouts and must be changed together.
 */
package com.mc.session;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.session.databinding.ActChatBindingImpl;
import com.mc.session.databinding.ActDebugBindingImpl;
import com.mc.session.databinding.ActHomeChatBindingImpl;
import com.mc.session.databinding.ActSearchBindingImpl;
import com.mc.session.databinding.ChatNoticeItemBindingImpl;
import com.mc.session.databinding.DialogLargeImageBindingImpl;
import com.mc.session.databinding.ItemHomeChatMsgBindingImpl;
import com.mc.session.databinding.RowReceivedMessageBindingImpl;
import com.mc.session.databinding.RowReceivedPictureBindingImpl;
import com.mc.session.databinding.RowReceivedVideoBindingImpl;
import com.mc.session.databinding.RowReceivedVoiceBindingImpl;
import com.mc.session.databinding.RowSendMessageBindingImpl;
import com.mc.session.databinding.RowSendPictureBindingImpl;
import com.mc.session.databinding.RowSendVideoBindingImpl;
import com.mc.session.databinding.RowSendVoiceBindingImpl;
import com.mc.session.databinding.RvItemSessionBindingImpl;
import com.mc.session.databinding.RvItemSessionTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes run from 1 to 17, and 0 is left unused because SparseIntArray.get returns 0 for
   * a key it does not hold; getDataBinder relies on that to spot unknown layouts.
   */
  private static final int LAYOUT_ACTCHAT = 1;

  private static final int LAYOUT_ACTDEBUG = 2;

  private static final int LAYOUT_ACTHOMECHAT = 3;

  private static final int LAYOUT_ACTSEARCH = 4;

  private static final int LAYOUT_CHATNOTICEITEM = 5;

  private static final int LAYOUT_DIALOGLARGEIMAGE = 6;

  private static final int LAYOUT_ITEMHOMECHATMSG = 7;

  private static final int LAYOUT_ROWRECEIVEDMESSAGE = 8;

  private static final int LAYOUT_ROWRECEIVEDPICTURE = 9;

  private static final int LAYOUT_ROWRECEIVEDVIDEO = 10;

  private static final int LAYOUT_ROWRECEIVEDVOICE = 11;

  private static final int LAYOUT_ROWSENDMESSAGE = 12;

  private static final int LAYOUT_ROWSENDPICTURE = 13;

  private static final int LAYOUT_ROWSENDVIDEO = 14;

  private static final int LAYOUT_ROWSENDVOICE = 15;

  private static final int LAYOUT_RVITEMSESSION = 16;

  private static final int LAYOUT_RVITEMSESSIONTIME = 17;

  /**
   * Keys are R.layout ids and values are the internal codes above; the initial capacity matches
   * the seventeen entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // A layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, otherwise one direction of the lookup misses it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_chat, LAYOUT_ACTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_debug, LAYOUT_ACTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_home_chat, LAYOUT_ACTHOMECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_search, LAYOUT_ACTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_notice_item, LAYOUT_CHATNOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_large_image, LAYOUT_DIALOGLARGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_chat_msg, LAYOUT_ITEMHOMECHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_message, LAYOUT_ROWRECEIVEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_picture, LAYOUT_ROWRECEIVEDPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_video, LAYOUT_ROWRECEIVEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_voice, LAYOUT_ROWRECEIVEDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_send_message, LAYOUT_ROWSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_send_picture, LAYOUT_ROWSENDPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_send_video, LAYOUT_ROWSENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_send_voice, LAYOUT_ROWSENDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_session, LAYOUT_RVITEMSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_session_time, LAYOUT_RVITEMSESSIONTIME);
  }

  /**
   * Builds the binding for a single root view. The layout id must be one of this module's, and the
   * view's tag must be "layout/" plus that layout's name plus "_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is absent, so get returns 0, the whole block is skipped and the
    // method returns null, which leaves that layout to the mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked, so this fails with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // E.g. R.layout.act_chat maps to code 1: a tag of "layout/act_chat_0" builds an
      // ActChatBindingImpl, while any other tag throws IllegalArgumentException quoting the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTCHAT: {
          if ("layout/act_chat_0".equals(tag)) {
            return new ActChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDEBUG: {
          if ("layout/act_debug_0".equals(tag)) {
            return new ActDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHOMECHAT: {
          if ("layout/act_home_chat_0".equals(tag)) {
            return new ActHomeChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_home_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSEARCH: {
          if ("layout/act_search_0".equals(tag)) {
            return new ActSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_search is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATNOTICEITEM: {
          if ("layout/chat_notice_item_0".equals(tag)) {
            return new ChatNoticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_notice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLARGEIMAGE: {
          if ("layout/dialog_large_image_0".equals(tag)) {
            return new DialogLargeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_large_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECHATMSG: {
          if ("layout/item_home_chat_msg_0".equals(tag)) {
            return new ItemHomeChatMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_chat_msg is invalid. Received: " + tag);
        }
        // The received rows (message, picture, video, voice) take codes 8 to 11 and the sent rows
        // take 12 to 15, each checked the same way.
        case  LAYOUT_ROWRECEIVEDMESSAGE: {
          if ("layout/row_received_message_0".equals(tag)) {
            return new RowReceivedMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDPICTURE: {
          if ("layout/row_received_picture_0".equals(tag)) {
            return new RowReceivedPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDVIDEO: {
          if ("layout/row_received_video_0".equals(tag)) {
            return new RowReceivedVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDVOICE: {
          if ("layout/row_received_voice_0".equals(tag)) {
            return new RowReceivedVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENDMESSAGE: {
          if ("layout/row_send_message_0".equals(tag)) {
            return new RowSendMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_send_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENDPICTURE: {
          if ("layout/row_send_picture_0".equals(tag)) {
            return new RowSendPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_send_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENDVIDEO: {
          if ("layout/row_send_video_0".equals(tag)) {
            return new RowSendVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_send_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENDVOICE: {
          if ("layout/row_send_voice_0".equals(tag)) {
            return new RowSendVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_send_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMSESSION: {
          if ("layout/rv_item_session_0".equals(tag)) {
            return new RvItemSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_session is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMSESSIONTIME: {
          if ("layout/rv_item_session_time_0".equals(tag)) {
            return new RvItemSessionTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_session_time is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every case above either returns or
    // throws.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id; a null tag and an unknown tag both
   * give 0. E.g. "layout/act_search_0" gives R.layout.act_search.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for bindings built from several root views. For a known layout it only checks that the
   * first view has a tag, and every path returns null, so none of this module's layouts is bound
   * from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is only read when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup; id 0 gives "_all", and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, so the data binding library can resolve
   * their layouts and ids when this mapper returns null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mp.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variables, holding the single entry for id 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor keeps this holder from being instantiated; only its static table is
     * used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-to-resource table read by getLayoutId. Its keys are the same strings getDataBinder
   * compares tags against, so a renamed layout must change in both places.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/act_chat_0", R.layout.act_chat);
      sKeys.put("layout/act_debug_0", R.layout.act_debug);
      sKeys.put("layout/act_home_chat_0", R.layout.act_home_chat);
      sKeys.put("layout/act_search_0", R.layout.act_search);
      sKeys.put("layout/chat_notice_item_0", R.layout.chat_notice_item);
      sKeys.put("layout/dialog_large_image_0", R.layout.dialog_large_image);
      sKeys.put("layout/item_home_chat_msg_0", R.layout.item_home_chat_msg);
      sKeys.put("layout/row_received_message_0", R.layout.row_received_message);
      sKeys.put("layout/row_received_picture_0", R.layout.row_received_picture);
      sKeys.put("layout/row_received_video_0", R.layout.row_received_video);
      sKeys.put("layout/row_received_voice_0", R.layout.row_received_voice);
      sKeys.put("layout/row_send_message_0", R.layout.row_send_message);
      sKeys.put("layout/row_send_picture_0", R.layout.row_send_picture);
      sKeys.put("layout/row_send_video_0", R.layout.row_send_video);
      sKeys.put("layout/row_send_voice_0", R.layout.row_send_voice);
      sKeys.put("layout/rv_item_session_0", R.layout.rv_item_session);
      sKeys.put("layout/rv_item_session_time_0", R.layout.rv_item_session_time);
    }

    /**
     * The private constructor keeps this holder from being instantiated; only its static map is
     * used.
     */
    private InnerLayoutIdLookup() {}
  }
}
