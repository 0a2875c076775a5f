/*
 * Appends one page of followed users to FollowListActivity on the UI thread. When return_code is
 * 1000, user_list is added to followList, the adapter is notified, and lastRid becomes the rid of
 * the last entry. An empty page toasts that there is no more data; other codes toast return_info.
 */
package app.my.callback;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.FollowUser;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class FollowLoadTask implements Runnable {
    
    public final FollowListLoadCallback callback;
    public final String response;
    
    public FollowLoadTask(FollowListLoadCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try  {
            JSONObject object = new JSONObject(response);
            
            if (object.getInt("return_code") == 1000) {
                object = new JSONObject(object.getString("data"));
                List<FollowUser> followList = JsonHelper.parseJsonList(object.getString("user_list"), new FollowUser());
                if (followList.size() > 0) {
                    callback.activity.followList.addAll(followList);
                    callback.activity.followAdapter.notifyDataSetChanged();
                    // The tail is read after addAll, so lastRid tracks the last item loaded. For
                    // example, pages with rids 9, 8 and then 7 leave lastRid at 7.
                    callback.activity.lastRid = callback.activity.followList.get(callback.activity.followList.size() - 1).getRid();
                } else {
                    ToastUtil.showToast(callback.activity.context, R.string.no_more_data);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {}
        
        // Runs after every outcome, including a caught parse exception, so the pull-to-refresh
        // header or footer always closes.
        callback.activity.scrollView.onRefreshComplete();
    }
}
