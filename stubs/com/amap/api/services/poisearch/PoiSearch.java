// Stand-in for AMap search's PoiSearch: the host has no place data, so a search around a point
// finds one place, the point itself, named by the query's keyword (or by its coordinates when the
// keyword is blank), handed back on the main thread with code 1000 (success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);
    }

    public static class Query {
        final String keyword;

        /**
         * Category and city are ignored here, whereas AMap's search filters by them.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;

        /**
         * The radius is ignored, so only the centre counts, whereas AMap searches within the
         * radius.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
        }
    }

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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiItem> pois = new ArrayList<>();
                if (bound != null) {
                    LatLonPoint p = bound.center;
                    String where = String.format(Locale.ROOT, "%.6f,%.6f", p.getLatitude(), p.getLongitude());
                    pois.add(new PoiItem("", p, query.keyword.isEmpty() ? where : query.keyword, where));
                }
                if (listener != null) listener.onPoiSearched(new PoiResult(pois), 1000);
            }
        });
    }
}
