/*
 * Click listener for the error button; like the empty-area tap, it reloads through onRefresh.
 */
package com.pelvora.enjoychirismusmerchants.base;

import android.view.View;

class BaseMvpFragmentErrorClickListener implements View.OnClickListener {

    BaseMvpFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.onRefresh();
    }
}
