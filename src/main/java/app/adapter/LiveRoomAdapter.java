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

/**
 * Live-room message list. Unlike the chat adapter, the layout side depends on is_authority, not on
 * the current user.
 */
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
		final MessageLiveRoom eMessage = rooms.get(position);
		// convertView is ignored. Each call inflates a fresh row and a fresh holder.
		ViewHolder localViewHolder = new ViewHolder();

		View localView;
		// An is_authority of 1 uses the sent layout; every other value uses the received layout.
		if (rooms.get(position).getIs_authority() == 1) {
			localView = LayoutInflater.from(context).inflate(R.layout.item_message_sent, null);
		} else {
			localView = LayoutInflater.from(context).inflate(R.layout.item_message_receive, null);
		}

		localViewHolder.content = ((TextView) localView.findViewById(R.id.tv_content));
		localViewHolder.avatar = ((CircleImageView) localView.findViewById(R.id.iv_avatar));
		localViewHolder.image = ((ImageView) localView.findViewById(R.id.iv_image));
		localViewHolder.nodeLayout = ((RelativeLayout) localView.findViewById(R.id.ll_node));
		localViewHolder.nodeImage = ((ImageView) localView.findViewById(R.id.iv_node_img));
		localViewHolder.nodeTitle = ((TextView) localView.findViewById(R.id.tv_node_title));
		localViewHolder.nodePrice = ((TextView) localView.findViewById(R.id.tv_node_price));
		localViewHolder.nickname = ((TextView) localView.findViewById(R.id.tv_nickname));
		
		// The sending spinner is always hidden, because room messages carry no delivery state
		// here.
		try {
			localViewHolder.progressBar = ((ProgressBar) localView.findViewById(R.id.pb_sending));
			localViewHolder.progressBar.setVisibility(View.GONE);

		} catch (Exception e) {
		}

		// A uid of 0 gets the launcher icon and no profile click. Any other sender's avatar opens
		// their profile.
		if (eMessage.getUid() == 0) {
			Glide.with(context).load(Integer.valueOf(R.drawable.ic_launcher)).into(localViewHolder.avatar);
		} else {
			Glide.with(context).load(ImageUrls.avatarUrl(eMessage.getUid())).into(localViewHolder.avatar);
			localViewHolder.avatar.setOnClickListener(new RoomAvatarClickListener(this, eMessage));
		}

		//主播不显示昵称
		if (eMessage.getIs_authority() == 1) {
			localViewHolder.nickname.setVisibility(View.GONE);
		} else {
			localViewHolder.nickname.setVisibility(View.VISIBLE);
			localViewHolder.nickname.setText(eMessage.getNickname());
		}

		
		// Uses the same type mapping as chat: 0 is text, 1 is an image, and anything else is a
		// node card.
		if (eMessage.getType() == 0) {
			localViewHolder.content.setVisibility(View.VISIBLE);
			localViewHolder.image.setVisibility(View.GONE);
			localViewHolder.nodeLayout.setVisibility(View.GONE);
			localViewHolder.content.setText(eMessage.getTxt_content());
		} else if (eMessage.getType() == 1) {
			localViewHolder.content.setVisibility(View.GONE);
			localViewHolder.image.setVisibility(View.VISIBLE);
			localViewHolder.nodeLayout.setVisibility(View.GONE);
			Glide.with(context).load(ImageUrls.thumbUrl(eMessage.getFile_url())).into(localViewHolder.image);
			// The row shows only the thumbnail; the dialog opens the full file URL.
			localViewHolder.image.setOnClickListener(new RoomImageClickListener(this, eMessage));
		}else {
			localViewHolder.content.setVisibility(View.GONE);
			localViewHolder.nodeLayout.setVisibility(View.VISIBLE);
			localViewHolder.image.setVisibility(View.GONE);
			Glide.with(context).load(ImageUrls.thumbUrl(eMessage.getFile_url())).into(localViewHolder.nodeImage);
			localViewHolder.nodeTitle.setText(eMessage.getNode_title());
			localViewHolder.nodePrice.setText("￥" + eMessage.getNode_price());
			localViewHolder.nodeLayout.setOnClickListener(new RoomNodeClickListener(this, eMessage));
		}

		return localView;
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
