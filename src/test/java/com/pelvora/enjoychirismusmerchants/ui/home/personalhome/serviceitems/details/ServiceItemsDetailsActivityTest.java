/*
 * As the type-4 account with permissions granted, fills in the service item details screen twice:
 * once to add a new item, once to edit item 4. After each save it reads the stored item back
 * through the server API. open() waits until the category group has its four children before any
 * field is touched. saved() finds an item by title in the project list and fetches its full record
 * with get_project. The add test also picks an image from the gallery, so its save carries that
 * image.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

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

/** An independent (type 4) adds and edits a service item, from the service item list. */
@RunWith(RobolectricTestRunner.class)
public class ServiceItemsDetailsActivityTest extends ServerTest {

    @Before
    public void login() throws Exception {
        Screens.logIn("13800000004");
        // Permissions are granted before any screen opens, since the add test picks a photo from
        // the gallery.
        Screens.grantPermissions();
    }

    private ServiceItemsDetailsActivity open(Intent intent) throws InterruptedException {
        ServiceItemsDetailsActivity activity = Robolectric.buildActivity(ServiceItemsDetailsActivity.class, intent).setup().get();
        ViewGroup categories = activity.findViewById(R.id.tv_project_details_category);
        // Four children in the category group mark the end of loading; before that, getChildAt(2)
        // in the add test could return null.
        Screens.waitUntil("categories, labels and prices", () -> categories.getChildCount() == 4);
        return activity;
    }

    /**
     * Makes two calls. "project" lists items with id and title, and the first exact title match
     * gives the id passed to "get_project", whose data.list object is returned. If the title is
     * absent, an AssertionError names it; if titles repeat, the first one wins.
     */
    private JsonObject saved(String title) throws Exception {
        for (JsonElement e : JsonParser.parseString(Screens.call("project", "{}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                return JsonParser.parseString(Screens.call("get_project", "{\"id\":" + id + "}"))
                        .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("list");
            }
        }
        throw new AssertionError("no item " + title);
    }

    @Test
    public void addAnItemWithCategoryLabelsPriceDurationImageAndToDoor() throws Exception {
        ServiceItemsDetailsActivity activity = open(new Intent(APPApplication.getInstance(), ServiceItemsDetailsActivity.class));

        ((EditText) activity.findViewById(R.id.et_project_details_name)).setText("拔罐");
        // Price chips are picked by position in tf_project_details_price; child 1 is the price the
        // server later reports as 128.
        Screens.click(activity.<ViewGroup>findViewById(R.id.tf_project_details_price).getChildAt(1));
        ((EditText) activity.findViewById(R.id.et_project_details_time)).setText("40");
        Screens.click(activity.findViewById(R.id.project_img));
        Screens.pickFromGallery(activity, Screens.photo("item.png"));
        // Category child 2 is the one stored below as project_class_id 3.
        Screens.click(activity.<ViewGroup>findViewById(R.id.tv_project_details_category).getChildAt(2));
        // Position chips 0 and 3 are chosen; they come back as label_ids "1,4,", each id followed
        // by a comma.
        Screens.click(activity.<ViewGroup>findViewById(R.id.tv_project_details_position).getChildAt(0));
        Screens.click(activity.<ViewGroup>findViewById(R.id.tv_project_details_position).getChildAt(3));
        ((RadioButton) activity.findViewById(R.id.to_door_uncan_tag)).setChecked(true);

        // The save button goes to saveWhileUploadsFail first; only the click after it is expected
        // to finish the screen.
        Screens.saveWhileUploadsFail(activity.findViewById(R.id.tv_save));
        Screens.click(activity.findViewById(R.id.tv_save));
        Screens.waitUntil("added", activity::isFinishing);
        assertEquals("项目添加成功", ShadowToast.getTextOfLatestToast());

        JsonObject item = saved("拔罐");
        // 128, 40, 3, "1,4," and 2 are the stored forms of the price chip, duration, category,
        // position chips and radio picked above.
        assertEquals(128, item.get("price").getAsInt());
        assertEquals(40, item.get("service_time").getAsInt());
        assertEquals(3, item.get("project_class_id").getAsInt());
        assertEquals("1,4,", item.get("label_ids").getAsString());
        assertEquals(2, item.get("spot").getAsInt());
        // Only the URL prefix is checked, because the uploaded file's name is not known to the
        // test.
        assertTrue(item.get("project_img").getAsString().startsWith("http://media-bucket.oss.example/personal/project/"));
    }

    @Test
    public void editAnItemKeepsItsImage() throws Exception {
        Intent intent = new Intent(APPApplication.getInstance(), ServiceItemsDetailsActivity.class);
        // The p_id extra opens the screen on existing item 4 instead of a blank form.
        intent.putExtra("p_id", 4);
        ServiceItemsDetailsActivity activity = open(intent);
        EditText name = activity.findViewById(R.id.et_project_details_name);
        // The name appearing shows the item's fields have loaded, since open() only waits for the
        // category group.
        Screens.waitUntil("the item", () -> "精油SPA".equals(name.getText().toString()));
        assertEquals("90", ((EditText) activity.findViewById(R.id.et_project_details_time)).getText().toString());
        // For this item, price chip 5 is shown as selected.
        assertTrue(activity.<ViewGroup>findViewById(R.id.tf_project_details_price).getChildAt(5).isSelected());

        // Only the name changes and no image is picked, so the stored image URL must come through
        // the save unchanged.
        name.setText("精油SPA护理");
        Screens.click(activity.findViewById(R.id.tv_save));
        Screens.waitUntil("edited", activity::isFinishing);
        assertEquals("项目修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("http://images.merchant.example/sample/project-spa.png", saved("精油SPA护理").get("project_img").getAsString());
    }
}
