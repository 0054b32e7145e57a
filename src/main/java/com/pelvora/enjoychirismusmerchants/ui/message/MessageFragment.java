package com.pelvora.enjoychirismusmerchants.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseFragment;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.MessageCountBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;
import com.pelvora.enjoychirismusmerchants.ui.MainActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.message.chat.ConversationContract;
import com.pelvora.enjoychirismusmerchants.ui.message.chat.ConversationPresenter;
import com.pelvora.enjoychirismusmerchants.ui.message.order.OrderMessageActivity;
import com.pelvora.enjoychirismusmerchants.ui.message.system.SystemMessageActivity;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;

public class MessageFragment extends BaseFragment implements ConversationContract.View {
    TextView tv_default_title;
    TextView tv_system_content;
    TextView tv_system_date;
    TextView tv_system_num;
    TextView tv_order_content;
    TextView tv_order_date;
    TextView tv_order_num;
    FrameLayout container;
    androidx.appcompat.widget.Toolbar toolbar;
    private Context mContext;
    private AlertView alertView;
    Unbinder unbinder;
    static MainActivity mainActivity;
    public static MessageFragment newInstance(MainActivity activity) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        mainActivity = activity;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showMessageCount(MessageCountBean bean) {
        MessageCountBean.DataBean dataBean = bean.getData();
        if(dataBean.getAmdinCount() > 0){
            tv_system_num.setText(""+dataBean.getAmdinCount());
            tv_system_num.setVisibility(View.VISIBLE);
        }else{
            tv_system_num.setVisibility(View.INVISIBLE);
        }
        if(dataBean.getAdminInfo() != null){

        }
        MainActivity activity = (MainActivity) getActivity();
        if(dataBean.getOrderCount() > 0){
            tv_order_num.setText(""+dataBean.getOrderCount());
            tv_order_num.setVisibility(View.VISIBLE);
            if(activity != null){
                activity.msmNum = dataBean.getOrderCount();
            }
        }else{
            if(activity != null){
                activity.msmNum = 0;
            }
            tv_order_num.setVisibility(View.INVISIBLE);
        }
        if(dataBean.getOrderInfo() != null){
            if(!TextUtils.isEmpty(dataBean.getOrderInfo().getTitle())){
                tv_order_date.setText(dataBean.getOrderInfo().getCreateTime());
                tv_order_content.setText(dataBean.getOrderInfo().getTitle());
            }
        }
    }

    public void showRechargeDialog(final RechargeBean bean) {
        try {
            String vipLab = mContext.getResources().getString(R.string.direct_chat);
            DialogUtils.showVipDialog(mContext, vipLab, true, bean.getData(), new DialogUtils.OnVipButtonEventListener() {
                @Override
                public void onConfirm(int position) {
                    RechargeBean.DataBean.ListBean recharge = bean.getData().getList().get(position);
                    Intent intent = new Intent(mContext, ChoicePayModeActivity.class);
                    intent.putExtra("jume_type", 1);
                    intent.putExtra("type", 2);
                    intent.putExtra("order_id",""+recharge.getId());
                    intent.putExtra("order_sn","");
                    intent.putExtra("totalPrice",""+recharge.getRechargePrice());
                    intent.putExtra("order_title",recharge.getRechargeName());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            Log.e("MessageFragment", "showRechargeDialog", e);
        }
    }

    @Override
    public void showRechargeList(RechargeBean bean, Context context) {
        showRechargeDialog(bean);
    }

    @Override
    public void showConversation(UserConversationBean bean) {
        bean.getData();
        if(bean.getCode() == 0){
            return;
        }
        // code 5012 leads to the recharge options being loaded
        if(bean.getCode() == 5012){
            mPresenter.loadRechargeList(mContext);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    ConversationPresenter mPresenter;
    public MessageFragment(){

    }
    public void loadMessageCount(){
        mPresenter.loadMessageCount();
    }

    public void initView(){
        mContext = getActivity();
        tv_default_title.setText(mContext.getResources().getString(R.string.title_message));
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);

        mImmersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();
        if(APPApplication.getInstance().getUserType() == 2){

        }else{
            if(APPApplication.getInstance().getUserType() == 3){

            }
        }
        container.setVisibility(View.GONE);
        loadMessageCount();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mPresenter = new ConversationPresenter(this, mContext);
        initView();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    @Override
    public void showBaseResult(BaseBean bean) {

    }

    @Override
    public void showWxNum(BaseBean bean) {

    }
    public void toClick(View view) {
        switch (view.getId()) {
            case R.id.rl_order_notice:
                mContext.startActivity(new Intent(mContext, OrderMessageActivity.class));
                break;
            case R.id.rl_system_message:
                mContext.startActivity(new Intent(mContext, SystemMessageActivity.class));
                break;
            default:
                break;
        }
    }
}
