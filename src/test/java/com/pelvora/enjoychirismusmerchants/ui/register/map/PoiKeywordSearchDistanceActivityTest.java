/*
 * Checks the picker for a service address and radius. The first test opens it with a saved
 * address, radius and coordinates, steps the radius with the plus and minus buttons between its
 * floor of 20 km and its ceiling of 50 km, and watches both the label and the map circle. It then
 * confirms and reads the result extras. The second test opens the picker with no extras, waits for
 * nearby places, picks the first one and checks that the radius starts at the floor. In both tests
 * the sure button finishes the screen with Contants.SELECT_DETAILS_ADDRESS.
 */
package com.pelvora.enjoychirismusmerchants.ui.register.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.utils.Contants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The service address and radius picker, started for result 0 with the
 * extras MertechHomeFragment puts from the technician home.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiKeywordSearchDistanceActivityTest {

    @Test
    public void radiusStepsBetween20And50AndConfirmReturnsWhatMainActivityReads() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiKeywordSearchDistanceActivity.class);
        intent.putExtra("service_address", "上海市黄浦区中山东一路外滩");
        // The radius is passed as a string, but the coordinates are doubles; the result hands them
        // back with the same types.
        intent.putExtra("service_radius", "20");
        intent.putExtra("service_lat", 31.240003);
        intent.putExtra("service_lon", 121.490317);
        PoiKeywordSearchDistanceActivity activity =
                Robolectric.buildActivity(PoiKeywordSearchDistanceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView radius = activity.findViewById(R.id.tv_address_range_num);
        View plus = activity.findViewById(R.id.tv_address_range_plus);
        View reduce = activity.findViewById(R.id.tv_address_range_reduce);

        // Because an address is passed in, the details panel is visible right after setup, before
        // any place is picked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_service_details).getVisibility());
        assertEquals("上海市黄浦区中山东一路外滩",
                ((TextView) activity.findViewById(R.id.tv_service_address)).getText().toString());
        assertEquals("20公里", radius.getText().toString());
        assertEquals(31.240003, activity.circle.getCenter().latitude, 1e-9);
        // The circle takes the radius in metres: "20" km becomes 20000.
        assertEquals(20000, activity.circle.getRadius(), 0);

        // The radius is already at the 20 km floor, so this press only shows the floor toast and
        // leaves the label at 20.
        reduce.performClick();
        assertEquals("不能再减了，已经到底线了~", ShadowToast.getTextOfLatestToast());
        assertEquals("20公里", radius.getText().toString());

        // 30 presses take the radius from 20 to 50, and the 31st press hits the ceiling and shows
        // the toast instead.
        for (int i = 0; i < 31; i++) {
            plus.performClick();
        }
        assertEquals("不能再加了，已经到顶点了~", ShadowToast.getTextOfLatestToast());
        assertEquals("50公里", radius.getText().toString());
        assertEquals(50000, activity.circle.getRadius(), 0);

        // One step down from the ceiling gives 49, and the circle follows at 49000 m.
        reduce.performClick();
        assertEquals("49公里", radius.getText().toString());
        assertEquals(49000, activity.circle.getRadius(), 0);

        activity.findViewById(R.id.tv_sure).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Contants.SELECT_DETAILS_ADDRESS, shadowOf(activity).getResultCode());
        Bundle extras = shadowOf(activity).getResultIntent().getExtras();
        assertEquals("上海市黄浦区中山东一路外滩", extras.getString("service_address"));
        // The radius comes back as a bare number string, without the 公里 unit that the label shows.
        assertEquals("49", extras.getString("service_radius"));
        assertEquals(31.240003, extras.getDouble("service_lat", 0), 1e-9);
        assertEquals(121.490317, extras.getDouble("service_lon", 0), 1e-9);
    }

    @Test
    public void aFirstAddressIsPickedFromTheNearbyPlacesWithTheSmallestRadius() {
        PoiKeywordSearchDistanceActivity activity = Robolectric.buildActivity(PoiKeywordSearchDistanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoiKeywordSearchDistanceActivity.class)).setup().get();
        RecyclerView places = activity.findViewById(R.id.search_recyclerview);
        // The rows appear only after work that runs after setup, so the test waits on the child
        // count before tapping.
        Screens.waitUntil("nearby places", () -> places.getChildCount() > 0);
        places.getChildAt(0).performClick();
        // With no radius extra, picking a first place sets the radius to the smallest value, 20.
        assertEquals("20公里", ((TextView) activity.findViewById(R.id.tv_address_range_num)).getText().toString());

        activity.findViewById(R.id.tv_sure).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("20", shadowOf(activity).getResultIntent().getStringExtra("service_radius"));
    }
}
