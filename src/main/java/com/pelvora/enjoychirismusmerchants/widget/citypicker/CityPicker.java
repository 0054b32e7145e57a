/*
 * Builds the picker as a full-screen Dialog from settings gathered by the chained setters, which
 * show() reads while it wires up the views. show() fills three sections: the located city (or a
 * failure text), a grid of hot cities that is hidden when there are none, and a list of every city
 * read from the asset and sorted by pinyin. Every way out goes to mOnPickListener. A pick
 * dismisses the dialog and then calls onPick, while the cancel button and the back key cancel it,
 * so onCancel fires.
 */
package com.pelvora.enjoychirismusmerchants.widget.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.adapter.OnPickListener;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.City;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.HotCity;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.LocatedCity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Full-screen city picker: the located city, the hot cities and every city of
 * assets/json_city_init.json by pinyin. It tells the OnPickListener the picked city, a request
 * to locate again, or the cancel (cancel button, back key).
 */
public class CityPicker {

    /**
     * Asset name, opened through the activity's AssetManager in readCities.
     */
    private static final String CITY_FILE = "json_city_init.json";

    private FragmentActivity mActivity;
    private boolean mEnableAnim;
    private LocatedCity mLocation;
    /**
     * Starts as an empty list, so show() hides the hot section when setHotCities is never called;
     * a null passed in is handled the same way.
     */
    private List<HotCity> mHotCities = new ArrayList<>();
    private OnPickListener mOnPickListener;

    private CityPicker(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Each call gives a fresh picker with defaults: no animation, no located city, no hot cities
     * and no listener.
     */
    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        mEnableAnim = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        mLocation = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        mHotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    public void show() {
        // This theme does not float, so the dialog fills the screen instead of showing as a small
        // box.
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Material_Light_NoActionBar);
        dialog.setContentView(R.layout.cp_dialog);
        // An animation resource of 0 means no window animation at all.
        dialog.getWindow().setWindowAnimations(mEnableAnim ? android.R.style.Animation_InputMethod : 0);
        // Cancel covers both the back key and the cancel button below. pick() uses dismiss(),
        // which does not run this listener, so onCancel never follows a pick.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                mOnPickListener.onCancel();
            }
        });
        dialog.findViewById(R.id.cp_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Only reports the request and leaves the dialog open; the located label is set once in
        // show(), so a newly located city appears only after another show().
        dialog.findViewById(R.id.cp_locate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnPickListener.onLocate();
            }
        });

        TextView located = (TextView) dialog.findViewById(R.id.cp_located_city);
        // Without a usable located city, the label shows the failure text and gets no click
        // listener, so it cannot be picked.
        if (mLocation == null || TextUtils.isEmpty(mLocation.getName())) {
            located.setText(R.string.cp_locate_failed);
        } else {
            located.setText(mLocation.getName());
            located.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 here is not a list index; the located city is always reported
                    // with 0.
                    pick(dialog, 0, mLocation);
                }
            });
        }

        if (mHotCities == null || mHotCities.isEmpty()) {
            dialog.findViewById(R.id.cp_hot_title).setVisibility(View.GONE);
            dialog.findViewById(R.id.cp_hot_cities).setVisibility(View.GONE);
        } else {
            GridView hot = (GridView) dialog.findViewById(R.id.cp_hot_cities);
            hot.setAdapter(new ArrayAdapter<>(mActivity, R.layout.cp_city_item, names(mHotCities)));
            hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes mHotCities as it is at click time, while the adapter shows
                    // a copy of the names taken when show() ran.
                    pick(dialog, position, mHotCities.get(position));
                }
            });
        }

        // Read from assets on every show(), on the calling thread.
        final List<City> cities = readCities();
        ListView all = (ListView) dialog.findViewById(R.id.cp_all_cities);
        all.setAdapter(new ArrayAdapter<>(mActivity, R.layout.cp_city_item, names(cities)));
        all.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the index in the pinyin-sorted list, for example 0 for the city
                // whose pinyin sorts first, not its place in the asset file.
                pick(dialog, position, cities.get(position));
            }
        });

        dialog.show();
    }

    /**
     * dismiss(), unlike cancel(), skips the OnCancelListener, so the listener hears only onPick
     * for this close.
     */
    private void pick(Dialog dialog, int position, City city) {
        dialog.dismiss();
        mOnPickListener.onPick(position, city);
    }

    /**
     * Keeps list order, so adapter row i shows element i and a click position maps straight back
     * to the source list.
     */
    private static List<String> names(List<? extends City> cities) {
        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.getName());
        }
        return names;
    }

    /**
     * The cities of the asset file (objects with id, city_name, province, city_init = pinyin),
     * sorted by pinyin.
     */
    private List<City> readCities() {
        List<City> cities = new ArrayList<>();
        // try-with-resources closes the asset stream whether reading succeeds or fails.
        try (InputStream in = mActivity.getAssets().open(CITY_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream; each chunk of n bytes is appended, so the whole
            // file is in memory before parsing.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded once, after reading, so a multi-byte UTF-8 character split
            // across two 4096-byte chunks stays intact.
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // getString throws JSONException when a key is missing, which ends the loop at
                // that object.
                cities.add(new City(object.getString("city_name"), object.getString("province"),
                        object.getString("city_init"), object.getString("id")));
            }
        } catch (IOException | JSONException e) {
            // On a failure, the cities parsed so far are kept, so the picker can show a partial or
            // empty list instead of failing.
            e.printStackTrace();
        }
        // String compareTo orders by character code, so "beijing" sorts before "shanghai", and
        // uppercase letters sort before lowercase ones.
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City a, City b) {
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
        return cities;
    }
}
