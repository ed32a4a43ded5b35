/*
 * Collects a merchant number and a transaction number for a refund request, with InputTextHelper
 * tying both inputs to the submit button. A submit tap reports the two values as a click event
 * through StatManager, and that event is the only thing the submit handler does.
 */
package com.mc.mine.ui.act;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mc.mine.R;
import com.mc.mine.databinding.ActRefundBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;

import unnamed.InputTextHelper;
import unnamed.LoginHelper;
import unnamed.StatManager;

@Route(path = "/mine/RefundActivity")
public class RefundActivity extends BaseActivity<ActRefundBinding, BaseView, BasePresenter> {
    @Override
    public int bindLayout() {
        return R.layout.act_refund;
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

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        // Puts both inputs and the submit button in one InputTextHelper. setOnClickListener below then
        // routes submit taps to onClick.
        InputTextHelper.with(this)
                .addView(binding.merchantNumberInput)
                .addView(binding.transactionNumberInput)
                .setMainView(binding.submitButton)
                .build();

        setOnClickListener(
                binding.submitButton
        );
    }

    @Override
    public void onClick(View view) {
        if (view == binding.submitButton) {
            String merchantNumber = binding.merchantNumberInput.getText().toString();
            String transactionNumber = binding.transactionNumberInput.getText().toString();
            // The detail string joins labels and raw input: merchant 123 and transaction 456 give
            // 商户号-123-交易单号-456, and empty inputs leave nothing between the dashes.
            StatManager.getInstance().trackClick(
                    view,
                    "退款申请-提交申请-提交内容",
                    "商户号-" + merchantNumber + "-交易单号-"+ transactionNumber
            );
        }
    }

    public static void launch() {
        LoginHelper.navigateTo("/mine/RefundActivity");
    }
}
