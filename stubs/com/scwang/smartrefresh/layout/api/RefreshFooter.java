/*
 * Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: a footer view that the layout
 * shows over the bottom of its content while it is pulled up and while it loads more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /**
     * @param releaseToLoad 是否已拉过触发距离，松手即加载
     */
    void onPulling(boolean releaseToLoad);

    void onLoading();

    void setNoMoreData(boolean noMoreData);
}
