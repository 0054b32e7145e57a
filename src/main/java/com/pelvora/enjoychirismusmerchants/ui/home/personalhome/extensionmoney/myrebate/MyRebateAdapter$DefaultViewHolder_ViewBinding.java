/*
 * Fills a rebate row holder's three text fields from its item view by id, and unbind clears them
 * so the holder no longer references those views.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.myrebate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class MyRebateAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private MyRebateAdapter.DefaultViewHolder target;

  public MyRebateAdapter$DefaultViewHolder_ViewBinding(MyRebateAdapter.DefaultViewHolder target,
      View source) {
    this.target = target;

    // These lookups are required, so an item layout missing any of these ids fails here instead of
    // leaving a null field for onBindViewHolder.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRebateAdapter.DefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind throw.
    this.target = null;

    target.tv_type = null;
    target.tv_price = null;
    target.tv_date = null;
  }
}
