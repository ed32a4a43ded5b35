/*
 * Exposes a download service created from the Retrofit instance held by RequestModel's shared
 * instance.
 */
package com.mb.net.download;

import com.mb.net.net.di.RequestModel;

public class DownloadManager {

    public final DownloadService service = RequestModel.getInstance().getRetrofit().create(DownloadService.class);
}
