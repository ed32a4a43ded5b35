/*
 * Expands tracking URL templates and sends them through one shared OkHttp client without waiting.
 * report is the entry point and replaceMacros does the text work, with x and y turning a possibly
 * null Point into text.
 */
package unnamed;

import android.graphics.Point;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.mb.net.ServerSetting;
import com.zalnorex.chatbot.bean.MacroBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports an ad event: each tracking URL of the list is fetched with GET once its macros are
 * replaced from the MacroBean (view / screen points of the touch, touch times, requested and
 * returned sizes, price). A point not known yet is sent as -999. Answers are not read.
 */
public class AdMonitor {
    public static final AdMonitor INSTANCE = new AdMonitor();
    /**
     * One static client serves all reports, so connections and threads are shared. Every request
     * passes the ServerSetting interceptor.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build();

    public void report(List<String> urls, MacroBean macro) {
        // A null list sends nothing, and an empty one makes no calls either.
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            Request request = new Request.Builder().url(replaceMacros(url, macro)).build();
            // enqueue returns at once and runs each call on OkHttp's dispatcher, so report never
            // blocks and each URL is sent independently of the others.
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    LogUtils.e("AdMonitor", call.request().url(), e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    // Closing the response frees its connection even though the body is never
                    // read.
                    response.close();
                }
            });
        }
    }

    public String replaceMacros(String url, MacroBean m) {
        // String.replace swaps every occurrence. No token is part of another, since __REQ_WIDTH__
        // has only one underscore before WIDTH, so the order of the chain does not matter. For
        // example, a down point (120, 45) turns x=__DOWN_X__&y=__DOWN_Y__ into x=120&y=45.
        return url.replace("__DOWN_X__", x(m.getDownPoint())).replace("__DOWN_Y__", y(m.getDownPoint()))
                .replace("__UP_X__", x(m.getUpPoint())).replace("__UP_Y__", y(m.getUpPoint()))
                .replace("__RAW_DOWN_X__", x(m.getRawDownPoint())).replace("__RAW_DOWN_Y__", y(m.getRawDownPoint()))
                .replace("__RAW_UP_X__", x(m.getRawUpPoint())).replace("__RAW_UP_Y__", y(m.getRawUpPoint()))
                .replace("__REQ_WIDTH__", x(m.getRequestPoint())).replace("__REQ_HEIGHT__", y(m.getRequestPoint()))
                .replace("__WIDTH__", x(m.getResponsePoint())).replace("__HEIGHT__", y(m.getResponsePoint()))
                .replace("__START_TIME__", String.valueOf(m.getStartTime()))
                .replace("__END_TIME__", String.valueOf(m.getEndTime()))
                .replace("__PRICE__", String.valueOf(m.getPrice()));
    }

    private static String x(Point p) {
        return p == null ? "-999" : String.valueOf(p.x);
    }

    private static String y(Point p) {
        return p == null ? "-999" : String.valueOf(p.y);
    }
}
