/*
 * Shows a full-screen, swipeable gallery of the node files stored in app preferences. It opens at
 * the index given by the launching intent's "position" extra and keeps a "current/total" title in
 * step as the user swipes. onCreate loads the data before building the views, because the view
 * setup sizes the pager from the file list and writes the title from position. The inner adapter
 * builds an image page on demand and loads each file's original-size URL with Glide. The
 * page-change listener writes the selected index back into the shared position field and refreshes
 * the title.
 */
package com.zentavio.mobile.page.common;

import android.support.v4.view.PagerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.NodeFile;

import com.bumptech.glide.request.RequestOptions;
import app.storage.AppPreferences;
import app.util.ImageUrls;
import app.util.ToastUtil;
import app.page.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoShowActivity extends BaseActivity {
    /**
     * Index of the page on screen. It starts from the intent extra and is then overwritten by the
     * page-change listener on every selection.
     */
    public int position;
    public Context context;
    public ViewPager photoPages;
    public TextView titleView;

    public PhotoPagerAdapter adapter = null;

    public List<NodeFile> files = new ArrayList<>();
    /**
     * Holds one entry per file, and its size gives the adapter's page count. The pages the pager
     * actually displays are created separately in instantiateItem.
     */
    public List<View> pageViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_show);

        // Must run before initViews, which reads both files and position.
        loadData();
        initViews();

        ToastUtil.setStatusBarColor(this, "#192633", false);
    }

    private void loadData() {
        AppPreferences.init(this);
        // Falls back to the first page when the intent carries no "position" extra.
        position = getIntent().getIntExtra("position", 0);
        files = AppPreferences.getInstance().getNodeFiles();
    }

    private void initViews() {
        context = this;
        photoPages = (ViewPager) findViewById(R.id.photo_pages);
        titleView = (TextView) findViewById(R.id.page_title);

        updateTitle();

        // Builds exactly files.size() entries, so the pager gets one page per file; an empty list
        // gives a pager with no pages.
        for (int i = 0; i < files.size(); i++) {
            LinearLayout itemLayout = new LinearLayout(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ImageView itemView = new ImageView(this);
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);

            itemLayout.addView(itemView, params);
            pageViews.add(itemLayout);
        }

        adapter = new PhotoPagerAdapter(pageViews);
        photoPages.setAdapter(adapter);
        photoPages.setCurrentItem(position);
        // Attached after setCurrentItem, so the initial jump does not reach onPageSelected;
        // updateTitle has already written the title for it.
        photoPages.setOnPageChangeListener(new PageChangeListener());
    }

    private void updateTitle() {
        // Shows a one-based index: position 0 of 5 files reads "1/5".
        titleView.setText((position + 1) + "/" + files.size());
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Qualified with the outer class because the parameter of the same name shadows the
            // activity field.
            PhotoShowActivity.this.position = position;
            updateTitle();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageScrollStateChanged(int state) {}
    }

    class PhotoPagerAdapter extends PagerAdapter {
        public List<View> views = null;

        public int pendingResets = 0;

        public PhotoPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Creates a new view on every call rather than taking the matching entry from the
            // views list.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            RequestOptions options =
                    new RequestOptions().fitCenter().placeholder(R.drawable.yg_icon_image_placeholder);

            // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image
            // loads, and the placeholder covers the time before either arrives.
            com.bumptech.glide.Glide.with(context)
                    .load(ImageUrls.originUrl(files.get(position).getFile_url())).apply(options).thumbnail(0.1f).into(imageView);

            ((ViewPager) container).addView(imageView, 0);
            // The returned view itself serves as the page key, because isViewFromObject compares
            // by identity.
            return imageView ;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Each call after notifyDataSetChanged spends one count. With 3 pages, the next 3
            // calls answer POSITION_NONE and later calls fall back to the default answer.
            if (pendingResets > 0) {
                pendingResets--;
                // POSITION_NONE, so the page gets recreated
                return POSITION_NONE;
            }

            return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            // Set before the super call, because the pager re-queries getItemPosition for its
            // current pages while it handles the change.
            pendingResets = getCount();
            super.notifyDataSetChanged();
        }
    }
}
