/*
 * Item decoration that pads every side of each cell by the same pixel count.
 */
package app.ui.widget.recycler.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格条目四周留出相同间距（2dp）
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpacesItemDecoration(Context context) {
        // Converts 2 dp to pixels and truncates the result. For example, density 2.75 gives 5.5
        // and so 5 px, and adjacent cells end up twice that far apart.
        space = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
