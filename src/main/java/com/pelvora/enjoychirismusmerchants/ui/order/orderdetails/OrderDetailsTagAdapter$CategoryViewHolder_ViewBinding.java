/*
 * Fills and clears the title TextView of a tag item holder: the constructor finds R.id.title in
 * source and throws if it is missing or not a TextView, and unbind nulls it once, throwing
 * IllegalStateException on a repeat call.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.orderdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class OrderDetailsTagAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    private OrderDetailsTagAdapter.CategoryViewHolder target;

    public OrderDetailsTagAdapter$CategoryViewHolder_ViewBinding(OrderDetailsTagAdapter.CategoryViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsTagAdapter.CategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
