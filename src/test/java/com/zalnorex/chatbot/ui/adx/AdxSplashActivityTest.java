package com.zalnorex.chatbot.ui.adx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.mc.session.ui.act.homechat.HomeChatActivity;
import com.mp.common.ui.WebViewActivity;
import com.sun.net.httpserver.HttpServer;
import com.zalnorex.chatbot.R;
import com.zalnorex.chatbot.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash ad the launcher opens when the start config asks for it. */
@RunWith(RobolectricTestRunner.class)
public class AdxSplashActivityTest extends ServerTest {

    /** utilcode keeps the Application of the first test; a new process would have this one. */
    @Before
    public void currentApp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Starts the app (consent given) with a splash ad configured and opens the screen it asks for. */
    private AdxSplashActivity openSplash() throws Exception {
        server.showSplashAD = 1;
        startApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = started();
        assertEquals(AdxSplashActivity.class.getName(), next.getComponent().getClassName());
        AdxSplashActivity splash = Robolectric.buildActivity(AdxSplashActivity.class, next).setup().get();
        waitUntil(() -> splash.binding.splashContainer.getChildCount() > 0 || splash.isFinishing());
        return splash;
    }

    private Map<String, Object> onlyAd(String id, int actionType) {
        server.adInventory.clear();
        Map<String, Object> ad = server.newAd(id, actionType, 0.5);
        server.adInventory.add(ad);
        return ad;
    }

    /** The next screen started; ARouter starts its screens from its own thread, so this waits for them. */
    private static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** What the screens started (class, or action and data), in order, once the app has settled. */
    private static List<String> allStarted() throws Exception {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            out.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData());
        }
        return out;
    }

    private void waitForHit(String prefix) throws Exception {
        try {
            waitUntil(() -> server.trackHits.stream().anyMatch(h -> h.startsWith(prefix)));
        } catch (AssertionError e) {
            throw new AssertionError(prefix + " not in " + server.trackHits);
        }
    }

    private String hit(String prefix) {
        return server.trackHits.stream().filter(h -> h.startsWith(prefix)).findFirst().orElse(null);
    }

    /** Touches the click area at (10,20) and lets go at (30,40): a tap. */
    private static void tapAd(AdxSplashActivity splash) {
        View area = splash.findViewById(R.id.tv_jump);
        long t = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 30, 40, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The request describes the device; the ad shows, is reported, counts down and goes home once. */
    @Test
    public void adShowsCountsDownAndGoesHome() throws Exception {
        AdxSplashActivity splash = openSplash();
        assertTrue(splash.binding.splashContainer.getChildAt(0) instanceof AdxSplashView);
        String request = server.adRequests.get(0);
        assertTrue(request, request.contains("\"bidfloor\":0.01") && request.contains("\"model\"") && request.contains("\"dvw\""));
        waitForHit("/track/impress");
        waitForHit("/track/win_notice");
        assertEquals("/track/win_notice?ad=ad-1&price=0.5", hit("/track/win_notice"));
        assertTrue(hit("/track/impress"), hit("/track/impress").endsWith("&w=720&h=1280") && !hit("/track/impress").contains("__"));
        assertEquals("点击查看", ((ProgressBarContentView) splash.findViewById(R.id.tv_handle)).progressText);
        TextView skip = splash.findViewById(R.id.tv_skip);
        int left = Integer.parseInt(skip.getText().toString().replace("跳过", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过" + (left - 1), skip.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left));
        assertEquals(List.of(HomeChatActivity.class.getName()), allStarted());
        assertTrue(splash.isFinishing());
    }

    /** No ad in the answer goes home at once. */
    @Test
    public void noAdGoesHome() throws Exception {
        server.adInventory.clear();
        AdxSplashActivity splash = openSplash();
        assertTrue(splash.isFinishing());
        assertEquals(List.of(HomeChatActivity.class.getName()), allStarted());
    }

    /** A tracker on another host gets no Authorization header. */
    @Test
    @SuppressWarnings("unchecked")
    public void trackerGetsNoToken() throws Exception {
        List<String> auth = new CopyOnWriteArrayList<>();
        HttpServer tracker = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tracker.createContext("/", ex -> {
            auth.add(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        tracker.start();
        ((Map<String, Object>) onlyAd("ad-1", 1).get("monitor")).put("impress_urls",
                List.of("http://127.0.0.1:" + tracker.getAddress().getPort() + "/impress"));
        openSplash();
        waitUntil(() -> !auth.isEmpty());
        tracker.stop(0);
        assertEquals(List.of("null"), auth);
    }

    /** Skip goes home. */
    @Test
    public void skipGoesHome() throws Exception {
        AdxSplashActivity splash = openSplash();
        splash.findViewById(R.id.tv_skip).performClick();
        assertEquals(List.of(HomeChatActivity.class.getName()), allStarted());
        assertTrue(splash.isFinishing());
    }

    /** Landing page: the click is reported with the touch macros filled and the page opens in the browser. */
    @Test
    public void landingAdReportsTouchAndOpensBrowser() throws Exception {
        AdxSplashActivity splash = openSplash();
        tapAd(splash);
        Intent page = started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(List.of(HomeChatActivity.class.getName()), allStarted());
        assertEquals(server.url() + "/page/ad-ad-1", page.getStringExtra("url"));
        waitForHit("/track/click");
        String click = hit("/track/click");
        assertTrue(click, click.startsWith("/track/click?ad=ad-1&dx=10&dy=20&ux=30&uy=40&t0="));
        String[] times = click.replaceAll(".*t0=(\\d+)&t1=(\\d+)$", "$1 $2").split(" ");
        assertTrue(click, Long.parseLong(times[0]) > 0 && Long.parseLong(times[1]) >= Long.parseLong(times[0]));
    }

    /** Deeplink: the app is opened; where nothing can open the link, the landing page opens instead. */
    @Test
    public void deeplinkAdOpensAppElseLanding() throws Exception {
        onlyAd("ad-2", 2);
        tapAd(openSplash());
        assertEquals(List.of("android.intent.action.VIEW chatbotad://open/ad-2", HomeChatActivity.class.getName()), allStarted());
        waitForHit("/track/app_invoke_success");

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapAd(openSplash());
        assertEquals(List.of(WebViewActivity.class.getName(), HomeChatActivity.class.getName()), allStarted());
    }

    /** Download: no app for the link and no landing page, so the APK is fetched, reported and installed. */
    @Test
    public void downloadAdFetchesAndInstallsApk() throws Exception {
        onlyAd("ad-3", 3).put("landing", "");
        AdxSplashActivity splash = openSplash();
        waitForHit("/track/app_uninstalled");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapAd(splash);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        waitForHit("/track/install_start");
        assertTrue(allStarted().contains("android.intent.action.VIEW content://com.zalnorex.chatbot.provider/files/apk/ad-3.apk"));
        assertTrue(server.trackHits.contains("/track/app_invoke_failed?ad=ad-3"));
        assertTrue(server.trackHits.contains("/track/download_complete?ad=ad-3"));
        File apk = new File(home.getExternalFilesDir(null), "apk/ad-3.apk");
        assertEquals(server.apkSize, apk.length());
    }

    /** Dial: the dialer opens with the ad's number. */
    @Test
    public void dialAdOpensDialer() throws Exception {
        onlyAd("ad-6", 6);
        AdxSplashActivity splash = openSplash();
        assertEquals("拨打电话", ((ProgressBarContentView) splash.findViewById(R.id.tv_handle)).progressText);
        tapAd(splash);
        assertEquals(List.of("android.intent.action.DIAL tel:10086", HomeChatActivity.class.getName()), allStarted());
    }

    /** The ad's button made in code with only a context draws its label. */
    @Test
    public void handleMadeInCodeDrawsLabel() {
        ProgressBarContentView handle = new ProgressBarContentView(RuntimeEnvironment.getApplication());
        handle.setProgressText("点击查看");
        handle.draw(new Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)));
    }

    /** Mini-program: the click is reported; WeChat is asked to open the program (not installed here). */
    @Test
    public void miniProgramAdReportsClick() throws Exception {
        onlyAd("ad-7", 7);
        tapAd(openSplash());
        waitForHit("/track/click?ad=ad-7");
        assertEquals(List.of(HomeChatActivity.class.getName()), allStarted());
    }
}
