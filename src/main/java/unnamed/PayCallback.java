package unnamed;

/**
 * Outcome of a WeChat payment (WxApiManager.handleResponse).
 */
public interface PayCallback {
    void onSuccess();

    void onError(int code, String msg);

    void cancel();
}
