/*
 * Collects tracking events from any thread into one shared queue and uploads them in batches from
 * a background scheduler. Each track method builds an event map through add, which appends it
 * under the queue's lock. start stores the config and, on its first call, launches the daemon
 * thread that calls upload periodically. upload takes and clears the whole queue, posts it, and
 * puts the batch back at the head if the request fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mb.net.ServerSetting;
import com.mb.tracker.bean.EventType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Page and event tracking: events are queued and uploaded together as JSON
 * {"app_name","user_id","events":[{type,page,name,value,stay_time,time}]} to the TrackerConfig url
 * every interval; a failed upload keeps them for the next one. Until TrackerConfig is built,
 * events only queue. Click events take the page from the view's screen.
 */
public class StatManager {
    private static final StatManager INSTANCE = new StatManager();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build();
    private ScheduledExecutorService scheduler;
    private volatile TrackerConfig config;

    public static StatManager getInstance() {
        return INSTANCE;
    }

    /**
     * Later calls replace the config used by the next upload but keep the first call's interval,
     * because the scheduler is created only once; synchronized so that concurrent first calls
     * create one scheduler.
     */
    synchronized void start(TrackerConfig config) {
        this.config = config;
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "StatManager");
                // A daemon thread does not keep the process alive just to upload.
                thread.setDaemon(true);
                return thread;
            });
            // The first upload runs one interval after start, and each later one waits that long
            // after the previous returns, so uploads never overlap; with an interval of 30, they
            // come at about 30 s, then 30 s after each finishes.
            scheduler.scheduleWithFixedDelay(this::upload, config.interval, config.interval, TimeUnit.SECONDS);
        }
    }

    public void trackEvent(int type, String page, String name) {
        add(type, page, name, null, 0);
    }

    public void trackFragmentEvent(FragmentActivity activity, Fragment fragment, int type, String name, long stayTime) {
        // Gives "ActivityClass/FragmentClass" with full class names, or only the fragment's class
        // name when activity is null; fragment must not be null.
        String page = (activity == null ? "" : activity.getClass().getName() + "/") + fragment.getClass().getName();
        add(type, page, name, null, stayTime);
    }

    public void trackClick(View view, String name, String value) {
        add(EventType.ON_CLICK.getType(), pageOf(view), name, value, 0);
    }

    public void trackPageEvent(String page, String name, String value) {
        add(EventType.ON_PAGE.getType(), page, name, value, 0);
    }

    private void add(int type, String page, String name, String value, long stayTime) {
        Map<String, Object> event = new HashMap<>();
        event.put("type", type);
        event.put("page", page);
        event.put("name", name);
        event.put("value", value);
        event.put("stay_time", stayTime);
        // The time is when the event is queued, not when it is uploaded.
        event.put("time", System.currentTimeMillis());
        // The list itself is the lock shared with upload, since tracking threads add while the
        // scheduler thread drains.
        synchronized (events) {
            events.add(event);
        }
    }

    private static String pageOf(View view) {
        Context context = view == null ? null : view.getContext();
        // Unwraps ContextWrapper layers until an Activity or a non-wrapper context is reached; a
        // null view gives "".
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == null ? "" : context.getClass().getName();
    }

    /**
     * Sends the queued events now (the scheduler calls this every interval).
     */
    public void upload() {
        // Reads the volatile field once so the whole upload uses one config even if start replaces
        // it meanwhile.
        TrackerConfig config = this.config;
        List<Map<String, Object>> batch;
        synchronized (events) {
            if (config == null || events.isEmpty()) {
                return;
            }
            // Copying and clearing under the lock means events added during the request stay
            // queued for the next upload.
            batch = new ArrayList<>(events);
            events.clear();
        }
        Map<String, Object> body = new HashMap<>();
        body.put("app_name", config.appName);
        body.put("user_id", config.userId);
        body.put("events", batch);
        Request.Builder request = new Request.Builder().url(config.url)
                .post(RequestBody.create(JsonUtils.toJson(body), MediaType.get("application/json; charset=utf-8")));
        for (Map.Entry<String, String> header : new HashMap<>(config.headers).entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (response.isSuccessful()) {
                return;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        synchronized (events) {
            // Index 0 puts the failed batch ahead of events queued meanwhile, keeping time order:
            // batch [a, b] plus new c gives [a, b, c].
            events.addAll(0, batch);
        }
    }
}
