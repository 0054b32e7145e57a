/*
 * Shows one order's details in a layout that adds the technician's photo, the coupon discount and
 * a map link for the service address. It shares OrderDetailsPresenter and the contract with
 * OrderDetailsActivity. It loads on loadData and again after each return from a pause, and renders
 * the reply in showOrderDetails. For orders of type 0 that method ends by masking the contact,
 * coupon and subtotal text and hiding the technician rows. onViewClicked opens MapDetailsActivity
 * from the stored dataBean, so it does nothing before a successful load.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.orderdetails;

import android.content.Intent;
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
import com.pelvora.enjoychirismusmerchants.ui.order.MapDetailsActivity;
import com.pelvora.enjoychirismusmerchants.utils.CalcUtils;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

public class OrderDetailsNewActivity extends BaseMvpActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {


  ImageView img_pic;
  TextView tv_name;
  TextView tv_date;
  TextView tv_price;
  TextView tv_choice_techname;
  ImageView iv_choice_technician;
  TextView tv_choice_date;
  TextView tv_choice_address_title;
  TextView tv_choice_address_content;
  TextView tv_technician_address;
  TextView tv_technician_distance;
  TextView order_number;
  TextView tv_subtotal;
  View line_choice_technician;
  RelativeLayout rl_choice_technician;
  View line_technician_address;
  RelativeLayout rl_technician_address;
  TextView tv_travelling_money;
  TextView tv_user_coupon;
  TextView tv_coupon;
  View line_coupon;
  RelativeLayout rl_coupon;

  private int orderId = 0;
  /**
   * Set in onPause and cleared in onResume, so only a return from a pause reloads the order.
   */
  private boolean paustTag;
  OrderDetailsPresenter mPresenter;
  /**
   * Kept so onViewClicked can read the location and contact data after the reply has been
   * rendered.
   */
  OrderDetailsBean.DataBean dataBean;

  @Override
  protected int getLayoutId() {
    return R.layout.order_details_new_activity;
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
    // Replies with any non-zero code leave the screen untouched.
    if (bean.getCode() == 0) {
      dataBean = bean.getData();
      if (!TextUtils.isEmpty(dataBean.getPImgUrl())) {
        GlideUtils.loadImage(mContext, img_pic, dataBean.getPImgUrl(), 5);
      }
      tv_name.setText(dataBean.getPTitle());
      tv_price.setText(Utils.formatPrice(dataBean.getUnitPrice()));
      if (dataBean.getProjectData() != null && dataBean.getProjectData().getLabelNames() != null) {
        dataBean.getProjectData().getLabelNames().size();
      }
      // Unlike the older screen, this sets the date line on every reply and passes it only the
      // order times.
      tv_date.setText(mContext.getResources().getString(R.string.order_time_content2, "" + dataBean.getOrderTimes()));
      tv_choice_techname.setText(dataBean.getTName());
      // The technician photo is loaded only when an image url is present; otherwise the view keeps
      // what it had.
      if (!TextUtils.isEmpty(dataBean.getImg())) {
        GlideUtils.loadImage(mContext, iv_choice_technician, dataBean.getImg());
      }
      tv_choice_date.setText(dataBean.getAboutTime());
      tv_technician_address.setText(dataBean.getStartAddress());
      tv_technician_distance.setText(dataBean.getServiceKm() + "km");
      //单价*数量
      double num = Double.parseDouble(dataBean.getPayNum() + "");
      double price = Double.parseDouble(dataBean.getUnitPrice() + "");
      //服务费
      double unitPriceNum = CalcUtils.multiply(num, price);
      tv_travelling_money.setText(Utils.formatPrice(dataBean.getCommutePrice()));
      // A discount above zero shows the coupon note, the coupon row and its divider. Zero or a
      // negative discount hides all three.
      if(dataBean.getDiscountPrice() > 0){
        String content = mContext.getResources().getString(R.string.user_coupon_price,dataBean.getDiscountPrice()+"");
        SpannableString spannableString = new SpannableString(content);
        // The colour runs from index 4 to the end of the formatted text whatever the amount. A
        // discount of 10 is passed in as "10", and a formatted text shorter than 4 characters
        // would make setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA575D")),
          4,content.length(),
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_user_coupon.setText(spannableString);
        tv_user_coupon.setVisibility(View.VISIBLE);

        rl_coupon.setVisibility(View.VISIBLE);
        line_coupon.setVisibility(View.VISIBLE);
        tv_coupon.setText(mContext.getResources().getString(R.string.use_coupon,dataBean.getDiscountPrice()+""));
      }else {
        rl_coupon.setVisibility(View.GONE);
        tv_user_coupon.setVisibility(View.GONE);
        line_coupon.setVisibility(View.GONE);
      }
      // The raw order price is stored as the view's tag, while the text shows the formatted value.
      tv_subtotal.setTag(dataBean.getOrderPrice());
      tv_subtotal.setText(mContext.getResources().getString(R.string.subtotal, Utils.formatPrice(dataBean.getOrderPrice())));
      order_number.setText("X" + dataBean.getPayNum());
      if (dataBean.getService() != null) {
        tv_choice_address_title.setText(dataBean.getService().getOrderAddress());
        // Sex 1 maps to the man label; every other value, including 0, uses the woman label.
        if(dataBean.getService().getOrderSex() == 1){
          tv_choice_address_content.setText(dataBean.getService().getOrderContacts()+ "(" + mContext.getResources().getString(R.string.man) + ")  " + dataBean.getService().getOrderMobile());
        }else {
          tv_choice_address_content.setText(dataBean.getService().getOrderContacts()+ "(" + mContext.getResources().getString(R.string.woman) + ")  " + dataBean.getService().getOrderMobile());
        }
      }
      // This block runs after every field has been filled, so it overwrites the contact line, both
      // coupon texts and the subtotal with masks. tv_user_coupon keeps the visibility the discount
      // branch gave it, so the masked coupon note shows only when a discount exists.
      if(dataBean.getType() == 0){
        tv_choice_address_content.setText("****");
        line_choice_technician.setVisibility(View.GONE);
        rl_choice_technician.setVisibility(View.GONE);
        line_technician_address.setVisibility(View.GONE);
        rl_technician_address.setVisibility(View.GONE);

        // The masked note uses the same colour start of index 4 as the discount note.
        String content = mContext.getResources().getString(R.string.user_coupon_price2,"****");
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA575D")),
          4,content.length(),
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_user_coupon.setText(spannableString);
        tv_coupon.setText("****");
        tv_subtotal.setText(mContext.getResources().getString(R.string.subtotal, "****"));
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
   * type is ignored; the order is always reloaded by orderId, passed as a string.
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
    // the load from loadData.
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
    mPresenter = new OrderDetailsPresenter(this, mContext);
    // 0 is used when the launching intent carries no orderId.
    orderId = getIntent().getIntExtra("orderId", 0);
    setTitleText(mContext.getResources().getString(R.string.order_details));
    paustTag = false;
    initTitleBar();
    setToolbarOptions(false, false);
    APPApplication.getInstance().getUserType();
  }

  @Override
  protected void initEvents() {
  }


  @Override
  protected void releaseResources() {
    super.releaseResources();
  }

  /**
   * Only taps on rl_choice_address are handled; taps on any other view do nothing.
   */
  public void onViewClicked(View view) {
    if (view.getId() == R.id.rl_choice_address) {
      // With no order data or no service block there is nothing to show on the map, so the tap is ignored.
      if(dataBean == null || dataBean.getService() == null){
        return;
      }
      // MapDetailsActivity receives the service coordinates, the order type, the address and a
      // contact line made of the contact name and mobile joined by two spaces.
      Intent intent = new Intent(mContext, MapDetailsActivity.class);
      intent.putExtra("latitude", dataBean.getService().getLat());
      intent.putExtra("longitude", dataBean.getService().getLon());
      intent.putExtra("order_type", dataBean.getType());
      intent.putExtra("address", dataBean.getService().getOrderAddress());
      intent.putExtra("user", dataBean.getService().getOrderContacts() + "  " + dataBean.getService().getOrderMobile());
      startActivity(intent);
    }
  }
}
