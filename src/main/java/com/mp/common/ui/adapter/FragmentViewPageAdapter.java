/*
 * Supplies pager pages from a public fragment list that the caller sets; getItem and getCount read
 * it directly, so it must be set before the pager queries the adapter.
 */
package com.mp.common.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mb.widget.view.viewpage.LazyFragmentPagerAdapter;

import java.util.List;

public class FragmentViewPageAdapter extends LazyFragmentPagerAdapter {
    public List<Fragment> fragments;

    protected FragmentViewPageAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(ViewGroup container, int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return
                fragments.size();
    }

}
