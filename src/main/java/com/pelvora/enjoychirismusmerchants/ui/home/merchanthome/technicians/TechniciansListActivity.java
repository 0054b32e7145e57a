/*
 * Shows the merchant's technicians in a pull-to-refresh list and routes taps to the add, details
 * and service-project screens. onCreate builds the presenter before the RecyclerView so the first
 * reloadList can use it. Results come back through showTechnicians, which refills the list object
 * the adapter holds and switches the state view between content and empty. The list is fetched
 * again on each pull and on each return to the screen after onPause.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseActivity;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details.TechniciansDetailsThirdActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.serviceproject.ServiceProjectActivity;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.pelvora.enjoychirismusmerchants.widget.popwindow.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TechniciansListActivity extends BaseActivity implements TechniciansListContract.View, TechniciansListAdapter.OnItemReceiveLinster {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_default_title)
    TextView tvCommonTitle;
    @BindView(R.id.add_project_lv)
    LinearLayout add_project_lv;
    @BindView(R.id.add_project)
    TextView add_project;
    @BindView(R.id.nsv_state_view)
    NetworkStateView networkStateView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_content)
    RelativeLayout ll_content;
    TextView btn_cancel;
    View classContentView;
    PopWindow popWindow;
    LinearLayout share_copylink;
    LinearLayout share_wechat;
    LinearLayout share_wechat_circle;
    /**
     * Set in onPause and consumed in onResume, so the list reloads when the user comes back from
     * another screen, such as after editing a technician, but not on the first resume after
     * onCreate.
     */
    private boolean pauseTag = false;
    TechniciansListAdapter mAdapter;
    /**
     * Handed to the adapter by reference in initRecyclerView; showTechnicians clears and refills
     * this same object, so assigning a new list here would leave the adapter showing the old one.
     */
    List<TechniciansListBean.DataBean.ListBean> listBeanList = new ArrayList<>();
    private TechniciansListPresenter mPresenter;
    private int shareType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_items_activity);
        ButterKnife.bind(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.statusBarColor(android.R.color.white);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.fitsSystemWindows(false);
        immersionBar.titleBarMarginTop(R.id.toolbar);
        immersionBar.init();
        pauseTag = false;
        // initViews must run first: it creates mPresenter, which initRecyclerView uses through
        // reloadList.
        initViews();
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void showMessage(String msg) {
        super.showMessage(msg);
    }


    protected void initViews() {
        mPresenter = new TechniciansListPresenter(this, mContext);
        tvCommonTitle.setText(R.string.technicians);
        add_project.setText(R.string.add_technicians);
        ivBack.setVisibility(View.VISIBLE);
    }

    protected void initRecyclerView() {
        mAdapter = new TechniciansListAdapter(mContext);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemReceiveLinster(this);
        mAdapter.setData(listBeanList);
        reloadList(1);
    }

    protected void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh indicator after 500 ms whatever the request's outcome; the
                // data arrives separately through showTechnicians.
                refreshLayout.finishRefresh(500);
                reloadList(1);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more is off: each fetch replaces the whole list rather than appending a page.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * The argument is not passed on; loadTechnicians always receives 1.
     */
    public void reloadList(int isShowLoading) {
        mPresenter.loadTechnicians(1);
    }


    @Override
    protected void onPause() {
        super.onPause();
        pauseTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pauseTag == true) {
            pauseTag = false;
            reloadList(1);
        }
    }

    @Override
    public void showTechnicians(TechniciansListBean entity) {
        // Rows are replaced only when the code is 0 and the list is non-empty; otherwise the state
        // view shows empty and listBeanList keeps its previous rows.
        if (0 == entity.getCode() && entity.getData().getList().size() > 0) {//成功
            listBeanList.clear();
            listBeanList.addAll(entity.getData().getList());
            networkStateView.showSuccess();
            mAdapter.notifyDataSetChanged();
        } else {
            networkStateView.showEmpty();
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * add_project_lv is bound here but has no case below, so its taps do nothing; only add_project
     * opens the add screen.
     */
    @OnClick({R.id.iv_back, R.id.add_project_lv, R.id.add_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_project:
                // Opens the details screen with no t_id extra, unlike onDetailsClick.
                startActivity(new Intent(mContext, TechniciansDetailsThirdActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void onServiceProjectClick(TechniciansListBean.DataBean.ListBean mData) {

        Intent intent = new Intent(mContext, ServiceProjectActivity.class);
        intent.putExtra("t_id", mData.getId());
        startActivity(intent);
    }

    @Override
    public void onDetailsClick(TechniciansListBean.DataBean.ListBean mData) {


        Intent intent = new Intent(mContext, TechniciansDetailsThirdActivity.class);
        intent.putExtra("t_id", mData.getId());
        startActivity(intent);
    }
}
