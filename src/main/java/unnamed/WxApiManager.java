package unnamed;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WxApiManager {
    public IWXAPI                        api;
    /**
     * Static, so one pending callback is shared by all instances.
     */
    public static AuthCallback           callback;

    public static WxApiManager instance;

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

    /**
     * The callback fires at most once: it is cleared after any result. 0 means success, -2 means
     * cancel, and -1 or any other code means error. With no callback set, the response is dropped.
     */
    public void handleResponse(int errorCode, String message) {
        if (callback == null) {
            return;
        }
        switch (errorCode) {
            case 0:
                callback.onSuccess();
                break;
            case -1:
                callback.onError(errorCode, message);
                break;
            case -2:
                callback.cancel();
                break;
            default:
                callback.onError(errorCode, message);
                break;
        }
        callback = null;
    }

    public IWXAPI getApi() {
        return api;
    }

}
