/*
 * Receives WeChat SDK callbacks for login and share in a full-screen activity. Both onCreate and
 * onNewIntent hand the incoming intent to the application-wide mWXapi, which calls back onResp on
 * this handler. onResp closes the activity on cancel, on denial, on share results and on any other
 * error code, and keeps it open only for a successful response that is not a message send.
 */
package com.pelvora.enjoychirismusmerchants.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  private static final String TAG = "WXEntryActivityLog";
  public enum SHARE_TYPE{Type_WXSceneSession,Type_WXSceneTimeline};
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.getWindow()
          .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Uses the shared API object from APPApplication, so that object must exist before WeChat
    // opens this activity.
    APPApplication.mWXapi.handleIntent(getIntent(), this);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent keeps getIntent() in step with the intent just passed to the
    // SDK.
    setIntent(intent);
    APPApplication.mWXapi.handleIntent(intent, this);
  }

  @Override public void onReq(BaseReq baseReq) {

  }
  @Override public void onResp(BaseResp baseResp) {
    Log.d(TAG, "onResp: "+baseResp.errStr);
    Log.d(TAG, "onResp: 错误码"+baseResp.errCode);
    // Cancel and denial end the activity before the switch, so they never reach the login branch.
    if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL || baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED){
      finish();
      return;
    }
    switch (baseResp.errCode) {
      case BaseResp.ErrCode.ERR_OK:
        // a successful login response leaves this activity open
        if (baseResp.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
          // Any ERR_OK response whose type is not a message send is cast to a login response here.
          SendAuth.Resp resp= (SendAuth.Resp) baseResp;
          Log.d("wxLoginLog","auth code received: "+(resp.code != null));
          return;
        }
        break;
    }
    finish();
  }
}
