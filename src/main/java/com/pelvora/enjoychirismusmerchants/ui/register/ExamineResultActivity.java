/*
 * Shows the outcome of an identity review using three intent extras. It styles the header, icon,
 * message and action button for the in-review case (examine_type 2) or the failed case (3).
 * onCreate binds the views with ButterKnife before calling showExamineState, because that method
 * writes straight into the bound views. The action button closes the screen, except when type is 3
 * and the review failed, in which case it opens the merchant authorization screen and then closes.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseActivity;

/**
 * 达人、店铺审核结果显示页面
 */
public class ExamineResultActivity extends BaseActivity {

    RelativeLayout title_lv;
    ImageView iv_result_biao;
    TextView tv_re_upload;
    TextView tv_default_title;
    TextView tv_examine_result_fail;
    //type为0，是默认值,3：失败可以重新上传
    private int type = 0;

    /**
     * Review state from the extras: 2 means in review and 3 means failed. Other values leave the
     * layout's defaults in place, apart from the title.
     */
    private int examine_type = 0;

    /**
     * Failure reason from the caller. getStringExtra may return null, and TextUtils.isEmpty treats
     * null as empty.
     */
    private String examine_content = "";


    protected void initListener() {

    }

    protected void showExamineState() {
        // A missing int extra falls back to 0, which matches the field defaults.
        type = getIntent().getIntExtra("type", 0);
        examine_type = getIntent().getIntExtra("examine_type", 0);
        examine_content = getIntent().getStringExtra("examine_content");

        if (examine_type == 2) { //审核中
            title_lv.setBackgroundResource(R.mipmap.examine_zhong_bg);
            iv_result_biao.setBackgroundResource(R.mipmap.examine_zhong_icon);
            tv_examine_result_fail.setText(R.string.examine_result_zhong);

            tv_re_upload.setText(R.string.sure);
            tv_re_upload.setBackgroundResource(R.drawable.re_upload_zhong_btn);
        } else if (examine_type == 3) { //审核失败
            title_lv.setBackgroundResource(R.mipmap.examine_fail_bg);
            iv_result_biao.setBackgroundResource(R.mipmap.examine_fail_icon);
            // Without a reason, the failure text keeps whatever the layout set.
            if (!TextUtils.isEmpty(examine_content)) {
                tv_examine_result_fail.setText(examine_content);
            }
            tv_re_upload.setText(R.string.re_upload);
            tv_re_upload.setBackgroundResource(R.drawable.re_upload_btn);

        }
        tv_default_title.setText(R.string.examine_result_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examine_result_activity);
        // Must run before showExamineState, since the views it touches are null until they are
        // bound.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .titleBar(R.id.title_lv)
                .init();

        showExamineState();
        initListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_re_upload:
                // Only type 3 can lead to resubmission. With type 3 and examine_type 3 the
                // merchant screen opens, and with type 3 and examine_type 2 the screen just
                // closes. With type 3 and any other examine_type no case matches and the screen
                // stays open.
                if (type == 3) {
                    switch (examine_type) {
                        case 2://审核中,不作任何操作
                            finish();
                            break;
                        case 3: //审核失败
                            Intent intent = new Intent(mContext, MerchantAuthorizationActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                    }
                } else {
                    finish();
                }

                break;
        }
    }

}
