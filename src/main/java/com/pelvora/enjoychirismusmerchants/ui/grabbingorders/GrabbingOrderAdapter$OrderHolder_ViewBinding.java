/*
 * Binds the thirteen views of one order row from its item view into the OrderHolder fields, and
 * sets all of them back to null on unbind.
 */
package com.pelvora.enjoychirismusmerchants.ui.grabbingorders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class GrabbingOrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  private GrabbingOrderAdapter.OrderHolder target;

  public GrabbingOrderAdapter$OrderHolder_ViewBinding(GrabbingOrderAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // Each call finds a layout id and casts it to the given class, using the quoted field name in
    // its error. The first id that cannot be found throws, so the fields after it stay unset.
    target.order_user_name = Utils.findRequiredViewAsType(source, R.id.order_user_name, "field 'order_user_name'", TextView.class);
    target.order_user_pic = Utils.findRequiredViewAsType(source, R.id.order_user_pic, "field 'order_user_pic'", ImageView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
    target.order_pic = Utils.findRequiredViewAsType(source, R.id.order_pic, "field 'order_pic'", ImageView.class);
    target.tv_bond_hit = Utils.findRequiredViewAsType(source, R.id.tv_bond_hit, "field 'tv_bond_hit'", TextView.class);
    target.tv_hit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tv_hit'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_btn_one = Utils.findRequiredViewAsType(source, R.id.tv_btn_one, "field 'tv_btn_one'", TextView.class);
    target.tv_btn_two = Utils.findRequiredViewAsType(source, R.id.tv_btn_two, "field 'tv_btn_two'", TextView.class);
    target.order_rl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'order_rl'", RelativeLayout.class);
    target.tv_order_price_title = Utils.findRequiredViewAsType(source, R.id.tv_order_price_title, "field 'tv_order_price_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared before the views are nulled, so a
    // second unbind fails fast and does not touch the holder again.
    GrabbingOrderAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a view added above needs a matching
    // line in this list.
    target.order_user_name = null;
    target.order_user_pic = null;
    target.tv_order_name = null;
    target.order_type = null;
    target.order_pic = null;
    target.tv_bond_hit = null;
    target.tv_hit = null;
    target.tv_order_time = null;
    target.tv_order_price = null;
    target.tv_btn_one = null;
    target.tv_btn_two = null;
    target.order_rl = null;
    target.tv_order_price_title = null;
  }
}
