package com.pelvora.enjoychirismusmerchants.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.google.android.material.tabs.TabLayout;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mTablayout = c_2.b(source, R.id.tab_layout, "field 'mTablayout'", TabLayout.class);
        target.tv_default_title = c_2.b(source, R.id.tv_default_title, "field 'tv_default_title'", TextView.class);
        target.iv_back = c_2.b(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.mRecyclerview = c_2.b(source, R.id.recycler_view, "field 'mRecyclerview'", RecyclerView.class);
        target.networkStateView = c_2.b(source, R.id.nsv_state_view, "field 'networkStateView'", NetworkStateView.class);
        target.smartRefreshLayout = c_2.b(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void a() {
        OrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mTablayout = null;
        target.tv_default_title = null;
        target.iv_back = null;
        target.mRecyclerview = null;
        target.networkStateView = null;
        target.smartRefreshLayout = null;
    }
}
