package app.forum.callback;

import com.zentavio.mobile.domain.ForumReply;
import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;

import java.util.List;

import app.listener.SelectionListener;

/**
 * 回复详情里回复的操作（头部的回复和下面的回复各用一个，list 是对应的列表）
 */
public class ReplyInfoActionListener implements SelectionListener {
    public final ForumReplyInfoActivity activity;
    public final List<ForumReply> list;

    public ReplyInfoActionListener(ForumReplyInfoActivity activity, List<ForumReply> list) {
        this.activity = activity;
        this.list = list;
    }

    // 更多菜单
    @Override
    public void onSelected(int position) {
        activity.selectedReply = list.get(position);
        ForumReplyInfoActivity.showReplyMenu(activity);
    }

    // 回复这一条
    @Override
    public void onReply(int position) {
        ForumReply reply = list.get(position);
        ForumReplyInfoActivity.replyTo(activity, reply.getUid(), reply.getAuthor_info().getNickname(), reply.getRid());
    }

    // 点赞结果
    @Override
    public void onLikeChanged(int position, int isLike, int num) {
        list.get(position).setIs_like(isLike);
        list.get(position).setLike_num(num);
        ForumReplyInfoActivity.bindReplies(activity);
    }
}
