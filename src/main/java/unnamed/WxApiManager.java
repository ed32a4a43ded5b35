/*
 * Shares one manager for the SDK client. getApi lazily creates and registers the API, and
 * handleResponse turns an SDK result code into a single call on the static callback, which callers
 * set before each request.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiManager {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public IWXAPI                        api;
    public static PayCallback           callback;

    public static WxApiManager instance;

    /**
     * Double-checked creation, so concurrent first calls build only one instance.
     */
    public static WxApiManager getInstance() {
        if (instance == null) {
            synchronized (WxApiManager.class) {
                if (instance == null) {
                    instance = new WxApiManager();
                }
            }
        }
        return instance;
    }

    public void handleResponse(int errorCode, String message) {
        // A response with no registered callback is dropped.
        if (callback == null) {
            return;
        }
        switch (errorCode) {
            case BaseResp.ErrCode.ERR_OK:
                callback.onSuccess();
                break;
            // ERR_COMM and every unrecognised code both go to onError with the original code and
            // message.
            case BaseResp.ErrCode.ERR_COMM:
                callback.onError(errorCode, message);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.cancel();
                break;
            default:
                callback.onError(errorCode, message);
                break;
        }
        // The callback is cleared after one delivery, so each request needs a new callback and a
        // repeated response reaches nobody.
        callback = null;
    }

    public IWXAPI getApi() {
        if (api == null) {
            // Needs AppUtil.init first; registration happens once, when the client is created.
            api = WXAPIFactory.createWXAPI(AppUtil.getApp(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

}
