/*
 * Runs a three-tab main screen in which a ViewPager, driven by a FragmentControlSlide, is paired
 * with a BottomNavigationBar, and the bar's highlight follows the page shown. init applies a
 * transparent status bar and then builds the pager helper. It also registers this activity as the
 * bar's click listener. A bar tap switches the page, records the index and posts a tab-specific
 * refresh CommonEvent on the default EventBus. A new intent returns the screen to the first tab,
 * and the back key exits the app only when pressed twice within 2000 ms.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.common.eventbus.CommonEvent;
import com.dalvira.quanqiuzu.manager.AppManager;
import com.dalvira.quanqiuzu.navigationbar.BottomNavigationBar;
import com.dalvira.quanqiuzu.navigationbar.FragmentControlSlide;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.widget.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnBottomNavigationBarClickListener {

    private BaseActivity mActivity = null;
    private FragmentControlSlide fragmentControlSlide;

    /**
     * Only onClick writes this field, so it holds the last tab tapped, starting at 0.
     * showFragment, onNewIntent and page changes leave it untouched.
     */
    private int currentIndex = 0;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.bottom_navigationBar)
    BottomNavigationBar bottomNavigationBar;

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();

        // Kept as the context passed to FragmentControlSlide and to every toast in this class.
        mActivity = this;

        initFragments();
    }

    private void initFragments() {
        fragmentControlSlide = new FragmentControlSlide(mActivity, viewPager);
        fragmentControlSlide.showFragment(0);
        fragmentControlSlide.setOnPageChangeListener(new PageChangeListener());
        bottomNavigationBar.setOnBottomNavigationBarClickListener(this);
        // Page 0 and bar slot 0 are set together so the pager and the bar start on the same tab.
        bottomNavigationBar.setStateForChild(0);

        // The offscreen limit of 2 below means that, from any of the three tabs (indexes 0 to 2),
        // both other pages stay within reach. For example, from page 0 both page 1 and page 2 are
        // kept.
        viewPager.setNoScroll(true);
        // 设置当前fragment的左、右缓存的fragment 个数,这样既能在每次切换 fragment 避免重复加载布局，也能防止页面内容丢失
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Moves the pager and the bar together, but does not change currentIndex.
     */
    public void showFragment(int index) {
        fragmentControlSlide.showFragment(index);
        bottomNavigationBar.setStateForChild(index);
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Re-marks the bar whenever the pager reports a new selected page, so the highlight
            // follows page changes that don't come from a bar tap.
            bottomNavigationBar.setStateForChild(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

    }

    @Override
    public void onClick(int index) {
        // Each case records the index, shows the matching page and posts a CommonEvent with that
        // tab's key and an empty second value. Indexes other than 0, 1 and 2 match no case and do
        // nothing.
        switch (index){
            case 0:
                setCurrentIndex(index);
                fragmentControlSlide.showFragment(0);
                EventBus.getDefault().post(new CommonEvent("MainToRefreshLeaseFragment",""));
                break;
            case 1:
                setCurrentIndex(index);
                fragmentControlSlide.showFragment(1);
                EventBus.getDefault().post(new CommonEvent("MainToRefreshCategoryFragment",""));
                break;

            // 我的
            case 2:
                setCurrentIndex(index);
                fragmentControlSlide.showFragment(2);

                EventBus.getDefault().post(new CommonEvent("MainToRefreshMyFragment",""));
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasTitle() {
        return false;
    }

    @Override
    protected boolean hasFitsSystemWindows() {
        return false;
    }



    // 重新进入时切换回第一个页面
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resets both the pager and the bar to the first tab when the running activity receives a
        // new intent.
        showFragment(0);
    }


    /**
     * Starts at 0, so the first back press takes the toast branch. For example, a press at time t
     * followed by one at t+1500 exits, while one at t+2500 shows the toast again and restarts the
     * window.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) { // 按返回键

            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showToast(mActivity, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();

            } else {
                AppManager.getInstance().exitApp();
            }
            // Consuming the back key stops the default back handling, so the activity closes only
            // through exitApp.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
