/*
 * Order list screen for merchant users: it loads the order categories into tabs, pages through the
 * orders of the chosen tab into a card list, and turns each card's buttons into presenter calls,
 * dialogs or other screens. OrderPresenter does the loading and the order actions and reports back
 * through the OrderContract.View callbacks, which replace or extend the shared list and reload the
 * first page after a successful action. The fields page, currentState and totalNum hold the paging
 * state, and every load request reads them. Accepting an order goes through a bond step first, and
 * the rules dialog is skipped when a stored preference flag is set.
 */
package com.pelvora.enjoychirismusmerchants.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.applywithdrawalnew.ApplyWithdrawalNewActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.order.changetech.ChangeTechActivity;
import com.pelvora.enjoychirismusmerchants.ui.order.orderdetails.OrderDetailsNewActivity;
import com.pelvora.enjoychirismusmerchants.ui.order.orderdetails.OrderDetailsRefundMsgActivity;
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

public class OrderNewFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, OrderContract.View, OrderAdapter.OnItemReceiveLinster {
    /**
     * ButterKnife fills these view fields when onCreateView binds the inflated layout, and clears
     * them again on unbind.
     */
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
    /**
     * Order type of the last selected tab, read from that tab's tag.
     */
    private int state;
    /**
     * Order type sent with every list request, as a string; it stays empty until showOrderTitle
     * has built the tabs.
     */
    private String currentState = "";
    /**
     * One-based page of the next request; loads with page 1 replace the list and higher pages
     * append to it.
     */
    public int page = 1;
    /**
     * Total order count reported by the server, compared with beanList.size() to decide whether
     * more pages remain.
     */
    public int totalNum = 0;
    OrderPresenter mPresenter;
    LoginBean.DataBean userdataBean;
    /**
     * The adapter is built on this same list object, so each change to it followed by
     * notifyDataSetChanged shows in the RecyclerView.
     */
    private List<OrderBean.DataBean.ListBean> beanList = new ArrayList<>();
    private OrderAdapter mAdapter;
    /**
     * Text taken from the last list response that had data.
     */
    private String content;
    /**
     * The inflated layout is cached, so later onCreateView calls reuse it and bind views only
     * once.
     */
    private View mView = null;
    /**
     * Stored preference flag; when it is true, accepting an order skips the order rules dialog.
     */
    private boolean confirmOrderRefuseShow = false;
    private AlertView alertView;

    /**
     * Action sheet whose only item, at position 0, is the customer's phone number; the listener
     * receives the item's position.
     */
    private void showCallDialog(OnItemClickListener onItemClickListener, String memberMobile) {
        alertView = new AlertView("拨打电话", null, "取消", null, new String[]{memberMobile}, mContext, AlertView.Style.ActionSheet, onItemClickListener);
        alertView.show();
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static OrderNewFragment newInstance() {
        OrderNewFragment fragment = new OrderNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.order_fragment, null);
            ButterKnife.bind(this, mView);
        }
        // Read again on every view creation, so a changed preference takes effect when the view is
        // recreated.
        confirmOrderRefuseShow = PreferencesUtils.getBoolean3(mContext, "confirmOrderRefuseShow");
        userdataBean = APPApplication.getInstance().getUserData();
        mPresenter = new OrderPresenter(this, mContext);
        initView();
        setupListeners();
        return mView;
    }

    /**
     * The argument is not read; the request always uses the page field, so callers must set page
     * before calling.
     */
    public void loadPage(int page) {
        mPresenter.loadOrders(this.page, currentState);
    }

    /**
     * Wires the retry, pull-to-refresh and load-more actions, then asks for the tab titles; the
     * first order load starts only after those titles arrive.
     */
    protected void setupListeners() {
        networkStateView.setOnRefreshListener(new NetworkStateView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(1);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 500 ms, whether or not the reload has finished
                // by then.
                refreshlayout.finishRefresh(500);
                page = 1;
                loadPage(1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only runs once the adapter exists, which means a first page has been
                // shown.
                refreshlayout.finishLoadMore(true);
                if (mAdapter != null) {
                    // Example: totalNum 25 and 20 loaded orders give page 2 and a new request;
                    // once 25 are loaded, the no-data footer and a toast are shown instead.
                    if (beanList.size() < totalNum) {
                        page++;
                        loadPage(1);
                    } else {
                        if (null != mAdapter) {
                            mAdapter.showNoData();
                        }
                        ToastUtils.showToast(APPApplication.getInstance(), mContext.getResources().getString(R.string.no_more_data));
                    }
                }

            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        mPresenter.loadOrderTitles();
    }

    /**
     * Sets the title and hides the back arrow, then gives the toolbar room under the status bar
     * and uses a white status bar with dark icons.
     */
    protected void initView() {
        tv_default_title.setText(mContext.getResources().getString(R.string.title_order));
        iv_back.setVisibility(View.GONE);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.init();
        mPresenter = new OrderPresenter(this, mContext);
        page = 1;
    }

    @Override
    public void showOrderTitle(OrderTitleBean bean) {
        if (bean.getCode() == 0) {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                mTablayout.removeAllTabs();
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    OrderTitleBean.DataBean.ListBean listBean = bean.getData().getList().get(i);
                    TabLayout.Tab tab = mTablayout.newTab();
                    tab.setText(listBean.getTitle());
                    // The order type goes into the tab tag; onTabSelected casts it to int, so it
                    // has to be an Integer.
                    tab.setTag(listBean.getOrderType());
                    mTablayout.addTab(tab);
                    if (i == 0) {
                        currentState = "" + listBean.getOrderType();
                    }
                }
                // The listener is attached only after the first tab is selected, so on the first
                // call that selection does not start a second load next to the loadPage below.
                mTablayout.getTabAt(0).select();
                mTablayout.setOnTabSelectedListener(this);
                loadPage(1);
            }
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching tabs resets paging to page 1 and reloads the list for the new order type.
        state = (int) tab.getTag();
        page = 1;
        currentState = "" + state;
        loadPage(1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showOrderList(OrderBean bean) {
        if (bean.getCode() == 0) {
            totalNum = bean.getData().getCount();
            if (bean.getData().getList().size() > 0) {
                networkStateView.setVisibility(View.VISIBLE);
                if (page > 1) {
                    beanList.addAll(bean.getData().getList());
                    refreshList(beanList);
                } else {
                    beanList.clear();
                    beanList.addAll(bean.getData().getList());
                    refreshList(beanList);
                    networkStateView.showSuccess();
                }
                networkStateView.showSuccess();
            } else {
                if (page == 1) {
                    showEmpty();
                }
            }
        } else {
            if (page == 1) {
                showEmpty();
            }
        }
        if (bean.getData() != null) {
            content = bean.getData().getContent();
        }
    }

    public void showEmpty() {
        networkStateView.showEmpty();
    }

    /**
     * The adapter, layout manager and card decoration are set up on the first call only; later
     * calls just notify, because the adapter already holds the shared beanList.
     */
    public void refreshList(List<OrderBean.DataBean.ListBean> list) {
        if (mAdapter == null) {
            mAdapter = new OrderAdapter(mContext, list);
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
    public void showBaseResult(BaseBean bean, int actionType, String alertStartServiceMsg) {
        if (bean.getCode() == 0) {
            if (actionType == 2) {
                String okText = mContext.getResources().getString(R.string.got_it);
                DialogUtils.showRefuseAcceptDialog(mContext, alertStartServiceMsg, okText, true, new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.operation_success));
            }
            page = 1;
            loadPage(1);
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void showActionResult(BaseBean bean) {
        if (bean.getCode() == 0) {
            page = 1;
            loadPage(1);
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.operation_success));
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void showConfirmSuccess(MerchantConfirmBean bean) {
        if (bean.getCode() == 0) {
            page = 1;
            loadPage(1);
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.operation_success));
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void showConfirmError(MerchantConfirmBean bean) {
        if (bean.getCode() == 0) {
            page = 1;
            loadPage(1);
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.operation_success));
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void showMerchantConfirm(MerchantConfirmBean bean) {
        if (bean.getCode() == 0) {
            Intent intent = new Intent(mContext, ChoicePayModeActivity.class);
            intent.putExtra("jume_type", 2);
            intent.putExtra("type", bean.getData().getType());
            intent.putExtra("order_id", bean.getData().getOrderId());
            intent.putExtra("order_sn", "");
            intent.putExtra("totalPrice", bean.getData().getPrice());
            intent.putExtra("order_title", bean.getData().getTitle());
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void showOrderBond(OrderBean.DataBean.ListBean orderBean, BondOrderBean bondOrderBean) {
        BondOrderBean.DataBean dataBean = bondOrderBean.getData();
        if (dataBean != null && (dataBean.getBond() == 0 ||
                dataBean.getBond() == 2)) {
            String bondDesc = dataBean.getDesc();
            String okText = mContext.getResources().getString(R.string.deposit_payment);
            DialogUtils.showRefuseAcceptDialog(mContext, bondDesc, okText, true, new DialogUtils.OnButtonEventListener() {
                @Override
                public void onConfirm() {
                    // Opens the payment mode screen with jump type 4 to pay the deposit, passing
                    // the id and price as strings.
                    Intent intent = new Intent(mContext, ChoicePayModeActivity.class);
                    intent.putExtra("jume_type", 4);
                    intent.putExtra("type", dataBean.getType());
                    intent.putExtra("order_id", dataBean.getId() + "");
                    intent.putExtra("order_sn", "");
                    intent.putExtra("totalPrice", dataBean.getPrice() + "");
                    intent.putExtra("order_title", dataBean.getTitle());
                    intent.putExtra("order_content", dataBean.getDesc());
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (dataBean != null && dataBean.getBond() == 1) {
            String bondDesc = dataBean.getDesc();
            // Read again here so the choice made in the dialog below follows the current
            // preference, not the value stored when the view was created.
            confirmOrderRefuseShow = PreferencesUtils.getBoolean3(mContext, "confirmOrderRefuseShow");
            DialogUtils.showConfirmReceiptDialog(mContext, bondDesc, true, new DialogUtils.OnButtonEventListener() {
                @Override
                public void onConfirm() {
                    // Users of type 3 or 5 can accept here: order flag 1 calls robOrder, flag 2
                    // calls confirmOrder, and any other flag or user type does nothing.
                    if (confirmOrderRefuseShow) {
                        if (userdataBean.getType() == 3 || userdataBean.getType() == 5) {
                            if (orderBean.getOrderFlag() == 1) {
                                mPresenter.robOrder(orderBean.getId() + "");
                            } else {
                                if (orderBean.getOrderFlag() != 2) {
                                    return;
                                }
                                mPresenter.confirmOrder(orderBean.getId() + "");
                            }
                        } else {
                            if (userdataBean.getType() != 5) {
                                return;
                            }
                            if (orderBean.getOrderFlag() == 1) {
                                mPresenter.robOrder(orderBean.getId() + "");
                            } else {
                                if (orderBean.getOrderFlag() != 2) {
                                    return;
                                }
                                mPresenter.confirmOrder(orderBean.getId() + "");
                            }
                        }
                    } else {
                        String okText = mContext.getResources().getString(R.string.sure);
                        // The rules page address depends on the user type, 3 or 5; for any other
                        // type it stays empty.
                        String url = "";
                        if (userdataBean.getType() == 3) {
                            url = "https://m.shop.example/txt_mer.html";
                        } else if (userdataBean.getType() == 5) {
                            url = "https://m.shop.example/txt_t.html";
                        }
                        DialogUtils.showOrderRuleDialog(mContext, bondDesc, okText, url, true, new DialogUtils.OnButtonEventListener() {
                            @Override
                            public void onConfirm() {
                                // Same acceptance rules as the direct path above, applied after
                                // the user agrees to the order rules.
                                if (userdataBean.getType() == 3 || userdataBean.getType() == 5) {
                                    if (orderBean.getOrderFlag() == 1) {
                                        mPresenter.robOrder(orderBean.getId() + "");
                                    } else {
                                        if (orderBean.getOrderFlag() != 2) {
                                            return;
                                        }
                                        mPresenter.confirmOrder(orderBean.getId() + "");
                                    }
                                } else {
                                    if (userdataBean.getType() != 5) {
                                        return;
                                    }
                                    if (orderBean.getOrderFlag() == 1) {
                                        mPresenter.robOrder(orderBean.getId() + "");
                                    } else {
                                        if (orderBean.getOrderFlag() != 2) {
                                            return;
                                        }
                                        mPresenter.confirmOrder(orderBean.getId() + "");
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (dataBean != null) {
            // Bond values other than 0, 1 and 2 only show the server's description.
            ToastUtils.showToast(mContext, dataBean.getDesc());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRequestChange(OrderBean.DataBean.ListBean bean) {
        Intent intentChange = new Intent(mContext, ChangeTechActivity.class);
        intentChange.putExtra("orderId", bean.getId());
        intentChange.putExtra("t_id", bean.getTId());
        mContext.startActivity(intentChange);
    }

    @Override
    public void onServiceProgress(OrderBean.DataBean.ListBean bean) {
        String latitude = PreferencesUtils.getString3(mContext, "latitude", "");
        String longitude = PreferencesUtils.getString3(mContext, "longitude", "");
        if (bean.getTechOpType() == 1) {
            mPresenter.logTechOperation(bean.getId() + "", 1, longitude, latitude, bean.getAlertStartServiceMsg());
        } else if (bean.getTechOpType() == 2) {
            mPresenter.logTechOperation(bean.getId() + "", 2, longitude, latitude, bean.getAlertStartServiceMsg());
        } else if (bean.getTechOpType() == 3) {
            mPresenter.logTechOperation(bean.getId() + "", 3, longitude, latitude, bean.getAlertStartServiceMsg());
        }
    }

    @Override
    public void onProcessOrder(OrderBean.DataBean.ListBean bean) {
        Intent intent4 = new Intent(mContext, OrderDetailsRefundMsgActivity.class);
        intent4.putExtra("orderId", bean.getId());
        mContext.startActivity(intent4);
    }

    @Override
    public void onRefuseReceipt(final OrderBean.DataBean.ListBean bean) {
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
    public void onConfirmReceipt(OrderBean.DataBean.ListBean bean) {
        mPresenter.createBondOrder(bean);
    }

    @Override
    public void onToPay(OrderBean.DataBean.ListBean bean) {
        mPresenter.postOrderPrice(bean.getId() + "");
    }

    @Override
    public void onContactUser(final OrderBean.DataBean.ListBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getMemberMobile())) {
            showCallDialog(new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMemberMobile()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }, bean.getMemberMobile());


        }

    }

    @Override
    public void onItemClick(OrderBean.DataBean.ListBean orderBean) {
        if (orderBean.getType() != 9 && orderBean.getType() != 10) {
            Intent intent = new Intent(mContext, OrderDetailsNewActivity.class);
            intent.putExtra("orderId", orderBean.getId());
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onWithdraw(OrderBean.DataBean.ListBean bean) {
        Intent intent = new Intent(mContext, ApplyWithdrawalNewActivity.class);
        intent.putExtra("withdrawal_type", 1);
        intent.putExtra("order_id", bean.getId() + "");
        intent.putExtra("order_price", bean.getWithdrawalPrice() + "");
        mContext.startActivity(intent);
    }
}
