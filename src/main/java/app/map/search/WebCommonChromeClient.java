/*
 * Tells the web page activity that the page has loaded once progress passes 98, and then passes
 * the progress on to WebChromeClient's normal handling.
 */
package app.map.search;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentavio.mobile.page.common.WebCommonActivity;

/**
 * WebChromeClient:网页加载进度超过98时通知页面
 */
public class WebCommonChromeClient extends WebChromeClient {
    public final WebCommonActivity activity;

    public WebCommonChromeClient(WebCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Both 99 and 100 pass this check, so onPageLoaded runs for each progress update above 98.
        if (newProgress > 98) {
            activity.onPageLoaded();
        }
        super.onProgressChanged(view, newProgress);
    }
}
