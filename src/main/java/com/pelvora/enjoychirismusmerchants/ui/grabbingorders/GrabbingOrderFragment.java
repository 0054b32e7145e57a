/*
 * Shows a merchant's orders in two tabs and lets the merchant open, reassign, pay for or claim an
 * order. The fragment creates a GrabbingOrderPresenter, which posts requests and calls back
 * showOrders, showConfirmResult and showReceiptResult. Adapter item callbacks either start
 * activities or go back to the presenter. Tab selection, pull-to-refresh and the state view's
 * retry all reset page to 1 before loading, while load-more increments it, and showOrders uses
 * page to decide whether to replace or append to beanList. totalNum and content come from the
 * latest list response and drive load-more and the claim dialog title.
 */
package com.pelvora.enjoychirismusmerchants.ui.grabbingorders;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseFragment;
import com.pelvora.enjoychirismusmerchants.bean.AboutOrderBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.MerchantConfirmBean;
import com.pelvora.enjoychirismusmerchants.ui.grabbingorders.grabbingorderdetails.GrabbingOrderDetailsActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.order.changetech.ChangeTechActivity;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.widget.CardViewItemDecortion;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GrabbingOrderFragment extends BaseFragment implements TabLayout.OnTabSelectedListener,GrabbingOrderContract.View,GrabbingOrderAdapter.OnItemReceiveLinster {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.tv_default_title)
    TextView tv_default_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerview;
    @BindView(R.id.nsv_state_view)
    NetworkStateView networkStateView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    GrabbingOrderPresenter mPresenter;
    private GrabbingOrderAdapter mAdapter;
    /**
     * Tag of the last selected tab; only the values 0 and 1 change currentState.
     */
    private int state;
    LoginBean.DataBean userdataBean;

    /**
     * order_type sent with every list request; it starts at the first tab's value so the initial
     * load matches the tab selected in setupTabs.
     */
    private String currentState="0";
    /**
     * 1-based page number of the next list request; page 1 replaces beanList, higher pages append
     * to it.
     */
    public int page = 1;
    /**
     * Total order count reported by the server, compared with beanList.size() to decide whether
     * load-more fetches another page.
     */
    public int totalNum = 0;
    /**
     * All rows loaded so far for the current tab; the adapter is notified after each change to
     * this list.
     */
    private List<AboutOrderBean.DataBean.ListBean> beanList = new ArrayList<>();
    /**
     * Text from the last list response that carried data, used as the claim confirmation dialog
     * title.
     */
    private String content;
    private View mView=null;
    /**
     * When true, claiming an order skips the confirmation dialog; it is read from preferences on
     * each onCreateView.
     */
    private boolean confirmOrderShow=false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so inflation and ButterKnife binding
        // happen once and later calls return the same view with its tabs and rows intact.
        if (mView == null) {
            mView = inflater.inflate(R.layout.grabbing_order_fragment, null);
            ButterKnife.bind(this, mView);
        }
        confirmOrderShow= PreferencesUtils.getBoolean3(mContext,"confirmOrderShow");
        userdataBean = APPApplication.getInstance().getUserData();
        mPresenter = new GrabbingOrderPresenter(this,mContext);
        initViews();
        setupRefresh();
        return mView;
    }

    protected void initViews(){
        tv_default_title.setText(mContext.getResources().getString(R.string.grabbing_orders));
        iv_back.setVisibility(View.GONE);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.white).init();
        mPresenter = new GrabbingOrderPresenter(this,mContext);
        // Tabs are built only when none exist, so a reused view gets no duplicate tabs and no
        // second initial load from here.
        if (mTablayout.getTabCount() == 0) {
            page = 1;
            setupTabs();
        }
    }


    /**
     * 创建tab
     */
    private void setupTabs() {
        // Each tab's tag (0 or 1) is read back in onTabSelected to pick currentState.
        TabLayout.Tab newTab = mTablayout.newTab();
        newTab.setText(mContext.getResources().getString(R.string.order_grabbing));
        newTab.setTag(0);
        mTablayout.addTab(newTab);
        TabLayout.Tab newTab4 = mTablayout.newTab();
        newTab4.setText(mContext.getResources().getString(R.string.booking_form));
        newTab4.setTag(1);
        mTablayout.addTab(newTab4);
        // The first tab is selected before this fragment is registered as listener, so this
        // selection does not reach onTabSelected; the explicit load below fetches the first page
        // instead.
        mTablayout.getTabAt(0).select();
        mTablayout.setOnTabSelectedListener(this);
        loadOrders(1);
    }

    /**
     * 请求网络
     */
    public void loadOrders(int state) {
        // Sends the current page and currentState; the reply arrives in showOrders.
        mPresenter.requestOrders(page, currentState);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching tabs restarts at page 1, so the reply replaces the previous tab's rows; a tag
        // other than 0 or 1 keeps the previous currentState.
        state = (int) tab.getTag();
        page = 1;
        if(state == 0) {
            currentState = "0";
        }else if(state == 1) {
            currentState = "1";
        }
        loadOrders(1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showOrders(AboutOrderBean aboutOrderBean) {
        // A non-zero code or an empty list shows the empty state, on any page, while beanList
        // keeps its rows. For example, a first page of 10 rows clears beanList and leaves 10, and
        // a second page of 10 more leaves 20.
        if(aboutOrderBean.getCode() == 0 ) {
            totalNum = aboutOrderBean.getData().getCount();
            if(aboutOrderBean.getData().getList().size() > 0) {
                networkStateView.setVisibility(View.VISIBLE);
                if(page > 1 ) {
                    beanList.addAll(aboutOrderBean.getData().getList());
                    showOrders(beanList);
                }else {
                    beanList.clear();
                    beanList.addAll(aboutOrderBean.getData().getList());
                    showOrders(beanList);
                    networkStateView.showSuccess();
                }
                networkStateView.showSuccess();
            }else {
                showEmptyState();
            }
        }else {
            showEmptyState();
        }
        // content is updated whenever data is present, even if its list was empty.
        if (aboutOrderBean.getData() != null) {
            content = aboutOrderBean.getData().getContent();
        }
    }

    /**
     * The adapter is created on the first non-empty reply with the list passed here, and the
     * layout manager and card decoration are attached only then, so decorations do not stack on
     * later loads; after that only a data-changed notification is sent.
     */
    public void showOrders(List<AboutOrderBean.DataBean.ListBean> beanList){
        if(mAdapter == null) {
            mAdapter = new GrabbingOrderAdapter(mContext,beanList);
            mRecyclerview.setAdapter(mAdapter);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerview.addItemDecoration(new CardViewItemDecortion());
            mAdapter.setOnItemReceiveLinster(this);
            mAdapter.notifyDataSetChanged();
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 无数据或请求失败时显示空状态
     */
    public void showEmptyState() {
        networkStateView.showEmpty();
    }

    @Override
    public void onItemClick(AboutOrderBean.DataBean.ListBean bean) {
        // Opens the details screen with the order id under the key orderId.
        Intent intent = new Intent(mContext, GrabbingOrderDetailsActivity.class);
        intent.putExtra("orderId",bean.getOrderId());
        mContext.startActivity(intent);
    }

    @Override
    public void onChangeJs(AboutOrderBean.DataBean.ListBean bean) {
        // The technician id t_id and jump_type 1 are passed along with the order id to the
        // reassignment screen.
        Intent intent = new Intent(mContext, ChangeTechActivity.class);
        intent.putExtra("orderId",bean.getOrderId());
        intent.putExtra("t_id",bean.getTId());
        intent.putExtra("jump_type",1);
        mContext.startActivity(intent);
    }

    @Override
    public void onToPay(AboutOrderBean.DataBean.ListBean bean) {
        // Paying first asks the server to confirm the price; the payment screen opens from
        // showConfirmResult.
        mPresenter.confirmOrderPrice(bean.getOrderId()+"");
    }

    @Override
    public void showConfirmResult(MerchantConfirmBean confirmBean) {
        if(confirmBean.getCode() == 0 ) {
            // Opens payment selection with the server's type, order id, price and title; order_sn
            // is sent empty and jume_type as 3.
            Intent intent = new Intent(mContext, ChoicePayModeActivity.class);
            intent.putExtra("jume_type",3);
            intent.putExtra("type",confirmBean.getData().getType());
            intent.putExtra("order_id",confirmBean.getData().getOrderId());
            intent.putExtra("order_sn","");
            intent.putExtra("totalPrice",confirmBean.getData().getPrice());
            intent.putExtra("order_title",confirmBean.getData().getTitle());
            startActivity(intent);
        }else {
            ToastUtils.showToast(mContext,confirmBean.getMsg());
        }
    }

    @Override
    public void onConfirmReceipt(AboutOrderBean.DataBean.ListBean bean) {
        // Without the preference set, the merchant must confirm in a dialog titled with the last
        // content; before any reply sets content, the concatenation yields the text null.
        // Cancelling sends nothing.
        if(!confirmOrderShow) {
            String title = "" + content;
            DialogUtils.showConfirmReceiptDialog(mContext,title, true, new DialogUtils.OnButtonEventListener() {
                @Override
                public void onConfirm() {
                    mPresenter.robOrder(bean.getOrderId()+"");

                }

                @Override
                public void onCancel() {

                }
            });
        }else {
            mPresenter.robOrder(bean.getOrderId()+"");
        }
    }

    @Override
    public void showReceiptResult(MerchantConfirmBean confirmBean) {
        if(confirmBean.getCode() == 0 ) {
            // After a successful claim the first page is reloaded so the claimed order's new state
            // shows; users whose type is 3 then go straight to payment selection with the returned
            // order data, and others only see a success toast.
            page=1;
            loadOrders(1);
            if(userdataBean.getType() == 3) {
                Intent intent = new Intent(mContext, ChoicePayModeActivity.class);
                intent.putExtra("jume_type", 3);
                intent.putExtra("type", confirmBean.getData().getType());
                intent.putExtra("order_id", confirmBean.getData().getOrderId());
                intent.putExtra("order_sn", "");
                intent.putExtra("totalPrice", confirmBean.getData().getPrice());
                intent.putExtra("order_title", confirmBean.getData().getTitle());
                startActivity(intent);
            }else {
                ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.operation_success));
            }
        }else {
            ToastUtils.showToast(mContext,confirmBean.getMsg());
        }
    }

    /**
     * 初始化各种状态
     */
    public void setupRefresh(){
        networkStateView.setOnRefreshListener(new NetworkStateView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadOrders(1);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The indicator closes after 500 ms regardless of when the reload finishes.
                refreshlayout.finishRefresh(500);
                page = 1;
                loadOrders(1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The indicator is closed first. Load-more does nothing else until the first page
                // has created the adapter.
                refreshlayout.finishLoadMore(true);
                if(mAdapter != null){
                    // More pages are requested only while fewer rows are held than the server's
                    // count: with totalNum 25 and 20 rows held, page advances by one, and at 25
                    // rows the adapter shows its end view and a no-more-data toast appears
                    // instead.
                    if(beanList.size() < totalNum) {
                        page++;
                        loadOrders(1);
                    }else {
                        if(mAdapter!=null){
                            mAdapter.showEmptyView();
                        }
                        ToastUtils.showToast(APPApplication.getInstance(),mContext.getResources().getString(R.string.no_more_data));
                    }
                }

            }
        });

        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);

    }

    /**
     * No loading indicator is managed here; the presenter calls this after request failures and
     * network errors.
     */
    @Override
    public void hideLoading() {

    }
}
