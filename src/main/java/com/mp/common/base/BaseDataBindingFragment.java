/*
 * Fragment base that inflates a data-binding layout in onCreateView and runs a fixed setup
 * sequence before returning the root view. Unlike the activity base, initPresenter runs first,
 * before binding exists. Then come the toolbar lookup, the immersion bar, initView, initData and
 * initEvent. mContext is captured in onAttach, so it is already set when onCreateView runs.
 */
package com.mp.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.mb.tracker.base.TrackerFragment;
import com.mp.common.R;

import unnamed.FragmentSupport;
import unnamed.KeyboardHider;
import unnamed.UiHelper;
import unnamed.MainHandlerPoster;

/**
 * Fragment基类,集成自定义Toolbar
 *
 */
public abstract class BaseDataBindingFragment<B extends ViewDataBinding> extends TrackerFragment implements KeyboardHider, UiHelper, FragmentSupport, MainHandlerPoster {
    public B binding;
    public Context mContext;
    public Toolbar mToolbar;
    public ImmersionBar mImmersionBar;
    /**
     * This flag is checked only in onCreateView, so setImmersionBarState must be called before the
     * view is created to have any effect.
     */
    private boolean immersionBarState = true;

    public void setImmersionBarState(boolean state) {
        immersionBarState = state;
    }

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化Presenter
        initPresenter();
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, bindLayout(), container, false);
        // 设置ToolBar
        initToolbar();
        // 沉浸式
        initImmersionBar();
        // 初始化View
        initView();
        // 初始化数据
        initData();
        // 事件
        initEvent();

        return binding.getRoot();
    }

    /**
     * Toolbar的初始化工作
     */
    private void initToolbar() {
        // The search covers only this fragment's own layout, and mToolbar stays null when that
        // layout has no id_toolbar view. Unlike the activity base, no navigation click listener is
        // set here.
        mToolbar = binding.getRoot().findViewById(R.id.id_toolbar);
    }

    private void initImmersionBar() {
        if (immersionBarState) {
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.1f);
            if (mToolbar != null) {
                mImmersionBar.titleBar(mToolbar);
            }
            mImmersionBar.init();
        }
    }

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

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
