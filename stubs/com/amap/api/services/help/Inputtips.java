// Stand-in for AMap search's Inputtips: the host has no place search, so the suggestion is the
// typed place itself (with the city in front unless the search is limited to the city), handed
// back on the main thread with code 1000 (success).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                boolean prefix = !query.cityLimit && query.city != null && !query.keyword.startsWith(query.city);
                tips.add(new Tip(prefix ? query.city + query.keyword : query.keyword));
                if (listener != null) listener.onGetInputtips(tips, 1000);
            }
        });
    }
}
