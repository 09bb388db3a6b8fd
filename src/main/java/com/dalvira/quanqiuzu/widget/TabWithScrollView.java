/*
 * ScrollView that keeps a TabLayout in step with anchor views. A tab selection scrolls to the
 * anchor at the same index. Each scroll change selects the tab of the last anchor above the scroll
 * position. Two flags stop the loop: isScrollSelect silences the tab listener during scroll-driven
 * selection, and isTabClick pauses scroll-driven selection until the next touch down.
 */
package com.dalvira.quanqiuzu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 与TabLayout联动的ScrollView: 点击tab滚动到对应的锚点View, 滚动时选中当前所在锚点的tab
 */
public class TabWithScrollView extends ScrollView {

    /**
     * Empty by default, so tabs do nothing until setAnchorList is called.
     */
    private List<View> anchorList = new ArrayList<>();
    private TabLayout tabLayout;
    private OnScrollCallback onScrollCallback;
    /**
     * 滚动引起的tab选中, 此时不再反过来滚动
     */
    private boolean isScrollSelect = false;
    /**
     * 点击tab后的滚动过程中不根据位置切换tab, 直到用户再次触摸
     */
    private boolean isTabClick = false;

    public TabWithScrollView(Context context) {
        super(context);
    }

    public TabWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 锚点View的顺序与tab的顺序一致
     */
    public void setAnchorList(List<View> anchorList) {
        this.anchorList = anchorList;
    }

    public void setupWithTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!isScrollSelect) {
                    scrollToAnchor(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting scrolls again, which brings the user back after they scrolled away
                // from the tab's section.
                scrollToAnchor(tab.getPosition());
            }
        });
    }

    public void setOnScrollCallback(OnScrollCallback onScrollCallback) {
        this.onScrollCallback = onScrollCallback;
    }

    private void scrollToAnchor(int position) {
        // Tabs with no matching anchor are ignored.
        if (position < anchorList.size()) {
            isTabClick = true;
            smoothScrollTo(0, getAnchorTop(anchorList.get(position)));
        }
    }

    /**
     * 锚点View相对于本ScrollView内容顶部的距离
     */
    private int getAnchorTop(View view) {
        // Adds each getTop up the parent chain until reaching this view. An anchor 40 px down
        // inside a child placed 300 px from the content top gives 340.
        int top = 0;
        View v = view;
        while (v != null && v != this) {
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return top;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A new finger-down gives control back to scroll-driven tab selection.
            isTabClick = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollCallback != null) {
            // The callback runs for every scroll, including those started by a tab tap.
            onScrollCallback.onScrollChanged(l, t, oldl, oldt);
        }
        if (tabLayout == null || isTabClick) {
            return;
        }
        // 已滚过顶部的最后一个锚点即为当前tab
        int position = 0;
        // Ends on the last anchor whose top is at or above t. With tops 0, 500 and 1200 and t =
        // 800, position is 1.
        for (int i = 0; i < anchorList.size(); i++) {
            if (t >= getAnchorTop(anchorList.get(i))) {
                position = i;
            }
        }
        if (position != tabLayout.getSelectedTabPosition() && position < tabLayout.getTabCount()) {
            // The flag makes the tab listener skip scrollToAnchor, so this selection does not
            // scroll the view again.
            isScrollSelect = true;
            tabLayout.getTabAt(position).select();
            isScrollSelect = false;
        }
    }

    public interface OnScrollCallback {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }
}
