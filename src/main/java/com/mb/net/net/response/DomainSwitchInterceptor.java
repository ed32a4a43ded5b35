/*
 * Sends every request to the host and port of a fixed https base address. It keeps the method,
 * headers, body and query, and the path minus its first segment.
 */
package com.mb.net.net.response;

import androidx.annotation.NonNull;

import java.io.IOException;

import com.blankj.utilcode.util.LogUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DomainSwitchInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldUrl = request.url();
        LogUtils.d("DomainSwitchInterceptor.buildRequest: " + oldUrl);
        Request.Builder builder = request.newBuilder();
        HttpUrl baseUrl = HttpUrl.get("https://api.example");

        // Rebuilds the request URL over https with parts taken from the fixed base address.
        HttpUrl newUrl = oldUrl.newBuilder()
                .scheme("https")
                .host(baseUrl.host())
                .port(baseUrl.port())
                .removePathSegment(0)
                .build();
        LogUtils.d("DomainSwitchInterceptor.buildRequest: " + baseUrl);
        return chain.proceed(builder.url(newUrl).build());
    }
}
