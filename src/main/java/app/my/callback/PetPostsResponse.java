/*
 * Appends a page of the pet's posts on the UI thread. A non-empty page is added to posts, the last
 * post's pid is saved in lastPostId, and the adapter refreshes. An empty page changes the screen
 * only when nothing has loaded yet, swapping the list for the empty view. Failed codes toast
 * return_info, and parse errors toast a fixed failure message.
 */
package app.my.callback;

import android.view.View;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumPost;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonHelper;
import app.util.ToastUtil;

public class PetPostsResponse implements Runnable {

    public final PetPostsCallback owner;
    public final String json;

    public PetPostsResponse(PetPostsCallback owner, String json) {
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
                    owner.activity.posts.addAll(posts);
                    // The final element's pid is kept; a page with pids 30, 29, 28 leaves
                    // lastPostId at 28.
                    owner.activity.lastPostId = posts.get(posts.size() - 1).getPid();
                    owner.activity.postAdapter.notifyDataSetChanged();
                } else {
                    // A later empty page, after earlier pages loaded, is silent, so the existing
                    // posts stay visible.
                    if (owner.activity.posts.size() == 0) {
                        owner.activity.emptyView.setVisibility(View.VISIBLE);
                        owner.activity.postListView.setVisibility(View.GONE);
                        owner.activity.emptyView.show(R.drawable.icon_empty_list, "没有狗咪帖子");
                    }
                }
            } else {
                ToastUtil.showMessage(owner.activity.context, result.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showMessage(owner.activity.context, "数据获取失败");
        }
        // Called on every outcome, including parse errors.
        owner.activity.refreshView.onRefreshComplete();
    }

}
