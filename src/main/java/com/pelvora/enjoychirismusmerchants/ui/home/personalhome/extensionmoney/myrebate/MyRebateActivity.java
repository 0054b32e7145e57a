/*
 * Shows the merchant's rebate entries as a paged list. initView hands the adapter listBeanList,
 * the one list this activity mutates in place, and then calls refresh to ask the presenter for
 * page 1. loadMore asks for whatever page the counter holds. Each reply returns through
 * showRebateList, which replaces or appends rows and advances the counter, or shows the empty view
 * or a no-more-data toast. refresh calls mPresenter, so initPresenter must have run before
 * initView.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.myrebate;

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

public class MyRebateActivity extends BaseMvpActivity<MyRebatePresenter> implements MyRebateContract.View {


    RecyclerView recycleview;

    /**
     * Next page to request. The value 1 means nothing has loaded since the last refresh, and
     * showRebateList relies on that to tell a first load from a later one.
     */
    private int page = 1;

    /**
     * The adapter holds this same list through setData, so clearing or appending here and then
     * calling notifyDataSetChanged is what changes the screen.
     */
    List<MyRebateBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    MyRebateAdapter mAdapter;

    private boolean pauseTag = false;
    private MyRebatePresenter mPresenter;

    public void showEmpty() {
        showEmptyView("",R.mipmap.no_data);
    }

    @Override
    public void showRebateList(MyRebateBean myRebateBean) {
        if (myRebateBean.getCode() == 0) {
            if (myRebateBean.getData().getList().size() > 0) {                //返回列表详情数据
                // Clearing only while page is 1 lets a refresh replace the old rows and loadMore
                // append. The old rows stay until a non-empty reply arrives.
                if (this.page <= 1) {
                    listBeanList.clear();
                }
                // After page 1 loads, page becomes 2, so the next loadMore asks for page 2.
                this.page++;
                listBeanList.addAll(myRebateBean.getData().getList());
                mAdapter.notifyDataSetChanged();
            } else {
                // Example: refresh sets page to 1 and the reply is empty, so the empty view shows
                // and page stays 1. After pages 1 and 2 have loaded, page is 3, and an empty reply
                // only shows a toast.
                if (this.page == 1) {
                    showEmpty();
                    return;
                }
                ToastUtils.showToast(APPApplication.getAppContext(), mContext.getResources().getString(R.string.no_more_data));
            }
        } else {
            // A non-zero code is handled like an empty reply.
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
     * Resets the counter and requests the first page.
     */
    public void refresh(int type) {
        this.page = 1;
        mPresenter.loadRebates(this.page);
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

        mAdapter = new MyRebateAdapter(mContext);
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
        mPresenter = new MyRebatePresenter(this, mContext);

        this.initTitleBar();
        this.setTitleText(mContext.getResources().getString(R.string.my_rebate));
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
        mPresenter.loadRebates(this.page);
    }

    @Override
    protected void onRefresh() {
        refresh(1);
    }

}
