/*
 * Looks up the four child views of a recharge grid item and stores them in the holder's fields,
 * then nulls those fields again on unbind. The constructor throws if any required id is absent
 * from the item layout or has a different view type. unbind works once: it clears target first, so
 * a second call throws IllegalStateException.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class RechargeAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private RechargeAdapter.GridViewHolder target;

  public RechargeAdapter$GridViewHolder_ViewBinding(RechargeAdapter.GridViewHolder target, View source) {
    this.target = target;

    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_card = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_unit_price = null;
  }
}
