/*
 * Drives the shared address picker from launch to result under Robolectric. It seeds the saved
 * city into preferences, lets the screen's location fix start a nearby search, then runs keyword
 * searches with no city and with a city chosen in the picker dialog, and finally taps a result and
 * reads what comes back. All steps sit in one test because each relies on the list, keyword and
 * city label that the previous step left behind. The two helpers drain the main looper and read
 * the names of the rows on screen.
 */
package com.pelvora.enjoychirismusmerchants.ui.register.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared address picker, started for result 0 as MerchantAuthorizationActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiKeywordSearchActivityTest {

    @Test
    public void searchesAroundTheFixAndInThePickedCityAndReturnsTheTappedPlace() {
        // MainActivity stores the located city like this (Beijing is the stand-in device's fix).
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "selectCity", "北京");
        // The city name and id go in together because the result extras must carry both back
        // unchanged, as the last two assertions check.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "selectCityId", "42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiKeywordSearchActivity.class);
        PoiKeywordSearchActivity activity = Robolectric.buildActivity(PoiKeywordSearchActivity.class, intent)
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.search_recyclerview);
        AutoCompleteTextView keyWord = activity.findViewById(R.id.keyWord);

        // The fix starts a search of the places around it: nearest first.
        idle();
        // Counts the adapter's items rather than the visible rows; the later checks use
        // shownNames, which sees only rows that are laid out.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("天安门广场", shownNames(list).get(0));

        // A keyword with no city picked searches everywhere; the tips offer the same places.
        keyWord.setText("足疗");
        activity.findViewById(R.id.search_biao).performClick();
        idle();
        // The keyword field's adapter holds the tips, and the test expects them to match the three
        // places in the list.
        assertEquals(3, keyWord.getAdapter().getCount());
        assertEquals(3, list.getAdapter().getItemCount());

        // Picking 上海 in the city picker narrows the keyword search to that city.
        activity.findViewById(R.id.city).performClick();
        // The city picker shows as a dialog, so its hot-cities grid is looked up through the
        // latest dialog, not the activity.
        GridView hot = ShadowDialog.getLatestDialog().findViewById(R.id.cp_hot_cities);
        // Position 1 of the hot grid is expected to be 上海; the next line proves it through the
        // city label on the screen.
        hot.performItemClick(null, 1, 1);
        assertEquals("上海", ((TextView) activity.findViewById(R.id.city)).getText().toString());
        activity.findViewById(R.id.search_biao).performClick();
        idle();
        assertEquals(List.of("悦享足疗养生馆(陆家嘴店)"), shownNames(list));

        // A blank keyword leaves the list as it was.
        keyWord.setText("   ");
        // The keyword is only spaces, so the screen must trim it before treating it as blank; the
        // list keeps the single 上海 result.
        activity.findViewById(R.id.search_biao).performClick();
        idle();
        assertEquals(List.of("悦享足疗养生馆(陆家嘴店)"), shownNames(list));

        // Tapping the row ends the picker with the chosen place as a PoiItem parcelable under
        // "serviceAddress".
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Contants.SELECT_DETAILS_ADDRESS, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        PoiItem place = result.getExtras().getParcelable("serviceAddress");
        assertEquals("悦享足疗养生馆(陆家嘴店)", place.getTitle());
        assertEquals("上海市", place.getCityName());
        // The city returned is the one from preferences, not 上海 from the dialog, so the dialog
        // only narrows the search.
        assertEquals("北京", result.getExtras().getString("selectCity"));
        assertEquals("42", result.getExtras().getString("selectCityId"));
    }

    /**
     * Idles the main looper five times in a row; work that needs more posted steps than that would
     * not be seen by the next assertion.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads the tv_name text of each attached child, so it reports only laid-out rows in screen
     * order, not the adapter's full contents.
     */
    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }
}
