/*
 * Binds the fragment's views to its fields from the inflated layout and sends clicks on eleven
 * views to the fragment's toClick. The constructor runs when the fragment calls ButterKnife.bind.
 * Each viewXXXX field keeps one clickable view so that unbind can remove its listener. unbind
 * reverses everything and may run only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PersonalHomeFragment target;

  private View view7f090136;

  private View view7f090129;

  private View view7f0901a0;

  private View view7f0901af;

  private View view7f0901b1;

  private View view7f09019a;

  private View view7f0901b4;

  private View view7f09019c;

  private View view7f09015c;

  private View view7f09014d;

  private View view7f0901b5;

  /**
   * findRequiredView fails with an exception naming the field or method when an id is missing from
   * source, so the layout must contain every id used here.
   */
  public PersonalHomeFragment_ViewBinding(final PersonalHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'address' and method 'toClick'");
    // castView checks that the iv_address view really is a TextView before assigning it to
    // address.
    target.address = Utils.castView(view, R.id.iv_address, "field 'address'", TextView.class);
    view7f090136 = view;
    // A second click delivered before the main thread re-enables clicks is dropped, so a double
    // tap runs toClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    // These views are only assigned to fields; they get no click handling.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_default_title = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tv_default_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'toClick'");
    target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", ImageView.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    target.ll_current_balance = Utils.findRequiredViewAsType(source, R.id.ll_current_balance, "field 'll_current_balance'", LinearLayout.class);
    // Bound as a plain View, so any view type is accepted for the divider.
    target.line_current_balance = Utils.findRequiredView(source, R.id.line_current_balance, "field 'line_current_balance'");
    target.tv_current_balance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tv_current_balance'", TextView.class);
    target.tv_unsubscribe_rate = Utils.findRequiredViewAsType(source, R.id.tv_unsubscribe_rate, "field 'tv_unsubscribe_rate'", TextView.class);
    target.tv_high_praise_rate = Utils.findRequiredViewAsType(source, R.id.tv_high_praise_rate, "field 'tv_high_praise_rate'", TextView.class);
    target.tv_order_receiving_rate = Utils.findRequiredViewAsType(source, R.id.tv_order_receiving_rate, "field 'tv_order_receiving_rate'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only a click is bound here, with no field, so just the listener is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_manage_settings, "method 'toClick'");
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reservation_notice, "method 'toClick'");
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_schedule_setting, "method 'toClick'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extension_money, "method 'toClick'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_items, "method 'toClick'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'toClick'");
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_saomiao, "method 'toClick'");
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'toClick'");
    view7f09014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_phone, "method 'toClick'");
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalHomeFragment target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds the views after they are destroyed.
    target.address = null;
    target.toolbar = null;
    target.tv_default_title = null;
    target.tv_name = null;
    target.img_head = null;
    target.ll_current_balance = null;
    target.line_current_balance = null;
    target.tv_current_balance = null;
    target.tv_unsubscribe_rate = null;
    target.tv_high_praise_rate = null;
    target.tv_order_receiving_rate = null;
    target.recycleview = null;
    target.refreshLayout = null;

    // Removes each listener before dropping the reference, because the listeners capture target
    // and would keep the fragment reachable from the views.
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
  }
}
