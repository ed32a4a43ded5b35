package com.mb.net.net.response;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.d;

import unnamed.HttpUrl;
import unnamed.Interceptor;
import unnamed.Request;
import unnamed.Response;

/**
 * The original request's method, headers and body carry over through newBuilder(); only the URL is
 * replaced before the request proceeds.
 */
public class DomainSwitchInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) {
        Request request = chain.request();
        HttpUrl oldUrl = request.url();
        d.k("DomainSwitchInterceptor.buildRequest: " + oldUrl.u());
        Request.Builder builder = request.newBuilder();
        HttpUrl baseUrl = HttpUrl.m("https://api.example");

        // Rebuilds the request URL over https with parts taken from the fixed base address.
        HttpUrl newUrl = oldUrl.newBuilder()
                .r("https")
                .g(baseUrl.i())
                .m(baseUrl.o())
                .p(0)
                .build();
        d.k("DomainSwitchInterceptor.buildRequest: " + baseUrl.u());
        return chain.proceed(builder.url(newUrl).build());
    }
}
