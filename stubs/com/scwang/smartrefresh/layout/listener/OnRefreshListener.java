// Stand-in for the SmartRefreshLayout 1.x API (com.scwang.smartrefresh.layout), which no registry
// serves: the pull-to-refresh callback the app sets on its SmartRefreshLayout.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
