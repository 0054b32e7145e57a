/*
 * Builds the merchant's home screen: a profile header with rates and balance, and a paged list of
 * nearby users filtered by city and sex. onCreateView creates the presenter, sets up the list and
 * wires pull-to-refresh and load-more. The presenter's results come back through the contract's
 * show methods. The shared page counter, sexTag and selectCityId decide what each nearby-users
 * request asks for and whether its result replaces or extends listBeanList. Tapping a user asks
 * for a conversation, and a non-zero result code leads on to a recharge dialog and then the
 * payment screen. Clicks bound in the view binding all reach toClick.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseFragment;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.bean.PersonalHomeBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.ExtensionMoneyActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings.ManageSettingsActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers.NearbyUsersAdapter;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.reservationnotice.ReservationNoticeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.schedulesetting.ScheduleSettingActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.ServiceItemsActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo.UserInfoActivity;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.CityPicker;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.adapter.OnPickListener;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.City;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.LocatedCity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's View for the presenter and as the adapter's item listener, so taps on a
 * nearby user come back to onItemCall.
 */
public class PersonalHomeFragment extends BaseFragment implements PersonalHomeContract.View , NearbyUsersAdapter.OnItemReceiveLinster {
    /**
     * Replaced with a new instance on every onCreateView call.
     */
    PersonalHomePresenter mPresenter;
    TextView address;
    Toolbar toolbar;

    TextView tv_default_title;
    TextView tv_name;
    ImageView img_head;


    LinearLayout ll_current_balance;
    View line_current_balance;
    TextView tv_current_balance;
    TextView tv_unsubscribe_rate;
    TextView tv_high_praise_rate;
    TextView tv_order_receiving_rate;

    RecyclerView recycleview;
    SmartRefreshLayout refreshLayout;

    NearbyUsersAdapter mAdapter;
    /**
     * Coordinates and city sent with every nearby-users request; loadLocation and the city picker
     * fill them, and until then the coordinates stay empty strings.
     */
    private String latitude = "";
    private String longitude = "";
    private String selectCity = "";
    private String selectCityId = "";
    private boolean loadTag = false;
    /**
     * Cached root view, so the layout is inflated and bound only once even if onCreateView runs
     * again.
     */
    private View mView = null;
    /**
     * Reset to false on each onCreateView; showPersonalHome reads it to choose between onLoggedIn
     * and onNotLoggedIn.
     */
    private boolean isLogin = false;
    /**
     * Page number the next nearby-users request will ask for. It starts at 1 and grows only when a
     * non-empty page arrives: refresh sets 1, a full first page makes it 2, and loadMore then asks
     * for 2.
     */
    private int page = 1;

    /**
     * Rows shown by the adapter. It is handed over in initRecyclerView and afterwards cleared or
     * appended in place, each change followed by notifyDataSetChanged.
     */
    List<NearbyUsersBean.DataBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Sex filter sent with requests: "1", "2" or "" for all, as chosen in the filter sheet.
     */
    private String sexTag = "";
    private AlertView alertView;
    /**
     * Stored login data, updated with the latest nickname and avatar in showPersonalHome.
     */
    LoginBean.DataBean userdataBean;

    @Override
    public void onItemCall(NearbyUsersBean.DataBean.ListBean bean) {
        mPresenter.loadConversation(bean.getId() + "");
    }

    /**
     * Hook run by showNearbyUsers when the first page comes back empty or with an error code.
     */
    public void onEmptyList() {

    }

    public void onLoggedIn() {


    }

    public void onNotLoggedIn() {

    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        tv_default_title.setText(R.string.title_home);
        // Pads the toolbar below the status bar, then asks for a white status bar with dark icons,
        // using 0.2 alpha where dark icons are not supported.
        ImmersionBar.setTitleBar(this,toolbar);
        ImmersionBar h_ = ImmersionBar.with(this);
        h_.statusBarDarkFont(true, 0.2F);
        h_.statusBarColor(R.color.white);
        h_.init();
    }
    /**
     * Arguments bundle is empty; the fragment reads its state from preferences instead.
     */
    public static PersonalHomeFragment newInstance() {
        PersonalHomeFragment personalHomeFragment = new PersonalHomeFragment();
        Bundle args = new Bundle();
        personalHomeFragment.setArguments(args);
        return personalHomeFragment;
    }

    /**
     * Reads the saved coordinates and city, falling back to "北京" with id "42" when nothing is
     * stored. It shows the city name and keeps the id in the view's tag.
     */
    public void loadLocation(int tag) {
        latitude = PreferencesUtils.getString3(mContext, "latitude", "");
        longitude = PreferencesUtils.getString3(mContext, "longitude", "");
        selectCity = PreferencesUtils.getString3(mContext, "selectCity","北京");
        selectCityId = PreferencesUtils.getString3(mContext, "selectCityId","42");
        address.setText(selectCity);
        address.setTag(selectCityId);

    }

    /**
     * Only inflation and binding are guarded by the mView check. The presenter, title bar, adapter
     * and listeners are rebuilt on every call, and initRecyclerView also clears the sex filter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.personal_home_new_fragment, null);
            ButterKnife.bind(this, mView);
        }
        isLogin = false;
        mPresenter = new PersonalHomePresenter(this, mContext);
        initTitle();
        initRecyclerView();
        setRefreshListeners();
        return mView;
    }

    /**
     * Action sheet with three choices at positions 0, 1 and 2, matching the cases handled in
     * toClick.
     */
    private void showSexDialog(OnItemClickListener listener) {
        alertView = new AlertView("选择类型", null,
                "取消", null, new String[]{"查看男生", "查看女生", "查看全部"},
                mContext, AlertView.Style.ActionSheet, listener);
        alertView.show();
    }

    /**
     * Single-choice sheet, so position 0 is the phone number.
     */
    private void showCallDialog(OnItemClickListener listener, String phone) {
        alertView = new AlertView("拨打电话", null,
                "取消", null, new String[]{phone},
                mContext, AlertView.Style.ActionSheet, listener);
        alertView.show();
    }

    /**
     * Turns on both pull-to-refresh and load-more, then gives the adapter the shared row list and
     * clears the sex filter.
     */
    private void initRecyclerView() {
        mAdapter = new NearbyUsersAdapter(mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mAdapter);
        mAdapter.setOnItemReceiveListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        mAdapter.setData(listBeanList);
        sexTag = "";
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Reloads the header and restarts paging. Page must be 1 before the request so that
        // showNearbyUsers replaces the list instead of appending to it.
        mPresenter.loadHome();
        page = 1;
        mPresenter.loadNearbyUsers(page,longitude,latitude,selectCityId,sexTag);

    }

    /**
     * 加载更多数据 加载下一页数据
     */
    protected void loadMore() {
        // Uses page as it stands, since showNearbyUsers already moved it past the last page
        // received.
        mPresenter.loadNearbyUsers(page,longitude,latitude,selectCityId,sexTag);
    }
    protected void setRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                refreshLayout.finishRefresh(500);
                refreshData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                refreshLayout.finishLoadMore(true);
                loadMore();
            }
        });
    }
    @Override
    public void showNearbyUsers(NearbyUsersBean data) {
        // With code 0 and rows, a first page replaces the list and later pages append to it, and
        // page is incremented each time. For example, 10 rows on page 1 give 10 rows with page 2,
        // the next 10 give 20 rows with page 3, and an empty reply then only shows a toast and
        // page stays 3. An empty reply or an error code on page 1 clears the list.
        if(data.getCode() == 0){
            List<NearbyUsersBean.DataBean.ListBean> list = data.getData().getList();
            if(list.size() > 0){
                if(page <=1){
                    listBeanList.clear();
                }
                page++;
                listBeanList.addAll(data.getData().getList());
                mAdapter.notifyDataSetChanged();
            }else{
                if(page == 1){
                    onEmptyList();
                    listBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                }else{
                    ToastUtils.showToast(APPApplication.getInstance(), mContext.getResources().getString(R.string.no_more_data));
                }

            }

        }else{
            if(page == 1){
                onEmptyList();
                listBeanList.clear();
                mAdapter.notifyDataSetChanged();
            }else{
                ToastUtils.showToast(APPApplication.getInstance(), mContext.getResources().getString(R.string.no_more_data));
            }

        }
    }

    @Override
    public void showPersonalHome(PersonalHomeBean data) {
        // A null result is ignored and a non-zero code shows the server message.
        if(data != null){
            if(data.getCode() == 0){
                PersonalHomeBean.DataBean dataBean = data.getData();
                // On success, writes the new nickname and avatar into the stored login data and
                // saves it again under the existing token.
                userdataBean = APPApplication.getInstance().getUserData();
                userdataBean.getUserdata().setNickName(dataBean.getNickname());
                userdataBean.getUserdata().setPicUrl(dataBean.getImg());
                APPApplication.getInstance().saveLoginData(userdataBean,userdataBean.getToken());
                tv_name.setText(dataBean.getNickname());

                if(!TextUtils.isEmpty(dataBean.getImg())){
                    GlideUtils.loadImage(mContext,img_head,dataBean.getImg());
                }
                // Rates are shown as received with a percent sign appended, for example 12 becomes
                // "12%".
                tv_unsubscribe_rate.setText(dataBean.getCancel()+"%");
                tv_high_praise_rate.setText(dataBean.getGood()+"%");
                tv_order_receiving_rate.setText(dataBean.getOrder()+"%");
                // A zero balance hides both the balance row and its divider. Any other value shows
                // them again and formats the amount with Utils.formatNumber.
                if(dataBean.getBalance() == 0){
                    ll_current_balance.setVisibility(View.GONE);
                    line_current_balance.setVisibility(View.GONE);
                }else{
                    ll_current_balance.setVisibility(View.VISIBLE);
                    line_current_balance.setVisibility(View.VISIBLE);
                    tv_current_balance.setText(""+ Utils.formatNumber(dataBean.getBalance()));
                }
                if(!isLogin){
                    onNotLoggedIn();
                }else{
                    onLoggedIn();
                }
            }else{
                ToastUtils.showToast(mContext, data.getMsg());
            }
        }
    }

    @Override
    public void showRechargeList(RechargeBean data) {
        // An exception thrown while building or showing the dialog is caught and ignored, so
        // nothing appears.
        try {
            String title = mContext.getResources().getString(R.string.direct_chat);
            DialogUtils.showVipDialog(mContext, title,true, data.getData(), new DialogUtils.OnVipButtonEventListener() {
                @Override
                public void onConfirm(int pos) {
                    // The confirmed position indexes the recharge list. The chosen item's id,
                    // price and name go to the payment screen with jume_type 1, type 2 and an
                    // empty order_sn.
                    RechargeBean.DataBean.ListBean payItemBean = data.getData().getList().get(pos);
                    Intent intent = new Intent(mContext, ChoicePayModeActivity.class);
                    intent.putExtra("jume_type",1);
                    intent.putExtra("type",2);
                    intent.putExtra("order_id",payItemBean.getId()+"");
                    intent.putExtra("order_sn","");
                    intent.putExtra("totalPrice",payItemBean.getRechargePrice()+"");
                    intent.putExtra("order_title",payItemBean.getRechargeName());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void showConversation(UserConversationBean data, String memberId) {
        // A non-zero code requests the recharge list, whose result opens the paid dialog in
        // showRechargeList.
        if(data.getCode() == 0){
            if(data != null){
                data.getData();
            }
        }else{
            mPresenter.loadRechargeList();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles clicks for every view bound with toClick in the view binding, dispatching on the
     * view id.
     */
    public void toClick(View v) {
        switch (v.getId()) {
            case R.id.iv_address:
                // Opens the picker preset to the current city. A pick saves the name and code to
                // preferences, re-reads location through loadLocation and reloads from page 1
                // through refreshData.
                CityPicker.from(mContext).enableAnimation(false).setLocatedCity(new LocatedCity(selectCity, selectCity, selectCityId)).setOnPickListener(new OnPickListener() {
                    @Override
                    public void onLocate() {
                        ToastUtils.showToast(mContext,"定位");
                    }

                    @Override
                    public void onPick(int position, City city) {
                        selectCity = city.getName();
                        selectCityId = city.getCode();
                        address.setText(selectCity);
                        address.setTag(selectCityId);
                        PreferencesUtils.putString(mContext, "selectCity",selectCity);
                        PreferencesUtils.putString(mContext, "selectCityId",selectCityId);
                        loadLocation(1);
                        refreshData();
                    }


                    @Override
                    public void onCancel() {

                    }
                }).show();

                break;
            case R.id.iv_more:
                showSexDialog(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Each choice resets page to 1 so the reply replaces the list. Any other
                        // position returns without a request.
                        if (position == 0) {
                            page = 1;
                            sexTag = "1";
                        }else if (position == 1) {
                            page = 1;
                            sexTag = "2";
                        }else if (position == 2) {
                            page = 1;
                            sexTag = "";
                        }else {
                            return;
                        }
                        mPresenter.loadNearbyUsers(page,longitude,latitude,selectCityId,sexTag);
                    }
                });
                break;
            case R.id.iv_saomiao:
                // Without camera permission only a toast is shown. Otherwise the scanner is
                // started for a result with request code 0.
                if (!Utils.checkCameraPermission(mContext)) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_permissions_ciman_pic));
                    return;
                }
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_head:
                //个人信息
                mContext.startActivity(new Intent(mContext, UserInfoActivity.class));
                break;

            case R.id.img_head:
                //个人信息
                mContext.startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.ll_manage_settings://管理设置
                mContext.startActivity(new Intent(mContext, ManageSettingsActivity.class));
                break;
            case R.id.ll_reservation_notice://预约通知
                mContext.startActivity(new Intent(mContext, ReservationNoticeActivity.class));
                break;
            case R.id.ll_schedule_setting://行程设置
                mContext.startActivity(new Intent(mContext, ScheduleSettingActivity.class));
                break;
            case R.id.ll_extension_money://推广金
                mContext.startActivity(new Intent(mContext, ExtensionMoneyActivity.class));
                break;
            case R.id.ll_service_items://服务项目
                mContext.startActivity(new Intent(mContext, ServiceItemsActivity.class));
                break;

            case R.id.ll_service_phone://服务电话
                showCallDialog(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-55550123"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }, "010-55550123");
                break;

        }
    }


}
