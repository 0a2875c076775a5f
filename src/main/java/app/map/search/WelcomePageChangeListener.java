/*
 * Updates the welcome pager's dot indicators when a page is selected: every other dot is set to
 * grey and the selected one uses the main colour.
 */
package app.map.search;

import android.support.v4.view.ViewPager;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.common.WelcomeActivity;

/**
 * 引导页切换时更新底部指示点
 */
public class WelcomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final WelcomeActivity activity;

    public WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < activity.indicators.size(); i++) {
            if (i != position) {
                activity.indicators.get(i).setImageResource(R.drawable.icon_circle_grey);
            }
        }
        // This assumes one indicator per page; a position beyond the end of indicators would
        // throw.
        activity.indicators.get(position).setImageResource(R.drawable.icon_circle_main);
    }
}
