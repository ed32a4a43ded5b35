/*
 * Presenter for the unbind screen, with two DeviceService calls. unbindDevice sends the id from
 * AppUtil.getUserAndroidId() and reports success or failure to the view. loadUserInfo requests the
 * user but ignores both outcomes.
 */
package com.mc.mine.ui.act.unbinddev;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BasePresenter;
import com.mp.common.bean.User;

import unnamed.DeviceServiceImpl;
import unnamed.DeviceService;
import unnamed.AppUtil;

public class UnbindDevicePresenter extends BasePresenter<IUnbindDeviceView> {
	
	public final DeviceService deviceService = new DeviceServiceImpl();
	
	public void loadUserInfo()
	{
		// Both callbacks are empty, so neither the loaded User nor a failure reaches the view from
		// here.
		deviceService.loadUser(getView(), new ICallback<User>()
		{
			@Override
			public void onSuccess(User value)
			{}
			
			@Override
			public void onFailure(ApiException exception)
			{}
		});
	}
	
	public void unbindDevice(){

        deviceService.unbindDevice(AppUtil.getUserAndroidId(), getView(), new ICallback<Object>() {
            @Override
            public void onSuccess(Object value) {

                // This fixed message becomes the view's toast and starts its close countdown.
                getView().onDeviceUnbound("解绑成功");
            }

            @Override
            public void onFailure(ApiException exception) {
                // Failures are passed to the view's own onFailure, which leaves the info layout
                // showing.
                getView().onFailure(exception);
            }
        });
	}
}
