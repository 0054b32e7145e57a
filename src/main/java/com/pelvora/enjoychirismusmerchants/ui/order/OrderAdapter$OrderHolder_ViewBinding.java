/*
 * Attaches the sixteen views of one order row to an OrderHolder and detaches them later. The
 * constructor finds each view by resource id in the given source view and assigns it to the
 * matching holder field, and unbind sets every one of those fields back to null. The holder is
 * kept in a field so that unbind can reach it. Clearing that field makes a second unbind call
 * fail.
 */
package com.pelvora.enjoychirismusmerchants.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class OrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private OrderAdapter.OrderHolder target;

  /**
   * Each lookup needs the id to exist in source and to be of the stated view class. The quoted
   * field name is only used to describe a failed lookup.
   */
  public OrderAdapter$OrderHolder_ViewBinding(OrderAdapter.OrderHolder target, View source) {
    this.target = target;

    target.order_user_name = Utils.findRequiredViewAsType(source, R.id.order_user_name, "field 'order_user_name'", TextView.class);
    target.order_user_pic = Utils.findRequiredViewAsType(source, R.id.order_user_pic, "field 'order_user_pic'", ImageView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
    target.order_pic = Utils.findRequiredViewAsType(source, R.id.order_pic, "field 'order_pic'", ImageView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_hit = Utils.findRequiredViewAsType(source, R.id.tv_order_hit, "field 'tv_order_hit'", TextView.class);
    target.tv_order_hit2 = Utils.findRequiredViewAsType(source, R.id.tv_order_hit2, "field 'tv_order_hit2'", TextView.class);
    target.tv_order_hit3 = Utils.findRequiredViewAsType(source, R.id.tv_order_hit3, "field 'tv_order_hit3'", TextView.class);
    target.tv_btn_one = Utils.findRequiredViewAsType(source, R.id.tv_btn_one, "field 'tv_btn_one'", TextView.class);
    target.tv_btn_two = Utils.findRequiredViewAsType(source, R.id.tv_btn_two, "field 'tv_btn_two'", TextView.class);
    target.order_rl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'order_rl'", RelativeLayout.class);
    target.iv_been_grabbing = Utils.findRequiredViewAsType(source, R.id.iv_been_grabbing, "field 'iv_been_grabbing'", ImageView.class);
    target.tv_order_see_details = Utils.findRequiredViewAsType(source, R.id.tv_order_see_details, "field 'tv_order_see_details'", TextView.class);
  }

  /**
   * Releases the view references so the holder no longer keeps the row's views after unbinding.
   */
  @Override
  public void unbind() {
    OrderAdapter.OrderHolder target = this.target;
    // The holder reference is read and nulled before the fields are cleared, so an unbind that has
    // already run throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_user_name = null;
    target.order_user_pic = null;
    target.tv_order_name = null;
    target.order_type = null;
    target.order_pic = null;
    target.tv_service_type = null;
    target.tv_order_time = null;
    target.tv_order_price = null;
    target.tv_order_hit = null;
    target.tv_order_hit2 = null;
    target.tv_order_hit3 = null;
    target.tv_btn_one = null;
    target.tv_btn_two = null;
    target.order_rl = null;
    target.iv_been_grabbing = null;
    target.tv_order_see_details = null;
  }
}
