/*
 * Shows the logged-in account's home screen and handles its taps. onCreateView inflates and binds
 * the layout once, reads the stored user, creates the presenter and asks it for home data. The
 * presenter answers through onHomeDataLoaded, which keeps the response in dataBean and fills the
 * views. toClick dispatches each bound view's tap by id, mostly to other screens. The
 * receive-order toggle goes through the presenter, and onUpdateResult then reloads home data, so
 * the shown order status only changes from a fresh response. dataBean and the service_* fields are
 * shared state between the load callback and the tap handlers.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseFragment;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.MartechHomeBean;
import com.pelvora.enjoychirismusmerchants.ui.MainActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techmsg.SelfSupportTechDetailsActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techserviceproject.TechServiceProjectActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.schedulesetting.ScheduleSettingActivity;
import com.pelvora.enjoychirismusmerchants.ui.login.LoginActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.map.PoiKeywordSearchDistanceActivity;
import com.pelvora.enjoychirismusmerchants.ui.webview.WebViewActivity;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：home
 */

public class MertechHomeFragment extends BaseFragment implements MertechHomeContract.View{
    /**
     * These view fields are filled by the binding that ButterKnife.bind creates in onCreateView,
     * and are null before that call and after unbind.
     */
    ImageView iv_saomiao,iv_pic,iv_share_tech,iv_recommend;
    RelativeLayout ll_share_tech,ll_recommend;
    TextView tv_store,tv_default_title,tv_name;
    ImageView rb_receiving_order_status;
    TextView tv_receiving_order_status;
    TextView tv_state;
    TextView tv_share_tech,tv_recommend;
    /**
     * Re-read from the application on each onCreateView; toClick uses its type to choose what the
     * profile and rules taps open.
     */
    LoginBean.DataBean userdataBean;
    /**
     * Data of the last successful home response, null until one arrives; several tap handlers
     * return early while it is null.
     */
    MartechHomeBean.DataBean dataBean;
    /**
     * Copied from dataBean in onHomeDataLoaded and passed unchanged as extras to the address
     * picker.
     */
    public String service_address,service_radius;
    public TextView tv_personal_address;
    public double service_lat,service_lon;
    Toolbar toolbar;
    private boolean loadTag = false;
    /**
     * Holds the inflated layout, so a later onCreateView reuses it and binds it only once.
     */
    private View mView = null;
    MertechHomePresenter mPresenter;
    /**
     * Static, so it is shared by every instance and set by the most recent newInstance call;
     * toClick starts the profile and address screens from it.
     */
    private static  MainActivity mActivity ;

    public static MertechHomeFragment newInstance(MainActivity activity) {
        // The argument bundle stays empty; the activity is passed through the static field, not
        // the arguments.
        MertechHomeFragment t_sccfragment = new MertechHomeFragment();
        Bundle args = new Bundle();
        mActivity = activity;
        t_sccfragment.setArguments(args);
        return t_sccfragment;
    }
    private AlertView alertView;
    /**
     * 弹出拨打客服电话的选项
     */
    private void showCallDialog(com.bigkoo.alertview.OnItemClickListener listener, String info) {
        // Action sheet with info as its single option; the caller's listener decides what choosing
        // it does, and the dialog is kept in alertView.
        alertView = new AlertView("拨打电话",
                "工作时间：09：00~18：00", "取消", null,
                new String[]{info}, mContext, AlertView.Style.ActionSheet,
                listener);
        alertView.show();
    }

    /**
     * 加载主页数据
     */
    private void loadHomeData() {
        requestHomeData();
    }

    /**
     * 点击事件
     */
    public void toClick( View v) {
        Intent intent ;
        // Every bound view forwards its tap here and the switch picks the branch by view id; an id
        // with no case does nothing.
        switch (v.getId()) {
            case R.id.iv_kefu:
                //联系客服
                showCallDialog(new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int i) {
                        switch (i){
                            case 0:
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // the user still has to place the call.
                                Intent intent= new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-12345678"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                        }
                    }
                }, "010-12345678");
                break;
            case R.id.tv_name:
            case R.id.iv_pic:
                // Only type 5 opens the detail screen; for any other type, tapping the name or
                // picture does nothing.
                if(userdataBean.getType() == 5){
                    intent= new Intent(mActivity, SelfSupportTechDetailsActivity.class);
                    mActivity.startActivity(intent);
                }

                break;
            case R.id.iv_saomiao:
                //调用摄像头
                Boolean perm = Utils.checkCameraPermission(this.mContext);
                // Without camera permission the scanner is not opened and a toast explains why;
                // with it, the scanner starts with request code 0.
                if (perm) {
                    //调用摄像头
                    startActivityForResult(new Intent(this.mContext, CaptureActivity.class), 0);
                } else {
                    ToastUtils.showToast(this.mContext,this.mContext.getResources().getString(R.string.no_permissions_ciman_pic) );
                }
                break;

            case R.id.ll_logout:
                String dialog_txt = this.mContext.getResources().getString(R.string.set_exit_login_dialog_title);
                String cancel=this.mContext.getResources().getString(R.string.set_cancel);
                String sure= this.mContext.getResources().getString(R.string.set_sure);
                // Only the confirm button acts, by calling logout; cancel just closes the dialog.
                DialogUtils.showCustomDialog(this.mContext, dialog_txt ,cancel,sure, false, true, new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }

                    @Override
                    public void onCancel() {

                    }
                },0);
                break;
            case R.id.ll_personal_address:
                // Needs loaded home data because the service_* extras come from it; the picker is
                // started from mActivity, so its result with request code 0 goes to the activity,
                // not to this fragment.
                if(dataBean!=null)
                {
                    intent= new Intent(mActivity, PoiKeywordSearchDistanceActivity.class);
                    intent.putExtra("service_address",service_address);
                    intent.putExtra("service_radius",service_radius);
                    intent.putExtra("service_lat",service_lat);
                    intent.putExtra("service_lon",service_lon);
                    mActivity.startActivityForResult(intent,0);
                }
                break;
            case R.id.ll_personal_time:
                mContext.startActivity(new Intent(mContext, ScheduleSettingActivity.class));
                break;
            case R.id.rb_receiving_order_status:
            case R.id.ll_receiving_order_status:
                // The toggle acts on the last loaded state: 0 counts as closed and asks to open
                // with 1, and any other value asks to close with 0. Example: with isReceiveOrder 1
                // and empty tips, 0 is sent at once; with tips present, the dialog showing them
                // must be confirmed first.
                if(dataBean==null) break;
                if(dataBean.getIsReceiveOrder()==0)
                {
                    //开启接单状态
                    mPresenter.updateReceiveOrder(1);
                }else {

                    if (!TextUtils.isEmpty(dataBean.getSetReceiveOrderTips())) {

                        //确定关闭接单状态

                        DialogUtils.showRefuseAcceptDialog(this.mContext, dataBean.getSetReceiveOrderTips(), mContext.getResources().getString(R.string.sure_close),true, new DialogUtils.OnButtonEventListener() {
                            @Override
                            public void onConfirm() {
                                mPresenter.updateReceiveOrder(0);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        //直接关闭接单状态
                        mPresenter.updateReceiveOrder(0);
                    }
                }
                break;
            case R.id.ll_share_tech:

                // Opens the first active entry's URL, the same entry onHomeDataLoaded shows in the
                // share card.
                if(dataBean.getActiveList()!=null&&dataBean.getActiveList().size()>0)
                {
                    intent = new Intent(this.mContext, WebViewActivity.class);
                    intent.putExtra("hid_header", true);
                    intent.putExtra("webview_url",dataBean.getActiveList().get(0).getUrl());
                    this.mContext.startActivity(intent);
                }
                break;
            case R.id.ll_recommend:
                // Needs at least two entries, because the recommend card shows the second one.
                if(dataBean.getActiveList()!=null&&dataBean.getActiveList().size()>1)
                {
                    intent = new Intent(this.mContext, WebViewActivity.class);
                    intent.putExtra("hid_header", true);
                    intent.putExtra("webview_url",dataBean.getActiveList().get(1).getUrl());
                    this.mContext.startActivity(intent);
                }
                break;
            case R.id.ll_rule:

                intent = new Intent(this.mContext, WebViewActivity.class);
                intent.putExtra("title", this.mContext.getResources().getString(R.string.rules_rewards));
                //奖惩规则
                if(userdataBean.getType() == 5){
                    intent.putExtra("webview_url", "https://m.merchant.example/txt_t.html");
                    this.mContext.startActivity(intent);
                }else if(userdataBean.getType() == 2){
                    intent.putExtra("webview_url", "https://m.merchant.example/txt_mer.html");
                    this.mContext.startActivity(intent);
                }else {
                    this.mContext.startActivity(intent);
                }
                break;
            case R.id.ll_service_projcet:

                if(dataBean==null) break;
                intent = new Intent(this.mContext, TechServiceProjectActivity.class);
                // The loaded record's id is passed under the key t_id.
                intent.putExtra("t_id",dataBean.getId());
                this.startActivity(intent);
                break;
        }
    }

    /**
     * Clears the stored login, posts a MessageEvent with code 4 on the default EventBus, then
     * opens the login screen and finishes the host activity, so Back does not return here.
     */
    public void logout() {
        // 退出登录
        APPApplication.getInstance().clearLoginData();
        // 通知个人中心改变
        MessageEvent event=new MessageEvent("",4);
        EventBus.getDefault().post(event);

        this.startActivity(new Intent(this.mContext, LoginActivity.class));
        this.mContext.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate and bind only the first time; a recreated view hierarchy reuses mView.
        if (mView == null) {
            mView = inflater.inflate(R.layout.mertech_home_fragment, null);
            ButterKnife.bind(this, mView);
        }

        // The steps below run on every onCreateView, so each recreation re-reads the user, makes a
        // new presenter and reloads data; the presenter must exist before loadHomeData, and
        // binding must precede initImmersionBar, which uses the bound toolbar and title.
        userdataBean= APPApplication.getInstance().getUserData();
        mPresenter=new MertechHomePresenter(this,mContext);
        initImmersionBar();
        initViews();
        loadHomeData();
        return mView;
    }

    public void initViews() {
    }

    @Override
    public void onHomeDataLoaded(MartechHomeBean data) {
        // Code 0 means success; any other code only toasts the message and leaves the views and
        // dataBean unchanged.
        if(data.getCode()==0){
            dataBean = data.getData();
            // A success with no data leaves the old view contents in place, but dataBean is now
            // null, so the guarded tap handlers treat it as not loaded.
            if(dataBean!=null)
            {
                // An empty image URL skips loading and keeps whatever picture was shown before.
                if(!TextUtils.isEmpty(dataBean.getImg())) GlideUtils.loadImage(mContext,iv_pic,dataBean.getImg());

                tv_name.setText(mContext.getResources().getString(R.string.tech_nickname, dataBean.getNickname()));
                tv_store.setText(dataBean.getMerName());
                //审核状态：1待审核 3被拒绝
                if(dataBean.getIsCheck()==1)
                {
                    tv_state.setText(R.string.data_unreview);
                    tv_state.setVisibility(View.VISIBLE);
                }else if(dataBean.getIsCheck()==3)
                {
                    tv_state.setText(R.string.withdrawal_fail_hit);
                    tv_state.setVisibility(View.VISIBLE);
                } else {
                    // Any check status other than 1 or 3 hides the status label.
                    tv_state.setVisibility(View.GONE);
                }
                // Kept for the address picker tap, which sends them as extras.
                service_radius=dataBean.getServiceRadius();
                service_address=dataBean.getAddress();
                service_lat=dataBean.getLat();
                service_lon=dataBean.getLon();
                //服务地址
                if(!TextUtils.isEmpty(dataBean.getAddress()))tv_personal_address.setText(mContext.getResources().getString(R.string.service_address2)+dataBean.getAddress());

                // Card visibility follows the list size: with one entry only the share card shows,
                // with two or more both show, and with an empty or null list both are hidden.
                if(dataBean.getActiveList()!=null&&dataBean.getActiveList().size()>0)
                {
                    ll_share_tech.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext,iv_share_tech,dataBean.getActiveList().get(0).getIcon());
                    tv_share_tech.setText(dataBean.getActiveList().get(0).getTitle());
                }else {
                    ll_share_tech.setVisibility(View.GONE);
                }
                if(dataBean.getActiveList()!=null&&dataBean.getActiveList().size()>1)
                {
                    ll_recommend.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext,iv_recommend,dataBean.getActiveList().get(1).getIcon());
                    tv_recommend.setText(dataBean.getActiveList().get(1).getTitle());
                }else {
                    ll_recommend.setVisibility(View.GONE);
                }

                // Only 1 shows the open text and icon; every other value shows the closed ones.
                if(dataBean.getIsReceiveOrder()==1)
                {
                    tv_receiving_order_status.setText(R.string.open_recive_order);
                    rb_receiving_order_status.setImageResource(R.mipmap.receiving_order_open);
                }else {
                    tv_receiving_order_status.setText(R.string.close_recive_order);
                    rb_receiving_order_status.setImageResource(R.mipmap.receiving_order_off);
                }

            }
        }else {
            //获取信息失败
            ToastUtils.showToast(mContext,data.getMsg());
        }
    }
    @Override
    public void onUpdateResult(BaseBean data) {
        // A successful update reloads home data, so the toggle shows the server's new state; a
        // failure toasts the message and keeps the old display.
        if (data.getCode()==0){
            loadHomeData();
        }else {
            ToastUtils.showToast(mContext,data.getMsg());
        }
    }

    /**
     * The status argument is not used; this reloads home data the same way requestHomeData does.
     */
    public void onStatusChanged(int status)
    {
        mPresenter.loadTechHome();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Called through loadHomeData at view creation and after each successful update.
     */
    public void requestHomeData() {
        //获取主页信息
        mPresenter.loadTechHome();
    }

    private void initImmersionBar()
    {
        // setTitleBar fits the toolbar below the status bar; the color and dark-font settings only
        // take effect when init runs, so init comes last.
        tv_default_title.setText(R.string.title_home);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(android.R.color.white);
        mImmersionBar.statusBarDarkFont(true,0.2f);
        mImmersionBar.init();
    }

}
