/*
 * Launch screen that gates startup on privacy consent, settles the API base URL and then moves on.
 * When consent is missing, a dialog that cannot be dismissed is shown; confirming continues to
 * fetchApiDomain(), and cancelling closes the screen. fetchApiDomain() uses a cached domain when
 * one is present; otherwise it posts device and app details to a lookup service and falls back to
 * a fixed URL. Either way, AppConstants.baseUrl is set before init(), which starts the base setup
 * and presenter work and then schedules navigation to the splash ad or the home chat screen about
 * one second later.
 */
package com.zalnorex.chatbot.ui.launcher;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.zalnorex.chatbot.bean.ApiDomain;
import com.zalnorex.chatbot.databinding.ActLauncherBinding;
import com.zalnorex.chatbot.ui.adx.AdxSplashActivity;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BaseInit;
import com.mp.common.dialog.PrivacyDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import com.zalnorex.chatbot.R;

import unnamed.AgreeListener;
import unnamed.AppConstants;
import unnamed.AppUtil;
import okhttp3.Call;
import okhttp3.Callback;
import unnamed.ConfigBiz;
import unnamed.ConfigStore;
import unnamed.HttpUtils;
import unnamed.JsonUtils;
import unnamed.LoginHelper;
import com.lxj.xpopup.XPopup;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Route(path = "/app/LauncherActivity")
public class LauncherActivity extends BaseActivity<ActLauncherBinding, ILauncherView, LauncherPresenter> implements ILauncherView {
    public long startTime;
    /**
     * One Runnable object is kept so that removeCallbacks in onDestroy matches what was posted; a
     * new method reference each time would not be found.
     */
    public final Runnable navigateRunnable = this::navigateNext;

    private void navigateNext() {
        if (ConfigBiz.getInstance().isSplashAdEnabled()) {
            AdxSplashActivity.launch();
        } else {
            LoginHelper.navigateTo("/session/HomeChatActivity");
        }
        // Finishing removes the launcher, so back navigation does not return to it.
        finish();
    }

    public final void fetchApiDomain() {
        AppUtil.setPrivacyAgreed();
        String domain = ConfigStore.getInstance().getString("GET_API_DOMAIN");
        // Only a missing cached domain triggers the lookup; a cached domain skips the network
        // call.
        if (TextUtils.isEmpty(domain)) {
            Map<String, Object> params = new HashMap<>();
            params.put("deviceType", "1");
            params.put("phoneBrand", Build.BRAND);
            params.put("phoneModel", Build.MODEL);
            params.put("versionCode", String.valueOf(AppUtil.getVersionCode()));
            params.put("versionName", AppUtil.getVersionName());
            params.put("channel", AppUtil.getChannel());
            params.put("packageName", AppUtil.getPackageName());
            params.put("productNum", "0031");
            params.put("appId", "YOUR_APP_ID");
            try {
                // UTF-8 is always supported, so the catch is not expected to run; if it did,
                // appName would simply be left out.
                String appName = URLEncoder.encode(AppUtil.getAppName(), "utf-8");
                params.put("appName", appName);
            } catch (UnsupportedEncodingException ignored) {
            }
            HttpUtils.post("https://api.domain-lookup.example/api/v1/get_api_domain", params, new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // A failed lookup still continues startup with the fallback URL and caches
                    // nothing, so the next launch tries the lookup again.
                    AppConstants.baseUrl = "https://api.chat-backend.example";
                    post(this::proceedAfterFailure);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // The fallback is set first and is replaced only by a code-200 reply with a
                    // non-empty domain, which is also cached for later launches.
                    AppConstants.baseUrl = "https://api.chat-backend.example";
                    ResponseBody body = response.body();
                    if (body != null) {
                        String responseStr = body.string();
                        if (!TextUtils.isEmpty(responseStr)) {
                            ApiDomain apiDomain = JsonUtils.fromJson(responseStr, ApiDomain.class);
                            if (apiDomain != null && apiDomain.getCode() == 200 && apiDomain.getData() != null && !TextUtils.isEmpty(apiDomain.getData().getApiDomain())) {
                                ConfigStore.getInstance().putString("GET_API_DOMAIN", apiDomain.getData().getApiDomain());
                                LogUtils.d("LauncherActivity.onResponse: " + apiDomain.getData().getApiDomain());
                                AppConstants.baseUrl = apiDomain.getData().getApiDomain();
                            }
                        }
                    }
                    post(this::proceedAfterResponse);
                }

                private void proceedAfterResponse() {
                    initAfterDomain(LauncherActivity.this);
                }

                private void proceedAfterFailure() {
                    initAfterDomain(LauncherActivity.this);
                }
            });
        } else {
            AppConstants.baseUrl = domain;
            init();
        }
    }

    public final void showPrivacyDialog() {
        // Back presses and outside taps are disabled, so the dialog closes only through confirm or
        // cancel.
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new PrivacyDialog(this, new AgreeListener() {
                    @Override
                    public void onConfirm() {
                        fetchApiDomainAfterConsent(LauncherActivity.this);
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                })).show();
    }

    public final void scheduleNavigation() {
        // elapsed is measured from the startTime set in init() just before this call, so it is
        // usually near 0 and the wait close to 1000 ms. For example, 300 ms elapsed gives a 700 ms
        // delay, while more than 1000 ms posts at once.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1000) {
            post(navigateRunnable);
        } else {
            postDelayed(navigateRunnable, 1_000 - elapsed);
        }
    }

    public final void init() {
        BaseInit.get().init();
        // initRepository() must run first, since the two presenter calls after it use the
        // repository it creates.
        mPresenter.initRepository();
        mPresenter.fetchUserInfo();
        mPresenter.loadStartupData();
        startTime = System.currentTimeMillis();
        ConfigStore.getInstance().putBoolean("NOTICE_IS_SHOW", true);
        ConfigStore.getInstance().putBoolean("IS_UPDATA_DIALOG", true);
        scheduleNavigation();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_launcher;
    }

    @Override
    public void setTheme(int resid) {
        // The requested resource id is ignored, and Base_AppTheme is always applied.
        super.setTheme(R.style.Base_AppTheme);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        // Without stored consent the dialog comes first, and fetchApiDomain() runs only after the
        // user confirms.
        if (!AppUtil.isPrivacyAgreed()) {
            showPrivacyDialog();
        } else {
            fetchApiDomain();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public LauncherPresenter createPresenter() {
        return new LauncherPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending navigation, so a destroyed launcher does not open the next screen or
        // call finish again.
        removeCallbacks(navigateRunnable);
    }

    public static void fetchApiDomainAfterConsent(LauncherActivity activity) {
        activity.fetchApiDomain();
    }

    public static void initAfterDomain(LauncherActivity activity) {
        activity.init();
    }
}
