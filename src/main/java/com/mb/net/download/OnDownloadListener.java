/*
 * Download callbacks: onStart, onEnd and onProgress default to doing nothing, while the other
 * three must be implemented.
 */
package com.mb.net.download;

import java.io.File;

public interface OnDownloadListener {
    default void onStart(File file) {}
    default void onEnd(File file) {}

    default void onProgress(File file, long total, long progress) {}
    void onPercentChange(File file, int percent);
    void onSuccess(File file);
    void onError(File file, Throwable e);
}
