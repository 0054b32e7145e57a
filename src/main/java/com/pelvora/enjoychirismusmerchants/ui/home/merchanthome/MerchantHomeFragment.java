/*
 * Drives the merchant home screen, filling store name, recharge balance, revenue, order count and
 * technician count from the presenter's merchant home response, and showing a paged list of nearby
 * users. Pull to refresh and city picks call loadMerchantHome. The store, technician and
 * service-item taps do not navigate at once: they set clickTag and reload, and showMerchantHome
 * then checks the fresh isCheck value before it opens a screen or shows a toast. Calling a nearby
 * user goes through loadConversation, showConversation and, on a non-zero code, loadRechargeList,
 * whose result showRecharge turns into a pay dialog.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecharge.AccountRechargeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.applywithdrawalnew.ApplyWithdrawalNewActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.store.StoreInfoActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.TechniciansListActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.cooperationmode.CooperationModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.ExtensionMoneyActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings.ManageSettingsActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers.NearbyUsersAdapter;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.ServiceItemsActivity;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.CityPicker;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.adapter.OnPickListener;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.City;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.LocatedCity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MerchantHomeFragment extends BaseFragment implements MerchantHomeContract.View, NearbyUsersAdapter.OnItemReceiveLinster {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_default_title)
    TextView tv_default_title;
    /**
     * Recreated in every onCreateView call, so it always holds this fragment's current context.
     */
    MerchantHomePresenter mPresenter;
    private static MainActivity mainActivity;
    private AlertView alertView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    NearbyUsersAdapter mAdapter;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_recharge_balance)
    TextView tv_recharge_balance;
    @BindView(R.id.tv_account_revenue)
    TextView tv_account_revenue;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_tech_num)
    TextView tv_tech_num;
    @BindView(R.id.iv_store_img)
    ImageView iv_store_img;
    /**
     * Last successful merchant home payload, replaced on each code-0 response.
     */
    MerchantHomeBean.DataBean dataBean;
    /**
     * Latitude and longitude come only from preferences through loadCityPreferences, and both
     * default to empty strings.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Current city name and code, shown in the address view; the code is also kept as the view's
     * tag and sent as the city filter for nearby users.
     */
    private String selectCity = "";
    private String selectCityId = "";
    /**
     * Cached root view, so a recreated view reuses the same inflated layout and ButterKnife binds
     * only once.
     */
    private boolean loadTag = false;
    private View mView = null;
    /**
     * Reset to false in onCreateView; when clickTag is 0, showMerchantHome uses it to choose
     * between handleNotLogin and onLoggedIn.
     */
    private boolean isLogin = false;
    /**
     * Next page to request for nearby users; showNearbyUsers increments it after each non-empty
     * page, and a filter change sets it back to 1.
     */
    private int page = 1;
    List<NearbyUsersBean.DataBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Gender filter sent with nearby-user requests: "1", "2", or empty for all.
     */
    private String sexTag = "";
    /**
     * Pending navigation for the next merchant home response: 0 none, 1 store info, 2 technicians,
     * 3 service items; cleared back to 0 once handled.
     */
    private int clickTag = 0;
    /**
     * Holds the app's stored login data once the first merchant home response succeeds, and stays
     * null until then, so taps that check it do nothing before that.
     */
    LoginBean.DataBean userdataBean;

    /**
     * Option positions 0, 1 and 2 map to male, female and all in the iv_more handler.
     */
    private void showSexDialog(OnItemClickListener onItemClickListener) {
        String[] modeArray = {"查看男生", "查看女生", "查看全部"};
        alertView = new AlertView("选择类型",
                null,
                "取消",
                null,
                modeArray,
                mContext,
                AlertView.Style.ActionSheet, onItemClickListener);
        alertView.show();
    }

    /**
     * The single option sits at position 0, which the caller treats as the dial choice.
     */
    private void showCallDialog(OnItemClickListener onItemClickListener, String phone) {
        alertView = new AlertView("拨打电话",
                null,
                "取消",
                null,
                new String[]{phone},
                mContext,
                AlertView.Style.ActionSheet, onItemClickListener);
        alertView.show();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so the list grows only through loadNearbyUsers calls made in code, not
        // by scrolling the layout.
        refreshLayout.setEnableLoadMore(false);

    }

    private void initImmersionBar() {
        tv_default_title.setText(R.string.title_home);
        // Pads the toolbar below the status bar, then sets a white bar with dark icons; the 0.2f
        // is the library's alpha for devices that cannot draw dark status icons.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after 500 ms whether or not the reload has finished, because
                // finishRefresh is not tied to the response.
                refreshLayout.finishRefresh(500);
                // Reloads only the merchant home data, not the nearby users list.
                refreshHome();
            }
        });
    }

    /**
     * Reads the saved location and city, falling back to defaults when nothing was saved, and
     * shows the city in the address view.
     */
    public void loadCityPreferences(int tag) {
        latitude = PreferencesUtils.getString3(mContext, "latitude", "");
        longitude = PreferencesUtils.getString3(mContext, "longitude", "");
        selectCity = PreferencesUtils.getString3(mContext, "selectCity", "北京");
        selectCityId = PreferencesUtils.getString3(mContext, "selectCityId", "42");
        address.setText(selectCity);
        address.setTag(selectCityId);
    }

    @Override
    public void onItemCall(NearbyUsersBean.DataBean.ListBean bean) {
        // The user id is sent as a string; the answer arrives in showConversation with the same
        // id.
        mPresenter.loadConversation("" + bean.getId());
    }

    @Override
    public void showNearbyUsers(NearbyUsersBean bean) {
        // A non-zero code is handled like an empty page. On page 1 the list is cleared and
        // onEmptyList runs; on a later page only the no-more-data toast shows, and the list stays
        // as it is.
        if (bean.getCode() == 0) {
            if (bean.getData().getList().size() > 0) {
                // Page 1 replaces the list instead of appending. Example: a filter change sets
                // page to 1 and ten users come back, so the list is cleared, gets those ten, and
                // page becomes 2; the next non-empty reply is appended and page becomes 3.
                if (page <= 1) {
                    listBeanList.clear();
                }
                page++;
                listBeanList.addAll(bean.getData().getList());
                mAdapter.notifyDataSetChanged();
            } else if (page == 1) {
                onEmptyList();
                listBeanList.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(APPApplication.getInstance(), mContext.getResources().getString(R.string.no_more_data));
            }
        } else if (page == 1) {
            onEmptyList();
            listBeanList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(APPApplication.getInstance(), mContext.getResources().getString(R.string.no_more_data));
        }
    }

    @Override
    public void showRecharge(RechargeBean bean) {
        try {
            String title = mContext.getResources().getString(R.string.direct_chat);
            // The listener's tag is used as an index into the recharge list, so it must match the
            // order the dialog shows the options in.
            DialogUtils.showVipDialog(mContext, title, true, bean.getData(), new DialogUtils.OnVipButtonEventListener() {
                @Override
                public void onConfirm(int tag) {
                    RechargeBean.DataBean.ListBean bean1 = bean.getData().getList().get(tag);
                    Intent intent = new Intent(mContext, ChoicePayModeActivity.class);
                    // Opens the pay-mode screen for the chosen recharge item with its id, price
                    // and name, an empty order_sn, and fixed jume_type 1 and type 2.
                    intent.putExtra("jume_type", 1);
                    intent.putExtra("type", 2);
                    intent.putExtra("order_id", "" + bean1.getId());
                    intent.putExtra("order_sn", "");
                    intent.putExtra("totalPrice", "" + bean1.getRechargePrice());
                    intent.putExtra("order_title", bean1.getRechargeName());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void showConversation(UserConversationBean bean, String memberId) {
        // Only a non-zero code leads further: it loads the recharge list, and that result reaches
        // showRecharge as a pay dialog.
        if (bean.getCode() == 0) {
            if (bean != null) {
                bean.getData();
            }
        } else {
            mPresenter.loadRechargeList();
        }
    }

    public void handleNotLogin() {
        if (null != userdataBean) {
            userdataBean.getUserdata();
        }
    }

    @Override
    public void showMerchantHome(MerchantHomeBean bean) {
        if (bean != null) {
            if (bean.getCode() == 0) {
                dataBean = bean.getData();
                // Copies name, review state, balance and store id into the app-wide login data and
                // saves it with the existing token, so the isCheck checks below and other screens
                // see the values just loaded.
                userdataBean = APPApplication.getInstance().getUserData();
                userdataBean.getUserdata().setNickName(dataBean.getName());
                userdataBean.getUserdata().setIsCheck(dataBean.getIsCheck());
                userdataBean.getUserdata().setBalance(dataBean.getBalance());
                userdataBean.getUserdata().setStoreId(dataBean.getStoreId());
                APPApplication.getInstance().saveLoginData(userdataBean, userdataBean.getToken());
                tv_name.setText(dataBean.getName());
                // Both amounts go through Utils.formatNumber before display; the order and
                // technician counts are put into string resources as text.
                tv_recharge_balance.setText("" + Utils.formatNumber(dataBean.getRechargeNum()));
                tv_account_revenue.setText("" + Utils.formatNumber(dataBean.getBalance()));
                tv_order_num.setText(mContext.getResources().getString(R.string.merchant_order_num, "" + dataBean.getOrdersNum()));
                tv_tech_num.setText(mContext.getResources().getString(R.string.tech_num, "" + dataBean.getTecNum()));
                // clickTag 0 means a plain refresh, so no screen opens.
                if (clickTag == 0) {
                    if (!isLogin) {
                        handleNotLogin();
                    } else {
                        onLoggedIn();
                    }
                } else if (clickTag == 1) {//点击门店信息
                    // The tag is cleared before navigating, so a later pull-to-refresh does not
                    // reopen this screen.
                    clickTag = 0;
                    Intent mIntent = new Intent(mContext, StoreInfoActivity.class);
                    mContext.startActivity(mIntent);
                } else if (clickTag == 2) {//点击技师管理
                    clickTag = 0;
                    // Only isCheck 2 opens the technicians list; 0, 1 and 3 each show their own
                    // review-state toast, and any other value does nothing. Example: a tap with
                    // isCheck 1 resets clickTag and shows only the under-review toast.
                    if (null != userdataBean && null != userdataBean.getUserdata() && userdataBean.getUserdata().getIsCheck() == 2) {
                        Intent mIntent = new Intent(mContext, TechniciansListActivity.class);
                        mContext.startActivity(mIntent);
                    } else if (null != userdataBean && null != userdataBean.getUserdata() && userdataBean.getUserdata().getIsCheck() == 0) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_noau));
                    } else if (null != userdataBean && null != userdataBean.getUserdata() && userdataBean.getUserdata().getIsCheck() == 1) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_underreview));
                    } else if (null != userdataBean && null != userdataBean.getUserdata() && userdataBean.getUserdata().getIsCheck() == 3) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_reviewfail));
                    }
                } else if (clickTag == 3) {//点击服务项目管理
                    clickTag = 0;
                    // Same review gate as the technicians branch: isCheck 2 opens service items,
                    // and 0, 1 or 3 show the matching toast.
                    if (null != userdataBean && null != userdataBean.getUserdata() && userdataBean.getUserdata().getIsCheck() == 2) {
                        Intent mIntent = new Intent(mContext, ServiceItemsActivity.class);
                        mContext.startActivity(mIntent);
                    } else if (null != userdataBean && null != userdataBean.getUserdata() && userdataBean.getUserdata().getIsCheck() == 0) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_noau));
                    } else if (null != userdataBean && null != userdataBean.getUserdata() && userdataBean.getUserdata().getIsCheck() == 1) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_underreview));
                    } else if (null != userdataBean && null != userdataBean.getUserdata() && userdataBean.getUserdata().getIsCheck() == 3) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.store_examine_state_reviewfail));
                    }
                }
            } else {
                // The server's message is shown for non-zero codes; a null response does nothing.
                ToastUtils.showToast(mContext, bean.getMsg());
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void onLoggedIn() {

    }

    public void onEmptyList() {

    }

    /**
     * Setup runs on every view creation, even when the cached view is reused, so the presenter,
     * isLogin, bars and refresh listener are all reset each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mView == null) {
            // Inflated with a null parent, so the layout is not attached here and the fragment
            // framework adds it to the container.
            mView = inflater.inflate(R.layout.merchant_home_new_fragment, null);
            ButterKnife.bind(this, mView);
        }
        isLogin = false;
        mPresenter = new MerchantHomePresenter(this, mContext);
        initImmersionBar();
        initRefreshLayout();
        initListener();
        return mView;
    }

    public void refreshHome() {
        mPresenter.loadMerchantHome();
    }


    @OnClick({R.id.iv_address, R.id.iv_more, R.id.ll_store, R.id.iv_store_img, R.id.ll_technicians, R.id.ll_service_items,
            R.id.ll_manage_settings, R.id.ll_account_revenue, R.id.ll_reservation_notice, R.id.ll_recharge_balance, R.id.ll_extension_money,
            R.id.ll_account_management, R.id.ll_service_phone})
    public void toClick(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.iv_address:
                // The picker starts with the current city as its located city. A pick saves the
                // name and code to preferences, then reloads every location preference and
                // refreshes the home data.
                CityPicker.from(mContext)
                        .enableAnimation(false)
                        .setLocatedCity(new LocatedCity(selectCity, selectCity, selectCityId))
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onLocate() {
                                ToastUtils.showToast(mContext, "定位");
                            }

                            @Override
                            public void onPick(int position, City data) {
                                selectCity = data.getName();
                                selectCityId = data.getCode();
                                address.setText(selectCity);
                                address.setTag(selectCityId);
                                PreferencesUtils.putString(mContext, "selectCity", selectCity);
                                PreferencesUtils.putString(mContext, "selectCityId", selectCityId);
                                // Reading the preferences back also refreshes latitude and
                                // longitude, which the pick itself does not change.
                                loadCityPreferences(1);
                                refreshHome();
                            }

                            @Override
                            public void onCancel() {
                            }
                        })
                        .show();
                break;
            case R.id.iv_more:
                showSexDialog(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            // Each choice resets page to 1 so showNearbyUsers replaces the list
                            // instead of appending, then requests page 1 with the new gender
                            // filter, the stored coordinates and the city code.
                            page = 1;
                            sexTag = "1";
                            mPresenter.loadNearbyUsers(page, longitude, latitude, selectCityId, sexTag);
                        } else if (position == 1) {
                            page = 1;
                            sexTag = "2";
                            mPresenter.loadNearbyUsers(page, longitude, latitude, selectCityId, sexTag);
                        } else if (position == 2) {
                            page = 1;
                            sexTag = "";
                            mPresenter.loadNearbyUsers(page, longitude, latitude, selectCityId, sexTag);
                        }
                    }
                });
                break;
            // These three cases only set clickTag and reload; the screen to open is chosen in
            // showMerchantHome once the review state is known. The store image and the store row
            // both use tag 1.
            case R.id.ll_service_items:
                clickTag = 3;
                mPresenter.loadMerchantHome();
                break;
            case R.id.iv_store_img:
                clickTag = 1;
                mPresenter.loadMerchantHome();
                break;
            case R.id.ll_store:
                clickTag = 1;
                mPresenter.loadMerchantHome();
                break;
            case R.id.ll_technicians:
                clickTag = 2;
                mPresenter.loadMerchantHome();
                break;
            case R.id.ll_manage_settings:
                mIntent = new Intent(mContext, ManageSettingsActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.ll_account_revenue:
                // Account type 3 opens the withdrawal screen and type 6 shows a no-permission
                // toast; any other type, or no login data yet, does nothing.
                if (null != userdataBean && userdataBean.getType() == 3) {
                    mIntent = new Intent(mContext, ApplyWithdrawalNewActivity.class);
                    mContext.startActivity(mIntent);
                } else if (null != userdataBean && userdataBean.getType() == 6) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.account_no_jurisdiction));
                }
                break;
            case R.id.ll_reservation_notice:
                mIntent = new Intent(mContext, CooperationModeActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.ll_recharge_balance:
                mIntent = new Intent(mContext, AccountRechargeActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.ll_extension_money:
                mIntent = new Intent(mContext, ExtensionMoneyActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.ll_account_management:
                mIntent = new Intent(mContext, AccountActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.ll_service_phone:
                showCallDialog(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call; the new-task flag starts it in its own task.
                        if (position == 0) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-55550100"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }, "010-55550100");
                break;
        }
    }

}
