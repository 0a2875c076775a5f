/*
 * Opens the reply popup to answer a tapped reply on the post info page, using that reply's rid,
 * uid and nickname.
 */
package app.forum.callback;

import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

/**
 * 点击事件
 */
public class PostInfoItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumPostInfoActivity activity;

    public PostInfoItemClickListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Replies with is_delete other than 0 are ignored, so a deleted reply can't be answered.
        if (activity.replies.get(position).getIs_delete() == 0) {
            //对回复进行再次回复
            ForumPostInfoActivity.showReplyPopup(activity,
                    activity.replies.get(position).getRid(),
                    activity.replies.get(position).getUid(),
                    activity.replies.get(position).getAuthor_info().getNickname());
        }
    }
}
