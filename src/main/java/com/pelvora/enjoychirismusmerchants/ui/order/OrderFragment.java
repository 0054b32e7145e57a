package com.pelvora.enjoychirismusmerchants.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseFragment;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.BondOrderBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.MerchantConfirmBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderTitleBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.order.changetech.ChangeTechActivity;
import com.pelvora.enjoychirismusmerchants.ui.order.orderdetails.OrderDetailsNewActivity;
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

public class OrderFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, OrderContract.View, OrderAdapter.OnItemReceiveLinster {
    TabLayout mTablayout;
    TextView tv_default_title;
    ImageView iv_back;
    Toolbar toolbar;
    RecyclerView mRecyclerview;
    NetworkStateView networkStateView;
    SmartRefreshLayout smartRefreshLayout;
    OrderPresenter mPresenter;
    LoginBean.DataBean userdataBean;
    private int state;
    private String currentState = "";
    public int page = 1;
    public int totalNum = 0;
    private List<OrderBean.DataBean.ListBean> beanList = new ArrayList<>();
    private OrderAdapter mAdapter;
    private View mView = null;

    private void initTabs() {
        mTablayout.removeOnTabSelectedListener(this);
        mTablayout.removeAllTabs();
        //我的订单
        TabLayout.Tab mTab1 = mTablayout.newTab();
        mTab1.setText(mContext.getResources().getString(R.string.my_order));
        mTab1.setTag(0);
        mTablayout.addTab(mTab1);
        //  新任务
        if (userdataBean.getType() == 5) {
            TabLayout.Tab newTab = mTablayout.newTab();
            newTab.setText(mContext.getResources().getString(R.string.my_order_neworder));
            newTab.setTag(6);
            mTablayout.addTab(newTab);
        } else if (userdataBean.getType() == 3) {
            TabLayout.Tab newTab2 = mTablayout.newTab();
            newTab2.setText(mContext.getResources().getString(R.string.my_order_neworder));
            newTab2.setTag(7);
            mTablayout.addTab(newTab2);
        }
        //待服务
        TabLayout.Tab mTab2 = mTablayout.newTab();
        mTab2.setText(mContext.getResources().getString(R.string.my_order_toserved));
        mTab2.setTag(1);
        mTablayout.addTab(mTab2);

        //完成
        TabLayout.Tab mTab3 = mTablayout.newTab();
        mTab3.setText(mContext.getResources().getString(R.string.my_order_completed));
        mTab3.setTag(2);
        mTablayout.addTab(mTab3);

        mTablayout.getTabAt(0).select();
        mTablayout.setOnTabSelectedListener(this);
        loadPage(1);
    }

    /**
     * 请求订单列表
     */
    public void loadPage(int page) {
        mPresenter.loadOrders(this.page, currentState);
    }

    @Override
    public void onProcessOrder(OrderBean.DataBean.ListBean bean) {

    }

    @Override
    public void showOrderList(OrderBean orderList) {
        if (orderList.getCode() == 0) {
            totalNum = orderList.getData().getCount();
            if (orderList.getData().getList().size() > 0) {
                networkStateView.setVisibility(View.VISIBLE);
                if (page > 1) {
                    beanList.addAll(orderList.getData().getList());
                    showOrderList(beanList);
                } else {
                    beanList.clear();
                    beanList.addAll(orderList.getData().getList());
                    showOrderList(beanList);
                    networkStateView.showSuccess();
                }
                networkStateView.showSuccess();
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
        //保存接单确认弹窗的内容
        if (orderList.getCode() == 0) {
            content = orderList.getData().getContent();
        }

    }

    public void onCreateOrderList(String orderId) {

    }

    public void showOrderList(List<OrderBean.DataBean.ListBean> orderList) {
        if (mAdapter == null) {
            mAdapter = new OrderAdapter(mContext, orderList);
            mRecyclerview.setAdapter(mAdapter);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerview.addItemDecoration(new CardViewItemDecortion());
            mAdapter.setOnItemReceiveLinster(this);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBaseResult(BaseBean baseBean, int type, String alertStartServiceMsg) {

    }


    @Override
    public void onToPay(OrderBean.DataBean.ListBean bean) {
        mPresenter.postOrderPrice(bean.getId() + "");
    }


    @Override
    public void onRefuseReceipt(OrderBean.DataBean.ListBean bean) {
        String content = mContext.getResources().getString(R.string.refuse_accept_content);
        DialogUtils.showRefuseAcceptDialog(mContext, content, "", false, new DialogUtils.OnButtonEventListener() {
            @Override
            public void onConfirm() {
                mPresenter.refuseOrder(bean.getId() + "");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onContactUser(OrderBean.DataBean.ListBean bean) {

    }


    private boolean confirmOrderShow = false;
    //接单确认弹窗的内容
    private String content;

    @Override
    public void onConfirmReceipt(OrderBean.DataBean.ListBean bean) {
        if (userdataBean.getType() == 3) {
            // 未设置 confirmOrderShow 时先弹窗确认再接单
            if (!confirmOrderShow) {
                String mOrderContent = "" + content;
                DialogUtils.showConfirmReceiptDialog(mContext, mOrderContent, true, new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {
                        if (bean.getOrderType() == 1) {
                            mPresenter.robOrder(bean.getId() + "");
                        } else if (bean.getOrderType() == 2) {
                            mPresenter.confirmOrder(bean.getId() + "");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                if (bean.getOrderType() == 1) {
                    mPresenter.robOrder(bean.getId() + "");
                } else if (bean.getOrderType() == 2) {
                    mPresenter.confirmOrder(bean.getId() + "");
                }
            }
        } else if (userdataBean.getType() == 5) {
            if (bean.getOrderType() == 1) {
                mPresenter.robOrder(bean.getId() + "");
            } else if (bean.getOrderType() == 2) {
                mPresenter.confirmOrder(bean.getId() + "");
            }
        }
    }

    @Override
    public void onWithdraw(OrderBean.DataBean.ListBean bean) {

    }

    @Override
    public void onRequestChange(OrderBean.DataBean.ListBean bean) {
        Intent mIntent = new Intent(mContext, ChangeTechActivity.class);
        mIntent.putExtra("orderId", bean.getId());
        mIntent.putExtra("t_id", bean.getTId());
        mContext.startActivity(mIntent);
    }

    @Override
    public void onServiceProgress(OrderBean.DataBean.ListBean bean) {

    }

    @Override
    public void onItemClick(OrderBean.DataBean.ListBean bean) {
        Intent mIntent;
        mIntent = new Intent(mContext, OrderDetailsNewActivity.class);
        mIntent.putExtra("orderId", bean.getId());
        mContext.startActivity(mIntent);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        state = (int) tab.getTag();
        page = 1;
        // 标签的 tag 即请求的订单状态，0 表示全部
        if (this.state == 0) {

            currentState = "";
        } else if (this.state == 7) {
            currentState = "7";
        } else if (this.state == 6) {
            currentState = "6";

        } else if (this.state == 1) {
            currentState = "1";

        } else if (this.state == 2) {
            currentState = "2";

        } else {
            currentState = "3";
        }
        loadPage(1);
    }

    @Override
    public void showOrderTitle(OrderTitleBean bean) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.order_fragment, null);
            ButterKnife.bind(this, mView);
        }
        confirmOrderShow = PreferencesUtils.getBoolean3(mContext, "confirmOrderShow");
        userdataBean = APPApplication.getInstance().getUserData();
        mPresenter = new OrderPresenter(this, mContext);
        initViews();
        setRefreshListeners();
        return mView;
    }

    protected void initViews() {
        tv_default_title.setText(mContext.getResources().getString(R.string.title_order));
        iv_back.setVisibility(View.GONE);
        ImmersionBar.setTitleBar(this, new View[]{toolbar});
        //初始化状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
        mPresenter = new OrderPresenter(this, mContext);
        page = 1;
        initTabs();
    }

    @Override
    public void showConfirmSuccess(MerchantConfirmBean bean) {
        if (bean.getCode() == 0) {
            page = 1;
            loadPage(1);
            if (userdataBean.getType() == 3) {
                Intent mPayIntent = new Intent(mContext, ChoicePayModeActivity.class);
                mPayIntent.putExtra("jume_type", 2);
                mPayIntent.putExtra("type", bean.getData().getType());
                mPayIntent.putExtra("order_id", bean.getData().getOrderId());
                mPayIntent.putExtra("order_sn", "");
                mPayIntent.putExtra("totalPrice", bean.getData().getPrice());
                mPayIntent.putExtra("order_title", bean.getData().getTitle());
                startActivity(mPayIntent);
            } else {
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.operation_success));
            }
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void showConfirmError(MerchantConfirmBean bean) {
        if (bean.getCode() == 0) {
            page = 1;
            loadPage(1);
            if (userdataBean.getType() == 3) {
                Intent mPayIntent = new Intent(mContext, ChoicePayModeActivity.class);
                mPayIntent.putExtra("jume_type", 2);
                mPayIntent.putExtra("type", bean.getData().getType());
                mPayIntent.putExtra("order_id", bean.getData().getOrderId());
                mPayIntent.putExtra("order_sn", "");
                mPayIntent.putExtra("totalPrice", bean.getData().getPrice());
                mPayIntent.putExtra("order_title", "\u5e73\u53f0\u4f63\u91d1\uff1a\u8ba2\u5355\u91d1\u989d\u768435%");
                startActivity(mPayIntent);
            } else {
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.operation_success));
            }
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void showOrderBond(OrderBean.DataBean.ListBean bean, BondOrderBean bondOrderBean) {

    }

    @Override
    public void showActionResult(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {
            page = 1;
            loadPage(1);
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.operation_success));
        } else {
            ToastUtils.showToast(mContext, baseBean.getMsg());
        }
    }

    @Override
    public void showMerchantConfirm(MerchantConfirmBean bean) {
        if (bean.getCode() == 0) {
            Intent mPayIntent = new Intent(mContext, ChoicePayModeActivity.class);
            mPayIntent.putExtra("jume_type", 2);
            mPayIntent.putExtra("type", bean.getData().getType());
            mPayIntent.putExtra("order_id", bean.getData().getOrderId());
            mPayIntent.putExtra("order_sn", "");
            mPayIntent.putExtra("totalPrice", bean.getData().getPrice());
            mPayIntent.putExtra("order_title", bean.getData().getTitle());
            startActivity(mPayIntent);
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    public void showEmptyState() {
        networkStateView.showEmpty();
    }

    @Override
    public void hideLoading() {
    }

    protected void setRefreshListeners() {
        networkStateView.setOnRefreshListener(new NetworkStateView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(1);
            }
        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(500);
                page = 1;
                loadPage(1);
            }
        });
        //加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(true);
                if (mAdapter != null) {
                    if (beanList.size() < totalNum) {
                        page++;
                        loadPage(1);
                    } else {
                        if (mAdapter != null) {
                            mAdapter.showNoData();
                        }
                        ToastUtils.showToast(APPApplication.getInstance(), mContext.getResources().getString(R.string.no_more_data));
                    }
                }
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);
    }
}
