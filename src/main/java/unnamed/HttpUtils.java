package unnamed;

import com.mb.net.ServerSetting;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain HTTP calls made before the API layer is set up (the API-domain lookup).
 */
public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build();

    /**
     * POSTs the params as a form and answers on OkHttp's thread.
     */
    public static void post(String url, Map<String, Object> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(callback);
    }
}
