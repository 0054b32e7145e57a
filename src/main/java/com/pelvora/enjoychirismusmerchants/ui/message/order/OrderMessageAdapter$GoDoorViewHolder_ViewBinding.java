/*
 * Fills the six TextView fields of an OrderMessageAdapter.GoDoorViewHolder from its row view. The
 * ButterKnife.bind call in the holder's constructor finds this class by name. unbind nulls the
 * same fields and keeps no link to the holder afterwards.
 */
package com.pelvora.enjoychirismusmerchants.ui.message.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class OrderMessageAdapter$GoDoorViewHolder_ViewBinding implements Unbinder {
  private OrderMessageAdapter.GoDoorViewHolder target;

  public OrderMessageAdapter$GoDoorViewHolder_ViewBinding(OrderMessageAdapter.GoDoorViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent from order_message_recycle_item or is not a
    // TextView. A layout that drops any of these ids therefore fails as soon as a holder is built.
    target.tv_msg_user = Utils.findRequiredViewAsType(source, R.id.tv_msg_user, "field 'tv_msg_user'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_msg_project = Utils.findRequiredViewAsType(source, R.id.tv_msg_project, "field 'tv_msg_project'", TextView.class);
    target.tv_msg_service_tech = Utils.findRequiredViewAsType(source, R.id.tv_msg_service_tech, "field 'tv_msg_service_tech'", TextView.class);
    target.tv_msg_order_time = Utils.findRequiredViewAsType(source, R.id.tv_msg_order_time, "field 'tv_msg_order_time'", TextView.class);
    target.tv_msg_about_time = Utils.findRequiredViewAsType(source, R.id.tv_msg_about_time, "field 'tv_msg_about_time'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderMessageAdapter.GoDoorViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_user = null;
    target.tv_title = null;
    target.tv_msg_project = null;
    target.tv_msg_service_tech = null;
    target.tv_msg_order_time = null;
    target.tv_msg_about_time = null;
  }
}
