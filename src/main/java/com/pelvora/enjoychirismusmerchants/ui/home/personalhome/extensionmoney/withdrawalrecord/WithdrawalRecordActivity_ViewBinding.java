/*
 * Attaches WithdrawalRecordActivity to its layout. The constructor looks up the recycleview view
 * in source and writes it into the activity's field, and unbind clears that field.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.withdrawalrecord;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    // Unbinding twice throws, because target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
