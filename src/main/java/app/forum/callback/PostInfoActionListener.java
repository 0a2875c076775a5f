/*
 * Handles taps on replies in the post info page. It records a selected reply for the reply menu,
 * opens the reply popup aimed at a reply, and writes like changes back into that reply.
 */
package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.listener.SelectionListener;

public class PostInfoActionListener implements SelectionListener {
    public final ForumPostInfoActivity activity;

    public PostInfoActionListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * replyIndex is set before showReplyMenu reads the reply at that index.
     */
    @Override
    public void onSelected(int pos) {
        activity.replyIndex = pos;
        ForumPostInfoActivity.showReplyMenu(activity);
    }

    @Override
    public void onReply(int pos) {
        // The reply's rid, uid and author nickname are taken from activity.replies at pos, which
        // must be a valid index.
        ForumPostInfoActivity.showReplyPopup(activity,
                activity.replies.get(pos).getRid(),
                activity.replies.get(pos).getUid(),
                activity.replies.get(pos).getAuthor_info().getNickname());
    }

    @Override
    public void onLikeChanged(int pos, int isLike, int likeNum) {
        // Only the item at pos changes, then the whole reply list redraws.
        activity.replies.get(pos).setIs_like(isLike);
        activity.replies.get(pos).setLike_num(likeNum);
        activity.replyAdapter.notifyDataSetChanged();
    }
}
