/*
 * Shows the technician's service projects in a RecyclerView with pull-to-refresh. onCreate binds
 * the views and creates the presenter in initToolbar. Then initRecyclerView hands the list and the
 * isCheck map to the adapter and starts the first load, and showProjectList refills both from the
 * presenter's result. isCheck marks enabled projects by their position. After a pause, onResume
 * reloads the list.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techserviceproject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechServiceProjectBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansServiceProjectDetailsBean;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TechServiceProjectActivity extends BaseActivity implements TechServiceProjectContract.View {

    RecyclerView recycleview;
    /**
     * Cleared and refilled in place, never reassigned, so this is the same object passed to
     * mAdapter.setData.
     */
    List<TechServiceProjectBean.DataBean> listBeanList = new ArrayList<>();
    TechServiceProjectAdapter mAdapter;
    ImageView ivBack;
    TextView tvCommonTitle;
    NetworkStateView networkStateView;
    SmartRefreshLayout refreshLayout;
    private TechServiceProjectPresenter mPresenter;
    /**
     * True only between onPause and the next onResume. This stops the first onResume after
     * onCreate from loading a second time, since initRecyclerView already loaded.
     */
    private boolean pauseTag = false;

    @Override
    public void showProjectList(TechServiceProjectBean bean) {
        // A nonzero code leaves the list as it is, but the adapter is still notified below.
        if (bean.getCode() == 0) {
            listBeanList.clear();
            isCheck.clear();
            listBeanList.addAll(bean.getData());
            for (int i = 0; i < listBeanList.size(); i++) {
                // For example, statuses [1, 0, 1] give isCheck {0=0, 2=2}.
                if (listBeanList.get(i).getIsStatus() == 1) {
                    isCheck.put(i,i);
                }
            }
            // An empty result shows the empty state, and any data switches the state view to
            // success.
            if (listBeanList == null || listBeanList.size() <= 0) {//空数据
                showEmptyState();
            } else {//正常展示
                networkStateView.showSuccess();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProjectDetail(TechniciansServiceProjectDetailsBean bean) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onProjectEdited(BaseBean dataBean) {
        // Success shows edit_success and closes the screen; failure shows the server message.
        if (dataBean.getCode() == 0) {
            ToastUtils.showToast(mContext ,mContext.getResources().getString(R.string.edit_success));
            this.finish();
        } else {
            ToastUtils.showToast(mContext ,dataBean.getMsg());
        }
    }

    @Override
    protected void setTitleText(String message) {
        super.setTitleText(message);
    }


    /**
     * Key and value are both the position of an enabled project, and only membership is read here.
     * Like the list, it is mutated in place.
     */
    public HashMap<Integer, Integer> isCheck = new HashMap<>();

    /**
     * 加载服务项目列表
     */
    public void loadProjects(int pageIndex) {
        // Reloads the whole list through the presenter; the result arrives in showProjectList.
        mPresenter.loadProjectList();
    }

    /**
     * 初始化Recycleview
     */
    protected void initRecyclerView() {
        // Requires initToolbar to have run first, because loadProjects uses mPresenter.
        mAdapter = new TechServiceProjectAdapter(mContext, recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(listBeanList, isCheck);
        loadProjects(1);
    }

    protected void initRefresh() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {//设置刷新事件监听
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Closes the refresh indicator after 500 ms without waiting for the load to
                // finish.
                refreshlayout.finishRefresh(500);
                loadProjects(1);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more is off because each load fetches the full list.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 标题栏
     */
    protected void initToolbar() {
        mPresenter = new TechServiceProjectPresenter(this, mContext);
        tvCommonTitle.setText(R.string.service_project_set);
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tech_service_project_activity);
        // Must come before the init methods, which all use bound fields.
        ButterKnife.bind(this);
        /*状态栏*/
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(R.id.toolbar).statusBarColor(android.R.color.white).statusBarDarkFont(true, 0.2f).fitsSystemWindows(false).titleBarMarginTop(R.id.toolbar).init();
        pauseTag = false;
        initToolbar();
        initRecyclerView();
        initRefresh();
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
        // Runs only when coming back from a pause, for example after the edit screen closes, so
        // edits show up.
        if (pauseTag) {
            pauseTag = false;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Cleared before reloading.
            isCheck.clear();
            loadProjects(1);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回按钮
                finish();
                break;
        }
    }

    public void showEmptyState() {
        networkStateView.showEmpty();
    }


}
