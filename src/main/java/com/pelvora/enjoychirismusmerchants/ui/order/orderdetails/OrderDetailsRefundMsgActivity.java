/*
 * Shows a refund request for one order and lets the user act on it. On creation it reads the order
 * id from the intent, registers for EventBus events and asks the presenter for refund details.
 * showRefundDetails fills the refund and order sections and picks the visible action buttons by
 * refund status. For pending statuses it also starts a once-per-second countdown, and the data
 * reloads when that countdown ends. Agreeing to the refund and asking for customer-service
 * intervention both go through the presenter. A successful result is broadcast as a type-3
 * MessageEvent, which this screen also receives and answers with a reload. Other clicks open rule
 * pages, the full order details or the phone dialer.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.orderdetails;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.OnItemClickListener;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderDetailsBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderDetailsRefundBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo.UploadImgBean;
import com.pelvora.enjoychirismusmerchants.ui.webview.WebViewActivity;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsRefundMsgActivity extends BaseMvpActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {

    ImageView ivBack;
    ImageView iv_order_titlebg;
    TextView tv_default_title;
    TextView mTvSave;
    TextView order_name;
    TextView tv_order_number;
    TextView tv_order_service_time;
    TextView tv_order_date;
    TextView tv_order_price;
    TextView tv_order_service_tech;
    TextView tv_order_service_tech_phone;
    TextView tv_refund_type;
    TextView tv_refund_content;
    TextView tv_refund_reasons;
    TextView tv_refund_price;
    TagFlowLayout tf_refund_img;
    TextView tv_user_refund_content;
    TextView tv_refund_date;
    RelativeLayout ll_service_tech_phone;
    TextView tv_agreen_apply;
    TextView tv_service;
    TextView tv_refund_money_hit;

    /**
     * Created in initView; every request on this screen goes through it.
     */
    OrderDetailsPresenter mPresenter;
    private com.bigkoo.alertview.AlertView alertView;
    /**
     * Id of the order shown; it is 0 when the intent has no orderId extra, and every request sends
     * it as a string.
     */
    private int orderId = 0;
    private boolean paustTag;
    private int colorBlack = 0;
    private int colorWhite = 0;
    private int colorBlue = 0;
    private int width = 0;

    LoginBean.DataBean userdataBean;
    /**
     * Parts of the latest reply, replaced on each showRefundDetails; orderInfoBean is read again
     * later when the call button is tapped.
     */
    OrderDetailsRefundBean.DataBean dataBean;
    OrderDetailsRefundBean.DataBean.OrderInfoBean orderInfoBean;
    OrderDetailsRefundBean.DataBean.RefundDataBean refundDataBean;
    /**
     * Backing list for the refund image adapter; it is cleared and refilled on each reply, so
     * reloads do not duplicate images.
     */
    private List<UploadImgBean> imgList = new ArrayList<>();
    RefundImagesAdapter refundImagesAdapter;

    /**
     * Seconds left in the refund countdown. showRefundDetails sets it from the reply and
     * mCountHandler decrements it.
     */
    private int countSeconds = 0;
    /**
     * Created on the main thread at field initialisation, so the no-argument constructor binds it
     * to the main looper and each tick runs on the UI thread, where views may be updated. Message
     * what 0 is the only one used; while time remains, each tick re-posts itself 1000 ms later.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                countSeconds--;
                tv_refund_date.setText(formatCountdown(countSeconds));
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // At zero the chain stops re-posting and the refund details are fetched again, so
                // the screen shows the status the server reports after the countdown.
                countSeconds = 0;
                loadData(1);
            }
        }
    };

    /**
     * Shows the current value, then posts the first tick with no delay, so handleMessage
     * decrements at once. With countSeconds 5 the text reads 00:00:05, then 00:00:04 straight
     * away, then drops by one each second.
     */
    private void startCountdown() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_refund_date.setText(formatCountdown(countSeconds));
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Formats seconds as hh:mm:ss with each part zero-padded to two digits. For example, 3725
     * gives 1 hour with 125 seconds left, then 2 minutes and 5 seconds, so the result is 01:02:05.
     * Hours do not wrap at 24.
     */
    public static String formatCountdown(long duration) {
        long hour = duration / 3600;
        duration = duration % 3600;
        long min = duration / 60;
        long second = duration % 60;
        return (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min) + ":" + (second < 10 ? "0" + second : second);
    }

    @Override
    protected void showMessage(String msg) {
        super.showMessage(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_details_refund_msg_activity;
    }

    @Override
    protected void initView() {
        mPresenter = new OrderDetailsPresenter(this, mContext);
        orderId = getIntent().getIntExtra("orderId", 0);
        setTitleText(mContext.getResources().getString(R.string.user_refund));
        paustTag = false;
        userdataBean = APPApplication.getInstance().getUserData();
        // Paired with the unregister in onDestroy; without this registration handleData would
        // never receive reload events.
        EventBus.getDefault().register(this); //注册event

        colorWhite = mContext.getResources().getColor(R.color.white);
        colorBlue = mContext.getResources().getColor(R.color.font_blue);
        width = APPApplication.getScreenWidth(mContext);

        initTitleBar();
        setToolbarOptions(false, false);

        mTvSave = getRightTextView();
        mTvSave.setText(R.string.order_rule);
        mTvSave.setTextColor(colorWhite);
        mTvSave.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvSave.setVisibility(View.VISIBLE);

        if (toolbar != null) {
            toolbar.setBackgroundColor(colorBlue);
        }

        tv_default_title.setTextColor(colorWhite);
        ivBack.setImageResource(R.mipmap.back);

        // The header image is the full screen width, with its height scaled to 421/750 of that
        // width. On a screen 1080 pixels wide, that is 1080*421/750 = 606 after integer division.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (width * 421) / 750);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv_order_titlebg.setLayoutParams(params);

        String title = mContext.getResources().getString(R.string.refund_money_hit);
        SpannableString spannableString = new SpannableString(title);
        //设置某一部分字符串颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#278FFB"));
        // Colours characters 3 through 14 of the hint text, since the end index is exclusive. The
        // string resource must have at least 15 characters, or setSpan throws.
        spannableString.setSpan(colorSpan,3,15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_refund_money_hit.setText(spannableString);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // The argument to loadData(int) is ignored; every call fetches refund details for orderId.
        loadData(1);
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs on the main thread, so it may touch views. Type 3 is the reload signal that showResult
     * posts, whether from this screen or another.
     */
    @Subscribe(sticky = false, priority = 0, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent message) {
        if (message.type == 3) {
            loadData(1);
        }
    }

    @Override
    public void showResult(BaseBean basebean) {
        // Only a success is broadcast; the presenter has already shown any failure as a toast.
        if (basebean.getCode() == 0) {
            // The event reaches every registered subscriber, including this activity, which then
            // reloads through handleData.
            MessageEvent msg = new MessageEvent("", 3);
            EventBus.getDefault().post(msg);
        }
    }

    public void loadData(int aa) {
        mPresenter.loadRefundDetails(orderId + "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initOther() {
        super.initOther();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showOrderDetails(OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void showRefundDetails(OrderDetailsRefundBean orderDetailsRefundBean) {
        // The presenter passes on only code-0 replies with non-null data. orderInfo and refundData
        // may still be null, so each is checked on its own.
        if (orderDetailsRefundBean.getCode() == 0) {
            dataBean = orderDetailsRefundBean.getData();
            orderInfoBean = dataBean.getOrderInfo();
            refundDataBean = dataBean.getRefundData();
            if (refundDataBean != null) {

                tv_refund_type.setText(refundDataBean.getStatusText().getTitle());
                tv_refund_content.setText(refundDataBean.getStatusText().getDesc());
                tv_refund_reasons.setText(refundDataBean.getRefundTypeText());
                // realityPrice arrives as a string and is parsed to a double before formatting; a
                // non-numeric value makes parseDouble throw NumberFormatException.
                tv_refund_price.setText(Utils.formatPrice(Double.parseDouble(refundDataBean.getRealityPrice())));
                tv_user_refund_content.setText(refundDataBean.getRemark());

                // Statuses 0 and 1 get the countdown and both action buttons. Any status outside 0
                // to 3 leaves the buttons and the countdown as they were.
                if (refundDataBean.getStatus() == 0 || refundDataBean.getStatus() == 1) {
                    // Drops any pending tick before reseeding, so a reload during the countdown
                    // does not start a second chain that would decrement twice per second.
                    mCountHandler.removeMessages(0);
                    countSeconds = refundDataBean.getRefundTime();
                    // A remaining time of zero or less shows no countdown and triggers no
                    // automatic reload.
                    if (countSeconds > 0) {
                        startCountdown();
                    }
                    tv_service.setVisibility(View.VISIBLE);
                    tv_agreen_apply.setVisibility(View.VISIBLE);

                } else if (refundDataBean.getStatus() == 2) {
                    // Status 2 hides both actions, and stops and hides the countdown.
                    tv_service.setVisibility(View.GONE);
                    tv_agreen_apply.setVisibility(View.GONE);
                    mCountHandler.removeMessages(0);
                    tv_refund_date.setVisibility(View.GONE);

                } else if (refundDataBean.getStatus() == 3) {
                    // Status 3 keeps only the agree button, with the countdown stopped and hidden.
                    tv_service.setVisibility(View.GONE);
                    tv_agreen_apply.setVisibility(View.VISIBLE);
                    mCountHandler.removeMessages(0);
                    tv_refund_date.setVisibility(View.GONE);
                }

                imgList.clear();
                // Images arrive as one comma-separated string, so a.jpg,b.jpg becomes two entries
                // of type 1. A null or empty string leaves the list empty, and the adapter is
                // still rebuilt, so old images disappear.
                if (!TextUtils.isEmpty(refundDataBean.getImages())) {
                    String der = refundDataBean.getImages();
                    String derr[] = der.split(",");
                    for (int i = 0; i < derr.length; i++) {
                        UploadImgBean bean = new UploadImgBean();
                        bean.setPath(derr[i]);
                        bean.setType(1);
                        imgList.add(bean);
                    }
                }

                refundImagesAdapter = new RefundImagesAdapter(imgList, mContext, tf_refund_img);
                tf_refund_img.setAdapter(refundImagesAdapter);
            }
            if (orderInfoBean != null) {
                order_name.setText(orderInfoBean.getPTitle());
                // Each line is built from a formatted string resource, with values from the reply
                // as arguments.
                tv_order_number.setText(mContext.getResources().getString(R.string.order_num_str, orderInfoBean.getOrderSn()));
                tv_order_service_time.setText(mContext.getResources().getString(R.string.order_date_str, orderInfoBean.getUnitTimes()));

                tv_order_date.setText(mContext.getResources().getString(R.string.order_time, orderInfoBean.getCreateTime() + ""));
                tv_order_price.setText(mContext.getResources().getString(R.string.order_total_money, orderInfoBean.getOrderPrice(), orderInfoBean.getPayNum() + ""));

                // User type 3 sees the technician's name and phone, and type 5 has both hidden;
                // other types leave their visibility as set in the layout.
                if (APPApplication.getInstance().getUserType() == 3) {
                    tv_order_service_tech.setText(mContext.getResources().getString(R.string.order_service_tech, orderInfoBean.getTName()));
                    tv_order_service_tech_phone.setText(mContext.getResources().getString(R.string.order_service_tech_phone, orderInfoBean.getMobile()));
                    tv_order_service_tech.setVisibility(View.VISIBLE);
                    ll_service_tech_phone.setVisibility(View.VISIBLE);
                } else if (APPApplication.getInstance().getUserType() == 5) {
                    tv_order_service_tech.setVisibility(View.GONE);
                    ll_service_tech_phone.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    private void showDialPrompt(OnItemClickListener confirmonListen, String mobile) {
        // Action sheet whose only option is the phone number, so a tap on it arrives as position
        // 0; cancel is a separate button.
        alertView = new com.bigkoo.alertview.AlertView("拨打电话", null, "取消", null,
                new String[]{mobile}, this, com.bigkoo.alertview.AlertView.Style.ActionSheet, confirmonListen);
        alertView.show();
    }

    public void onViewClicked(View view) {
        Intent intent;

        // Dispatches on the clicked view's id; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.tv_refund_money_hit:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", mContext.getResources().getString(R.string.order_rules2));
                // The rule page depends on account type: types 5 or 2 get one page and types 3 or
                // 6 get the other. Any other type starts WebViewActivity with no webview_url
                // extra.
                if (userdataBean.getType() == 5 || userdataBean.getType() == 2) {
                    intent.putExtra("webview_url", "https://m.serviceapp.example/text_refund_tec.html");
                } else if (userdataBean.getType() == 3 || userdataBean.getType() == 6) {
                    intent.putExtra("webview_url", "https://m.serviceapp.example/text_refund_mer.html");
                }
                mContext.startActivity(intent);
                break;

            case R.id.tv_see_detail:
                intent = new Intent(mContext, OrderDetailsNewActivity.class);
                // Passes the same int id, so the details screen looks up the same order.
                intent.putExtra("orderId", orderId);
                mContext.startActivity(intent);
                break;

            case R.id.tv_save:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", mContext.getResources().getString(R.string.order_rule));
                if (userdataBean.getType() == 5 || userdataBean.getType() == 2) {
                    intent.putExtra("webview_url", "https://m.serviceapp.example/text_refund_tec.html");
                } else if (userdataBean.getType() == 3 || userdataBean.getType() == 6) {
                    intent.putExtra("webview_url", "https://m.serviceapp.example/text_refund_mer.html");
                }
                mContext.startActivity(intent);
                break;

            case R.id.tv_agreen_apply:
                // The outcome comes back through showResult, which broadcasts the reload event on
                // success.
                mPresenter.applyRefund(orderId + "");
                break;

            case R.id.tv_service:
                mPresenter.requestKefuIntervention(orderId + "");
                break;

            case R.id.tv_call_phone:
                // Needs a loaded order with a non-empty mobile number; before the first reply, or
                // without a number, the tap does nothing.
                if (orderInfoBean != null) {
                    if (!TextUtils.isEmpty(orderInfoBean.getMobile())) {
                        showDialPrompt(new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object object, int position) {
                                if (position == 0) {
                                    // ACTION_DIAL only opens the dialer with the number filled in,
                                    // so no call permission is needed and the user still confirms
                                    // the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderInfoBean.getMobile()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        }, orderInfoBean.getMobile());
                    }
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes any pending tick, so the countdown stops updating views and cannot trigger a
        // reload after the screen is gone.
        mCountHandler.removeMessages(0);
    }

}
