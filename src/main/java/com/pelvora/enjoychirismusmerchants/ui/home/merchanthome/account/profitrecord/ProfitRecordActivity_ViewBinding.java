/*
 * Binds ProfitRecordActivity's recycleview field to the view with id recycleview inside source,
 * and unbind clears that field again. findRequiredViewAsType fails if the view is missing or has
 * another type, and a second unbind throws IllegalStateException because target is nulled on the
 * first call.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.profitrecord;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ProfitRecordActivity_ViewBinding implements Unbinder {
  private ProfitRecordActivity target;

  public ProfitRecordActivity_ViewBinding(ProfitRecordActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfitRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
