// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: small working
// input tips over the shipped place list (see com.amap.api.services.core.Places). requestInputtipsAsyn()
// delivers on the main looper to onGetInputtips(tips, 1000), the real SDK's success code, the names
// of up to 10 places whose title, address or type contains the keyword, those in the query's city
// first.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private static final int SUCCESS = 1000;
    private static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery q = query;
        handler.post(() -> {
            List<PoiItem> found = Places.search(q.keyword, null, null, null, 0);
            List<Tip> tips = new ArrayList<>();
            for (PoiItem place : found) {
                if (tips.size() < MAX_TIPS && Places.inCity(place, q.city)) {
                    tips.add(new Tip(place.getTitle()));
                }
            }
            for (PoiItem place : found) {
                if (tips.size() < MAX_TIPS && !Places.inCity(place, q.city)) {
                    tips.add(new Tip(place.getTitle()));
                }
            }
            if (listener != null) {
                listener.onGetInputtips(tips, SUCCESS);
            }
        });
    }
}
