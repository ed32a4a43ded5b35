// Host setting for runs on this machine (not part of the app): when the system property
// chatbot.server is set (e.g. http://127.0.0.1:PORT, the server stand-in in stubs/server), every
// request to a host ending in ".example" (domain lookup, API, ad server) goes to that server,
// keeping path and query. Unset, requests go where the app sends them.
package com.mb.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ServerSetting implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty("chatbot.server");
        HttpUrl target = server == null ? null : HttpUrl.parse(server);
        if (target != null && request.url().host().endsWith(".example")) {
            HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
