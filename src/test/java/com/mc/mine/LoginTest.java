/*
 * Tests phone login from the my page's phone row. sendCode fills in the fixed number and requests
 * a code. It waits until the server holds a type-2 code for that number and the send toast has
 * shown, then returns the code for the test to type.
 */
package com.mc.mine;

import android.view.View;

import com.mc.mine.ui.act.login.LoginActivity;
import com.mc.mine.ui.act.my.MyActivity;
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
public class LoginTest extends MinePages {
    /**
     * The fixed number used by sendCode, both for the phone field and for looking up the code on
     * the server.
     */
    private static final String PHONE = "13800138000";

    private LoginActivity openLogin() throws Exception {
        openMyPage().binding.phoneItem.performClick();
        return next(LoginActivity.class).get();
    }

    private String sendCode(LoginActivity login) throws Exception {
        login.binding.phoneEdit.setText(PHONE);
        login.binding.sendCodeCountdown.performClick();
        waitUntil(() -> server.codeFor(2, PHONE) != null && "发送成功".equals(toast()));
        return server.codeFor(2, PHONE);
    }

    /** A bad phone and a wrong code are refused; the agreement is asked for; the right code logs in. */
    @Test
    public void phoneAndCodeLogin() throws Exception {
        LoginActivity login = openLogin();
        // A seven-digit number is refused before any request is made.
        login.binding.phoneEdit.setText("1380013");
        login.binding.sendCodeCountdown.performClick();
        assertEquals("请输入正确的手机号", toast());
        String code = sendCode(login);
        // The request sent type 2, the same type the code is looked up by.
        assertEquals("2", server.lastFields.get("/api/v1/send_code").get("type"));
        // The send button stays disabled after a successful send.
        assertFalse(login.binding.sendCodeCountdown.isEnabled());

        login.binding.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        login.binding.phoneLoginText.performClick();
        // Logging in without the agreement box ticked opens a dialog; confirming it ticks the box
        // and lets the login go on.
        tapInDialog(com.mp.common.R.id.btn_confirm);
        assertTrue(login.binding.loginCheck.isChecked());
        waitUntil(() -> "验证码错误或已失效".equals(toast()));
        assertFalse(login.isFinishing());

        login.binding.codeEdit.setText(code);
        login.binding.phoneLoginText.performClick();
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(1, UserSession.getInstance().getLoginType());
        MyActivity my = myPage.get();
        // Pausing and resuming the my page lets it refresh; the logout row then appears, and the
        // phone shows with its middle four digits masked.
        myPage.pause().resume();
        waitUntil(() -> my.binding.logoutItem.getVisibility() == View.VISIBLE);
        assertEquals("138****8000", value(my.binding.phoneItem));
    }

    /** A login the server answers with 12005 (device locked) opens the lock dialog, which leads to unbinding. */
    @Test
    public void lockedDeviceOpensLockDialog() throws Exception {
        LoginActivity login = openLogin();
        String code = sendCode(login);
        // The device is locked only after the code was sent, so only the login request meets the
        // lock.
        server.lockedDevices.add(AppUtil.getUserAndroidId());
        login.binding.codeEdit.setText(code);
        login.binding.loginCheck.setChecked(true);
        // The previous latest dialog is kept so that the wait can tell a newly shown dialog from
        // an old one.
        Object before = dialog();
        login.binding.phoneLoginText.performClick();
        waitUntil(() -> dialog() != before && dialog().isShowing());
        tapInDialog(com.mp.common.R.id.btn_confirm);
        assertEquals(UnbindDeviceActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
