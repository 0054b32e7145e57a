/*
 * Load-more callback that marks the load finished as successful at once, then calls the fragment's
 * onLoadMore.
 */
package com.pelvora.enjoychirismusmerchants.base;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class BaseMvpFragmentLoadMoreListener implements OnLoadMoreListener {

    BaseMvpFragment fragment;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(true);
        fragment.onLoadMore();

    }
}
