/*
 * Binds live-room chat messages to rows using the same sent and received layouts as the chat list.
 * Messages with is_authority 1 take the sent layout with no nickname, and all others take the
 * received layout with the sender's nickname. Every row is inflated fresh. Text, image and
 * product-card messages are chosen by type. Taps on the avatar, image and card go to small
 * listener classes that keep this adapter and the message and read the context from the adapter's
 * public field.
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
import com.zentavio.mobile.domain.MessageLiveRoom;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomAdapter extends BaseAdapter {
	public List<MessageLiveRoom> rooms = new ArrayList<MessageLiveRoom>();
	public UserInfo		  		currentUser;
	public Context   				context;
	public int       				mode;

	public LiveRoomAdapter(Context context, List<MessageLiveRoom> rooms) {
		this.context = context;
		this.rooms = rooms;
		currentUser = YMApplication.getInstance().getUserInfo();
	}

	public int getCount() {
		return rooms.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final MessageLiveRoom message = rooms.get(position);
		// A new holder and view are built on every call and convertView is ignored, so rows never
		// carry a previous message's listeners or layout.
		ViewHolder holder = new ViewHolder();

		View view;
		if (rooms.get(position).getIs_authority() == 1) {
			view = LayoutInflater.from(context).inflate(R.layout.item_message_sent, null);
		} else {
			view = LayoutInflater.from(context).inflate(R.layout.item_message_receive, null);
		}

		holder.content = ((TextView) view.findViewById(R.id.tv_content));
		holder.avatar = ((CircleImageView) view.findViewById(R.id.iv_avatar));
		holder.image = ((ImageView) view.findViewById(R.id.iv_image));
		holder.nodeLayout = ((RelativeLayout) view.findViewById(R.id.ll_node));
		holder.nodeImage = ((ImageView) view.findViewById(R.id.iv_node_img));
		holder.nodeTitle = ((TextView) view.findViewById(R.id.tv_node_title));
		holder.nodePrice = ((TextView) view.findViewById(R.id.tv_node_price));
		holder.nickname = ((TextView) view.findViewById(R.id.tv_nickname));
		
		// The sending spinner in the shared layouts is always hidden, because this adapter shows
		// no send state.
		try {
			holder.progressBar = ((ProgressBar) view.findViewById(R.id.pb_sending));
			holder.progressBar.setVisibility(View.GONE);

		} catch (Exception e) {
		}

		// A uid of 0 shows the launcher icon and gets no click listener, so only avatars with a
		// non-zero uid open a profile.
		if (message.getUid() == 0) {
			Glide.with(context).load(Integer.valueOf(R.drawable.ic_launcher)).into(holder.avatar);
		} else {
			Glide.with(context).load(ImageUrls.avatarUrl(message.getUid())).into(holder.avatar);
			holder.avatar.setOnClickListener(new RoomAvatarClickListener(this, message));
		}

		//主播不显示昵称
		if (message.getIs_authority() == 1) {
			holder.nickname.setVisibility(View.GONE);
		} else {
			holder.nickname.setVisibility(View.VISIBLE);
			holder.nickname.setText(message.getNickname());
		}

		
		// Type 0 shows text. Type 1 shows an image thumbnail that opens the full file_url in a
		// dialog when tapped. Any other value shows a product card with a title and a
		// yuan-prefixed price.
		if (message.getType() == 0) {
			holder.content.setVisibility(View.VISIBLE);
			holder.image.setVisibility(View.GONE);
			holder.nodeLayout.setVisibility(View.GONE);
			holder.content.setText(message.getTxt_content());
		} else if (message.getType() == 1) {
			holder.content.setVisibility(View.GONE);
			holder.image.setVisibility(View.VISIBLE);
			holder.nodeLayout.setVisibility(View.GONE);
			Glide.with(context).load(ImageUrls.thumbUrl(message.getFile_url())).into(holder.image);
			holder.image.setOnClickListener(new RoomImageClickListener(this, message));
		}else {
			holder.content.setVisibility(View.GONE);
			holder.nodeLayout.setVisibility(View.VISIBLE);
			holder.image.setVisibility(View.GONE);
			Glide.with(context).load(ImageUrls.thumbUrl(message.getFile_url())).into(holder.nodeImage);
			holder.nodeTitle.setText(message.getNode_title());
			holder.nodePrice.setText("￥" + message.getNode_price());
			holder.nodeLayout.setOnClickListener(new RoomNodeClickListener(this, message));
		}

		return view;
	}

	private class ViewHolder {
		public CircleImageView avatar;
		public ImageView image;
		public ImageView nodeImage;
		public TextView content;
		public TextView nodeTitle;
		public TextView nodePrice;
		public TextView nickname;
		public ProgressBar progressBar;
		public RelativeLayout nodeLayout;
	}
}
