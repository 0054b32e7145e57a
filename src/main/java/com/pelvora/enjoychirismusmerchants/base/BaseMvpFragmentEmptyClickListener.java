/*
 * Click listener for the empty-state area; a tap reloads through the fragment's onRefresh.
 */
package com.pelvora.enjoychirismusmerchants.base;

import android.view.View;

class BaseMvpFragmentEmptyClickListener implements View.OnClickListener {

    BaseMvpFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.onRefresh();
    }
}
