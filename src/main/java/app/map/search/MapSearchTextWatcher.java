/*
 * Turns typing in the map search box into address suggestions. Each text change that is not blank
 * starts an asynchronous input-tips query limited to the activity's current city, and its results
 * go to the activity's inputtipsListener.
 */
package app.map.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.zentavio.mobile.page.common.MapChooseActivity;

/**
 * 搜索文本框内容改变监听
 */
public class MapSearchTextWatcher implements TextWatcher {
    public final MapChooseActivity activity;

    public MapSearchTextWatcher(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because the text is trimmed, input made only of whitespace sends no query at all.
        String newText = s.toString().trim();
        // 改变时提示搜索的位置
        if (newText.length() > 0) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, MapChooseActivity.getCity(activity));
            Inputtips inputTips = new Inputtips(activity, inputquery);
            inputquery.setCityLimit(true);
            inputTips.setInputtipsListener(activity.inputtipsListener);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
