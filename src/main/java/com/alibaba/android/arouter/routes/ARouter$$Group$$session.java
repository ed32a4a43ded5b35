/*
 * Fills the "session" group's route map with three activity paths. Each key repeats the path
 * stored in its RouteMeta, and the group string matches the root table entry that points to this
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.session.ui.act.chat.ChatActivity;
import com.mc.session.ui.act.homechat.HomeChatActivity;
import com.mc.session.ui.act.search.SearchActivity;

import java.util.Map;

/* Route table as ARouter's annotation processor writes it for the @Route classes of this group. */
public class ARouter$$Group$$session implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Like every entry here, this one has null parameter types, priority -1 and extra
    // Integer.MIN_VALUE (-2147483648).
    atlas.put("/session/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/session/ChatActivity", "session", null, -1, -2147483648));
    atlas.put("/session/HomeChatActivity", RouteMeta.build(RouteType.ACTIVITY, HomeChatActivity.class, "/session/HomeChatActivity", "session", null, -1, -2147483648));
    atlas.put("/session/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/session/SearchActivity", "session", null, -1, -2147483648));
  }
}
