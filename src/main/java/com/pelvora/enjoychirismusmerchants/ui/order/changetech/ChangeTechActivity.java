/*
 * Lets the user pick one technician for an order from a list and saves the choice. The screen and
 * its adapter share two objects: listBeanList holds the rows and isCheck marks the selected row by
 * position, both handed to the adapter once in loadData and later refilled in place, so the
 * adapter sees new data after notifyDataSetChanged. Intent extras supply the order id, the
 * currently assigned technician id used for preselection, and jump_type, which picks the presenter
 * update called on save. A successful save posts a MessageEvent on the default EventBus and closes
 * the screen.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.changetech;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeTechActivity extends BaseMvpActivity<ChangeTechPresenter> implements
        ChangeTechContract.View {

    RecyclerView recycleview;
    TextView mTvSave;
    ChangeTechAdapter mAdapter;
    private ChangeTechPresenter mPresenter;
    /**
     * Set in onPause so onResume redraws the list only when returning to the screen, not on its
     * first resume.
     */
    private boolean pauseTag = false;
    private int orderId = 0;
    private int t_id = 0;
    private int jump_type = 0;
    /**
     * Selected rows keyed and valued by list position; the adapter writes to this same map, and
     * after a row is tapped in the adapter it holds at most one entry.
     */
    public HashMap<Integer,Integer> isCheck = new HashMap<>();

    List<TechniciansListBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.currency_recyclerview;
    }


    @Override
    public void showTechnicians(TechniciansListBean bean) {
        // Replaces the shared list and selection in place rather than assigning new objects,
        // because the adapter holds references to these exact instances.
        if (bean.getCode() == 0 && bean.getData().getList().size() > 0) {
            listBeanList.clear();
            isCheck.clear();
            listBeanList.addAll(bean.getData().getList());
            // Preselects rows whose id equals t_id; e.g. ids 7, 9, 12 with t_id 9 give isCheck
            // {1=1}. A t_id of 0 selects nothing.
            if(t_id != 0) {
                for (int i = 0; i < listBeanList.size(); i++) {
                    if (listBeanList.get(i).getId() == t_id) {
                        isCheck.put(i, i);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showEmptyTips();
        }
    }

    public void showEmptyTips() {

    }

    /**
     * On code 0, posts a MessageEvent with code 3 and closes the screen; any other code keeps the
     * screen open and shows the server message.
     */
    @Override
    public void showChangeSuccess(BaseBean bean) {
        if (bean.getCode() == 0) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.edit_success));
            MessageEvent messageEvent2 = new MessageEvent("", 3);
            EventBus.getDefault().post(messageEvent2);
            finish();
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void showMessage(String errMsg) {
        super.showMessage(errMsg);
    }

    /**
     * Unregisters the EventBus subscription taken in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sets up the presenter, the EventBus registration and the intent extras, which default to 0
     * when absent. mTvSave obtained here is the save button that initEvents attaches its listener
     * to.
     */
    @Override
    protected void initView() {
        mPresenter = new ChangeTechPresenter(ChangeTechActivity.this, mContext);
        initTitleBar();
        EventBus.getDefault().register(this);
        orderId = getIntent().getIntExtra("orderId",0);
        t_id = getIntent().getIntExtra("t_id",0);
        jump_type = getIntent().getIntExtra("jump_type", 0);
        setTitle(mContext.getResources().getString(R.string.service_tech));
        mTvSave = getRightTextView();
        mTvSave.setVisibility(View.VISIBLE);

        setToolbarOptions(false, false);
    }

    /**
     * Same flow as showChangeSuccess but posts event code 8.
     */
    @Override
    public void showServiceSuccess(BaseBean bean) {
        if (bean.getCode() == 0) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.edit_success));
            MessageEvent messageEvent2 = new MessageEvent("", 8);
            EventBus.getDefault().post(messageEvent2);
            finish();
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(pauseTag) {
            pauseTag = false;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the adapter on the bound RecyclerView and hands it the shared list and map before the
     * first request, so the reply only needs to refill them.
     */
    @Override
    protected void loadData() {
        mAdapter = new ChangeTechAdapter(mContext, recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(listBeanList, isCheck);
        requestTechnicians(1);
    }
    public void requestTechnicians(int type) {
        mPresenter.loadTechnicians(2);
    }

    @Override
    protected void onRefresh() {
        requestTechnicians(1);
    }

    @Override
    protected void initEvents() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty map means nothing is selected, so the user is asked to choose a
                // technician and no request is sent.
                if(isCheck.size() == 0) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.select_service_tech));
                } else {
                    String techId = "";
                    String techName = "";
                    // The map value is the row position; if several entries were present, the last
                    // one iterated would be used. With {1=1} and ids 7, 9, 12 this sends techId
                    // "9".
                    for(Map.Entry<Integer,Integer> entry : isCheck.entrySet()){
                        int mapKey = entry.getValue();
                        techId = ""+listBeanList.get(mapKey).getId();
                        techName = listBeanList.get(mapKey).getNickname();
                    }
                    // jump_type 1 calls updateAboutTech; any other value, including the default 0,
                    // calls updateTech.
                    if(jump_type == 1) {
                        mPresenter.updateAboutTech(orderId, techId, techName);
                    } else {
                        mPresenter.updateTech(orderId, techId, techName);
                    }
                }
            }
        });
    }


    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {
    }
}
