/*
 * Animation curve that rises from 0 to 0.5 and falls back to 0. For example, input 0 gives 0,
 * input 0.25 gives 0.375, input 0.5 gives 0.5 and input 1 gives 0.
 */
package app.map.search;

import android.view.animation.Interpolator;

import com.zentavio.mobile.page.common.MapChooseActivity;

/**
 * 地图掉落自定义效果
 */
public class MapDropInterpolator implements Interpolator {
    public final MapChooseActivity activity;

    public MapDropInterpolator(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public float getInterpolation(float input) {
        double x;
        if (input <= 0.5) {
            x = 0.5 - (2 * (0.5 - input)) * (0.5 - input);
        } else {
            x = 0.5 - Math.sqrt((input - 0.5F) * (1.5F - input));
        }
        return (float) x;
    }
}
