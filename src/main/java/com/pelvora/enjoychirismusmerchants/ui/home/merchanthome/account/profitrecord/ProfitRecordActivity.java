/*
 * Shows the merchant's rebate records as a paged list. initPresenter creates the presenter, then
 * initView attaches a ProfitRecordAdapter to the RecyclerView and asks for page 1. The presenter's
 * callback hands each response back through showRebateData. The activity and the adapter share one
 * list, listBeanList: showRebateData appends to it and then tells the adapter to redraw. page
 * holds the next page to request; the first load and every refresh reset it to 1, while loadMore
 * reuses whatever value the last non-empty response left.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.profitrecord;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.MyRebateBean;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益记录
 */

public class ProfitRecordActivity extends BaseMvpActivity<ProfitRecordPresenter> implements ProfitRecordContract.View {

    /**
     * Set by ProfitRecordActivity_ViewBinding from the view with id recycleview in the layout.
     */
    RecyclerView recycleview;

    private int page = 1;
    ProfitRecordAdapter mAdapter;
    /**
     * The same list instance the adapter holds after setData, so adding to it here changes what
     * the adapter shows once it is notified.
     */
    List<MyRebateBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    private boolean pauseTag = false;
    private int colorBlack = 0;
    private ProfitRecordPresenter mPresenter;

    @Override
    public void showRebateData(MyRebateBean result) {
        // A non-zero code is handled like an empty page: on page 1 it shows the empty view, on a
        // later page the no-more-data toast.
        if (result.getCode() == 0){
            if (result.getData().getList().size() > 0){
                // Rows are cleared only when a non-empty first page arrives, so rows from before a
                // refresh stay visible until then. Example: the first load returns 10 rows, the
                // list is cleared, page becomes 2 and the 10 rows are added; loadMore then asks
                // for page 2.
                if (page <=1){
                    listBeanList.clear();
                }
                // page only advances after a non-empty result. A later page that comes back empty
                // leaves it unchanged, so the next loadMore asks for that same page again.
                page ++;
                listBeanList.addAll(result.getData().getList());
                mAdapter.notifyDataSetChanged();
            }else {
                // page is still 1 only when no non-empty page has arrived since the last reset, so
                // an empty first page gets the empty view rather than a toast.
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

    /**
     * Passes an empty message and the no_data image to the base class's empty view.
     */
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
        mAdapter = new ProfitRecordAdapter(mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(listBeanList);
        refreshData(1);
    }

    public void refreshData(int num){
        // Resets paging so the next non-empty response replaces the list instead of appending to
        // it.
        page = 1;
        mPresenter.requestRebateList(page);
     }

    /**
     * refreshData in initView calls mPresenter, so the presenter must exist before initView
     * runs.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new ProfitRecordPresenter(this, mContext);
        initTitleBar();
        setTitleText(mContext.getResources().getString(R.string.profit_record));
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
        // Asks for page as left by showRebateData, e.g. 3 after two non-empty pages.
        mPresenter.requestRebateList(page);
    }

    @Override
    protected void onRefresh() {
        refreshData(1);
    }
}
