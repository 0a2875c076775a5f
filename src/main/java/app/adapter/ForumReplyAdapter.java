/*
 * Binds forum replies and routes their taps. getView looks views up on every call, marks the
 * selected reply and labels the post or floor author. It renders deleted or addressed content,
 * shows one image, and lists nested replies with an all-replies link. Every clickable view carries
 * its position under R.id.forum_position for onClick. Like toggles go to the forum API with
 * LikeResultCallback, which reports to the SelectionListener. Reply and more actions are also left
 * to that listener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumReply;
import com.zentavio.mobile.domain.NodeFile;
import com.zentavio.mobile.page.common.PhotoShowActivity;
import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;
import com.zentavio.mobile.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiServiceImpl;
import app.listener.SelectionListener;
import app.storage.AppPreferences;
import app.util.DateUtils;
import app.util.ImageUrls;
import app.util.IntentNavigator;
import app.util.StringUtils;

/**
 * 回复列表适配器：楼主/层主标记、回复图片、点赞、回复、更多菜单，以及楼中楼的前几条回复。
 * 操作通过 SelectionListener 交给页面：onSelected = 更多菜单，onReply = 回复该条，onLikeChanged = 点赞结果。
 */
public class ForumReplyAdapter extends BaseAdapter implements View.OnClickListener {
    public Context context;
    public List<ForumReply> replies;
    public SelectionListener listener;
    /**
     * The rid that getView highlights. Set it and then refresh the list, since only a rebind
     * changes the background.
     */
    public int selectedRid;
    /**
     * Uids of the post's author and of the floor's author, set through setAuthorUids. A value of
     * 0, the default, turns that match off, so labels then rely on is_author only.
     */
    public int postUid, floorUid;

    public ForumReplyAdapter(Context context, List<ForumReply> replies, SelectionListener listener) {
        this.context = context;
        this.replies = replies;
        this.listener = listener;
    }

    public void setSelectedRid(int rid) {
        selectedRid = rid;
    }

    public void setAuthorUids(int postUid, int floorUid) {
        this.postUid = postUid;
        this.floorUid = floorUid;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_reply, parent, false);
        }
        ForumReply reply = replies.get(position);
        CircleImageView avatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
        TextView nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
        TextView author = (TextView) convertView.findViewById(R.id.tv_author);
        TextView content = (TextView) convertView.findViewById(R.id.tv_content);
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
        ImageView likeIcon = (ImageView) convertView.findViewById(R.id.iv_like);
        LinearLayout subWrap = (LinearLayout) convertView.findViewById(R.id.ll_sub_reply);
        TextView allReplies = (TextView) convertView.findViewById(R.id.tv_all_reply);
        // The background is set on every bind, so a recycled row loses an earlier highlight.
        convertView.setBackgroundResource(reply.getRid() == selectedRid ? R.color.forum_selected : android.R.color.transparent);
        Glide.with(context).load(ImageUrls.avatarUrl(reply.getUid())).into(avatar);
        nickname.setText(reply.getAuthor_info() == null ? "" : reply.getAuthor_info().getNickname());
        // The post author wins over the floor author. With postUid 7 and floorUid 9, a reply by
        // uid 9 shows the floor author label, and a reply by uid 7 shows the post author label.
        if (reply.getIs_author() == 1 || (postUid > 0 && reply.getUid() == postUid)) {
            author.setText(R.string.forum_post_author);
            author.setVisibility(View.VISIBLE);
        } else if (floorUid > 0 && reply.getUid() == floorUid) {
            author.setText(R.string.forum_floor_author);
            author.setVisibility(View.VISIBLE);
        } else {
            author.setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(DateUtils.formatRelativeTime(reply.getCreated_time()));
        // A deleted reply shows only the deleted notice; its content and its image are both
        // dropped.
        if (reply.getIs_delete() == 1) {
            content.setText(R.string.forum_reply_deleted);
        } else if (reply.getTo_rid() > 0 && reply.getTo_rid() != reply.getRid_floor() && !StringUtils.isNullOrEmpty(reply.getTo_nickname())) {
            content.setText(context.getString(R.string.forum_reply_to, reply.getTo_nickname()) + reply.getContent());
        } else {
            content.setText(reply.getContent());
        }
        boolean hasImage = reply.getIs_delete() == 0 && !StringUtils.isNullOrEmpty(reply.getImage_name());
        image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            Glide.with(context).load(ImageUrls.thumbUrl(reply.getImage_name())).into(image);
        }
        likeIcon.setImageResource(reply.getIs_like() == 1 ? R.drawable.icon_forum_like : R.drawable.icon_forum_like_un);
        ((TextView) convertView.findViewById(R.id.tv_like_num)).setText("" + reply.getLike_num());
        // 楼中楼：前几条回复和"查看全部"
        subWrap.removeAllViews();
        List<ForumReply> subs = reply.getReply_list();
        for (ForumReply sub : subs) {
            TextView line = (TextView) LayoutInflater.from(context).inflate(R.layout.item_forum_sub_reply, subWrap, false);
            String name = sub.getAuthor_info() == null ? "" : sub.getAuthor_info().getNickname();
            line.setText(name + "：" + (sub.getIs_delete() == 1 ? context.getString(R.string.forum_reply_deleted) : sub.getContent()));
            subWrap.addView(line);
        }
        subWrap.setVisibility(subs.size() > 0 ? View.VISIBLE : View.GONE);
        // The all-replies link appears only when the server count exceeds the nested lines shown.
        // With reply_num 5 and 3 lines it shows; with 3 and 3 it does not.
        allReplies.setVisibility(reply.getReply_num() > subs.size() ? View.VISIBLE : View.GONE);
        allReplies.setText(context.getString(R.string.forum_all_replies, reply.getReply_num()));
        // Views are re-tagged on each bind, so the stored position always matches the row's
        // current reply.
        for (int id : new int[]{R.id.iv_avatar, R.id.tv_nickname, R.id.iv_image, R.id.ll_like, R.id.tv_reply, R.id.btn_more, R.id.tv_all_reply, R.id.ll_sub_reply}) {
            View v = convertView.findViewById(id);
            v.setTag(R.id.forum_position, position);
            v.setOnClickListener(this);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag(R.id.forum_position);
        ForumReply reply = replies.get(position);
        switch (v.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_nickname:
                IntentNavigator.openProfile(context, reply.getUid());
                break;
            case R.id.iv_image:
                List<NodeFile> files = new ArrayList<>();
                // The single reply image is wrapped as a one-item NodeFile list and stored in
                // AppPreferences, then the photo viewer opens at index 0.
                files.add(new NodeFile(reply.getImage_name()));
                AppPreferences.init(context);
                AppPreferences.getInstance().setNodeFiles(files);
                context.startActivity(new Intent(context, PhotoShowActivity.class).putExtra("position", 0));
                break;
            case R.id.ll_like:
                int isLike = reply.getIs_like() == 1 ? 0 : 1;
                HashMap<String, String> params = new HashMap<>();
                params.put("rid", "" + reply.getRid());
                String url = "http://forum-api.example/API/index.php?r=forumReply/" + (isLike == 1 ? "like" : "unLike");
                // Passing null as the post listener makes LikeResultCallback report to the
                // SelectionListener's onLikeChanged. The reply itself is not updated here.
                new ApiServiceImpl(context).postUrl(params, url, new LikeResultCallback(context, position, isLike, null, listener));
                break;
            case R.id.tv_reply:
                // Deleted replies cannot be replied to, so the tap is ignored.
                if (reply.getIs_delete() == 0) {
                    listener.onReply(position);
                }
                break;
            case R.id.btn_more:
                listener.onSelected(position);
                break;
            case R.id.tv_all_reply:
            case R.id.ll_sub_reply:
                context.startActivity(new Intent(context, ForumReplyInfoActivity.class).putExtra("rid", reply.getRid()));
                break;
        }
    }
}
