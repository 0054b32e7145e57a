/*
 * Binds the footer holder's no-data TextView from its item view and sets it back to null on
 * unbind. The lookup throws if the id is missing from the layout.
 */
package com.pelvora.enjoychirismusmerchants.ui.grabbingorders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class GrabbingOrderAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private GrabbingOrderAdapter.BottomViewHolder target;

  public GrabbingOrderAdapter$BottomViewHolder_ViewBinding(GrabbingOrderAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    GrabbingOrderAdapter.BottomViewHolder target = this.target;
    // Because target is cleared right after this check, a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_data = null;
  }
}
