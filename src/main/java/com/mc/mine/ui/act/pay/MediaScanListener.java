/*
 * Receives media scanner callbacks for the older-API save in QRCodePayActivity; once the written
 * PNG is scanned, it logs the path and content URI and shows the saved-to-album toast.
 */
package com.mc.mine.ui.act.pay;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;

import unnamed.ErrorLogger;

public class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    final QRCodePayActivity activity;
    public MediaScanListener(QRCodePayActivity activity){
        this.activity = activity;
    }
    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        LogUtils.dTag("LOGTAG:::","QRCodePayActivity.onScanCompleted: "+path);
        LogUtils.dTag("LOGTAG:::","QRCodePayActivity.onScanCompleted: "+uri);
        ErrorLogger.show("已保存到相册");
    }
}
