/*
 * Shows a paged list of nearby users and lets the viewer filter it by sex, start a conversation
 * with a listed user, or pick a recharge item when that conversation request is refused.
 * initPresenter reads the stored coordinates and city, then initView binds the adapter to
 * listBeanList and loads page 1. Pull-to-refresh, load-more and the sex picker all go through
 * NearbyUsersPresenter.requestNearbyUsers, and the reply lands in showNearbyUsers. The page
 * counter, sex filter and coordinates are fields shared by these paths, so every request uses
 * whatever filter was last chosen.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近的人
 */

public class NearbyUsersActivity extends BaseMvpActivity<NearbyUsersPresenter> implements
        NearbyUsersContract.View, NearbyUsersAdapter.OnItemReceiveLinster {

    /**
     * Filled by NearbyUsersActivity_ViewBinding from R.id.recycleview; initView dereferences it,
     * so the layout must contain that id.
     */
    RecyclerView recycleview;

    /**
     * Created in initView, and every later list update goes through it, so methods that touch it
     * must not run before initView.
     */
    NearbyUsersAdapter mAdapter;

    /**
     * Replaced only in onResume, and only after an event has set refreshUser.
     */
    LoginBean.DataBean userdataBean;

    /**
     * Next page to request. It starts at 1, is reset to 1 by reloadData and the sex picker, and
     * rises by one after each non-empty reply, so loadMore always asks for the page after the last
     * one shown.
     */
    private int page = 1;
    /**
     * Read from preferences in initPresenter with an empty default, and the presenter leaves empty
     * coordinates out of the request.
     */
    private String latitude = "";
    private String longitude = "";
    private String selectCity = "";
    private String selectCityId = "";
    private AlertView alertView;
    /**
     * Handed to the adapter by reference in initView. Clearing or appending here changes what the
     * list shows once notifyDataSetChanged runs.
     */
    List<NearbyUsersBean.DataBean.ListBean> listBeanList = new ArrayList<>();
    private NearbyUsersPresenter mPresenter;
    /**
     * Set in onPause and cleared in onResume, so the user-data reload in onResume is skipped on
     * the first resume after creation and runs only on a return from a pause.
     */
    private boolean pauseTag = false;
    /**
     * Sex filter sent with every request: "1" or "2" from the picker, or empty for all users.
     */
    private String sexTag = "";

    private ImageView mIvMore;
    /**
     * Set by handleData for event types 6 and 1. Once true it stays true until initView runs
     * again, so every later resume reloads the user data.
     */
    private boolean refreshUser = false;

    /**
     * Builds a new action sheet on each call, with a cancel button and three choices whose
     * positions 0, 1 and 2 the caller's listener maps to sex filters.
     */
    private void showSexPicker(OnItemClickListener sexClick) {

        alertView = new AlertView("选择类型", null,
                "取消", null, new String[]{
                "查看男生",
                "查看女生",
                "查看全部"
        }, mContext, AlertView.Style.ActionSheet, sexClick);
        alertView.show();

    }

    public void updateUserData(){
        if(userdataBean != null){
            userdataBean.getUserdata();
        }
    }

    /**
     * Clears the shared list in place, and because the adapter holds this same list, the notify
     * call empties the screen.
     */
    public void showEmptyView() {
        listBeanList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemCall(NearbyUsersBean.DataBean.ListBean mData) {
        // The id is sent as a string, and the reply comes back in showConversation.
        mPresenter.requestConversation( mData.getId()+"");
    }

    @Override
    public void showNearbyUsers(NearbyUsersBean bean) {
        // Example: with page 1 and five users returned, the list is cleared, page becomes 2 and
        // the five rows are shown, and a later load-more asks for page 2 and appends. An empty
        // reply at page 1 empties the list, while an empty reply at a later page keeps the rows
        // and shows a no-more-data toast.
        if(bean.getCode() == 0){
            if(bean.getData().getList().size() > 0){
                // The clear runs only for the first page, so a refresh or filter change replaces
                // the rows instead of stacking them.
                if(page <= 1){
                    listBeanList.clear();
                }
                page = page + 1;
                listBeanList.addAll(bean.getData().getList());
                mAdapter.notifyDataSetChanged();

            }else if(page == 1){
                showEmptyView();
            }else {
                ToastUtils.showToast(APPApplication.getInstance(), mContext.getResources().getString(R.string.no_more_data));
            }
        }else {
            if(page == 1){
                showEmptyView();
            }else {
                ToastUtils.showToast(APPApplication.getInstance(), mContext.getResources().getString(R.string.no_more_data));
            }
        }

    }

    @Override
    public void showRecharge(RechargeBean bean) {
        try {
            String title= mContext.getResources().getString(R.string.direct_chat);
            // On confirm, the chosen position indexes the same list the dialog was built from.
            // That item's id, price and name go to ChoicePayModeActivity with fixed jume_type and
            // type extras and an empty order_sn.
            DialogUtils.showVipDialog(mContext, title, true, bean.getData(), new DialogUtils.OnVipButtonEventListener() {
                @Override
                public void onConfirm(int position) {
                    List<RechargeBean.DataBean.ListBean> mData = bean.getData().getList();
                    RechargeBean.DataBean.ListBean listBean = mData.get(position);
                    Intent intent1 = new Intent(mContext, ChoicePayModeActivity.class);
                    intent1.putExtra("jume_type",1);
                    intent1.putExtra("type",2);
                    intent1.putExtra("order_id",listBean.getId()+"");
                    intent1.putExtra("order_sn","");
                    intent1.putExtra("totalPrice",listBean.getRechargePrice()+"");
                    intent1.putExtra("order_title",listBean.getRechargeName());
                    startActivity(intent1);
                }
            });
        }catch (Exception e){

        }

    }

    @Override
    public void showConversation(UserConversationBean bean, String MemberId) {
        if(bean.getCode() == 0){
            if(bean != null){
                bean.getData();

            }
        }else {
            // A non-zero code leads to fetching the recharge list, which ends in the dialog built
            // by showRecharge.
            mPresenter.requestRechargeList();
        }
    }


    @Override
    public void showLoading() {

    }
    /**
     * The presenter calls this from its failure, network-error and success callbacks, and here it
     * changes nothing on screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    protected void showMessage(String msg) {
        super.showMessage(msg);
    }

    /**
     * Resets paging so that showNearbyUsers replaces the rows rather than appending. The current
     * sex filter, coordinates and city id are kept, and mPresenter must already exist.
     */
    public void reloadData(int count) {
        page = 1;
        mPresenter.requestNearbyUsers(page,longitude,latitude,selectCityId,sexTag);
    }

    /**
     * Runs on the main thread for events posted while the screen is registered, from initPresenter
     * until onDestroy. Type 6 only marks the user data for reload on the next resume, type 1 marks
     * it and closes the screen, and other types are ignored.
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        switch (event.type) {
            case 6:
                refreshUser = true;
                break;
            case 1:
                refreshUser = true;
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain R.id.recycleview, or the view binder fails.
        return R.layout.currency_recyclerview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initPresenter.
        EventBus.getDefault().unregister(this);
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
            if (refreshUser) {
                // Takes fresh user data from the application object before updateUserData reads
                // it.
                userdataBean = APPApplication.getInstance().getUserData();
                updateUserData();
            }
        }
    }

    @Override
    protected void initView() {

        mAdapter = new NearbyUsersAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mAdapter);
        mAdapter.setOnItemReceiveListener(this);
        // Resets both flags so that a newly built view starts with no pending user-data reload.
        refreshUser = false;
        pauseTag = false;
        // Hands over the shared list itself, so later clear and addAll calls on listBeanList are
        // what the adapter displays.
        mAdapter.setData(listBeanList);
        sexTag = "";
        // Needs mPresenter, which initPresenter creates.
        reloadData(1);


    }

    @Override
    protected void initListener() {
        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSexPicker(new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Every chosen filter resets page to 1 so the reply replaces the list,
                            // and the request keeps the current coordinates and city id.
                            switch (position) {
                                case 0:
                                    page = 1;
                                    sexTag = "1";
                                    break;
                                case 1:
                                    page = 1;
                                    sexTag = "2";
                                    break;
                                case 2:
                                    page = 1;
                                    sexTag = "";
                                    break;
                                default:
                                    // Any other position ends here without sending a request.
                                    return;
                            }
                            mPresenter.requestNearbyUsers(page,longitude,latitude,selectCityId,sexTag);
                        }
                    }
                );
            }
        });
    }

    @Override
    protected void initPresenter() {
        EventBus.getDefault().register(this);
        mPresenter = new NearbyUsersPresenter(this, mContext);
        latitude = PreferencesUtils.getString3(mContext, "latitude", "");
        longitude = PreferencesUtils.getString3(mContext, "longitude", "");
        selectCity = PreferencesUtils.getString3(this, "selectCity", "北京");
        // Falls back to a fixed default id when nothing is stored, so every nearby request carries
        // a city id.
        selectCityId = PreferencesUtils.getString3(this, "selectCityId", "42");
        initTitleBar();
        setTitleText(mContext.getResources().getString(R.string.nearby_user_title));
        // initListener sets a click listener on mIvMore, so it must be assigned before that runs.
        mIvMore = getMoreView();
        mIvMore.setVisibility(View.VISIBLE);

        /**下拉刷新与上拉加载*/
        setToolbarOptions(true, true);

    }

    @Override
    protected void loadMore() {
        // Uses the page already advanced by the last non-empty reply. After an empty or failed
        // reply the page stays the same, so a retry asks for that page again.
        mPresenter.requestNearbyUsers(page,longitude,latitude,selectCityId,sexTag);
    }


    @Override
    protected void onRefresh() {
        // A refresh keeps the current sex filter.
        reloadData(1);
    }
}
