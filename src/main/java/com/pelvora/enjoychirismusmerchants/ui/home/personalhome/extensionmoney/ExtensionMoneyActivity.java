/*
 * Presents the promote-and-earn menu. Its rows open the invite, merchant-onboarding,
 * withdrawal-application and withdrawal-record screens. getLayoutId, initView and initData
 * override the base activity's hooks. initView sets the title and toolbar and hides the withdrawal
 * row and its divider for users whose stored type is 6. Clicks arrive through onViewClicked, which
 * the generated binding class wires to five views.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.applywithdrawalnew.ApplyWithdrawalNewActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.invitecustomers.InviteCustomersActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.merchantsentering.MerchantSenteringActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.withdrawalrecord.WithdrawalRecordActivity;

/**
 * 模块：推广赚钱
 */
public class ExtensionMoneyActivity extends BaseMvpActivity<BasePresenter> {


    /**
     * Bound by the generated binding. Clicks on title_bg also reach onViewClicked, but no case
     * matches them, so they do nothing.
     */
    ImageView title_bg;
    LinearLayout ll_withdrawal;
    View line_withdrawal;
    /**
     * The logged-in user's data, read from the application in initView; only its type is used
     * here.
     */
    LoginBean.DataBean userdataBean;

    /**
     * Flipped on pause and back on resume; nothing else depends on it.
     */
    private boolean pauseTag = false;

    public void initListeners() {
    }

    @Override
    protected void setSubtitle(String subtitle) {
        super.setSubtitle(subtitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.extension_money_activity;
    }

    @Override
    protected void initData() {
        initListeners();
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initView() {
        setTitle(mContext.getResources().getString(R.string.extension_money));
        initTitleBar();
        setToolbarOptions(false, false);

        userdataBean = APPApplication.getInstance().getUserData();
        // GONE removes both views from layout so they take no space. For any other type their
        // visibility is left unchanged.
        if (userdataBean.getType() == 6) {//该类型用户不显示提现入口
            line_withdrawal.setVisibility(View.GONE);
            ll_withdrawal.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initOther() {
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
        if (pauseTag) {
            pauseTag = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Each case starts a new screen from mContext with no extras. An id without a case, such as
     * title_bg, does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_invite_friends: //邀请好友
                mContext.startActivity(new Intent(mContext, InviteCustomersActivity.class));
                break;
            case R.id.rl_merchants_entering://商户入驻
                mContext.startActivity(new Intent(mContext, MerchantSenteringActivity.class));
                break;
            case R.id.rl_withdrawal_application://提现申请
                mContext.startActivity(new Intent(mContext, ApplyWithdrawalNewActivity.class));
                break;
            case R.id.rl_withdrawal_record://提现记录
                mContext.startActivity(new Intent(mContext, WithdrawalRecordActivity.class));
                break;
        }
    }
}
