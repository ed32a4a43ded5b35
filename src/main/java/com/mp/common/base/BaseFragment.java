/*
 * Fragment counterpart of BaseActivity that adds a presenter, API error handling, permission
 * helpers and a split of resume events. BaseDataBindingFragment.onCreateView calls initPresenter,
 * which lazily creates the presenter and attaches this fragment. onResume separates the first
 * resume from later ones and reports them through onFragmentResume and onActivityResume, both
 * empty here for subclasses to override. The permission helpers use mContext from onAttach.
 */
package com.mp.common.base;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;

import unnamed.ErrorLogger;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;
import unnamed.UserSession;

public abstract class BaseFragment<B extends ViewDataBinding, V extends BaseView, P extends BasePresenter> extends BaseDataBindingFragment<B> implements BaseView {
    public P mPresenter;
    /**
     * Set to true on the first onResume and never reset, so a recreated view on the same fragment
     * instance does not count as a first resume again.
     */
    private Boolean resumedBefore = false;

    public abstract P createPresenter();

    @Override
    public void initPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        mPresenter.attach(this);
    }

    @Override
    public void onFailure(ApiException e) {
        // Codes "12005" and "12006" only show the server's message. "12007" also logs the user
        // out, with callbacks that ignore the result. "10001" shows a fixed login-expired prompt.
        // Any other code shows nothing, unlike BaseActivity.
        if (e.getCode().equals("12005")) {
            showToast(e.getErrorMsg());
        } else if (e.getCode().equals("12007")) {
            showToast(e.getErrorMsg());
            UserSession.getInstance().logout(this, new ICallback<User>() {
                @Override
                public void onSuccess(User data) {

                }

                @Override
                public void onFailure(ApiException e) {

                }
            });
        } else if (e.getCode().equals("12006")) {
            showToast(e.getErrorMsg());
        } else if ("10001".equals(e.getCode())) {
            showToast("登录过期，请重新登录");
        }
    }

    @Override
    public void showToast(String msg) {
        ErrorLogger.show(msg);
    }

    public void onFragmentResume(Boolean isFirst) {
    }

    public void onActivityResume() {
    }

    /**
     * First resume calls onFragmentResume(true). Later resumes call onActivityResume when the
     * activity's lifecycle reports STARTED (the activity itself is resuming), otherwise
     * onFragmentResume(false).
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!resumedBefore) {
            // 第一次执行
            resumedBefore = true;
            onFragmentResume(true);
        } else if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
            // resume当前Activity(list)
            onActivityResume();
        } else {
            //resume其他Activity
            onFragmentResume(false);
        }
    }


    /**
     * 权限，调用这个方法判断是否有权限
     */
    public boolean isGranted(@NonNull String... permissions) {
        // mContext is assigned in onAttach and is null before that, so these helpers are meant to
        // be called while the fragment is attached.
        return PermissionUtils.isGranted(mContext, permissions);
    }

    /**
     * 权限，调用这个方法申请权限
     */
    public void permission(@NonNull PermissionCallback callback, @NonNull String... permissions) {
        PermissionUtils.request(mContext, callback, permissions);
    }
}
