/*
 * Opens CityChooseActivity against the backend's city data, which fills a province list, a
 * hot-city grid and a located city. A province row opens ChooseDistrictActivity to pick a city,
 * and that page's result is passed straight back. A hot city is returned directly. The second test
 * swaps in a city route with a province only: a "数据获取失败" toast is expected while the province list
 * still fills, and the normal route is restored afterwards.
 */
package com.zentavio.mobile.page.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import backend.BackendServer;
import backend.ForumRoutes;
import backend.KnowledgeRoutes;

import com.zentavio.mobile.page.my.ChooseDistrictActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import support.TestApp;

/** The located city, a hot city, or a province and then a city on the district page. */
@RunWith(RobolectricTestRunner.class)
public class CityChooseTest {

    @Test
    public void chooseCity() {
        TestApp.signIn("13800000904");
        CityChooseActivity page = Robolectric.buildActivity(CityChooseActivity.class).setup().get();
        // Both lists load from one asynchronous reply; waiting on both avoids clicking an empty
        // list.
        TestApp.waitUntil(() -> page.provinceListView.getCount() > 0 && page.hotCityGrid.getCount() > 0);
        assertEquals("北京市", page.locCityList.get(0).getName());

        page.provinceListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ChooseDistrictActivity.class.getName(), next.getComponent().getClassName());
        // The defaults -1 and false make a missing extra fail. parent_id must be the clicked
        // province's id, and is_city asks the district page to list cities.
        assertEquals(page.provinceList.get(0).getId(), next.getIntExtra("parent_id", -1));
        assertTrue(next.getBooleanExtra("is_city", false));
        // The page finishes at once with the district page's city_code and district_name passed on
        // unchanged.
        shadowOf(page).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("city_code", "330100").putExtra("district_name", "杭州市"));
        assertTrue(page.isFinishing());
        assertEquals("330100", shadowOf(page).getResultIntent().getStringExtra("city_code"));
        assertEquals("杭州市", shadowOf(page).getResultIntent().getStringExtra("district_name"));

        // A fresh page is needed because the first one has already finished.
        CityChooseActivity again = Robolectric.buildActivity(CityChooseActivity.class).setup().get();
        TestApp.waitUntil(() -> again.hotCityGrid.getCount() > 0);
        again.hotCityGrid.performItemClick(null, 0, 0);
        // A hot city returns its own city_code without going through the district page.
        assertEquals(again.hotCityList.get(0).getCity_code(), shadowOf(again).getResultIntent().getStringExtra("city_code"));
    }

    @Test
    public void replyWithoutHotAndLocatedCity() {
        TestApp.signIn("13800000906");
        BackendServer server = TestApp.backend();
        server.route("location/serviceCity", c -> ForumRoutes.map("province_list",
                List.of(ForumRoutes.map("id", 1, "parent_id", 0, "name", "浙江省", "city_code", "", "district_code", ""))));
        try {
            CityChooseActivity page = Robolectric.buildActivity(CityChooseActivity.class).setup().get();
            TestApp.waitUntil(() -> "数据获取失败".equals(ShadowToast.getTextOfLatestToast()));
            // The province still shows even though hot and located cities are missing from the
            // reply, while the hot grid stays empty.
            assertEquals(1, page.provinceListView.getCount());
            assertEquals(0, page.hotCityGrid.getCount());
        } finally {
            new KnowledgeRoutes(server); // the stand-in's own city route again
        }
    }
}
