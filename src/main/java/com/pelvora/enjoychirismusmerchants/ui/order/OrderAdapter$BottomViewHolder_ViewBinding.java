/*
 * Connects a BottomViewHolder to its footer layout. The constructor looks up the tv_no_data
 * TextView in the source view and stores it on the holder. unbind clears that field and the stored
 * holder, and fails if it is called twice.
 */
package com.pelvora.enjoychirismusmerchants.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class OrderAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.BottomViewHolder target;

  public OrderAdapter$BottomViewHolder_ViewBinding(OrderAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_data = null;
  }
}
