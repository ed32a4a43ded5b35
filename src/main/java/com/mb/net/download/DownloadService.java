package com.mb.net.download;

import unnamed.GET;
import unnamed.ResponseBody;
import unnamed.RetrofitCall;
import unnamed.Streaming;
import unnamed.Url;

public interface DownloadService {
    @Streaming
    @GET
    RetrofitCall<ResponseBody> downloadFile(@Url String url);
}
