// Stand-in for the SmartRefreshLayout 1.x API (com.scwang.smartrefresh.layout), which no registry
// serves: the refresh-layout interface handed to the app's refresh / load-more listeners. It keeps
// only what the listeners call; com.scwang.smartrefresh.layout.SmartRefreshLayout implements it on
// top of the served refresh-layout-kernel 2.x.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after {@code delayed} milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more, marking it successful or failed. */
    RefreshLayout finishLoadMore(boolean success);
}
