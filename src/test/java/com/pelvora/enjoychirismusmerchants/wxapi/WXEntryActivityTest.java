/*
 * Feeds WeChat SDK responses to WXEntryActivity the way the SDK does. deliver() packs each
 * response into a bundle, sends it with MMessageActV2, reads back the intent that Robolectric
 * recorded, and launches the activity with that intent. The test then checks whether the activity
 * finishes. A successful sign-in keeps it running, while a cancelled sign-in and both share
 * responses, successful or failed, close it.
 */
package com.pelvora.enjoychirismusmerchants.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's callback screen takes the responses WeChat hands back to the app. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Delivers a response as WeChat does: through the SDK's message channel to .wxapi.WXEntryActivity. */
    private WXEntryActivity deliver(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle that the SDK message carries; the
        // activity reads the response back from it.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send must report success; under Robolectric the start is only recorded, so the next line
        // reads it back.
        assertTrue(MMessageActV2.send(app, args));
        // getNextStartedActivity removes the intent it returns, so each deliver call gets the
        // intent from its own send.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void handlesSignInAndShareResponses() {
        SendAuth.Resp signedIn = new SendAuth.Resp();
        signedIn.errCode = BaseResp.ErrCode.ERR_OK;
        signedIn.code = "wx-auth-code";
        // Of the four responses, only a successful sign-in leaves the screen running after setup.
        assertFalse(deliver(signedIn).isFinishing());

        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(deliver(cancelled).isFinishing());

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        assertTrue(deliver(shared).isFinishing());

        SendMessageToWX.Resp failed = new SendMessageToWX.Resp();
        failed.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        assertTrue(deliver(failed).isFinishing());
    }
}
