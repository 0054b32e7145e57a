/*
 * Shows the merchant's recharge records as a paged list. initPresenter creates the presenter, then
 * initView attaches a RechargeRecordAdapter to the RecyclerView and requests page 1. Each response
 * comes back through showRechargeData. listBeanList is shared with the adapter: new rows are
 * appended here and the adapter is then notified. page is the next page to fetch; it is reset to 1
 * by the first load and by refresh, and it only advances when a response carries rows, so loadMore
 * after an empty page asks for the same page again.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.rechargerecord;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.RechargeRecordBean;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */

public class RechargeRecordActivity extends BaseMvpActivity<RechargeRecordPresenter> implements RechargeRecordContract.View {

    /**
     * Set by RechargeRecordActivity_ViewBinding from the view with id recycleview.
     */
    RecyclerView recycleview;

    private int page = 1;
    RechargeRecordAdapter mAdapter;
    /**
     * The adapter keeps this exact list after setData, so changes here show up after
     * notifyDataSetChanged.
     */
    List<RechargeRecordBean.DataBean> listBeanList = new ArrayList<>();

    private boolean pauseTag = false;
    private int colorBlack = 0;
    private RechargeRecordPresenter mPresenter;

    @Override
    public void showRechargeData(RechargeRecordBean result) {
        // Here the page's rows are the data list itself, not a nested list. A non-zero code is
        // reported like an empty page.
        if (result.getCode() == 0){
            if (result.getData().size() > 0){
                // The old rows are cleared only once a non-empty first page arrives. Example: a
                // refresh returns 5 rows, the list is emptied, page goes from 1 to 2 and the 5
                // rows are added.
                if (page <=1){
                    listBeanList.clear();
                }
                page ++;
                listBeanList.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            }else {
                // Only page 1 can lead to the empty view; any later page shows the no-more-data
                // toast.
                if (page == 1){
                    showEmptyView();
                }else {
                    ToastUtils.showToast(APPApplication.getAppContext(), mContext.getResources().getString(R.string.no_more_data));
                }
            }
        }else {
            if (page == 1){
               showEmptyView();
            }else {
                ToastUtils.showToast(APPApplication.getAppContext(), mContext.getResources().getString(R.string.no_more_data));
            }
        }
    }

    public void showEmptyView(){
        showEmptyView("", R.mipmap.no_data);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }


    @Override
    protected int getLayoutId() {
        // This is the same layout resource the profit record screen uses.
        return R.layout.recharge_record_activity;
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
    protected void initView() {
        mAdapter = new RechargeRecordAdapter(mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(listBeanList);
        refreshData(1);
    }

    public void refreshData(int num){
        // Resets paging so the next non-empty response replaces the rows rather than extending
        // them.
        page = 1;
        mPresenter.requestRechargeList(page);
     }

    /**
     * refreshData in initView calls mPresenter, so the presenter must be set here before that
     * runs.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new RechargeRecordPresenter(this, mContext);
        initTitleBar();
        setTitleText(mContext.getResources().getString(R.string.recharge_record));
        setToolbarOptions(true, true);
        colorBlack = mContext.getResources().getColor(R.color.font_one);
        ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.statusBarColor(android.R.color.white);
        immersionBar.init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadMore() {
        // Sends the current page, e.g. 2 after one non-empty page.
        mPresenter.requestRechargeList(page);
    }

    @Override
    protected void onRefresh() {
        refreshData(1);
    }
}
