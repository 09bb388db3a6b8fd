/*
 * Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: refresh plus load more, called
 * when a pull up at the bottom of the content is released past the trigger distance.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {

    void onLoadmore(RefreshLayout refreshLayout);
}
