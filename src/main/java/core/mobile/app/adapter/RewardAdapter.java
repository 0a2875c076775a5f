/*
 * Lists the ways to earn points and the points each one gives, one item_reward row per
 * RewardPoint, recycling rows through a ViewHolder kept in the view's tag. The constructor keeps
 * the given list itself, and item ids are positions.
 */
package core.mobile.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.RewardPoint;

import java.util.List;

/**
 * 积分规则：获得方式、每次的积分
 */
public class RewardAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<RewardPoint> points;

	public RewardAdapter(Context context, List<RewardPoint> points) {
		this.inflater = LayoutInflater.from(context);
		this.points = points;
	}

	@Override
	public int getCount() {
		return points.size();
	}

	@Override
	public Object getItem(int position) {
		return points.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_reward, parent, false);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.pointView = (TextView) convertView.findViewById(R.id.tv_point);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RewardPoint item = points.get(position);
		holder.nameView.setText(item.getName());
		// String concatenation both adds the plus sign and turns the number into text, so an entry
		// worth 5 shows +5 instead of triggering a resource id lookup.
		holder.pointView.setText("+" + item.getPoint());
		return convertView;
	}

	static class ViewHolder {
		public TextView nameView;
		public TextView pointView;
	}
}
