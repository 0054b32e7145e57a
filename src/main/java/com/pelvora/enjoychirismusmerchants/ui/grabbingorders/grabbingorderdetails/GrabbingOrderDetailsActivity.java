/*
 * Shows the details of one order that is still open for grabbing. It reads the order id from the
 * launching Intent, asks GrabbingOrderDetailsPresenter for the details, and fills the bound views
 * when the presenter calls back through showOrderDetails. GrabbingOrderDetailsActivity_ViewBinding
 * assigns the views and routes taps on the address row to onViewClicked. The last data shown is
 * kept in dataBean so that a tap on the address row can open MapDetailsActivity with its
 * coordinates. The details are reloaded whenever the screen comes back after a pause.
 */
package com.pelvora.enjoychirismusmerchants.ui.grabbingorders.grabbingorderdetails;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.AboutOrderDetailsBean;
import com.pelvora.enjoychirismusmerchants.ui.order.MapDetailsActivity;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

/**
 * 抢单中 订单详情界面
 */
public class GrabbingOrderDetailsActivity extends BaseMvpActivity<GrabbingOrderDetailsPresenter> implements GrabbingOrderDetailsContract.View {
    ImageView img_pic;
    TextView tv_name;
    TextView tv_date;
    TextView tv_price;

    TextView tv_choice_address_title;
    TextView tv_choice_address_content;
    TextView tv_choice_date;
    ImageView iv_choice_technician;
    TextView tv_choice_techname;
    TextView order_number;

    View line_choice_technician;
    RelativeLayout rl_choice_technician;

    /**
     * Set in initView; loadOrderDetails dereferences it, so initView must run before any load.
     */
    GrabbingOrderDetailsPresenter mPresenter;
    /**
     * 订单id
     */
    private int orderId = 0;
    /**
     * 页面是否暂停过，恢复时重新加载
     */
    private boolean paustTag;

    /**
     * Null until the first successful response; onViewClicked checks for this, so a tap before
     * then does nothing.
     */
    AboutOrderDetailsBean.DataBean dataBean;

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    protected void initView() {
        mPresenter = new GrabbingOrderDetailsPresenter(this, mContext);
        // Falls back to 0 when the Intent has no orderId extra, and the request then sends "0".
        orderId = getIntent().getIntExtra("orderId",0);
        setTitleText(mContext.getResources().getString(R.string.order_details));// 初始化标题
        paustTag = false;
        initTitleBar();
        setToolbarOptions(false, false);
        APPApplication.getInstance().clearOrderNotice();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.grabbing_order_details_activity;
    }

    @Override
    protected void initExtra() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        loadOrderDetails(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void releaseResources() {
        super.releaseResources();

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 加载订单详情
     */
    public void loadOrderDetails(int type) {
        // Sends the id as a string, so 42 becomes "42".
        mPresenter.requestOrderDetails("" + orderId);
    }


    @Override
    protected void onPause() {
        super.onPause();
        paustTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set only in onPause, so the first onResume after initView does not reload.
        // Later returns to the screen fetch the details again.
        if (paustTag) {
            paustTag = false;
            loadOrderDetails(1);
        }
    }

    @Override
    public void showOrderDetails(AboutOrderDetailsBean bean) {
        // Only code 0 fills the views; any other code leaves the previous contents in place.
        if (bean.getCode() == 0) {
            dataBean = bean.getData();
            if (!TextUtils.isEmpty(dataBean.getPImgUrl())){
                GlideUtils.loadImage(mContext,img_pic,dataBean.getPImgUrl(),5);
            }
            tv_name.setText(dataBean.getPTitle());//项目名称
            // The total arrives as a string and is parsed to a double before formatting.
            tv_price.setText(Utils.formatPrice(Double.parseDouble(dataBean.getSubscribeTotle())));//项目价格

            String time = "" + dataBean.getPUnitTimes();
            // Inserts the unit time count into the order_time_content2 format string.
            String timeRs = mContext.getResources().getString(R.string.order_time_content2, time);
            tv_date.setText(timeRs);

            tv_choice_techname.setText(dataBean.getTName());//选择的技师名称
            if (!TextUtils.isEmpty(dataBean.getTImgUrl())){
                GlideUtils.loadImage(mContext,iv_choice_technician, dataBean.getTImgUrl());
            }
            tv_choice_date.setText(dataBean.getPServiceTime());//时间
            order_number.setText("X" + dataBean.getOrderNum());//预定数量
            //地址
            if (!TextUtils.isEmpty(dataBean.getSAddress())) {
                tv_choice_address_title.setText(dataBean.getSAddress());

                // Sex 1 gets the man label and any other value gets the woman label, giving text
                // like contact(label) followed by two spaces and the mobile number.
                if (dataBean.getSSex() == 1) {
                    tv_choice_address_content.setText(dataBean.getSContacts() + "(" + mContext.getResources().getString(R.string.man) + ")  " + dataBean.getSMobile());
                } else {
                    tv_choice_address_content.setText(dataBean.getSContacts() + "(" + mContext.getResources().getString(R.string.woman) + ")  " + dataBean.getSMobile());
                }
            }
            //订单类型为0时隐藏联系方式和技师信息
            if (dataBean.getOrderType() == 0) {
                tv_choice_address_content.setText("****");
                line_choice_technician.setVisibility(View.GONE);
                rl_choice_technician.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Called from the binding's debounced click listener; only the address row id is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //地址定位
            case R.id.rl_choice_address:
                // Needs loaded data with an address. The map screen gets the coordinates, the
                // order type, the address, and the contact name and mobile joined by two spaces.
                if (dataBean != null && dataBean.getSAddress() != null) {
                    Intent intent = new Intent(mContext, MapDetailsActivity.class);
                    intent.putExtra("latitude", dataBean.getSLat());
                    intent.putExtra("longitude", dataBean.getSLon());
                    intent.putExtra("order_type", dataBean.getOrderType());
                    intent.putExtra("address", dataBean.getSAddress());
                    intent.putExtra("user", dataBean.getSContacts()+"  "+ dataBean.getSMobile());
                    startActivity(intent);
                }
                break;

        }
    }
}
