/*
 * Shows a merchant's rebate records and withdrawal records as two paged lists under two tabs, each
 * with its own backing list, adapter and page counter. Tab selection, pull-to-refresh and
 * load-more all pick the list by singleType and ask AccountRecordPresenter for a page. The
 * presenter's callbacks land in showRebateRecord or showWithdrawalRecord, which add the page's
 * rows and advance that list's counter. onCreate must bind views before initView builds the tabs
 * and adapters, and initView must run before initData sends the first request, since the callbacks
 * write through the adapters. Only one RecyclerView is visible at a time; the other is set to
 * GONE.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseActivity;
import com.pelvora.enjoychirismusmerchants.bean.MyRebateBean;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalRecordBean;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.profitrecord.ProfitRecordAdapter;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.withdrawalrecord.WithdrawalRecordAdapter;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广收益页面
 */
public class AccountRecordActivity extends BaseActivity implements AccountRecordContract.View {

    /**
     * Assigned by AccountRecordActivity_ViewBinding during ButterKnife.bind in onCreate, so these
     * are null before that call and after unbind.
     */
    RecyclerView rl_recycleview_rebate;
    RecyclerView rl_recycleview_withdrawal;
    XTabLayout xTablayout;
    SmartRefreshLayout refreshLayout;
    NetworkStateView nsv_state_view;
    TextView tv_default_title;
    ImageView iv_back;

    //返佣
    ProfitRecordAdapter mRebateAdapter;
    /**
     * Rows behind mRebateAdapter, given to it through setData in initView; showRebateRecord
     * changes this list in place and then calls notifyDataSetChanged.
     */
    List<MyRebateBean.DataBean.ListBean> rebateList = new ArrayList<>();
    //提现
    WithdrawalRecordAdapter mWithdrawalAdapter;
    /**
     * Same role as rebateList, for the withdrawal tab and mWithdrawalAdapter.
     */
    List<WithdrawalRecordBean.DataBean.ListBean> withdrawalList = new ArrayList<>();

    private AccountRecordPresenter mPresenter;

    private boolean pauseTag = false;

    private int colorBlack = 0;

    /**
     * Used as the tab tags and compared with singleType, so the two constants must differ for the
     * tab listener to tell the tabs apart.
     */
    public static final int STATUS_REBATE = 0;//推广记录

    public static final int STATUS_WITHDRAWAL = 1;//提现记录

    /**
     * Tag of the selected tab, STATUS_REBATE or STATUS_WITHDRAWAL; it starts on rebate to match
     * the tab selected first in initView.
     */
    private int singleType = 0; //类型

    /**
     * Page number to request next for this list: reset to 1 on reload or tab switch, and raised by
     * one after each non-empty page arrives.
     */
    private int rebatePage = 1;//推广记录页码

    private int withdrawalPage = 1;//提现记录页码

    /**
     * 提现记录回调
     */
    @Override
    public void showWithdrawalRecord(WithdrawalRecordBean withdrawalRecordBean) {
        // A non-zero code is treated like an empty page: on page 1 the empty view shows, and on
        // later pages control falls through to the no-more-data toast.
        if (withdrawalRecordBean.getCode() == 0) {
            if (withdrawalRecordBean.getData().getList().size() > 0) {
                // Page 1 replaces the old rows and later pages append. Example: page 1 with 10
                // rows clears and fills the list and withdrawalPage becomes 2, so the next
                // load-more asks for page 2.
                if (withdrawalPage <= 1) {
                    withdrawalList.clear();
                }
                withdrawalPage++;
                withdrawalList.addAll(withdrawalRecordBean.getData().getList());
                mWithdrawalAdapter.notifyDataSetChanged();
                //当存在数据的时候要将其他弹窗隐藏
                nsv_state_view.showSuccess();
                return;
            } else {
                // An empty later page leaves withdrawalPage unchanged and falls through to the
                // toast, so another load-more asks for the same page again.
                if (withdrawalPage == 1) {
                    //展示为空
                    showEmptyView();
                    nsv_state_view.setmEmptyImageId(R.mipmap.no_data);
                    return;
                }
            }
        } else {
            if (withdrawalPage == 1) {
                //展示为空
                showEmptyView();
                nsv_state_view.setmEmptyImageId(R.mipmap.no_data);
                return;
            }
        }
        //展示无更多数据提示
        ToastUtils.showToast(APPApplication.getAppContext(), mContext.getResources().getString(R.string.no_more_data));
    }

    /**
     * 推广记录
     */
    @Override
    public void showRebateRecord(MyRebateBean MyRebateBean) {
        // Follows the same page rules as showWithdrawalRecord, using rebateList, rebatePage and
        // mRebateAdapter, so a change to one rule belongs in both methods.
        if (MyRebateBean.getCode() == 0) {
            if (MyRebateBean.getData().getList().size() > 0) {
                if (rebatePage <= 1) {
                    rebateList.clear();
                }
                rebatePage++;
                rebateList.addAll(MyRebateBean.getData().getList());
                mRebateAdapter.notifyDataSetChanged();
                //当存在数据的时候要将其他弹窗隐藏
                nsv_state_view.showSuccess();
                return;
            } else {
                if (rebatePage == 1) {
                    //展示为空
                    showEmptyView();
                    nsv_state_view.setmEmptyImageId(R.mipmap.no_data);
                    return;
                }
            }
        } else {
            if (rebatePage == 1) {
                //展示为空
                showEmptyView();
                nsv_state_view.setmEmptyImageId(R.mipmap.no_data);
                return;
            }
        }

        //展示无更多数据提示
        ToastUtils.showToast(APPApplication.getAppContext(), mContext.getResources().getString(R.string.no_more_data));
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * 根据当前选中的类型刷新数据
     */
    public void reloadData(int type) {
        // The list is picked by singleType, the selected tab, and its counter is reset to 1 so the
        // callback clears the old rows before adding the new page.
        if (singleType == STATUS_REBATE) {
            rebatePage = 1;
            mPresenter.requestRebateList(rebatePage);
        } else {
            withdrawalPage = 1;
            mPresenter.requestWithdrawalList(withdrawalPage);
        }
    }

    protected void initData() {
        reloadData(1);
    }

    protected void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(500) closes the spinner after 500 ms whatever the response, and
                // reloadData then starts the selected list over from page 1.
                refreshlayout.finishRefresh(500);
                reloadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The load-more footer closes at once; loadMore asks for the current counter,
                // which already points one past the last non-empty page received.
                refreshlayout.finishLoadMore(true);
                loadMore();
            }
        });
    }

    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_default_title.setText(R.string.account_msg);
        colorBlack = mContext.getResources().getColor(R.color.font_one);
        //Tablayout 添加数据
        XTabLayout.Tab tab = xTablayout.newTab();
        // Each tab carries its STATUS_ constant as an Integer tag, which onTabSelected casts back
        // to int, so every tab needs such a tag.
        tab.setTag(Integer.valueOf(STATUS_REBATE));
        tab.setText(mContext.getResources().getString(R.string.rebate_msg));
        xTablayout.addTab(tab, true);

        XTabLayout.Tab tab2 = xTablayout.newTab();
        tab2.setText(getResources().getString(R.string.withdrawal_msg));
        tab2.setTag(Integer.valueOf(STATUS_WITHDRAWAL));
        xTablayout.addTab(tab2, false);

        // This selection happens before the listener below is set, so it sends no request; the
        // first load comes from initData.
        xTablayout.getTabAt(0).select();

        //监听Tablayout 切换事件
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Switching tabs restarts the chosen list from page 1 and swaps which RecyclerView
                // is visible.
                singleType = (int) tab.getTag();
                if (singleType == STATUS_REBATE) {
                    rl_recycleview_rebate.setVisibility(View.VISIBLE);
                    rl_recycleview_withdrawal.setVisibility(View.GONE);
                    rebatePage = 1;
                    mPresenter.requestRebateList(rebatePage);
                } else {
                    withdrawalPage = 1;
                    rl_recycleview_rebate.setVisibility(View.GONE);
                    rl_recycleview_withdrawal.setVisibility(View.VISIBLE);
                    mPresenter.requestWithdrawalList(withdrawalPage);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Adapters are created here, before initData runs, because the record callbacks call
        // notifyDataSetChanged on them.
        mRebateAdapter = new ProfitRecordAdapter(mContext);
        mRebateAdapter.setData(rebateList);
        rl_recycleview_rebate.setLayoutManager(new LinearLayoutManager(mContext));
        rl_recycleview_rebate.setAdapter(mRebateAdapter);
        mRebateAdapter.notifyDataSetChanged();

        mWithdrawalAdapter = new WithdrawalRecordAdapter(mContext);
        mWithdrawalAdapter.setData(withdrawalList);
        rl_recycleview_withdrawal.setLayoutManager(new LinearLayoutManager(mContext));
        rl_recycleview_withdrawal.setAdapter(mWithdrawalAdapter);
        mWithdrawalAdapter.notifyDataSetChanged();
        rl_recycleview_rebate.setVisibility(View.VISIBLE);
        rl_recycleview_withdrawal.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extension_record_activity);
        ButterKnife.bind(this);
        mContext = this;
        mPresenter = new AccountRecordPresenter(this, mContext);
        // Sets a white status bar and places the toolbar below it; it runs after setContentView
        // because it looks up R.id.toolbar.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarColor(android.R.color.white).statusBarDarkFont(false, 0.2f).fitsSystemWindows(false).titleBarMarginTop(R.id.toolbar).init();
        // Order matters: views are bound first, then tabs and adapters are built, then the first
        // page is requested, then refresh listeners are attached.
        initView();
        initData();
        initRefreshLayout();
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

    /**
     * Wired to iv_back by AccountRecordActivity_ViewBinding; tapping the back arrow closes this
     * screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    /**
     * Unlike reloadData, this keeps the page counter, so it fetches the page after the last
     * non-empty one received.
     */
    protected void loadMore() {
        if (singleType == STATUS_REBATE) {
            mPresenter.requestRebateList(rebatePage);
        } else {
            mPresenter.requestWithdrawalList(withdrawalPage);
        }
    }

    public void showEmptyView() {
        nsv_state_view.showEmpty();
    }
}
