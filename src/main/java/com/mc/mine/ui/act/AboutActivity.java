/*
 * Shows the app name with its version, a fixed studio name and an emptied record-number line.
 * Tapping the version text ten times in a row opens DeviceActivity as a hidden entry. The tap
 * count lives in clickCount and is reset in initParams and on every resume, so taps made before
 * leaving the page never carry over.
 */
package com.mc.mine.ui.act;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mb.net.net.exception.ApiException;
import com.mc.mine.R;
import com.mc.mine.databinding.ActAboutBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;

import unnamed.AppUtil;
import unnamed.LoginHelper;

/**
 * 类描述：关于软件
 */
@Route(path = "/mine/AboutActivity")
public class AboutActivity extends BaseActivity<ActAboutBinding, BaseView, BasePresenter> {
    public int clickCount = 0;

    public static void launch() {
        LoginHelper.navigateTo("/mine/AboutActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_about;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initEvent() {
        binding.versionAppNameText.setOnClickListener(this::onVersionClick);

    }

    @Override
    public void initParams() {
        clickCount = 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.versionAppNameText.
                setText(AppUtil.getAppName() + "\n V" + AppUtil.getVersionName());
        binding.companyName.setText("示例软件工作室");
        binding.recordNumberText.setText("");
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
    }

    // 连续点击版本信息 10 次进入设备信息页
    private void onVersionClick(View view) {
        // Pre-increment means the tenth tap sees 10 and launches; the eleventh sees 11 and does
        // nothing, so further tapping opens the page only once until onResume resets the count.
        if (++clickCount == 10) {
            DeviceActivity.launch();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        clickCount = 0;
    }
}
