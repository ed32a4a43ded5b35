/*
 * Shows the user's orders as a tabbed pager. initView builds a lazy pager adapter whose page
 * count, fragments and titles all come from the OrderTab enum in declaration order, and binds the
 * tab strip to the pager so the tabs mirror those titles. initEvent then reports each tab
 * selection and reselection to StatManager. openMyOrder is the entry point for other code and
 * navigates through LoginHelper to this activity's route path.
 */
package com.mc.mine.ui.act.order;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.mb.widget.view.viewpage.LazyFragmentPagerAdapter;
import com.mc.mine.R;
import com.mc.mine.databinding.ActMyOrderBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;

import unnamed.LoginHelper;
import unnamed.OrderTab;
import unnamed.StatManager;

/**
 * This route path must match the string passed in openMyOrder, or that navigation finds no
 * destination.
 */
@Route(path = "/mine/MyOrderActivity")
public class MyOrderActivity extends BaseActivity<ActMyOrderBinding, BaseView, BasePresenter> {
	public final String[] tabTitles = new String[] {"购买记录", "会员记录"};
	public LazyFragmentPagerAdapter pagerAdapter;

	@Override
	public int bindLayout() {
		return R.layout.act_my_order;
	}

	@Override
	public BasePresenter createPresenter() {
		return new BasePresenter();
	}

	@Override
	public void initParams() {

	}

	@Override
	public void initView() {
		// 设置适配器
		pagerAdapter = new LazyFragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				// Count, fragment and title all index into OrderTab.values(), so position n always
				// maps to the n-th OrderTab constant.
				return OrderTab.values().length;
			}

			@Override
			public Fragment getItem(ViewGroup container, int position) {
				return OrderTab.values()[position].createFragment();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return OrderTab.values()[position].getTitle();
			}
		};
		binding.viewPager.setAdapter(pagerAdapter);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}

	@Override
	public void initEvent() {
		binding.tabLayout.addOnTabSelectedListener(
				new TabLayout.OnTabSelectedListener() {

					@Override
					public void onTabSelected(TabLayout.Tab tab) {
						// The tracked label is a fixed prefix joined to the tab's visible text, so
						// renaming a tab title changes the label; reselection sends the same label
						// as selection.
						StatManager.getInstance().trackClick(binding.tabLayout, "我的订单-" + tab.getText(), null);
					}

					@Override
					public void onTabUnselected(TabLayout.Tab tab) {

					}

					@Override
					public void onTabReselected(TabLayout.Tab tab) {
						StatManager.getInstance().trackClick(binding.tabLayout, "我的订单-" + tab.getText(), null);
					}
				});
	}

	@Override
	public void initData() {

	}

	public static void openMyOrder() {
		LoginHelper.navigateTo("/mine/MyOrderActivity");
	}

}
