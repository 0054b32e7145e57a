/*
 * Shows a technician's bond and revenue balances and a list of share entries, and routes taps on
 * account rows to the record, withdrawal and payment screens. onCreateView inflates and binds the
 * layout. Then initView creates the SelfSupportTechPresenter, and loadData starts the bond-balance
 * and withdrawal-info requests, whose results come back through showBondBalance and
 * showWithdrawalInfo. The bondData and shareDescBean fields hold the last balance payload and the
 * chosen share entry, and click handlers read them at tap time. Creating a bond order takes two
 * steps: onViewClicked asks the presenter, and showBondOrder decides whether to open the payment
 * picker.
 */
package com.pelvora.enjoychirismusmerchants.ui.techaccount;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseFragment;
import com.pelvora.enjoychirismusmerchants.bean.BondBalanceBean;
import com.pelvora.enjoychirismusmerchants.bean.BondOrderBean;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalInfoBean;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.AccountSecurityThawActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecord.AccountRecordActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.applywithdrawalnew.ApplyWithdrawalNewActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.profitrecord.ProfitRecordActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.withdrawalrecord.WithdrawalRecordActivity;
import com.pelvora.enjoychirismusmerchants.utils.Util;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.popwindow.PopWindow;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Implements both the contract view and the adapter's item listener, so network results and
 * share-list taps arrive at this one object.
 */
public class SelfSupportTechFragment extends BaseFragment implements SelfSupportTechContract.View, ExtensionMoneyMethodAdapter.OnItemClickListener {

    /**
     * These view fields are package-private so the generated SelfSupportTechFragment_ViewBinding
     * can assign them; they are null until ButterKnife.bind runs in onCreateView.
     */
    Toolbar toolbar;
    TextView tv_default_title;
    TextView tv_save;
    ImageView iv_back;
    LinearLayout title_bg;


    TextView tv_account_revenue;//收益
    TextView tv_account_security;//保证金
    TextView tv_security_withdrawal;
    TextView tv_thaw_payment;
    RecyclerView method_recycleview;
    LinearLayout ll_content;

    private boolean pauseTag = false;
    /**
     * Screen width in pixels, read in initView and used only to size title_bg.
     */
    private int width = 0;

    /**
     * Cached root view: onCreateView inflates and binds it only when this is null and returns the
     * same instance afterwards.
     */
    private View mView = null;

    /**
     * Created in initView; onRefresh, loadData and the top-up click dereference it, so they must
     * run after onCreateView.
     */
    SelfSupportTechPresenter mPresenter;

    /**
     * Share sheet content, inflated on the first showSharePopWindow call and kept, together with
     * the child views below, for later calls.
     */
    View classContentView;

    TextView btn_cancel;
    LinearLayout share_wechat;//微信
    LinearLayout share_wechat_circle;//朋友圈
    LinearLayout share_copylink;//复制链接
    /**
     * Built on the first share request and shown again on later ones; every button in the sheet
     * dismisses it before acting.
     */
    PopWindow popWindow;

    /**
     * Replaced with a new adapter each time showBondBalance receives a non-empty share list.
     */
    ExtensionMoneyMethodAdapter methodAdapter;

    /**
     * Ignores entries whose share description is missing or has an empty URL; otherwise it stores
     * the description for the sheet's buttons, which read it when tapped, and opens the sheet.
     */
    @Override
    public void onItemClick(BondBalanceBean.ShareBean shareBean) {
        if (shareBean.getShareDesc() != null && !TextUtils.isEmpty(shareBean.getShareDesc().getUrl())) {
            shareDescBean = shareBean.getShareDesc();
            showSharePopWindow();
        }
    }

    /**
     * Share description chosen last in the list; it is assigned only in onItemClick, and the share
     * buttons and shareWebpage read its URL, title and content.
     */
    private BondBalanceBean.ShareBean.ShareDescBean shareDescBean;
    /**
     * Last bond payload from showBondBalance; it stays null until a balance has arrived, and
     * onViewClicked checks for that before using it.
     */
    BondBalanceBean.DataBean bondData;

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads arguments.
     */
    public static SelfSupportTechFragment newInstance() {
        SelfSupportTechFragment fragment = new SelfSupportTechFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 刷新
     */
    public void onRefresh(final int msg) {
        // 刷新页面数据
        mPresenter.loadBondBalance();
    }

    /**
     * With orderStatus 2 both buttons show and the thaw button reads as a cancellation. Otherwise
     * bond 0 hides thaw and shows top-up, bond 1 hides top-up and shows thaw only for a non-zero
     * price, and bond 2 shows top-up and shows thaw only for a non-zero price. Any other bond
     * value keeps the previous visibilities. Example: bond 1 with price 0 hides both buttons.
     */
    @Override
    public void showBondBalance(BondBalanceBean model) {
        // A null data block skips the buttons and amounts, but the share list below is still
        // processed.
        bondData = model.getData();
        if (bondData != null) {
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
                    if (bondData.getPrice() != 0) {
                        tv_thaw_payment.setVisibility(View.VISIBLE);
                    } else {
                        tv_thaw_payment.setVisibility(View.GONE);
                    }
                    tv_security_withdrawal.setVisibility(View.VISIBLE);
                }
            }

            StringBuilder securitySb = new StringBuilder();
            String security1 = Utils.formatPrice(bondData.getPrice());
            securitySb.append("").append(security1);
            SpannableString ss = new SpannableString(securitySb.toString());
            // Enlarges only the first character of the formatted amount to 30 pixels (the int
            // constructor of AbsoluteSizeSpan takes pixels); for a formatted value of 12.50 only
            // the 1 is resized. The span range 0 to 1 needs the text to hold at least one
            // character.
            ss.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_account_security.setText(ss);

            StringBuilder accountSb = new StringBuilder();
            String account = Utils.formatPrice(bondData.getBalance());
            accountSb.append("").append(account);
            SpannableString ss1 = new SpannableString(accountSb.toString());
            ss1.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_account_revenue.setText(ss1);
        }
        // Builds a fresh adapter for every non-empty list and registers this fragment for item
        // clicks; a missing or empty list leaves the earlier adapter in place.
        if (model.getShare() != null && model.getShare().size() > 0) {
            methodAdapter = new ExtensionMoneyMethodAdapter(this.mContext, true);
            methodAdapter.setData(model.getShare());
            methodAdapter.setOnItemClickListener(this);
            method_recycleview.setLayoutManager(new LinearLayoutManager(this.mContext));
            method_recycleview.setAdapter(methodAdapter);
        }
    }

    /**
     * Opens the payment-method picker only for bond 0 or 2; any other value or a null data block
     * does nothing. The numeric id and price are sent as strings through concatenation, jume_type
     * is fixed at 4 and order_sn is always empty.
     */
    @Override
    public void showBondOrder(BondOrderBean model) {
        BondOrderBean.DataBean order = model.getData();
        if (order != null && (order.getBond() == 0 || order.getBond() == 2)) {
            Intent intent = new Intent(mContext, ChoicePayModeActivity.class);
            intent.putExtra("jume_type", 4);
            intent.putExtra("type", order.getType());
            intent.putExtra("order_id", "" + order.getId());
            intent.putExtra("order_sn", "");
            intent.putExtra("totalPrice", "" + order.getPrice());
            intent.putExtra("order_title", order.getTitle());
            intent.putExtra("order_content", order.getDesc());
            startActivity(intent);
        }
    }

    @Override
    public void showWithdrawalInfo(WithdrawalInfoBean model) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Starts both requests back to back without waiting for either; each result comes back through
     * its own callback.
     */
    protected void loadData() {
        mPresenter.loadBondBalance();
        mPresenter.loadWithdrawalInfo();
    }

    /**
     * Runs on every onCreateView call, so the presenter is recreated, and the title bar set up
     * again, each time the view is created.
     */
    protected void initView() {
        tv_default_title.setText(mContext.getResources().getString(R.string.account));
        iv_back.setVisibility(View.GONE);
        // Pads the toolbar for the status bar, then asks for dark status-bar icons over a white
        // status bar; init applies the settings.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();

        width = APPApplication.getScreenWidth(mContext);
        mPresenter = new SelfSupportTechPresenter(this, mContext);

        tv_save.setVisibility(View.VISIBLE);
        tv_save.setText(R.string.view_details);

        // title_bg gets 94% of the screen width and a height of width*48222/94700, both with
        // integer division; for a 1080-pixel screen that gives 1015 by 549 pixels.
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(width * 94 / 100, width * 48222 / 94700);
        linearParams.gravity = Gravity.CENTER_HORIZONTAL;
        // 被管理控件的宽高
        title_bg.setLayoutParams(linearParams);

    }


    /**
     * The first call inflates the sheet and attaches its cancel handler; every call then
     * reattaches the three share handlers and shows the sheet anchored to ll_content.
     */
    public void showSharePopWindow() {
        if (classContentView == null) {
            classContentView = LayoutInflater.from(mContext).inflate(R.layout.extension_alert_share, null);
            btn_cancel = (TextView) classContentView.findViewById(R.id.btn_cancel);
            share_wechat = (LinearLayout) classContentView.findViewById(R.id.share_wechat);
            share_wechat_circle = (LinearLayout) classContentView.findViewById(R.id.share_wechat_circle);
            share_copylink = (LinearLayout) classContentView.findViewById(R.id.share_copylink);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
        }
        // shareType is set before shareWebpage because it becomes the request scene: 0 for this
        // button, 1 for the next one.
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                shareType = 0;
                shareWebpage(shareDescBean.getUrl());
            }
        });
        share_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                shareType = 1;
                shareWebpage(shareDescBean.getUrl());
            }
        });
        share_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                // The URL is checked again here because the handler reads shareDescBean at tap
                // time.
                if (shareDescBean != null && !TextUtils.isEmpty(shareDescBean.getUrl())) {
                    String url = shareDescBean.getUrl();
                    Utils.copyToClipboard(url, mContext, mContext.getResources().getString(R.string.copy_success));
                }
            }
        });

        // The first call builds the PopWindow and shows it through the builder; later calls reuse
        // the stored window.
        if (null != popWindow) {
            popWindow.show(ll_content);
        } else {
            PopWindow.Builder builder = new PopWindow.Builder(mContext)
                    .setStyle(PopWindow.PopWindowStyle.PopUp)
                    .setView(classContentView);
            popWindow = builder.show(ll_content);
        }
    }

    /**
     * Builds a request id from the type followed by the current time in milliseconds, so "webpage"
     * gives webpage plus the millisecond digits; a null type gives the digits alone.
     */
    private String shareTransaction(String type) {
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return type + System.currentTimeMillis();
        }
    }

    /**
     * Scene for the next share request; each sheet button sets it just before calling
     * shareWebpage.
     */
    private int shareType = 0;

    /**
     * Wraps the URL in a webpage message titled and described from shareDescBean, adds a thumbnail
     * decoded from a mipmap icon, and sends it through the API object held on APPApplication.
     * shareDescBean must be non-null; onItemClick sets it before opening the sheet.
     */
    public void shareWebpage(String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareDescBean.getTitle();
        msg.description = shareDescBean.getContent();
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.share_app_icon_white);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = shareTransaction("webpage");
        req.message = msg;
        req.scene = shareType;
        APPApplication.mWXapi.sendReq(req);
    }

    /**
     * Inflates with a null parent and binds only on the first call, but initView and loadData run
     * every time, so each view creation repeats the title setup and both requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.self_support_tech_account_fragment, null);
            ButterKnife.bind(this, mView);
        }
        initView();
        loadData();
        return mView;
    }

    /**
     * Single click target for every view wired in the binding class, dispatched by id; the two
     * withdrawal-application ids open the same screen, and the two balance rows are wired but do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save: {
                //账户记录
                Intent intent = new Intent(mContext, AccountRecordActivity.class);
                mContext.startActivity(intent);
                break;
            }
            case R.id.rl_withdrawal_record: {
                //提现记录页面
                Intent intent = new Intent(mContext, WithdrawalRecordActivity.class);
                mContext.startActivity(intent);
                break;
            }
            case R.id.rl_withdrawal_application: {
                //申请提现页面
                Intent intent = new Intent(mContext, ApplyWithdrawalNewActivity.class);
                mContext.startActivity(intent);
                break;
            }
            case R.id.tv_revenue_withdrawal: {
                //申请提现页面
                Intent intent = new Intent(mContext, ApplyWithdrawalNewActivity.class);
                mContext.startActivity(intent);
                break;
            }
            // Nothing happens until a balance has loaded. orderStatus 2 sends withdrawalBond3 as
            // content, any other status withdrawalBond1; the price goes as a string and
            // withdrawalBond2 goes as the hit extra.
            case R.id.tv_thaw_payment: {//解冻保证金
                if (bondData == null) {
                    break;
                }
                Intent intent = new Intent(mContext, AccountSecurityThawActivity.class);
                if (bondData.getOrderStatus() == 2) {
                    intent.putExtra("content", bondData.getWithdrawalBond3());
                } else {
                    intent.putExtra("content", bondData.getWithdrawalBond1());
                }
                intent.putExtra("price", "" + bondData.getPrice());
                intent.putExtra("order_status", bondData.getOrderStatus());
                intent.putExtra("hit", bondData.getWithdrawalBond2());
                startActivity(intent);
                break;
            }
            // Top-up is blocked while orderStatus is 2; otherwise the presenter creates an order
            // and showBondOrder decides whether to open payment.
            case R.id.tv_security_withdrawal: {//保证金充值
                if (bondData != null && bondData.getOrderStatus() != 2) {
                    mPresenter.createBondOrder();
                }
                break;
            }
            case R.id.rl_profit_record: {//收益记录
                Intent intent = new Intent(mContext, ProfitRecordActivity.class);
                mContext.startActivity(intent);
                break;
            }
            case R.id.ll_account_revenue: {
                break;
            }
            case R.id.ll_account_security: {
                break;
            }
        }
    }
}
