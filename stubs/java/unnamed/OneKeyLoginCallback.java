// Stand-in for the carrier one-key login SDK's callback (its package was lost; the app names it unnamed).
package unnamed;

public interface OneKeyLoginCallback {
    void onError(int code, String msg);

    void onToken(String token);

    void cancel();
}
