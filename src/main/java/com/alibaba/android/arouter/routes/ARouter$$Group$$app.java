/*
 * Fills ARouter's route map for the "app" group, with three paths each opening an activity. The
 * root table maps "app" to this class, so ARouter calls loadInto the first time a path in this
 * group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalnorex.chatbot.ui.adx.AdxSplashActivity;
import com.zalnorex.chatbot.ui.launcher.LauncherActivity;
import com.zalnorex.chatbot.ui.mediaGpt.MediaGptActivity;

import java.util.Map;

/* Route table as ARouter's annotation processor writes it for the @Route classes of this group. */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key repeats the path stored in its RouteMeta. null means no parameter types are listed,
    // and -1 and -2147483648 (Integer.MIN_VALUE) fill the priority and extra fields.
    atlas.put("/app/AdxSplashActivity", RouteMeta.build(RouteType.ACTIVITY, AdxSplashActivity.class, "/app/AdxSplashActivity", "app", null, -1, -2147483648));
    atlas.put("/app/LauncherActivity", RouteMeta.build(RouteType.ACTIVITY, LauncherActivity.class, "/app/LauncherActivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaGptActivity", RouteMeta.build(RouteType.ACTIVITY, MediaGptActivity.class, "/app/MediaGptActivity", "app", null, -1, -2147483648));
  }
}
