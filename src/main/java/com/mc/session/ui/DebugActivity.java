/*
 * Bare screen that inflates R.layout.act_debug with a plain BasePresenter. Every lifecycle and
 * event hook is left empty, and failures get only BaseActivity's default handling.
 */
package com.mc.session.ui;

import android.view.View;

import com.mb.net.net.exception.ApiException;
import com.mc.session.R;
import com.mc.session.databinding.ActDebugBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;

public class DebugActivity extends BaseActivity<ActDebugBinding, BaseView, BasePresenter> {



    @Override
    public void onFailure(ApiException cause) {
        super.onFailure(cause);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public BasePresenter createPresenter() {
        // A generic presenter is enough because nothing in this screen requests data.
        return new BasePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_debug;
    }

    @Override
    public void initData() {


    }

}
