/*
 * Pull-to-refresh callback that asks the layout to close the header after 500 ms, then calls the
 * fragment's onRefresh without waiting on it.
 */
package com.pelvora.enjoychirismusmerchants.base;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class BaseMvpFragmentRefreshListener implements OnRefreshListener {

    BaseMvpFragment fragment;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(500);
        fragment.onRefresh();
    }
}
