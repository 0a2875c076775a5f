/*
 * Appends one page of likes to ForumLikeActivity, records the last lid as lastId for the next
 * page, and switches the empty view. The result is stored by onSuccess or onFailure and handled in
 * run() on the UI thread. json == null is what selects the failure toast.
 */
package app.client.core.page.forum;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumLike;
import com.zentavio.mobile.page.forum.ForumLikeActivity;

import org.json.JSONObject;

import java.util.List;

import app.api.ApiCallback;
import app.util.JsonHelper;
import app.util.ToastUtil;

/**
 * 赞列表（forumPost/likeList，last_id = 最后一条的 lid）
 */
public class ForumLikeListCallback implements ApiCallback<String>, Runnable {
    public final ForumLikeActivity activity;
    public String json;
    public String message;

    public ForumLikeListCallback(ForumLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        json = result;
        activity.runOnUiThread(this);
    }

    @Override
    public void onFailure(String code, String msg) {
        message = msg;
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        try {
            if (json == null) {
                ToastUtil.showToast(activity.context, message);
            } else {
                JSONObject obj = new JSONObject(json);
                if (obj.getInt("return_code") == 1000) {
                    List<ForumLike> list = JsonHelper.parseJsonList(new JSONObject(obj.getString("data")).getString("like_list"), new ForumLike());
                    if (list.size() > 0) {
                        activity.likes.addAll(list);
                        // For example, if the page ends with lid 88, the next request asks for
                        // likes after 88.
                        activity.lastId = list.get(list.size() - 1).getLid();
                    } else if (activity.likes.size() > 0) {
                        ToastUtil.showToast(activity.context, R.string.no_more_data);
                    }
                    activity.likeListAdapter.notifyDataSetChanged();
                    // The empty view is visible exactly when likes is empty. show() then fills in
                    // its icon and text.
                    activity.pageEmptyView.setVisibility(activity.likes.size() > 0 ? android.view.View.GONE : android.view.View.VISIBLE);
                    if (activity.likes.size() == 0) {
                        activity.pageEmptyView.show(R.drawable.icon_empty_list, activity.getString(R.string.forum_like_empty));
                    }
                } else {
                    ToastUtil.showToast(activity.context, obj.getString("return_info"));
                }
            }
        } catch (Exception e) {
            // nothing
        }
        // This runs outside the try block, so the list's refresh state always ends, even after an
        // error.
        activity.listView.onRefreshComplete();
    }
}
