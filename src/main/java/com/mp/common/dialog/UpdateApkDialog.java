/*
 * Shows a centered update prompt whose text, download address and dismissibility come from the
 * shared ConfigBiz settings. The update button's path depends on the update type. For type 1 it
 * checks storage permission, possibly through GrantCallback, and then startDownload hands the URL
 * to the shared ApkDownloader with this dialog as listener. Any other type opens the URL through
 * an ACTION_VIEW intent. Download callbacks then drive the button label and the progress bar.
 * binding and updateUrl are set in onCreate, so the click and download methods rely on it having
 * run first.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.mp.common.R;
import com.mp.common.databinding.DialogUpdataBinding;

import unnamed.ApkDownloader;
import unnamed.ConfigBiz;
import unnamed.ConfigStore;
import unnamed.LoginHelper;
import unnamed.PermissionUtils;

public class UpdateApkDialog extends CenterPopupView implements ApkDownloader.DownloadListener {

    /**
     * Read once in onCreate; the external intent and the downloader both use this copy.
     */
    public String updateUrl;
    public DialogUpdataBinding binding;

    public UpdateApkDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_updata;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Binds the view inflated from getImplLayoutId; every later binding access depends on this
        // assignment.
        binding = DataBindingUtil.bind(getPopupImplView());

        // Lets long update notes scroll inside the text view instead of growing the popup.
        binding.contentText.setMovementMethod(new ScrollingMovementMethod());

        if (ConfigBiz.getInstance().getForceUpdate() == 1) {
            // the popup cannot be dismissed
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = false;
            binding.cancelButton.setVisibility(View.GONE);
        } else {
            // Optional updates can be closed by an outside touch, the back key or the cancel
            // button.
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = true;
            binding.cancelButton.setVisibility(View.VISIBLE);
        }

        updateUrl = ConfigBiz.getInstance().getUpdateApkBean().getUpdateUrl();
        String contentDefault = "以下是更新内容：\n" + "-提升页面加载速度\n" + "-解决部分已知问题\n" + "-优化部分功能的用户体验";
        // Falls back to the built-in notes when the configured content is null or empty; either
        // text is parsed as HTML, so tags in it are rendered.
        String content = TextUtils.isEmpty(ConfigBiz.getInstance().getUpdateApkBean().getContent()) ? contentDefault : ConfigBiz.getInstance().getUpdateApkBean().getContent();
        binding.contentText.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));

        binding.updateButton.setOnClickListener(this::onUpdateClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void onUpdateClick(View v) {
        // Update type 1 downloads inside the app; any other value hands the address to an external
        // app that can view it.
        if (ConfigBiz.getInstance().getUpdateType() == 1) {
            if (!PermissionUtils.isGranted(getContext(), PermissionUtils.STORAGE_PERMISSIONS)) {
                // The result arrives later: onGranted calls startDownload, while a denial does
                // nothing and leaves the button clickable for another try.
                PermissionUtils.request(getContext(), new GrantCallback(this), PermissionUtils.STORAGE_PERMISSIONS);
            } else {
                startDownload();
            }
        } else {
            // The same login check as in startDownload runs before the external link is opened.
            if (ConfigBiz.getInstance().isLoginRequired()) {
                LoginHelper.showLoginPage();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
            getContext().startActivity(intent);
        }
    }

    private void onCancelClick(View v) {
        // Stores false under IS_UPDATA_DIALOG before closing, so the decline is recorded in
        // ConfigStore.
        ConfigStore.getInstance().putBoolean("IS_UPDATA_DIALOG", false);
        dismiss();
    }

    public final void startDownload() {
        if (ConfigBiz.getInstance().isLoginRequired()) {
            LoginHelper.showLoginPage();
        } else {
            // Locks the dialog open while the download runs; onError reopens it only for optional
            // updates.
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = false;
            binding.cancelButton.setVisibility(View.GONE);
            ApkDownloader.INSTANCE.setUrl(updateUrl).setListener(this).start();
        }
    }

    /**
     * Static entry point that GrantCallback uses once storage access is granted.
     */
    public static void downloadAfterGrant(UpdateApkDialog dialog) {
        dialog.startDownload();
    }

    @Override
    public void onDownloadStart() {
        binding.updateButton.setText("正在下载");
        binding.progressBar.setProgress(0);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(int p) {
        // Example: p = 42 sets the bar to 42 and puts 42 followed by a percent sign in the label;
        // %% prints a literal percent sign.
        binding.updateButton.setText(String.format("下载中 %d%%", p));
        binding.progressBar.setProgress(p);
        // Shows the bar again if it is hidden, so progress stays visible even when no start event
        // preceded it.
        if (binding.progressBar.getVisibility() == View.GONE) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onComplete(@NonNull String path) {
        // The path is not used here; the click handler stays attached, so tapping again goes back
        // through onUpdateClick.
        binding.updateButton.setText("下载完成");
        binding.progressBar.setProgress(100);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // For forced updates cancel stays hidden, so the update button is the only way forward
        // after a failure.
        binding.updateButton.setText("点击重试");
        binding.progressBar.setVisibility(View.GONE);
        // an optional update can be closed again once its download has failed
        if (ConfigBiz.getInstance().getForceUpdate() != 1) {
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = true;
            binding.cancelButton.setVisibility(View.VISIBLE);
        }
    }
}
