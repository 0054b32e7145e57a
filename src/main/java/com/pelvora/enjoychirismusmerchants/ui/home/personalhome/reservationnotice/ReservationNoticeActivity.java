/*
 * Shows a screen with a titled toolbar and the reservation notice layout, and does no loading,
 * event or listener work of its own. Its only state is pauseTag, set in onPause and cleared in
 * onResume; nothing in this class reads it.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.reservationnotice;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;

/**
 * 描述：预约提醒
 */
public class ReservationNoticeActivity extends BaseMvpActivity<BasePresenter> {

    /**
     * True between onPause and the next onResume.
     */
    private boolean pauseTag = false;

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reservation_notice_activity/* 当前页面的布局文件 */;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        setTitleText(mContext.getResources().getString(R.string.message_content));
        this.initTitleBar();
        setToolbarOptions(false, false);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initExtra() {
        super.initExtra();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.pauseTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check does not change the result: the flag ends false either way.
        if (this.pauseTag) this.pauseTag = false;
    }

}
