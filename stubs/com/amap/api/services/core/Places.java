// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: the place
// list that the stand-in POI search and input tips search. It is the data file
// com/amap/api/services/places.json shipped beside these classes ("places": 22 places in 北京, 上海
// and 广州, each with id, title, type, snippet (street address), province, city, cityCode, adName
// (district), adCode, lat, lng), read once.
//
// A place matches a keyword when its title, address or type contains it (a blank keyword matches
// every place); it is in a city when the city is blank, or equals its city name (with or without
// the trailing 市), its city code or its adcode. Around a centre, the places within the radius
// (metres) match whatever their city, nearest first; otherwise they come in file order.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    private static final String DATA_FILE = "com/amap/api/services/places.json";
    private static List<PoiItem> places;

    private Places() {
    }

    /** Places matching the keyword and type, in the city or, with a centre, within the radius. */
    public static List<PoiItem> search(String keyword, String type, String city, LatLonPoint center,
                                       int radius) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : all()) {
            if (!matches(place, keyword) || !contains(place.typeDes, type)) {
                continue;
            }
            if (center != null ? distance(center, place.getLatLonPoint()) <= radius : inCity(place, city)) {
                found.add(place);
            }
        }
        if (center != null) {
            Collections.sort(found, Comparator.comparingDouble(p -> distance(center, p.getLatLonPoint())));
        }
        return found;
    }

    /** The cities, in file order, that have places matching the keyword. */
    public static List<SuggestionCity> citiesWith(String keyword) {
        List<SuggestionCity> cities = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (PoiItem place : all()) {
            if (matches(place, keyword) && !seen.contains(place.cityCode)) {
                seen.add(place.cityCode);
                cities.add(new SuggestionCity(place.cityName, place.cityCode, place.adCode.substring(0, 4) + "00"));
            }
        }
        return cities;
    }

    private static boolean matches(PoiItem place, String keyword) {
        return isBlank(keyword) || contains(place.title, keyword) || contains(place.snippet, keyword)
                || contains(place.typeDes, keyword);
    }

    public static boolean inCity(PoiItem place, String city) {
        if (isBlank(city)) {
            return true;
        }
        String c = city.trim();
        return stripShi(c).equals(stripShi(place.cityName)) || c.equals(place.cityCode) || c.equals(place.adCode);
    }

    private static boolean contains(String text, String part) {
        return isBlank(part) || (text != null && text.contains(part.trim()));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String stripShi(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static synchronized List<PoiItem> all() {
        if (places == null) {
            List<PoiItem> list = new ArrayList<>();
            try (InputStream in = Places.class.getClassLoader().getResourceAsStream(DATA_FILE)) {
                if (in == null) {
                    throw new IllegalStateException(DATA_FILE + " is not on the class path");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray array = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8))
                        .getJSONArray("places");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    list.add(new PoiItem(o.getString("id"), o.getString("title"), o.getString("type"),
                            o.getString("snippet"), o.getString("province"), o.getString("city"),
                            o.getString("cityCode"), o.getString("adName"), o.getString("adCode"),
                            new LatLonPoint(o.getDouble("lat"), o.getDouble("lng"))));
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read " + DATA_FILE, e);
            }
            places = list;
        }
        return places;
    }
}
