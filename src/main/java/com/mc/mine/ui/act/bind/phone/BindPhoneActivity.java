/*
 * Binds a phone number to the current account. initView attaches the phone and code inputs to
 * InputTextHelper and shows the user id and VIP description. Clicks validate the input and ask
 * BindPhonePresenter to send a code or to bind. On success the presenter calls onBindSuccess,
 * which swaps the form for the info layout and starts a countdown that finishes the activity. The
 * countdown is kept in the countdown field and advanced by tickRunnable, which is posted once per
 * second until it reaches zero or the activity is destroyed.
 */
package com.mc.mine.ui.act.bind.phone;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mc.mine.R;
import com.mc.mine.databinding.ActBindPhoneBinding;
import com.mp.common.base.BaseActivity;

import unnamed.AppUtil;
import unnamed.InputTextHelper;
import unnamed.StatManager;
import unnamed.UserSession;

@Route(path = "/mine/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity<ActBindPhoneBinding, IBindPhoneView, BindPhonePresenter> implements IBindPhoneView {

    /**
     * Starts at 3 and is only ever pre-decremented, so after onBindSuccess the text shows 3, 2, 1
     * and the activity closes when the count reaches 0.
     */
    public int countdown = 3;

    // Ticks the auto-close countdown once per second
    public final Runnable tickRunnable = this::tickCountdown;

    @Override
    public int bindLayout() {
        return R.layout.act_bind_phone;
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void initData() {
        // Both buttons share onClick, which tells them apart by identity.
        setOnClickListener(binding.submitView, binding.sentCodeView);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        // InputTextHelper is given both inputs and the bind button as the submit target.
        InputTextHelper.with(this)
                .addView(binding.phoneEditText)
                .addView(binding.codeEditText)
                .setMainView(binding.submitView)
                .build();
        // The form is visible and the info panel hidden until a bind succeeds.
        binding.phoneInfoLayout.setVisibility(View.GONE);
        binding.phoneLayout.setVisibility(View.VISIBLE);
        binding.userIdText.setText(String.valueOf(UserSession.getInstance().getUserId()));
        binding.vipEndTimeText.setText(UserSession.getInstance().getVipDescription());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.submitView) {
            // The input is trimmed before validation, so surrounding spaces do not make a valid
            // number fail.
            String phone = binding.phoneEditText.getText().toString().trim();
            if (AppUtil.isValidPhone(phone)) {
                String code = binding.codeEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    // The keyboard is hidden before the request so it does not cover the result.
                    hideKeyboard(getCurrentFocus());
                    mPresenter.bindPhone(phone, code);
                    // The label uses the untrimmed field text, and the serialized user is passed
                    // as the separate third argument.
                    StatManager.getInstance().trackClick(v, "会员绑定-绑定手机号:" + binding.phoneEditText.getText() + "-用户信息:", UserSession.getInstance().serializeUser());
                } else {
                    showToast("请输入验证码");
                }
            } else {
                showToast("请输入正确的手机号");
            }
        } else if (v == binding.sentCodeView) {
            String phone = binding.phoneEditText.getText().toString().trim();
            if (AppUtil.isValidPhone(phone)) {
                mPresenter.sendCode(phone);
                // The button countdown starts as soon as the request is issued, not when
                // onCodeSent arrives, so a failed send still starts it.
                binding.sentCodeView.startCountdown();
                StatManager.getInstance().trackClick(v, "会员绑定-发送验证码-手机号:" + phone, null);
            } else {
                showToast("请输入正确的手机号");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops it from touching the binding or calling finish after
        // destruction.
        removeCallbacks(tickRunnable);
    }


    @Override
    public void onCodeSent(String msg) {
        showToast(msg);
    }

    @Override
    public void onBindSuccess(String msg) {
        showToast(msg);
        binding.phoneInfoLayout.setVisibility(View.VISIBLE);
        binding.phoneLayout.setVisibility(View.GONE);
        // The display starts at 3 while the countdown field also holds 3, so the first tick shows
        // 2.
        updateCountdown(3);
    }

    private void tickCountdown() {
        // Pre-decrement means the value shown is the new count, for example 3 becomes 2.
        updateCountdown(--countdown);
    }

    // Closes the screen when the countdown reaches zero, otherwise shows it and schedules the next tick
    public final void updateCountdown(int cd) {
        if (cd == 0) {
            // Any tick already queued is dropped before finish so it cannot fire again.
            removeCallbacks(tickRunnable);
            hideKeyboard(getCurrentFocus());
            finish();
        } else {
            binding.phoneTimeText.setText(cd + "秒后窗口关闭…");
            // SECOND_IN_MILLIS is 1000 ms, so each number stays on screen for about one second.
            postDelayed(tickRunnable, DateUtils.SECOND_IN_MILLIS);
        }
    }

}
