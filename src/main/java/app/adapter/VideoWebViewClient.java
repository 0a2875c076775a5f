/*
 * Keeps navigation inside the popup's WebView by loading every URL the page tries to open into the
 * same view. Returning true tells the WebView that this code has already handled the load.
 */
package app.adapter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VideoWebViewClient extends WebViewClient {
  public final VideoPopupClickListener owner;

  public VideoWebViewClient(VideoPopupClickListener owner) {
    this.owner = owner;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
