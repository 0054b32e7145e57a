/*
 * Connects the pay-result layout to WXPayEntryActivity. The constructor looks up each view by id
 * in the given root and stores it in the activity's fields. It also wires the back icon, left
 * button and right button to back, seeOrder and rightBtn. The three clickable views are kept here
 * so unbind can detach their listeners; unbind clears the activity's fields and may be called only
 * once.
 */
package com.pelvora.enjoychirismusmerchants.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  /**
   * Held only so unbind can remove the listener from the back icon; the next two fields do the
   * same for the left and right buttons.
   */
  private View view7f090137;

  private View view7f09017a;

  private View view7f090251;

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the field
    // and method given in the description string.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090137 = view;
    // Debouncing listeners drop a click that arrives right after another one, so a quick second
    // tap does not run the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvCommonTitle'", TextView.class);
    target.iv_pay_result = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'iv_pay_result'", ImageView.class);
    target.tv_pay_result = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tv_pay_result'", TextView.class);
    target.tv_pay_content = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'tv_pay_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftBtn, "field 'leftBtn' and method 'seeOrder'");
    target.leftBtn = Utils.castView(view, R.id.leftBtn, "field 'leftBtn'", TextView.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightBtn, "field 'rightBtn' and method 'rightBtn'");
    target.rightBtn = Utils.castView(view, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightBtn();
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.iv_pay_result = null;
    target.tv_pay_result = null;
    target.tv_pay_content = null;
    target.leftBtn = null;
    target.rightBtn = null;

    // Removing the listeners drops the reference to the activity that the inner classes hold
    // through the views.
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
