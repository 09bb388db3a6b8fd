/*
 * Shows the user's orders as five tabs, each a MyOrderFragment filtered by one order status
 * string, in a ViewPager linked to a TabLayout. The tab shown first comes from the "index" intent
 * extra, which defaults to 0. This screen makes no requests itself, so initPresenter is left
 * empty.
 */
package com.dalvira.quanqiuzu.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.ui.adapter.HomeFragmentViewPagerAdapter;
import com.dalvira.quanqiuzu.ui.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 *
 */
public class MyOrderActivity extends BaseActivity {

    private BaseActivity mActivity = null;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private int index;

    @Override
    protected int getLayout() {
        return R.layout.activity_myorder;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        initTitleBar("我的订单","",true);
        mActivity = this;
        // Expected to be a tab position from 0 to 4, in the order of titleList.
        index = mActivity.getIntent().getIntExtra("index",0);
        initTabLayout();
    }

    private void initTabLayout() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("物流");
        titleList.add("已完成");
        titleList.add("已取消");
        // Each tab position is turned into the status string given to its fragment. Position 0
        // ("全部") passes an empty string, and position 2 ("物流") passes "2".
        for (int i = 0; i < titleList.size(); i++) {
            String orderStatus = "";
            switch (i){
                case 0:
                    orderStatus = "";
                    break;
                case 1:
                    orderStatus = "0";
                    break;
                case 2:
                    orderStatus = "2";
                    break;
                case 3:
                    orderStatus = "5";
                    break;
                case 4:
                    orderStatus = "9";
                    break;
                default:
                    orderStatus = "";
                    break;
            }
            fragmentList.add(MyOrderFragment.newInstance(orderStatus));
        }
        // fragmentList and titleList are built in the same order and have the same length, so the
        // tab at index i shows title i. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
        // visible page is moved to the resumed state.
        HomeFragmentViewPagerAdapter homeFragmentViewPagerAdapter = new HomeFragmentViewPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,fragmentList,titleList);
        viewPager.setAdapter(homeFragmentViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The starting tab is selected after setupWithViewPager, so the tab strip already follows
        // the pager when the page changes.
        viewPager.setCurrentItem(index, true);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

}
