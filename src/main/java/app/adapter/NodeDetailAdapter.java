/*
 * Backs the knowledge detail list, where each NodeDetail row can show an image, text and a play
 * button. getView reuses recycled rows and sets the visibility of all three views on every bind,
 * so a reused row never keeps the previous item's content. The static getters expose the adapter's
 * context, activity and list from outside. The play button's VideoPopupClickListener is given this
 * adapter and the row position.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.NodeDetail;

import app.util.ImageUrls;

import java.util.List;

/**
 * 内容详情（养宠知识详情）：图文（type 0）或文字（type 1）；有视频的一行带播放按钮，点开弹出播放页
 */
public class NodeDetailAdapter extends BaseAdapter {

	public Context context;
	public List<NodeDetail> nodeDetails;
	public Activity activity;
	public LayoutInflater inflater;

	public NodeDetailAdapter(Context context, List<NodeDetail> nodeDetails, Activity activity) {
		this.context = context;
		this.nodeDetails = nodeDetails;
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	/*供回调调用*/
	public static Context getContext(NodeDetailAdapter adapter) {
		return adapter.context;
	}

	public static Activity getActivity(NodeDetailAdapter adapter) {
		return adapter.activity;
	}

	public static List<NodeDetail> getNodeDetails(NodeDetailAdapter adapter) {
		return adapter.nodeDetails;
	}

	@Override
	public int getCount() {
		return nodeDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return nodeDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_node_detail, parent, false);
		}
		NodeDetail detail = nodeDetails.get(position);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);
		TextView contentView = (TextView) convertView.findViewById(R.id.tv_content);
		View playView = convertView.findViewById(R.id.iv_play);

		// An image is shown only for type 0 with a non-empty img_url; type 1 or any other type
		// shows none. The URL passes through ImageUrls.nodeDetailUrl before loading.
		boolean hasImage = detail.getType() == 0 && !TextUtils.isEmpty(detail.getImg_url());
		imageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
		if (hasImage) {
			Glide.with(context).load(ImageUrls.nodeDetailUrl(detail.getImg_url())).into(imageView);
		}
		contentView.setText(detail.getContent());
		contentView.setVisibility(TextUtils.isEmpty(detail.getContent()) ? View.GONE : View.VISIBLE);

		if (TextUtils.isEmpty(detail.getVideo_url())) {
			playView.setVisibility(View.GONE);
		} else {
			playView.setVisibility(View.VISIBLE);
			// A new listener is made on each bind, so the position it carries matches the row now
			// shown.
			playView.setOnClickListener(new VideoPopupClickListener(this, position));
		}
		return convertView;
	}
}
