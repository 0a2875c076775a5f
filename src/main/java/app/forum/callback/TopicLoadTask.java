/*
 * Parses one page of a topic's post list and appends it to the topic page. The activity's
 * lastUpdatedTime is the paging cursor. At 0, the topic header is also parsed and shown. After
 * each non-empty page it moves to the last post's updated_time. The refresh indicator is stopped
 * at the end in all cases.
 */
package app.forum.callback;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.domain.ForumTopic;
import com.zentavio.mobile.page.forum.ForumTopicActivity;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonHelper;
import app.util.ToastUtil;

/**
 * 帖子列表加载完成处理UI
 */
public class TopicLoadTask implements Runnable {
    public final TopicLoadCallback handler;
    public final String returnStr;

    public TopicLoadTask(TopicLoadCallback callback, String data) {
        handler = callback;
        returnStr = data;
    }

    @Override
    public void run() {
        try {
            JSONObject returnObj = new JSONObject(returnStr);
            if (returnObj.getInt("return_code") == 1000) {
                // "data" is itself a JSON string, so it is parsed a second time to reach post_list
                // and topic_info.
                JSONObject dataObj = new JSONObject(returnObj.getString("data"));
                List<ForumPost> result = JsonHelper.parseJsonList(dataObj.getString("post_list"),
                        new ForumPost());
                // Only the first page, with cursor 0, reads topic_info, so later pages need not
                // carry it.
                if (handler.activity.lastUpdatedTime == 0) {
                    handler.activity.topic =
                            JsonHelper.parseJsonObject(dataObj.getString("topic_info"),
                                    new ForumTopic());
                    ForumTopicActivity.showTopicInfo(handler.activity);
                }
                if (result.size() > 0) {
                    handler.activity.posts.addAll(result);
                    // For a page whose last post has updated_time 500, the cursor becomes 500 for
                    // the next request.
                    handler.activity.lastUpdatedTime =
                            result.get(result.size() - 1).getUpdated_time();
                    handler.activity.postAdapter.notifyDataSetChanged();
                } else {
                    // An empty page leaves posts and the cursor unchanged and only reports that
                    // there is no more data.
                    ToastUtil.showToast(handler.activity.context, R.string.no_more_data);
                }
            } else {
                ToastUtil.showToast(handler.activity.context, returnObj.getString("return_info"));
            }
        } catch (Exception e) {
            // nothing
        }
        // Reached after any parse exception too, because the catch is empty.
        handler.activity.scrollView.onRefreshComplete();
    }
}
