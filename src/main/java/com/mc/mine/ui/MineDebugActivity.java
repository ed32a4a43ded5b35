/*
 * An empty screen: it inflates act_mine_debug with a plain BasePresenter and leaves every
 * lifecycle hook and the click handler blank, so it only shows the layout.
 */
package com.mc.mine.ui;

import android.view.View;

import com.mc.mine.R;
import com.mc.mine.databinding.ActMineDebugBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;

public class MineDebugActivity extends BaseActivity<ActMineDebugBinding, BaseView, BasePresenter> {

    @Override
    public int bindLayout() {
        return R.layout.act_mine_debug;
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

    }

    /**
     * Clicks on any view routed to this activity are ignored.
     */
    @Override
    public void onClick(View view) {

    }
}
