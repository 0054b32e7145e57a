/*
 * Assigns OrderMessageActivity's recycleview from the view with id recycleview under the given
 * root. unbind clears it again and throws on a second call.
 */
package com.pelvora.enjoychirismusmerchants.ui.message.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class OrderMessageActivity_ViewBinding implements Unbinder {
  private OrderMessageActivity target;

  public OrderMessageActivity_ViewBinding(OrderMessageActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, and the quoted text names the field
    // in that error.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
