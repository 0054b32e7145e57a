/*
 * Lets a newly registering user pick one of two identities and sends that choice to the server.
 * Tapping a card highlights it and the next button, and records the choice in selectTag. The
 * companion binding class supplies the three views and routes their clicks to onViewClicked.
 * Tapping next with nothing picked only shows a prompt. Otherwise submitRole posts the tag, and on
 * a zero result code it stores the returned token, opens the merchant or personal authorization
 * screen for the picked identity, and closes this one.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.ChooseIdentityBaseBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;

public class ChooseIdentityActivity extends BaseMvpActivity<BasePresenter> {

    /**
     * Filled in and cleared by ChooseIdentityActivity_ViewBinding, not by this class, and null
     * after unbind.
     */
    LinearLayout rl_merchant;
    LinearLayout rl_personal;
    Button btn_next;
    //0:未选择,3:商家入驻，4：达人入驻
    private int selectTag = 0;

    /**
     * Set in initView and read by onViewClicked for the prompt text, so the prompt relies on
     * initView having run.
     */
    private Resources resources;

    /**
     * Shared client instance that submitRole uses for the role post.
     */
    private OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();


    @Override
    protected void initView() {
        // Paints the status bar white and lays the rl_title title bar out beneath it.
        ImmersionBar.with(this)
                .titleBar(R.id.rl_title)
                .statusBarColor(android.R.color.white)
                .fitsSystemWindows(false)
                .titleBarMarginTop(R.id.rl_title)
                .init();

        resources = mContext.getResources();
        // The same title string is reused as the prompt when next is tapped with no choice made.
        setTitleText(resources.getString(R.string.choose_identity_title));
        initTitleBar();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.choose_identity_activity;
    }

    @Override
    protected void initEvents() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each card branch sets both card backgrounds, so only one card ever shows as selected. For
     * example, tapping merchant and then personal sets selectTag to 3 and then 4, and leaves only
     * the personal card highlighted.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_merchant:
                rl_merchant.setBackgroundResource(R.drawable.choose_identity_selected_bg);
                rl_personal.setBackgroundResource(R.drawable.choose_identity_default_bg);
                btn_next.setBackgroundResource(R.drawable.login_btn_selected_bg);
                selectTag = 3;
                break;
            case R.id.rl_personal:
                rl_merchant.setBackgroundResource(R.drawable.choose_identity_default_bg);
                rl_personal.setBackgroundResource(R.drawable.choose_identity_selected_bg);
                btn_next.setBackgroundResource(R.drawable.login_btn_selected_bg);
                selectTag = 4;
                break;
            case R.id.btn_next:
                // selectTag stays 0 until a card is tapped, so this guard stops a request that
                // carries no identity.
                if (selectTag == 0) {
                    ToastUtils.showToast(this, resources.getString(R.string.choose_identity_title));
                    return;
                }
                submitRole();
                break;
        }
    }

    //提交用户的身份
    private void submitRole() {
        // Capacity 1 because the body carries only the type field, e.g. {type=3} for merchant.
        Map<String, Object> params = new HashMap<>(1);
        params.put("type", selectTag);
        okHttpHelper.post("https://www.api.example/merchants/role", params, new SpotsCallBack<ChooseIdentityBaseBean>(this) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                // A failure logs and tells the user. The selection is kept, so the user can tap next again.
                System.out.println("@@@@失败");
                Toast.makeText(mContext, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, ChooseIdentityBaseBean result) {
                // Code 0 is the only success. Any other code shows the server's message and leaves
                // the screen and the selection as they are.
                if (result.getCode() == 0) {
                    // Stores the token from the reply through the application instance before
                    // leaving this screen.
                    APPApplication.getInstance().saveLoginData(null, result.getData().getToken());
                    Intent intent = null;
                    // selectTag is read when the reply arrives, not when the request is sent. A
                    // value of 3 opens the merchant screen, and anything else, in practice 4,
                    // opens the personal one.
                    if (selectTag == 3) {  //商家
                        intent = new Intent(mContext, MerchantAuthorizationActivity.class);
                    } else {
                        intent = new Intent(mContext, PersonalAuthorizationActivity.class);
                    }
                    startActivity(intent);

                    // Finishing removes this screen, so going back from the authorization screen
                    // does not return to the choice.
                    finish();
                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
