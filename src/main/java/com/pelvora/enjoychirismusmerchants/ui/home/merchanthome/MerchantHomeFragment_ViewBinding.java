/*
 * Binds the merchant home fragment's layout views to its fields and sends clicks on thirteen views
 * to the fragment's single toClick method, then undoes all of it in unbind. The constructor looks
 * up each required view under the source root and casts it where a field needs a specific type. It
 * keeps its own reference to every clickable view so unbind can later detach the listeners. unbind
 * may run once per binding, and a second call throws.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and clicks; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MerchantHomeFragment target;

  /**
   * This and the other View fields below exist only so unbind can reach each clicked view and
   * remove its listener.
   */
  private View viewAddress;

  private View viewStoreImg;

  private View viewManageSettings;

  private View viewReservationNotice;

  private View viewTechnicians;

  private View viewServiceItems;

  private View viewExtensionMoney;

  private View viewStore;

  private View viewMore;

  private View viewServicePhone;

  private View viewAccountManagement;

  private View viewAccountRevenue;

  private View viewRechargeBalance;

  /**
   * source is the root of the inflated layout; findRequiredView throws if an id is absent, so
   * every id here must exist in the layout.
   */
  public MerchantHomeFragment_ViewBinding(final MerchantHomeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a lookup or cast failure message
    // says which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'address' and method 'toClick'");
    // castView checks the found view against TextView and fails with the field description if the
    // layout uses a different type.
    target.address = Utils.castView(view, R.id.iv_address, "field 'address'", TextView.class);
    viewAddress = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run, so a fast double tap calls toClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same toClick with itself, so the fragment tells them
        // apart by the view's id.
        target.toClick(v);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference is kept because
    // unbind has no listener to remove.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_default_title = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tv_default_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_store_img, "field 'iv_store_img' and method 'toClick'");
    target.iv_store_img = Utils.castView(view, R.id.iv_store_img, "field 'iv_store_img'", ImageView.class);
    viewStoreImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_tech_num = Utils.findRequiredViewAsType(source, R.id.tv_tech_num, "field 'tv_tech_num'", TextView.class);
    target.tv_recharge_balance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'tv_recharge_balance'", TextView.class);
    target.tv_account_revenue = Utils.findRequiredViewAsType(source, R.id.tv_account_revenue, "field 'tv_account_revenue'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Click-only views are not assigned to any fragment field; the local reference is the only
    // handle to them.
    view = Utils.findRequiredView(source, R.id.ll_manage_settings, "method 'toClick'");
    viewManageSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reservation_notice, "method 'toClick'");
    viewReservationNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_technicians, "method 'toClick'");
    viewTechnicians = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_items, "method 'toClick'");
    viewServiceItems = view;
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
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'toClick'");
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'toClick'");
    viewMore = view;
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
    view = Utils.findRequiredView(source, R.id.ll_account_revenue, "method 'toClick'");
    viewAccountRevenue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_balance, "method 'toClick'");
    viewRechargeBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind hit the null
    // check.
    MerchantHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets it outlive its view hierarchy without holding those
    // views.
    target.address = null;
    target.toolbar = null;
    target.tv_default_title = null;
    target.iv_store_img = null;
    target.tv_name = null;
    target.tv_order_num = null;
    target.tv_tech_num = null;
    target.tv_recharge_balance = null;
    target.tv_account_revenue = null;
    target.recycleview = null;
    target.refreshLayout = null;

    // Each anonymous listener captures the fragment, so clearing listeners drops the reference
    // from the views back to it.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewStoreImg.setOnClickListener(null);
    viewStoreImg = null;
    viewManageSettings.setOnClickListener(null);
    viewManageSettings = null;
    viewReservationNotice.setOnClickListener(null);
    viewReservationNotice = null;
    viewTechnicians.setOnClickListener(null);
    viewTechnicians = null;
    viewServiceItems.setOnClickListener(null);
    viewServiceItems = null;
    viewExtensionMoney.setOnClickListener(null);
    viewExtensionMoney = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewServicePhone.setOnClickListener(null);
    viewServicePhone = null;
    viewAccountManagement.setOnClickListener(null);
    viewAccountManagement = null;
    viewAccountRevenue.setOnClickListener(null);
    viewAccountRevenue = null;
    viewRechargeBalance.setOnClickListener(null);
    viewRechargeBalance = null;
  }
}
