/*
 * Parses one page of topics on the UI thread. It appends the page to the fragment's list, advances
 * the cursor and always ends the pull-to-refresh animation.
 */
package app.forum;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumTopic;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonHelper;
import app.util.ToastUtil;

public class ForumTopicLoadRunnable implements Runnable {

    public final ForumTopicCallback callback;
    public final String responseBody;

    public ForumTopicLoadRunnable(
            ForumTopicCallback callback,
            String responseBody) {
        this.callback = callback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(responseBody);
            // Any return_code other than 1000 only shows return_info and leaves the list and the
            // cursor unchanged.
            if (json.getInt("return_code") != 1000) {
                ToastUtil.showToast(this.callback.fragment.context, json.getString("return_info"));
            } else {
                JSONObject data = new JSONObject(json.getString("data"));
                List<ForumTopic> topics = JsonHelper.parseJsonList(data.getString("topic_list"), new ForumTopic());
                // Topics are appended, never replaced. A restart empties the list beforehand in
                // the refresh listener.
                if (topics.size() > 0) {
                    this.callback.fragment.topics.addAll(topics);
                    // The cursor becomes the weight of the last topic received, so the next
                    // pull-up continues after it.
                    this.callback.fragment.lastId = topics.get(topics.size() - 1).getWeight();
                    this.callback.fragment.adapter.notifyDataSetChanged();
                } else if (this.callback.fragment.topics.size() > 0) {
                    ToastUtil.showToastRes(this.callback.fragment.context, R.string.no_more_data);
                }
            }
        } catch (Exception ignored) {}
        // Outside the try, so the indicator also stops after an error code or a parse failure.
        callback.fragment.scrollView.onRefreshComplete();
    }

}
