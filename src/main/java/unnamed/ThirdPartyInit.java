package unnamed;

import android.app.Application;

/**
 * Start-time hook for third-party SDKs. None needs setup before consent: Bugly starts in
 * BaseApplication, the consent-bound SDKs (Umeng, JPush) in BaseInit, and the WeChat API is
 * created on first use by WxApiManager.
 */
public class ThirdPartyInit {
    public static void init(Application app) {
    }
}
