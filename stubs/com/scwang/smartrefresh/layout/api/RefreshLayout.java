/*
 * Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: the type under which the layout
 * is handed to the listeners and the header and footer creaters.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
