/*
 * Shows the merchant's own "mine" page: a pull-to-refresh header with the store name, order and
 * technician counts and a store status badge, plus entries that open other screens. The presenter
 * fetches merchant home data, and the result comes back through showMerchantHome. That method
 * updates the cached login data, redraws the header and then acts on clickTag. Clicks on the title
 * and technicians entries set clickTag and reload first, so navigation waits for fresh review
 * status. View fields are filled by the ButterKnife binding made in onCreateView, and must exist
 * before initResources and initRefresh touch them.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseFragment;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.MerchantHomeBean;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;
import com.pelvora.enjoychirismusmerchants.ui.MainActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.AccountActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.store.StoreInfoActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.TechniciansListActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings.ManageSettingsActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.ServiceItemsActivity;
import com.pelvora.enjoychirismusmerchants.ui.webview.WebViewActivity;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 商户的 我的
 */
public class MerchantHomeThirdFragment extends BaseFragment implements MerchantHomeContract.View {

    //定位信息
    private String latitude = "";
    /**
     * These location values are written only by loadLocation, which copies them from stored
     * preferences.
     */
    private String longitude = "";
    private String selectCity = "";
    private String selectCityId = "";

    /**
     * Static, so every instance shares whichever activity was last passed to newInstance;
     * showMerchantHome uses it to update the order badge.
     */
    private static MainActivity mainActivity;
    private boolean loadTag = false;
    private View mView = null;
    MerchantHomePresenter mPresenter;
    /**
     * Only ever assigned false in onCreateView, so when clickTag is 0 the result handler always
     * takes the onNotLoggedIn branch.
     */
    private boolean isLogin = false;
    LoginBean.DataBean userdataBean;
    private int page = 1;
    private AlertView alertView;
    private String sexTag = "";

    /*
    | 点击标志 ： 0默认 1商家信息 2技师列表 3服务项目*/
    private int clickTag = 0;

    Toolbar toolbar;
    TextView tv_name;
    TextView tv_order_num;
    TextView tv_tech_num;
    TextView tv_store_type;
    RelativeLayout rl_title;
    SmartRefreshLayout refreshLayout;//下拉刷新

    MerchantHomeBean.DataBean dataBean;
    /**
     * Colors and drawables are resolved once in initResources and reused each time
     * showMerchantHome restyles the status badge.
     */
    int colorBlack, colorGray;
    Drawable blackRightDrawable, grayRightDrawable;
    Drawable blueSpotDrawable, graySpotDrawable;

    /**
     * The arguments bundle is empty; the activity is kept in the static field rather than in the
     * bundle.
     */
    public static MerchantHomeThirdFragment newInstance(MainActivity mActivity) {
        MerchantHomeThirdFragment f = new MerchantHomeThirdFragment();
        Bundle args = new Bundle();
        mainActivity = mActivity;
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls, so inflation and ButterKnife binding run only
        // once, while the presenter and the setup steps below run on every call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.merchant_home_third_fragment, null);
            ButterKnife.bind(this, mView);
        }

        isLogin = false;
        // A new presenter is created on each view creation, replacing any earlier one.
        mPresenter = new MerchantHomePresenter(this, mContext);
        initResources();
        initRefresh();
        initRefreshListener();
        return mView;
    }

    /**
     * 拨打电话提示框
     */
    private void showCallDialog(com.bigkoo.alertview.OnItemClickListener onItemClickListener, String phone) {
        // An action sheet with the phone string as its only item, so item position 0 is that
        // number.
        alertView = new AlertView("拨打电话", "工作时间：09：00~18：00", "取消",
                null, new String[]{phone}, mContext,
                AlertView.Style.ActionSheet, onItemClickListener);
        alertView.show();
    }

    @Override
    public void showConversation(UserConversationBean bean, String toUserId) {
    }

    @Override
    public void showRecharge(RechargeBean bean) {


    }

    private void initRefresh() {
        // Pull-down refresh is on and load-more is off, because this page is a single header, not
        // a paged list.
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用自动加载
    }

    private void initResources() {
        //将沉浸式状态栏和 toolbar 绑定
        ImmersionBar.setTitleBar(this, new View[]{toolbar});
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

        colorBlack = mContext.getResources().getColor(R.color.font_one);
        colorGray = mContext.getResources().getColor(R.color.font_two);

        blueSpotDrawable = mContext.getResources().getDrawable(R.drawable.blue_spot);// 必须设置图片大小，否则不显示
        blueSpotDrawable.setBounds(0, 0, blueSpotDrawable.getMinimumWidth(), blueSpotDrawable.getMinimumHeight());
        graySpotDrawable = mContext.getResources().getDrawable(R.drawable.gray_spot);// 必须设置图片大小，否则不显示
        graySpotDrawable.setBounds(0, 0, graySpotDrawable.getMinimumWidth(), graySpotDrawable.getMinimumHeight());
        blackRightDrawable = mContext.getResources().getDrawable(R.mipmap.home_back_right);// 必须设置图片大小，否则不显示
        blackRightDrawable.setBounds(0, 0, blackRightDrawable.getMinimumWidth(), blackRightDrawable.getMinimumHeight());
        grayRightDrawable = mContext.getResources().getDrawable(R.mipmap.home_gray_right);// 必须设置图片大小，否则不显示
        grayRightDrawable.setBounds(0, 0, grayRightDrawable.getMinimumWidth(), grayRightDrawable.getMinimumHeight());
    }

    /*
    | 恢复定位，重新设置 定位信息*/
    public void loadLocation(int townId) {
        // Missing keys fall back to an empty latitude and longitude and to a default city name and
        // city id.
        latitude = PreferencesUtils.getString3(mContext, "latitude", "");
        longitude = PreferencesUtils.getString3(mContext, "longitude", "");

        //获取选择城市
        selectCity = PreferencesUtils.getString3(mContext, "selectCity", "北京");
        selectCityId = PreferencesUtils.getString3(mContext, "selectCityId", "42");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showNearbyUsers(NearbyUsersBean bean) {
    }

    @Override
    public void showMerchantHome(MerchantHomeBean bean) {
        // A null bean is ignored entirely, which also leaves any pending clickTag untouched until
        // the next result.
        if (bean != null) {
            if (bean.getCode() == 0) {

                // The cached login data is refreshed with the latest name, logo, balance and store
                // id, then persisted together with its existing token.
                dataBean = bean.getData();
                userdataBean = APPApplication.getInstance().getUserData();
                userdataBean.getUserdata().setNickName(dataBean.getName());
                userdataBean.getUserdata().setPicUrl(dataBean.getLogoImg());
                userdataBean.getUserdata().setBalance(dataBean.getBalance());
                userdataBean.getUserdata().setStoreId(dataBean.getStoreId());
                APPApplication.getInstance().saveLoginData(userdataBean, userdataBean.getToken());

                tv_name.setText(dataBean.getName());
                // Appending "" makes the count a string, so setText(CharSequence) shows it; a bare
                // int would be taken as a string resource id. For example, 12 shows as "12".
                tv_order_num.setText(dataBean.getOrdersNum() + "");
                tv_tech_num.setText(dataBean.getTecNum() + "");
                // The about-order count from this response is pushed to the main activity's badge
                // at index 0.
                mainActivity.updateAboutOrderBadge(0, dataBean.getAboutOrderCount());

                //状态显示
                if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 2) {
                    // Only when isCheck is 2 does getIsStatus choose the style: 1 gives the
                    // in-business look, and anything else gives the closed look. isCheck 0, 1 and
                    // 3 each set their own text with the gray look, and any other value leaves the
                    // badge as it was.
                    if (dataBean.getIsStatus() == 1) {
                        tv_store_type.setText(R.string.in_business2);
                        tv_store_type.setBackgroundResource(R.drawable.business_bg);
                        tv_store_type.setTextColor(colorBlack);
                        // setCompoundDrawables draws using each drawable's current bounds, which
                        // is why initResources sets them first.
                        tv_store_type.setCompoundDrawables(blueSpotDrawable, null, blackRightDrawable, null);
                    } else {
                        tv_store_type.setText(R.string.closed);
                        tv_store_type.setBackgroundResource(R.drawable.closed_bg);
                        tv_store_type.setTextColor(colorGray);
                        tv_store_type.setCompoundDrawables(graySpotDrawable, null, grayRightDrawable, null);
                    }
                } else if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 0) {
                    tv_store_type.setText(R.string.msg_imperfect);
                    tv_store_type.setBackgroundResource(R.drawable.closed_bg);
                    tv_store_type.setTextColor(colorGray);
                    tv_store_type.setCompoundDrawables(graySpotDrawable, null, grayRightDrawable, null);
                } else if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 1) {
                    tv_store_type.setText(R.string.examine);
                    tv_store_type.setBackgroundResource(R.drawable.closed_bg);
                    tv_store_type.setTextColor(colorGray);
                    tv_store_type.setCompoundDrawables(graySpotDrawable, null, grayRightDrawable, null);
                } else if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 3) {
                    tv_store_type.setText(R.string.withdrawal_fail_hit);
                    tv_store_type.setBackgroundResource(R.drawable.closed_bg);
                    tv_store_type.setTextColor(colorGray);
                    tv_store_type.setCompoundDrawables(graySpotDrawable, null, grayRightDrawable, null);
                }

            } else {
                // On a nonzero code only a toast is shown, and the header keeps its old values.
                // The clickTag handling below still runs on older userdataBean data.
                ToastUtils.showToast(mContext, bean.getMsg());
            }

            // clickTag records which entry started this load: 0 means a plain refresh, 1 opens
            // store info, 2 opens the technician list and 3 opens service items.
            if (clickTag == 0) {
                if (!isLogin) {
                    onNotLoggedIn();
                } else {
                    onLoggedIn();
                }
            } else if (clickTag == 1) {
                // Each tag is reset before acting, so the next plain refresh does not repeat the
                // navigation.
                clickTag = 0;
                Intent intent = new Intent(mContext, StoreInfoActivity.class);
                mContext.startActivity(intent);
            } else if (clickTag == 2) {
                clickTag = 0;

                // The screen opens only when isCheck is 2; for 0, 1 or 3 a matching toast explains
                // why it cannot open, and other values do nothing.
                if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 2) {
                    Intent intent = new Intent(mContext, TechniciansListActivity.class);
                    mContext.startActivity(intent);
                } else if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 0) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_noau));
                } else if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 1) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_underreview));
                } else if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 3) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_reviewfail));
                }

            } else if (clickTag == 3) {
                clickTag = 0;

                if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 2) {
                    Intent intent = new Intent(mContext, ServiceItemsActivity.class);
                    mContext.startActivity(intent);
                } else if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 0) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_noau));
                } else if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 1) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_underreview));
                } else if (userdataBean != null && userdataBean.getUserdata() != null && userdataBean.getUserdata().getIsCheck() == 3) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_reviewfail));
                }

            }
        }
    }

    @Override
    public void hideLoading() {
    }

    /*
    | 下拉刷新
     */
    protected void initRefreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is told to finish after 500 ms whatever the load result, then a new
                // load starts.
                refreshlayout.finishRefresh(500);
                loadData();
            }
        });
    }

    /*
    | 未登陆*/
    public void onNotLoggedIn() {
        if (userdataBean != null) {
            userdataBean.getUserdata();
        }
    }

    /*
    | 首页刷新*/
    public void loadData() {
        // The result arrives through showMerchantHome, where clickTag decides what happens after
        // the header is updated.
        mPresenter.loadMerchantHome();
    }

    /*
    | 已登陆*/
    public void onLoggedIn() {
    }

    /**
     * 点击
     */
    public void toClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_title://商家信息
                // No screen opens here; StoreInfoActivity is started from showMerchantHome once
                // the reload answers.
                clickTag = 1;
                mPresenter.loadMerchantHome();
                break;
            case R.id.ll_manage_settings://管理设置

                intent = new Intent(mContext, ManageSettingsActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_technicians://技师管理
                // Access depends on isCheck, so the check waits for the reloaded data and not for
                // possibly stale cached values.
                clickTag = 2;
                mPresenter.loadMerchantHome();
                break;
            case R.id.ll_extension_money://推广返佣
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("webview_url", "https://m.merchant.example/txt_mer.html");
                intent.putExtra("title", mContext.getResources().getString(R.string.rules_rewards));
                mContext.startActivity(intent);
                break;
            case R.id.ll_service_phone: //客服电话

                // Only the dial screen is opened with the number prefilled; nothing is called
                // until the user confirms in the dialer.
                showCallDialog(new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the single phone entry; other positions, including cancel,
                        // do nothing.
                        if (position == 0) {
                            // 打开拨号界面
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-55501234"));
                            // NEW_TASK lets the dialer start as its own task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }, "010-55501234");
                break;
            case R.id.ll_account_management://账户管理
                // Before the first successful load userdataBean is null, so the application's
                // stored login data is used instead.
                LoginBean.DataBean loginData = userdataBean != null ? userdataBean : APPApplication.getInstance().getUserData();
                // Type 3 opens account management and type 6 gets a no-permission toast; any other
                // type, or no login data, does nothing.
                if (loginData != null && loginData.getType() == 3) {
                    intent = new Intent(mContext, AccountActivity.class);
                    mContext.startActivity(intent);
                } else if (loginData != null && loginData.getType() == 6) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.account_no_jurisdiction));
                }
                break;

        }
    }

}
