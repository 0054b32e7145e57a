/*
 * Connects MerchantHomeThirdFragment's view fields and click handling to the inflated layout. The
 * constructor looks up each required id in the source view, assigns the matches to the fragment's
 * fields, and routes six clickable views to toClick through ButterKnife's debouncing listener. It
 * keeps its own reference to each clicked view so unbind can remove the listeners later. unbind
 * clears both the fragment fields and those references, and may run only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantHomeThirdFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MerchantHomeThirdFragment target;

  /**
   * Held only so unbind can detach the listener; the fragment itself never sees these views.
   */
  private View viewTechnicians;

  private View viewManageSettings;

  private View viewExtensionMoney;

  private View viewServicePhone;

  private View viewTitle;

  private View viewAccountManagement;

  public MerchantHomeThirdFragment_ViewBinding(final MerchantHomeThirdFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout changes fail at bind time, not on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_tech_num = Utils.findRequiredViewAsType(source, R.id.tv_tech_num, "field 'tv_tech_num'", TextView.class);
    target.tv_store_type = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tv_store_type'", TextView.class);
    View view;
    // rl_title is both a fragment field and a click source, so one lookup serves both, with the
    // cast done separately.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title' and method 'toClick'");
    target.rl_title = Utils.castView(view, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    viewTitle = view;
    // The debouncing listener drops further clicks until the one being handled has finished
    // posting, so rapid taps don't set clickTag and reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_manage_settings, "method 'toClick'");
    viewManageSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
    // Each clickable entry goes to the same toClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_technicians, "method 'toClick'");
    viewTechnicians = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extension_money, "method 'toClick'");
    viewExtensionMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_phone, "method 'toClick'");
    viewServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_management, "method 'toClick'");
    viewAccountManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantHomeThirdFragment target = this.target;
    // A second unbind is rejected, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_name = null;
    target.tv_order_num = null;
    target.tv_tech_num = null;
    target.tv_store_type = null;
    target.rl_title = null;
    target.refreshLayout = null;

    // Clearing the listeners drops the anonymous classes holding the old fragment reference.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewManageSettings.setOnClickListener(null);
    viewManageSettings = null;
    viewTechnicians.setOnClickListener(null);
    viewTechnicians = null;
    viewExtensionMoney.setOnClickListener(null);
    viewExtensionMoney = null;
    viewServicePhone.setOnClickListener(null);
    viewServicePhone = null;
    viewAccountManagement.setOnClickListener(null);
    viewAccountManagement = null;
  }
}
