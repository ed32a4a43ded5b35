/*
 * Static helpers for an Android app. They are built around one Application and one main-thread
 * Handler that init stores and getApp/getMainHandler return, so init must run before any other
 * helper here. The user ID, MAC address and OAID lookups read a ConfigStore entry first and ask
 * DeviceInfo only when the cached string is empty. Other helpers read package metadata, check for
 * installed apps, build a clickable link span and an install intent, validate phone numbers
 * through matches, and keep the privacy-consent flag.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.mp.common.R;
import com.mp.common.ui.WebViewActivity;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

public class AppUtil {
    public static Application app;
    public static Handler    mainHandler;

    /**
     * 复制内容到剪切板
     * @param copyStr 复制的内容
     */
    public static void copyToClipboard(String copyStr) {
        // getApp throws until init has stored the Application, so this fails before initialisation
        // rather than silently doing nothing.
        ClipboardManager myClipboard  = (ClipboardManager) getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData          myClip      = ClipData.newPlainText("Label", copyStr);
        myClipboard.setPrimaryClip(myClip);
        ErrorLogger.show("复制成功");
    }

    public static SpannableString createLinkSpan(String text, String url) {
        SpannableString span = new SpannableString(text);
        // The span runs from 0 to text.length(), so the whole text is clickable;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A null or empty url makes the click a no-op instead of opening an empty page.
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.launch(text, url);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The parent call sets the default link styling first, so the colour and
                // no-underline settings below override it.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00C475"));
                ds.setUnderlineText(false);
            }
        }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static String getUserAndroidId() {
        String     key        = "USER_ANDROID_ID";
        ConfigStore    spStore    = ConfigStore.getInstance();
        String     androidId = spStore.getString(key,"");
        // The ID is cached in ConfigStore, and an empty cached value counts as missing. An empty
        // device ID is not stored, so the lookup is retried on the next call.
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceInfo.getAndroidId();
            if (!TextUtils.isEmpty(androidId)) {
                // The suffix is added before caching, so a raw ID "abc" is stored and later
                // returned as "abc_lbo".
                androidId  = androidId + "_lbo";
                spStore.putString(key, androidId);
            }
        }
        return androidId;
    }

    public static String getAppName() {
        try {
            PackageManager packageManager = getApp().getPackageManager();
            PackageInfo    packageInfo    = packageManager.getPackageInfo(getPackageName(), 0);
            // A null PackageInfo and a lookup failure both fall back to the bundled appName
            // string.
            if (packageInfo == null) {
                return getResources().getString(R.string.appName);
            } else {
                return packageInfo.applicationInfo.loadLabel(packageManager).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return getResources().getString(R.string.appName);
    }

    public static String getChannel() {
        String channel = ChannelReaderUtil.getChannel(getApp());
        // An empty or missing channel becomes the literal "-100", so callers never get an empty
        // channel.
        if (TextUtils.isEmpty(channel)) {
            channel = "-100";
        }
        return channel;
    }

    public static Application getApp() {
        // Throws NullPointerException with a message until init has been called.
        if (app != null) return app;
        throw new NullPointerException("should init first");
    }

    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        throw new NullPointerException("u should init first");
    }

    public static Intent createInstallIntent(Context context, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The authority is the package name plus ".provider" and must match the provider declared
        // for the app; FileProvider throws IllegalArgumentException for a file outside its
        // configured paths.
        Uri contentUri = FileProvider.getUriForFile(context, AppUtil.getApp().getPackageName() + ".provider", file);
        // The read/write grants let the installer that receives the intent open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        // NEW_TASK lets a Context that is not an Activity start this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static String getMacAddress() {
        String     key        = "USER_MAC_ADDRESS";
        ConfigStore    spStore    = ConfigStore.getInstance();
        String     macAddress = spStore.getString(key,"");
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = DeviceInfo.getInstance().getMacAddress();
            // Unlike the other cached IDs, the fetched value is stored even when empty.
            spStore.putString(key, macAddress);
        }
        return macAddress;
    }

    public static String getOaid() {
        String key = "USER_OAID_ID";
        ConfigStore spStore = ConfigStore.getInstance();
        String oaid = spStore.getString(key,"");
        if (TextUtils.isEmpty(oaid)) {
            oaid = DeviceInfo.getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                spStore.putString(key, oaid);
            } else {
                // The fetch is asynchronous, so this call still returns the empty value. A success
                // stores the OAID and a later call returns it from the cache. A failure is
                // ignored, and the next call tries again.
                DeviceInfo.fetchOaid(getApp(), new OaidCallback() {
                    @Override
                    public void onSuccess(String oaid) {
                        if (!TextUtils.isEmpty(oaid)) {
                            spStore.putString(key, oaid);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        }
        return oaid;
    }

    public static int getVersionCode() {
        int result = 0;
        try {
            PackageInfo pi = getApp().getPackageManager().getPackageInfo(getApp().getPackageName(), 0);
            // Any exception leaves the result at 0.
            result = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getVersionName() {
        try {
            PackageInfo pi = getApp().getPackageManager().getPackageInfo(getApp().getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty string signals that the package lookup failed.
        return "";
    }

    /**
     * Replaces any earlier values; call this at startup before any other helper.
     */
    public static void init(@NonNull final Application app, Handler handler) {
        AppUtil.app     = app;
        AppUtil.mainHandler = handler;
    }

    public static boolean isAlipayInstalled() {
        Uri    uri    = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity handles this URI scheme.
        ComponentName componentName = intent.resolveActivity(AppUtil.getApp().getPackageManager());
        return componentName != null;
    }

    /**
     * Return whether the given input is phone number with prefixes.
     *
     * @param input    The input.
     * @param prefixes The prefixes.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isPhoneNumberWithPrefixes(final CharSequence input, final List<String> prefixes) {
        // Eleven digits whose first three follow the listed ranges pass at once, e.g.
        // "13812345678" returns true whatever the prefixes are.
        if (matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", input)) return true;
        //检查一下字段长度, 这里都是11位手机号
        if (((prefixes == null)) || (input == null || input.length() != 11)) {
          return false;
        }
        //全部是数字
        String phone = input.toString();
        char [] chars = phone.toCharArray();
        for (char c : chars) {
           if (!Character.isDigit(c)) return false;
        }

        //检查有没有,开头的字符
        for (String prefix: prefixes) {
            // The first matching prefix wins; an empty prefix list falls through to false.
            if (phone.startsWith(prefix)) return true;
        }
        return false;
    }

    /**
     * Return whether the given input matches the regex.
     *
     * @param regex The regex.
     * @param input The input.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean matches(final String regex, final CharSequence input) {
        // Null or empty input is rejected before the regex runs, and Pattern.matches requires the
        // whole input to match.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    /**
     * Return whether the given input is phone number or not.
     *
     * @param input The input.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isValidPhone(final CharSequence input) {
        // With null prefixes only the built-in regex can accept the number.
        return isPhoneNumberWithPrefixes(input, null);
    }

    public static boolean isWechatInstalled() {
        PackageManager packageManager = getApp().getPackageManager();
        boolean        usingWx        = false;
        try {
            // NameNotFoundException means the package is absent and leaves the result false.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.tencent.mm", 0);
            usingWx = packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return usingWx;
    }

    public static String getPackageName() {
        return getApp().getPackageName();
    }

    public static boolean isPrivacyAgreed() {
        // Shares the key with setPrivacyAgreed and reads false until that has been called.
        return ConfigStore.getInstance().getBoolean("SPF_PRIVACY", false);
    }

    public static Resources getResources() {
        return getApp().getResources();
    }

    public static void setPrivacyAgreed() {
        ConfigStore.getInstance().putBoolean("SPF_PRIVACY", true);
    }
}
