/*
 * Shows recharge packages in a two-column grid and starts payment for the selected one. loadData
 * asks the MerchantHomePresenter for the list, and the presenter answers through showRecharge.
 * showRecharge stores the data, shows the hint text and builds an adapter with the first package
 * preselected. The isCheck list is shared with the adapter, so taps in the grid change which index
 * the recharge button reads. That button opens ChoicePayModeActivity with the chosen package's id,
 * price and name. The other View callbacks are left empty.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecharge;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.MerchantHomeBean;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.MerchantHomeContract;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.MerchantHomePresenter;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AccountRechargeActivity extends BaseMvpActivity<MerchantHomePresenter> implements MerchantHomeContract.View {

    RecyclerView vip_recycleview;

    TextView tv_recharge_hit;

    /**
     * Same list object the adapter receives in setData. It holds at most one index once a list has
     * been shown, and stays empty before that.
     */
    public List<Integer> isCheck = new ArrayList<>();

    AccountRechargeAdapter openVipAdapter;

    /**
     * Holds the last response data and is null until showRecharge runs.
     */
    RechargeBean.DataBean dataBean;

    private int width = 0;

    private RechargeBean.DataBean.ListBean selectVipData;

    MerchantHomePresenter mPresenter;

    @Override
    protected void initData() {
        setTitleText(mContext.getResources().getString(R.string.recharge));
        initTitleBar();
        pauseTag = false;
        super.setToolbarOptions(false, false);
        // loadRechargeList dereferences this field, so it has to be set before loadData runs.
        mPresenter = new MerchantHomePresenter(this, mContext);

        // Passed to the adapter constructor when a list arrives.
        width = APPApplication.getScreenWidth(mContext);
        vip_recycleview.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The grid shows two items per row, with spacing added by SpaceItemDecoration(20).
        vip_recycleview.addItemDecoration(new SpaceItemDecoration(20));
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    protected void loadData() {
        loadRechargeList(1);
    }

    @Override
    protected void initView() {

    }

    private boolean pauseTag = false;

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_recharge:
                // Without data or a selection the click does nothing.
                if (dataBean == null || isCheck.isEmpty()) {
                    return;
                }
                // Reads the index written by the adapter; get throws if the list no longer holds
                // that index.
                int selectIndex = isCheck.get(0);
                selectVipData = dataBean.getList().get(selectIndex);
                if (selectVipData == null) {
                    return;
                }
                // The extras describe the package as an order: its id and price are turned into
                // strings by concatenation (id 5 becomes "5"), order_sn is empty and the two type
                // flags are fixed at 1 and 2.
                Intent intent = new Intent(mContext, ChoicePayModeActivity.class);
                intent.putExtra("jume_type", 1);
                intent.putExtra("type", 2);
                intent.putExtra("order_id", "" + selectVipData.getId());
                intent.putExtra("order_sn", "");
                intent.putExtra("totalPrice", "" + selectVipData.getRechargePrice());
                intent.putExtra("order_title", selectVipData.getRechargeName());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initOther() {

    }

    @Override
    public void hideLoading() {
        // Loading is hidden by calling the base showLoading with false.
        showLoading("", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_recharge_activity;
    }

    @Override
    public void showMerchantHome(MerchantHomeBean bean) {

    }

    @Override
    public void showNearbyUsers(NearbyUsersBean bean) {
    }

    @Override
    public void showRecharge(RechargeBean bean) {
        // 获取总数居
        dataBean = bean.getData();
        // Null data leaves the current screen as it is, but dataBean is still overwritten with
        // null, so the recharge button stops working.
        if (dataBean != null) {
            // An empty hint keeps the text already in tv_recharge_hit.
            if (!TextUtils.isEmpty(dataBean.getRecharge())) {
                tv_recharge_hit.setText(dataBean.getRecharge());
            }
            // A null or empty list keeps the previous adapter and grid.
            if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                selectVipData = dataBean.getList().get(0);
                // 展示adapter

                openVipAdapter = new AccountRechargeAdapter(mContext, vip_recycleview, width);
                // Clearing and then adding 0 preselects the first package, matching the
                // selectVipData assignment above.
                isCheck.clear();
                isCheck.add(0);
                openVipAdapter.setData(dataBean.getList(), isCheck);
                vip_recycleview.setAdapter(openVipAdapter);
            }
        }
    }

    @Override
    public void showConversation(UserConversationBean conversationBean, String memberId) {
    }

    @Override
    public void showLoading() {

    }

    public void loadRechargeList(int page) {
        // The page argument is not forwarded; the presenter call takes none.
        mPresenter.loadRechargeList();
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
    }

}
