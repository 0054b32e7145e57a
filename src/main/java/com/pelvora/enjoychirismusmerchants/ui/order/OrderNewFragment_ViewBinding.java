/*
 * Binds the order fragment's views: the constructor finds each view by its id in the inflated
 * layout and stores it in the matching fragment field, failing when a view is missing or has the
 * wrong type. unbind then sets those fields to null again. The binding can be cleared only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderNewFragment_ViewBinding implements Unbinder {
  private OrderNewFragment target;

  public OrderNewFragment_ViewBinding(OrderNewFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", TabLayout.class);
    target.tv_default_title = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tv_default_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerview'", RecyclerView.class);
    target.networkStateView = Utils.findRequiredViewAsType(source, R.id.nsv_state_view, "field 'networkStateView'", NetworkStateView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderNewFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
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
