/*
 * Binds a list of chat messages to rows, choosing a sent or received row layout by comparing each
 * message's sender uid with the current user's uid. The current user is read once, at
 * construction. For each row it fills the avatar and shows a timestamp only when the gap to the
 * previous message calls for it. For the user's own messages it also sets delivery and read state,
 * and it shows text, an image or a priced product card depending on the message type. A failed own
 * message shows a resend icon that passes the message's send time to the OnResendListener given to
 * the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.MessageContent;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import app.widget.dialog.CommonDialog;
import app.util.DateUtils;
import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {
    /**
     * The constructor replaces this default with the caller's list, which getCount and getView
     * read directly, so edits to that list change the rows.
     */
    public List<MessageContent> messages = new ArrayList<MessageContent>();
    /**
     * Snapshot of the logged-in user taken in the constructor and not reread afterwards.
     */
    public UserInfo              currentUser;
    public Context               context;
    public int                   mode;
    public OnResendListener listener;

    public ChatMessageAdapter(Context context, List<MessageContent> messages, int mode, OnResendListener listener) {
        this.context = context;
        this.messages = messages;
        this.mode = mode;
        currentUser = YMApplication.getInstance().getUserInfo();
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so row data is
        // reachable only through the public messages field.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MessageContent ms = messages.get(position);
        // A fresh holder and view are built on every call and convertView is ignored, so each row
        // always gets the layout that matches its sender.
        ViewHolder holder = new ViewHolder();
        View vw;

        if (ms.getUid() == currentUser.getUid()) {
            vw = LayoutInflater.from(context).inflate(R.layout.item_message_sent, null);
        } else {
            vw = LayoutInflater.from(context).inflate(R.layout.item_message_receive, null);
        }

        holder.timestamp = (TextView) vw.findViewById(R.id.tv_timestamp);
        holder.content = (TextView) vw.findViewById(R.id.tv_content);
        holder.avatar = (CircleImageView) vw.findViewById(R.id.iv_avatar);
        holder.image = (ImageView) vw.findViewById(R.id.iv_image);
        holder.nodeLayout = (RelativeLayout) vw.findViewById(R.id.ll_node);
        holder.nodeImage = (ImageView) vw.findViewById(R.id.iv_node_img);
        holder.nodeTitle = (TextView) vw.findViewById(R.id.tv_node_title);
        holder.nodePrice = (TextView) vw.findViewById(R.id.tv_node_price);

        try {
            holder.progressBar = (ProgressBar) vw.findViewById(R.id.pb_sending);
            holder.ackStatus = (TextView) vw.findViewById(R.id.tv_ack_status);
            holder.sendStatus = (ImageView) vw.findViewById(R.id.iv_send_status);

        } catch (Exception e) {
        }

        // A uid of 0 shows the app launcher icon instead of a downloaded avatar.
        if (ms.getUid() == 0) {
            Glide.with(context).load(Integer.valueOf(R.drawable.ic_launcher)).into(holder.avatar);
        } else {
            Glide.with(context).load(ImageUrls.avatarUrl(ms.getUid())).into(holder.avatar);
        }

        if (ms.getUid() == currentUser.getUid()) {// 我发的
            // While cid is 0 the message is treated as still sending: the spinner shows and the
            // ack label is hidden. Once cid is positive the spinner goes away.
            if (ms.getCid() == 0) {
                holder.ackStatus.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
            } else {
                holder.progressBar.setVisibility(View.GONE);
            }
        }

        if (ms.getUid() == currentUser.getUid() && ms.getCid() > 0) {// 我发的，且已送达
            holder.ackStatus.setVisibility(View.VISIBLE);
            // An is_read of 0 labels the message unread with the deliver background; any other
            // value labels it read with the read background.
            if (ms.getIs_read() == 0) {
                holder.ackStatus.setText("未读");
                holder.ackStatus.setBackgroundResource(R.drawable.chat_bg_ack_deliver);
            } else {
                holder.ackStatus.setText("已读");
                holder.ackStatus.setBackgroundResource(R.drawable.chat_bg_ack_read);
            }
        }

        // 我发的，发送失败，显示重发
        if (ms.getUid() == currentUser.getUid()) {
            // This block runs after the ack block so that a non-zero send_status overrides it,
            // hiding the spinner and ack label and showing the resend icon; a status of 0 hides
            // the icon.
            if (ms.getSend_status() == 0) {
                holder.sendStatus.setVisibility(View.GONE);
            } else {
                holder.ackStatus.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.sendStatus.setVisibility(View.VISIBLE);
                holder.sendStatus.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // With a null listener the resend icon still shows, but tapping it does
                        // nothing.
                        if (listener != null) {
                            // Resend is keyed by the message's send time, not by its list position.
                            listener.onResend(ms.getSend_time());
                        }

                    }
                });
            }

        }

        // The first row always shows its time. Later rows show it only when DateUtils.isCloseTo
        // reports the two times as not close and both times are positive. For example, if the
        // previous message has created_time 0, the stamp stays hidden however far apart the two
        // are.
        if (position == 0) {
            holder.timestamp.setText(DateUtils.formatMonthDayTime(ms.getCreated_time()));
            holder.timestamp.setVisibility(View.VISIBLE);
        } else {// 两条消息时间离得如果稍长，显示时间
            if (!DateUtils.isCloseTo(ms.getCreated_time(), messages.get(position - 1).getCreated_time()) && messages.get(position - 1).getCreated_time() > 0
                    && ms.getCreated_time() > 0) {
                holder.timestamp.setText(DateUtils.formatMonthDayTime(ms.getCreated_time()));
                holder.timestamp.setVisibility(View.VISIBLE);
            } else {
                holder.timestamp.setVisibility(View.GONE);
            }
        }

        // Type 0 is plain text, 1 is an image and any other value is a product card; each branch
        // shows one of the three content views and hides the other two.
        if (ms.getType() == 0) {
            holder.content.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.nodeLayout.setVisibility(View.GONE);
            holder.content.setText(ms.getTxt_content());
        } else if (ms.getType() == 1) {
            holder.content.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.nodeLayout.setVisibility(View.GONE);
            // The row loads a thumbnail URL derived from file_url, while tapping opens a dialog
            // with the full file_url.
            Glide.with(context).load(ImageUrls.thumbUrl(ms.getFile_url())).into(holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CommonDialog.createImage(context, ms.getFile_url()).show();

                }
            });
        } else {
            holder.content.setVisibility(View.GONE);
            holder.nodeLayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            Glide.with(context).load(ImageUrls.thumbUrl(ms.getFile_url())).into(holder.nodeImage);
            holder.nodeTitle.setText(ms.getNode_title());
            // The price is appended after the yuan sign as-is, with no number formatting.
            holder.nodePrice.setText("￥"+ms.getNode_price());
            holder.nodeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        return vw;
    }

    /**
     * Called only from the resend icon of the current user's own messages whose send_status is
     * non-zero.
     */
    public interface OnResendListener {
        /**
         * mid is the send time of the failed message.
         */
        void onResend(long mid);
    }

    /**
     * Groups one row's views for a single getView call; it is never stored as a tag, since rows
     * are not recycled.
     */
    private class ViewHolder {
        public TextView      timestamp, content, ackStatus,
                nodeTitle, nodePrice;
        public CircleImageView avatar;
        public ImageView     image, sendStatus, nodeImage;
        public ProgressBar   progressBar;
        public RelativeLayout nodeLayout;
    }
}
