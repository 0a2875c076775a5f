/*
 * Keeps link navigation inside the WebView. Each requested URL is loaded into the same view, and
 * returning true tells the WebView that the request was handled here.
 */
package app.map.search;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentavio.mobile.page.common.WebCommonActivity;

/**
 * 用于更改WebView的Url时,不调用系统的组件直接在WebView中显示
 */
public class WebCommonViewClient extends WebViewClient {
    public final WebCommonActivity activity;

    public WebCommonViewClient(WebCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
