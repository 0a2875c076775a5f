/*
 * Starts MapChooseActivity and waits for the single POI found around the map centre. It then types
 * a keyword to get input tips and picks the first one, which moves the map to that place.
 * Confirming uploads a screenshot of the map to the backend and returns the title, coordinates
 * matching the camera target, and the key of the uploaded file.
 */
package com.zentavio.mobile.page.common;

import static com.zentavio.mobile.page.common.CommonPagesTest.result;
import static com.zentavio.mobile.page.common.CommonPagesTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;

import com.zentavio.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestApp;

/** A point chosen on the map (around the centre or from an input tip), its screenshot uploaded, the place handed back. */
@RunWith(RobolectricTestRunner.class)
public class MapChooseTest {

    @Test
    public void mapChoose() {
        TestApp.signIn("13800000902");
        BackendServer server = TestApp.backend();
        MapChooseActivity page = start(MapChooseActivity.class, new Intent());
        TestApp.waitUntil(() -> page.poiListView.getCount() == 1);
        page.searchInput.setText("西湖");
        // tips stays null until the tip reply for the typed keyword arrives, so the item click
        // must wait for it.
        TestApp.waitUntil(() -> page.tips != null);
        page.searchInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The wait requires searchMove to be false as well as the title to match, so the later
        // confirm reads the camera after it has settled on the chosen place.
        TestApp.waitUntil(() -> "西湖".equals(page.selectedPoi.getTitle()) && !page.searchMove);
        page.findViewById(R.id.btn_confirm).performClick();
        Intent data = result(page);
        assertEquals("西湖", data.getStringExtra("loc_title"));
        assertEquals(page.aMap.getCameraPosition().target.latitude, Double.parseDouble(data.getStringExtra("loc_latitude")), 1e-9);
        // loc_image is the key under which the backend stored the uploaded screenshot.
        assertTrue(server.files.containsKey(data.getStringExtra("loc_image")));
    }
}
