// Stand-in for libpag's PAGFile (org.libpag; the served library renders natively only): a PAG animation file from
// the assets. It does not decode the file, so its animation has no frames and no length.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private PAGFile() {
    }

    /** The file at path in the assets, or null when there is none (as libpag returns). */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream ignored = manager.open(path)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}
