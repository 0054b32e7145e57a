/*
 * Lists the merchant's service items with pull-to-refresh and sends each row action to another
 * screen or to a delete request. onCreate binds the views, then sets up the presenter, the list
 * and the refresh layout in that order, because the list setup starts the first load through the
 * presenter. The adapter receives listBeanList once, and each result replaces that list's contents
 * in place before notifying, so the adapter always draws the same list object. Coming back from
 * any other screen reloads the list, which is how edits, additions and deletions made elsewhere
 * appear here.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details.ServiceItemsDetailsActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.tech.ProjectAddTechnicianActivity;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemsActivity extends BaseActivity implements ServiceItemsContract.View, ServiceItemsAdapter.OnItemReceiveLinster {
    private ServiceItemsPresenter mPresenter;
    /**
     * Set in onPause and checked in onResume, so only a return from another screen or from the
     * background reloads the list. The first resume after onCreate does not reload.
     */
    private boolean pauseTag = false;

    @Override
    public void onTechClick(ServiceItemsBean.DataBean.ListBean bean) {
        Intent intent = new Intent(mContext, ProjectAddTechnicianActivity.class);
        intent.putExtra("p_id", bean.getId());
        intent.putExtra("type", "eidt");
        startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDeleteClick(ServiceItemsBean.DataBean.ListBean listBean) {
        // Asks for confirmation first. Only the confirm button sends the delete request; cancel
        // does nothing.
        DialogUtils.showCustomDialog(this, mContext.getResources().getString(R.string.edit_project_dialog_title), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.sure), false, true, new DialogUtils.OnButtonEventListener() {
            @Override
            public void onConfirm() {
                mPresenter.deleteProject(listBean.getId());
            }

            @Override
            public void onCancel() {
            }
        }, 0);
    }

    @Override
    public void showServiceItems(ServiceItemsBean bean) {
        // Needs a zero code and at least one item; in every other case the empty state is shown
        // instead of the list.
        if (bean.getCode() == 0 && bean.getData().getList().size() > 0) {
            // The list is cleared and refilled rather than reassigned, because the adapter holds a
            // reference to this exact object.
            listBeanList.clear();
            listBeanList.addAll(bean.getData().getList());
            networkStateView.showSuccess();
            mAdapter.notifyDataSetChanged();
        } else {
            networkStateView.showEmpty();
        }
    }

    @Override
    protected void showMessage(String content) {
        super.showMessage(content);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onEditClick(ServiceItemsBean.DataBean.ListBean bean) {
        // Opens the details screen for the tapped item by its id.
        Intent intent = new Intent(mContext, ServiceItemsDetailsActivity.class);
        intent.putExtra("p_id", bean.getId());
        startActivity(intent);
    }

    SmartRefreshLayout refreshLayout;
    NetworkStateView networkStateView;
    RecyclerView mRecyclerview;
    ImageView ivBack;
    TextView tvCommonTitle;
    LinearLayout add_project_lv;
    ServiceItemsAdapter mAdapter;
    /**
     * Shared with the adapter through setData, so it must only ever be changed in place.
     */
    List<ServiceItemsBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    public void loadServiceItems(int page) {
        mPresenter.loadServiceItems();
    }

    protected void initRecyclerView() {

        // The row listener is set before the data and the first load, so row actions are wired by
        // the time rows appear.
        mAdapter = new ServiceItemsAdapter(mContext);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemReceiveListener(this);
        mAdapter.setData(listBeanList);
        loadServiceItems(1);
    }

    protected void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh spinner after 500 ms, whenever the reload's response actually
                // arrives.
                refreshLayout.finishRefresh(500);
                loadServiceItems(1);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off, so every load fetches the whole list.
        refreshLayout.setEnableLoadMore(false);
    }

    protected void initViews() {
        // Must run before initRecyclerView, which already calls the presenter.
        mPresenter = new ServiceItemsPresenter(this, mContext);
        tvCommonTitle.setText(R.string.service_items_title);
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_items_activity);
        // Binding has to come before the init calls, which all use bound fields.
        ButterKnife.bind(this);
        // Gives a white status bar with dark icons and pushes the toolbar below it.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarColor(android.R.color.white).statusBarDarkFont(true, 0.2f).fitsSystemWindows(false).titleBarMarginTop(R.id.toolbar).init();
        pauseTag = false;
        initViews();
        initRecyclerView();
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
        // Example: the user opens the details screen and comes back. onPause had set the flag, so
        // this resets it and reloads once.
        if (pauseTag) {
            pauseTag = false;
            loadServiceItems(1);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both add views open the same details screen with no item id.
            case R.id.add_project_lv:
            case R.id.add_project:
                startActivity(new Intent(mContext, ServiceItemsDetailsActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showDeleteResult(BaseBean bean) {
        // Any delete response triggers a full reload, whatever its code.
        loadServiceItems(1);
    }
}
