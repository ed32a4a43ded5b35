/*
 * One shared instance fronts WeChat sign-in: getApi passes straight through to WxApiManager's API,
 * and handleAuthResponse is given the SDK's answers.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * WeChat sign-in: an accepted auth answer logs the user in with its code (UserSession).
 */
public class WxAuthManager {
    private static final WxAuthManager INSTANCE = new WxAuthManager();

    public static WxAuthManager getInstance() {
        return INSTANCE;
    }

    public IWXAPI getApi() {
        return WxApiManager.getInstance().getApi();
    }

    public void handleAuthResponse(BaseResp resp) {
        // Non-OK answers and answers of other request kinds are ignored; no callbacks are passed,
        // so the login result is not reported here.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            UserSession.getInstance().loginByWechat(((SendAuth.Resp) resp).code, null, null);
        }
    }
}
