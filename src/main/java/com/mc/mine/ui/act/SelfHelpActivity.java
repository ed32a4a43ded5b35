/*
 * Lists self-service entries for refund, one-click termination, device unbinding and invoicing,
 * and shows each one only when the remote config enables it and supplies a non-empty URL. initView
 * registers all four bars for clicks and initData sets their visibility. onClick records a
 * StatManager event for the chosen entry and opens its target. Refund and termination open native
 * activities, so their URLs only decide visibility, while invoicing opens a web view at the
 * configured invoice URL.
 */
package com.mc.mine.ui.act;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mc.mine.R;
import com.mc.mine.databinding.ActSelfHelpBinding;
import com.mc.mine.ui.act.bind.vip.BindVipActivity;
import com.mc.mine.ui.act.unbinddev.UnbindDeviceActivity;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.ui.WebViewActivity;

import unnamed.ConfigBiz;
import unnamed.LoginHelper;
import unnamed.StatManager;
import unnamed.UserSession;

@Route(path = "/mine/SelfHelpActivity")
public class SelfHelpActivity extends BaseActivity<ActSelfHelpBinding, BaseView, BasePresenter> implements View.OnClickListener {

    public static void launch() {
        LoginHelper.navigateTo("/mine/SelfHelpActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_self_help;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initView() {
        setOnClickListener(
                binding.clickTerminationBar,
                binding.refundBar,
                binding.invoicingBar,
                binding.unbindDeviceBar
        );
    }

    @Override
    public void initData() {
        // Both conditions must hold: an enabled flag with an empty URL still hides the bar, as
        // does a URL with the flag off. Hidden bars stay registered but, being gone, get no
        // clicks.
        if (ConfigBiz.getInstance().isRefundApplicationShown() &&
                !TextUtils.isEmpty(ConfigBiz.getInstance().getRefundApplicationUrl())
        ) {
            binding.refundBar.setVisibility(View.VISIBLE);
        } else {
            binding.refundBar.setVisibility(View.GONE);
        }

        if (ConfigBiz.getInstance().isOneClickSolutionShown() &&
                !TextUtils.isEmpty(ConfigBiz.getInstance().getOneClickSolutionUrl())
        ) {
            binding.clickTerminationBar.setVisibility(View.VISIBLE);
        } else {
            binding.clickTerminationBar.setVisibility(View.GONE);
        }

        if (ConfigBiz.getInstance().isDeviceUnbindShown() &&
                !TextUtils.isEmpty(ConfigBiz.getInstance().getDeviceUnbindUrl())
        ) {
            binding.unbindDeviceBar.setVisibility(View.VISIBLE);
        } else {
            binding.unbindDeviceBar.setVisibility(View.GONE);
        }

        if (ConfigBiz.getInstance().isInvoiceIssuanceShown() &&
                !TextUtils.isEmpty(ConfigBiz.getInstance().getInvoiceIssuanceUrl())
        ) {
            binding.invoicingBar.setVisibility(View.VISIBLE);
        } else {
            binding.invoicingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View view) {
        if (view == binding.refundBar) {
            StatManager.getInstance().trackClick(view, "自助服务-退款申请", null);
            RefundActivity.launch();
        } else if (view == binding.clickTerminationBar) {
            StatManager.getInstance().trackClick(view, "自助服务-一键解约", null);
            BindVipActivity.launch();
        } else if (view == binding.unbindDeviceBar) {
            // Unbinding requires login type 1; any other type gets a toast asking for phone login,
            // with no stat event and no navigation.
            if (UserSession.getInstance().getLoginType() == 1) {
                StatManager.getInstance().trackClick(view, "自助服务-解绑设备", null);
                UnbindDeviceActivity.navigate();
            } else {
                showToast("请先手机号登录");
            }
        } else if (view == binding.invoicingBar) {
            StatManager.getInstance().trackClick(view, "自助服务-开具发票", null);
            // The URL is read from ConfigBiz again at click time, not kept from the check in
            // initData.
            WebViewActivity.launch("开具发票", ConfigBiz.getInstance().getInvoiceIssuanceUrl());
        }
    }
}
