/*
 * Connects AccountRechargeActivity to its layout by storing the grid and hint views in the
 * activity's fields and attaching a debounced click listener on tv_recharge that forwards to
 * onViewClicked. unbind clears these and removes the listener, once only.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecharge;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class AccountRechargeActivity_ViewBinding implements Unbinder {
  private AccountRechargeActivity target;

  private View tvRechargeView;

  public AccountRechargeActivity_ViewBinding(final AccountRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.vip_recycleview = Utils.findRequiredViewAsType(source, R.id.vip_recycleview, "field 'vip_recycleview'", RecyclerView.class);
    target.tv_recharge_hit = Utils.findRequiredViewAsType(source, R.id.tv_recharge_hit, "field 'tv_recharge_hit'", TextView.class);
    // tv_recharge has no field in the activity; the view is kept here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AccountRechargeActivity target = this.target;
    // target is nulled on the first unbind, so repeating it throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vip_recycleview = null;
    target.tv_recharge_hit = null;

    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
