/*
 * Runs the merchant sign-in screen. The user ticks the rules checkbox and requests an SMS code for
 * a valid phone number, then submits the phone and code. The login response's type, and for some
 * types the user's review step, decide which screen opens next. A Handler-driven countdown on the
 * code button blocks repeat requests until the count returns to 60. On creation the screen asks
 * the version presenter for the latest release unless APPApplication.isCheckFlag is set. When the
 * server's edition is newer, it offers a dialog that downloads the APK with FileDownloader and
 * hands it to the package installer.
 */
package com.pelvora.enjoychirismusmerchants.ui.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ChooseIdentityBaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.UserVersionBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.ui.MainActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.ExamineResultActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.MerchantAuthorizationActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.PersonalAuthorizationActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.RegisterActivity;
import com.pelvora.enjoychirismusmerchants.ui.splash.CheckVersionContract;
import com.pelvora.enjoychirismusmerchants.ui.splash.CheckVersionPresenter;
import com.pelvora.enjoychirismusmerchants.ui.webview.WebViewActivity;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import butterknife.ButterKnife;
import com.mcxiaoke.packer.helper.PackerNg;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements CheckVersionContract.View {
	/**
	 * Subfolder appended to ACCOUNT_DIR to form the update cache directory that showUpdateDialog
	 * creates before building its dialog.
	 */
	public static final String APK_PATH = "apk_cache/";
	EditText mEtxtPhone;
	EditText mEtxtPwd;
	Button btnLogin;
	TextView getyanzhengma;
	TextView user_agreement;
	CheckBox rb_order_rules;

	private Context mContext;
	private Resources resources;

	private OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();

	/**
	 * Countdown state shared by mCountHandler, getyanzhengma and startCountdown: exactly 60 means
	 * idle, so a new code may be requested; any other value means a countdown is running.
	 */
	private int countSeconds = 60;

	CheckVersionPresenter checkVersionPresenter;
	public String ACCOUNT_DIR = "";
	UserVersionBean.DataBean dataBean;
	/**
	 * Each message lowers countSeconds by one, shows the remaining seconds and re-posts itself one
	 * second later; at 0 it resets to 60 and shows the resend text, which re-enables sending.
	 * Example: startCountdown fires the first message at once, turning 60 into 59; after sixty
	 * ticks the count is 0, and the next message, about a minute after the start, resets it.
	 */
	private Handler mCountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (countSeconds> 0) {
				--countSeconds;
				getyanzhengma.setText(resources.getString(R.string.login_count_down) + countSeconds);
				mCountHandler.sendEmptyMessageDelayed(0, 1000);
			} else {
				countSeconds = 60;
				getyanzhengma.setText(resources.getString(R.string.login_again_get_code));
			}
		}
	};

	/**
	 * Click handler for the code button, bound by the generated binding class; while a countdown
	 * runs countSeconds is below 60, so a further tap only shows a toast.
	 */
	public void getyanzhengma(View view) {
		if(countSeconds == 60){
			checkPhoneAndSendCode(mEtxtPhone.getText().toString());
		}else{
			Toast.makeText(this,resources.getString(R.string.login_no_repeat_send_code),Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Requires the rules checkbox and a number accepted by Utils.isPhoneNumber before any request
	 * is sent; the raw field text is passed, untrimmed.
	 */
	private void checkPhoneAndSendCode(String phone){
		if(!rb_order_rules.isChecked()){
			ToastUtils.showToast(this,mContext.getResources().getString(R.string.rb_order_rules_hit));
			return;
		}
		if(Utils.isPhoneNumber(phone)){
			sendSmsCode(phone);
		}else {
			ToastUtils.showToast(this,resources.getString(R.string.login_input_correct_phone));
		}
	}
	/**
	 * Posts the phone number to the SMS endpoint; only a response code of 0 starts the countdown,
	 * otherwise the server's message is shown and the button stays usable.
	 */
	private void sendSmsCode(String phone) {

		Map<String, Object> param = new HashMap<>(1);
		param.put("mobile", phone);

		okHttpHelper.post("https://www.merchant-api.example/merchants/getsms", param, new SpotsCallBack<BaseBean>(this) {
			@Override
			public void onSuccess(Response response, BaseBean baseBean) {
				if(baseBean.getCode() == 0){
					startCountdown();
				}else{
					Toast.makeText(LoginActivity.this,baseBean.getMsg(),Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Response response, int errorCode, Exception e) {
				System.out.println("@@@@失败");
				ToastUtils.showToast(mContext,"验证码发送失败");
			}
		});
	}

	/**
	 * Checks the rules checkbox and that both trimmed fields are non-empty, then posts mobile,
	 * code and pushId to the login endpoint; unlike the code request, the phone is only checked
	 * for emptiness, not format.
	 */
	public void login(View view) {
		if(!rb_order_rules.isChecked()){
			ToastUtils.showToast(this,mContext.getResources().getString(R.string.rb_order_rules_hit));
			return;
		}
		String viewPhone = mEtxtPhone.getText().toString().trim();
		if(TextUtils.isEmpty(viewPhone)){
			ToastUtils.showToast(this,resources.getString(R.string.login_input_correct_phone));
			return;
		}
		String viewCode = mEtxtPwd.getText().toString().trim();
		 if(TextUtils.isEmpty(viewCode)){
			 ToastUtils.showToast(this,resources.getString(R.string.login_input_code));
			 return;
		 }
		 // pushId is always present in the request; a missing stored registration id is sent as an
		 // empty string.
		 String pushId = PreferencesUtils.getString2(mContext, "registrationId");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", viewPhone);
		params.put("code", viewCode);
		if(!TextUtils.isEmpty(pushId)) {
			params.put("pushId", pushId);
		} else {
			params.put("pushId", "");
		}
		// On code 0 the login data and token are saved before any navigation, so every screen
		// opened below can rely on them.
		SpotsCallBack<LoginBean> loginBean = new SpotsCallBack<LoginBean>(mContext,true) {

			@Override
			public void onSuccess(Response response, LoginBean loginBeans) {
				if(loginBeans.getCode() == 0){
					LoginBean.DataBean logBean = loginBeans.getData();
					APPApplication.getInstance().saveLoginData(logBean, logBean.getToken());
					// Type picks the flow: 0 first requests a role change, 2, 5 and 6 open the
					// main screen and finish this one, 3 and 4 branch on the review step, and any
					// other value leaves the user here.
					if(logBean.getType() == 0) {
						fetchRoleAndOpenAuthorization();
					} else if (logBean.getType() ==1) {
						// this type stays on the login screen
					} else if (logBean.getType() == 2) {
						startActivity(new Intent(mContext, MainActivity.class));
						finish();
					} else if (logBean.getType() == 3) {
						// For type 3, step 1 opens the merchant authorization form, steps 2 and 3
						// open the review result screen with examine_type equal to the step (3
						// also passes the step remark), and any other step opens the main screen.
						// Only that last path finishes this activity, so the others leave the
						// login screen on the back stack.
						if (logBean.getUserdata().getStep() == 1) {
							startActivity(new Intent(mContext,MerchantAuthorizationActivity.class));
						} else if (logBean.getUserdata().getStep() == 2) {
							Intent intent = new Intent(mContext, ExamineResultActivity.class);
							intent.putExtra("type", 3);
							intent.putExtra("examine_type",2);
							startActivity(intent);
						} else if (logBean.getUserdata().getStep() == 3) {
							Intent intent = new Intent(mContext, ExamineResultActivity.class);
							intent.putExtra("type",3);
							intent.putExtra("examine_type",3);
							intent.putExtra("examine_content",logBean.getUserdata().getStepRemark());
							startActivity(intent);
						} else {
							startActivity(new Intent(mContext, MainActivity.class));
							LoginActivity.this.finish();
						}
					} else if (logBean.getType() == 4) {
						// Same step handling as type 3, but step 1 opens the personal
						// authorization form and type 4 is passed to the result screen.
						if (logBean.getUserdata().getStep() == 1) {
							startActivity(new Intent(mContext,PersonalAuthorizationActivity.class));
						} else if (logBean.getUserdata().getStep() == 2) {
							Intent intent = new Intent(mContext, ExamineResultActivity.class);
							intent.putExtra("type", 4);
							intent.putExtra("examine_type",2);
							startActivity(intent);
						} else if (logBean.getUserdata().getStep() == 3) {
							Intent intent = new Intent(mContext, ExamineResultActivity.class);
							intent.putExtra("type", 4);
							intent.putExtra("examine_type",3);
							intent.putExtra("examine_content",logBean.getUserdata().getStepRemark());
							startActivity(intent);
						} else {
							startActivity(new Intent(mContext, MainActivity.class));
							LoginActivity.this.finish();
						}
					} else if (logBean.getType() == 5) {
						startActivity(new Intent(mContext, MainActivity.class));
						LoginActivity.this.finish();
					} else if (logBean.getType() == 6) {
						startActivity(new Intent(mContext, MainActivity.class));
						LoginActivity.this.finish();
					}
				}else{
					Toast.makeText(LoginActivity.this,loginBeans.getMsg(),Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onFailure(Response response, int errorCode, Exception e) {
				ToastUtils.showToast(mContext,"登录失败");
			}

			@Override
			public void onNetworkError(final Request request, final Exception e) {
				super.onNetworkError(request,e);
			}
		};
		okHttpHelper.post("https://www.merchant-api.example/merchants/register", params, loginBean);
	}
	/**
	 * 开启倒计时
	 */
	private void startCountdown() {
		// Posted to the UI thread because it changes the button text. Removing queued message 0
		// before sending keeps a single tick chain, so the count drops by exactly one per second.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getyanzhengma.setText(countSeconds + "");
				mCountHandler.removeMessages(0);
				mCountHandler.sendEmptyMessage(0);
			}
		});
	}
	/**
	 * Both watchers apply one rule: the login button gets the selected background only when both
	 * trimmed fields are non-empty. The phone watcher checks in onTextChanged and the code watcher
	 * in afterTextChanged, so an edit to either field re-evaluates it.
	 */
	public void addTextWatchers(){
		mEtxtPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String sPwd = mEtxtPwd.getText().toString().trim();
				if(mEtxtPhone.getText().toString().trim().length() > 0&&sPwd.length()>0){
					btnLogin.setBackgroundResource(R.drawable.login_btn_selected_bg);
				}else{
					btnLogin.setBackgroundResource(R.drawable.login_btn_default_bg);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mEtxtPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String sPwd = mEtxtPwd.getText().toString().trim();
				if(mEtxtPhone.getText().toString().trim().length() > 0&&sPwd.length()>0){
					btnLogin.setBackgroundResource(R.drawable.login_btn_selected_bg);
				}else{
					btnLogin.setBackgroundResource(R.drawable.login_btn_default_bg);
				}
			}
		});

	}

	/**
	 * Opens the agreement page in the in-app web view, passing the page address and the localized
	 * title as extras.
	 */
	public void onClickAgreement(){
		Intent intent = new Intent(mContext,WebViewActivity.class);
		intent.putExtra("webview_url","https://m.merchant-api.example/register_agreement.html");
		intent.putExtra("title",resources.getString(R.string.login_user_agreement));
		mContext.startActivity(intent);
	}

	/**
	 * Opens registration and finishes this screen, so going back from registration does not return
	 * here.
	 */
	public void onClickRegister() {
		Intent intent = new Intent(mContext,RegisterActivity.class);
		mContext.startActivity(intent);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		// ButterKnife.bind must run before addTextWatchers and every click handler, since they all
		// use the bound view fields.
		ButterKnife.bind(this);
		this.mContext = this;
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.titleBar(R.id.rl_title);
		immersionBar.statusBarDarkFont(true,0.2f);
		immersionBar.statusBarColor(android.R.color.white);
		immersionBar.init();
		checkVersionPresenter = new CheckVersionPresenter(this, mContext);
		// The version check runs only while APPApplication.isCheckFlag is false; the channel read
		// by PackerNg from the installed APK is sent with it.
		if(!APPApplication.isCheckFlag) {
			String channelId = PackerNg.getChannel(mContext);
			checkVersionPresenter.checkVersion(channelId);
		}
		resources = mContext.getResources();
		addTextWatchers();
		// The agreement dialog appears on every launch until the agreementShow preference becomes
		// true; the listener is given this activity.
		if (!PreferencesUtils.getBoolean3(mContext, "agreementShow")) {
			AgreementListener agreementListener = new AgreementListener();
			agreementListener.activity = this;
			DialogUtils.showAgreementDialog(mContext, resources.getString(R.string.agreement_dialog_msg), false, agreementListener);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending countdown ticks so the handler stops updating the code button once the
		// activity is destroyed.
		mCountHandler.removeMessages(0);
	}
	/**
	 * Used for login type 0: asks the server to switch to role 3, stores only the returned token
	 * (login data passed as null), then opens the merchant authorization form. Failures are only
	 * printed, with no message to the user.
	 */
	private void fetchRoleAndOpenAuthorization() {
		Map<String, Object> param = new HashMap<>(1);
		param.put("type", 3);

		okHttpHelper.post("https://www.merchant-api.example/merchants/role", param, new SpotsCallBack<ChooseIdentityBaseBean>(this) {
			@Override
			public void onSuccess(Response response, ChooseIdentityBaseBean chooseIdentityBaseBean) {
				if(chooseIdentityBaseBean.getCode() == 0){
					APPApplication.getInstance().saveLoginData(null, chooseIdentityBaseBean.getData().getToken());
					Intent intent = new Intent(mContext, MerchantAuthorizationActivity.class);
					startActivity(intent);
				}else{
					Toast.makeText(mContext,chooseIdentityBaseBean.getMsg(),Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onFailure(Response response, int errorCode, Exception e) {
				System.out.println("@@@@失败");
			}
		});
	}

	@Override
	public void showUserVersion(UserVersionBean userVersionBean) {
		// Compares the server's Android edition with the installed version code parsed as an
		// integer. The update dialog appears only when the server value is greater: edition 12
		// against installed 11 shows it, and 11 against 11 does not.
		dataBean = userVersionBean.getData();
		if (dataBean != null && dataBean.getList().getAndroid() != null) {
			final UserVersionBean.DataBean.ListBean.AndroidBean versionBean = dataBean.getList().getAndroid();
			int clientVersionCode = Integer.parseInt(Utils.getVersionCode(mContext));
			if (versionBean.getEdition() > clientVersionCode) {
				showUpdateDialog(versionBean);
			}
		}
	}

	/**
	 * Built on the first showUpdateDialog call and reused afterwards, so its message and button
	 * listeners keep the AndroidBean passed that first time.
	 */
	AlertDialog.Builder builder;

	/**
	 * Creates the update cache directory if needed, then shows a non-cancelable dialog whose
	 * positive button downloads the APK with a progress dialog and whose negative button may close
	 * the screen.
	 */
	public void showUpdateDialog(final  UserVersionBean.DataBean.ListBean.AndroidBean androidBean) {
		File mVersionPath = new File(ACCOUNT_DIR + APK_PATH);
		if (!mVersionPath.exists()) {
			mVersionPath.mkdirs();
		}
		if (builder == null) {
			builder = new AlertDialog.Builder(mContext)
					.setTitle("版本更新")
					.setMessage(androidBean.getContent())
					.setCancelable(false)
					.setPositiveButton("更新", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							/* 下载APK文件 */

							final String dstPath = FileDownloadUtils.getDefaultSaveRootPath() +File.separator + "tmpdir1" + File.separator + "lfj.apk";
							// Deleting the target file and FileDownloader's temp file for the same
							// path forces a fresh download instead of resuming an earlier partial
							// one.
							new File(dstPath).delete();
							new File(FileDownloadUtils.getTempPath(dstPath)).delete();

							//设置对话框
							final ProgressDialog pBar = new ProgressDialog(mContext);    //实例化
							pBar.setTitle("下载更新");    //设置标题
							pBar.setProgressDrawable(getResources().getDrawable(R.drawable.load_msg_progress));
							pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);    //设置样式
							pBar.setCancelable(false);        //点击其它地方不会消失
							pBar.setProgress(0);    //设置进度
							pBar.setMax(100);    //设置进度最大值
							pBar.show();
							final BaseDownloadTask task = FileDownloader.getImpl().create(androidBean.getDownloadUrl());
							// false tells FileDownloader that dstPath is the file itself, not a
							// directory to save into.
							task.setPath(dstPath, false);
							// Requests up to 300 progress callbacks over the download and limits
							// speed recalculation to once every 400 milliseconds.
							task.setCallbackProgressTimes(300);
							task.setMinIntervalUpdateSpeed(400);
							task.setListener(new FileDownloadSampleListener() {
								@Override
								protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
									super.connected(task, etag, isContinue, soFarBytes, totalBytes);
								}

								@Override
								protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
									super.pending(task, soFarBytes, totalBytes);
									pBar.setMessage("连接中...");
								}

								@Override
								protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
									super.progress(task, soFarBytes, totalBytes);
									// Divides in float before truncating to a percentage; for
									// example, 2,500,000 of 10,000,000 bytes gives 25.
									pBar.setProgress((int) (soFarBytes / (float) totalBytes * 100));
								}

								@Override
								protected void completed(BaseDownloadTask task) {
									super.completed(task);
									pBar.setProgress(100);
									pBar.dismiss();//如果下载完了，销毁进度条对话框
									// 安装APP
									File apkFile = new File(dstPath);
									if (apkFile.exists()) {
										Intent intent = new Intent(Intent.ACTION_VIEW);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										Uri data;
										// From API 24 the platform rejects file URIs shared with
										// other apps, so the APK goes through the FileProvider
										// authority with read permission granted; older releases
										// use a plain file URI.
										if (Build.VERSION.SDK_INT >= 24) { // 判读版本是否是7.0
											data = FileProvider.getUriForFile(mContext, "com.pelvora.enjoychirismusmerchants.fileprovider", apkFile);
											intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
										} else {
											data = Uri.fromFile(apkFile);
										}
										intent.setDataAndType(data, "application/vnd.android.package-archive");
										mContext.startActivity(intent);
									}
								}

								// error and warn both close the progress dialog and show the same
								// failure toast; paused and connected only call the base class.
								@Override
								protected void error(BaseDownloadTask task, Throwable throwable) {
									super.error(task, throwable);
									pBar.dismiss();
									ToastUtils.showToast(mContext,"更新出错");
								}

								@Override
								protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
									super.paused(task, soFarBytes, totalBytes);
								}

								@Override
								protected void warn(BaseDownloadTask task) {
									super.warn(task);
									pBar.dismiss();
									ToastUtils.showToast(mContext,"更新出错");
								}
							});
							task.start();
						}
					}).setNegativeButton("退出", new DialogInterface.OnClickListener() {
						// Exit finishes this screen only when isUpdate equals 2; for other values
						// the dialog just closes and login continues.
						public void onClick(DialogInterface dialog, int which) {
							// 关闭当前Activity
							if (androidBean.getIsUpdate() == 2) {
								finish();
							}
						}
					});
		}

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
		// The buttons are fetched after show(), once the dialog has created them, so their text
		// colours can be set.
		Button b_positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
		Button b_native = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		b_positive.setTextColor(mContext.getResources().getColor(R.color.font_one));
		b_native.setTextColor(mContext.getResources().getColor(R.color.font_two));
	}

	/**
	 * Required by CheckVersionContract.View; this screen shows no loading state of its own for the
	 * version check.
	 */
	@Override
	public void hideLoading() {

	}
}
