/*
 * Fills ARouter's route map for the "mine" group, mapping sixteen paths to activity classes. In
 * each entry the key equals the path inside its RouteMeta, and the group argument equals the
 * path's first segment. The root table points "mine" at this class, so the whole map is loaded at
 * once when the first of these paths is navigated.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.mine.ui.act.AboutActivity;
import com.mc.mine.ui.act.bind.phone.BindPhoneActivity;
import com.mc.mine.ui.act.bind.vip.BindVipActivity;
import com.mc.mine.ui.act.customer.CustomerActivity;
import com.mc.mine.ui.act.DeviceActivity;
import com.mc.mine.ui.act.LogOffActivity;
import com.mc.mine.ui.act.login.LoginActivity;
import com.mc.mine.ui.act.my.MyActivity;
import com.mc.mine.ui.act.order.MyOrderActivity;
import com.mc.mine.ui.act.pay.PayWebViewActivity;
import com.mc.mine.ui.act.pay.QRCodePayActivity;
import com.mc.mine.ui.act.RefundActivity;
import com.mc.mine.ui.act.SelfHelpActivity;
import com.mc.mine.ui.act.suggest.SuggestActivity;
import com.mc.mine.ui.act.unbinddev.UnbindDeviceActivity;
import com.mc.mine.ui.act.UpdateApkActivity;

import java.util.Map;

/* Route table as ARouter's annotation processor writes it for the @Route classes of this group. */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * ARouter calls this with its shared route map. put replaces an existing entry for the same key,
   * so a path registered twice keeps the last class.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments follow RouteMeta.build's order: type, destination class, path, group,
    // parameter types (null here), priority -1 and extra -2147483648, which is Integer.MIN_VALUE.
    atlas.put("/mine/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/mine/AboutActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/mine/BindPhoneActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/BindVipActivity", RouteMeta.build(RouteType.ACTIVITY, BindVipActivity.class, "/mine/BindVipActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/CustomerActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerActivity.class, "/mine/CustomerActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/DeviceActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceActivity.class, "/mine/DeviceActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/LogOffActivity", RouteMeta.build(RouteType.ACTIVITY, LogOffActivity.class, "/mine/LogOffActivity", "mine", null, -1, -2147483648));
    // Map lookup goes through String.equals, so a path must match these strings exactly, including
    // case.
    atlas.put("/mine/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/mine/LoginActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/MyActivity", RouteMeta.build(RouteType.ACTIVITY, MyActivity.class, "/mine/MyActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/MyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/mine/MyOrderActivity", "mine", null, -1, -2147483648));
    // Lookup uses only the path string, so renaming a destination class changes nothing for
    // callers as long as its path stays the same.
    atlas.put("/mine/PayWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, PayWebViewActivity.class, "/mine/PayWebViewActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/QRCodePayActivity", RouteMeta.build(RouteType.ACTIVITY, QRCodePayActivity.class, "/mine/QRCodePayActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/RefundActivity", RouteMeta.build(RouteType.ACTIVITY, RefundActivity.class, "/mine/RefundActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/SelfHelpActivity", RouteMeta.build(RouteType.ACTIVITY, SelfHelpActivity.class, "/mine/SelfHelpActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/SuggestActivity", RouteMeta.build(RouteType.ACTIVITY, SuggestActivity.class, "/mine/SuggestActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/UnbindDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, UnbindDeviceActivity.class, "/mine/UnbindDeviceActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/UpdateApkActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateApkActivity.class, "/mine/UpdateApkActivity", "mine", null, -1, -2147483648));
  }
}
