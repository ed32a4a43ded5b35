/*
 * Maps a service interface's full class name to the RouteMeta of the class that serves it, so a
 * lookup by interface type finds JsonServiceImpl, the same class routed at "/common/json".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mp.common.utils.JsonServiceImpl;

import java.util.Map;

/* Provider table as ARouter's annotation processor writes it: the services the app provides. */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/common/json", "common", null, -1, -2147483648));
  }
}
