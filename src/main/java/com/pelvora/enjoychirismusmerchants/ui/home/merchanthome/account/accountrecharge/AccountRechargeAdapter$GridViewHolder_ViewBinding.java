/*
 * Fills the four view fields of one recharge grid item's holder from the item view, and on unbind
 * sets them back to null. No listeners are attached here, because the adapter sets item clicks
 * itself. A second unbind throws because target is cleared on the first.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class AccountRechargeAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private AccountRechargeAdapter.GridViewHolder target;

  public AccountRechargeAdapter$GridViewHolder_ViewBinding(AccountRechargeAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the item layout lacks the id or the view has a
    // different type.
    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountRechargeAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_card = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_unit_price = null;
  }
}
