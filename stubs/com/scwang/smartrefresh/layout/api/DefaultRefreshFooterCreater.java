/*
 * Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: builds the footer of every
 * SmartRefreshLayout inflated after it is registered.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
