/*
 * Edits the shop's store through StoreInfoActivity and checks the saved result on the server
 * through basic_info. The test first loads the store and confirms that dropping below three photos
 * blocks saving. It then changes the name, address, hours, open status and photos, and saves.
 * login grants permissions before each test, ahead of the address and gallery steps.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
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

/** The shop (type 3) edits its store, as the shop home's title opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoActivityTest extends ServerTest {

    @Before
    public void login() throws Exception {
        Screens.logIn("13800000003");
        Screens.grantPermissions();
    }

    @Test
    public void editNameAddressHoursStatusAndPhotos() throws Exception {
        StoreInfoActivity activity = Robolectric.buildActivity(StoreInfoActivity.class,
                new Intent(APPApplication.getInstance(), StoreInfoActivity.class)).setup().get();
        EditText name = activity.findViewById(R.id.et_merchant_name);
        // The name filling in marks the store as loaded, so the other fields are read only after
        // this wait.
        Screens.waitUntil("the store", () -> "悦享养生馆（朝阳店）".equals(name.getText().toString()));
        assertEquals("09:00-22:00", ((TextView) activity.findViewById(R.id.tv_business_hours)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.in_business_tag)).isChecked());
        ViewGroup photos = activity.findViewById(R.id.tf_store_img);
        // The photo grid holds one child per photo plus a trailing add tile, so 3 photos give 4
        // children.
        assertEquals("3 photos and the add tile", 4, photos.getChildCount());

        // fewer than 3 photos is refused
        Screens.click(photos.getChildAt(0).findViewById(R.id.iv_operation));
        // Removing the first photo leaves 2 photos and the tile, 3 children in all.
        assertEquals(3, photos.getChildCount());
        // Saving with 2 photos shows the add_img_hit3 toast and keeps the screen open.
        Screens.click(activity.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.add_img_hit3), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        name.setText("悦享养生馆（国贸店）");
        Screens.click(activity.findViewById(R.id.rl_merchant_address));
        // The place returned here matters later: its title followed by the detail text must end
        // the saved address.
        PoiItem place = Screens.pickAddress(activity);
        ((EditText) activity.findViewById(R.id.et_merchant_address_detail)).setText("2层");
        Screens.click(activity.findViewById(R.id.rl_business_hours));
        View root = activity.getWindow().getDecorView();
        // findTexts returns every view showing the time. The first 10:00 and the second 21:00 are
        // clicked, which yields the 10:00-21:00 range checked next.
        Screens.click(Screens.findTexts(root, "10:00").get(0));
        Screens.click(Screens.findTexts(root, "21:00").get(1));
        Screens.click(Screens.findText(root, "确定"));
        assertEquals("10:00-21:00", ((TextView) activity.findViewById(R.id.tv_business_hours)).getText().toString());
        ((RadioButton) activity.findViewById(R.id.not_open_tag)).setChecked(true);
        for (String photo : new String[]{"store-1.png", "store-2.png"}) {
            // Each pick starts from the last child, the add tile. After two picks the grid holds 4
            // photos and the tile, 5 children in all.
            Screens.click(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_img));
            Screens.pickFromGallery(activity, Screens.photo(photo));
        }
        assertEquals("4 photos and the add tile", 5, photos.getChildCount());

        Screens.saveWhileUploadsFail(activity.findViewById(R.id.tv_save));
        Screens.click(activity.findViewById(R.id.tv_save));
        Screens.waitUntil("saved", activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        JsonObject store = JsonParser.parseString(Screens.call("basic_info", "{\"type\":1}"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("悦享养生馆（国贸店）", store.get("name").getAsString());
        assertTrue(store.get("address").getAsString(), store.get("address").getAsString().endsWith(place.getTitle() + "2层"));
        assertEquals("10:00", store.get("service_time_start").getAsString());
        assertEquals("21:00", store.get("service_time_end").getAsString());
        // is_status 2 is the value saved for the not_open_tag radio.
        assertEquals(2, store.get("is_status").getAsInt());
        // The logo is not edited, so it keeps its stored value.
        assertEquals("http://images.merchant.example/sample/shop-1.png", store.get("logo_photo").getAsString());
        // imgs is one comma-joined string. Three entries are expected, the third taking the upload
        // path prefix.
        String[] imgs = store.get("imgs").getAsString().split(",");
        assertEquals(3, imgs.length);
        assertTrue(imgs[2], imgs[2].startsWith("http://oss.example/merchant/store/"));
    }
}
