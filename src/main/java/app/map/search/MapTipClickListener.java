/*
 * Handles a tap on an input suggestion by passing the matching Tip to MapChooseActivity.selectTip,
 * and logs each tap under the MY tag.
 */
package app.map.search;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.help.Tip;
import com.zentavio.mobile.page.common.MapChooseActivity;

/**
 * 输入提示选项点击事件监听
 */
public class MapTipClickListener implements AdapterView.OnItemClickListener {
    public final MapChooseActivity activity;

    public MapTipClickListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("MY", "setOnItemClickListener");
        // A null tip list, or a position beyond the list's size, makes the tap do nothing instead
        // of throwing.
        if (MapChooseActivity.getTips(activity) != null
                && MapChooseActivity.getTips(activity).size() > position) {
            Tip tip = MapChooseActivity.getTips(activity).get(position);
            MapChooseActivity.selectTip(activity, tip);
        }
    }
}
