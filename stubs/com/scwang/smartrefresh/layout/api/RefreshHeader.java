/*
 * Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: a header view that the layout
 * shows over the top of its content while it is pulled down and while it refreshes.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /**
     * @param releaseToRefresh 是否已拉过触发距离，松手即刷新
     */
    void onPulling(boolean releaseToRefresh);

    void onRefreshing();

    /**
     * 刷新结束
     *
     * @return 结束状态保留显示的毫秒数
     */
    int onFinish();
}
