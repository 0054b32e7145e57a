/*
 * Connects each annotated view field of GrabbingOrderFragment to its view in the inflated layout
 * and clears those fields again on unbind. The constructor must run against a view that contains
 * every listed id, and each binding can be unbound once.
 */
package com.pelvora.enjoychirismusmerchants.ui.grabbingorders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrabbingOrderFragment_ViewBinding implements Unbinder {
  private GrabbingOrderFragment target;

  @UiThread
  public GrabbingOrderFragment_ViewBinding(GrabbingOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or has
    // another view type, so a layout change shows up at binding time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", TabLayout.class);
    target.tv_default_title = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tv_default_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerview'", RecyclerView.class);
    target.networkStateView = Utils.findRequiredViewAsType(source, R.id.nsv_state_view, "field 'networkStateView'", NetworkStateView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabbingOrderFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields again.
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
