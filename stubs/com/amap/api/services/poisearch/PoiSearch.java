// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: a small
// working POI search over the shipped place list (see com.amap.api.services.core.Places for the
// data file and the matching rules). searchPOIAsyn() searches by the query's keyword, type and
// city, or, with a SearchBound, by distance from its centre within its radius (nearest first), and
// delivers one page (pageSize places from page pageNum; pages count from 0 and default to 0 / 20)
// on the main looper to onPoiSearched(result, 1000), the real SDK's success code. The result
// carries the same Query object; when a keyword finds nothing, the result suggests the cities where
// it does find places.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {

    private static final int SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final int pageSize = q.pageSize;
        final int pageNum = q.pageNum;
        handler.post(() -> {
            List<PoiItem> found = b == null
                    ? Places.search(q.query, q.ctgr, q.city, null, 0)
                    : Places.search(q.query, q.ctgr, q.city, b.center, b.radiusInMeters);
            int from = Math.min(found.size(), Math.max(0, pageNum) * pageSize);
            int to = Math.min(found.size(), from + pageSize);
            List<SuggestionCity> suggestions = found.isEmpty() && q.query != null && !q.query.trim().isEmpty()
                    ? Places.citiesWith(q.query) : Collections.<SuggestionCity>emptyList();
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(q, new ArrayList<>(found.subList(from, to)), suggestions),
                        SUCCESS);
            }
        });
    }
}
