/*
 * Settings screen that shows the signed-in merchant's phone and picture, logout and about rows,
 * and, for some account types, a list of technicians that can be deleted. The presenter fetches
 * the list and returns it through showTechList. The first result creates ManageTechAdapter and
 * later results replace its data. The toolbar's right text button puts the adapter into delete
 * mode. A confirmed delete goes to the presenter, and a successful result refetches the list and
 * posts an EventBus message.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.about.AboutMeActivity;
import com.pelvora.enjoychirismusmerchants.ui.login.LoginActivity;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManageSettingsActivity extends BaseMvpActivity<ManageSettingsPresenter> implements ManageSettingsContract.View {


    /**
     * Created in initView with this activity attached as the presenter's view.
     */
    ManageSettingsPresenter mPresenter;

    TextView tv_phone;
    TextView tv_type;
    ImageView iv_pic;
    RecyclerView recycler_view;
    /**
     * Set in onPause so the next onResume refetches. It is false before the first pause, so
     * opening the screen does not trigger this reload.
     */
    private boolean paustTag;
    private LoginBean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.manage_settings_activity;
    }

    @Override
    protected void initView() {
        mPresenter = new ManageSettingsPresenter(this,mContext);
        setTitleText(mContext.getResources().getString(R.string.manage_settings));
        initTitleBar();
        // May be null; initOther checks it before reading the picture and phone.
        dataBean = APPApplication.getInstance().getUserData();
        paustTag = false;
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        showRightText();
        // initListener and showTechList both dereference mTvSave without a null check.
        mTvSave = getRightTextView();
        mTvSave.setText(R.string.edit);
        setToolbarOptions(false,false);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void afterInit() {
        super.afterInit();
    }



    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {

    }


    /**
     * The request is always sent with type 2, whatever state is passed in.
     */
    public void loadTechList(int state) {
        mPresenter.fetchTechList(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paustTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a return after a pause reloads, so the list is refreshed each time the screen comes
        // back to the foreground.
        if (paustTag) {
            paustTag = false;
            loadTechList(1);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the dialog's confirm button logs out; cancel does nothing.
            case R.id.rl_logout: {
                DialogUtils.showCustomDialog(ManageSettingsActivity.this, mContext.getResources().getString(R.string.set_exit_login_dialog_title), mContext.getResources().getString(R.string.set_cancel), mContext.getResources().getString(R.string.set_sure), false, true, new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }

                    @Override
                    public void onCancel() {

                    }
                },0);
            }
            break;
            case R.id.rl_about:
                mContext.startActivity(new Intent(mContext, AboutMeActivity.class));
                break;
        }
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    protected void initOther() {
        if (dataBean != null) {
            // getUserdata is read without a check, so a non-null dataBean must carry user data.
            if (!TextUtils.isEmpty(dataBean.getUserdata().getPicUrl())) {
                GlideUtils.loadImage(mContext, iv_pic, dataBean.getUserdata().getPicUrl());
            }
            tv_phone.setText(dataBean.getUserdata().getPhone());
        }

        // The list shows when the app's user type is 3 or the login data's type is 6. For example,
        // user type 3 with a null dataBean still shows and fetches it, and every other case hides
        // the list and fetches nothing.
        if (APPApplication.getInstance().getUserType()==3 || (dataBean != null && dataBean.getType() == 6)) {
            recycler_view.setVisibility(View.VISIBLE);
            loadTechList(1);
        } else {
            recycler_view.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete mode is only switched on here. mAdapter must already have been created by
                // showTechList.
                mAdapter.enableDelete();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void logout() {
        // Stored login data is cleared before event code 4 is posted and the login screen opens.
        // finish removes this screen from the back stack.
        APPApplication.getInstance().clearLoginData();
        EventBus.getDefault().post(new MessageEvent("", 4));
        startActivity(new Intent(ManageSettingsActivity.this, LoginActivity.class));
        finish();
    }


    public void showDeleteDialog(TechniciansListBean.DataBean.ListBean beanItem, int position) {
        DialogUtils.showCustomDialog(ManageSettingsActivity.this, mContext.getResources().getString(R.string.tech_list_delete_title), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.sure), false, true, new DialogUtils.OnButtonEventListener() {
            @Override
            public void onConfirm() {
                // Only the item's id is sent. The result comes back through onDeleteResult.
                mPresenter.deleteTech(beanItem.getId());
            }

            @Override
            public void onCancel() {

            }
        },0);
    }

    ManageTechAdapter mAdapter;
    List<TechniciansListBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    public void showTechList(TechniciansListBean bean) {
        // A null response or null data gives an empty list. A null list from non-null data is
        // turned into an empty one by the adapter's constructor, and setDatas treats it as empty.
        List<TechniciansListBean.DataBean.ListBean> list = (bean != null && bean.getData() != null) ? bean.getData().getList() : new ArrayList<>();
        if (mAdapter==null) {
            mAdapter = new ManageTechAdapter(ManageSettingsActivity.this, list, new ManageTechAdapter.ManageLisneter() {
                @Override
                public void onDeleteClick(TechniciansListBean.DataBean.ListBean listBean, int position) {
                    showDeleteDialog(listBean, position);
                }
            });
            // Adapter, layout manager and divider are set up only on the first result, so later
            // results do not add extra dividers.
            recycler_view.setAdapter(mAdapter);
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            recycler_view.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    TechniciansListBean.DataBean.ListBean item = mAdapter.getItem(position);

                }
            });
        }else {
            // setDatas removes every old row and inserts the new ones, one notification each.
            // Setting the same adapter again makes RecyclerView rebind all rows.
            mAdapter.setDatas(list);
            recycler_view.setAdapter(mAdapter);
        }
        // The edit button shows only when there is at least one technician. An empty list hides
        // it, so delete mode cannot be entered.
        if (bean != null && bean.getData() != null && bean.getData().getList().size()>0){
            mTvSave.setVisibility(View.VISIBLE);
        }else {
            mTvSave.setVisibility(View.GONE);
        }

    }

    TextView mTvSave;

    @Override
    public void onDeleteResult(BaseBean bean) {
        // On code 0 the list is fetched again with type 2, and event code 5 is posted on the
        // default bus.
        if (bean.getCode() == 0){
            mPresenter.fetchTechList(2);
            EventBus.getDefault().post(new MessageEvent("", 5));
        }
    }
}
