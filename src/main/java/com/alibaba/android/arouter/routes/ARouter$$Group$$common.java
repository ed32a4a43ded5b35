/*
 * Fills the "common" group's route map with one activity route and one provider route. The
 * provider class is also listed in the provider table, under the serialization service name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mp.common.ui.WebViewActivity;
import com.mp.common.utils.JsonServiceImpl;

import java.util.Map;

/* Route table as ARouter's annotation processor writes it for the @Route classes of this group. */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/common/WebViewActivity", "common", null, -1, -2147483648));
    // PROVIDER marks this path as a service object, not a screen to start.
    atlas.put("/common/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/common/json", "common", null, -1, -2147483648));
  }
}
