/*
 * Feeds a ListView with pet-care knowledge items; each row shows the item's position number, title
 * and description from item_knowledge. Rows are recycled through a ViewHolder stored in the view's
 * tag, and item ids are simply list positions. The list passed to the constructor is read
 * directly, so changes to it show after notifyDataSetChanged.
 */
package core.mobile.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.Knowledge;

import java.util.List;

/**
 * 养宠知识列表：序号、标题、简介
 */
public class KnowledgeListAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<Knowledge> knowledgeList;

	public KnowledgeListAdapter(Context context, List<Knowledge> knowledgeList) {
		this.inflater = LayoutInflater.from(context);
		this.knowledgeList = knowledgeList;
	}

	@Override
	public int getCount() {
		return knowledgeList.size();
	}

	@Override
	public Object getItem(int position) {
		return knowledgeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_knowledge, parent, false);
			holder = new ViewHolder();
			holder.posView = (TextView) convertView.findViewById(R.id.tv_pos);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_description);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Knowledge item = knowledgeList.get(position);
		// The number goes through String.valueOf because TextView.setText with an int looks up a
		// string resource by that id.
		holder.posView.setText(String.valueOf(item.getPos()));
		holder.titleView.setText(item.getTitle());
		holder.descriptionView.setText(item.getDescription());
		return convertView;
	}

	static class ViewHolder {
		public TextView posView;
		public TextView titleView;
		public TextView descriptionView;
	}
}
