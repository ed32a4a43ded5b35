/*
 * Tests that the app's WeChat entry activities act on answers that arrive the way the WeChat SDK
 * sends them. deliver packs a response into the SDK's message bundle and lets MMessageActV2.send
 * start the target activity. It then adds the token extra to the recorded intent and runs the
 * activity through setup. One test checks the login request that follows an auth answer, and the
 * other checks that only the first of two pay answers reaches the pending callback.
 */
package com.zalnorex.chatbot.wxapi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalnorex.chatbot.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.PayCallback;
import unnamed.ConfigStore;
import unnamed.WxApiManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat hands its answers to the entry activities, as its SDK delivers them. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest extends ServerTest {

    /** Sends the answer as WeChat does (the SDK's message channel, marked with WeChat's token) and opens its entry. */
    private static <T extends Activity> T deliver(Class<T> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        // The target is the app's own package and the entry class, so send starts that activity
        // with the response in its extras.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // Robolectric records the start instead of launching it, so the intent is taken from the
        // shadow application and the token extra is added here.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup runs create, start and resume, so the entry has handled the intent before it is
        // returned.
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    @Test
    public void authAnswerLogsInWithItsCode() throws Exception {
        startApp();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-7";
        WXEntryActivity entry = deliver(WXEntryActivity.class, resp);
        // The login runs asynchronously; the stored login type turning 2 marks it done before the
        // recorded request fields are read.
        waitUntil(() -> ConfigStore.getInstance().getInt("USER_LOGIN_TYPE", 0) == 2);
        assertEquals("wx-code-7", server.lastFields.get("/api/v1/login").get("thirdCode"));
        assertEquals("3", server.lastFields.get("/api/v1/login").get("type"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void payAnswerReachesThePendingCallbackOnce() {
        List<String> results = new ArrayList<>();
        // The pending callback is a static field on WxApiManager; this one records each result it
        // receives as a string.
        WxApiManager.callback = new PayCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onError(int code, String msg) {
                results.add("error " + code);
            }

            @Override
            public void cancel() {
                results.add("cancel");
            }
        };
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity entry = deliver(WXPayEntryActivity.class, resp);
        // The same response object is sent again with ERR_OK; the expected list holds only
        // "cancel", so the answer after the first must not reach the callback.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        deliver(WXPayEntryActivity.class, resp);
        assertEquals(List.of("cancel"), results);
        assertTrue(entry.isFinishing());
    }
}
