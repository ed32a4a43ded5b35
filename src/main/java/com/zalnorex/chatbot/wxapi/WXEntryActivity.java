/*
 * Receives WeChat SDK callbacks. Both onCreate and onNewIntent pass the current intent, with this
 * activity as handler, to the API held by WxAuthManager, which dispatches to onReq or onResp. Only
 * an auth response is forwarded to WxAuthManager and closes the screen; any request closes it
 * straight away.
 */
package com.zalnorex.chatbot.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.WxAuthManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxAuthManager.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see the newest one.
        setIntent(intent);
        WxAuthManager.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            WxAuthManager.getInstance().handleAuthResponse(baseResp);
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }
}
