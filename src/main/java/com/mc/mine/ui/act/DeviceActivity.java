/*
 * Builds a diagnostics page listing package name, app name, version, channel, app ID, Android ID
 * and several signature digests; a long press copies the whole text to the clipboard. initView
 * assembles the text once. One MD5 value is computed here: getSignatureMd5 fetches the package's
 * signatures through getSignatures and hex-encodes the first one with md5Hex. The SHA1, SHA256 and
 * second MD5 lines come from the utility library.
 */
package com.mc.mine.ui.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.mc.mine.R;
import com.mc.mine.databinding.ActDeviceBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;

import java.security.MessageDigest;

import unnamed.AppConstants;
import unnamed.AppUtil;
import unnamed.LoginHelper;

/**
 * @ClassName DeviceActivity
 * @Description App信息
 */
@Route(path = "/mine/DeviceActivity")
public class DeviceActivity extends BaseActivity<ActDeviceBinding, BaseView, BasePresenter> {

    @Override
    public int bindLayout() {
        return R.layout.act_device;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        binding.testText.setOnLongClickListener(this::onCopyLongClick);
    }

    @Override
    public void initParams() {
    }

    /**
     * Returns null for an empty name or for a package the PackageManager does not know, so callers
     * must check for null before reading the array.
     */
    public final Signature[] getSignatures(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        PackageInfo info;
        try {
            info = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return (info != null) ? info.signatures : null;
    }

    /**
     * Returns 32 lowercase hex characters for MD5's 16-byte digest, or null if the digest cannot
     * be created.
     */
    public static final String md5Hex(byte[] bytes) {
        final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(bytes);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int first, so the mask keeps only the high nibble:
                // for 0xA5 the int is 0xFFFFFFA5, the shift gives 0x0FFFFFFA, and & 0xf leaves
                // 0xA, written as 'a', followed by '5' from the next line.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    public final String getSignatureMd5(String pkgName) {
        final Signature[] signs = getSignatures(this, pkgName);
        // Only the first signature is hashed; when none are found, this fixed message appears on
        // the page in place of a digest, not null.
        if (signs == null || signs.length == 0) {
            return "signs is null";
        }
        return md5Hex(signs[0].toByteArray());
    }

    @Override
    public void initView() {
        StringBuffer info = new StringBuffer();
        info.append("App包名：" + AppUtils.getAppPackageName()).append("\n\n");
        info.append("App名称：" + AppUtils.getAppName()).append("\n\n");
        info.append("App版本号：" + AppUtils.getAppVersionName()).append("\n\n");
        info.append("App版本码：" + AppUtils.getAppVersionCode()).append("\n\n");
        info.append("App渠道号：" + AppUtil.getChannel()).append("\n\n");
        info.append("AppID：" + AppConstants.appId).append("\n\n");
        info.append("AndroidID：" + AppUtil.getUserAndroidId()).append("\n\n");
        info.append("App签名：" + getSignatureMd5(AppUtils.getAppPackageName())).append("\n\n");
        info.append("App签名SHA1：" + AppUtils.getAppSignaturesSHA1()).append("\n\n");
        info.append("App签名SHA256：" + AppUtils.getAppSignaturesSHA256()).append("\n\n");
        info.append("App签名MD5：" + AppUtils.getAppSignaturesMD5());

        binding.testText.setText(info);
    }

    private boolean onCopyLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", binding.testText.getText().toString());
        clipboard.setPrimaryClip(clip);
        showToast("复制成功");
        // Returning false leaves the long press unconsumed, so the view's own handling may still
        // run after the copy.
        return false;
    }

    public static void launch() {
        LoginHelper.navigateTo("/mine/DeviceActivity");
    }
}
