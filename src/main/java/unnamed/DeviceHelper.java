package unnamed;

/**
 * The id the speech service knows this device by: the app's stored Android id.
 */
public class DeviceHelper {
    public static String getDeviceId() {
        return AppUtil.getUserAndroidId();
    }
}
