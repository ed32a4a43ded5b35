/*
 * Activity base that inflates a data-binding layout and runs a fixed setup sequence from onCreate.
 * Subclasses supply the layout id through bindLayout, plus the five init hooks. onCreate binds the
 * content view, injects routing, and wires keyboard dismissal, the optional toolbar and the
 * immersion bar. It then calls initPresenter, initParams, initView, initData and initEvent in that
 * order, so each hook can rely on binding and mToolbar being set. Finishing and starting an
 * activity for a result both hide the soft keyboard.
 */
package com.mp.common.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.mp.common.R;

import unnamed.KeyboardHider;
import unnamed.MainHandlerPoster;
import unnamed.Router;
import unnamed.UiHelper;

/**
 * Activity基类,集成自定义Toolbar
 *
 */
public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends AppCompatActivity implements KeyboardHider, UiHelper, MainHandlerPoster {
    public B binding;//xml
    public Toolbar mToolbar;
    public ImmersionBar mImmersionBar;
    /**
     * This flag is read only inside initImmersionBar during onCreate, so setImmersionBarState must
     * be called before super.onCreate to take effect.
     */
    private boolean immersionBarState = true;

    @Override
    public void finish() {
        super.finish();
        // 收起键盘
        hideKeyboard(getCurrentFocus());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置视图
        binding = DataBindingUtil.setContentView(this, bindLayout());
        setContentView(binding.getRoot());
        // 设置全局跳转
        Router.getInstance().inject(this);
        // 设置点击空白取消键盘事件
        initSoftKeyboard();
        // 设置Toolbar
        initToolbar();
        // 沉浸式
        initImmersionBar();
        // 初始化Presenter
        initPresenter();
        // 初始化基本数据
        initParams();
        // 初始化View
        initView();
        // 初始化数据
        initData();
        // 事件
        initEvent();
    }

    public void setImmersionBarState(boolean state) {
        immersionBarState = state;
    }

    /**
     * Toolbar的初始化工作
     */
    private void initToolbar() {
        // The layout may have no view with id_toolbar. mToolbar then stays null, and both the
        // back-navigation click and the title-bar adjustment are skipped.
        mToolbar = findViewById(R.id.id_toolbar);
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    public void initImmersionBar() {
        if (immersionBarState) {
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.colorPrimary)
                    .statusBarDarkFont(false, 0.1f);
            if (mToolbar != null) {
                // titleBar makes ImmersionBar pad the toolbar by the status-bar height, so the
                // toolbar sits below the transparent status bar.
                mImmersionBar.titleBar(mToolbar);
            }
            mImmersionBar.init();
        }
    }


    /**
     * 实现点击空白取消输入法显示
     */
    public void initSoftKeyboard() {
        if (null != binding) {
            // Only the root view gets this listener, so taps on clickable child views are consumed
            // there and do not hide the keyboard.
            binding.getRoot().setOnClickListener(v -> hideKeyboard(getCurrentFocus()));
        }
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        hideKeyboard(getCurrentFocus());
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 初始化基本数据
     */
    public abstract void initParams();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 事件
     */
    public abstract void initEvent();


    /**
     * ViewDataBinding
     */
    public abstract int bindLayout();

}
