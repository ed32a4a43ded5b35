package unnamed;

import java.io.File;

public final class SystemConfigHelper {


    public static String readSystemConfig(String key) {
        String ret = "";
        try {
            // Reader errors are swallowed. A failure is handled the same as a blank value.
            ret = ConfigReader.readValue(key);
        } catch (Throwable e) {
        }
        if (StringUtil.isBlank(ret)) {
            // Fallback is the file ".SystemConfig/<key>".
            ret = SdCardPaths.readFile(".SystemConfig" + File.separator + key);
        }
        return ret;
    }
}
