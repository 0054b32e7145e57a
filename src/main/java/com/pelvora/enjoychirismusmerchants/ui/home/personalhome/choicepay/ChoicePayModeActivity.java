/*
 * Lets the user pay for an order passed in by Intent extras, with WeChat or Alipay. initView reads
 * the order fields, shows the formatted price and creates the WeChat API and the presenter.
 * Tapping confirm records channel_pay and asks the presenter for payment info. showPayOrder
 * receives it and dispatches on channel_pay. Both pay paths build a PrePayBean from the same order
 * fields, serialize it with MD5Util.toJson, and hand it to WXPayEntryActivity with a status tag or
 * as WeChat extData. The activity then finishes.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.PayOrderBean;
import com.pelvora.enjoychirismusmerchants.bean.PayResult;
import com.pelvora.enjoychirismusmerchants.bean.PrePayBean;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.MD5Util;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class ChoicePayModeActivity extends BaseMvpActivity<ChoicePayModePresenter> implements ChoicePayModeContract.View{
    TextView pay_money;
    TextView tv_p_title;
    TextView tv_title;
    RadioButton rb_webchat;
    RadioButton rb_zfb;
    RadioButton rb_account;
    RelativeLayout rl_account;
    TextView tv_account_balance;
    ChoicePayModePresenter mPresenter;
    private IWXAPI api;
    /**
     * Set by showPayOrder and read by both pay paths and by mHandler. It must be non-null before
     * any of them runs.
     */
    PayOrderBean.DataBean dataBean;
    @Override
    public void showPayOrder(PayOrderBean.DataBean dataBean) {
        this.dataBean = dataBean;
        if (channel_pay .equals("wechaapp")) {
            if(dataBean.getWeixinUrl()!=null){
                          payWithWechat();
            }
        }else {
            payWithAlipay();
        }
    }

    @Override
    public void hideLoading() {
        showLoading("",false);
    }
    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }
    /**
     * From the "jume_type" and "type" extras, defaulting to 0. Both are copied into every
     * PrePayBean, and payType is also sent with the payment request.
     */
    private int jume_type;
    private int payType;
    private boolean pauseTag = false;
    /**
     * These defaults are replaced in initView by getStringExtra, which returns null when an extra
     * is absent.
     */
    private String order_id = "";
    private String order_sn = "";
    private String totalPrice = "";

    /**
     * Builds the PrePayBean first so both branches can pass the same JSON on. Without WeChat
     * installed, it toasts and opens WXPayEntryActivity with ZEROPAY_FAIL. Otherwise it fills a
     * PayReq from the server's weixinUrl fields and sends it.
     */
    public void payWithWechat(){
        PrePayBean prePayBean = new PrePayBean();
        prePayBean.setOrderId(order_id);
        // The order number comes from the server response, not from the order_sn extra.
        prePayBean.setOrderSn(dataBean.getOrderSn());
        prePayBean.setTotalFee(totalPrice);
        prePayBean.setGoodsName(order_title);
        prePayBean.setJumeType(jume_type);
        prePayBean.setType(payType);

        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(mContext, R.string.str_no_weixin);
            Intent intent2 = new Intent(mContext, com.pelvora.enjoychirismusmerchants.wxapi.WXPayEntryActivity.class);//纪录信息并跳转
            intent2.putExtra("statusTag", Contants.ZEROPAY_FAIL);//支付状态
            intent2.putExtra("_wxapi_payresp_extdata", MD5Util.toJson(prePayBean));//待支付信息
            startActivity(intent2);
        }else{
            PayOrderBean.DataBean.WeixinUrlBean wechat = dataBean.getWeixinUrl();
            PayReq request = new PayReq();
            request.appId = wechat.getAppid();
            request.partnerId = wechat.getPartnerid();
            request.prepayId= wechat.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr= wechat.getNoncestr();
            // Appending "" turns the timestamp into the String that PayReq.timeStamp holds.
            request.timeStamp = wechat.getTimestamp() + "";
            request.sign= wechat.getSign();
            // extData carries the same JSON that the not-installed branch puts under
            // _wxapi_payresp_extdata.
            request.extData= MD5Util.toJson(prePayBean);
            api.sendReq(request);
        }

        // The activity closes right after sending in both branches, so the payment outcome is
        // handled outside this screen.
        finish();
    }
    String channel_pay = "";
    private String order_title = "";
    private String order_content = "";

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * then travels back to the main thread as a Message tagged SDK_PAY_FLAG.
     */
    public void payWithAlipay(){
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChoicePayModeActivity.this);
                Map<String,String> result = alipay.payV2(dataBean.getPayUrl(),true);
                Log.i("msp", result.toString());

                Message msg= new Message();
                msg.what =SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        public void handleMessage(Message message){
            switch (message.what){
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>)message.obj);
                    String resultInfo =payResult.getResult();
                    String resultStatus =payResult.getResultStatus();
                    //resultStatus为9000则代表支付成功
                    PrePayBean prePayBean = new PrePayBean();
                    prePayBean.setOrderId(order_id);
                    prePayBean.setOrderSn(dataBean.getOrderSn());
                    prePayBean.setTotalFee(totalPrice);
                    prePayBean.setGoodsName(order_title);
                    prePayBean.setType(payType);
                    prePayBean.setJumeType(jume_type);
                    // TextUtils.equals tolerates null, so a missing status also falls into the
                    // fail branch. Only the exact string "9000" counts as success.
                    if (TextUtils.equals(resultStatus,"9000")){
                        Intent intent2 = new Intent(mContext, WXPayEntryActivity.class);//纪录信息并跳转
                        intent2.putExtra("statusTag", Contants.ZEROPAY_SUCCESS);//支付状态

                        intent2.putExtra("_wxapi_payresp_extdata", MD5Util.toJson(prePayBean));//待支付信息
                        startActivity(intent2);
                        finish();

                    }else {
                        Intent intent2 = new Intent(mContext, WXPayEntryActivity.class);//纪录信息并跳转
                        intent2.putExtra("statusTag", Contants.ZEROPAY_FAIL);//支付状态
                        intent2.putExtra("_wxapi_payresp_extdata", MD5Util.toJson(prePayBean));//待支付信息
                        startActivity(intent2);
                        finish();
                    }
                    break;
            }

        }
    };
    /**
     * The only message code mHandler handles. Other codes are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.choice_pay_mode_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pauseTag){
            pauseTag =false;
        }
    }

    /**
     * Tapping a row checks its radio button. Confirm sends "wechaapp" only when the WeChat button
     * is checked, so with neither checked the request uses "aliapppay".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                rb_webchat.setChecked(true);
                break;
            case R.id.rl_zfb:
                rb_zfb.setChecked(true);
                break;
            case R.id.confirm_pay: //确认支付
                channel_pay = rb_webchat.isChecked()? "wechaapp": "aliapppay";
                mPresenter.requestPayInfo(order_id,channel_pay,payType);
                break;

        }
    }
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

        // These two listeners keep at most one button checked. Unchecking the other fires its
        // listener with false, which does nothing, so the calls do not loop.
        rb_webchat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    rb_zfb.setChecked(false);
                }
            }
        });
        rb_zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rb_webchat.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText(mContext.getResources().getString(R.string.choice_pay_mode_title));
        initTitleBar();

        // api must exist before payWithWechat calls isWXAppInstalled. This assumes initView runs
        // before any payment info arrives.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        setToolbarOptions(false, false);
        mPresenter=  new ChoicePayModePresenter(this,mContext);

        Intent intent = getIntent();


        jume_type = intent.getIntExtra("jume_type",0);

        payType = intent.getIntExtra("type",0);
        order_id = intent.getStringExtra("order_id");
        order_sn = intent.getStringExtra("order_sn");
        totalPrice = intent.getStringExtra("totalPrice");

        order_title = intent.getStringExtra("order_title");
        order_content = intent.getStringExtra("order_content");
        // parseDouble throws NumberFormatException for non-numeric text. The 22-pixel span covers
        // index 0 to 1, the first character only.
        if (!TextUtils.isEmpty(totalPrice)){
            String  tPrice = Utils.formatPrice(Double.parseDouble(totalPrice));
            SpannableString ss =new SpannableString(tPrice);
            AbsoluteSizeSpan ass =new AbsoluteSizeSpan(22);
            ss.setSpan(ass, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            pay_money.setText(ss);
            tv_p_title.setText(order_title);
        }

        // With content present, tv_title gets the title and tv_p_title switches from the title to
        // the content, overriding the line above.
        if (!TextUtils.isEmpty(order_content)){
            tv_title.setText(order_title);
            tv_p_title.setText(order_content);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        super.initOther();
    }
}
