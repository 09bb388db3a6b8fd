/*
 * Shows the splash layout under a transparent status bar, zooms its root view from full size to
 * 110% around its center over three seconds, then opens MainActivity and closes itself. init
 * relies on splashRoot already being bound, because initView animates it. The only way on to
 * MainActivity is the animation's end callback.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.dalvira.quanqiuzu.R;

/**
 * @description 闪图
 */
public class SplashActivity extends BaseActivity {


    @BindView(R.id.splash_root)
    LinearLayout        splashRoot;
    private         BaseActivity        mActivity  = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    /**
     * 隐藏标题栏
     * @return
     */
    @Override
    protected boolean hasTitle() {
        return false;
    }


    @Override
    protected void init() {
        //透明状态栏
        ImmersionBar.with(this)
                    .transparentStatusBar()
                    .init();
        mActivity = this;

        initView();
    }

    /**
     * 开启一个缩放动画，结束后跳转
     */
    private void initView() {

        // Both axes scale from 1 to 1.1, pivoting at 0.5 of the view's own width and height, so
        // the view grows evenly from its center.
        ScaleAnimation scaleAnimation =  new ScaleAnimation(1f,1.1f,1f,1.1f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(3000);
        //保持补间动画结束时的状态。
        scaleAnimation.setFillAfter(true);
        scaleAnimation.start();

        splashRoot.setAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                redirect();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 跳转
     */
    private void redirect() {
        ActivityUtils.startActivity(MainActivity.class);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected boolean hasFitsSystemWindows() {
        return false;
    }
}
