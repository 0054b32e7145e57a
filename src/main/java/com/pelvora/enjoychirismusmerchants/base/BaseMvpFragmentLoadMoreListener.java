package com.pelvora.enjoychirismusmerchants.base;

import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.g.b;

/**
 * fragment must be set before the callback fires, because it is dereferenced without a check.
 */
class BaseMvpFragmentLoadMoreListener implements b {

    BaseMvpFragment fragment;

    @Override
    public void b(i_2 refreshLayout) {
        refreshLayout.a(true);
        fragment.onLoadMore();

    }
}
