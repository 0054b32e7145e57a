/*
 * Shows one order's details on a screen that fetches the order again whenever it returns from a
 * pause. initView creates the presenter and reads orderId from the launching intent. loadData and
 * onResume call refreshOrder, which asks the presenter for the order. The presenter answers
 * through showOrderDetails, which fills the bound views. OrderDetailsActivity_ViewBinding assigns
 * the view fields directly, which is why they are not private.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.orderdetails;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderDetailsBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderDetailsRefundBean;
import com.pelvora.enjoychirismusmerchants.utils.CalcUtils;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

public class OrderDetailsActivity extends BaseMvpActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {


  ImageView img_pic;
  TextView tv_name;
  TextView tv_date;
  TextView tv_price;
  TextView tv_service_tech;
  TextView tv_service_time;
  TextView tv_service_address;
  TextView tv_service_tech_address;
  TextView tv_one_way_distance;
  TextView tv_trip_hit;
  TextView tv_trip_fare;
  TextView tv_service_price;
  TextView tv_order_num;
  TextView tv_order_price;
  TextView tv_order_contacts;
  TextView tv_order_phone;
  RelativeLayout rl_service_tech;
  TextView tv_order_num_test;

  /**
   * Holds the order id from the intent extra. It stays 0 when the extra is absent, and that 0 is
   * still sent to the presenter.
   */
  private int orderId = 0;
  /**
   * Set in onPause and cleared in onResume, so only a return from a pause triggers another load.
   */
  private boolean paustTag;
  OrderDetailsPresenter mPresenter;
  /**
   * Holds the last order data from a reply with code 0; each such reply replaces it.
   */
  OrderDetailsBean.DataBean dataBean;

  @Override
  protected int getLayoutId() {
    return R.layout.order_details_activity;
  }

  @Override
  protected void showMessage(final String msg) {
    super.showMessage(msg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void showOrderDetails(OrderDetailsBean bean) {
    // Replies with any other code leave every view as it was.
    if (bean.getCode() == 0) {
      dataBean = bean.getData();
      if (!TextUtils.isEmpty(dataBean.getPImgUrl())) {
        GlideUtils.loadImage(mContext, img_pic, dataBean.getPImgUrl(), 5);
      }
      tv_name.setText(dataBean.getPTitle());
      tv_price.setText(Utils.formatPrice(dataBean.getUnitPrice()));
      // tv_date is filled only when the project has at least one label name; otherwise it keeps
      // its previous text.
      if (dataBean.getProjectData() != null && dataBean.getProjectData().getLabelNames() != null && dataBean.getProjectData().getLabelNames().size() > 0) {
        tv_date.setText(mContext.getResources().getString(R.string.order_time_content, "" + dataBean.getOrderTimes(), dataBean.getProjectData().getRemainCount() + "可预约按摩"));
      }
      tv_order_num_test.setText(mContext.getResources().getString(R.string.order_num_str, dataBean.getOrderSn()));
      tv_service_tech.setText(dataBean.getTName());
      tv_service_time.setText(dataBean.getAboutTime());
      tv_service_tech_address.setText(dataBean.getStartAddress());
      tv_one_way_distance.setText(dataBean.getServiceKm() + "km");
      tv_trip_fare.setText(Utils.formatPrice(dataBean.getCommutePrice()));
      //单价*数量
      double num = Double.parseDouble(dataBean.getPayNum() + "");
      double price = Double.parseDouble(dataBean.getUnitPrice() + "");
      //服务费
      double unitPriceNum = CalcUtils.multiply(num, price);
      tv_service_price.setText(Utils.formatPrice(unitPriceNum));
      // The quantity gets an X prefix, so 2 is shown as X2.
      tv_order_num.setText("X" + dataBean.getPayNum());
      tv_order_price.setText(Utils.formatPrice(dataBean.getOrderPrice()));
      // Without a service block the address, contact and phone views keep their earlier text.
      if (dataBean.getService() != null) {
        tv_service_address.setText(dataBean.getService().getOrderAddress());
        tv_order_contacts.setText(dataBean.getService().getOrderContacts());
        tv_order_phone.setText(dataBean.getService().getOrderMobile());
      }
    }
  }

  @Override
  public void showRefundDetails(OrderDetailsRefundBean bean) {

  }

  @Override
  public void showResult(BaseBean bean) {
  }

  @Override
  public void hideLoading() {

  }

  /**
   * type is ignored; every call reloads the same orderId, passed as a string.
   */
  public void refreshOrder(final int type) {
    mPresenter.loadOrderDetails(orderId + "");
  }


  @Override
  protected void onPause() {
    super.onPause();
    paustTag = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag is false until the first pause, so the resume that follows creation does not repeat
    // the load started by loadData.
    if (paustTag) {
      paustTag = false;
      refreshOrder(1);
    }
  }

  @Override
  protected void loadData() {
    refreshOrder(1);
  }

  @Override
  protected void initListener() {
  }

  @Override
  protected void initView() {
    // The presenter must exist before refreshOrder runs, because refreshOrder calls it without a
    // null check.
    mPresenter = new OrderDetailsPresenter(this, mContext);
    orderId = getIntent().getIntExtra("orderId", 0);
    setTitleText(mContext.getResources().getString(R.string.order_details));
    paustTag = false;
    initTitleBar();
    setToolbarOptions(false, false);
    // Characters 6 up to but not including 10 of the trip fare tip get a foreground colour.
    // Rewording the string resource moves what that range covers, and a string shorter than 10
    // characters makes setSpan throw.
    String contents = mContext.getResources().getString(R.string.trip_fare_tip);
    SpannableString ss = new SpannableString(contents);
    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#17A1FD")),
      6, 10,
      Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    tv_trip_hit.setText(ss);
    // Nothing in this class shows the row again, so it stays hidden for the life of the screen.
    if(APPApplication.getInstance().getUserType() == 4){
      rl_service_tech.setVisibility(View.GONE);
    }

  }

  @Override
  protected void initEvents() {
  }


  @Override
  protected void releaseResources() {
    super.releaseResources();
  }

}
