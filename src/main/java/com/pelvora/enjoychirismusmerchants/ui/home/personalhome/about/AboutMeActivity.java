/*
 * Shows the About screen. initView sets the title bar and writes the app's version name into a
 * text view. toClick opens WebViewActivity for the user agreement or the privacy statement row.
 * The text view and both row click handlers are wired up by AboutMeActivity_ViewBinding.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.about;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.ui.webview.WebViewActivity;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

/**
 * 关于我们
 */
public class AboutMeActivity extends BaseMvpActivity<BasePresenter> {
    /**
     * Filled in by AboutMeActivity_ViewBinding. initView writes to it, so binding must be done
     * before initView or setText fails on null.
     */
    TextView tv_versername;

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    protected void initPresenter() {

    }
    private boolean pauseTag = false;
    @Override
    protected int getLayoutId() {
        return R.layout.about_me_activity;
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
        if (pauseTag){
            pauseTag =false;

        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTitleText(mContext.getResources().getString(R.string.about_me));
        initTitleBar();
        setToolbarOptions(false,false);
        String versionName = Utils.getVersionName(mContext);
        // The label is the current_version string with the version name appended directly. No
        // separator is added here.
        tv_versername.setText(mContext.getResources().getString(R.string.current_version)+versionName);

    }

    public void toClick(View view){
        // intent stays null for any id other than the two rows, and nothing is started.
        Intent intent = null;
        switch (view.getId()){
            case R.id.user_agreement: //用户协议
                intent = new Intent(mContext, WebViewActivity.class);
                // Both rows send the same two extras, webview_url and title; only the URL and the
                // title resource differ.
                intent.putExtra("webview_url", "https://m.merchant.example/register_agreement.html");
                intent.putExtra("title", mContext.getResources().getString(R.string.login_user_agreement));
                mContext.startActivity(intent);
                break;
            case R.id.user_statement: //隐私声明
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("webview_url", "https://m.merchant.example/privacy_agreement.html");
                intent.putExtra("title", mContext.getResources().getString(R.string.login_privacy_statement));
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        super.initOther();
    }
}
