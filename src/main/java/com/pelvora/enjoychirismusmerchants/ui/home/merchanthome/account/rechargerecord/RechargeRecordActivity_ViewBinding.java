/*
 * Binds RechargeRecordActivity's recycleview field to the view with id recycleview inside source,
 * and unbind sets it back to null. findRequiredViewAsType fails if the view is absent or has
 * another type, and calling unbind a second time throws IllegalStateException because target is
 * already null.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.rechargerecord;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
  private RechargeRecordActivity target;

  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
