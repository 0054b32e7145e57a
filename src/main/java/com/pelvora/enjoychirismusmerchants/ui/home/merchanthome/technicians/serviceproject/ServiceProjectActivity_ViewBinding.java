/*
 * Connects ServiceProjectActivity's fields to views in its layout and routes clicks to
 * onViewClicked. The constructor looks up each required id, failing if it is absent, and fills six
 * fields. It gives the back arrow and both add-project views a debouncing listener that ignores
 * rapid repeat clicks. unbind reverses this: it nulls the fields, detaches the three listeners and
 * throws if called twice.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.serviceproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceProjectActivity_ViewBinding implements Unbinder {
  private ServiceProjectActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners. The two
   * add-project views have no field in the activity.
   */
  private View viewIvBack;

  private View viewAddProjectLv;

  private View viewAddProject;

  public ServiceProjectActivity_ViewBinding(final ServiceProjectActivity target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleview'", RecyclerView.class);
    // The lookup label names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvCommonTitle'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.networkStateView = Utils.findRequiredViewAsType(source, R.id.nsv_state_view, "field 'networkStateView'", NetworkStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.add_project_lv, "method 'onViewClicked'");
    viewAddProjectLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_project, "method 'onViewClicked'");
    viewAddProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceProjectActivity target = this.target;
    // target doubles as the bound flag, so nulling it first makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.ivBack = null;
    target.tvCommonTitle = null;
    target.mTvSave = null;
    target.networkStateView = null;
    target.refreshLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAddProjectLv.setOnClickListener(null);
    viewAddProjectLv = null;
    viewAddProject.setOnClickListener(null);
    viewAddProject = null;
  }
}
