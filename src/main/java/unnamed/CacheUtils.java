/*
 * Reports the combined size of both cache directories as readable text, and empties them. clear
 * removes their contents but keeps the directories, including any update.apk left by
 * ApkDownloader.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * The app's cache: the internal and the external cache directory.
 */
public class CacheUtils {
    public static String getSize(Context context) {
        return ConvertUtils.byte2FitMemorySize(FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir()));
    }

    public static void clear(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}
