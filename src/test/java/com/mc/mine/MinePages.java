package com.mc.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mc.mine.ui.act.login.LoginActivity;
import com.mc.mine.ui.act.my.MyActivity;
import com.mc.session.ui.act.homechat.HomeChatActivity;
import com.zalnorex.chatbot.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.ConfigBiz;
import unnamed.LoginHelper;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reaches the account screens as a user does: the app starts (consent given on an earlier run) and
 * opens home, whose settings icon opens the my page (the path "/mine/MyActivity"); each other screen is
 * opened from there.
 */
public abstract class MinePages extends ServerTest {
    protected ActivityController<MyActivity> myPage;

    protected MyActivity openMyPage() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        startApp();
        waitUntil(() -> ConfigBiz.getInstance().getServiceBean() != null
                && ConfigBiz.getInstance().getUpdateApkBean() != null
                && ConfigBiz.getInstance().getUpdateApkBean().getVersionCode() == server.latestVersionCode);
        idleFor(1000);
        assertEquals(HomeChatActivity.class.getName(), nextIntent().getComponent().getClassName());
        LoginHelper.navigateTo("/mine/MyActivity");
        myPage = next(MyActivity.class);
        waitUntil(() -> myPage.get().menuList.size() > 0 && !value(myPage.get().binding.userNameItem).isEmpty());
        return myPage.get();
    }

    /** Logs in from the my page's phone row with the code the server sent, then returns there. */
    protected void loginByPhone(String phone) throws Exception {
        myPage.get().binding.phoneItem.performClick();
        LoginActivity login = next(LoginActivity.class).get();
        login.binding.phoneEdit.setText(phone);
        login.binding.sendCodeCountdown.performClick();
        waitUntil(() -> server.codeFor(2, phone) != null);
        login.binding.codeEdit.setText(server.codeFor(2, phone));
        login.binding.loginCheck.setChecked(true);
        login.binding.phoneLoginText.performClick();
        waitUntil(login::isFinishing);
        myPage.pause().resume();
        waitUntil(() -> myPage.get().binding.logoutItem.getVisibility() == View.VISIBLE);
    }

    /** The screen the last tap opened, started as Android starts it. */
    protected static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idleFor(0);
        return controller;
    }

    protected static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lays a list out as the screen's next frame would, so its rows can be tapped. */
    protected static ViewGroup layout(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a view of the dialog on top. */
    protected static void tapInDialog(int id) {
        dialog().findViewById(id).performClick();
        idleFor(0);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The value shown on the right of a settings row. */
    protected static String value(View row) {
        return text(((ViewGroup) row).getChildAt(1));
    }

    protected static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
