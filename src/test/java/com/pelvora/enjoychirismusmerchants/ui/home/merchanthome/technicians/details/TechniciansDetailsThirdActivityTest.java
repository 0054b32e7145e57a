/*
 * Drives TechniciansDetailsThirdActivity through adding and editing a technician against the test
 * server, then reads the stored record back through server calls to confirm what the screen sent.
 * The helpers addPhoto and choose fill a photo tile and a picker row, and technician looks a saved
 * record up by nickname. Each test builds the activity from a plain intent. The edit test adds the
 * t_id extra, so the screen loads an existing technician before anything can be changed.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The shop (type 3) adds and edits a technician, from the technician list. */
@RunWith(RobolectricTestRunner.class)
public class TechniciansDetailsThirdActivityTest extends ServerTest {

    /**
     * Runs before each test: logs in as the shop account and grants permissions before any screen
     * is built, ahead of the gallery picks in addPhoto.
     */
    @Before
    public void login() throws Exception {
        Screens.logIn("13800000003");
        Screens.grantPermissions();
    }

    /**
     * Taps the image view of the given tile inside tf_user_img and answers the gallery request
     * with a test photo. The tile must already exist as a child of tf_user_img, or getChildAt
     * returns null and the lookup fails.
     */
    private static void addPhoto(TechniciansDetailsThirdActivity activity, int tile, String name) throws Exception {
        ViewGroup photos = activity.findViewById(R.id.tf_user_img);
        Screens.click(photos.getChildAt(tile).findViewById(R.id.iv_img));
        Screens.pickFromGallery(activity, Screens.photo(name));
    }

    /**
     * Opens the picker behind a row and confirms it at once with the button found by its label in
     * the decor view, so the row takes the value the picker offers without scrolling. The add test
     * expects 男 for sex and 18 for age.
     */
    private static void choose(TechniciansDetailsThirdActivity activity, int row) {
        Screens.click(activity.findViewById(row));
        Screens.click(Screens.findText(activity.getWindow().getDecorView(), "确定"));
    }

    /**
     * Lists every technician of the shop through all_tech and takes the first whose nickname
     * matches. It then returns the data object of update_technician_info for that id. A nickname
     * with no match fails the test with an AssertionError instead of returning null.
     */
    private JsonObject technician(String nickname) throws Exception {
        for (JsonElement e : JsonParser.parseString(Screens.call("all_tech", "{\"type\":1}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (nickname.equals(e.getAsJsonObject().get("nickname").getAsString())) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                return JsonParser.parseString(Screens.call("update_technician_info", "{\"t_id\":" + id + ",\"type\":1}"))
                        .getAsJsonObject().getAsJsonObject("data");
            }
        }
        throw new AssertionError("no technician " + nickname);
    }

    @Test
    public void addATechnicianWithAddressPhotosAndProjects() throws Exception {
        TechniciansDetailsThirdActivity activity = Robolectric.buildActivity(TechniciansDetailsThirdActivity.class,
                new Intent(APPApplication.getInstance(), TechniciansDetailsThirdActivity.class)).setup().get();
        RecyclerView projects = activity.findViewById(R.id.tech_project_recycler);
        // A new technician starts with two projects before any address is picked.
        Screens.waitUntil("the default projects", () -> projects.getChildCount() == 2);

        Screens.click(activity.findViewById(R.id.rl_merchant_address));
        Screens.pickAddress(activity);
        // Picking the address reloads the projects for its city. The third row it adds is the one
        // renamed below and later checked as project_info index 2.
        Screens.waitUntil("the projects of the picked city", () -> projects.getChildCount() == 3);
        ((EditText) activity.findViewById(R.id.et_tech_name)).setText("刘洋");
        ((EditText) activity.findViewById(R.id.et_tech_nickname)).setText("刘师傅");
        choose(activity, R.id.rl_tech_sex);
        choose(activity, R.id.rl_tech_age);
        assertEquals("男", ((TextView) activity.findViewById(R.id.tv_tech_sex)).getText().toString());
        assertEquals("18", ((TextView) activity.findViewById(R.id.tv_tech_age)).getText().toString());
        ((EditText) activity.findViewById(R.id.etxt_phone)).setText("13800000077");
        // Selects the second option of tv_user_type; the stored record is expected to hold
        // appellation 2 at the end.
        Screens.click(activity.<ViewGroup>findViewById(R.id.tv_user_type).getChildAt(1));

        // a project renamed on its own screen
        Screens.click(projects.getChildAt(2).findViewById(R.id.tv_tech_edit));
        // The edit button starts the rename screen for a result. The request is taken from the
        // shadow so the rename activity can be built from that same intent, and its result handed
        // back by hand below.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ModifyTechniciansDetailsProjectActivity rename = Robolectric.buildActivity(ModifyTechniciansDetailsProjectActivity.class, request.intent).setup().get();
        ((EditText) rename.findViewById(R.id.et_project_details_name)).setText("京式刮痧调理");
        Screens.click(rename.findViewById(R.id.tv_save));
        // Separately built Robolectric activities do not pass results to each other, so the rename
        // screen's result code and intent are delivered here. Without this the list keeps the old
        // name.
        shadowOf(activity).receiveResult(request.intent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        Screens.waitUntil("the renamed project", () -> Screens.findText(projects, "京式刮痧调理") != null);

        addPhoto(activity, 0, "a.png");
        addPhoto(activity, 1, "b.png");
        Screens.click(activity.findViewById(R.id.tv_save));
        // With only two of the three required photos, the save is refused by a toast and the
        // screen stays open.
        assertEquals("fewer than 3 photos", activity.getString(R.string.add_img_hit3), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A third photo in tile 2 meets the minimum, so the same save now reaches the server and
        // finishes the screen.
        addPhoto(activity, 2, "c.png");
        Screens.click(activity.findViewById(R.id.tv_save));
        Screens.waitUntil("added", activity::isFinishing);
        assertEquals("添加技师成功", ShadowToast.getTextOfLatestToast());

        JsonObject added = technician("刘师傅");
        assertEquals("刘洋", added.get("name").getAsString());
        assertEquals(2, added.get("appellation").getAsInt());
        assertEquals(3, added.getAsJsonArray("project_info").size());
        assertEquals("京式刮痧调理", added.getAsJsonArray("project_info").get(2).getAsJsonObject().get("title").getAsString());
        // Of the three photos, one is stored as img under the uploaded picture prefix, and the
        // other two form the comma-separated img_list.
        assertTrue(added.get("img").getAsString().startsWith("http://merchant-bucket.oss.example/merchant/thch/picture/"));
        assertEquals(2, added.get("img_list").getAsString().split(",").length);
    }

    @Test
    public void editATechnicianWithTooFewPhotos() throws Exception {
        // Passing t_id 1 switches the screen to editing that technician. Its record has to load
        // before the nickname field shows it.
        Intent intent = new Intent(APPApplication.getInstance(), TechniciansDetailsThirdActivity.class);
        intent.putExtra("t_id", 1);
        TechniciansDetailsThirdActivity activity = Robolectric.buildActivity(TechniciansDetailsThirdActivity.class, intent).setup().get();
        EditText nickname = activity.findViewById(R.id.et_tech_nickname);
        Screens.waitUntil("the technician", () -> "王师傅".equals(nickname.getText().toString()));
        // The phone row is hidden when editing.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_phone).getVisibility());
        // not under review, so its projects can be edited
        RecyclerView projects = activity.findViewById(R.id.tech_project_recycler);
        Screens.waitUntil("the projects", () -> projects.getChildCount() > 0);
        assertEquals(View.VISIBLE, projects.getChildAt(0).findViewById(R.id.tv_tech_edit).getVisibility());

        nickname.setText("王大师");
        Screens.click(activity.findViewById(R.id.tv_save));
        // The existing record brings two photos, and a save with only those is refused with the
        // same minimum-photos toast.
        assertEquals("two photos are refused", activity.getString(R.string.add_img_hit3), ShadowToast.getTextOfLatestToast());

        // Tile 2 is the first one past the two loaded photos.
        addPhoto(activity, 2, "wang.png");
        // A save is first tried through Screens.saveWhileUploadsFail. Only the plain click that
        // follows is expected to finish the screen.
        Screens.saveWhileUploadsFail(activity.findViewById(R.id.tv_save));
        Screens.click(activity.findViewById(R.id.tv_save));
        Screens.waitUntil("edited", activity::isFinishing);
        assertEquals("修改技师成功", ShadowToast.getTextOfLatestToast());
        // Three photos are stored as img plus two img_list entries, so the list length plus one is
        // compared with 3.
        assertEquals(3, technician("王大师").get("img_list").getAsString().split(",").length + 1);
    }
}
