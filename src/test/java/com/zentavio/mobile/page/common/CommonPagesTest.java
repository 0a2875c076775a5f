/*
 * Starts each shared page with the intent its callers build and checks its behaviour. It covers
 * the web page's title, loading dialog and back navigation, and search refusing an empty keyword.
 * It also covers the map page centring on given coordinates, the calendar's month navigation and
 * date checks, and the checkout page's close button. The welfare page must keep its tab choice
 * through a window resize. The start and result helpers are also used by the other page tests in
 * this package.
 */
package com.zentavio.mobile.page.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;

import d.m.a.welfare.WelfareIndexActivity;
import java.time.Duration;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.ShadowWebView;
import support.TestApp;

/** The common pages, each started as its callers start it. */
@RunWith(RobolectricTestRunner.class)
public class CommonPagesTest {

    static <T extends Activity> T start(Class<T> page, Intent intent) {
        // setup runs the activity through create, start and resume, so its views are ready when
        // this returns.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    static Intent result(Activity page) {
        // The wait comes first so the result code and data are read only from a page that has
        // finished; anything other than RESULT_OK fails.
        TestApp.waitUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        return shadowOf(page).getResultIntent();
    }

    @Test
    public void webPage() {
        String url = "http://app.example/index.php/Index/mobile/agreement";
        WebCommonActivity page = start(WebCommonActivity.class, new Intent().putExtra("web_title", "用户协议").putExtra("web_url", url));
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("用户协议", page.titleView.getText().toString());
        assertEquals(url, web.getLastLoadedUrl());
        // The dialog shows while loading, and reaching progress 100 is what closes it.
        assertTrue(page.progressDialog.isShowing());
        web.getWebChromeClient().onProgressChanged(page.webView, 100);
        assertFalse(page.progressDialog.isShowing());
        // Two history entries give the back key somewhere to return to.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(url + "#more");
        // Returning true keeps the link inside this WebView instead of handing it to another app.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, url + "#more"));
        // The back key is consumed by stepping back one history entry, which returns the URL to
        // the first entry.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(url, page.webView.getUrl());
    }

    @Test
    public void searchRefusesEmptyKeyword() {
        TestApp.signIn("13900009901");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.entry_search).performClick();
        // The search page is built from the intent MainActivity actually fired, so it gets exactly
        // the extras a real entry click passes.
        SearchActivity page = start(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        page.searchButton.performClick();
        assertEquals(page.getString(R.string.keyword_not_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        page.searchInput.setText("狗粮");
        page.searchButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void mapShow() {
        MapShowActivity page = start(MapShowActivity.class, new Intent().putExtra("loc_title", "宠物医院")
                .putExtra("loc_latitude", "30.25").putExtra("loc_longitude", "120.15"));
        assertEquals("宠物医院", page.titleView.getText().toString());
        // The coordinates arrive as strings and end up parsed into the camera target.
        assertEquals(120.15, page.aMap.getCameraPosition().target.longitude, 1e-9);
    }

    /**
     * Every cell in every row whose text equals the day number is clicked, not only the first.
     * Each cell is cast to TextView, so all grid cells must be TextViews.
     */
    static void clickDay(CalendarActivity page, int day) {
        ViewGroup grid = page.calendar;
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (((TextView) row.getChildAt(c)).getText().toString().equals("" + day)) row.getChildAt(c).performClick();
            }
        }
    }

    @Test
    public void calendar() {
        CalendarActivity page = start(CalendarActivity.class, new Intent());
        LocalDate today = LocalDate.now();
        // The title uses the month without padding.
        assertEquals(today.getYear() + "年" + today.getMonthOfYear() + "月", page.titleView.getText().toString());
        page.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        // Day 1 of the previous month is always before today, so confirming it must be refused.
        page.findViewById(R.id.tv_last_month).performClick();
        clickDay(page, 1);
        page.findViewById(R.id.btn_confirm).performClick();
        assertEquals("不能选择今天之前的日期", ShadowToast.getTextOfLatestToast());
        clickDay(page, 1);
        page.findViewById(R.id.tv_next_month).performClick();
        // Back in the current month, today itself is accepted.
        clickDay(page, today.getDayOfMonth());
        page.findViewById(R.id.btn_confirm).performClick();
        // The result joins year, month and day with dashes and pads neither month nor day.
        assertEquals(today.getYear() + "-" + today.getMonthOfYear() + "-" + today.getDayOfMonth(), result(page).getStringExtra("dates"));
    }

    @Test
    public void checkoutSuccCloses() {
        CheckoutSuccActivity page = start(CheckoutSuccActivity.class, new Intent());
        page.findViewById(R.id.tv_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void welfareTabs() {
        TestApp.signIn("13800000905");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.entry_welfare).performClick();
        WelfareIndexActivity page = start(WelfareIndexActivity.class, shadowOf(main).getNextStartedActivity());
        page.volunteerTabWrap.performClick();
        // the window is then resized (split screen, for one), so the pager measures again
        Shadow.<ShadowViewRootImpl>extract(page.getWindow().getDecorView().getViewRootImpl()).callDispatchResized();
        // Idling one second lets the pager's layout and scroll posted after the resize run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Page 1 is the volunteer tab; after the resize it must still be selected, with its view
        // shown and the intro hidden.
        assertEquals(1, page.currentPage);
        assertEquals(View.VISIBLE, page.volunteerView.getVisibility());
        assertEquals(View.GONE, page.introView.getVisibility());
    }
}
