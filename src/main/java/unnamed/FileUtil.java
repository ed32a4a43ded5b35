package unnamed;

import java.io.File;

/**
 * Folders of the app's own files on external storage (shared through the app's FileProvider).
 */
public class FileUtil {
    /**
     * The folder for files of the given type (e.g. Environment.DIRECTORY_PICTURES), created if
     * missing.
     */
    public static File getPublicDir(String type) {
        File dir = AppUtil.getApp().getExternalFilesDir(type);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
