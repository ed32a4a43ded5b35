// Stand-in for the Alibaba NUI speech SDK's CommonUtils (com.alibaba.idst.nui, not served): the SDK's workspace
// folder and the copy of the SDK's asset files ("asr_my" in assets) into it.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CommonUtils {
    private static final String WORKSPACE = "asr_my";

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), WORKSPACE).getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        dir.mkdirs();
        try {
            String[] names = context.getAssets().list(WORKSPACE);
            for (String name : names == null ? new String[0] : names) {
                try (InputStream in = context.getAssets().open(WORKSPACE + "/" + name);
                     OutputStream out = new FileOutputStream(new File(dir, name))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
