/*
 * Lets a user register with a phone number and an SMS code. A code request first checks the
 * number's format, then posts it, and on success starts a 60-second countdown that blocks a second
 * request. The Next button posts the phone, the code and a stored push id to the register
 * endpoint. countSeconds and mCountHandler together drive the countdown, with 60 meaning idle. A
 * successful registration stores the returned login data and opens a screen chosen from the
 * account type and step; type 0 first posts a role choice and then opens merchant authorization.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ChooseIdentityBaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.ui.MainActivity;
import com.pelvora.enjoychirismusmerchants.ui.login.LoginActivity;
import com.pelvora.enjoychirismusmerchants.ui.webview.WebViewActivity;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import butterknife.ButterKnife;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
    EditText mEtxtPhone;  //手机号码

    EditText mEtxtPwd;  //验证码

    //下一步
    Button btn_next;

    TextView getyanzhengma;       //获取验证码

    TextView user_agreement;    //用户协议

    //是否同意用户协议
    CheckBox register_cb;

    private Context mContext;

    private Resources resources;        //多语言资源适配工具类

    private OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();

    /**
     * Holds 60 only while no countdown runs. getyanzhengma sends a code request only at exactly
     * 60, and the handler puts the value back to 60 once it has reached 0.
     */
    private int countSeconds = 60;                //验证码登录时60秒后才能获取验证码

    //倒计时Handler
    private Handler mCountHandler = new Handler() {
        // Each tick lowers countSeconds by one and posts the next tick a second later, until the
        // value is 0; the tick after that resets it to 60. Example: startCountdown sends the first
        // tick at once, which shows 59. The tick about 59 seconds later shows 0, and the one at
        // about 60 seconds restores 60 and the get-again text, which reopens code requests.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                countSeconds--;
                // The label is the count-down prefix string followed by the remaining seconds, for
                // example the prefix plus 42.
                getyanzhengma.setText(resources.getString(R.string.login_count_down) + countSeconds);
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                getyanzhengma.setText(resources.getString(R.string.login_again_get_code));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        // Binding must come before the span setup and bindInputWatchers below, because both
        // dereference the bound views, which are null until this call.
        ButterKnife.bind(this);
        mContext = this;
        // Cached here because the countdown handler and the click handlers read their strings
        // through it.
        resources = mContext.getResources();
        ImmersionBar.with(this)
                .titleBar(R.id.rl_title)
                .statusBarColor(android.R.color.white)
                .fitsSystemWindows(false)
                .titleBarMarginTop(R.id.rl_title)
                .init();
        String hit = mContext.getResources().getString(R.string.register_hit);
        SpannableString ss= new SpannableString(hit);
        // Colours characters 7 through 17 of the hint, since end index 18 is exclusive. The
        // register_hit string must be at least 18 characters long, or setSpan throws.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#17A1FD")), 7,18,SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        user_agreement.setText(ss);

        //为对应控件绑定事件监听器，控制下一步按钮变化
        bindInputWatchers();
    }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Drops any queued tick, so the handler stops rescheduling itself and no longer
            // updates this activity's views after it is destroyed.
            mCountHandler.removeMessages(0);
        }

        /*
        获取验证码
         */
    public void getyanzhengma(View view) {
        // Only an idle countdown allows a new request. If the code request fails, countSeconds
        // stays 60, so the user can try again at once.
        if(countSeconds == 60){
            checkPhoneAndSendCode(mEtxtPhone.getText().toString());
        }else{
            Toast.makeText(this,resources.getString(R.string.login_no_repeat_send_code),Toast.LENGTH_SHORT).show();
        }
    }

    /*
     手机号码输入框改变事件监听器,下一步按钮状态变化
    */
    public void bindInputWatchers() {
        // Both watchers recompute the Next background from both fields, so the button looks active
        // only when each trimmed value is non-empty. The button stays clickable either way, and
        // onClickNext validates again.
        mEtxtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = mEtxtPwd.getText().toString().trim();
                String phone = mEtxtPhone.getText().toString().trim();
                // Input made only of whitespace trims to empty and keeps the default background.
                if (phone.length() > 0 && pwd.length() > 0) {
                    btn_next.setBackgroundResource(R.drawable.login_btn_selected_bg);
                } else {
                    btn_next.setBackgroundResource(R.drawable.login_btn_default_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs the same two-field check from afterTextChanged, so edits to the code field update
        // the button as well.
        mEtxtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = mEtxtPwd.getText().toString().trim();
                String phone = mEtxtPhone.getText().toString().trim();
                if (phone.length() > 0 && pwd.length() > 0) {
                    btn_next.setBackgroundResource(R.drawable.login_btn_selected_bg);
                } else {
                    btn_next.setBackgroundResource(R.drawable.login_btn_default_bg);
                }
            }});
    }

    /*
    通过跳转并弹出web链接查看协议
 */
    public void onClickAgreement() {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // WebViewActivity receives the page address and the title under the extra keys webview_url
        // and title.
        intent.putExtra("webview_url", "https://m.shop-service.example/register_agreement.html");
        intent.putExtra("title", resources.getString(R.string.login_user_agreement));
        mContext.startActivity(intent);
    }
    /*
        返回登录界面
         */
    public void onClickLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        // Finishing removes this screen, so Back from the login screen does not return here.
        finish();
    }

/*
 注册接口，点击注册按钮
*/

    public void onClickNext(View view) {
        // Only emptiness is checked here; the phone format is validated only when a code is
        // requested, in checkPhoneAndSendCode.
        String phone = mEtxtPhone.getText().toString().trim();
        //手机号
        if (TextUtils.isEmpty(phone)) {
            //提示手机号码不能为空
            ToastUtils.showToast(this, resources.getString(R.string.login_input_correct_phone));
            return;
        }

        String pwd = mEtxtPwd.getText().toString().trim();
        //验证码
        if (TextUtils.isEmpty(pwd)) {
            //提示验证码不能为空
            ToastUtils.showToast(this, resources.getString(R.string.login_input_code));
            return;
        }
        // Registration is blocked until the agreement box is ticked, even when both fields are
        // filled.
        if (!register_cb.isChecked()) {
            //提示需同意用户协议
            ToastUtils.showToast(this, resources.getString(R.string.register_hit_toast));
            return;
        }

        // Push registration id saved under registrationId. A null or empty value is sent as an
        // empty string, so the request always carries a pushId key.
        String pushId = PreferencesUtils.getString2(mContext, "registrationId");


        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", phone);
        map.put("code", pwd);
        if (!TextUtils.isEmpty(pushId)) {
            map.put("pushId", pushId);
        } else {
            map.put("pushId", "");
        }

        SpotsCallBack<LoginBean> spotsCallBack = new SpotsCallBack<LoginBean>(mContext, true) {
            @Override
            public void onFailure(Response b, int i, Exception e) {
                // Shows the integer the callback reports; for example, a value of 500 gives
                // 注册失败(500).
                Toast.makeText(mContext, "注册失败(" + i + ")", Toast.LENGTH_SHORT).show();
            }

            // 根据账户类型和审核状态跳转到对应界面
            @Override
            public void onSuccess(Response b, LoginBean bean) {
                // A null parsed body ends the callback silently, with no toast and no navigation.
                if (null == bean) {
                    return;
                }
                if (bean.getCode() == 0) {
                    LoginBean.DataBean dataBean = bean.getData();
                    // Login data and token are stored before any navigation, so they are saved
                    // before the role request or any next screen starts.
                    APPApplication.getInstance().saveLoginData(dataBean, dataBean.getToken());
                    // Routing by account type: type 0 first requests a role, types 2, 5 and 6 go
                    // straight to the main screen and finish, and types 3 and 4 branch on the
                    // registration step.
                    if (dataBean.getType() == 0) {
                        requestRoleAndOpenAuthorization();
                    } else if (dataBean.getType() == 1) {

                    } else if (dataBean.getType() == 2) {
                        Intent intent1 = new Intent(mContext, MainActivity.class);
                        RegisterActivity.this.startActivity(intent1);
                        RegisterActivity.this.finish();
                    } else if (dataBean.getType() == 3) {
                        // Step 1 opens merchant authorization and step 2 opens the review result,
                        // both without finishing, so Back returns here. Any other step opens the
                        // main screen and finishes.
                        if(dataBean.getUserdata().getStep() == 1){
                            Intent intent1 = new Intent(mContext, MerchantAuthorizationActivity.class);
                            RegisterActivity.this.startActivity(intent1);
                        } else if (dataBean.getUserdata().getStep() == 2){
                            Intent intent1 = new Intent(mContext, ExamineResultActivity.class);
                            RegisterActivity.this.startActivity(intent1);
                        } else if (dataBean.getUserdata().getStep() == 2){
                            Intent intent1 = new Intent(mContext, ExamineResultActivity.class);
                            RegisterActivity.this.startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(mContext,MainActivity.class);
                            RegisterActivity.this.startActivity(intent1);
                            RegisterActivity.this.finish();
                        }
                    } else if (dataBean.getType() == 4) {
                        // Same step routing as type 3, except that step 1 opens personal
                        // authorization.
                        if(dataBean.getUserdata().getStep() == 1){
                            Intent intent1 = new Intent(mContext, PersonalAuthorizationActivity.class);
                            RegisterActivity.this.startActivity(intent1);
                        } else if (dataBean.getUserdata().getStep() == 2){
                            Intent intent1 = new Intent(mContext, ExamineResultActivity.class);
                            RegisterActivity.this.startActivity(intent1);
                        } else if (dataBean.getUserdata().getStep() == 2){
                            Intent intent1 = new Intent(mContext, ExamineResultActivity.class);
                            RegisterActivity.this.startActivity(intent1);
                        }else {
                            Intent intent1 = new Intent(mContext,MainActivity.class);
                            RegisterActivity.this.startActivity(intent1);
                            RegisterActivity.this.finish();
                        }

                    } else if (dataBean.getType() == 5) {

                        Intent intent1 = new Intent(mContext,MainActivity.class);
                        RegisterActivity.this.startActivity(intent1);
                        RegisterActivity.this.finish();

                    } else if (dataBean.getType() == 6) {
                        Intent intent1 = new Intent(mContext,MainActivity.class);
                        RegisterActivity.this.startActivity(intent1);
                        RegisterActivity.this.finish();
                    }
                } else {
                    // A non-zero code shows the server's message and leaves the user on this
                    // screen to try again.
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
            }
        };
        // The callback is built first and then handed to the post; all navigation after
        // registration happens inside its onSuccess.
        okHttpHelper.post("https://www.shop-service.example/merchants/register", map, spotsCallBack);
    }

    /*
     安全验证 手机号码正确性
      */
    private void checkPhoneAndSendCode(String curPhone) {
        String phone = curPhone;
        // An invalid number only shows a toast: no request is sent and the countdown stays idle.
        if (!Utils.isPhoneNumber(phone)) {
            //提示输入正确手机号码
            ToastUtils.showToast(this, resources.getString(R.string.login_input_correct_phone));
        } else {
            requestSmsCode(phone);
        }
    }

    /*
    获取手机验证码
    */
    private void requestSmsCode(String phone) {
        //请求参数
        Map<String, Object> paramsMap = new HashMap<>(1);
        paramsMap.put("mobile", phone);
        //POST方式请求获取绑定的手机验证码接口
        okHttpHelper.post("https://www.shop-service.example/merchants/getsms",
                paramsMap, new SpotsCallBack<BaseBean>(this) {
                    @Override
                    public void onFailure(Response b, int i, Exception e) {
                        // Failure only prints to standard output; countSeconds stays 60, so
                        // another request is allowed.
                        System.out.println("@@@@失败");
                    }

                    //获取手机验证码成功，开始倒计时显示，便于用户在规定时间内输入验证码；
                    @Override
                    public void onSuccess(Response b, BaseBean bean) {
                        // The countdown starts only when the server returns code 0. Otherwise its
                        // message is shown and requests stay open.
                        if (bean.getCode() == 0) {
                            startCountdown();
                        } else {
                            Toast.makeText(RegisterActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //倒计时显示
    private void startCountdown() {
        // Runs on the UI thread whichever thread delivers the callback, because it updates a view
        // and starts the handler.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows 60 at once, before the first tick lowers it to 59.
                getyanzhengma.setText(countSeconds + "");
                // Clearing queued ticks first keeps a single countdown chain. Without it, two
                // chains would lower the counter more than once per second.
                mCountHandler.removeMessages(0);
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }
   /*
注册成功后对角色身份进行第一次选择，之后进行商家实名认证
*/
    private void requestRoleAndOpenAuthorization() {
        //请求参数
        Map<String, Object> paramsMap = new HashMap<>(1);
        // Requests role type 3, the same type number that the registration routing sends to
        // merchant authorization at step 1.
        paramsMap.put("type", 3);

        //POST方式请求选择身份接口
        okHttpHelper.post("https://www.shop-service.example/merchants/role",
                paramsMap, new SpotsCallBack<ChooseIdentityBaseBean>(this) {
                    @Override
                    public void onFailure(Response b, int i, Exception e) {
                        System.out.println("@@@@失败");
                    }

                    //身份选择成功，跳转到商家认证界面
                    @Override
                    public void onSuccess(Response b, ChooseIdentityBaseBean bean) {
                        if (bean.getCode() == 0) {
                            // Only the new token is saved here; null is passed for the data bean.
                            APPApplication.getInstance().saveLoginData(null, bean.getData().getToken());
                            Intent intent = new Intent(mContext,MerchantAuthorizationActivity.class );
                            RegisterActivity.this.startActivity(intent);
                            // Finishing after opening merchant authorization keeps Back from
                            // returning to registration.
                            RegisterActivity.this.finish();

                        } else {
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
}
