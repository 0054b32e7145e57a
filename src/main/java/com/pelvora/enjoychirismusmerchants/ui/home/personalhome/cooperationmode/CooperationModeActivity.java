/*
 * Shows a static cooperation-mode screen with two image views sized from the screen width and a
 * back button that closes it. onCreate sets the layout, binds views with ButterKnife, reads the
 * screen width and then calls setupLayout. That order matters: width starts at 0, so if it were
 * read after setupLayout both images would be sized to zero.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.cooperationmode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseActivity;

/**
 * 模块：合作模式
 */
public class CooperationModeActivity extends BaseActivity {

    /**
     * These are filled by the generated binding during ButterKnife.bind and are null before it.
     */
    ImageView iv_shou, iv_icon;
    /**
     * Set on pause and cleared on resume; nothing else reads it.
     */
    private boolean pauseTag = false;
    private int width = 0;

    @Override
    protected void setTitleText(String title) {
        super.setTitleText(title);
    }

    protected void initData() {

    }

    protected void setupLayout() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        ImmersionBar immersionBar1 = ImmersionBar.with(this);
        immersionBar1.statusBarDarkFont(false);
        immersionBar1.fitsSystemWindows(false);
        immersionBar1.statusBarColor(R.color.colorPrimary);
        immersionBar1.init();
        // sizes are scaled from a 700px-wide design
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 450 / 700, width * 300 / 700);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iv_shou.setLayoutParams(layoutParams);

        // For a width of 1080 the icon is 154 by 157. Its 20 px right and bottom margins are raw
        // pixels and do not scale.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 100 / 700, width * 102 / 700);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.rightMargin = 20;
        layoutParams1.bottomMargin = 20;
        iv_icon.setLayoutParams(layoutParams1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cooperation_mode_activity);
        ButterKnife.bind(this);
        // Must come after setContentView and bind, and before setupLayout, which uses both width
        // and the bound views.
        width = APPApplication.getScreenWidth(mContext);
        setupLayout();
        initData();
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
        }
    }

    /**
     * Only the back id is handled; clicks from any other view fall through and do nothing.
     */
    public void toClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_vi://返回
                finish();
                break;
        }
    }
}
