/*
 * Shows the merchant's withdrawal records as a paged list. initView gives the adapter
 * listBeanList, the list this activity edits in place, and then calls refresh to request page 1
 * through the presenter. loadMore requests the page the counter currently holds. showRecordList
 * handles each reply: it replaces or appends rows and moves the counter on, or falls back to the
 * empty view or a no-more-data toast. initPresenter has to run before initView, because refresh
 * uses mPresenter.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.withdrawalrecord;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalRecordBean;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordActivity extends BaseMvpActivity<WithdrawalRecordPresenter> implements WithdrawalRecordContract.View {


    RecyclerView recycleview;

    /**
     * Page to request next. It stays at 1 until a non-empty reply arrives after a refresh, and
     * showRecordList uses that to decide between replacing and appending.
     */
    private int page = 1;

    /**
     * The same instance the adapter renders. Changes made here show up only after
     * notifyDataSetChanged.
     */
    List<WithdrawalRecordBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    WithdrawalRecordAdapter mAdapter;

    private boolean pauseTag = false;
    private WithdrawalRecordPresenter mPresenter;

    public void showEmpty() {
        showEmptyView("",R.mipmap.no_data);
    }

    @Override
    public void showRecordList(WithdrawalRecordBean withdrawalRecordBean) {
        if (withdrawalRecordBean.getCode() == 0) {
            if (withdrawalRecordBean.getData().getList().size() > 0) {                //返回列表详情数据
                // A refresh replaces rows here, but only once rows come back. Until then the old
                // rows remain listed.
                if (this.page <= 1) {
                    listBeanList.clear();
                }
                // After page 1 loads, page becomes 2, so the next loadMore asks for page 2.
                this.page++;
                listBeanList.addAll(withdrawalRecordBean.getData().getList());
                mAdapter.notifyDataSetChanged();
            } else {
                // Example: a fresh load with no records shows the empty view and returns with page
                // still 1. With page at 4 after three loaded pages, an empty reply only shows a
                // toast.
                if (this.page == 1) {
                    showEmpty();
                    return;
                }
                ToastUtils.showToast(APPApplication.getAppContext(), mContext.getResources().getString(R.string.no_more_data));
            }
        } else {
            // A reply with a non-zero code follows the same first-page versus later-page split as
            // an empty list.
            if (this.page == 1) {
                showEmpty();
            } else {
                ToastUtils.showToast(APPApplication.getAppContext(), mContext.getResources().getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    private int colorBlack = 0;

    /**
     * Sets the counter back to 1 and asks for that page.
     */
    public void refresh(int type) {
        this.page = 1;
        mPresenter.loadRecords(this.page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.currency_recyclerview_white;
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

        mAdapter = new WithdrawalRecordAdapter(mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(listBeanList);

        refresh(1);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new WithdrawalRecordPresenter(this, mContext);

        this.initTitleBar();
        this.setTitleText(mContext.getResources().getString(R.string.withdrawal_record));
        this.setToolbarOptions(true, true);
        colorBlack = mContext.getResources().getColor(R.color.font_one);

        ImmersionBar i = ImmersionBar.with(this);
        i.titleBar(R.id.toolbar);
        i.statusBarDarkFont(true, 0.2f);
        i.statusBarColor(android.R.color.white);
        i.init();
    }

    @Override
    protected void loadMore() {
        mPresenter.loadRecords(this.page);
    }

    @Override
    protected void onRefresh() {
        refresh(1);
    }

}
