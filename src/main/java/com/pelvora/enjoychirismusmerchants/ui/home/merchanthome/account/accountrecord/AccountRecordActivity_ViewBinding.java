/*
 * Connects AccountRecordActivity's view fields to the layout by id and routes taps on the back
 * arrow to onViewClicked. The constructor fills every field from source, and unbind clears those
 * fields along with the click listener. A binding can be unbound only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountRecordActivity_ViewBinding implements Unbinder {
  private AccountRecordActivity target;

  private View ivBackView;

  public AccountRecordActivity_ViewBinding(final AccountRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout ids and field types must match.
    target.rl_recycleview_rebate = Utils.findRequiredViewAsType(source, R.id.rl_recycleview_rebate, "field 'rl_recycleview_rebate'", RecyclerView.class);
    target.rl_recycleview_withdrawal = Utils.findRequiredViewAsType(source, R.id.rl_recycleview_withdrawal, "field 'rl_recycleview_withdrawal'", RecyclerView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsv_state_view = Utils.findRequiredViewAsType(source, R.id.nsv_state_view, "field 'nsv_state_view'", NetworkStateView.class);
    target.tv_default_title = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tv_default_title'", TextView.class);
    // The view is kept in ivBackView so unbind can detach its listener; DebouncingOnClickListener
    // drops rapid repeated taps before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountRecordActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of acting on an
    // already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycleview_rebate = null;
    target.rl_recycleview_withdrawal = null;
    target.xTablayout = null;
    target.refreshLayout = null;
    target.nsv_state_view = null;
    target.tv_default_title = null;
    target.iv_back = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
