package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The image type of a file read from its first bytes: "jpg", "png", "gif", "tiff", "bmp", "webp",
 * "ico", or "" when unknown or unreadable.
 */
public class ImageTypeUtils {
    public static String getImageType(File file) {
        byte[] b = new byte[12];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(b) < 12) {
                return "";
            }
        } catch (IOException e) {
            return "";
        }
        if ((b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "jpg";
        if ((b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if ((b[0] == 'I' && b[1] == 'I' && b[2] == 42) || (b[0] == 'M' && b[1] == 'M' && b[3] == 42)) return "tiff";
        if (b[0] == 'B' && b[1] == 'M') return "bmp";
        if (b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "webp";
        if (b[0] == 0 && b[1] == 0 && b[2] == 1 && b[3] == 0) return "ico";
        return "";
    }
}
