/*
 * As the type-4 account with permissions granted, opens the profile screen and renames the user.
 * It adds a gallery photo to the three already shown and saves. It then checks the stored image
 * list and reopens the screen. open(nickname) waits until the nickname field shows the expected
 * name, which is how both openings know the profile has loaded. The tf_user_img group holds one
 * view per photo plus an add tile at the end.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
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

/** Edit the personal profile, as the independent's home (type 4) opens it. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends ServerTest {

    @Before
    public void login() throws Exception {
        Screens.logIn("13800000004");
        Screens.grantPermissions();
    }

    private UserInfoActivity open(String nickname) throws InterruptedException {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(APPApplication.getInstance(), UserInfoActivity.class)).setup().get();
        EditText name = activity.findViewById(R.id.et_user_nickname);
        // Waiting on the expected nickname, not just any text, means the second opening passes
        // only once the new name was stored.
        Screens.waitUntil("the profile", () -> nickname.equals(name.getText().toString()));
        return activity;
    }

    @Test
    public void renameAddAPhotoFromTheGalleryAndSave() throws Exception {
        UserInfoActivity activity = open("周小满");
        ViewGroup photos = activity.findViewById(R.id.tf_user_img);
        // Three photos plus the trailing add tile give 4 children.
        assertEquals("3 photos and the add tile", 4, photos.getChildCount());

        ((EditText) activity.findViewById(R.id.et_user_nickname)).setText("周满满");
        // Child 3 is the add tile, the last child, and its iv_img starts the pick.
        Screens.click(photos.getChildAt(3).findViewById(R.id.iv_img));
        Screens.pickFromGallery(activity, Screens.photo("profile.png"));
        // After the pick, 4 photos plus the tile give 5 children.
        assertEquals("4 photos and the add tile", 5, photos.getChildCount());

        Screens.saveWhileUploadsFail(activity.findViewById(R.id.tv_save));
        Screens.click(activity.findViewById(R.id.tv_save));
        Screens.waitUntil("saved", activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The stored list comes from indivi_select's data.list.imgs, so its count covers photos
        // only, without the tile.
        JsonArray saved = JsonParser.parseString(Screens.call("indivi_select", "{}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("imgs");
        assertEquals(4, saved.size());
        // The new photo is stored last, at index 3; the assertion message prints the actual URL if
        // the prefix does not match.
        assertTrue(saved.get(3).getAsString(), saved.get(3).getAsString().startsWith("http://example-bucket.oss.example/personal/picture/"));

        UserInfoActivity again = open("周满满");
        // 5 children on a fresh screen show the fourth photo was stored and loaded again, not just
        // held by the old screen.
        assertEquals(5, again.<ViewGroup>findViewById(R.id.tf_user_img).getChildCount());
    }
}
