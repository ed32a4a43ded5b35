package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device identifiers sent with requests: Android ID, Wi-Fi MAC and OAID. No OAID provider is
 * bundled, so the OAID is empty and its fetch fails; callers then send the Android ID.
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public static DeviceInfo builder() {
        return INSTANCE;
    }

    public DeviceInfo setDebugMode(boolean debugMode) {
        return this;
    }

    public DeviceInfo setLogEnabled(boolean logEnabled) {
        return this;
    }

    public void init() {
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(AppUtil.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOaid() {
        return "";
    }

    public static void fetchOaid(Context context, OaidCallback callback) {
        callback.onFailure(new UnsupportedOperationException("no OAID provider on this device"));
    }

    /**
     * The hardware address of the Wi-Fi interface, "" when there is none.
     */
    public String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if ("wlan0".equals(nif.getName()) && mac != null) {
                    StringBuilder text = new StringBuilder();
                    for (byte b : mac) {
                        text.append(text.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return text.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
