/*
 * Device unbinding screen. It first shows the user id, masked phone and device model. The unbind
 * button records a click event and asks UnbindDevicePresenter to unbind. On success,
 * onDeviceUnbound swaps to the success layout and runs a countdown through countdownTask that
 * closes the screen.
 */
package com.mc.mine.ui.act.unbinddev;

import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mc.mine.R;
import com.mc.mine.databinding.ActUnbindDeviceBinding;
import com.mp.common.base.BaseActivity;

import unnamed.UserSession;
import unnamed.LoginHelper;
import unnamed.StatManager;

@Route(path = "/mine/UnbindDeviceActivity")
public class UnbindDeviceActivity extends BaseActivity<ActUnbindDeviceBinding, IUnbindDeviceView, UnbindDevicePresenter>
		implements IUnbindDeviceView
{
	
	/**
	 * One stored Runnable is used so that removeCallbacks in onDestroy and at zero removes exactly
	 * the posted tick.
	 */
	public final Runnable countdownTask = this::tick;
	/**
	 * This is counted down by tick, and its starting value of 3 matches the 3 passed to
	 * updateCountdown in onDeviceUnbound.
	 */
	public       int      countdownSeconds = 3;
	
	@Override
	public int bindLayout()
	{
		return R.layout.act_unbind_device;
	}
	
	@Override
	public void initEvent()
	{
	
	}
	
	@Override
	public void initParams()
	{
	
	}
	
	@Override
	public void initData()
	{
	
	}
	

    @Override
    public void initView() {

        setOnClickListener(binding.unbindButton);
        // Only the info layout is visible until an unbind succeeds.
        binding.successLayout.setVisibility(View.GONE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        binding.userIdText.setText(String.valueOf(UserSession.getInstance().getUserId()));
        binding.phoneText.setText(UserSession.getInstance().getMaskedPhone());
        binding.modelText.setText(Build.MODEL);
    }

    @Override
    public void onClick(View v) {

        if (v == binding.unbindButton) {
            hideKeyboard(getCurrentFocus());

            // The click event includes the shown phone text and the serialized user from
            // UserSession.
            StatManager.getInstance().trackClick(v, "一键解绑-解绑手机号", binding.phoneText.getText() + "-用户信息:" + UserSession.getInstance().serializeUser());
            mPresenter.unbindDevice();
        }
    }
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Removing the pending tick stops updateCountdown from touching the binding or calling
		// finish after the screen is destroyed.
		removeCallbacks(countdownTask);
	}
	
	@Override
	public void onDeviceUnbound(String msg)
	{
		showToast(msg);
		binding.successLayout.setVisibility(View.VISIBLE);
		binding.infoLayout.setVisibility(View.GONE);
		updateCountdown(3);
		// After the view switches to success, the user is reloaded through the presenter.
		mPresenter.loadUserInfo();
	}
	
	/**
	 * Traced from 3: it shows 3 and posts a tick after one second, then the ticks pass 2 and 1,
	 * and the third tick passes 0, which closes the screen about three seconds after success.
	 */
	public final void updateCountdown(int countdown)
	{
		
		if(countdown == 0)
		{
			removeCallbacks(countdownTask);
			hideKeyboard(getCurrentFocus());
			finish();
		}
		else
		{
			binding.countdownText.setText(countdown + "秒后窗口关闭…");
			postDelayed(countdownTask, DateUtils.SECOND_IN_MILLIS);
		}
	}
	
	private void tick()
	{
		
		// The field is decremented before the call, so each tick passes the new value.
		updateCountdown(--countdownSeconds);
	}
	
	public static void navigate()
	{
        LoginHelper.navigateTo("/mine/UnbindDeviceActivity");
	}
	
	@Override
	public UnbindDevicePresenter createPresenter()
	{
		return new UnbindDevicePresenter();
	}
}
