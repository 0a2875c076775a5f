/*
 * On tap, opens a full-width popup holding a WebView over the activity of the owning
 * NodeDetailAdapter. The WebView loads a video player page for the node detail at the stored
 * position, identified by its did. The popup's height leaves room for the status bar, and a
 * VideoWebViewClient keeps links followed inside the page in the same WebView.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.NodeDetail;

import app.config.AppState;
import app.util.ToastUtil;

public class VideoPopupClickListener implements View.OnClickListener {
  public final NodeDetailAdapter owner;
  public final int position;

  public VideoPopupClickListener(NodeDetailAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {

    View popupView = LayoutInflater.from(NodeDetailAdapter.getContext(owner)).inflate(R.layout.yg_popup_video_player, null, false);
    // Height is the stored screen height minus the status bar height, so 1920 minus 72 gives 1848;
    // the final true makes the popup focusable.
    PopupWindow window = new PopupWindow(popupView, AppState.screenWidth, AppState.screenHeight - ToastUtil.getStatusBarHeight(NodeDetailAdapter.getContext(owner)), true);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setOutsideTouchable(true);
    window.setTouchable(true);
    // Anchored at the center of the decor view with zero offsets, so the popup sits over the
    // activity window.
    window.showAtLocation(NodeDetailAdapter.getActivity(owner).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    WebView web = (WebView) popupView.findViewById(R.id.web_view);
    // The node detail is read from the adapter's list at tap time and cast because the list
    // element comes back untyped.
    web.loadUrl("http://media.example/index.php/Index/mobile/videoPlayer?did=" + ((NodeDetail) NodeDetailAdapter.getNodeDetails(owner).get(position)).getDid());
    web.setWebViewClient(new VideoWebViewClient(this));
  }
}
