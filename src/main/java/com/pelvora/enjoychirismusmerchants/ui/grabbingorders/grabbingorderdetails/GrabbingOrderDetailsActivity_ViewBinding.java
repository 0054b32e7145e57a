/*
 * Connects GrabbingOrderDetailsActivity to its layout through ButterKnife's Unbinder. The
 * constructor looks up each view in the source by id and stores it in the matching activity field.
 * It also installs a click listener on the address row that forwards to the activity's
 * onViewClicked. unbind reverses this by clearing those fields and the listener, and it may run
 * only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.grabbingorders.grabbingorderdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class GrabbingOrderDetailsActivity_ViewBinding implements Unbinder {
  private GrabbingOrderDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View rlChoiceAddress;

  public GrabbingOrderDetailsActivity_ViewBinding(final GrabbingOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain every one of these ids.
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_choice_address_title = Utils.findRequiredViewAsType(source, R.id.tv_choice_address_title, "field 'tv_choice_address_title'", TextView.class);
    target.tv_choice_address_content = Utils.findRequiredViewAsType(source, R.id.tv_choice_address_content, "field 'tv_choice_address_content'", TextView.class);
    target.tv_choice_date = Utils.findRequiredViewAsType(source, R.id.tv_choice_date, "field 'tv_choice_date'", TextView.class);
    target.iv_choice_technician = Utils.findRequiredViewAsType(source, R.id.iv_choice_technician, "field 'iv_choice_technician'", ImageView.class);
    target.tv_choice_techname = Utils.findRequiredViewAsType(source, R.id.tv_choice_techname, "field 'tv_choice_techname'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    // Looked up as a plain View because the activity only shows or hides it.
    target.line_choice_technician = Utils.findRequiredView(source, R.id.line_choice_technician, "field 'line_choice_technician'");
    target.rl_choice_technician = Utils.findRequiredViewAsType(source, R.id.rl_choice_technician, "field 'rl_choice_technician'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_choice_address, "method 'onViewClicked'");
    rlChoiceAddress = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one has been handled, so
    // rapid taps on the address row open the map screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GrabbingOrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_price = null;
    target.tv_choice_address_title = null;
    target.tv_choice_address_content = null;
    target.tv_choice_date = null;
    target.iv_choice_technician = null;
    target.tv_choice_techname = null;
    target.order_number = null;
    target.line_choice_technician = null;
    target.rl_choice_technician = null;

    rlChoiceAddress.setOnClickListener(null);
    rlChoiceAddress = null;
  }
}
