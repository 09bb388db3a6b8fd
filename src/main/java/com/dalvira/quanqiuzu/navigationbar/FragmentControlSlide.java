/*
 * Hosts the three main fragments in a NoScrollViewPager and switches between them by position. The
 * constructor builds the fragment list and attaches the adapter right away, so the pager has
 * content before showFragment or any page listener is used. Positions 0, 1 and 2 follow the order
 * in which the fragments are added.
 */
package com.dalvira.quanqiuzu.navigationbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dalvira.quanqiuzu.ui.adapter.MainFragmentPagerAdapter;
import com.dalvira.quanqiuzu.ui.fragment.CategoryFragment;
import com.dalvira.quanqiuzu.ui.fragment.HomeFragment;
import com.dalvira.quanqiuzu.ui.fragment.MyFragment;
import com.dalvira.quanqiuzu.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动切换fragment
 */
public class FragmentControlSlide {

    private List<Fragment> fragments;
    private MainFragmentPagerAdapter mainFragmentPagerAdapter;
    private FragmentActivity activity;
    private FragmentManager fm;
    private NoScrollViewPager viewPager; //主界面滑动布局

    public FragmentControlSlide(FragmentActivity context, NoScrollViewPager container) {
        this.activity = context;
        this.viewPager = container;
        fm = activity.getSupportFragmentManager();
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.getInstance());
        fragments.add(CategoryFragment.getInstance());
        fragments.add(MyFragment.getInstance());
        mainFragmentPagerAdapter = new MainFragmentPagerAdapter(fm, fragments);
        viewPager.setAdapter(mainFragmentPagerAdapter);
    }

    public void showFragment(int position) {
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // This adds a listener rather than replacing one, so each call registers one more.
        viewPager.addOnPageChangeListener(listener);
    }
}
