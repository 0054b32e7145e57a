package com.pelvora.enjoychirismusmerchants.base;

import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.g.d_2;

/**
 * fragment must be set before the callback fires, because it is dereferenced without a check.
 */
class BaseMvpFragmentRefreshListener implements d_2 {

    BaseMvpFragment fragment;

    @Override
    public void a(i_2 refreshLayout) {
        refreshLayout.a(500);
        fragment.onRefresh();
    }
}
