/*
 * Tests phone binding, both from self-help's termination bar and from the bind-phone route, and
 * unbinding this device. Codes are read back from the server by type 4 and the phone number.
 * Success is checked on screen and in the server's user record, and the three-second close timers
 * are passed by advancing the looper clock with idleFor.
 */
package com.mc.mine;

import android.os.Build;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.mine.ui.act.SelfHelpActivity;
import com.mc.mine.ui.act.bind.phone.BindPhoneActivity;
import com.mc.mine.ui.act.bind.vip.BindVipActivity;
import com.mc.mine.ui.act.unbinddev.UnbindDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtil;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindTest extends MinePages {

    private SelfHelpActivity openSelfHelp() throws Exception {
        openMyPage().binding.selfHelpItem.performClick();
        return next(SelfHelpActivity.class).get();
    }

    /** Bind VIP (self-help's one-click termination): bad phone and wrong code refused, then bound, success shown, closed after 3 s. */
    @Test
    public void bindVipWithCode() throws Exception {
        openSelfHelp().binding.clickTerminationBar.performClick();
        BindVipActivity bind = next(BindVipActivity.class).get();
        assertEquals(String.valueOf(UserSession.getInstance().getUserId()), text(bind.binding.userIdText));
        // Submit starts disabled while the fields are empty and is enabled once a phone and a code
        // are in.
        assertFalse(bind.binding.submitView.isEnabled());
        // This eleven-digit number is refused without a request, since the toast is checked at
        // once with no waiting.
        bind.binding.phoneEditText.setText("23800138000");
        bind.binding.sentCodeView.performClick();
        assertEquals("请输入正确的手机号", toast());

        String phone = "13500135000";
        bind.binding.phoneEditText.setText(phone);
        bind.binding.sentCodeView.performClick();
        waitUntil(() -> server.codeFor(4, phone) != null);
        String code = server.codeFor(4, phone);
        // Any code other than the real one serves as a wrong code; choosing between two fixed
        // values guarantees that it differs.
        bind.binding.codeEditText.setText(code.equals("000000") ? "111111" : "000000");
        assertTrue(bind.binding.submitView.isEnabled());
        bind.binding.submitView.performClick();
        waitUntil(() -> "验证码错误或已失效".equals(toast()));

        bind.binding.codeEditText.setText(code);
        bind.binding.submitView.performClick();
        // Success swaps the phone form for the info panel, and the server's user record now holds
        // the phone.
        waitUntil(() -> bind.binding.phoneInfoLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bind.binding.phoneLayout.getVisibility());
        assertEquals("3秒后窗口关闭…", text(bind.binding.phoneTimeText));
        assertEquals(phone, server.users.get(UserSession.getInstance().getUserId()).phone);
        // Advancing the looper three seconds fires the close timer, which finishes the screen.
        idleFor(3000);
        assertTrue(bind.isFinishing());
    }

    /** The bind-phone screen (opened by its route) binds the same way. */
    @Test
    public void bindPhoneWithCode() throws Exception {
        openMyPage();
        // Opened by its route, after openMyPage has started the app and set up the session.
        ARouter.getInstance().build("/mine/BindPhoneActivity").navigation();
        BindPhoneActivity bind = next(BindPhoneActivity.class).get();
        String phone = "13400134000";
        bind.binding.phoneEditText.setText(phone);
        bind.binding.sentCodeView.performClick();
        waitUntil(() -> server.codeFor(4, phone) != null);
        bind.binding.codeEditText.setText(server.codeFor(4, phone));
        bind.binding.submitView.performClick();
        waitUntil(() -> "绑定成功".equals(toast()));
        assertEquals(phone, server.users.get(UserSession.getInstance().getUserId()).phone);
    }

    /** A guest is sent to phone login; a phone account unbinds this device and sees the success panel. */
    @Test
    public void unbindThisDevice() throws Exception {
        SelfHelpActivity help = openSelfHelp();
        // As a guest, the unbind bar only shows a toast and starts no screen; the hub is finished
        // before logging in.
        help.binding.unbindDeviceBar.performClick();
        assertEquals("请先手机号登录", toast());
        help.finish();

        loginByPhone("13300133000");
        myPage.get().binding.selfHelpItem.performClick();
        next(SelfHelpActivity.class).get().binding.unbindDeviceBar.performClick();
        UnbindDeviceActivity unbind = next(UnbindDeviceActivity.class).get();
        // The phone is shown masked, keeping its first three and last four digits.
        assertEquals("133****3000", text(unbind.binding.phoneText));
        assertEquals(Build.MODEL, text(unbind.binding.modelText));
        // The server must list this device on the account before the unbind, so its later absence
        // proves the unbind removed it.
        assertTrue(server.users.get(UserSession.getInstance().getUserId()).devices.contains(AppUtil.getUserAndroidId()));

        unbind.binding.unbindButton.performClick();
        waitUntil(() -> unbind.binding.successLayout.getVisibility() == View.VISIBLE);
        assertEquals("解绑成功", toast());
        // The unbind request carried this device's id in its deviceNo field.
        assertEquals(AppUtil.getUserAndroidId(), server.lastFields.get("/api/v1/unbind_device").get("deviceNo"));
        assertFalse(server.users.get(UserSession.getInstance().getUserId()).devices.contains(AppUtil.getUserAndroidId()));
        idleFor(3000);
        assertTrue(unbind.isFinishing());
    }
}
