package com.mc.session;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.session.ui.act.homechat.HomeChatActivity;
import com.mp.common.bean.User;
import com.mp.common.db.bean.SessionBean;
import com.zalnorex.chatbot.ServerTest;
import com.zalnorex.chatbot.ui.launcher.LauncherActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubserver.StubServer;
import unnamed.AppDatabase;
import unnamed.ConfigBiz;
import unnamed.JsonUtils;
import unnamed.SessionFactory;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home side as a user reaches it: the app started, the launcher opening the home screen by
 * its route, a fresh local database per test.
 */
public abstract class HomeTest extends ServerTest {
    @Before
    public void freshDatabase() {
        AppDatabase.instance = null;
    }

    /** The home screen openHome started, to drive its lifecycle. */
    protected ActivityController<HomeChatActivity> homeController;

    protected HomeChatActivity openHome() throws InterruptedException {
        LauncherActivity launcher = startApp();
        waitUntil(() -> ConfigBiz.getInstance().getWelcomeBean() != null && ConfigBiz.getInstance().getUpdateApkBean() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeChatActivity.class.getName(), home.getComponent().getClassName());
        homeController = Robolectric.buildActivity(HomeChatActivity.class, home).setup();
        return homeController.get();
    }

    /** Gives the signed-in account the rights and reloads it as the app does. */
    protected void grant(int vipLevel, int gpt4Level, boolean module) throws InterruptedException {
        StubServer.Account account = server.users.get(UserSession.getInstance().getUserId());
        account.vipLevel = vipLevel;
        account.gpt4Level = gpt4Level;
        account.moduleAuth = module;
        boolean[] done = {false};
        UserSession.getInstance().loadUser(null, new ICallback<User>() {
            @Override
            public void onSuccess(User data) {
                done[0] = true;
            }

            @Override
            public void onFailure(ApiException e) {
                throw new AssertionError(e.getErrorMsg());
            }
        });
        waitUntil(() -> done[0]);
    }

    /** The next screen the app opened, and the session it handed over. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static SessionBean sessionOf(Intent intent) {
        return JsonUtils.fromJson(intent.getStringExtra("sBean"), SessionBean.class);
    }

    protected static <T> T db(Single<T> task) {
        return task.subscribeOn(Schedulers.io()).blockingGet();
    }

    protected static SessionBean saveSession(String title, double version, Date updated) {
        SessionBean bean = SessionFactory.getInstance().createSession(title, version);
        bean.setUpdateTime(updated);
        bean.setId(db(AppDatabase.getInstance().sessionDao().insert(bean)));
        return bean;
    }

    /** Noon today: sessions seeded a few seconds before it share one day whenever the test runs. */
    protected static long noonToday() {
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        return noon.getTimeInMillis();
    }

    protected static List<SessionBean> allSessions() {
        return db(AppDatabase.getInstance().sessionDao().getSessions(100, 0));
    }

    /** The shown popup of the given type (XPopup shows each in its own dialog). */
    protected static <T extends View> T popup(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            T found = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a row of the list (childId 0) or a view inside it, once the list is laid out. */
    protected static void tap(RecyclerView list, int position, int childId) {
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        (childId == 0 ? holder.itemView : holder.itemView.findViewById(childId)).performClick();
    }

    /** Whether the list, laid out, shows the "暂无数据" view. */
    protected static boolean showsNoData(RecyclerView list) {
        TextView text = find(laidOut(list), TextView.class);
        return text != null && "暂无数据".contentEquals(text.getText());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 800, 20_000);
        return list;
    }

    /** Text of the latest toast (utilcode's toasts carry it in their own view). */
    protected static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null ? null : find(toast.getView(), TextView.class);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
