/*
 * Makes the user wait through a countdown of one-second steps before the log-off confirmation can
 * open. initView starts it, and countdownTask then decrements countdown and feeds it back into
 * updateCountdown. updateCountdown either reschedules the task or, at zero, restyles the confirm
 * button and sets canConfirm. A confirm tap then opens a two-button dialog whose ConfirmListener
 * performs the log-off.
 */
package com.mc.mine.ui.act;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mc.mine.R;
import com.mc.mine.databinding.ActLogOffBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.dialog.SimpleTwoButtonDialog;

import unnamed.LoginHelper;

@Route(path = "/mine/LogOffActivity")
public class LogOffActivity extends BaseActivity<ActLogOffBinding, BaseView, BasePresenter> {

    public int countdown = 30;
    public boolean canConfirm = false;

    public static void launch() {
        LoginHelper.navigateTo("/mine/LogOffActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_log_off;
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
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initView() {
        // The first label shows this literal 30, and the field also starts at 30, so the first
        // tick displays 29; changing one number without the other makes the sequence jump or
        // repeat.
        updateCountdown(30);
    }

    // 倒计时结束后才允许确认注销
    public final void updateCountdown(int duration) {
        if (duration == 0) {
            // Clears any tick still queued, so nothing decrements countdown below zero once the
            // button is enabled.
            removeCallbacks(countdownTask);
            binding.confirmButton.setTextColor(Color.parseColor("#FFFFFFFF"));
            binding.confirmButton.setBackgroundColor(Color.parseColor("#309BFF"));
            binding.confirmButton.setText("确定");
            canConfirm = true;
        } else {
            binding.confirmButton.setText("确定(" + duration + ")");
            postDelayed(countdownTask, DateUtils.SECOND_IN_MILLIS);
        }
    }

    public final Runnable countdownTask = this::tick;

    private void tick() {
        countdown--;
        updateCountdown(countdown);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        if (!canConfirm) return;
        showPopup()
                .asCustom(new SimpleTwoButtonDialog(this, "", "确认要注销帐号吗？", new ConfirmListener(this)))
                .show();
    }

}
