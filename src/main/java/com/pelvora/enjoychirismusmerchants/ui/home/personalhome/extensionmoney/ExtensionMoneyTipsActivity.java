/*
 * Shows the promote-and-earn tips page, whose three background containers are resized from the
 * screen width in initView. The top container takes the full width, and its height follows a
 * 750:1028 ratio. The two content panels take 95% of the width, with heights from fixed ratios.
 * The upper panel is pinned to the bottom centre of its parent. No data is loaded and no clicks
 * are handled here.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;

/**
 * 模块：推广赚钱提示页
 */
public class ExtensionMoneyTipsActivity extends BaseMvpActivity<BasePresenter> {
    RelativeLayout rl_top_bg;
    LinearLayout rl_top_content_bg, rl_bottom_content_bg;

    /**
     * Flipped on pause and back on resume; nothing else reads it.
     */
    private boolean pauseTag = false;
    private int width = 0;

    public void initListeners() {

    }

    @Override
    protected void setSubtitle(String subtitle) {
        super.setSubtitle(subtitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.extension_money_tips_activity;
    }

    @Override
    protected void initData() {
        initListeners();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        setTitle(mContext.getResources().getString(R.string.extension_money));
        // Read before any layout params are built, since all three sizes derive from it.
        width = APPApplication.getScreenWidth(mContext);

        initTitleBar();
        setToolbarOptions(false, false);

        // sizes keep the background images' aspect ratios relative to the screen width
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width * 1028 / 750);
        // For a width of 1080, the top background is 1080 by 1480 (1110240/750, truncated).
        rl_top_bg.setLayoutParams(layoutParams);

        // For a width of 1080 this panel is 1026 by 579 (4001400/6900, truncated).
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width*95/100, width*3705/6900);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl_top_content_bg.setLayoutParams(layoutParams1);

        // For a width of 1080 this is 1026 by 1162. The int product width*74290 would overflow
        // only for widths above about 28,900 px.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width*95/100, width*74290/69000);
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        // The 30 px top margin is a raw pixel value and is not scaled with width.
        layoutParams2.topMargin = 30;
        rl_bottom_content_bg.setLayoutParams(layoutParams2);
    }

    @Override
    protected void initOther() {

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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
