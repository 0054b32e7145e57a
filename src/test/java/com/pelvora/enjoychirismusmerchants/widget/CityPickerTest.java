/*
 * Shows the city picker dialog on a plain FragmentActivity, with animation off and a located city
 * set. It finds 杭州 by scanning the adapter of the all-cities list, then taps it. The listener logs
 * every callback in order, so the single assertion on events proves three things: exactly one pick
 * arrived, it carried code 55, and no locate or cancel call was made. The last assertion checks
 * that the dialog closed after the pick.
 */
package com.pelvora.enjoychirismusmerchants.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.CityPicker;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.adapter.OnPickListener;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.City;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.LocatedCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @Test
    public void pickingACityFromTheListReportsItWithItsCode() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The listener appends each callback here, and the test compares the list's toString, so
        // both order and count matter.
        final List<String> events = new ArrayList<>();
        CityPicker.from(activity).enableAnimation(false)
                .setLocatedCity(new LocatedCity("北京", "北京", "42"))
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        events.add(data.getName() + " " + data.getCode());
                    }

                    @Override
                    public void onLocate() {
                        events.add("locate");
                    }

                    @Override
                    public void onCancel() {
                        events.add("cancel");
                    }
                })
                .show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView cities = (ListView) dialog.findViewById(R.id.cp_all_cities);
        int hangzhou = -1;
        // getItem is compared to a String, so the list adapter's items are city names; the last
        // match wins.
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if ("杭州".equals(cities.getAdapter().getItem(i))) {
                hangzhou = i;
            }
        }

        // performItemClick needs a row view, so a fresh one from the adapter is passed for the
        // found position; if 杭州 were missing, the position would stay -1.
        cities.performItemClick(cities.getAdapter().getView(hangzhou, null, cities), hangzhou, hangzhou);

        assertEquals("[杭州 55]", events.toString());
        assertFalse(dialog.isShowing());
    }
}
