// Stand-in for the carrier one-key login SDK (its package was lost; the app names it unnamed). Sign-in services
// are not rebuilt and no carrier is reachable here, so it hands out no token: every login reports that one-key
// login is unavailable.
package unnamed;

public class OneKeyLoginManager {
    /** Code reported when no carrier sign-in is available on this device. */
    public static final int CODE_UNAVAILABLE = -1;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void login(OneKeyLoginCallback callback) {
        callback.onError(CODE_UNAVAILABLE, "本机号码一键登录不可用");
    }
}
