/*
 * Keeps one FragmentTransaction open across a pager update. instantiateItem and destroyItem add,
 * attach or detach fragments in it, and finishUpdate commits it and clears it. Fragments are found
 * again by a tag built from the container id and position, so a page that returns reattaches its
 * old fragment without calling getItem. setPrimaryItem tracks the current page, so only that
 * fragment's menu is visible.
 */
package com.mb.widget.view.viewpage;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter whose fragments are created only when the pager first asks for their page; pages
 * leaving the pager are detached and kept by the FragmentManager.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    /**
     * Opened by the first add, attach or detach of an update, and null again after finishUpdate.
     */
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(ViewGroup container, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // For container id 7 and position 2 the tag is "lazy:7:2". A different container id gives
        // new tags, so getItem is called again.
        String tag = "lazy:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(container, position);
            transaction.add(container.getId(), fragment, tag);
        }
        // Pages other than the current one start with their menu hidden, so only the primary
        // fragment adds menu items.
        if (fragment != primaryItem) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
            }
            fragment.setMenuVisibility(true);
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // The commit runs its changes before returning, so the fragments' views exist when the
            // pager next checks isViewFromObject. It also does not throw if the state was already
            // saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
