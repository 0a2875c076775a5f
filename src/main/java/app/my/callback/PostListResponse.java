/*
 * Appends a page of profile posts on the UI thread in the same way as the pet post list, but
 * reports the end of data differently. A non-empty post_list is added to postList, lastPostId
 * takes the last post's pid, and the adapter refreshes. An empty page toasts no_more_data, other
 * return codes toast return_info, and parse failures toast a fixed failure message.
 */
package app.my.callback;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumPost;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonHelper;
import app.util.ToastUtil;

public class PostListResponse implements Runnable {

    public final ProfilePostsCallback owner;
    public final String json;

    public PostListResponse(ProfilePostsCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List<ForumPost> posts = JsonHelper.parseJsonList(data.getString("post_list"), new ForumPost());
                if (posts.size() > 0) {
                    owner.activity.postList.addAll(posts);
                    // The last element's pid is kept, so a page ending at pid 12 leaves lastPostId
                    // at 12.
                    owner.activity.lastPostId = posts.get(posts.size() - 1).getPid();
                    owner.activity.postAdapter.notifyDataSetChanged();
                } else {
                    // Unlike the pet post list, an empty first page shows no empty view, only this
                    // toast.
                    ToastUtil.showToast(owner.activity.context, R.string.no_more_data);
                }
            } else {
                ToastUtil.showMessage(owner.activity.context, result.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showMessage(owner.activity.context, "数据获取失败");
        }
        // Runs after every outcome, including parse errors.
        owner.activity.refreshView.onRefreshComplete();
    }

}
