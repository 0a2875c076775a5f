/*
 * Shows a web page whose URL and title come from the intent extras "web_url" and "web_title". It
 * enables JavaScript and attaches external WebView and Chrome clients, each given this activity. A
 * progress dialog opens before loading and is closed by onPageLoaded. The back key steps back
 * through the page history before it leaves the screen.
 */
package com.zentavio.mobile.page.common;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zentavio.mobile.R;

import app.map.search.WebCommonViewClient;
import app.map.search.WebCommonChromeClient;
import app.page.BaseActivity;

public class WebCommonActivity extends BaseActivity {
    public Context context;
    public WebView webView;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        initViews();
    }

    private void initViews(){
        context = this;
        titleView = (TextView) findViewById(R.id.web_title);
        webView = (WebView) findViewById(R.id.web_view);

        // Shown before loadUrl, so the dialog is already up while the first page loads.
        showProgress("加载中....");

        webView.loadUrl(getIntent().getStringExtra("web_url"));
        titleView.setText(getIntent().getStringExtra("web_title"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebCommonViewClient(this));
        webView.setWebChromeClient(new WebCommonChromeClient(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; with no history, the
        // default handling runs and leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /*网页加载完成（进度过98），关闭加载框*/
    public void onPageLoaded() {
        hideProgress();
    }

}
