/*
 * Gives a ViewPager a fixed list of home fragments and matching tab titles, index for index. A
 * page leaving the pager is hidden rather than destroyed and is shown again when the pager asks
 * for it. mTitles must be at least as long as mFragments, since getCount uses only mFragments.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomeFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;
    private FragmentManager fm;
    
    
    public HomeFragmentViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> list, List<String> mTitles) {
        super(fm, behavior);
        mFragments = list;
        this.mTitles = mTitles;
        this.fm = fm;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        //显示fragment
        fm.beginTransaction().show(fragment).commit();
        return fragment;
    }
    
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //隐藏fragment，不销毁
        Fragment fragment=mFragments.get(position);
        // super.destroyItem is not called, so the fragment stays attached in fm, and the next
        // instantiateItem for this position finds it and only shows it again.
        fm.beginTransaction().hide(fragment).commit();
    }
}
