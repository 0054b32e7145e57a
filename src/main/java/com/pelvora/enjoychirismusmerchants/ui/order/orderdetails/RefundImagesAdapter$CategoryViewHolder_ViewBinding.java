/*
 * Fills and clears the views of a refund image item holder: the constructor requires ll_img as a
 * RelativeLayout and iv_img as an ImageView in source, throwing if either is missing or mistyped,
 * and unbind nulls both once, throwing IllegalStateException if called again.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.orderdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class RefundImagesAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    private RefundImagesAdapter.CategoryViewHolder target;

    public RefundImagesAdapter$CategoryViewHolder_ViewBinding(RefundImagesAdapter.CategoryViewHolder target, View source) {
        this.target = target;

        target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", RelativeLayout.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        RefundImagesAdapter.CategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_img = null;
        target.iv_img = null;
    }
}
