/*
 * Loads the signed-in technician's own profile into SelfSupportTechDetailsActivity, changes the
 * nickname and fills one empty photo slot, then saves. The change is confirmed through the
 * server's show_techinfo call. The activity gets no extras, so what it shows comes from the
 * logged-in account alone.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A self-employed technician (type 5) edits the own profile, as the technician home opens it. */
@RunWith(RobolectricTestRunner.class)
public class SelfSupportTechDetailsActivityTest extends ServerTest {

    /**
     * Logs in as the technician account and grants permissions before the screen is built, ahead
     * of the gallery pick.
     */
    @Before
    public void login() throws Exception {
        Screens.logIn("13800000005");
        Screens.grantPermissions();
    }

    @Test
    public void renameAddAPhotoAndSave() throws Exception {
        SelfSupportTechDetailsActivity activity = Robolectric.buildActivity(SelfSupportTechDetailsActivity.class,
                new Intent(APPApplication.getInstance(), SelfSupportTechDetailsActivity.class)).setup().get();
        ViewGroup photos = activity.findViewById(R.id.tf_user_img);
        // the server's record: the photo and two more, then empty slots up to six
        Screens.waitUntil("the record", () -> photos.getChildCount() == 6
                && "保存".equals(((TextView) activity.findViewById(R.id.btn_save)).getText().toString()));
        // The loaded name shows that the record, not an empty form, is on screen.
        assertEquals("陈技师", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_name)).setText("陈师傅");
        // Tile 3 is the first empty slot after the three loaded photos.
        Screens.click(photos.getChildAt(3).findViewById(R.id.iv_img));
        Screens.pickFromGallery(activity, Screens.photo("tech.png"));

        // A save is first tried through Screens.saveWhileUploadsFail. The plain click after it is
        // the one expected to finish the screen.
        Screens.saveWhileUploadsFail(activity.findViewById(R.id.btn_save));
        Screens.click(activity.findViewById(R.id.btn_save));
        Screens.waitUntil("saved", activity::isFinishing);
        assertEquals("修改技师成功", ShadowToast.getTextOfLatestToast());

        JsonObject info = JsonParser.parseString(Screens.call("show_techinfo", "{}"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("陈师傅", info.getAsJsonObject("techinfo").get("nickname").getAsString());
        // techimageinfo is expected to list three images, the third carrying the uploaded picture
        // prefix.
        assertEquals(3, info.getAsJsonArray("techimageinfo").size());
        assertTrue(info.getAsJsonArray("techimageinfo").get(2).getAsJsonObject().get("t_img_url").getAsString()
                .startsWith("http://sample-bucket.oss.example/merchant/thch/picture/"));
    }
}
