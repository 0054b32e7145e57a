/*
 * Shows the merchant's technicians as a tickable list, keeps track of the ticked rows, and either
 * sends the picked ids to the server or hands the picked technicians back to the calling screen.
 * initData reads the "p_id" and "type" extras and creates the presenter. initRecyclerView then
 * gives the adapter the shared listBeanList and isCheck objects and starts the first load. When
 * the list arrives, showTechnicians pre-ticks rows. In "eidt" mode the ticks come from the project
 * detail through showServiceItemsDetails; in any other mode they come from the "selectTechId"
 * extra. isCheck is the one selection map read and written by both this screen and the adapter,
 * and it is cleared and rebuilt on every pull-to-refresh and on every return to this screen.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.tech;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsDetailsBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details.TechniciansDetailsNewActivity;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择工单 技师
 * */
public class ProjectAddTechnicianActivity extends BaseActivity implements ProjectAddTechnicianContract.View {
    RecyclerView recycleview;
    TextView mTvSave;
    NetworkStateView networkStateView;
    SmartRefreshLayout refreshLayout;
    ImageView ivBack;
    TextView tvCommonTitle;
    LinearLayout add_project_lv;
    Button add_project;

    ProjectAddTechnicianAdapter mAdapter;
    /**
     * This is the same list object the adapter displays, so it is cleared and refilled in place
     * and never replaced.
     */
    List<TechniciansListBean.DataBean.ListBean> listBeanList = new ArrayList<>();//技师 原始数据集合

    /**
     * Set in onPause, so that onResume reloads only when the user comes back to this screen, for
     * example after adding a technician, and not on the first resume after onCreate.
     */
    private boolean pauseTag = false;
    private ProjectAddTechnicianPresenter mPresenter;
    private int p_id=0;
    private String type="";
    /**
     * Rebuilt from the ticked rows on each save; outside "eidt" mode it is returned to the caller
     * as the "selectTechId" result extra.
     */
    List<TechniciansListBean.DataBean.ListBean> selectTechList = new ArrayList<>();

    /**
     * Technicians the caller had already chosen, passed in "selectTechId" in "add" mode; rows
     * whose ids match them are pre-ticked.
     */
    private List<ServiceItemsDetailsBean.DataBean.ListBean.TechBean> selectTech = new ArrayList<>();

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
        // The order matters: initData creates the presenter and sets type before initRecyclerView
        // starts the first load, and the reply to that load reads both.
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
        if (pauseTag) {
            pauseTag = false;
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
            // Row indices can change after a reload, so the ticks are dropped here and rebuilt
            // from selectTech or the project detail once the new list arrives.
            isCheck.clear();
            refreshTechnicianList(1);
        }
    }

    /**
     * The binding class wires this to the back icon and to both add controls; both add controls
     * open the technician editor, and onResume reloads the list on return.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_project:
            case R.id.add_project_lv:
                Intent intent = new Intent(mContext, TechniciansDetailsNewActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void showError() {
        networkStateView.showError();
    }


    @Override
    public void showTechnicians(TechniciansListBean bean) {
        // The presenter forwards only code 0, so in practice this branch fails only on an empty
        // list, which shows the error state and leaves listBeanList as it was.
        if (bean.getCode() == 0 && bean.getData().getList().size() > 0) {
            listBeanList.clear();
            listBeanList.addAll(bean.getData().getList());

            // In "eidt" mode the ticks come from the server's project record, so the adapter
            // refresh waits for showServiceItemsDetails.
            if(type.equals("eidt")) {
                mPresenter.loadProjectDetail(p_id);
            }else{
                if(selectTech!=null&&selectTech.size()>0){
                    // Row i is ticked when its id equals any preselected id; for example, rows
                    // with ids [5,8,9] and selectTech ids [9,5] give isCheck {0=0, 2=2}.
                    for (int i=0;i<listBeanList.size();i++) {
                        TechniciansListBean.DataBean.ListBean techniciansListBean = listBeanList.get(i);
                        for (ServiceItemsDetailsBean.DataBean.ListBean.TechBean techBean:selectTech) {
                            if(techniciansListBean.getId()==techBean.getId()){
                                isCheck.put(i,i);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            networkStateView.showSuccess();
        } else {
            showError();
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    protected void showMessage(String msg) {
        super.showMessage(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSaveResult(BaseBean bean) {
        // Code 0 means the allotment was saved, so the screen shows a toast and closes; any other
        // code shows the server message and stays open so the user can retry.
        if (bean.getCode() == 0) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.edit_success));
            finish();
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void showServiceItemsDetails(ServiceItemsDetailsBean bean) {
        // A non-zero code shows the message but still refreshes the adapter, so the rows appear
        // with whatever ticks isCheck holds at that point.
        if(bean.getCode() == 0){
            for (int i=0;i<listBeanList.size();i++) {
                TechniciansListBean.DataBean.ListBean techniciansListBean = listBeanList.get(i);
                for (ServiceItemsDetailsBean.DataBean.ListBean.TechBean techBean:bean.getData().getList().getTech()) {
                    if(techniciansListBean.getId()==techBean.getId()){
                        isCheck.put(i,i);
                    }
                }
            }
        }else{
            ToastUtils.showToast(mContext, bean.getMsg());
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Always asks the presenter for list type 2; the reply arrives in showTechnicians.
     */
    public void refreshTechnicianList(int pageType) {
        mPresenter.loadTechnicianList(2);
    }


    protected void initRecyclerView() {
        mAdapter = new ProjectAddTechnicianAdapter(mContext, recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mAdapter);

        // The adapter keeps references to this list and map, so later in-place changes here appear
        // after notifyDataSetChanged.
        mAdapter.setData(listBeanList, isCheck);
        refreshTechnicianList(1);
    }

    protected void initListeners() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs at least one ticked row.
                if(isCheck.size()==0){
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.select_service_tech));
                    return;
                }
                selectTechList.clear();
                // Ids are joined with a comma after each one, so rows with ids 5 and 9 give
                // "5,9,". The order follows HashMap iteration, not the order of the rows.
                String ids = "";
                for (Map.Entry<Integer, Integer> integerIntegerEntry : isCheck.entrySet()) {
                    int index = (int) integerIntegerEntry.getValue();
                    ids = ids + listBeanList.get(index).getId() + ",";
                    selectTechList.add(listBeanList.get(index));
                }
                // In "eidt" mode the ids are posted to the server and the reply comes to
                // showSaveResult; otherwise the picked beans go back to the caller under result
                // code Contants.SELECT_SERVICE_TECH.
                if(type.equals("eidt")) {
                    mPresenter.allotTechnicians(p_id, ids);
                }else{
                    Intent returnIntent = new Intent();
                    // ArrayList implements Serializable, so this cast holds for the list.
                    returnIntent.putExtra("selectTechId", (Serializable) selectTechList);
                    setResult(Contants.SELECT_SERVICE_TECH, returnIntent);
                    finish();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 500 ms whatever happens to the reload request.
                refreshLayout.finishRefresh(500);
                isCheck.clear();
                mAdapter.notifyDataSetChanged();
                refreshTechnicianList(1);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // The whole list comes in one request, so there is nothing to page in.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Both key and value are the row index. The adapter checks only whether a key is present, and
     * save reads the values as indices into listBeanList.
     */
    public HashMap<Integer, Integer> isCheck = new HashMap<>();


    protected void initData() {
        mPresenter = new ProjectAddTechnicianPresenter(this, mContext);
        // Defaults to 0 when the caller passes no "p_id".
        p_id=getIntent().getIntExtra("p_id",0);
        // The caller must pass "type", because equals is called on it here, in save and in
        // showTechnicians.
        type=getIntent().getStringExtra("type");
        if(type.equals("add")) {
            // Only "add" mode reads a prior selection; any other type keeps the empty list.
            selectTech = (List<ServiceItemsDetailsBean.DataBean.ListBean.TechBean>) getIntent().getExtras().getSerializable("selectTechId");
        }
        add_project.setText("添加技师");
        tvCommonTitle.setText(R.string.service_tech);
        ivBack.setVisibility(View.VISIBLE);
        mTvSave.setVisibility(View.VISIBLE);
    }

}
