/*
 * Shows an app update screen and downloads the new APK. initView reads the update info from
 * ConfigBiz, stores its URL and shows its changelog, or a fixed default list when the content is
 * empty. initData reads updateBean, which only initView sets, so the version code appears on the
 * button only if initView has already run. Tapping the button checks storage permissions and then
 * starts the shared ApkDownloader with this activity as its listener. The four listener callbacks
 * then drive the button text and progress bar.
 */
package com.mc.mine.ui.act;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mc.mine.R;
import com.mc.mine.databinding.ActUpdateApkBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.bean.UpdateApkBean;

import unnamed.ConfigBiz;
import unnamed.ApkDownloader;
import unnamed.LoginHelper;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;

@Route(path = "/mine/UpdateApkActivity")
public class UpdateApkActivity extends BaseActivity<ActUpdateApkBinding, BaseView, BasePresenter> implements View.OnClickListener, ApkDownloader.DownloadListener {

    /**
     * Stays null when ConfigBiz has no update info, and then no version code or changelog is
     * shown.
     */
    public UpdateApkBean updateBean;
    /**
     * Starts empty and is set only by initView, so the download uses the URL captured when the
     * view was built.
     */
    public String apkUrl = "";

    @Override
    public int bindLayout() {
        return R.layout.act_update_apk;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initData() {
        // For example, a version code of 12 gives "更新版本12", and a null bean leaves just "更新版本".
        binding.tvDownload.setText("更新版本" + (updateBean != null ? String.valueOf(updateBean.getVersionCode()) : ""));
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        updateBean = ConfigBiz.getInstance().getUpdateApkBean();
        if (updateBean != null) {
            apkUrl = updateBean.getUpdateUrl();
            // Falls back to a generic changelog when the server sends no content
            binding.tvContent.setText(TextUtils.isEmpty(ConfigBiz.getInstance().getUpdateApkBean().getContent()) ?
                            "以下是更新内容：\n-提升页面加载速度\n-解决部分已知问题\n-优化部分功能的用户体验" :
                            ConfigBiz.getInstance().getUpdateApkBean().getContent()
            );
        }
        setOnClickListener(binding.tvDownload);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.tvDownload) {
            final String[] permissions = PermissionUtils.STORAGE_PERMISSIONS;
            // When permission is already granted, the else branch starts the download at once.
            // Otherwise the same start call runs from onGranted.
            if (!PermissionUtils.isGranted(this, permissions)) {
                PermissionUtils.request(this, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ApkDownloader.INSTANCE.setUrl(apkUrl)
                                .setListener(UpdateApkActivity.this)
                                .start();
                    }

                    @Override
                    public void onDenied() {}
                }, permissions);
            } else {
                ApkDownloader.INSTANCE.setUrl(apkUrl)
                        .setListener(UpdateApkActivity.this)
                        .start();
            }
        }
    }

    @Override
    public void onDownloadStart() {
        binding.tvDownload.setText("正在下载");
        // The bar is reset to 0 before it is shown, so a retry after an error does not briefly
        // show the old value.
        binding.progressBar.setProgress(0);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(int progress) {
        // The %% escape prints a literal percent sign, so a progress of 42 shows "下载中 42%".
        binding.tvDownload.setText(String.format("下载中 %d%%", progress));
        binding.progressBar.setProgress(progress);
        // This re-shows the bar if onError hid it and progress arrives without a new
        // onDownloadStart.
        if (binding.progressBar.getVisibility() == View.GONE) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(@NonNull Throwable t) {
        // Tapping the button again goes back through onClick and restarts the same download.
        binding.tvDownload.setText("点击重试");
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onComplete(@NonNull String filePath) {
        // The saved filePath is not used here. Only the UI is updated.
        binding.tvDownload.setText("下载完成");
        binding.progressBar.setProgress(100);
        binding.progressBar.setVisibility(View.GONE);
    }

    public static void launch() {
        // The route string must match the @Route path on this class.
        LoginHelper.navigateTo("/mine/UpdateApkActivity");
    }
}
