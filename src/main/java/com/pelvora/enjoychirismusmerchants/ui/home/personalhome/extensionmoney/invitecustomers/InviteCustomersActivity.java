/*
 * Shows the invite-customers screen. initView sizes the share card and copy-link button from the
 * screen width and creates the presenter; initData then asks that presenter for the invite data,
 * so initView has to run first. The presenter's callback passes the response to showInviteData,
 * which stores the payload and loads the image from its QuCode into iv_share. Both buttons call
 * onViewClicked through the generated binding, which copies the stored URL or opens a Umeng share
 * board for it.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.invitecustomers;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.MerchantSenteringBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InviteCustomersActivity extends BaseMvpActivity<InviteCustomersPresenter> implements InviteCustomersContract.View {

    InviteCustomersPresenter mPresenter;

    ImageView iv_share;
    Button bt_copy_link;
    LinearLayout ll_share;
    TextView tv_copy_link_hit;
    TextView bt_share;
    RelativeLayout ll_content;
    //从后台回来标记符
    private boolean pauseTag = false;
    private int colorBlack = 0;
    private int width = 0;
    /**
     * Last payload from the presenter, null until showInviteData runs, which is why both click
     * branches test it before reading the URL.
     */
    MerchantSenteringBean.DataBean dataBean;

    @Override
    public void showInviteData(MerchantSenteringBean bean) {
        // Stored before the code check, so a response with a non-zero code still leaves its URL
        // usable by the copy and share buttons.
        dataBean = bean.getData();
        if (bean.getCode() == 0) {
            // A null or empty QuCode skips the image load and leaves iv_share as the layout draws
            // it.
            if (!TextUtils.isEmpty(dataBean.getQuCode())) {
                GlideUtils.loadImage(mContext, iv_share, dataBean.getQuCode());
            }
        } else {
            // Any non-zero code shows the server's message in a toast, using the application
            // context rather than this activity.
            ToastUtils.showToast(APPApplication.getAppContext(), bean.getMsg());
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void showMessage(String msg) {
        super.showMessage(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invite_customers_activity;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTitleText(mContext.getResources().getString(R.string.invite_friends));
        //获取屏幕宽
        width = APPApplication.getScreenWidth(mContext);
        mPresenter = new InviteCustomersPresenter(this, mContext);
        initTitleBar();
        setToolbarOptions(false, false);
        colorBlack = mContext.getResources().getColor(R.color.font_one);
        // ImmersionBar collects status bar settings on the builder and applies them only in init,
        // so init has to stay last.
        ImmersionBar b = ImmersionBar.with(this);
        b.titleBar(R.id.toolbar);
        b.statusBarDarkFont(true, 0.2f);
        b.statusBarColor(android.R.color.white);
        b.init();

        //按屏幕宽度对控件动态设置大小
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width * 480 / 700, width * 580 / 700);
        // The card keeps a 480:580 shape on a 700-wide design, multiplying before dividing to keep
        // precision, e.g. width 1080 gives 518400 / 700 = 740 px wide and 626400 / 700 = 894 px
        // tall after truncation.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll_share.setLayoutParams(lp);

        // The button matches the card width with a 106/700 height, e.g. 114480 / 700 = 163 px on a
        // 1080 px screen; BELOW resolves against the sibling with id ll_share.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(width * 480 / 700, width * 106 / 700);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp1.addRule(RelativeLayout.BELOW, R.id.ll_share);
        // LayoutParams margins are raw pixels, so this 50 px gap is not scaled by screen density.
        lp1.topMargin = 50;
        bt_copy_link.setLayoutParams(lp1);
    }

    @Override
    protected void initData() {
        mPresenter.loadPromotionMember();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handed to each share action; all four callbacks are empty, so start, success, failure and
     * cancel give no feedback on this screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * 从后台切换回来的时候
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pauseTag) {
            pauseTag = false;
        }
    }

    /**
     * 切换到后台的时候
     */
    @Override
    protected void onPause() {
        super.onPause();
        pauseTag = true;
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_copy_link:
                // Needs a stored payload with a non-empty URL; otherwise the tap does nothing.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getUrl())) {
                    String url = dataBean.getUrl();
                    Utils.copyToClipboard( url,mContext,mContext.getResources().getString(R.string.copy_success));
                }
                break;
            case R.id.bt_share:
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getUrl())) {
                    // Builds a web link with the app icon as thumbnail, the app name as title and
                    // the invite text as description, then opens the Umeng share board limited to
                    // the three WEIXIN targets, reporting to shareListener.
                    UMImage image = new UMImage(InviteCustomersActivity.this, R.mipmap.share_app_icon_white);//资源文件
                    UMWeb web = new UMWeb(dataBean.getUrl());
                    web.setTitle(mContext.getResources().getString(R.string.app_name));//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(mContext.getResources().getString(R.string.invite_friends));   //描述
                    new ShareAction(InviteCustomersActivity.this)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                            .setCallback(shareListener)
                            .open();
                }
                break;
        }
    }
}
