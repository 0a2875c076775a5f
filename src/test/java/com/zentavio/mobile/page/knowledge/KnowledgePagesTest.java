/*
 * Walks the knowledge section from the main screen's entry. The category grid opens a category's
 * list, which loads 10 items per page and loads more on pull-up. A list item opens its detail
 * page, and a video row's play button opens a popup web player. Each page is built from the intent
 * the previous page started, so the intents carry category and item ids from page to page.
 */
package com.zentavio.mobile.page.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import backend.KnowledgeRoutes;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.TestApp;

/** From the main screen: category grid → paged list → detail rows, and a video row's player popup. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgePagesTest {

    @Test
    public void categoryListDetail() {
        TestApp.signIn("13800000901");
        KnowledgeRoutes server = KnowledgeRoutes.current;
        int cid = server.category("训练");
        int kid = server.add(cid, "训练 1", "坐下");
        // Twelve items in one category make two pages: 10 on the first and 2 more on the second.
        for (int i = 2; i <= 12; i++) server.add(cid, "训练 " + i, "");
        server.detail(kid, 0, "看视频学坐下", "knowledge/sit.png", "knowledge/sit.mp4");

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.entry_knowledge).performClick();
        KnowledgeIndexActivity index = Robolectric.buildActivity(KnowledgeIndexActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Wait until the grid is visible and shows every category on the backend; the new category
        // comes last.
        TestApp.waitUntil(() -> index.container.getVisibility() == View.VISIBLE && index.categoryGrid.getCount() == server.categories.size());
        int pos = index.categories.size() - 1;
        assertEquals("训练", index.categories.get(pos).getName());
        index.categoryGrid.performItemClick(null, pos, pos);
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(cid, next.getIntExtra("cate_id", 0));

        KnowledgeListActivity list = Robolectric.buildActivity(KnowledgeListActivity.class, next).setup().get();
        assertEquals("训练", list.titleView.getText().toString());
        TestApp.waitUntil(() -> list.items.size() == 10);
        TestApp.pullUp(list.scrollView);
        // Pulling up loads the remaining 2 items, so the 12th item has pos 12.
        TestApp.waitUntil(() -> list.items.size() == 12);
        assertEquals(12, list.items.get(11).getPos());
        TestApp.pullDown(list.scrollView);
        assertEquals(0, list.listView.getCount());
        // Pulling down clears the list and then reloads only the first page of 10.
        TestApp.waitUntil(() -> list.listView.getCount() == 10);
        list.listView.performItemClick(null, 0, 0);
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(kid, next.getIntExtra("kid", 0));

        KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class, next).setup().get();
        TestApp.waitUntil(() -> detail.listView.getCount() == 1);
        View row = detail.adapter.getView(0, null, detail.listView);
        // The detail was given an image, so the row shows its image view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_image).getVisibility());
        row.findViewById(R.id.iv_play).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String url = shadowOf((WebView) popup.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The player page is loaded with the detail's did at the end of the URL.
        assertTrue(url.endsWith("videoPlayer?did=" + detail.nodeDetails.get(0).getDid()));
    }
}
