/*
 * Shows a merchant's bond amount and revenue balance, and sends taps on to the recharge,
 * withdrawal, record and bond screens. initView sets up the title bar, the EventBus registration
 * and the presenter. initData then asks the presenter for the merchant home and the bond detail,
 * and the presenter answers through showBondBalance and showBondOrder on this activity.
 * showBondBalance keeps the latest bond data in bondData, and the click handler reads it later to
 * choose the bond actions, so those taps rely on a detail response having arrived. EventBus
 * messages of type 6 or 10 trigger the same bond-detail reload, and the subscription is removed in
 * onDestroy.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BondBalanceBean;
import com.pelvora.enjoychirismusmerchants.bean.BondOrderBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.MerchantHomeBean;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecharge.AccountRechargeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecord.AccountRecordActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.applywithdrawalnew.ApplyWithdrawalNewActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.profitrecord.ProfitRecordActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.rechargerecord.RechargeRecordActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.withdrawalrecord.WithdrawalRecordActivity;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户管理
 */

public class AccountActivity extends BaseMvpActivity<AccountPresenter> implements AccountContract.View {
    LinearLayout title_bg;
    TextView tv_account_revenue;
    TextView tv_account_security;
    RelativeLayout rl_withdrawal_application;
    RelativeLayout rl_withdrawal_record;
    View line_withdrawal_application;
    View line_withdrawal_record;
    TextView tv_security_withdrawal;
    TextView tv_thaw_payment;
    /**
     * Logged-in user, read once in initView; its type decides whether the withdrawal rows are
     * shown and which click branches run.
     */
    LoginBean.DataBean userdataBean;
    AccountPresenter accountPresenter;
    private boolean pauseTag = false;
    TextView tv_right;
    /**
     * Screen width in pixels, cached in initView and used to size the top banner.
     */
    private int width = 0;
    private int blueColor = 0;
    /**
     * Latest bond detail from the server; null until showBondBalance receives a response, and
     * replaced on each reload, even by a null payload.
     */
    BondBalanceBean.DataBean bondData;

    /**
     * Delivered on the main thread, so it can touch views; types 6 and 10 both end in
     * loadBondDetail(1), and any other type is ignored.
     */
    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {
        int type = messageEvent.type;
        if (type == 6) {
            onRefresh();
        } else if (type == 10) {
            loadBondDetail(1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity;
    }

    @Override
    protected void initView() {
        setTitleText(mContext.getResources().getString(R.string.account_management));
        initTitleBar();
        userdataBean = APPApplication.getInstance().getUserData();
        // Paired with the unregister in onDestroy so events stop reaching this activity once it is
        // gone.
        EventBus.getDefault().register(this);
        blueColor = mContext.getResources().getColor(R.color.font_blue);
        width = APPApplication.getScreenWidth(mContext);
        // The presenter takes this activity as its view, so it must exist before initData sends
        // any request.
        accountPresenter = new AccountPresenter(this, mContext);
        setToolbarOptions(false, false);
        tv_right = getRightTextView();
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(R.string.view_details);
        tv_right.setTextColor(blueColor);
        tv_right.setTextSize(15);
        LinearLayout.LayoutParams params;
        // The banner is 94% of the screen width, and its height is 48222/94700 of the screen
        // width; on a 1080 px screen integer division gives 1015 by 549 px.
        params = new LinearLayout.LayoutParams(width * 94 / 100, width * 48222 / 94700);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        title_bg.setLayoutParams(params);
        //无提现权限时隐藏提现入口
        if (userdataBean.getType() == 6) {
            rl_withdrawal_application.setVisibility(View.GONE);
            line_withdrawal_application.setVisibility(View.GONE);
            rl_withdrawal_record.setVisibility(View.GONE);
            line_withdrawal_record.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The merchant-home response goes to showMerchantHome; onRefresh then requests the bond
        // detail that fills in the amounts.
        accountPresenter.requestMerchantHome();
        onRefresh();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initOther() {
        super.initOther();
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMerchantHome(MerchantHomeBean bean) {

    }

    @Override
    public void showBondBalance(BondBalanceBean bondBalanceBean) {
        // If data is null, bondData becomes null and no view changes.
        bondData = bondBalanceBean.getData();
        if (bondData != null) {
            // Order status 2 shows both buttons and relabels the thaw button as a cancellation.
            // Otherwise the bond value decides: 0 hides thaw and shows the bond button; 1 hides
            // the bond button; 2 shows it. For 1 and 2 the thaw button shows only when the price
            // is non-zero, and any other bond value keeps the previous visibility.
            if (bondData.getOrderStatus() == 2) {
                tv_thaw_payment.setVisibility(View.VISIBLE);
                tv_security_withdrawal.setVisibility(View.VISIBLE);
                tv_thaw_payment.setText(R.string.cancellation_application);
            } else {
                tv_thaw_payment.setText(R.string.thaw_payment);
                if (bondData.getBond() == 0) {
                    tv_thaw_payment.setVisibility(View.GONE);
                    tv_security_withdrawal.setVisibility(View.VISIBLE);
                } else if (bondData.getBond() == 1) {
                    if (bondData.getPrice() == 0) {
                        tv_thaw_payment.setVisibility(View.GONE);
                    } else {
                        tv_thaw_payment.setVisibility(View.VISIBLE);
                    }
                    tv_security_withdrawal.setVisibility(View.GONE);
                } else if (bondData.getBond() == 2) {
                    if (bondData.getPrice() == 0) {
                        tv_thaw_payment.setVisibility(View.GONE);
                    } else {
                        tv_thaw_payment.setVisibility(View.VISIBLE);
                    }
                    tv_security_withdrawal.setVisibility(View.VISIBLE);
                }
            }
            //保证金额度
            String str0 = "" + Utils.formatPrice(bondData.getPrice());
            SpannableString spanString0 = new SpannableString(str0);
            AbsoluteSizeSpan span0 = new AbsoluteSizeSpan(30);
            spanString0.setSpan(span0, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_account_security.setText(spanString0);
            //收益额度
            String str1 = "" + Utils.formatPrice(bondData.getBalance());
            SpannableString spanString1 = new SpannableString(str1);
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(30);
            spanString1.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_account_revenue.setText(spanString1);
        }
    }

    @Override
    public void showBondOrder(BondOrderBean bondOrderBean) {
        // Answer to requestBondOrderCreate. For bond 0 or 2 it opens the payment-mode screen with
        // the order id and price sent as strings and an empty order_sn; null data or any other
        // bond value does nothing.
        BondOrderBean.DataBean dataBean = bondOrderBean.getData();
        if (dataBean != null && (dataBean.getBond() == 0 || dataBean.getBond() == 2)) {
            Intent intent = new Intent(mContext, ChoicePayModeActivity.class);
            intent.putExtra("jume_type", 4);
            intent.putExtra("type", dataBean.getType());
            intent.putExtra("order_id", "" + dataBean.getId());
            intent.putExtra("order_sn", "");
            intent.putExtra("totalPrice", "" + dataBean.getPrice());
            intent.putExtra("order_title", dataBean.getTitle());
            intent.putExtra("order_content", dataBean.getDesc());
            startActivity(intent);
        }
    }

    /**
     * The result arrives asynchronously in showBondBalance.
     */
    public void loadBondDetail(int pageTag) {
        accountPresenter.requestBondDetail();
    }

    public void showRechargeExplain() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pauseTag) {
            pauseTag = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so no later event calls into a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every click bound in the view binding and dispatches on view id; ll_account_revenue
     * and ll_account_security have no case and fall through to default.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_withdrawal_application://提现申请
                intent = new Intent(mContext, ApplyWithdrawalNewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.rl_withdrawal_record://提现记录
                intent = new Intent(mContext, WithdrawalRecordActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.rl_recharge_explain://充值说明
                showRechargeExplain();
                break;
            case R.id.rl_account_recharge://账户充值
                intent = new Intent(mContext, AccountRechargeActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.rl_recharge_record://充值记录
                intent = new Intent(mContext, RechargeRecordActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.rl_profit_record://收益记录
                intent = new Intent(mContext, ProfitRecordActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_revenue_withdrawal://提现
                // User type 3 opens the withdrawal form, type 6 gets a toast, and any other type
                // does nothing.
                if (userdataBean.getType() == 3) {
                    intent = new Intent(mContext, ApplyWithdrawalNewActivity.class);
                    mContext.startActivity(intent);
                } else if (userdataBean.getType() == 6) {
                    //无权限提现
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.account_no_jurisdiction));
                }
                break;
            case R.id.tv_security_withdrawal://保证金申请
                if (userdataBean.getType() == 3) {
                    // Reads bondData from an earlier detail load; order status 2 ignores the tap,
                    // and otherwise a successful create request opens payment through
                    // showBondOrder.
                    if (bondData.getOrderStatus() != 2) {
                        accountPresenter.requestBondOrderCreate();
                    }
                } else if (userdataBean.getType() == 6) {
                    //无权限提现
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.account_no_jurisdiction));
                }
                break;
            case R.id.tv_thaw_payment://保证金解冻
                intent = new Intent(mContext, AccountSecurityThawActivity.class);
                String content;
                // Status 2 pairs the cancellation label set in showBondBalance with
                // withdrawalBond3, and other statuses use withdrawalBond1; the price travels as a
                // string and order_status as an int.
                if (bondData.getOrderStatus() == 2) {
                    content = bondData.getWithdrawalBond3();
                } else {
                    content = bondData.getWithdrawalBond1();
                }
                intent.putExtra("content", content);
                intent.putExtra("price", "" + bondData.getPrice());
                intent.putExtra("order_status", bondData.getOrderStatus());
                intent.putExtra("hit", bondData.getWithdrawalBond2());
                startActivity(intent);
                break;
            case R.id.tv_save://账户记录
                intent = new Intent(mContext, AccountRecordActivity.class);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRefresh() {
        loadBondDetail(1);
    }
}
