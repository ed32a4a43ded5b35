/*
 * Activity base that adds an MVP presenter, server-error handling, permission helpers and popups
 * on top of the data-binding activity base. BaseDataBindingActivity.onCreate calls initPresenter,
 * which lazily builds the presenter through createPresenter and attaches this activity to it, so
 * the presenter observes this activity's lifecycle. API failures go through onFailure, which picks
 * a reaction by error code. All messages are shown through ErrorLogger.show, and popups share one
 * builder setup from showPopup.
 */
package com.mp.common.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;
import com.mp.common.dialog.LockDeviceDialog;

import unnamed.AgreeListener;
import unnamed.ErrorLogger;
import unnamed.LoginHelper;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;
import com.lxj.xpopup.XPopup;
import unnamed.UserSession;

public abstract class BaseActivity<B extends ViewDataBinding, V extends BaseView, P extends BasePresenter> extends BaseDataBindingActivity<B> implements BaseView {
    public P mPresenter;

    public abstract P createPresenter();

    /**
     * Runs during the base onCreate; the presenter is created only once and then reused, but
     * attach runs again on every call.
     */
    @Override
    public void initPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        mPresenter.attach(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has finished the whole init chain, so the portrait lock is
        // applied after views and data are already set up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void onFailure(ApiException e) {
        // Code "12007" shows the server's message and logs the user out through UserSession, with
        // a callback that ignores both outcomes. "10001" shows a fixed login-expired prompt
        // instead of the server text. Any other code shows the server's message.
        if ("12007".equals(e.getCode())) {
            showToast(e.getErrorMsg());
            UserSession.getInstance().logout(this, new ICallback<User>() {
                @Override
                public void onSuccess(User data) {

                }

                @Override
                public void onFailure(ApiException e) {

                }
            });
        } else if ("10001".equals(e.getCode())) {
            showToast("登录过期，请重新登录");
        } else {
            showToast(e.getErrorMsg());
        }
    }

    @Override
    public void showToast(String msg) {
        ErrorLogger.show(msg);
    }

    /**
     * 弹出禁用框
     */
    public void showLockDeviceDialog() {
        // showPopup makes the dialog ignore outside taps and back presses. Confirming hands off to
        // LoginHelper.handleDeviceLocked, while cancel does nothing here.
        showPopup()
                .asCustom(new LockDeviceDialog(this, new AgreeListener() {
                    @Override
                    public void onConfirm() {
                        LoginHelper.handleDeviceLocked();
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }


    /**
     * 权限，调用这个方法判断是否有权限
     */
    public boolean isGranted(@NonNull String... permissions) {
        return PermissionUtils.isGranted(this, permissions);
    }

    /**
     * 权限，调用这个方法申请权限
     */
    public void permission(@NonNull PermissionCallback callback, @NonNull String... permissions) {
        PermissionUtils.request(this, callback, permissions);
    }

    /**
     * Each call returns a new builder for a modal popup: no dismissal by outside tap or back
     * press, destroyed on dismiss, over a black backdrop with alpha 0xCC (204 of 255).
     */
    public XPopup.Builder showPopup() {
        return new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .shadowBgColor(Color.parseColor("#cc000000"));
    }
}
