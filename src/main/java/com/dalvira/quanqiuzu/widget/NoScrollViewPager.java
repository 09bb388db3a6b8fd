/*
 * ViewPager whose swipe paging can be turned off. While noScroll is true both touch hooks return
 * false without reaching ViewPager, so drags neither start nor continue a page change, and
 * children keep the events.
 */
package com.dalvira.quanqiuzu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager: setNoScroll(true) 后只能通过 setCurrentItem 切换页面
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short circuit skips super entirely when paging is off, so ViewPager sees no drag at
        // all.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 禁止滑动时不拦截, 触摸事件交给子View
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
