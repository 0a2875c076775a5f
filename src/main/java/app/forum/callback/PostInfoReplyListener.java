/*
 * Reacts to the reply popup. Picking an image goes through the camera permission check. A sent
 * reply is inserted into the local reply tree, then counts and lists redraw and the view scrolls
 * to the bottom.
 */
package app.forum.callback;

import com.zentavio.mobile.domain.ForumReply;
import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.client.core.widget.popup.ReplyPopupWindow;

public class PostInfoReplyListener implements ReplyPopupWindow.ReplyDialogListener {
    public final ForumPostInfoActivity activity;

    public PostInfoReplyListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickImage() {
        ForumPostInfoActivity.checkCameraPermission(activity);
    }

    @Override
    public void onReplySent(ForumReply item, int sumNum) {
        // A non-zero rid_floor names the parent reply; the loop finds the first reply whose rid
        // matches and nests the item there.
        if (item.getRid_floor() != 0) {
            //如果是对回复再次回复
            for (int i = 0; i < activity.replies.size(); i++) {
                if (activity.replies.get(i).getRid() == item.getRid_floor()) {
                    activity.replies.get(i).getReply_list().add(item);
                    activity.replies.get(i).setReply_num(
                            activity.replies.get(i).getReply_num() + 1
                    );
                    // If no reply matches, the item is dropped from the local list, though the
                    // counts below are still updated.
                    break;
                }
            }
        } else {
            //在回复列表中添加当前回复（添加在末尾）
            activity.replies.add(item);
        }
        //通知当前回复列表的适配器有更新
        activity.replyAdapter.notifyDataSetChanged();
        //更新当前帖子回复数量显示（回复总数）
        activity.posts.get(0).setReply_num(sumNum);
        // The total from the server replaces reply_num on posts[0], the post itself, rather than
        // adding one.
        activity.postAdapter.notifyDataSetChanged();
        //跳转到底部显示，即显示刚刚添加的回复
        activity.scrollWrap.scrollTo(0, activity.scrollWrap.getMeasuredHeight() - activity.scrollWrap.getHeight());
        // Runs after the lists and scroll position are updated.
        ForumPostInfoActivity.refreshReplyCount(activity);
    }
}
