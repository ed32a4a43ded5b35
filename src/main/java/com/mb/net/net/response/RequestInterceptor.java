/*
 * Application interceptor that stamps every request with the headers currently held in HttpConfig
 * and forwards it. A changed bearer token from the response is saved back into HttpConfig, so the
 * next request carries it. Around the call it logs the URL, the body of POST requests, up to 1 MiB
 * of the response body and the elapsed time. Logging never consumes the response, so the body
 * stays readable for Retrofit's converter.
 */
package com.mb.net.net.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mb.net.HttpConfig;
import com.mb.net.utils.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import okio.Buffer;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    /**
     * Null and empty input give an empty string. UTF-8 is always supported, so the fallback that
     * returns the raw text is not expected to run.
     */
    public static String urlEncode(String s) {
        if (TextUtils.isEmpty(s)) return "";
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return s;
        }
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        addRequestHeaders(builder);
        Request request = builder.build();
        // The measured time covers the rest of the chain plus the token check, body peek and
        // logging below, because the end time is taken at the last log line.
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);

        // A new bearer token sent back by the server replaces the stored one.
        String currentAuth = response.headers().get("Authorization");
        String cachedAuth = HttpConfig.getInstance().getHeaders().get("Authorization");
        // Only a value containing "Bearer" that differs from the stored one is saved, so an
        // unchanged token does not rewrite HttpConfig on every call.
        if (!TextUtils.isEmpty(currentAuth) &&
                currentAuth.contains("Bearer") &&
                !TextUtils.equals(currentAuth, cachedAuth)
        ) {
            Logger.log("RequestInterceptor.intercept: " + currentAuth);
            HttpConfig.getInstance().addHeader("Authorization", currentAuth);
        }

        // peekBody copies at most 1048576 bytes into a separate buffer and leaves the real body
        // unread, so longer bodies appear cut off in the log.
        String result = response.peekBody(1048576L).string();
        Logger.log("requestUrl=" + request.url());
        if ("POST".equals(request.method())) {
            try {
                JSONObject object = new JSONObject();
                if (request.body() instanceof FormBody) {
                    FormBody body = (FormBody) request.body();
                    for (int i = 0; i < body.size(); i++) {
                        // JSONObject.put replaces an earlier key, so for repeated form fields only
                        // the last value is logged.
                        object.put(body.name(i), body.value(i));
                    }
                    Logger.log("入参JSON= " + object);
                } else {
                    RequestBody requestBody = request.body();
                    if (requestBody != null) {
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        Charset charset = StandardCharsets.UTF_8;
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            try {
                                // Uses the charset named in the content type, falling back to
                                // UTF-8 when none is given or it is unsupported.
                                charset = contentType.charset(charset);
                            } catch (UnsupportedCharsetException e) {
                                e.printStackTrace();
                            }
                        }
                        Logger.log("入参JSON= " + buffer.clone().readString(charset));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Logger.log("出参JSON= " + result);
        Logger.log("----------耗时:" + (System.currentTimeMillis() - start) + "毫秒----------");
        return response;
    }

    public void addRequestHeaders(Request.Builder builder) {
        Map<String, String> headers = HttpConfig.getInstance().getHeaders();
        Logger.log("RequestInterceptor.addRequestHeader: " + headers.toString());
        if (headers.isEmpty()) return;
        Set<String> keys = headers.keySet();
        for (String headerKey : keys) {
            String headerValue = headers.get(headerKey);
            try {
                // addHeader appends, so a header already set on the request keeps its value and
                // gains a second one rather than being replaced.
                builder.addHeader(headerKey, headerValue);
            } catch (IllegalArgumentException e) {
                // Header names or values with illegal characters are sent URL-encoded.
                builder.addHeader(urlEncode(headerKey), urlEncode(headerValue));
                e.printStackTrace();
            }
        }
    }
}
