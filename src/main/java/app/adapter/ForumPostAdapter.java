/*
 * Binds forum posts into rows and handles every tap on them. getView caches views in a ViewHolder
 * and fills the author, text, topic, media and like/reply counts. It tags each clickable view with
 * its position under R.id.forum_position so the single onClick can find the post. A non-null
 * reloadListener switches rows into detail mode. Likes are posted to the forum API, and
 * LikeResultCallback passes the result to likeListener. Image taps go through onItemClick, which
 * stores the file list in AppPreferences before opening PhotoShowActivity.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.domain.NodeFile;
import com.zentavio.mobile.page.common.PhotoShowActivity;
import com.zentavio.mobile.view.CircleImageView;
import com.zentavio.mobile.view.ExpandGridView;

import java.util.HashMap;
import java.util.List;

import app.api.ApiServiceImpl;
import app.listener.ActionListener;
import app.listener.LikeListener;
import app.storage.AppPreferences;
import app.util.DateUtils;
import app.util.ImageUrls;
import app.util.IntentNavigator;
import app.util.StringUtils;

/**
 * 帖子列表适配器（首页、话题、关注、收藏、个人主页、宠物主页、帖子详情）
 * fullContent 为 true 时显示全部内容，否则最多显示 4 行；
 * 设置了 reloadListener（帖子详情）时显示关注按钮，点赞与回复数由详情页自己显示。
 */
public class ForumPostAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {
    public Context context;
    public List<ForumPost> posts;
    public boolean fullContent;
    public LikeListener likeListener;
    /**
     * Non-null only after setReloadListener. Its presence alone marks detail mode, and the follow
     * button calls its onAction, so it must be set before a follow button can be tapped.
     */
    public ActionListener reloadListener;
    // 帖子作者的关注状态（详情页）
    public int followState;

    public ForumPostAdapter(Context context, List<ForumPost> posts, boolean fullContent, LikeListener likeListener) {
        this.context = context;
        this.posts = posts;
        this.fullContent = fullContent;
        this.likeListener = likeListener;
    }

    public void setReloadListener(ActionListener listener) {
        reloadListener = listener;
    }

    public void setFollowState(int state) {
        followState = state;
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_post, parent, false);
            holder = new ViewHolder();
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.topic = (TextView) convertView.findViewById(R.id.tv_topic);
            holder.follow = (TextView) convertView.findViewById(R.id.btn_follow);
            holder.images = (ExpandGridView) convertView.findViewById(R.id.gv_image);
            holder.videoWrap = (RelativeLayout) convertView.findViewById(R.id.rl_video);
            holder.videoImage = (ImageView) convertView.findViewById(R.id.iv_video);
            holder.actionWrap = (LinearLayout) convertView.findViewById(R.id.ll_action);
            holder.likeWrap = (LinearLayout) convertView.findViewById(R.id.ll_like);
            holder.likeIcon = (ImageView) convertView.findViewById(R.id.iv_like);
            holder.likeNum = (TextView) convertView.findViewById(R.id.tv_like_num);
            holder.replyNum = (TextView) convertView.findViewById(R.id.tv_reply_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ForumPost post = posts.get(position);
        Glide.with(context).load(ImageUrls.avatarUrl(post.getUid())).into(holder.avatar);
        // Author info can be missing; the nickname is then blank instead of failing.
        holder.nickname.setText(post.getAuthor_info() == null ? "" : post.getAuthor_info().getNickname());
        holder.date.setText(DateUtils.formatRelativeTime(post.getCreated_time()));
        holder.content.setText(post.getContent());
        holder.content.setVisibility(StringUtils.isNullOrEmpty(post.getContent()) ? View.GONE : View.VISIBLE);
        holder.content.setMaxLines(fullContent ? Integer.MAX_VALUE : 4);
        holder.topic.setText(post.getTopic_name());
        // The topic tag needs both a positive topic id and a non-empty name. A topic id of 0 hides
        // it even when a name is present.
        holder.topic.setVisibility(post.getTopic_id() > 0 && !StringUtils.isNullOrEmpty(post.getTopic_name()) ? View.VISIBLE : View.GONE);
        // 详情页：关注按钮（自己的帖子不显示），点赞和回复由页面显示
        boolean detail = reloadListener != null;
        // own is computed only in detail mode. It compares the post's uid with the signed-in user
        // from YMApplication, which must already hold user info.
        boolean own = detail && post.getUid() == YMApplication.getInstance().getUserInfo().getUid();
        holder.follow.setVisibility(detail && !own ? View.VISIBLE : View.GONE);
        holder.follow.setText(followState == 1 ? R.string.forum_followed : R.string.forum_follow);
        holder.actionWrap.setVisibility(detail ? View.GONE : View.VISIBLE);
        holder.likeIcon.setImageResource(post.getIs_like() == 1 ? R.drawable.icon_forum_like : R.drawable.icon_forum_like_un);
        holder.likeNum.setText("" + post.getLike_num());
        holder.replyNum.setText("" + post.getReply_num());
        // 图片或视频
        List<NodeFile> files = post.getFile_list();
        boolean hasFiles = files != null && files.size() > 0;
        // Only the first file's type decides the media kind. If it is type 3, the row shows that
        // file's video thumbnail alone; otherwise all files go to the image grid.
        boolean isVideo = hasFiles && files.get(0).getFile_type() == 3;
        holder.videoWrap.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        holder.images.setVisibility(hasFiles && !isVideo ? View.VISIBLE : View.GONE);
        if (isVideo) {
            Glide.with(context).load(ImageUrls.thumbUrl(files.get(0).getVideo_img_url())).into(holder.videoImage);
        } else if (hasFiles) {
            // A new ImageAdapter is set on each bind. The grid is tagged with its row position so
            // onItemClick can recover the post from parent.getTag().
            holder.images.setAdapter(new ImageAdapter(files));
            holder.images.setTag(position);
            holder.images.setOnItemClickListener(this);
        }
        // Each tappable view gets the position under a dedicated tag key, so it does not collide
        // with the ViewHolder stored as the row's plain tag. The adapter itself is the listener
        // for all of them.
        for (View v : new View[]{holder.avatar, holder.nickname, holder.topic, holder.follow, holder.videoWrap, holder.likeWrap}) {
            v.setTag(R.id.forum_position, position);
            v.setOnClickListener(this);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag(R.id.forum_position);
        ForumPost post = posts.get(position);
        switch (v.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_nickname:
                IntentNavigator.openProfile(context, post.getUid());
                break;
            case R.id.tv_topic:
                IntentNavigator.openForumTopic(context, post.getTopic_id());
                break;
            case R.id.btn_follow:
                // Reachable only in detail mode, because the follow button is hidden while
                // reloadListener is null. The follow action is left entirely to reloadListener.
                reloadListener.onAction();
                break;
            case R.id.rl_video:
                // Video rows always have a non-empty file list, because rl_video is visible only
                // when the first file is type 3.
                IntentNavigator.openVideoPlayer(context, ImageUrls.rawUrl(post.getFile_list().get(0).getFile_url()));
                break;
            case R.id.ll_like:
                // 点赞或取消点赞，结果通过 likeListener 通知列表所在页面
                int isLike = post.getIs_like() == 1 ? 0 : 1;
                HashMap<String, String> params = new HashMap<>();
                params.put("pid", "" + post.getPid());
                // An is_like of 1 posts to unLike and sends isLike 0; any other value posts to
                // like with isLike 1. The post object is not changed here. LikeResultCallback
                // hands the new state and the server's like_num to likeListener on the UI thread,
                // keyed by position.
                String url = "http://forum-api.example/API/index.php?r=forumPost/" + (isLike == 1 ? "like" : "unLike");
                new ApiServiceImpl(context).postUrl(params, url, new LikeResultCallback(context, position, isLike, likeListener, null));
                break;
        }
    }

    // 点击图片查看大图
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        ForumPost post = posts.get((Integer) parent.getTag());
        AppPreferences.init(context);
        // The photo viewer gets only the start index by intent. The file list travels through
        // AppPreferences, so it must be stored before the activity starts.
        AppPreferences.getInstance().setNodeFiles(post.getFile_list());
        context.startActivity(new Intent(context, PhotoShowActivity.class).putExtra("position", index));
    }

    private class ViewHolder {
        CircleImageView avatar;
        TextView nickname, date, content, topic, follow, likeNum, replyNum;
        ExpandGridView images;
        RelativeLayout videoWrap;
        ImageView videoImage, likeIcon;
        LinearLayout actionWrap, likeWrap;
    }

    /**
     * Grid adapter for one post's files, created fresh on each bind. Each cell loads the thumbnail
     * URL of the file's file_url and reuses the recycled ImageView when one is offered.
     */
    private class ImageAdapter extends BaseAdapter {
        final List<NodeFile> files;

        ImageAdapter(List<NodeFile> files) {
            this.files = files;
        }

        public int getCount() {
            return files.size();
        }

        public Object getItem(int position) {
            return files.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView == null
                    ? (ImageView) LayoutInflater.from(context).inflate(R.layout.item_forum_image, parent, false)
                    : (ImageView) convertView;
            Glide.with(context).load(ImageUrls.thumbUrl(files.get(position).getFile_url())).into(image);
            return image;
        }
    }
}
