package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

/**
 * Opens screens by their ARouter path: any screen, the login screen and the H5 payment page.
 */
public class LoginHelper {
    public static void navigateTo(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void showLoginPage() {
        navigateTo("/mine/LoginActivity");
    }

    /**
     * The device is locked to another account: the user unbinds it on the unbind-device screen.
     */
    public static void handleDeviceLocked() {
        navigateTo("/mine/UnbindDeviceActivity");
    }

    /**
     * Voice screen: 0 voice chat, 1 reads the text in path aloud, 2 plays the audio at the url in
     * path, 3 the start of the no-AI mode.
     */
    public static void startVoice(int voiceType, String path) {
        ARouter.getInstance().build("/app/MediaGptActivity")
                .withInt("voiceType", voiceType)
                .withString("path", path)
                .navigation();
    }

    /**
     * Opens the H5 payment page of a created order; the headers go with the page's first load. The
     * page answers request 100001 with result 100002 and the outcome in "msg".
     */
    public static void startPayment(Activity activity, Map<String, String> extraHeaders, String url, String orderNo,
                                    int gptType, double version, int appPay, int payType, int vipLevel) {
        ARouter.getInstance().build("/mine/PayWebViewActivity")
                .withString("url", url)
                .withString("order_id", orderNo)
                .withInt("gpt_type", gptType)
                .withDouble("version", version)
                .withInt("appPay", appPay)
                .withInt("payType", payType)
                .withInt("vipLevel", vipLevel)
                .withObject("extraHeaders", extraHeaders)
                .navigation(activity, 100001);
    }
}
