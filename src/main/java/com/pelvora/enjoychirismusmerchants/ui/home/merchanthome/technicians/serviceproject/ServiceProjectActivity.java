/*
 * Lets the user pick which service projects a technician, given by the t_id intent extra, has. The
 * RecyclerView's adapter shares this activity's list and its isCheck selection map.
 * showTechnicianProjects refills the list and pre-selects the rows flagged isDo 1. Save turns the
 * selected positions into a comma-joined pId string for the presenter, and a successful save
 * closes the screen. Pull-to-refresh and returning from another screen both clear the selection
 * and reload.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.serviceproject;

import android.content.Intent;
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
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansServiceProjectBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details.ServiceItemsDetailsActivity;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceProjectActivity extends BaseActivity implements ServiceProjectContract.View {

    RecyclerView recycleview;
    ImageView ivBack;   //返回
    TextView tvCommonTitle; //标题
    TextView mTvSave;
    NetworkStateView networkStateView;
    SmartRefreshLayout refreshLayout;

    ServiceProjectAdapter mAdapter;
    /**
     * The adapter holds this same instance from setData, so it is only cleared and refilled here,
     * never replaced.
     */
    List<TechniciansServiceProjectBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    private ServiceProjectPresenter mPresenter;
    private boolean pauseTag = false;//标签，用来判断是否从其他界面重新回到了这个界面
    private int t_id = 0;

    /**
     * Holds selected row indexes, each stored as both key and value, and the adapter writes it
     * too. Because keys are list indexes, it is cleared before each reload in onResume and
     * refresh.
     */
    public HashMap<Integer, Integer> isCheck = new HashMap<Integer, Integer>();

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
        // The first onResume after onCreate skips the reload, since initRecyclerView already
        // loads. Only a resume that follows onPause reloads.
        pauseTag = false;
        // initData must run before initRecyclerView, because it creates the presenter that
        // loadProjects calls.
        initData();
        initRecyclerView();
        initListeners();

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
        // Example: on return from ServiceItemsDetailsActivity the flag is set, so the selection is
        // dropped and the projects are fetched again.
        if (pauseTag) {
            pauseTag = false;
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
            isCheck.clear();
            loadProjects(1);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void showMessage(String msg) {
        super.showMessage(msg);
    }

    /**
     * isCheck is not cleared here, so callers clear it first. Example: items 0 and 2 with isDo 1
     * give entries {0=0, 2=2}.
     */
    @Override
    public void showTechnicianProjects(TechniciansServiceProjectBean technicianProjectBean) {
        if (technicianProjectBean.getCode() == 0) {
            listBeanList.clear();
            listBeanList.addAll(technicianProjectBean.getData().getList());
            for (int j = 0; j < listBeanList.size(); j++) {
                if (listBeanList.get(j).getIsDo() == 1) {
                    isCheck.put(j, j);
                }
            }
            if (listBeanList != null && listBeanList.size() > 0) {
                networkStateView.showSuccess();
            } else {
                showEmptyState();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A nonzero code or an empty list shows the empty state. Otherwise the screen is left
     * unchanged.
     */
    @Override
    public void showServiceItems(ServiceItemsBean serviceItemsBean){
        if (serviceItemsBean.getCode() != 0 || serviceItemsBean.getData().getList().size() <= 0) {
            showEmptyState();
        }
    }

    /**
     * Any other code shows the server message and keeps the selection, so the user can save again.
     */
    @Override
    public void showSaveResult(BaseBean baseBean) {
        if(0 == baseBean.getCode()) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.edit_success));
            finish();
        } else {
            ToastUtils.showToast(mContext, baseBean.getMsg());
        }
    }

    public void loadProjects(int pageIndex) {
        mPresenter.fetchProjects(t_id);
    }

    protected void initRecyclerView() {
        mAdapter = new ServiceProjectAdapter(mContext, recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(listBeanList, isCheck);
        loadProjects(1);
    }

    protected void initListeners() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty selection the user is only prompted, and no request is sent.
                if(isCheck.size() == 0) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.select_service_project));
                    return;
                }
                // Each selected row's pId is followed by a comma. Example: rows with pIds 5 and 9
                // give "5,9,", in the map's iteration order.
                String pId = "";
                Iterator iter = isCheck.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    int key = (int) entry.getValue();
                    pId = pId + listBeanList.get(key).getPId() + ",";
                }
                mPresenter.saveProjects(t_id, pId);
            }
        });

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 500 ms, whenever the reload actually answers.
                refreshLayout.finishRefresh(500);
                isCheck.clear();
                mAdapter.notifyDataSetChanged();
                loadProjects(1);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

    }

    protected void initData() {
        mPresenter = new ServiceProjectPresenter(this, mContext);
        // Defaults to 0 when the extra is absent. Both fetch and save send it.
        t_id = getIntent().getIntExtra("t_id", 0);
        // Also starts the shop service-items request, whose only visible effect is the empty
        // state.
        mPresenter.loadServiceItems();
        tvCommonTitle.setText(R.string.service_items_title);
        ivBack.setVisibility(View.VISIBLE);
        mTvSave.setVisibility(View.VISIBLE);
    }


    /**
     * Back finishes the screen. Either add-project view opens ServiceItemsDetailsActivity with no
     * extras.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_project_lv:
            case R.id.add_project:
                Intent intent = new Intent(mContext, ServiceItemsDetailsActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void showEmptyState() {
        networkStateView.showEmpty();
    }

}
