/*
 * Fills the add-technician form, confirms the phone with an SMS code read from the test server,
 * saves, then finds the new technician in the all_tech list. Sex and age come from their pickers
 * by confirming without moving them. Three photos go in through the add tile, and the code is
 * typed only after the server has issued it.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonElement;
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

/** The shop (type 3) adds a technician whose phone is confirmed by an SMS code, from the assignment screen. */
@RunWith(RobolectricTestRunner.class)
public class TechniciansDetailsNewActivityTest extends ServerTest {

    @Before
    public void login() throws Exception {
        Screens.logIn("13800000003");
        Screens.grantPermissions();
    }

    @Test
    public void addATechnicianWithTheSmsCode() throws Exception {
        TechniciansDetailsNewActivity activity = Robolectric.buildActivity(TechniciansDetailsNewActivity.class,
                new Intent(APPApplication.getInstance(), TechniciansDetailsNewActivity.class)).setup().get();

        ((EditText) activity.findViewById(R.id.et_tech_nickname)).setText("周师傅");
        // Confirming right away keeps whatever value the picker starts on; the age picker below is
        // handled the same way.
        Screens.click(activity.findViewById(R.id.rl_tech_sex));
        Screens.click(Screens.findText(activity.getWindow().getDecorView(), "确定"));
        Screens.click(activity.findViewById(R.id.rl_tech_age));
        Screens.click(Screens.findText(activity.getWindow().getDecorView(), "确定"));
        ((EditText) activity.findViewById(R.id.et_tech_number)).setText("A009");
        ((EditText) activity.findViewById(R.id.et_tech_wxcode)).setText("zhoushifu09");
        // Clicks the first option in the user type group.
        Screens.click(activity.<ViewGroup>findViewById(R.id.tv_user_type).getChildAt(0));
        ViewGroup photos = activity.findViewById(R.id.tf_user_img);
        // Each photo goes in through the trailing add tile, which stays last after every pick.
        for (String photo : new String[]{"n1.png", "n2.png", "n3.png"}) {
            Screens.click(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_img));
            Screens.pickFromGallery(activity, Screens.photo(photo));
        }

        ((EditText) activity.findViewById(R.id.etxt_phone)).setText("13800000066");
        Screens.click(activity.findViewById(R.id.getyanzhengma));
        // The server issues the code after the request, so the test waits until one exists for the
        // phone and then types it.
        Screens.waitUntil("the SMS code", () -> Screens.server.smsCode("13800000066") != null);
        ((EditText) activity.findViewById(R.id.etxt_pwd)).setText(Screens.server.smsCode("13800000066"));

        // Called before the real save, on the same save button.
        Screens.saveWhileUploadsFail(activity.findViewById(R.id.tv_save));
        Screens.click(activity.findViewById(R.id.tv_save));
        Screens.waitUntil("added", activity::isFinishing);
        assertEquals("添加技师成功", ShadowToast.getTextOfLatestToast());

        // The new technician is found by nickname. If several match, the last one is kept.
        JsonObject added = null;
        for (JsonElement e : JsonParser.parseString(Screens.call("all_tech", "{\"type\":1}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if ("周师傅".equals(e.getAsJsonObject().get("nickname").getAsString())) {
                added = e.getAsJsonObject();
            }
        }
        // A null here means no technician with that nickname was saved.
        assertNotNull(added);
        assertEquals("A009", added.get("job_number").getAsString());
        assertEquals("13800000066", added.get("mobile").getAsString());
    }
}
