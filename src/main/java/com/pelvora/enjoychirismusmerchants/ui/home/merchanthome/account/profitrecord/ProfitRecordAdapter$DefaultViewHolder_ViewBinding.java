/*
 * Looks up the three TextViews of one rebate row (tv_type, tv_price and tv_date) in the row view
 * and stores them in a ProfitRecordAdapter.DefaultViewHolder, whose constructor reaches this class
 * through ButterKnife.bind. unbind nulls the three fields. target is cleared first, so a second
 * unbind throws IllegalStateException instead of touching the holder again.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.profitrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ProfitRecordAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private ProfitRecordAdapter.DefaultViewHolder target;

  public ProfitRecordAdapter$DefaultViewHolder_ViewBinding(ProfitRecordAdapter.DefaultViewHolder target,
      View source) {
    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitRecordAdapter.DefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_price = null;
    target.tv_date = null;
  }
}
