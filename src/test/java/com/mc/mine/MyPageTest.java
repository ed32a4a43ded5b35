/*
 * Robolectric tests drive the "my" page from MyActivity against the test server and check what the
 * user sees and where each tap leads. Each test opens the page through the inherited helpers,
 * changes or reads the server's fields (latestVersionCode, users, tokens) directly, and waits for
 * the asynchronous network round trips before asserting. The tests cover the guest's rows, the
 * server menus, the VIP dialogs, the update row, email binding, logout, account deletion, the
 * cache row and the legal pages.
 */
package com.mc.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ConvertUtils;
import com.mb.net.HttpConfig;
import com.mc.mine.ui.act.LogOffActivity;
import com.mc.mine.ui.act.UpdateApkActivity;
import com.mc.mine.ui.act.my.MyActivity;
import com.mp.common.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest extends MinePages {

    /**
     * Consumes the next started intent, so each call checks only what the click just before it
     * opened and not an earlier screen; the page must have been WebViewActivity with the given
     * "title" and "url" extras.
     */
    private static void assertOpens(String title, String url) {
        Intent intent = nextIntent();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    /** The rows show the guest, the server menus open in the in-app browser, the VIP rows open the purchase dialogs. */
    @Test
    public void myPageShowsUserMenusAndVipDialogs() throws Exception {
        MyActivity my = openMyPage();
        // No login has happened yet, so the name row must match the session's own display name and
        // the logout row stays hidden for the guest.
        assertEquals(UserSession.getInstance().getDisplayName(), value(my.binding.userNameItem));
        assertEquals(View.GONE, my.binding.logoutItem.getVisibility());
        assertEquals("开通会员，提问不限次数", my.binding.vipContentText.getText().toString());

        // The server's menu list has two entries; the recycler is laid out first so that child 0
        // exists and can be clicked, and the click must carry that entry's title and link.
        assertEquals(2, my.menuAdapter.getItemCount());
        layout(my.binding.menuRecycler).getChildAt(0).performClick();
        assertOpens(my.menuList.get(0).getTitle(), my.menuList.get(0).getLinkUrl());

        // For a non-VIP the plan row both toasts and shows the purchase popup; the popup is
        // dismissed and the buy card tapped so the test shows that the card opens it
        // independently.
        my.binding.vipPlanItem.performClick();
        assertEquals("您还不是VIP会员，请先购买", toast());
        assertTrue(my.buyVip35Popup.isShow());
        my.buyVip35Popup.dismiss();
        my.binding.vipBuyCard.performClick();
        assertTrue(my.buyVip35Popup.isShow());
    }

    /** The update row tells a newer version apart and opens the update screen only then. */
    @Test
    public void updateRowFollowsTheServerVersion() throws Exception {
        // With the server reporting version code 1 the row reads as up to date, a click only
        // toasts, and the null from nextIntent proves no update screen was started.
        server.latestVersionCode = 1;
        MyActivity my = openMyPage();
        assertEquals("已是最新版本", value(my.binding.updateItem));
        my.binding.updateItem.performClick();
        assertEquals("当前已是最新版本", toast());
        assertEquals(null, nextIntent());

        server.latestVersionCode = 2;
        // The page is opened again because it reads the server version when it opens; version code
        // 2 makes the row show the new version name and opens UpdateApkActivity.
        my = openMyPage();
        assertEquals("发现新版本:1.0.1", value(my.binding.updateItem));
        my.binding.updateItem.performClick();
        assertEquals(UpdateApkActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** Email needs a phone login; a bad address is refused, a good one is bound, then unbound. */
    @Test
    public void bindAndUnbindEmail() throws Exception {
        MyActivity my = openMyPage();
        // Before a phone login the email row only toasts and opens no dialog.
        my.binding.emailItem.performClick();
        assertEquals("请先手机号登录", toast());
        loginByPhone("13900139000");
        assertEquals("未绑定", value(my.binding.emailItem));

        my.binding.emailItem.performClick();
        // The bind dialog comes from the common module's resources, while the unbind dialog
        // checked below uses this module's R.
        EditText email = dialog().findViewById(com.mp.common.R.id.et_email);
        email.setText("not-an-email");
        tapInDialog(com.mp.common.R.id.tv_confirm);
        assertEquals("请输入正确的邮箱地址", toast());
        email.setText("me@mail.example");
        tapInDialog(com.mp.common.R.id.tv_confirm);
        // Binding is a network round trip, so the row is polled until it shows the address rather
        // than asserted at once.
        waitUntil(() -> value(my.binding.emailItem).equals("me@mail.example"));

        my.binding.emailItem.performClick();
        assertEquals("me@mail.example", text(dialog().findViewById(R.id.idEmail)));
        tapInDialog(R.id.tv_confirm);
        waitUntil(() -> value(my.binding.emailItem).equals("未绑定"));
        // Unbinding leaves the server account's email as an empty string, not null.
        assertEquals("", server.users.get(UserSession.getInstance().getUserId()).email);
    }

    /** Logging out goes back to a guest, whose token the requests then carry, and closes the page. */
    @Test
    public void logoutBecomesGuest() throws Exception {
        MyActivity my = openMyPage();
        loginByPhone("13700137000");
        // The logged-in token is captured before logout so the test can check that the server
        // forgot it.
        String token = UserSession.getInstance().getToken();
        my.binding.logoutItem.performClick();
        tapInDialog(com.mp.common.R.id.btn_confirm);
        waitUntil(my::isFinishing);
        // Login type 0 is the guest state, and the Authorization header must already carry the new
        // guest token with the "Bearer " prefix.
        assertEquals(0, UserSession.getInstance().getLoginType());
        assertFalse(server.tokens.containsKey(token));
        assertEquals("Bearer " + UserSession.getInstance().getToken(), HttpConfig.getInstance().getHeaders().get("Authorization"));
    }

    /** Delete account can be confirmed only after the 30 s countdown; then the account is gone. */
    @Test
    public void deleteAccountAfterCountdown() throws Exception {
        MyActivity my = openMyPage();
        loginByPhone("13600136000");
        int id = UserSession.getInstance().getUserId();
        my.binding.logoffItem.performClick();
        LogOffActivity logOff = next(LogOffActivity.class).get();
        // The confirm button starts with a 30 second countdown in its text; a click during the
        // countdown must not open a dialog, which the unchanged dialog() object proves.
        assertEquals("确定(30)", text(logOff.binding.confirmButton));
        Object before = dialog();
        logOff.binding.confirmButton.performClick();
        assertSame(before, dialog());

        // 31 000 ms of idle time runs the full 30 s countdown plus one tick, so the button text
        // drops its counter.
        idleFor(31_000);
        assertEquals("确定", text(logOff.binding.confirmButton));
        logOff.binding.confirmButton.performClick();
        tapInDialog(com.mp.common.R.id.btn_confirm);
        waitUntil(logOff::isFinishing);
        // Confirming removes the account from the server's users map under the id read before
        // deletion.
        assertFalse(server.users.containsKey(id));
    }

    /** Clearing the cache empties it and updates the row; the legal rows open their pages. */
    @Test
    public void clearCacheAndLegalPages() throws Exception {
        // A 4096-byte file in the app's cache directory makes the cache row show a non-zero size
        // when the page opens.
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        Files.write(cached.toPath(), new byte[4096]);
        MyActivity my = openMyPage();
        assertNotEquals(ConvertUtils.byte2FitMemorySize(0), value(my.binding.cacheItem));
        my.binding.cacheItem.performClick();
        // Comparing against byte2FitMemorySize(0) uses the same formatting the row uses, so the
        // test does not depend on how zero bytes are written out.
        waitUntil(() -> value(my.binding.cacheItem).equals(ConvertUtils.byte2FitMemorySize(0)));
        assertFalse(cached.exists());

        my.binding.agreementItem.performClick();
        // The two legal rows open fixed pages whose titles and urls are checked exactly.
        assertOpens("用户服务协议", "https://h5.example/gpt_majia_service_agreement.html");
        my.binding.privacyItem.performClick();
        assertOpens("用户隐私政策", "https://h5.example/gpt_majia_privacy_agreement.html");
    }
}
